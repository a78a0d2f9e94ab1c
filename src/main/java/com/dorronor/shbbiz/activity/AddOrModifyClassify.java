/*
 * Provides one screen for both creating and editing a product category: the name, a sort number,
 * and a display mode (all day, hidden, or a custom start-to-end window chosen from quarter-hour
 * slots). The static intent factories set the mode; onCreate binds the views and then, for an
 * edit, fills the form from the ClassifyModel it receives. Every click arrives at onViewClicked.
 * That method switches the display mode, opens the start-time and end-time pickers, or saves. The
 * chosen display mode is kept only as the one disabled option TextView, and getDisplaySetting
 * reads it back from there. On save, getParams validates the form and builds a JSON string,
 * requestToCreate posts it to the create or update path, and on success the activity finishes with
 * RESULT_OK.
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.SettingTimeModel;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/***
 *
 * 增加或修改分类页面
 */
public class AddOrModifyClassify extends AppCompatActivity {
    /**
     * Values stored under INTENT_DATA_TYPE; anything else read back is treated as an error.
     */
    public static final int ACTIVITY_DISPLAY_TYPE_ADD_NEW = 18;
    public static final int ACTIVITY_DISPLAY_TYPE_MODIFY = 19;

    /**
     * 时间设置方式 = 不显示
     */
    private static final int DISPLAY_SETTING_NO_DISPLAY = -1;
    /**
     * 时间设置方式 = 全天显示
     */
    private static final int DISPLAY_SETTING_ALL_DAY = 0;
    /**
     * 时间设置方式 = 自定义显示
     */
    private static final int DISPLAY_SETTING_CUSTOM_DISPLAY = 1;

    /**
     * intent 标记，用户标记打开页面的显示模式
     */
    private static final String INTENT_DATA_TYPE = "display_type";
    /**
     * intent 标记，用来标记修改的时候分类的基础信息
     */
    private static final String INTENT_DATA_DATA = "display_data";

    public static Intent getAddNewIntent(Context context) {
        Intent intent = new Intent(context, AddOrModifyClassify.class);
        intent.putExtra(INTENT_DATA_TYPE, ACTIVITY_DISPLAY_TYPE_ADD_NEW);
        return intent;
    }

    /**
     * The model is put into the intent as a Serializable and read back with getSerializableExtra
     * in processIntentData.
     */
    public static Intent getModifyIntent(Context context, ClassifyModel classifyModel) {
        Intent intent = new Intent(context, AddOrModifyClassify.class);
        intent.putExtra(INTENT_DATA_TYPE, ACTIVITY_DISPLAY_TYPE_MODIFY);
        intent.putExtra(INTENT_DATA_DATA, classifyModel);
        return intent;
    }

    private int displayType;
    /***
     * 需要修改的分类的id
     */
    private String cate_id;


    ImageView titleBack;
    TextView titleName;
    TextView rightTv;
    EditText etClassfyName;
    EditText etSortNum;
    TextView tvCustomDisplay;
    TextView tvNoDisplay;
    TextView tvAllDisplay;
    TextView tvStartTime;
    TextView tvEndTime;
    Button bt_save;
    TextView textView17;
    ConstraintLayout constraintLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_modify_classify);
        // Binding must happen before processIntentData, which writes to titleName and the form
        // fields.
        ButterKnife.bind(this);
        processIntentData();
    }

    /**
     * 处理页面传递过来的数据
     */
    private void processIntentData() {
        // With no extra the default -1 matches neither mode, so the error toast is shown and
        // displayType stays -1.
        displayType = getIntent().getIntExtra(INTENT_DATA_TYPE, -1);
        if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_NEW) {
            titleName.setText(R.string.添加分类);
        } else if (displayType == ACTIVITY_DISPLAY_TYPE_MODIFY) {
            titleName.setText(R.string.修改分类);
            // The form is filled first, then cate_id is taken from the same model so a later save
            // goes to the update path.
            ClassifyModel classifyModel = (ClassifyModel) getIntent().getSerializableExtra(INTENT_DATA_DATA);
            displayWithData(classifyModel);
            cate_id = classifyModel.getCate_id();
        } else {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据数据，将数据展示到页面上
     *
     * @param classifyModel
     */
    private void displayWithData(ClassifyModel classifyModel) {
        if (classifyModel == null) {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        etClassfyName.setText(classifyModel.getTitle());
        // The sort number is set from getOrderby as text, so a blank model value leaves the field
        // empty and save validation will reject it.
        etSortNum.setText(classifyModel.getOrderby());
        int show_type;
        try {
            // If show_type is not a number, an error toast is shown and the display-mode controls
            // keep their layout state.
            show_type = Integer.parseInt(classifyModel.getShow_type());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        // A detached View whose id is set to the matching option lets processTextViewState run
        // exactly as it does for a real click; an unrecognised number such as 5 selects all day.
        View view = new View(this);
        switch (show_type) {
            case DISPLAY_SETTING_ALL_DAY:
                view.setId(R.id.tv_all_display);
                break;
            case DISPLAY_SETTING_CUSTOM_DISPLAY:
                view.setId(R.id.tv_custom_display);
                break;
            case DISPLAY_SETTING_NO_DISPLAY:
                view.setId(R.id.tv_no_display);
                break;
            default:
                view.setId(R.id.tv_all_display);
        }
        processTextViewState(view);
        // Only the custom mode copies stime and ltime into the time fields; the other modes leave
        // them untouched.
        if (show_type == DISPLAY_SETTING_CUSTOM_DISPLAY) {
            SettingTimeModel settingTimeModel = classifyModel.getSettime();
            tvStartTime.setText(settingTimeModel.getStime());
            tvEndTime.setText(settingTimeModel.getLtime());
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.tv_all_display:
            case R.id.tv_custom_display:
            case R.id.tv_no_display:
                processTextViewState(view);
                break;
            case R.id.tv_start_time:
                // The picker is fetched before indexOf because getStartTimePicker is what fills
                // timeStrings when it is still null.
                OptionsPickerView<String> startTimePicker = getStartTimePicker();
                int selectPosition = 0;
                if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    // Preselects the current start time, for example "09:30" gives index 38; text
                    // that is not in the list falls back to index 0, which is "00:00".
                    selectPosition = timeStrings.indexOf(tvStartTime.getText().toString());
                    if (selectPosition == -1) {
                        selectPosition = 0;
                    }
                }
                startTimePicker.setSelectOptions(selectPosition);
                startTimePicker.show();
                break;
            case R.id.tv_end_time:
                // The end-time choices depend on the start time, so there is nothing to offer
                // until one is set.
                if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    Toast.makeText(this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                OptionsPickerView endTimePicker = getEndTimePicker(tvStartTime.getText().toString());
                if (endTimePicker != null) {
                    endTimePicker.show();
                }
                break;
            case R.id.bt_save:
                // Only the add mode sends a null cateId; requestToCreate uses that null to choose
                // between the added and modified messages.
                if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_NEW) {
                    requestToCreate("biz/waimai/product/cate/create", null);
                } else {
                    requestToCreate("biz/waimai/product/cate/update", cate_id);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 发送网络请求，创建或者修改分类数据
     *
     * @param URL    需要拼接的路径，添加分类 和 修改分类 路径不一样
     * @param cateId 如果是修改，需要传递此参数
     */
    private void requestToCreate(String URL, final String cateId) {
        // A null result means validation already showed a toast, so no dialog is shown and no
        // request is made.
        String params = getParams(cateId);
        if (params == null) {
            return;
        }
        // The progress dialog is dismissed in both onSuccess and onFailure.
        ProgressDialogUtil.showProgressDialog(AddOrModifyClassify.this);
        HttpRequestUtil.httpRequestWithGenericity(URL, params, new HttpRequestCallbackWithGenericity<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ProgressDialogUtil.dismiss();
                // Success requires the error field to equal the string "0"; any other value shows
                // the failure toast and the screen stays open.
                if ("0".equals(baseResponse.getError())) {
                    String tip = cateId == null ? getString(R.string.添加成功) : getString(R.string.修改成功);
                    ToastUtil.show(AddOrModifyClassify.this, tip);
                    // RESULT_OK lets the activity that started this screen know it should refresh;
                    // the result intent carries no data.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    String tip = cateId == null ? getString(R.string.添加失败) : getString(R.string.修改失败);
                    Toast.makeText(AddOrModifyClassify.this, tip, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * 获得向服务端提交修改或者创建新的分类需要的参数
     *
     * @param cateId 如果是修改，则为修改的分类的id
     * @return 返回请求需要的参数
     */
    private String getParams(String cateId) {
        // Name and sort number are both required; whitespace counts as filled because only
        // emptiness is checked.
        if (TextUtils.isEmpty(etClassfyName.getText().toString()) || TextUtils.isEmpty(etSortNum.getText().toString())) {
            Toast.makeText(this, R.string.请将内容填写完整, Toast.LENGTH_SHORT).show();
            return null;
        }
        // Both times are required only when the custom mode is selected.
        if (getDisplaySetting() == DISPLAY_SETTING_CUSTOM_DISPLAY && (TextUtils.isEmpty(tvStartTime.getText().toString()) || TextUtils.isEmpty(tvEndTime.getText().toString()))) {
            Toast.makeText(this, R.string.请选择时间, Toast.LENGTH_SHORT).show();
            return null;
        }
        // Example: name "Drinks", sort "3" and all day produce
        // {"title":"Drinks","order_by":"3","parent_id":"0","show_type":"0"}; custom mode adds
        // stime and ltime, and an edit adds cate_id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", etClassfyName.getText().toString());
            jsonObject.put("order_by", etSortNum.getText().toString());
            jsonObject.put("parent_id", "0");
            // show_type is sent as a string, so -1 becomes "-1".
            jsonObject.put("show_type", "" + getDisplaySetting());
            if (getDisplaySetting() == DISPLAY_SETTING_CUSTOM_DISPLAY) {
                jsonObject.put("stime", tvStartTime.getText().toString());
                jsonObject.put("ltime", tvEndTime.getText().toString());
            }
            if (cateId != null) {
                jsonObject.put("cate_id", cateId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * 获得设置的分类显示方式
     *
     * @return DISPLAY_SETTING_ALL_DAY, DISPLAY_SETTING_CUSTOM_DISPLAY, DISPLAY_SETTING_NO_DISPLAY
     */
    private int getDisplaySetting() {
        // The selected option is the one that is disabled. All day is checked first, then hidden;
        // if neither is disabled, custom is reported.
        if (tvAllDisplay.isEnabled() == false) {
            return DISPLAY_SETTING_ALL_DAY;
        } else if (tvNoDisplay.isEnabled() == false) {
            return DISPLAY_SETTING_NO_DISPLAY;
        } else {
            return DISPLAY_SETTING_CUSTOM_DISPLAY;
        }
    }

    /**
     * 展示选择时间的对话框
     *
     * @param textView 设置显示的时间的TextView
     */
    private void showPickTimeDialog(final TextView textView) {
        // Opens an hours-and-minutes wheel starting at the current time. The choice is written as
        // HH:mm text, and the Date is also stored as the view's tag.
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(date -> {
            textView.setText(fomatDate(date));
            textView.setTag(date);
        });
        timePickerView.show();
    }


    /**
     * 开始时间的选择器
     */
    private OptionsPickerView<String> startTimePicker;

    /**
     * 获得开始时间的选择时间的对话框
     *
     * @return 时间选择器
     */
    private OptionsPickerView<String> getStartTimePicker() {
        // The slot list is built lazily and shared by both pickers and by onViewClicked.
        if (timeStrings == null) {
            timeStrings = getTimeStrings();
        }
        // The start picker is created once and reused, so its listener and data are set only on
        // first use.
        if (startTimePicker != null) {
            return startTimePicker;
        }
        startTimePicker = new OptionsPickerView<>(this);
        startTimePicker.setPicker(timeStrings);//设置选择的数据
        startTimePicker.setCyclic(false);
        startTimePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvStartTime.setText(timeStrings.get(options1));
                String endTimeStr = tvEndTime.getText().toString();
                if (!TextUtils.isEmpty(endTimeStr)) {
                    int endTimeIndex = timeStrings.indexOf(endTimeStr);
                    // If the chosen start is at or after the current end, the end is cleared.
                    // Example: end "10:00" has index 40, so picking index 40 or higher clears it.
                    // An end time not in the list gives index -1, which is always cleared.
                    if (options1 >= endTimeIndex) {
                        tvEndTime.setText("");
                    }
                }
            }
        });
        startTimePicker.setTitle("开始时间设置");
        return startTimePicker;
    }


    /**
     * 获得结束时间的选择时间的对话框
     *
     * @param startTime 开始时间
     * @return 时间选择器，没有可选的时间时为 null
     */
    private OptionsPickerView getEndTimePicker(String startTime) {
        if (timeStrings == null) {
            timeStrings = getTimeStrings();
        }
        ArrayList<String> options = null;
        if (!TextUtils.isEmpty(startTime)) {
            // Options start at the slot after the start time. Example: "09:00" is index 36, so the
            // choices run from "09:15" to "23:45", 59 entries. A start of "23:45" gives an empty
            // list and a null picker.
            int startTimeIndex = timeStrings.indexOf(startTime);
            if (startTimeIndex == timeStrings.size()) {
                Toast.makeText(this, "没有时间可以选择", Toast.LENGTH_SHORT).show();
                return null;
            } else {
                List<String> subOptions = timeStrings.subList(startTimeIndex + 1, timeStrings.size());
                // The sublist is copied into a new ArrayList so the picker holds a list of its own
                // rather than a view backed by timeStrings.
                ArrayList<String> newOptions = new ArrayList<String>();
                newOptions.addAll(subOptions);
                options = newOptions;
            }
        }

        if (options == null || options.isEmpty()) {
            Toast.makeText(this, "没有时间可以选择", Toast.LENGTH_SHORT).show();
            return null;
        }
        // A fresh end picker is built on each call because its options change with the start time.
        OptionsPickerView optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setPicker(options);//设置选择的数据
        optionsPickerView.setCyclic(false);
        optionsPickerView.setTitle("结束时间设置");
        List<String> finalOptions = options;
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The picker index is relative to the trimmed list, so index 0 here is the slot
                // right after the start time.
                tvEndTime.setText(finalOptions.get(options1));
            }
        });
        return optionsPickerView;
    }


    /**
     * 格式化日期为字符串
     *
     * @param date 需要格式化的时间
     * @return 字符串
     */
    private String fomatDate(Date date) {
        // HH gives a 24-hour clock, for example 2:05 pm becomes "14:05".
        return new SimpleDateFormat("HH:mm").format(date);
    }


    /**
     * 处理时间选择布局的展示样式，改变，哪一个被选中
     *
     * @param view TextView
     */
    private void processTextViewState(View view) {
        // Every option is re-enabled first so that exactly one ends up disabled; an unknown id
        // leaves all three enabled and the time row unchanged.
        tvAllDisplay.setEnabled(true);
        tvCustomDisplay.setEnabled(true);
        tvNoDisplay.setEnabled(true);
        switch (view.getId()) {
            case R.id.tv_all_display:
                tvAllDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_custom_display:
                tvCustomDisplay.setEnabled(false);
                // constraintLayout is visible only in custom mode; the other two modes hide it.
                constraintLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_no_display:
                tvNoDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Lazily filled list of 96 "HH:mm" slots, shared by both pickers; it stays null until one of
     * the pickers is first requested.
     */
    private ArrayList<String> timeStrings;

    private ArrayList<String> getTimeStrings() {
        ArrayList<String> timeStrings = new ArrayList<>();
        // 24 hours times 4 quarter-hours gives 96 entries from "00:00" to "23:45"; for example
        // i=9, j=30 gives "09:30" at index 38.
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 60; j += 15) {
                timeStrings.add(String.format("%02d:%02d", i, j));
            }
        }
        return timeStrings;
    }

}

/*
 * Collects the delivery details for a new order, shows the delivery fee fetched from the server
 * plus a tip as a running total, and submits the order as a JSON string. onCreate binds the views,
 * puts the screen in a loading state and calls initData. The fee request in initData switches the
 * multi-state view to content or to failure, and a retry button on the failure view runs initData
 * again. The fee string is kept as the tag of tvDeliveryAmount, and tip changes read it back to
 * recompute tvBeiyongjin. The address, remark and saved-address screens are started for a result,
 * and their replies fill the fields and the lat/lng pair that getParameter sends with the order.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.AddressInfoBean;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.SanfangApiHolder;
import com.dorronor.shbbiz.utils.Utils;
import com.renbevan.mapwrapper.AddressChooseActivity;
import com.renbevan.mapwrapper.model.AddressModel;

import java.util.ArrayList;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONObject;

public class CreateNewOrderActivity extends AppCompatActivity {
    public static final String TAG = CreateNewOrderActivity.class.getSimpleName();

    ImageView titleBack;
    TextView titleName;
    EditText etReceivePhoneNum;
    EditText etReceiveName;
    TextView tvReceiveAddress;
    TextView tvDeliveryAmount;
    EditText etTipAmount;
    TextView tvCreateOrder;
    TextView tvBeiyongjin;
    View reLoad;
    SimpleMultiStateView multiStateView;
    TextView tvMark;
    EditText etHouseNum;

    private OptionsPickerView<String> optionPickerView;
    private ArrayList<String> tipList;
    /**
     * Coordinates are held as strings. They come either from AddressModel doubles turned into text
     * or straight from a saved-address entry, and they stay null until one of those screens
     * returns.
     */
    private String lat, lng;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; each
     * must stay distinct.
     */
    private static final int REQUEST_CODE_MARK = 18;
    private static final int REQUEST_CODE_ADDRESS = 19;
    private static final int REQUEST_CODE_ADDRESS_LIST = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_order);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView and initData, which use the bound fields.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    // 初始化View
    private void initView() {
        // 设置加载中视图
        multiStateView.setViewState(MultiStateView.STATE_LOADING);
        // 设置加载失败点击事件
        multiStateView.setOnInflateListener((viewState, inflatedView) -> {
            // The listener fires when a state's view is inflated, so the retry click is attached
            // only to the failure layout and only once that layout exists.
            if (viewState == MultiStateView.STATE_FAIL) {
                inflatedView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        multiStateView.setViewState(MultiStateView.STATE_LOADING);
                        // Retry runs the whole of initData again, which also resets the title and
                        // sets the tip back to 0.
                        initData();
                    }
                });
            }
        });
    }

    // 加载成功
    private void initSuccess() {
        multiStateView.setViewState(MultiStateView.STATE_CONTENT);
    }

    // 加载失败
    private void initFaluire() {
        multiStateView.setViewState(MultiStateView.STATE_FAIL);
    }

    private void initData() {
        titleName.setText(R.string.新建订单);

        SanfangApiHolder.getInstance().getOrderDeliveryAmount(new SanfangApiHolder.SanfangResponseResult() {
            @Override
            public void onSuccess(BizResponse response) {
                // An empty min_pei is treated as a failed load even though the request itself
                // succeeded.
                String min_pei = response.data.min_pei;

                if (TextUtils.isEmpty(min_pei)) {
                    initFaluire();
                    Toast.makeText(CreateNewOrderActivity.this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
                } else {
                    initSuccess();

                    // The raw fee string is stored as the tag so that later recalculations parse
                    // the unformatted value rather than the formatted text on screen.
                    tvDeliveryAmount.setTag(min_pei);

                    tvDeliveryAmount.setText(getFormatPrice(min_pei));

                    double pei = Utils.parseDouble(min_pei);
                    // The tip is read from the tip field's tag, which initData sets to "0". For
                    // example, min_pei "5" gives 5.0 + 0.0, and tvBeiyongjin shows "5.0" followed
                    // by the R.string.元 text.
                    double tip = Utils.parseDouble((String) etTipAmount.getTag());
                    double beiyongjin = pei + tip;
                    tvBeiyongjin.setText(beiyongjin + getString(R.string.元));
                }
            }

            @Override
            public void onFaluire(String errorInfo) {
                initFaluire();
                Toast.makeText(CreateNewOrderActivity.this, errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
        // These lines run as soon as the request has been started, not after it returns. Setting
        // the text also fires the bound text watcher, so onTextChanged runs with "0".
        etTipAmount.setText("0");
        etTipAmount.setTag("0");
    }


    // 格式化价格
    private SpannableString getFormatPrice(String price) {
        // NumberFormatUtils first normalises the price. After that, only the first character is
        // drawn at 12sp, and the rest keeps the view's own text size.
        price = NumberFormatUtils.getInstance().format(price);
        SpannableString spannableString = new SpannableString(price);

        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        spannableString.setSpan(ass1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void onViewClicked(View view) {
        // Every bound click arrives here, so each clickable view id needs its own case; an id with
        // no case does nothing.
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_receive_address:
                Intent data = new Intent(this, AddressChooseActivity.class);
                // A previously chosen position is passed along only when both coordinates are
                // present, so the address picker can start from it.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    LatLng latLng = new LatLng(Utils.parseDouble(lat), Utils.parseDouble(lng));
                    data.putExtra("position", latLng);
                }
                startActivityForResult(data, REQUEST_CODE_ADDRESS);
                break;
            case R.id.tv_create_order:
                createOrder();
                break;
            case R.id.tv_mark:
                Intent intent = MarkActivity.buildIntent(this, tvMark.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_MARK);
                break;
            case R.id.tvAddressList:
                startActivityForResult(new Intent(this, AddressListActivity.class), REQUEST_CODE_ADDRESS_LIST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reply with no Intent returns here before any field is touched. Replies that are not
        // RESULT_OK are ignored as well.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS: {
                    // 设置地址
                    AddressModel addressModel = (AddressModel) data.getSerializableExtra("address");
                    tvReceiveAddress.setText(addressModel.getAddress());
                    // The picker's double coordinates are turned into strings by concatenation, so
                    // 30.5 becomes "30.5".
                    lat = addressModel.getLatitude() + "";
                    lng = addressModel.getLongitude() + "";
                }
                break;
                case REQUEST_CODE_MARK: {
                    // 设置备注
                    String mark = data.getStringExtra("mark");
                    tvMark.setText(mark);
                }
                break;
                // A saved address also fills the contact, phone and house number, replacing
                // anything already typed.
                case REQUEST_CODE_ADDRESS_LIST: {
                    AddressInfoBean addressInfo = (AddressInfoBean) data.getSerializableExtra("addressInfo");
                    tvReceiveAddress.setText(addressInfo.getAddr());
                    lat = addressInfo.getLat();
                    lng = addressInfo.getLng();
                    etReceiveName.setText(addressInfo.getContact());
                    etReceivePhoneNum.setText(addressInfo.getMobile());
                    etHouseNum.setText(addressInfo.getHouse());
                }
                break;
            }
        }
    }


    /**
     * Called by the bound watcher on every edit of the tip field, with an empty field counting as
     * 0. For a fee tag of "5" and tip text "2.5", the total shown is 7.5 followed by the
     * R.string.元 text.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String delivery_amount = (String) tvDeliveryAmount.getTag();


        String tip_amount = s.toString();
        if (TextUtils.isEmpty(tip_amount)) {
            tip_amount = "0";
        }

        double pei;
        double tip;
        // A tip text that does not parse, such as a lone ".", resets the field and its tag to 0.
        // The setText call runs this watcher again with "0", which recomputes the total without a
        // tip.
        try {
            pei = Utils.parseDouble(delivery_amount);
            tip = Double.parseDouble(tip_amount);
        } catch (Exception e) {
            Toast.makeText(this, "格式错误！", Toast.LENGTH_SHORT).show();
            etTipAmount.setText("0");
            // Moves the cursor to the end of the reset text.
            etTipAmount.setSelection(etTipAmount.getText().toString().length());
            etTipAmount.setTag("0");
            pei = Utils.parseDouble(delivery_amount);
            tip = Double.parseDouble("0");
            return;
        }

        double beiyongjin = pei + tip;
        tvBeiyongjin.setText(beiyongjin + getString(R.string.元));
    }

    /**
     * Toggles a tip picker. If the picker is already showing it is dismissed; otherwise a
     * selection writes the chosen amount into view and its tag, then recomputes the total.
     */
    private void showTipDialog(final TextView view) {
        initTipListData();
        OptionsPickerView<String> pickerView = getOptionsPickerView();
        if (pickerView.isShowing()) {
            pickerView.dismiss();
        } else {
            pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    view.setText(tipList.get(options1));
                    view.setTag(tipList.get(options1));

                    String delivery_amount = (String) tvDeliveryAmount.getTag();

                    // The total is recomputed only once the fee has loaded. Before that the tag is
                    // still unset, so an error toast is shown instead.
                    if (TextUtils.isEmpty(delivery_amount)) {
                        Toast.makeText(CreateNewOrderActivity.this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
                    } else {
                        double pei = Utils.parseDouble(delivery_amount);
                        double tip = Utils.parseDouble(tipList.get(options1));
                        double beiyongjin = pei + tip;
                        tvBeiyongjin.setText(beiyongjin + getString(R.string.元));
                    }
                }
            });
            pickerView.show();
        }
    }

    /**
     * The picker is built once and then reused. Its option list is taken from tipList at that
     * moment, so initTipListData must have run first.
     */
    private OptionsPickerView<String> getOptionsPickerView() {
        if (optionPickerView != null) {
            return optionPickerView;
        }
        optionPickerView = new OptionsPickerView<>(this);
        optionPickerView.setPicker(tipList);
        optionPickerView.setLabels(getString(R.string.元));
        optionPickerView.setTitle("选择小费");
        optionPickerView.setCyclic(true);
        return optionPickerView;
    }

    private void initTipListData() {
        // Filled once with the strings "0" through "50", 51 entries in all, so an option's index
        // equals the tip amount.
        if (tipList == null) {
            tipList = new ArrayList<>(51);
            for (int i = 0; i < 51; i++) {
                tipList.add(i + "");
            }
        }
    }

    // 创建订单
    private void createOrder() {
        String parameter = getParameter();
        // When getParameter returns null it has already shown a toast, so nothing more is reported
        // here.
        if (TextUtils.isEmpty(parameter)) return;

        // ProgressDialogUtil.dismiss is called from the success, failure and afterRequest
        // callbacks alike.
        SanfangApiHolder.getInstance().fadan(parameter, new SanfangApiHolder.SanfangApiResult() {

            @Override
            public void startRequest() {
                ProgressDialogUtil.showProgressDialog(CreateNewOrderActivity.this);
            }

            @Override
            public void onSuccessResult(String message) {
                Toast.makeText(CreateNewOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                ProgressDialogUtil.dismiss();
                // RESULT_OK lets the screen that started this one know that an order was created,
                // before this screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFaluairResult(String errorInfo) {
                ProgressDialogUtil.dismiss();
                Toast.makeText(CreateNewOrderActivity.this, errorInfo, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void afterRequest() {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public String getParameter() {
        String contact = etReceiveName.getText().toString();
        String mobile = etReceivePhoneNum.getText().toString();
        String addr = tvReceiveAddress.getText().toString();
        String mark = tvMark.getText().toString();
        String tip_amount = etTipAmount.getText().toString();
        String house = etHouseNum.getText().toString();
        // Contact, phone, address and house number are required. The remark, tip and coordinates
        // are not checked, and JSONObject.put leaves a null lat or lng out of the object.
        if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(addr) || TextUtils.isEmpty(house)) {
            Toast.makeText(this, "请将信息填写完整！", Toast.LENGTH_SHORT).show();
            return null;
        }

        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("contact", contact);
            paramsObject.put("mobile", mobile);
            // The house number is appended to the address text with no separator: "Main St" and
            // "3-201" become "Main St3-201".
            paramsObject.put("addr", addr + etHouseNum.getText().toString());
            paramsObject.put("lat", lat);
            paramsObject.put("lng", lng);
            // An empty tip field is sent as "0"; otherwise the text is sent exactly as typed.
            paramsObject.put("tip", TextUtils.isEmpty(tip_amount) ? "0" : tip_amount);
            paramsObject.put("intro", mark);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "程序出错！", Toast.LENGTH_SHORT).show();
            return null;
        }
        return paramsObject.toString();
    }
}

/*
 * Lists and manages product categories: it fetches all categories from the server, shows them
 * through ProductCategoryManagerAdapter, and lets the user open an add or edit screen or
 * batch-delete selected entries. The right-hand title text doubles as the mode flag.
 * changViewsSteteOnRightClick reads it to switch between normal mode, where the add button shows,
 * and batch mode, where row checkboxes and the bottom bar appear. A successful add, edit or delete
 * ends in requestData, so the list is reloaded from the server.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseDataModel;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.ProductCategoryManagerAdapter;
import com.dorronor.shbbiz.dialog.ManageDialog;
import com.dorronor.shbbiz.dialog.TipDialog;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductCategoryManagerActivity extends BaseActivity {
    public static final String TAG = ProductCategoryManagerActivity.class.getSimpleName();

    /**
     * Public request code checked in onActivityResult; a result under it triggers a reload only
     * when it carries a true "repair" extra.
     */
    public static int REQUEST_SUB_CATE_CODE = 0xB4;

    /**
     * Request code shared by the add and the edit screen, so onActivityResult handles both results
     * in one branch.
     */
    private static final int REQUEST_CODE_ADD_OR_MODITY_CLASSIFY = 0x123;

    ImageView titleBack;
    TextView titleName;
    ImageView ivSelectBg;
    LinearLayout llAllSelect;
    LinearLayout llBottom;
    ListView lvMessage;
    TextView rightTv;

    boolean isAllselected = false;


    private ProductCategoryManagerAdapter adapter;

    private ManageDialog addProudctDialog;
    private TipDialog tipDialog;
    FrameLayout fmAdd;

    private List<Item> items = new ArrayList<>();

    private boolean isEditorShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_category_manager);

        // Binding must come before initData, which uses the bound views immediately.
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        titleName.setText(R.string.商品分类管理);

        adapter = new ProductCategoryManagerAdapter(this);
        lvMessage.setAdapter(adapter);

        // A row edit from the adapter opens the modify screen for that category; action and
        // position are passed along, but editClassify uses only data.
        adapter.setChangeListener((action, position, data) -> {
            editClassify(action, position, data);

        });

        adapter.setOnSelectAllChangedListener(isSelectedAll -> {
            changeSelectAllBtnState(isSelectedAll);
        });

        // 设置选择全部
        llAllSelect.setOnClickListener(v -> {
            // Flips the adapter's current all-selected state, so all selected becomes none and
            // vice versa, and sets the header icon from the same flipped value.
            boolean selecedAll = adapter.isSelecedAll();
            adapter.allSelecteOrNot(!selecedAll);
            changeSelectAllBtnState(!selecedAll);
        });

        // 设置右边的控件状态
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        rightTv.setTextColor(Color.parseColor("#14C0CC"));
        // Starts in normal mode: the right text shows the batch-manage string, which
        // changViewsSteteOnRightClick later compares against.
        changeRightTextVeiwState(getString(R.string.批量管理));


        requestData(true);
    }

    private void changeRightTextVeiwState(String action) {
        // The icon is sized to a 14dp square, so at a density of 2.0 that is 28px and the bounds
        // are 0,0,28,28. setCompoundDrawables uses the drawable's bounds as they are, which is why
        // setBounds runs first.
        int theSizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        Rect rect = new Rect(0, 0, theSizeInPx, theSizeInPx);
        Drawable drawable = null;
        // The text passed in picks the icon: the batch-manage string gets the batch icon, and any
        // other text, here the cancel string, gets the close icon.
        if (getString(R.string.批量管理).equals(action)) {
            drawable = getResources().getDrawable(R.mipmap.btn_piliang);
        } else {
            drawable = getResources().getDrawable(R.mipmap.btn_close_blue);
        }
        drawable.setBounds(rect);

        rightTv.setText(action);
        rightTv.setCompoundDrawables(drawable, null, null, null);
    }

    private void changeSelectAllBtnState(boolean isSelectedAll) {
        if (isSelectedAll) {
            ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
        } else {
            ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
        }
    }

    private void editClassify(String action, int position, ClassifyModel data) {
        if (data == null) return;
        startActivityForResult(AddOrModifyClassify.getModifyIntent(this, data), REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);

    }

    /**
     * 请求数据
     */
    public void requestData(boolean isShowDialog) {
        // The list call sends an empty JSON object, so the body is "{}".
        JSONObject jsonObject = new JSONObject();
        String data = jsonObject.toString();

        // Callers can pass false to reload without a dialog; dismiss still runs in both callbacks
        // whether or not the dialog was shown.
        if (isShowDialog) {
            ProgressDialogUtil.showProgressDialog(this);
        }

        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all", data, new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ClassifyModel>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseDataModel<ClassifyModel>> response) {
                ProgressDialogUtil.dismiss();
                super.onSuccess(response);
                List<ClassifyModel> items = response.getData().getItems();
                adapter.setDatas(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // On failure the list is left as it was; only a log line is written and the dialog
                // is closed.
                Log.e(TAG, "onFailure: " + msg);
                ProgressDialogUtil.dismiss();
            }
        });

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case com.quanquandaojia.waimaibiz.R.id.right_tv:
                changViewsSteteOnRightClick();
                break;
            case R.id.fm_add:
                startActivityForResult(AddOrModifyClassify.getAddNewIntent(this), REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);
                break;
            case R.id.tv_delete:  //删除事件
                deleteSelectedItems();
                break;
        }
    }

    private void deleteSelectedItems() {
        final List<ClassifyModel> selectedItem = adapter.getSelectedItem();
        // An empty selection shows a toast and sends nothing to the server.
        if (selectedItem.size() == 0) {
            Toast.makeText(this, R.string.你还没有选中, Toast.LENGTH_SHORT).show();
            return;
        }

        // Builds a comma-separated ID list with no trailing comma: selected IDs 3, 7 and 9 become
        // "3,7,9", and a single ID 3 stays "3".
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < selectedItem.size(); i++) {
            sb.append(selectedItem.get(i).getCate_id());
            if (i != selectedItem.size() - 1) {
                sb.append(",");
            }
        }

        requestdelete(sb.toString(), selectedItem);
    }

    private void changViewsSteteOnRightClick() {
        String action = rightTv.getText().toString();

        // An empty right text means the mode state is lost, so the user sees an error toast and
        // nothing toggles.
        if (TextUtils.isEmpty(action)) {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }

        // Batch mode shows the bottom bar and row checkboxes and hides the add button; any other
        // text returns to normal mode and reverses all three.
        if (getString(R.string.批量管理).equals(action)) {
            llBottom.setVisibility(View.VISIBLE);
            fmAdd.setVisibility(View.GONE);
            changeRightTextVeiwState(getString(R.string.取消));
            adapter.setCheckboxStatus(true);
        } else {
            llBottom.setVisibility(View.GONE);
            fmAdd.setVisibility(View.VISIBLE);
            changeRightTextVeiwState(getString(R.string.批量管理));
            adapter.setCheckboxStatus(false);
        }
    }

    /**
     * 执行删除的操作
     */
    public void requestdelete(String id, List<ClassifyModel> deleteItems) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cate_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = jsonObject.toString();

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/delete", data, new HttpRequestCallbackWithGenericity<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ProductCategoryManagerActivity.this, getString(R.string.删除成功));
                // After a confirmed delete it clears list choices and toggles the right-text mode,
                // which leaves batch mode when the delete started there. It then removes the items
                // locally and reloads from the server so the list matches the server's state.
                lvMessage.clearChoices();
                changViewsSteteOnRightClick();
                adapter.deleteSelectedItem(deleteItems);

                requestData(true);

            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed delete only closes the dialog; the selection and batch mode stay as
                // they were.
                ProgressDialogUtil.dismiss();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks run independently. data must be non-null here because the extra is read from
        // it, while the add/edit branch needs only RESULT_OK.
        if (requestCode == REQUEST_SUB_CATE_CODE && resultCode == RESULT_OK && data != null) {
            if (data.getBooleanExtra("repair", false)) {
                requestData(true);
            }
        }

        if (requestCode == REQUEST_CODE_ADD_OR_MODITY_CLASSIFY && resultCode == RESULT_OK) {
            requestData(true);


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

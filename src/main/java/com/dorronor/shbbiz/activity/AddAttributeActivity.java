/*
 * Lists a product's specification attributes and lets the user add, edit or delete them. getSpec
 * loads the list for the product_id extra into the adapter. Adding and editing open
 * NotifyAttrActivity for a result, and onActivityResult sends the returned text through
 * updateAttr, which reloads the list on success. isAddAttr and notifyPosition carry, from launch
 * to result, whether the pending result is a new attribute or a change to an existing one.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.Attr;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.AddAttrAdapter;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.widget.DividerListItemDecoration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加属性
 */
public class AddAttributeActivity extends BaseActivity {


    ImageView titleBack;
    TextView titleName;
    RecyclerView rvAttr;
    TextView tvAddAttr;

    private DividerListItemDecoration divider;
    private AddAttrAdapter adapter;
    /**
     * One request code serves both adding and editing; isAddAttr tells onActivityResult which case
     * the result belongs to.
     */
    private int NOTIFY_ATTR = 257;
    private boolean isAddAttr = false;
    private int notifyPosition = 0;
    private StringBuilder sb;
    /**
     * Last list from the server; delete and edit callbacks index into it by adapter position, so
     * it is replaced in the same callback that gives the adapter its data.
     */
    private List<Attr> items;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attribute);
        // Binding must follow setContentView so the views exist, and precede initData, which uses
        // titleName and rvAttr.
        ButterKnife.bind(this);
        initData();
    }

    private void getSpec() {
        // The request body carries only product_id, taken from the launching intent in initData.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/waimai/product/product/get_specification", params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // The whole list is replaced, not merged, and the progress dialog closes on
                // success and on failure alike.
                items = bizResponse.items;
                adapter.setData(items);
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void onFailure(int errorCode, String error) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddAttributeActivity.this);
            }
        });
    }

    private void initData() {
        sb = new StringBuilder();
        productId = getIntent().getStringExtra("product_id");
        titleName.setText("商品属性");
        getSpec();
        divider = new DividerListItemDecoration.Builder(MyApplication.context)
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.background)
                .build();
        rvAttr.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddAttrAdapter(this);
        rvAttr.addItemDecoration(divider);
        rvAttr.setAdapter(adapter);
        adapter.setOnDeteleListener(new AddAttrAdapter.OnDeteleListener() {
            @Override
            public void delete(int position) {
                Attr attr = items.get(position);
                // Deletion is sent as an update with an empty specification and the attribute's
                // key as old_key.
                updateAttr("", attr.key);
            }
        });
        adapter.setOnNotifyListener(new AddAttrAdapter.OnNotifyListener() {
            @Override
            public void notify(int position) {
                //从集合中取出要修改的属性
                notifyPosition = position;
                isAddAttr = false;
                Attr attr = items.get(position);
                // The attribute travels as the ATTR extra, so Attr must be Serializable or
                // Parcelable.
                startActivityForResult(new Intent(AddAttributeActivity.this, NotifyAttrActivity.class).putExtra("ATTR", attr), NOTIFY_ATTR);

            }
        });

    }

    /**
     * 新增或者更新一个规格属性
     */
    private void updateAttr(String specification, String key) {
        // An empty old_key marks a new attribute and a non-empty one names the attribute to
        // replace; for example editing key k1 to text t sends product_id, specification t and
        // old_key k1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", productId);
            jsonObject.put("specification", specification);
            jsonObject.put("old_key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        HttpRequestUtil.httpRequest("biz/waimai/product/product/set_specification", params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // Success reloads the full list from the server; on failure nothing changes.
                getSpec();
            }

            @Override
            public void onFailure(int errorCode, String error) {

            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddAttributeActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; isAddAttr may stay true then, but the next edit launch
        // resets it.
        if (resultCode == RESULT_OK) {
            if (requestCode == NOTIFY_ATTR) {
                String attrInfo = data.getStringExtra("ATTR_INFO");
                if (isAddAttr) {
                    updateAttr(attrInfo, "");
                    isAddAttr = false;
                } else {
                    // The key is read from items at the saved position, in whatever list is
                    // current when the result arrives.
                    Attr attr = items.get(notifyPosition);
                    updateAttr(attrInfo, attr.key);
                }

            }
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.tv_add_attr:
                // The add launch sends no ATTR extra, which is how it differs from the edit
                // launch.
                isAddAttr = true;
                startActivityForResult(new Intent(this, NotifyAttrActivity.class), NOTIFY_ATTR);
                break;
        }
    }
}

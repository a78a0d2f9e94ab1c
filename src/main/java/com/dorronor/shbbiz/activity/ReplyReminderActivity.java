/*
 * Lets a merchant reply to a customer's reminder on an order. The order id arrives as the
 * "order_id" intent extra. Two radio buttons restyle themselves and fill the reply box with preset
 * texts, which the user may still edit. Tapping bt_keep trims the text, rejects an empty reply,
 * and posts order_id and reply as JSON through request, which closes the screen when the server
 * call succeeds. ButterKnife.bind must fill the fields before initData runs.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyReminderActivity extends BaseActivity {
    ImageView titleBack;
    TextView titleName;
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioGroup radioGroup;
    Button btKeep;
    EditText etReplyContent;

    /**
     * Read once in initData; it is null when the starting intent has no "order_id" extra.
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_reminder);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        order_id = getIntent().getStringExtra("order_id");
        titleName.setText(R.string.回复催单);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // The chosen button gets the orange background and white text, and the other
                    // goes back to white with text_color; each choice overwrites whatever is in
                    // the reply box.
                    case R.id.rb_one:
                        rbOne.setBackgroundResource(R.drawable.bg_orange_simiangle);
                        rbOne.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.white));
                        rbTwo.setBackgroundResource(R.drawable.bg_white_simiangle);
                        rbTwo.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.text_color));
                        etReplyContent.setText(R.string.你的外卖已送出请留意电话);
                        break;
                    case R.id.rb_two:
                        rbTwo.setBackgroundResource(R.drawable.bg_orange_simiangle);
                        rbTwo.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.white));
                        rbOne.setBackgroundResource(R.drawable.bg_white_simiangle);
                        rbOne.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.text_color));
                        etReplyContent.setText(R.string.不好意思马上送到);
                        break;
                }
            }
        });
    }

    //回复催单
    public void request(String url, String order_id, String replyContent) {
        // JSONObject.put with a null value removes the key, so a null order_id leaves order_id out
        // of the request.
        JSONObject itemObject = new JSONObject();
        try {
            itemObject.put("order_id", order_id);
            itemObject.put("reply", replyContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = itemObject.toString();
        // The dialog shown here is dismissed in both callbacks.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Any onSuccess shows the confirmation and closes the screen; the response is not
                // read.
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ReplyReminderActivity.this, getString(R.string.催单回复成功));
                finish();
            }

            @Override
            public void onFailure(int code, String response) {
                // On failure only the dialog is closed, leaving the text in place for another try.
                ProgressDialogUtil.dismiss();
            }
        });
    }


    public void onClick(View view) {
        int id = view.getId();
        // title_back comes from the other R class, matching the binder's lookup.
        if (id == com.quanquandaojia.waimaibiz.R.id.title_back) {
            finish();
        } else if (id == R.id.bt_keep) {
            String replyContent = etReplyContent.getText().toString().trim();
            // The check uses the trimmed text, so a reply of only spaces is rejected, and the
            // trimmed form is what is sent.
            if (TextUtils.isEmpty(replyContent)) {
                ToastUtil.show(this, getString(R.string.回复内容不能为空));
            } else {
                String url = "biz/waimai/order/cui_reply";
                request(url, order_id, replyContent);
            }
        }
    }
}

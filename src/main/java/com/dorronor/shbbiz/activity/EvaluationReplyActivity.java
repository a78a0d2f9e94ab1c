/*
 * Shows one customer review and lets the merchant reply to it, or, when the "viewComment" extra is
 * true, shows the review and its existing reply read-only. On creation it loads the review named
 * by the "comment_id" extra from biz/waimai/comment/detail and fills the header, rating, text,
 * time and photo grid. Tapping a photo opens LookImageActivity on the full photo list at that
 * position. Confirm sends the trimmed reply to biz/waimai/comment/reply; on success it posts
 * RefreshEvent("eva_ok") on the default EventBus and closes.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Member;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.PhotoAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.widget.GridViewForScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationReplyActivity extends BaseActivity {

    TextView titleName;
    ImageView ivHead;
    TextView tvMobile;
    RatingBar rbStar;
    TextView tvEvaContent;
    GridViewForScrollView gvPhoto;
    TextView tvEvaTime;
    EditText etReplyContent;
    Button btConfirm;
    TextView tvTip;

    private PhotoAdapter photoAdapter;

    /**
     * When true, the screen is read-only: confirm and the tip are hidden and the reply box is
     * disabled.
     */
    private boolean viewComment;
    /**
     * Taken from the detail response, not the intent, and used as the id when sending a reply.
     */
    private String comment_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_evaluation_reply);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Keeps the keyboard hidden on entry, even though the reply box is editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        photoAdapter = new PhotoAdapter(this);
        gvPhoto.setAdapter(photoAdapter);
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter's full list is passed, with the tapped index as "page", so the
                // viewer can start at that photo and page through the rest.
                ArrayList<String> pics = (ArrayList<String>) photoAdapter.getDatas();
                Intent intent = new Intent(EvaluationReplyActivity.this, LookImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics", pics);
                intent.putExtras(bundle);
                intent.putExtra("page", position);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        Intent intent = getIntent();
        String commentId = intent.getStringExtra("comment_id");
        viewComment = intent.getBooleanExtra("viewComment", false);
        // One flag drives the title, both visibilities and the editability, so the two modes
        // cannot mix.
        titleName.setText(viewComment ? R.string.查看评论 : R.string.评价回复);
        btConfirm.setVisibility(viewComment ? View.GONE : View.VISIBLE);
        tvTip.setVisibility(viewComment ? View.GONE : View.VISIBLE);
        etReplyContent.setEnabled(!viewComment);

        // The detail request starts once the views and adapter are ready, because its callback
        // writes to them.
        requestData("biz/waimai/comment/detail", commentId);
    }

    /**
     * Wraps the id as {"comment_id": id} and shows a progress dialog until the callback dismisses
     * it.
     */
    public void requestData(String uri, String id) {
        JSONObject json = new JSONObject();
        try {

            json.put("comment_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = json.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(uri, str, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                Data data = response.data;
                Member member = data.member;
                // Stored here so that a reply is sent with the id from the loaded review.
                comment_id = data.comment_id;

                tvMobile.setText(member.nickname);
                Utils.setImg(EvaluationReplyActivity.this, ivHead, member.face + "");
                rbStar.setRating(Float.parseFloat(data.score));
                tvEvaContent.setText(data.content);
                // The timestamp is formatted with the date pattern "yyyy-MM-dd HH:mm".
                String date = Utils.convertDate(data.dateline, "yyyy-MM-dd HH:mm");
                tvEvaTime.setText(date);
                // The adapter gets the new list and is then notified so the grid redraws.
                photoAdapter.setDatas(data.photo_list);
                photoAdapter.notifyDataSetChanged();
                // The existing reply is shown only in view mode; in reply mode the box stays empty
                // for new input.
                if (viewComment) {
                    etReplyContent.setText(data.reply);
                }

            }

            @Override
            public void onFailure(int statusCode, String result) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EvaluationReplyActivity.this);
            }
        });
    }

    /**
     * Posts {"comment_id": id, "reply": reply}; a failure only dismisses the dialog, leaving the
     * typed text in place for another try.
     */
    public void requestReply(String uri, String id, String reply) {
        JSONObject json = new JSONObject();
        try {

            json.put("comment_id", id);
            json.put("reply", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = json.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(uri, str, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // The event is posted before finish so that listening screens can refresh their
                // review lists.
                EventBus.getDefault().post(new RefreshEvent("eva_ok"));
                ToastUtil.show(EvaluationReplyActivity.this, getString(R.string.回复成功));
                finish();

            }

            @Override
            public void onFailure(int statusCode, String result) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EvaluationReplyActivity.this);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_confirm:
                // Trimmed, so a reply of only spaces counts as empty and is rejected.
                String content = etReplyContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(this, getString(R.string.请输入回复内容));
                    return;
                }
                // comment_id is set only after the detail request succeeds; until then the reply
                // is sent with a null id.
                requestReply("biz/waimai/comment/reply", comment_id, content);
                break;
        }
    }
}

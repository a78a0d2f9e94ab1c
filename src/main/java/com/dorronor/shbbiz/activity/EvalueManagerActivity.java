package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Comment;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.PageList;
import com.dorronor.shbbiz.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价管理：全部/好评/中评/差评（带数量）分页列表，点击查看或回复评价
 */
public class EvalueManagerActivity extends BaseActivity {
    /**
     * The order must match the count fields read in onSuccess and the type index sent to the
     * server.
     */
    private static final int[] TAB_NAMES = {R.string.全部, R.string.好评, R.string.中评, R.string.差评};
    private TabLayout tabLayout;
    private PageList pageList;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalue_manager);
        // Registered here and unregistered in onDestroy so that "eva_ok" events refresh the list.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.评价管理);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.tabLayout);
        // Tabs are added before the listener is registered. Selecting the first tab therefore does
        // not call startRefresh while pageList is still null.
        for (int name : TAB_NAMES) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is sent as type: 0 all, 1 good, 2 medium, 3 bad.
                type = tab.getPosition();
                pageList.refreshLayout.startRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        pageList = new PageList(findViewById(android.R.id.content), R.layout.list_item_evaluation_layout, "biz/waimai/comment/items") {
            @Override
            protected void bindItem(View convertView, Item item) {
                Utils.setImg(convertView.getContext(), (ImageView) convertView.findViewById(R.id.iv_head), item.face + "");
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.nickname);
                ((RatingBar) convertView.findViewById(R.id.rb_star)).setRating((float) Utils.parseDouble(item.score));
                ((TextView) convertView.findViewById(R.id.tv_eva_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
                ((TextView) convertView.findViewById(R.id.tv_eva_content)).setText(item.content);
                ((TextView) convertView.findViewById(R.id.tv_reply)).setText(TextUtils.isEmpty(item.reply)
                        ? getString(R.string.未回复) : getString(R.string.商家回复f, item.reply));
            }

            @Override
            protected void putParams(JSONObject json) throws JSONException {
                json.put("type", type);
            }

            @Override
            public void onSuccess(BizResponse bizResponse) {
                // The tab labels are rewritten on every successful load with the latest counts.
                super.onSuccess(bizResponse);
                Comment count = bizResponse.data.comment_info;
                if (count != null) {
                    String[] nums = {count.all_comment, count.g_comment, count.z_comment, count.b_comment};
                    // nums follows the order of TAB_NAMES, so tab i gets count i.
                    for (int i = 0; i < nums.length; i++) {
                        tabLayout.getTabAt(i).setText(getString(R.string.tab_count_format, getString(TAB_NAMES[i]), nums[i]));
                    }
                }
            }
        };
        pageList.listView.setOnItemClickListener((parent, view, position, id) -> {
            Item item = pageList.adapter.getItem(position);
            Intent intent = new Intent(this, EvaluationReplyActivity.class);
            intent.putExtra("comment_id", item.comment_id);
            // A comment that already has a reply opens in view mode rather than for replying.
            intent.putExtra("viewComment", !TextUtils.isEmpty(item.reply));
            startActivity(intent);
        });
        pageList.refreshLayout.startRefresh();
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if ("eva_ok".equals(event.getmMsg())) {
            pageList.refreshLayout.startRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

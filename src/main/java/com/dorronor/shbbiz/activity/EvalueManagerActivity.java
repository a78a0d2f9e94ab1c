package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Comment;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.CommonAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价管理：全部/好评/中评/差评（带数量）分页列表，点击查看或回复评价
 */
public class EvalueManagerActivity extends BaseActivity {
    private static final int[] TAB_NAMES = {R.string.全部, R.string.好评, R.string.中评, R.string.差评};
    private TabLayout tabLayout;
    private TwinklingRefreshLayout refreshLayout;
    private View llNoData;
    private CommonAdapter<Item> adapter;
    private int type = 0;
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalue_manager);
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.评价管理);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.tabLayout);
        for (int name : TAB_NAMES) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getPosition();
                refreshLayout.startRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        refreshLayout = findViewById(R.id.refresh);
        llNoData = findViewById(R.id.ll_no_data);
        ListView listView = findViewById(R.id.list_view);
        adapter = new CommonAdapter<Item>(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_evaluation_layout, parent, false);
                }
                Item item = getItem(position);
                Utils.setImg(context, (ImageView) convertView.findViewById(R.id.iv_head), item.face + "");
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.nickname);
                ((RatingBar) convertView.findViewById(R.id.rb_star)).setRating((float) Utils.parseDouble(item.score));
                ((TextView) convertView.findViewById(R.id.tv_eva_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
                ((TextView) convertView.findViewById(R.id.tv_eva_content)).setText(item.content);
                ((TextView) convertView.findViewById(R.id.tv_reply)).setText(TextUtils.isEmpty(item.reply)
                        ? getString(R.string.未回复) : getString(R.string.商家回复f, item.reply));
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Item item = adapter.getItem(position);
            Intent intent = new Intent(this, EvaluationReplyActivity.class);
            intent.putExtra("comment_id", item.comment_id);
            intent.putExtra("viewComment", !TextUtils.isEmpty(item.reply));
            startActivity(intent);
        });
        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        sinaRefreshView.setArrowResource(R.mipmap.arrow);
        sinaRefreshView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(sinaRefreshView);
        refreshLayout.setBottomView(new LoadingView(this));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                request();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                request();
            }
        });
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.startRefresh();
    }

    private void request() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/waimai/comment/items", json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (pageNum == 1) {
                    adapter.setDatas(bizResponse.data.items);
                } else {
                    adapter.appendDatas(bizResponse.data.items);
                }
                adapter.notifyDataSetChanged();
                llNoData.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
                Comment count = bizResponse.data.comment_info;
                if (count != null) {
                    String[] nums = {count.all_comment, count.g_comment, count.z_comment, count.b_comment};
                    for (int i = 0; i < nums.length; i++) {
                        tabLayout.getTabAt(i).setText(getString(R.string.tab_count_format, getString(TAB_NAMES[i]), nums[i]));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EvalueManagerActivity.this);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if ("eva_ok".equals(event.getmMsg())) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

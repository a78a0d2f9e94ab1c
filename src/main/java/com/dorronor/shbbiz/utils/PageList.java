package com.dorronor.shbbiz.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.CommonAdapter;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页列表（fragment_refresh_list 的 refresh、list_view、ll_no_data）：下拉刷新请求第 1 页，上拉加载下一页，
 * 返回的 items 以 itemLayout 逐行显示（bindItem），列表为空时显示 ll_no_data
 */
public abstract class PageList extends HttpRequestCallback {
    public final TwinklingRefreshLayout refreshLayout;
    public final ListView listView;
    public final CommonAdapter<Item> adapter;
    private final View llNoData;
    private final String api;
    /**
     * pageNum is the page that the last or in-flight request asked for. When it is 1, onSuccess
     * replaces the list instead of appending to it.
     */
    private int pageNum = 1;

    public PageList(View view, final int itemLayout, String api) {
        this.api = api;
        refreshLayout = view.findViewById(R.id.refresh);
        llNoData = view.findViewById(R.id.ll_no_data);
        listView = view.findViewById(R.id.list_view);
        adapter = new CommonAdapter<Item>(refreshLayout.getContext()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so bindItem must set every view it touches. Otherwise
                // convertView can still show an earlier item.
                if (convertView == null) {
                    convertView = inflater.inflate(itemLayout, parent, false);
                }
                bindItem(convertView, getItem(position));
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        SinaRefreshView sinaRefreshView = new SinaRefreshView(refreshLayout.getContext());
        sinaRefreshView.setArrowResource(R.mipmap.arrow);
        sinaRefreshView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(sinaRefreshView);
        refreshLayout.setBottomView(new LoadingView(refreshLayout.getContext()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // This is reset before request() so that the response is treated as page 1 and
                // replaces all rows.
                pageNum = 1;
                request();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is raised before the request goes out. onFailure lowers it again so the
                // next load-more asks for the same page.
                pageNum++;
                request();
            }
        });
        refreshLayout.setAutoLoadMore(true);
    }

    protected abstract void bindItem(View view, Item item);

    /** 请求参数中 page 之外的部分 */
    protected void putParams(JSONObject json) throws JSONException {
    }

    private void request() {
        JSONObject json = new JSONObject();
        try {
            putParams(json);
            // This is put after putParams, so a "page" key set by a subclass is always
            // overwritten.
            json.put("page", pageNum);
        } catch (JSONException e) {
            // The request is still sent, carrying whatever keys were added before the exception.
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(api, json.toString(), this);
    }

    @Override
    public void onSuccess(BizResponse bizResponse) {
        // Both are finished because the same callback serves pull-to-refresh and load-more.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        if (pageNum == 1) {
            adapter.setDatas(bizResponse.data.items);
        } else {
            adapter.appendDatas(bizResponse.data.items);
        }
        adapter.notifyDataSetChanged();
        // This follows the adapter's total row count. An empty later page keeps the earlier rows
        // and leaves the no-data view hidden.
        llNoData.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(int code, String msg) {
        if (pageNum > 1) {
            pageNum--; // 加载更多失败：下次仍请求这一页
        }
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void goLogin() {
        Utils.goLogin(refreshLayout.getContext());
    }
}

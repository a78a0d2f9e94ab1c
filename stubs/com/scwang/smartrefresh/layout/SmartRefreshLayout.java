// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves under this package.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts its XML content child. autoRefresh() posts a call to the OnRefreshListener (the original starts it
 * after its header animation), autoLoadMore() calls the OnLoadMoreListener; like the original, each is
 * ignored while disabled or still running
 * (until finishRefresh()/finishLoadMore()). Header/footer show at top/bottom while active.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean pendingRefresh;

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader h) {
        if (header != null) removeView(header.getView());
        header = h;
        if (h != null) {
            h.getView().setVisibility(refreshing ? VISIBLE : GONE);
            addView(h.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter f) {
        if (footer != null) removeView(footer.getView());
        footer = f;
        if (f != null) {
            f.getView().setVisibility(loading ? VISIBLE : GONE);
            addView(f.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        if (pendingRefresh && listener != null) {
            pendingRefresh = false;
            autoRefresh();
        }
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        if (refreshListener == null) {
            pendingRefresh = true;
            return false;
        }
        refreshing = true;
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.onStartRefresh();
        }
        post(() -> refreshListener.onRefresh(this));
        return true;
    }

    /** Triggers a load-more as if the user pulled up at the end of the content. */
    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading || loadMoreListener == null) return false;
        loading = true;
        if (footer != null) {
            footer.getView().setVisibility(VISIBLE);
            footer.onStartLoad();
        }
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.onFinish();
            header.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.onFinish();
            footer.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override public boolean isRefreshing() { return refreshing; }

    @Override public boolean isLoading() { return loading; }
}

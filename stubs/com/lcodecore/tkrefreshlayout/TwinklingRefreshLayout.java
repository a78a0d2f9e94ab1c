// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Hosts its XML child (the list). startRefresh() calls onRefresh; startLoadMore() (also used by
 * auto-load-more when an AbsListView child reaches its end) calls onLoadMore. The header/footer
 * views are shown at the top/bottom while refreshing/loading.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private IHeaderView header;
    private IBottomView bottom;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean pendingRefresh;
    private final Set<View> hooked = new HashSet<>();

    public TwinklingRefreshLayout(Context context) { this(context, null); }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHeaderView(IHeaderView headerView) {
        if (header != null) removeView(header.getView());
        header = headerView;
        if (header != null) {
            View v = header.getView();
            v.setVisibility(refreshing ? VISIBLE : GONE);
            addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottom != null) removeView(bottom.getView());
        bottom = bottomView;
        if (bottom != null) {
            View v = bottom.getView();
            v.setVisibility(loadingMore ? VISIBLE : GONE);
            addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
        if (pendingRefresh && listener != null) {
            pendingRefresh = false;
            startRefresh();
        }
    }

    public void setEnableLoadmore(boolean enable) { enableLoadmore = enable; }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
        if (auto) hookAutoLoadMore();
    }

    public void startRefresh() {
        if (listener == null) {
            pendingRefresh = true;
            return;
        }
        refreshing = true;
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.startAnim();
        }
        listener.onRefresh(this);
    }

    /** Triggers a load-more as if the user pulled up at the end of the list. */
    public void startLoadMore() {
        if (!enableLoadmore || listener == null || loadingMore) return;
        loadingMore = true;
        if (bottom != null) {
            bottom.getView().setVisibility(VISIBLE);
            bottom.startAnim();
        }
        listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        if (header != null) {
            header.reset();
            header.getView().setVisibility(GONE);
        }
        refreshing = false;
    }

    public void finishLoadmore() {
        if (bottom != null) {
            bottom.reset();
            bottom.getView().setVisibility(GONE);
        }
        loadingMore = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (autoLoadMore) hookAutoLoadMore();
    }

    private void hookAutoLoadMore() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView && hooked.add(child)) {
                ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) { }

                    @Override
                    public void onScroll(AbsListView view, int first, int visible, int total) {
                        if (autoLoadMore && !refreshing && total > 0 && visible > 0 && first + visible >= total
                                && view.canScrollVertically(-1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }
}

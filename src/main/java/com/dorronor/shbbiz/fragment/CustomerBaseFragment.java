package com.dorronor.shbbiz.fragment;

import com.dorronor.shbbiz.utils.PageList;

/**
 * ViewPager 分页的懒加载基类：isVisible 跟随 setUserVisibleHint，页面可见时调用 lazyLoad()。
 * 分页列表页在 onCreateView 里建 pageList，可见、已 onResume 且列表为空时刷新；其余页面自己覆盖 onResume 与 lazyLoad
 */
public abstract class CustomerBaseFragment extends BaseFragment {
    protected boolean isVisible;
    protected PageList pageList;
    private boolean isPrepared = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so that lazyLoad in onResume knows whether the page is showing.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only pages that built a pageList opt in to the automatic first load.
        if (pageList != null) {
            isPrepared = true;
            lazyLoad();
        }
    }

    protected void lazyLoad() {
        // isPrepared is set only after pageList is non-null. Checking it before pageList.adapter
        // keeps the access from running on pages without a list.
        if (isVisible && isPrepared && pageList.adapter.isEmpty()) {
            // Refreshes only an empty list, so switching back to a loaded tab does not reload it.
            pageList.refreshLayout.startRefresh();
        }
    }
}

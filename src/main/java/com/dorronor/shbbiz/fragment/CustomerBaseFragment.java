package com.dorronor.shbbiz.fragment;

/**
 * ViewPager 分页的懒加载基类：isVisible 跟随 setUserVisibleHint，页面可见时调用 lazyLoad()
 */
public abstract class CustomerBaseFragment extends BaseFragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}

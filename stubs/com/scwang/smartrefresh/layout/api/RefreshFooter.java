// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh.layout), which no registry serves under this package.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void onStartLoad();

    void onFinish();
}

// Stand-in for TwinklingRefreshLayout's IHeaderView (com.lcodecore.tkrefreshlayout), which no registry serves.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    void startAnim();

    void reset();
}

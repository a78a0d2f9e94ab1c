// Stand-in for TwinklingRefreshLayout's IBottomView (com.lcodecore.tkrefreshlayout), which no registry serves.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    void startAnim();

    void reset();
}

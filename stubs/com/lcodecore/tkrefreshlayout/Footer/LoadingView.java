// Stand-in for TwinklingRefreshLayout's Footer.LoadingView (com.lcodecore.tkrefreshlayout), which no registry serves.
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingView extends FrameLayout implements IBottomView {

    public LoadingView(Context context) { this(context, null); }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        int size = (int) (34 * context.getResources().getDisplayMetrics().density);
        addView(bar, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override public View getView() { return this; }

    @Override public void startAnim() { }

    @Override public void reset() { }
}

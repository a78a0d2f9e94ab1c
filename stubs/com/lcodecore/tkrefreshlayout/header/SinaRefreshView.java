// Stand-in for TwinklingRefreshLayout's SinaRefreshView (com.lcodecore.tkrefreshlayout), which no registry serves.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class SinaRefreshView extends LinearLayout implements IHeaderView {
    private final ImageView arrow;
    private final TextView text;

    public SinaRefreshView(Context context) { this(context, null); }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        arrow = new ImageView(context);
        text = new TextView(context);
        text.setText("下拉刷新");
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setArrowResource(int resId) {
        try {
            arrow.setImageResource(resId);
        } catch (RuntimeException ignored) {
            // missing drawable: keep the header usable without the arrow
        }
    }

    public void setTextColor(int color) { text.setTextColor(color); }

    @Override public View getView() { return this; }

    @Override public void startAnim() { text.setText("正在刷新..."); }

    @Override public void reset() { text.setText("下拉刷新"); }
}

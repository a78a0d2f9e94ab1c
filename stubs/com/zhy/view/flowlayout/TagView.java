// Stand-in for FlowLayout's TagView (com.zhy.view.flowlayout), which no registry serves.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/** Checkable FrameLayout wrapping one tag view (its child 0), which mirrors the checked state. */
public class TagView extends FrameLayout implements Checkable {
    private static final int[] CHECK_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public TagView(Context context) { super(context); }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(states, CHECK_STATE);
        return states;
    }

    @Override
    public void setChecked(boolean c) {
        if (checked != c) {
            checked = c;
            setSelected(c);
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() { return checked; }

    @Override
    public void toggle() { setChecked(!checked); }
}

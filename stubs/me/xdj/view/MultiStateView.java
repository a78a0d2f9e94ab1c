// Stand-in for MultiStateView (me.xdj.view, XuDaojie/MultiStateView), which no registry serves.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * STATE_CONTENT shows the XML children; any other state hides them and shows that state's view,
 * made by createStateView on first use and reported once to the OnInflateListener.
 */
public abstract class MultiStateView extends FrameLayout {
    public static final int STATE_CONTENT = 10001;
    public static final int STATE_LOADING = 10002;
    public static final int STATE_FAIL = 10004;

    public interface OnInflateListener {
        void onInflate(int viewState, View inflated);
    }

    private final SparseArray<View> stateViews = new SparseArray<>();
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private OnInflateListener onInflateListener;
    private int viewState = STATE_CONTENT;

    public MultiStateView(Context context) { this(context, null); }

    public MultiStateView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnInflateListener(OnInflateListener listener) {
        onInflateListener = listener;
        if (listener != null) {
            for (int i = 0; i < stateViews.size(); i++) listener.onInflate(stateViews.keyAt(i), stateViews.valueAt(i));
        }
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        View shown = null;
        if (state != STATE_CONTENT) {
            shown = stateViews.get(state);
            if (shown == null) {
                shown = createStateView(state);
                stateViews.put(state, shown);
                addView(shown, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (onInflateListener != null) onInflateListener.onInflate(state, shown);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (stateViews.indexOfValue(child) >= 0) {
                child.setVisibility(child == shown ? VISIBLE : GONE);
            } else if (state == STATE_CONTENT) {
                Integer vis = contentVisibility.remove(child);
                if (vis != null) child.setVisibility(vis);
            } else {
                if (!contentVisibility.containsKey(child)) contentVisibility.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
    }

    /** The view for a state other than content; SimpleMultiStateView builds them. */
    protected abstract View createStateView(int state);
}

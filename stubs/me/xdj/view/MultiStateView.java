// Stand-in for MultiStateView (me.xdj.view, XuDaojie/MultiStateView), which no registry serves.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * STATE_CONTENT shows the XML children; any other state hides them and shows that state's view,
 * created on first use (from setViewForState/setLayoutForState, a static default layout, or
 * createStateView) and reported once to the OnInflateListener.
 */
public class MultiStateView extends FrameLayout {
    public static final int STATE_CONTENT = 10001;
    public static final int STATE_LOADING = 10002;
    public static final int STATE_EMPTY = 10003;
    public static final int STATE_FAIL = 10004;

    private static final SparseArray<Integer> defaultLayouts = new SparseArray<>();

    public interface OnInflateListener {
        void onInflate(int viewState, View inflated);
    }

    private final SparseArray<View> stateViews = new SparseArray<>();
    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private OnInflateListener onInflateListener;
    private int viewState = STATE_CONTENT;

    public MultiStateView(Context context) { this(context, null); }

    public MultiStateView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** App-wide layout for a state (e.g. the fail layout with its retry R.id.button). */
    public static void setDefaultLayout(int state, int layoutRes) { defaultLayouts.put(state, layoutRes); }

    public void setLayoutForState(int state, int layoutRes) {
        removeStateView(state);
        layouts.put(state, layoutRes);
        if (viewState == state) setViewState(state);
    }

    public void setViewForState(int state, View view) {
        removeStateView(state);
        attachStateView(state, view);
        if (viewState == state) setViewState(state);
    }

    public void setOnInflateListener(OnInflateListener listener) {
        onInflateListener = listener;
        if (listener != null) {
            for (int i = 0; i < stateViews.size(); i++) listener.onInflate(stateViews.keyAt(i), stateViews.valueAt(i));
        }
    }

    public int getViewState() { return viewState; }

    /** The view for a state (null for content or a state not shown yet). */
    public View getView(int state) { return stateViews.get(state); }

    public void setViewState(int state) {
        viewState = state;
        View shown = null;
        if (state != STATE_CONTENT) {
            shown = stateViews.get(state);
            if (shown == null) {
                shown = makeStateView(state);
                if (shown != null) attachStateView(state, shown);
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

    private View makeStateView(int state) {
        Integer res = layouts.get(state);
        if (res == null) res = defaultLayouts.get(state);
        if (res != null && res != 0) return LayoutInflater.from(getContext()).inflate(res, this, false);
        return createStateView(state);
    }

    /** Fallback view for a state with no layout; SimpleMultiStateView builds default ones. */
    protected View createStateView(int state) { return null; }

    private void attachStateView(int state, View view) {
        stateViews.put(state, view);
        view.setVisibility(viewState == state ? VISIBLE : GONE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        addView(view, lp instanceof LayoutParams ? lp : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onInflateListener != null) onInflateListener.onInflate(state, view);
    }

    private void removeStateView(int state) {
        View old = stateViews.get(state);
        if (old != null) {
            stateViews.remove(state);
            removeView(old);
        }
    }
}

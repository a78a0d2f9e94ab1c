// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout), which no registry serves.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Adds one TagView (a FrameLayout wrapping adapter.getView(...)) per item; clicking a TagView calls
 * OnTagClickListener(tagView, position, this) and toggles its selection, reporting the selected
 * positions to OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) { this(context, null); }

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnSelectListener(OnSelectListener listener) { onSelectListener = listener; }

    public void setOnTagClickListener(OnTagClickListener listener) { onTagClickListener = listener; }

    public TagAdapter getAdapter() { return adapter; }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        Set<Integer> pre = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            Object item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            final TagView wrapper = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tlp = tag.getLayoutParams();
            if (tlp != null) {
                MarginLayoutParams wlp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (tlp instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) tlp;
                    wlp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
                wrapper.setLayoutParams(wlp);
                tag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            wrapper.addView(tag);
            addView(wrapper);
            if (pre.contains(i)) {
                selected.add(i);
                wrapper.setChecked(true);
            }
            wrapper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) { onTagClicked(wrapper, position); }
            });
        }
    }

    private void onTagClicked(TagView view, int position) {
        toggleSelect(view, position);
        if (onTagClickListener != null) onTagClickListener.onTagClick(view, position, this);
    }

    /**
     * There is no selection limit here; the library's max_select can cap selections or make them
     * single-choice.
     */
    private void toggleSelect(TagView view, int position) {
        if (view.isChecked()) selected.remove(position);
        else selected.add(position);
        view.setChecked(!view.isChecked());
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
    }
}

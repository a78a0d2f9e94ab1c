package com.dorronor.shbbiz.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动排序：由 ItemTouchHelper.startDrag 手动开始拖动，交换交给实现了 OnItemTouchListener 的 adapter
 */
public class ItemTouchCallBack extends ItemTouchHelper.Callback {

    public interface OnItemTouchListener {
        boolean onMove(int fromPosition, int toPosition);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only vertical drag is allowed. Swipe flags are 0, so onSwiped never fires.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // If the adapter does not implement OnItemTouchListener, every move is refused and the
        // item snaps back.
        return adapter instanceof OnItemTouchListener
                && ((OnItemTouchListener) adapter).onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag is off, so dragging starts only through ItemTouchHelper.startDrag.
        return false;
    }
}

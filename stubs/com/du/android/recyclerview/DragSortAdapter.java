package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for the unserved library's adapter base: RecyclerView.Adapter with the swap
 * swapPositions(from, to) and notifyDragMove(from), which shows the drag helper's move.
 */
public abstract class DragSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Where the drag helper moves the row in hand.
    int moveTarget;

    public abstract void swapPositions(int fromPosition, int toPosition);

    public void notifyDragMove(int position) {
        notifyItemMoved(position, moveTarget);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}

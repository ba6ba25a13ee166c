package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Stand-in for the unserved library's adapter base: RecyclerView.Adapter under the names its
 * subclasses write, with the swap a(from, to) and h(from), which shows the drag helper's move.
 */
public abstract class e extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Where the drag helper moves the row in hand.
    int moveTarget;

    public abstract int a();

    public abstract RecyclerView.ViewHolder a(ViewGroup parent, int viewType);

    public void a(RecyclerView.ViewHolder holder, int position) {
    }

    public abstract long b(int position);

    public abstract void a(int fromPosition, int toPosition);

    public void h(int position) {
        notifyItemMoved(position, moveTarget);
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return b(position);
    }
}

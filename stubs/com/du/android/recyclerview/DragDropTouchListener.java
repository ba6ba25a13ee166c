package com.du.android.recyclerview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the drag helper of a library that no registry serves. As a touch listener it keeps
 * the row last touched; startDrag() starts dragging that row with recyclerview-v7's ItemTouchHelper,
 * and each move is reported as onItemSwitch(recyclerView, from, to).
 */
public abstract class DragDropTouchListener extends ItemTouchHelper.Callback implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final ItemTouchHelper helper;
    private View touched;

    public DragDropTouchListener(RecyclerView recyclerView, Activity activity) {
        this.recyclerView = recyclerView;
        this.helper = new ItemTouchHelper(this);
        this.helper.attachToRecyclerView(recyclerView);
        // Rows rebound during a drag keep their holder, so the dragged row stays in hand.
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void startDrag() {
        if(touched != null && touched.getParent() == recyclerView) {
            helper.startDrag(recyclerView.getChildViewHolder(touched));
        }
    }

    /**
     * True when a drag starts, false when it ends.
     */
    public abstract void onDragStateChanged(boolean dragging);

    /**
     * The dragged row was dropped at position.
     */
    protected abstract void onItemDrop(RecyclerView recyclerView, int position);

    protected abstract void onItemSwitch(RecyclerView recyclerView, int fromPos, int toPos);

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        int to = target.getAdapterPosition();
        ((DragSortAdapter)recyclerView.getAdapter()).moveTarget = to;
        onItemSwitch(recyclerView, holder.getAdapterPosition(), to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        super.onSelectedChanged(holder, actionState);
        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            onDragStateChanged(true);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        onDragStateChanged(false);
        onItemDrop(recyclerView, holder.getAdapterPosition());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touched = recyclerView.findChildViewUnder(event.getX(), event.getY());
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}

package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;

import java.util.Collections;

/**
 * Stand-in for the unserved library's swipe to dismiss: recyclerview-v7's ItemTouchHelper swipes
 * the rows that DismissCallbacks allows, and each row swiped away is reported to it with its position.
 */
public class SwipeToDismissTouchListener extends ItemTouchHelper.Callback implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final DismissCallbacks callback;

    public SwipeToDismissTouchListener(RecyclerView recyclerView, DismissCallbacks callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return makeMovementFlags(0, callback.dismissDirection(holder.getAdapterPosition()) == SwipeDirection.BOTH ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        callback.onDismiss(recyclerView, Collections.singletonList(new PendingDismissData(holder.getAdapterPosition())));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}

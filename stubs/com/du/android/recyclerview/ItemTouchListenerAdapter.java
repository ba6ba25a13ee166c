package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the unserved library's row listener: a tap on a row goes to onItemClick, a long press
 * to onItemLongClick.
 */
public class ItemTouchListenerAdapter extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final OnItemClickListener listener;
    private final GestureDetector detector;

    public ItemTouchListenerAdapter(RecyclerView recyclerView, OnItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.detector = new GestureDetector(recyclerView.getContext(), this);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if(row != null) {
            listener.onItemClick(recyclerView, row, recyclerView.getChildAdapterPosition(row));
        }

        return row != null;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if(row != null) {
            listener.onItemLongClick(recyclerView, row, recyclerView.getChildAdapterPosition(row));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}

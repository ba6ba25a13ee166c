package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the unserved library's row listener: a tap on a row goes to d.a, a long press to d.b.
 */
public class c extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final d listener;
    private final GestureDetector detector;

    public c(RecyclerView recyclerView, d listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.detector = new GestureDetector(recyclerView.getContext(), this);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if(row != null) {
            listener.a(recyclerView, row, recyclerView.getChildAdapterPosition(row));
        }

        return row != null;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if(row != null) {
            listener.b(recyclerView, row, recyclerView.getChildAdapterPosition(row));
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

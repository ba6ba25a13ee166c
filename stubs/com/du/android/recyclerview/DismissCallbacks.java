package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in: SwipeToDismissTouchListener asks dismissDirection(position) which way a row may be
 * swiped, and reports the rows swiped away to onDismiss as a list of PendingDismissData.
 */
public interface DismissCallbacks {
    SwipeDirection dismissDirection(int position);

    void onDismiss(RecyclerView recyclerView, List positions);
}

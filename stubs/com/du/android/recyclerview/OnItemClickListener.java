package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in: what ItemTouchListenerAdapter reports, a tap or a long press on the row at position.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView parent, View view, int position);

    void onItemLongClick(RecyclerView parent, View view, int position);
}

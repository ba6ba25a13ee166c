package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in: what c reports, a tap (a) or a long press (b) on the row at position.
 */
public interface d {
    void a(RecyclerView parent, View view, int position);

    void b(RecyclerView parent, View view, int position);
}

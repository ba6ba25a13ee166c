package com.du.android.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in: f asks a(position) which way a row may be swiped, and reports the rows swiped away as a
 * list of i.
 */
public interface h {
    j a(int position);

    void a(RecyclerView recyclerView, List positions);
}

package com.du.android.recyclerview;

/**
 * Stand-in: the position of a row swiped away.
 */
public class i {
    public final int a;

    public i(int position) {
        this.a = position;
    }
}

package com.du.android.recyclerview;

/**
 * Stand-in: the position of a row swiped away.
 */
public class PendingDismissData {
    public final int position;

    public PendingDismissData(int position) {
        this.position = position;
    }
}

package com.du.android.recyclerview;

/**
 * Stand-in: the ways a row may be swiped.
 */
public enum SwipeDirection {
    BOTH
}

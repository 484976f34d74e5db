/*
 * Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget 2.x), which no registry serves: the
 * listener the app sets.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}

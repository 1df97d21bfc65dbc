/*
 * Callback that receives the WheelView and the index of the item clicked in it.
 */
package com.telnevo.candybean.CustomWheelWidget;

/**
 * Wheel clicked listener interface.
 */
public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}

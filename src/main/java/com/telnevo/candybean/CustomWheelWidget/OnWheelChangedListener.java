/*
 * Callback for a WheelView selection change; AreaSelectDialog treats newValue as the new item
 * index.
 */
package com.telnevo.candybean.CustomWheelWidget;

/**
 * Wheel changed listener interface.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}

/*
 * Callbacks for a home key press and a home key long press.
 */
package com.renvolin.interfaces;

public interface OnHomePressedListener {

    void onHomePressed();
    void onHomeLongPressed();
}

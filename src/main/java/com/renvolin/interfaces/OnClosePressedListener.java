/*
 * A single callback, invoked when a close action is pressed.
 */
package com.renvolin.interfaces;

public interface OnClosePressedListener {

    void onClosePressed();
}

package com.renvolin.fragment;

/**
 * A row of the video options dialog: its text and icon.
 */
public class DialogItem {

    public final String text;
    public final int icon;

    public DialogItem(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }
}

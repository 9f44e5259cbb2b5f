package com.renvolin.utils.showMoreAndLessTextView;

/**
 * Whether ShowMoreTextView shows its text collapsed (with the more text) or expanded (with the
 * less text).
 */
public class SaveMoreLessDataState {

    public static boolean isCollapse = true;
}

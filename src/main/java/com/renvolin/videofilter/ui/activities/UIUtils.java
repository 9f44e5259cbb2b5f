package com.renvolin.videofilter.ui.activities;

import android.content.Context;

/**
 * App strings for code that holds no Context; init is called once with the application.
 */
public class UIUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }
}

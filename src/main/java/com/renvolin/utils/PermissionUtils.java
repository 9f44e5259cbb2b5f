/*
 * Thin wrappers over the AndroidX compat permission calls: one checks a whole set, and the other
 * starts the system request, whose answer comes back to the activity's permission result callback
 * with the same request code.
 */
package com.renvolin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests a group of runtime permissions.
 */
public class PermissionUtils {

    /**
     * True only if every permission is granted; the loop stops at the first one that is not, and
     * an empty array gives true.
     */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

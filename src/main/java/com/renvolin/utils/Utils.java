/*
 * Static UI helpers: modal loading dialogs, toasts, Glide options, dp/px conversion, screen size
 * and cache deletion. Two static Dialog fields hold the open loading dialogs: mDialog is shared by
 * the centered and home-screen variants, and mDialogbottom holds the bottom strip. Each show
 * method returns early while its field's dialog is showing, and the matching hide method dismisses
 * it and clears the field, so calls are meant to come in show/hide pairs.
 */
package com.renvolin.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renvolin.R;

import java.io.File;

public class Utils {


    /**
     * mDialog is reused by two show methods, so while either dialog is up the other show call does
     * nothing, and either hide method dismisses whichever one is showing.
     */
    private static Dialog mDialog,mDialogbottom;
    public static String objectId = "";

    public static void showProgressDialog(Context context) {
        showCustomProgressDialog(context, "Loading",false);
    }
    public static void showProgressDialogHomeScreen(Context context) {
        showCustomProgressDialogForHomeScreen(context, "Loading",false);
    }

    public static void showProgressDialogBottom(Context context) {
        showCustomProgressDialogBottom(context, "Loading",false);
    }

    private static void showCustomProgressDialogBottom(Context context, String title, boolean cancelable) {
        // A second show while one is visible is ignored, not queued.
        if (mDialogbottom != null && mDialogbottom.isShowing())
            return;
        try {

            if (TextUtils.isEmpty(title)) {
                title = "Loading";
            }

            mDialogbottom = new Dialog(context);
            mDialogbottom.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogbottom.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Full width and 25 pixels tall, anchored to the bottom edge; with Gravity.BOTTOM the
            // y offset counts upward, so wlp.y = 120 lifts the window 120 pixels above that edge.
            mDialogbottom.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 25);
            mDialogbottom.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wlp = mDialogbottom.getWindow().getAttributes();
            wlp.y = 120;
            mDialogbottom.getWindow().setAttributes(wlp);
            mDialogbottom.setCancelable(cancelable);
            mDialogbottom.setContentView(R.layout.layout_loadinginbottom);
            TextView txtTitle = mDialogbottom.findViewById(R.id.tvProgress_bottom);
            txtTitle.setText(title);
            mDialogbottom.show();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void showCustomProgressDialog(Context context, String title, boolean cancelable) {

        if (mDialog != null && mDialog.isShowing())
            return;
        try {

            if (TextUtils.isEmpty(title)) {
                title = "Loading";
            }

            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.setCancelable(cancelable);
            // Same as the home-screen variant below except for the layout; both layouts must
            // contain a TextView with id tvProgress.
            mDialog.setContentView(R.layout.layout_progress);
            TextView txtTitle = mDialog.findViewById(R.id.tvProgress);
            txtTitle.setText(title);
            mDialog.show();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    public static void showCustomProgressDialogForHomeScreen(Context context, String title, boolean cancelable) {

        if (mDialog != null && mDialog.isShowing())
            return;
        try {

            if (TextUtils.isEmpty(title)) {
                title = "Loading";
            }

            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.setCancelable(cancelable);
            mDialog.setContentView(R.layout.layout_progress_home_screen);
            TextView txtTitle = mDialog.findViewById(R.id.tvProgress);
            txtTitle.setText(title);
            mDialog.show();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void hideProgressDiloagBottom() {
        try {
            if (mDialogbottom != null && mDialogbottom.isShowing()) {
                mDialogbottom.dismiss();
            }
            // Cleared even when the dialog is not showing, so the next show builds a fresh Dialog
            // for its new Context.
            mDialogbottom = null;
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideProgressDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on mDialog just like hideProgressDialog, so either method closes either centered
     * dialog.
     */
    public static void hideProgressDialogHomeScreen() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String message) {

        // An empty message is replaced with fixed text; a null message throws NullPointerException
        // here.
        String showMessage = message.isEmpty() ? "Your Message Empty" : message;
        Toast.makeText(context, showMessage, Toast.LENGTH_LONG).show();


    }

    public static RequestOptions getRequestOptions() {

        // DiskCacheStrategy.ALL makes Glide cache on disk both the original data and the decoded,
        // transformed resources.
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static float getPixelsFromDPs(Activity activity, int dps) {
        Resources r = activity.getResources();
        // applyDimension multiplies by the display density factor; 8 dp on a screen with density
        // 2.0 gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the dp-to-px scale: at 480 dpi the factor is 3, so 30 px becomes 10
        // dp, and convertDpToPixel turns 10 dp back into 30 px.
        return px / (metrics.densityDpi / 160f);
    }
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    public static int getScreenWidth() {
        // Uses the system Resources, so no Context is needed; the value is in pixels from its
        // display metrics.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void deleteCache(Context context) {
        Log.e("Utils", "deleteCache");
        try {
            // Deletes the app's internal cache directory itself along with its contents; any
            // exception is logged and ignored, and deleteDir's boolean result is discarded.
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JordanError", "Error" + e.getMessage());
        }
    }
    public static boolean deleteDir(File dir) {
        Log.e("Utils", "deleteDir");
        // Depth-first: children are deleted before their directory because File.delete() fails on
        // a non-empty directory, and the first failing child stops the walk and returns false,
        // leaving later siblings in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    Log.e("Utils", "Clear not success");
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            Log.e("Utils", "Clear success");
            return dir.delete();
        } else {
            return false;
        }
    }

}

/*
 * Builds the help center through the full Robolectric lifecycle and checks that its back arrow
 * finishes it.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import com.renvolin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Help_centerActivityTest {

    @Test
    public void backArrowFinishesTheHelpCenter() {
        ActivityController<Help_centerActivity> controller = Robolectric.buildActivity(Help_centerActivity.class).setup();
        Help_centerActivity activity = controller.get();
        // This first check proves that the finishing seen below comes from the click and not from
        // the start-up.
        assertFalse(activity.isFinishing());

        ImageButton back = activity.findViewById(R.id.backarrow_hcenter);
        back.performClick();

        assertTrue(activity.isFinishing());
    }
}

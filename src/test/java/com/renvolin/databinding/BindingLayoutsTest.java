/*
 * Checks each generated view binding class by reflection. It lists the Java sources in the
 * databinding source folder, loads the class for each one, skips any that is not a ViewBinding or
 * whose name ends in Impl, and calls its static inflate with an activity's inflater. Failures are
 * collected rather than thrown, so one run reports all of them.
 */
package com.renvolin.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every binding class inflates its layout and bind() finds every view it requires. */
    @Test
    public void everyLayoutBindsThroughItsBindingClass() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // The folder path is relative, so it resolves against the test's working directory.
        for (File file : new File("src/main/java/com/renvolin/databinding").listFiles()) {
            String name = file.getName().replace(".java", "");
            Class<?> type = Class.forName("com.renvolin.databinding." + name);
            if (!ViewBinding.class.isAssignableFrom(type) || name.endsWith("Impl")) {
                continue;
            }
            try {
                // inflate is static, so the receiver passed to invoke is null.
                Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (((ViewBinding) binding).getRoot() != null) {
                    bound++;
                }
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever inflate threw, and its cause names the
                // actual failure.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // Requiring at least 134 bound classes keeps the test from passing when the scan finds few
        // or no classes.
        assertTrue(bound >= 134);
    }
}

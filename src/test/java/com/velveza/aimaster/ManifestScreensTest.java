/*
 * Checks under Robolectric that each activity the package manager reports for the app's own
 * package can be loaded as a class. It collects the names that cannot be loaded and expects none.
 */
package com.velveza.aimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every screen the manifest registers is one the build holds, so the system can start each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ManifestScreensTest {
    @Test
    public void everyRegisteredActivityIsBuilt() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES makes the returned PackageInfo carry the declared activities; without
        // that flag its activities array is left null.
        ActivityInfo[] activities = c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> missing = new ArrayList<>();
        for (ActivityInfo a : activities) {
            try {
                // Passing false for initialize loads the class without running its static
                // initializers, so only the class's presence is tested.
                Class.forName(a.name, false, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                missing.add(a.name);
            }
        }
        // This keeps the test from passing with nothing to check: an empty or short list would
        // also leave missing empty.
        assertTrue(activities.length > 100);
        // Comparing against an empty list, rather than asserting isEmpty, makes a failure print
        // the names that could not be loaded.
        assertEquals(List.of(), missing);
    }
}

package com.velveza.aimaster.settings.help;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.appcompat.widget.Toolbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource pipeline: an app activity inflates its real layout, and the numeric ids the code writes still name their resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourceTest {
    @Test
    public void privacyScreenToolbarShowsPinnedTitle() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(2131298179);
        assertEquals("toolbar", activity.getResources().getResourceEntryName(2131298179));
        assertEquals("title_privacy", activity.getResources().getResourceEntryName(2131888098));
        assertEquals(activity.getString(2131888098), toolbar.getTitle().toString());
    }
}

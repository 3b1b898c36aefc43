/*
 * Checks the manifest wiring: Global is the application class, the launcher intent resolves to
 * MainActivity, and that screen installs its toolbar as the action bar with the app name in its
 * custom title view.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void appStartsOnMainActivityWithItsToolbar() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(Global.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull(main.getSupportActionBar());
        TextView title = main.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        // The text that R.string.app_name resolves to in the default locale, which MainActivity
        // sets on the title.
        assertEquals("Cut Paste Photo", title.getText().toString());
    }
}

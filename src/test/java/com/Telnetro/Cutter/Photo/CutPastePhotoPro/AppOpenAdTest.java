/*
 * Follows an app-open ad through the AppOpenManager and Ads log tags. The ad loaded at launch is
 * not shown on the first start. It is shown when the app comes back from the background, and a
 * fresh ad is then loaded. Each SDK load and show is logged under Ads, so that tag records the
 * ad's life.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void adLoadedAtStartIsShownOnReturnThenReplaced() {
        // The device's part: it creates the manifest's provider, which starts the process lifecycle.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the posted load callback, so "App-open ad loaded" is logged before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Can not show ad.", "onStart"), messages("AppOpenManager"));
        assertEquals(List.of("App-open ad loaded"), messages("Ads"));

        main.pause().stop();
        // ProcessLifecycleOwner reports the app as stopped only about 700 ms after its last
        // activity stops, so one second lets that stop event arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The return adds "Will show ad." and a second "onStart"; under Ads it adds the show and
        // then a new load.
        assertEquals(List.of("Can not show ad.", "onStart", "Will show ad.", "onStart"),
                messages("AppOpenManager"));
        assertEquals(List.of("App-open ad loaded", "App-open ad shown on MainActivity", "App-open ad loaded"),
                messages("Ads"));
    }
}

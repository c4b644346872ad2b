/*
 * Robolectric tests of the first screen. Each test runs after Device.install() and starts
 * StartMainPage through Device.launch. The first follows a title click to the main menu; the
 * second reads the log for the app-open ad request.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Device.install();
    }

    @Test
    public void theLauncherShowsItsTitlesInTheChurchFontAndTheFirstOpensTheMainMenu() {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launcher intent is passed in, so the screen gets the intent a home-screen
        // tap would give it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartMainPage start = Device.launch(StartMainPage.class, launcher);
        TextView title = start.findViewById(R.id.iv1);
        assertEquals(Typeface.createFromAsset(app.getAssets(), "fonts/pravosla.ttf"), title.getTypeface());

        title.performClick();
        // Device.next takes the activity the click started, which must be a MainMenu whose date
        // field is filled.
        MainMenu menu = Device.next(start, MainMenu.class);
        assertTrue(((TextView) menu.findViewById(R.id.datum_start)).getText().length() > 0);
    }

    @Test
    public void theAppComingToTheForegroundAsksForAnAppOpenAd() {
        // The host installs the provider that the lifecycle library's own manifest declares.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Device.launch(StartMainPage.class, new Intent());
        // AppOpenAd.load answers with a 'No fill.' error posted to the main looper, so the looper
        // is idled to deliver it before the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        boolean asked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            asked |= item.msg.equals("App open ad: No fill.");
        }
        assertTrue(asked);
    }
}

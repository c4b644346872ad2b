/*
 * Tests the settings screen. Each radio stores a (latcir, font) pair in pesme and broadcasts a
 * widget update, and the church font reaches another screen. A chosen chant is copied for use as
 * the ringtone only after both the storage permission and the write-settings app op allow it.
 * Permissions and app ops are set through Robolectric shadows, and the copied file is checked on
 * Robolectric's external storage.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private Application app;

    @Before
    public void setUp() {
        Device.install();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachChoiceIsStoredAndRefreshesThePlacedWidgets() throws Exception {
        int[] radios = {R.id.radioButtonLatinica, R.id.radioButtonCrkveni, R.id.radioButtonCirilica, R.id.radioButtonSistemski};
        // Each click changes one column, and the other keeps the previous click's value. From the
        // start of (1, 1), Latinica gives (2, 1), Crkveni (2, 2), Cirilica (1, 2) and Sistemski
        // (1, 1).
        String[][] stored = {{"2", "1"}, {"2", "2"}, {"1", "2"}, {"1", "1"}};
        setting screen = Device.launch(setting.class, new Intent());
        for (int i = 0; i < radios.length; i++) {
            screen.findViewById(radios[i]).performClick();
            // Each check opens a fresh connection, so it reads what the screen has committed.
            Cursor pesme = Device.db().QueryData("select latcir, font from pesme where id='1'");
            pesme.moveToFirst();
            assertEquals(stored[i][0], pesme.getString(0));
            assertEquals(stored[i][1], pesme.getString(1));
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // The latest broadcast must be the update aimed at the widget provider.
            Intent update = sent.get(sent.size() - 1);
            assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
            assertEquals(ExampleAppWidgetProvider.class.getName(), update.getComponent().getClassName());
        }
    }

    @Test
    public void theChurchFontReachesTheOtherScreens() {
        setting screen = Device.launch(setting.class, new Intent());
        screen.findViewById(R.id.radioButtonCrkveni).performClick();
        Device.launch(MainMenu.class, new Intent());
        Alarmi alarmi = Device.launch(Alarmi.class, new Intent());
        // The church font is the pravosla.ttf asset, here expected on an Alarmi button after the
        // choice and a main menu start.
        assertEquals(Typeface.createFromAsset(app.getAssets(), "fonts/pravosla.ttf"),
                ((Button) alarmi.findViewById(R.id.buttonJutro)).getTypeface());
    }

    /** Whether the user let the app change system settings, as the system keeps it. */
    private void writeSettings(int mode) {
        // The app op for writing system settings is set for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void aPickedChantIsCopiedForTheRingtoneOnceStorageAndSettingsMayBeWritten() throws Exception {
        setting screen = Device.launch(setting.class, new Intent());
        ListView list = screen.findViewById(R.id.list);
        // The copy goes to the appkeeda folder on external storage, named after the chant.
        File copy = new File(Environment.getExternalStorageDirectory() + "/appkeeda", "exolomogisthetou.mp3");
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Position 15 first asks for storage permission; when it is denied, nothing is copied.
        list.performItemClick(null, 15, 15);
        assertEquals(storage[0], shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(copy.exists());

        shadowOf(screen).getNextStartedActivity(); // the permission dialog
        shadowOf(app).grantPermissions(storage);
        // With storage allowed but MODE_ERRORED for write settings, the screen opens the system's
        // write-settings page instead of copying.
        writeSettings(AppOpsManager.MODE_ERRORED);
        list.performItemClick(null, 15, 15);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(copy.exists());

        writeSettings(AppOpsManager.MODE_ALLOWED);
        list.performItemClick(null, 15, 15);
        // Once both are allowed, the copy is byte for byte the raw chant resource.
        assertArrayEquals(app.getResources().openRawResource(R.raw.exolomogisthetou).readAllBytes(), Files.readAllBytes(copy.toPath()));
        // Android 10 and later keep an app from naming the file (_data) of a new media entry, so the
        // media store refuses the last step and the screen says so.
        assertEquals("Ringtone feature is not working", ShadowToast.getTextOfLatestToast());
    }
}

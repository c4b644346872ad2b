/*
 * Robolectric tests for the alarm settings screens and for the receivers and popups those alarms
 * lead to. Each test starts from Device.install(). Screens are opened through Device.launch,
 * alarms are read per receiver class with Device.alarms, and the settings are read back from pesme
 * row 1. The set-then-stop tests depend on order: a first launch offers to set the alarm, a
 * relaunch after setting offers to stop it, and clicking again removes the alarm.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    @Before
    public void setUp() {
        // Runs before every test, so no test sees alarms or settings left by another.
        Device.install();
    }

    private static String label(Activity screen, int id) {
        // The ids passed in here are always buttons, and only their text is compared.
        return ((Button) screen.findViewById(id)).getText().toString();
    }

    private static void assertAt(ShadowAlarmManager.ScheduledAlarm alarm, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        // The trigger time is read in the default time zone, the same one a screen would use to
        // turn the picked hour into milliseconds.
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // The alarm must lie in the future; the one-second margin allows for time spent while the
        // test runs.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() - 1000);
        // Each alarm must repeat once a day rather than fire only once.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    @Test
    public void eachPrayerScreenSetsItsDailyAlarmAtThePickedTimeAndStopsIt() throws Exception {
        // These arrays run in parallel by index: 0 for morning, 1 for noon, 2 for evening.
        Class<?>[] screens = {podesavanjeAlarmaJutro.class, podesavanjeAlarmaPodne.class, podesavanjeAlarmaVece.class};
        Class<?>[] receivers = {ReceiverJutro.class, ReceiverPodne.class, ReceiverVece.class};
        int[] buttons = {R.id.buttonJutro, R.id.buttonPodne, R.id.buttonVece};
        int[] pickers = {R.id.timePickerJutro, R.id.timePickerPodne, R.id.timePickerVece};
        int[] spinners = {R.id.spinnermolitvaJutro, R.id.spinnermolitvaPodne, R.id.spinnermolitvaVece};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Device.launch(screens[i].asSubclass(Activity.class), new Intent());
            assertEquals("Постави Аларм", label(screen, buttons[i]));
            TimePicker picker = screen.findViewById(pickers[i]);
            // Gives hours 7, 12 and 17 for the three screens, so each alarm is checked at its own
            // time.
            picker.setHour(7 + 5 * i);
            picker.setMinute(30);
            ((Spinner) screen.findViewById(spinners[i])).setSelection(2);
            // Runs queued main-thread work, such as the spinner's selection callback, before the
            // button is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(buttons[i]).performClick();

            List<ShadowAlarmManager.ScheduledAlarm> alarms = Device.alarms(receivers[i]);
            // Exactly one alarm for this receiver class: setting it must not add a second one.
            assertEquals(1, alarms.size());
            assertAt(alarms.get(0), 7 + 5 * i, 30);
            Cursor pesme = Device.db().QueryData("select * from pesme where id='1'");
            pesme.moveToFirst();
            // Columns 2, 3 and 4 of the settings row hold the prayer chosen for morning, noon and
            // evening; "2" matches the spinner position selected above.
            assertEquals("2", pesme.getString(2 + i));
            assertEquals(MainMenu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

            // A fresh launch reads the stored state, so its button must now offer to stop the
            // alarm.
            screen = Device.launch(screens[i].asSubclass(Activity.class), new Intent());
            assertEquals("Заустави Аларм", label(screen, buttons[i]));
            screen.findViewById(buttons[i]).performClick();
            assertEquals(0, Device.alarms(receivers[i]).size());
            // After stopping, the button shows the Latin-script set label.
            assertEquals("Postavi Alarm", label(screen, buttons[i]));
        }
    }

    @Test
    public void alarmiOpensTheCalendarPopupTimeWhichSetsAndStopsItsAlarm() throws Exception {
        Alarmi alarmi = Device.launch(Alarmi.class, new Intent());
        assertEquals("Аларм календара", label(alarmi, R.id.buttonKalendar));
        alarmi.findViewById(R.id.buttonKalendar).performClick();
        // The calendar alarm screen is the next activity started by Alarmi's button.
        podesavanjeAlarmaKalendar screen = Device.next(alarmi, podesavanjeAlarmaKalendar.class);
        assertEquals("Постави Аларм", label(screen, R.id.buttonKalendar1));
        TimePicker picker = screen.findViewById(R.id.timePickerKalendar);
        picker.setHour(5);
        picker.setMinute(45);
        screen.findViewById(R.id.buttonKalendar1).performClick();
        // reciver is the receiver the calendar alarm targets; there must be one alarm, at 05:45.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = Device.alarms(reciver.class);
        assertEquals(1, alarms.size());
        assertAt(alarms.get(0), 5, 45);

        screen = Device.launch(podesavanjeAlarmaKalendar.class, new Intent());
        assertEquals("Заустави Аларм", label(screen, R.id.buttonKalendar1));
        screen.findViewById(R.id.buttonKalendar1).performClick();
        assertEquals(0, Device.alarms(reciver.class).size());
    }

    @Test
    public void eachPrayerAlarmOpensItsPopupWhichItsButtonCloses() {
        Application app = RuntimeEnvironment.getApplication();
        BroadcastReceiver[] receivers = {new ReceiverJutro(), new ReceiverPodne(), new ReceiverVece()};
        Class<?>[] popups = {ShowAlarmJutro.class, ShowAlarmPodene.class, ShowAlarmVece.class};
        int[] closes = {R.id.closeButtonJutro, R.id.closeButtonPodne, R.id.closeButtonVece};
        for (int i = 0; i < receivers.length; i++) {
            // Each receiver is called directly with an empty intent; the popup it opens is the
            // next activity started on the application.
            receivers[i].onReceive(app, new Intent());
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(popups[i].getName(), started.getComponent().getClassName());
            // The popup is launched with the intent its receiver built, so any extras in it reach
            // the popup.
            Activity popup = Device.launch(popups[i].asSubclass(Activity.class), started);
            popup.findViewById(closes[i]).performClick();
            assertTrue(popup.isFinishing());
        }
        // The morning popup asked for an interstitial ad, which never fills.
        boolean noFill = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            // With |=, a single matching log entry is enough for the assertion to pass.
            noFill |= item.msg.equals("No fill.");
        }
        assertTrue(noFill);
    }

    @Test
    public void theCalendarAlarmShowsTodayOverTheLockScreenAndLeadsToTheMorningPopup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new reciver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(popupKalendar.class.getName(), started.getComponent().getClassName());
        popupKalendar popup = Device.launch(popupKalendar.class, started);

        // The popup's date field must match today's date as Device.dateText formats it.
        assertEquals(Device.dateText(), popup.datum.getText().toString());
        assertTrue(popup.vrstaPosta.getText().length() > 0);
        // The window flag lets the popup appear over the lock screen.
        assertTrue((popup.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);

        popup.close.performClick();
        assertTrue(popup.isFinishing());
        assertEquals(ShowAlarmJutro.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());

        // Relaunched with the same intent so that the back key, like the close button, is checked
        // to lead on to the morning popup.
        popup = Device.launch(popupKalendar.class, started);
        popup.onBackPressed();
        assertEquals(ShowAlarmJutro.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
    }
}

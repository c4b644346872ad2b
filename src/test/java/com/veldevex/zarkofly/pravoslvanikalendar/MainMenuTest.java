/*
 * Launches the main menu and checks its header for today, its Latin-script texts, the screens its
 * buttons and options menu open, and the alarms it sets at start. The header depends on the real
 * date, so expected values come from LocalDate.now and from the kalendar row that Device.today
 * reads. replacedToday lets the saint check pass on days when a movable feast shows instead.
 * Database writes through Device.exec come before each launch, because the screen is checked for
 * what it shows once set up.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() {
        Device.install();
    }

    private static String text(android.app.Activity screen, int id) {
        // The view must be a TextView; the cast fails otherwise.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A movable feast that replaces the saint can fall on whatever day the test runs. */
    private static boolean replacedToday(MainMenu menu) {
        LocalDate today = LocalDate.now();
        // Each pair is a month and day field that MainMenu fills for the movable feasts, compared
        // below with today's month and day.
        int[][] feasts = {{menu.mUskrs, menu.dUskrs}, {menu.mCveti, menu.dCveti}, {menu.mCetvrtak, menu.dCetvrtak},
                {menu.mPetak, menu.dPetak}, {menu.mSubota, menu.dSubota}, {menu.mPonedeljak, menu.dPonedeljak},
                {menu.mUtorak, menu.dUtorak}, {menu.mSpasovdan, menu.dSpasovdan}, {menu.mTrojica, menu.dTrojica},
                {menu.mTrojicaPon, menu.dTrojicaPon}, {menu.mTrojicaUto, menu.dTrojicaUto}};
        for (int[] feast : feasts) {
            if (feast[0] == today.getMonthValue() && feast[1] == today.getDayOfMonth()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void todayShowsTheCivilAndOldDateTheWeekdayAndTheSaint() throws Exception {
        MainMenu menu = Device.launch(MainMenu.class, new Intent());

        assertEquals(Device.dateText(), text(menu, R.id.datum_start));
        assertEquals(Device.weekday(), text(menu, R.id.dan_u_nedelji_start));
        // The saint line starts with the Cyrillic name in column 5 unless a movable feast takes
        // today.
        assertTrue(replacedToday(menu) || text(menu, R.id.svetac_start).startsWith(Device.today().getString(5)));
        assertEquals("Календар", text(menu, R.id.buttonKlaendar));
        // The fast text varies with the date, so only its presence is checked here.
        assertTrue(text(menu, R.id.post_start).length() > 0);
    }

    @Test
    public void latinScriptShowsLatinTextsAndTheWhiteWeek() throws Exception {
        // latcir '2' selects the Latin script and must be stored before the launch below.
        Device.exec("update pesme set latcir = '2' where id = '1'");
        MainMenu menu = Device.launch(MainMenu.class, new Intent());
        String[] weekdays = {"Nedelja", "Ponedeljak", "Utorak", "Sreda", "Četvrtak", "Petak", "Subota"};
        // getValue() % 7 maps Sunday (7) to index 0 and Monday (1) to index 1, matching the order
        // of the array.
        assertEquals(weekdays[LocalDate.now().getDayOfWeek().getValue() % 7], text(menu, R.id.dan_u_nedelji_start));
        assertTrue(replacedToday(menu) || text(menu, R.id.svetac_start).startsWith(Device.today().getString(6)));
        assertEquals("Kalendar", text(menu, R.id.buttonKlaendar));

        // 18 February 2026 is the Wednesday of the white week before Lent (Easter on 12 April).
        menu.yy = 2026;
        menu.izracunavanjeUskrsa(2026);
        menu.post(18, 2, Device.day(2026, 2, 18));
        assertEquals("B.Mrs", text(menu, R.id.post_start));
    }

    @Test
    public void theButtonsAndTheMenuOpenTheirScreens() {
        MainMenu menu = Device.launch(MainMenu.class, new Intent());
        shadowOf(menu).getNextStartedActivity(); // the overlay permission screen asked for at start
        // Buttons and screens are paired by index; each click's intent is popped in turn, so the
        // order matters.
        int[] buttons = {R.id.buttonKlaendar, R.id.buttonAlarmi, R.id.buttonManastiri, R.id.player, R.id.molitve};
        Class<?>[] screens = {MainActivity.class, Alarmi.class, Manastiri.class, MusicPlayer.class, Molitve.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        shadowOf(menu).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));

        shadowOf(menu).clickMenuItem(R.id.setting);
        assertEquals(setting.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        shadowOf(menu).clickMenuItem(R.id.about);
        // The about screen is launched, not just matched, so its text and font can be read.
        info about = Device.next(menu, info.class);
        TextView textView6 = about.findViewById(R.id.textView6);
        assertTrue(textView6.getText().length() > 0);
        assertEquals(Typeface.createFromAsset(about.getAssets(), "fonts/pravosla.ttf"), textView6.getTypeface());
    }

    @Test
    public void theStartSetsTheCalendarPopupAtSixWhenSwitchedOnAndTheWidgetRefreshAtMidnight() throws Exception {
        // kalendar 0 switches the daily popup off, so only the widget alarm is expected.
        Device.exec("update setting set kalendar = 0 where id = '1'");
        Device.launch(MainMenu.class, new Intent());
        assertEquals(0, Device.alarms(reciver.class).size());
        List<ShadowAlarmManager.ScheduledAlarm> widget = Device.alarms(reciverWidget.class);
        assertEquals(1, widget.size());
        // The widget alarm fires at hour 0, midnight.
        assertDaily(widget.get(0), 0);
        Cursor pesme = Device.db().QueryData("select * from pesme where id='1'");
        pesme.moveToFirst();
        // After the start, column 1 of pesme reads '1'.
        assertEquals("1", pesme.getString(1));

        Device.exec("update setting set kalendar = 1 where id = '1'");
        // A second start keeps a single widget alarm, so the widget alarm is replaced rather than
        // added.
        Device.launch(MainMenu.class, new Intent());
        List<ShadowAlarmManager.ScheduledAlarm> popup = Device.alarms(reciver.class);
        assertEquals(1, popup.size());
        assertDaily(popup.get(0), 6);
        assertEquals(1, Device.alarms(reciverWidget.class).size());
    }

    /**
     * Checks that an alarm is set for the given hour on the minute, repeats every day and uses the
     * wall clock with wake-up.
     */
    private static void assertDaily(ShadowAlarmManager.ScheduledAlarm alarm, int hour) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
    }
}

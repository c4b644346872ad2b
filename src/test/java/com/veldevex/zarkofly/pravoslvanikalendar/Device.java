package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's side of the tests: the app's data folder with no database in it yet (a fresh
 * install), and the bundled database as the app opens it.
 */
final class Device {
    static final String DATA = "/data/data/com.veldevex.zarkofly.pravoslvanikalendar/";

    static final String[] WEEKDAYS = {"Недеља", "Понедељак", "Уторак", "Среда", "Четвртак", "Петак", "Субота"};

    private Device() {
    }

    /** Today as the date screens write it: the civil date, then the old-calendar one, 13 days back. */
    static String dateText() {
        LocalDate today = LocalDate.now();
        LocalDate old = today.minusDays(13);
        return String.format("%02d.%02d(%02d.%02d)", today.getDayOfMonth(), today.getMonthValue(),
                old.getDayOfMonth(), old.getMonthValue());
    }

    /** Today's weekday in Cyrillic, as the screens name it. */
    static String weekday() {
        return WEEKDAYS[LocalDate.now().getDayOfWeek().getValue() % 7];
    }

    static void install() {
        new File(DATA).mkdirs();
        new File(DATA + "kalendar11.sqlite").delete();
    }

    static DatabaseHelper db() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.checkAndCopyDatabase();
        helper.openDatabase();
        return helper;
    }

    static void exec(String sql) throws Exception {
        DatabaseHelper helper = db();
        helper.ExeSQLData(sql);
        helper.close();
    }

    /** The kalendar row of a civil date, as the app reads it (a leap year's March has its own rows). */
    static Cursor day(int year, int month, int day) throws Exception {
        boolean leapMarch = month == 3 && year % 4 == 0;
        Cursor c = db().QueryData("select * from kalendar where mesec = ? and dan = ? and prestupna = ?",
                new String[]{String.valueOf(month), String.valueOf(day), leapMarch ? "1" : "0"});
        c.moveToFirst();
        return c;
    }

    static Cursor today() throws Exception {
        Calendar now = Calendar.getInstance();
        return day(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The alarms scheduled for a receiver of the app. */
    static List<ShadowAlarmManager.ScheduledAlarm> alarms(Class<?> receiver) {
        AlarmManager manager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /** The screen that an activity started last, launched as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }
}

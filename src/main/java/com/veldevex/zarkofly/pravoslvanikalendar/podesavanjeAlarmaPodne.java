/*
 * Shows a 24-hour time picker and one button that either schedules a daily repeating broadcast to
 * ReceiverPodne at the chosen time or cancels it. On creation it opens the database through
 * DatabaseHelper, reads the script and font choice from row id 1 of pesme, and checks whether a
 * PendingIntent with request code 100 for that receiver already exists. That check decides whether
 * the button shows a start or stop label, in Cyrillic or Latin. The click handler branches on the
 * label text alone, so the label is the only state carried from onCreate to the click. Either
 * action returns to MainMenu.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class podesavanjeAlarmaPodne extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener {

    TimePicker tp;
    public Button start;
    public Spinner spinner;
    /**
     * Last position reported by the spinner. It stays 0 until onItemSelected runs, and it is
     * written to alarm2 when an alarm is set.
     */
    public long idPesme;

    private DatabaseHelper dbHelper;


    /**
     * Both come from row id 1. pismo "1" or "2" picks Cyrillic or Latin labels, and font "1" or
     * "2" picks the font path. Any other value leaves the label or font unchanged.
     */
    String pismo;
    String font;

    /**
     * Inflates this screen through ViewPump, so the font set with ViewPump.init reaches its views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.podne_alarm_set);


        // The text this button shows is the state that onClick tests to choose between setting and
        // stopping the alarm.
        start = findViewById(R.id.buttonPodne);


        spinner = findViewById(R.id.spinnermolitvaPodne);

        // The spinner is hidden but keeps its adapter and listener, so idPesme still follows
        // whatever position it reports.
        spinner.setBackgroundColor(Color.BLACK);
//spinner will not be displayed
        spinner.setVisibility(View.INVISIBLE);


        // The helper stays open after onCreate because the click handler later writes to the
        // database through it.
        dbHelper = new DatabaseHelper(this);
        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
        } catch (SQLException sqle) {

            sqle.getSQLState();
        }

        // Entries come from the Pesme1 array in their resource order. The saved index is a
        // position in that order.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Pesme1, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(this);

        // The same explicit intent is used for the existence check and for the PendingIntent built
        // on each click. Both use request code 100, so a click acts on the same alarm the check
        // found.
        final Intent alarmIntent;
        alarmIntent = new Intent(this.getApplicationContext(),
                ReceiverPodne.class);

        // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent when
        // none matches, so alarmUp is true only if one is already registered.
        boolean alarmUp = (PendingIntent.getBroadcast(getApplicationContext(),
                100, alarmIntent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null);


        //uzimanje iz baze slova
        try {
            // Columns are read by index: 5 is the script and 6 is the font. If several rows
            // matched, the last row read would win.
            Cursor result = dbHelper.QueryData("select * from pesme where id='1'");
            if ((result != null) && (result.moveToFirst())) {
                do {

                    pismo = result.getString(5);
                    font = result.getString(6);
                } while (result.moveToNext());
            }
            result.close();
        } catch (SQLException q) {
            q.printStackTrace();
        }

        // For example, pismo "2" with an existing alarm gives "Zaustavi Alarm", which sends the
        // next click into the stop branch.
        if (pismo.equals("1")) {


            if (alarmUp) {

                Log.e("Alarm", "Alarm is  active");
                start.setText("Заустави Аларм");

            } else {
                Log.e("Alarm", "Alarm is no active");
                start.setText("Постави Аларм");
            }
        }
        if (pismo.equals("2")) {

            if (alarmUp) {

                Log.e("Alarm", "Alarm is  active");
                start.setText("Zaustavi Alarm");

            } else {
                Log.e("Alarm", "Alarm is no active");
                start.setText("Postavi Alarm");
            }
        }


        // Replaces the app-wide ViewPump setup with a Calligraphy interceptor using this default
        // font path. The font reaches views inflated through the wrapper installed in
        // attachBaseContext.
        if (font.equals("1")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("amiko.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }


        if (font.equals("2")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }


        tp = findViewById(R.id.timePickerPodne);
        // Shows hours 0–23, the same range HOUR_OF_DAY takes below.
        tp.setIs24HourView(true);

        this.start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // FLAG_UPDATE_CURRENT reuses any existing entry for code 100 instead of adding a
                // second one, so the cancel calls below reach the registered alarm.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100,
                        alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // The text must match exactly one of the two start labels set in onCreate. Any
                // other text skips this branch.
                if (start.getText().toString().equals("Постави Аларм")||start.getText().toString().equals("Postavi Alarm")) {



                    String id = String.valueOf(idPesme);
                    Log.e("ID_Spinera", id);

                    // Saves the spinner position into alarm2 of row 1. A failed update is ignored
                    // and scheduling still goes ahead.
                    String molitva2 = "update pesme set alarm2 = '" + idPesme + "' where id = '1'";
                    try {
                        dbHelper.ExeSQLData(molitva2);
                    } catch (SQLException sql) {
                    }

                    // Builds today's date at the chosen time. For example, at 14:30 a choice of
                    // 12:00 falls before now, so one day is added and the first alarm fires
                    // tomorrow at 12:00. At 11:00 the same choice stays today.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, tp.getCurrentHour());
                    calendar.set(Calendar.MINUTE, tp.getCurrentMinute());
                    calendar.set(Calendar.SECOND, 0);
                    if (calendar.before(GregorianCalendar.getInstance())) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    // Clears any earlier schedule for this PendingIntent before the new first time
                    // and the 24-hour interval are set.
                    alarmManager.cancel(pendingIntent);
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                            calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

                    Log.e("Start Alarm", "ON");
                    // Minutes are not zero-padded, so 12:05 is shown as "12:5".
                    Toast.makeText(podesavanjeAlarmaPodne.this,
                            "Alarm je postavljen u " + tp.getCurrentHour() + ":" + tp.getCurrentMinute(),
                            Toast.LENGTH_SHORT).show();
                    Context context = view.getContext();

                    // With CLEAR_TOP, an existing MainMenu in the back stack is reused and the
                    // activities above it are finished.
                    Intent intent = new Intent(context, MainMenu.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

                // This is a separate if, not an else. The set branch leaves the label unchanged,
                // so a single click runs at most one branch.
                if (start.getText().toString().equals("Заустави Аларм")||(start.getText().toString().equals("Zaustavi Alarm"))) {
                    // Cancelling both the alarm and the PendingIntent means the FLAG_NO_CREATE
                    // check returns null next time, so the screen then offers to set the alarm.
                    alarmManager.cancel(pendingIntent);
                    pendingIntent.cancel();
                    start.setText("Postavi Alarm");
                    Context context = view.getContext();

                    Intent intent = new Intent(context, MainMenu.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

            }

        });
    }

    /**
     * Stores the position, not the logged id. For an ArrayAdapter the two are equal.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view,
                               int position, long id) {


        String sid = String.valueOf(id);
        Log.e("ID_Spinera", sid);
        idPesme = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

        //je ne koristi se
    }
}

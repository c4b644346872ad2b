/*
 * Lets the user set or clear a daily repeating broadcast to ReceiverVece at a time picked on a
 * 24-hour picker. onCreate opens the database, reads the script and font flags from row id 1 of
 * pesme, and checks for an existing PendingIntent with request code 100 to label the single button
 * as start or stop. The click handler acts on that label: it stores the hidden spinner's position
 * in alarm3 and schedules the alarm, or cancels it. It then returns to MainMenu. onDestroy closes
 * the helper that the handler writes through.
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

public class podesavanjeAlarmaVece extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener {

    TimePicker tp;
    public Button start;
    public Spinner spinner;
    /**
     * Position from onItemSelected, 0 until the spinner reports one. It is saved to alarm3 when
     * the alarm is set.
     */
    public long idPesme;

    private DatabaseHelper dbHelper;

    /**
     * Read from columns 5 and 6 of row id 1. "1" and "2" select Cyrillic or Latin labels and one
     * of two font paths. Other values change neither.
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
        setContentView(R.layout.vece_alarm_set);


        // onClick decides what to do from this button's text, so the labels set below must match
        // the strings it compares against.
        start = findViewById(R.id.buttonVece);


        spinner = findViewById(R.id.spinnermolitvaVece);

        // Although invisible, the spinner keeps its adapter and listener, so its reported position
        // still sets idPesme.
        spinner.setBackgroundColor(Color.BLACK);
//spinner will not be displayed
        spinner.setVisibility(View.INVISIBLE);


        // Opened here and kept open until onDestroy, because the set branch of the click handler
        // updates the database.
        dbHelper = new DatabaseHelper(this);
        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
        } catch (SQLException sqle) {

            sqle.getSQLState();
        }

        // The index later saved is a position in the Pesme1 array's resource order.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Pesme1, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(this);
        // One intent serves both the existence check and the click's PendingIntent. Both use
        // request code 100, so they refer to the same alarm.
        final Intent alarmIntent;
        alarmIntent = new Intent(this.getApplicationContext(),
                ReceiverVece.class);

        // With FLAG_NO_CREATE, getBroadcast returns null rather than creating an entry, so alarmUp
        // reports whether a matching alarm PendingIntent already exists.
        boolean alarmUp = (PendingIntent.getBroadcast(getApplicationContext(),
                100, alarmIntent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null);


        try {
            // The loop keeps the values of the last matching row.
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

//cirilica
        if (pismo.equals("1")) {


            // For example, script "1" without an existing alarm gives "Постави Аларм", one of the
            // labels that leads onClick into the set branch.
            if (alarmUp) {

                Log.e("Alarm", "Alarm is  active");
                start.setText("Заустави Аларм");

            } else {
                Log.e("Alarm", "Alarm is no active");
                start.setText("Постави Аларм");
            }
        }
//латиница
        if (pismo.equals("2")) {

            if (alarmUp) {

                Log.e("Alarm", "Alarm is  active");
                start.setText("Zaustavi Alarm");

            } else {
                Log.e("Alarm", "Alarm is no active");
                start.setText("Postavi Alarm");
            }
        }


        // Installs a Calligraphy interceptor in the process-wide ViewPump with this default font
        // path. It acts on inflation through the wrapper added in attachBaseContext.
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

        tp = findViewById(R.id.timePickerVece);
        // Shows hours 0–23, matching the HOUR_OF_DAY field set from it below.
        tp.setIs24HourView(true);

        this.start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // FLAG_UPDATE_CURRENT keeps a single entry for request code 100, the same one
                // alarmUp detected, so the cancels below reach the live alarm.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100,
                        alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // The start branch runs only when the text equals one of the two start labels
                // exactly.
                if (start.getText().toString().equals("Постави Аларм")||start.getText().toString().equals("Postavi Alarm")) {

                    String id = String.valueOf(idPesme);
                    Log.e("ID_Spinera", id);

                    // Saves the spinner position into alarm3 of row 1. An update failure is
                    // swallowed and the alarm is still set.
                    String molitva3 = "update pesme set alarm3 = '" + idPesme + "' where id = '1'";
                    try {
                        dbHelper.ExeSQLData(molitva3);
                    } catch (SQLException sql) {
                    }

                    // If the chosen time today has already passed, the first trigger moves to
                    // tomorrow. For example, at 21:00 choosing 20:00 gives tomorrow 20:00, while
                    // choosing 22:00 gives today 22:00.
                    final Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, tp.getCurrentHour());
                    calendar.set(Calendar.MINUTE, tp.getCurrentMinute());
                    calendar.set(Calendar.SECOND, 0);
                    if (calendar.before(GregorianCalendar.getInstance())) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    // Clears the previous schedule of this PendingIntent, then registers the new
                    // first time with a 24-hour repeat.
                    alarmManager.cancel(pendingIntent);
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                            calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

                    Log.e("Start Alarm", "ON");
                    // Minutes print without padding, so 20:05 appears as "20:5".
                    Toast.makeText(podesavanjeAlarmaVece.this,
                            "Alarm je postavljen u " + tp.getCurrentHour() + ":" + tp.getCurrentMinute(),
                            Toast.LENGTH_SHORT).show();

                    Context context = view.getContext();

                    // CLEAR_TOP finishes the activities above an existing MainMenu and returns to
                    // it.
                    Intent intent = new Intent(context, MainMenu.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

                // The set branch does not change the label, so the same click never also reaches
                // this stop branch.
                if (start.getText().toString().equals("Заустави Аларм")||start.getText().toString().equals("Zaustavi Alarm")) {
                    // Cancelling the PendingIntent as well as the alarm makes the next
                    // FLAG_NO_CREATE check find nothing, so the screen then offers to set it.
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
     * Stores the position. For an ArrayAdapter the logged id has the same value.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view,
                               int position, long id) {


        String sid=String.valueOf(id);
        Log.e("ID_Spinera", sid);
        idPesme =  position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

        //je ne koristi se
    }

    /**
     * The database stays open for the set button, so it is closed with the screen.
     */
    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }
}

/*
 * Sets or stops a daily repeating alarm that broadcasts to ReceiverJutro at a time picked on this
 * screen. onCreate opens the database, reads the script and font settings from row 1 of pesme, and
 * checks whether the alarm's PendingIntent already exists. It then labels the button to show
 * whether a click will set or stop the alarm. The click handler chooses its action by comparing
 * the button text against those same labels, so the labels and the comparisons must stay in step.
 * On set, the spinner position is written to column alarm1 of row 1 before scheduling; both
 * actions then return to MainMenu.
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

public class podesavanjeAlarmaJutro extends AppCompatActivity implements  AdapterView.OnItemSelectedListener{
    public Button start;
    TimePicker tp;
    public Spinner spinner;
    /**
     * Holds the spinner position, not the adapter id. It is 0 until a selection is reported.
     */
    public long idPesme;
    /**
     * Text values read from columns 5 and 6 of row 1, expected as "1" or "2".
     */
    String pismo;
    String font;

    private DatabaseHelper dbHelper;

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
        setContentView(R.layout.jutro_alarm_set);
        start = findViewById(R.id.buttonJutro);
        dbHelper = new DatabaseHelper(this);
        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();

        }
        catch (SQLException sqle){

            sqle.getSQLState();
        }
        spinner = findViewById(R.id.spinnermolitvaJutro);
        spinner.setBackgroundColor(Color.BLACK);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.Pesme1 ,android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // The spinner is hidden but keeps its listener, so its position still feeds idPesme.
        spinner.setVisibility(View.INVISIBLE);
        final Intent alarmIntent = new Intent(getApplicationContext(), ReceiverJutro.class);
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent. A non-null result
        // therefore means one with request code 100 and this exact intent is still registered.
        boolean alarmUp = (PendingIntent.getBroadcast(getApplicationContext(), 100, alarmIntent, PendingIntent.FLAG_NO_CREATE|PendingIntent.FLAG_IMMUTABLE) != null);


        try{
            Cursor cur = dbHelper.QueryData("select * from pesme where id='1'");
            if (cur != null)
                if (cur.moveToFirst())
                    do{
                        pismo = cur.getString(5);
                        font = cur.getString(6);
                    }
                    while (cur.moveToNext());
            cur.close();
        }
        catch (SQLException sqle){
            sqle.printStackTrace();
        }

        // "1" selects the escaped labels and "2" the plain ones. Any other value leaves the
        // layout's text, which matches neither branch of the click handler.
        if(pismo.equals("1")) {
            if (alarmUp) //Check if Alarm is active or no
            {
                Log.e("Alarm", "Alarm is  active");
                start.setText("\u0417\u0430\u0443\u0441\u0442\u0430\u0432\u0438 \u0410\u043b\u0430\u0440\u043c");
            } else {
                Log.e("Alarm", "Alarm is no active");
                start.setText("\u041f\u043e\u0441\u0442\u0430\u0432\u0438 \u0410\u043b\u0430\u0440\u043c");
            }
        }
        if(pismo.equals("2")) {
            if (alarmUp) //Check if Alarm is active or no
            {
                Log.e("Alarm", "Alarm is  active");
                start.setText("Zaustavi Alarm");
            } else {
                Log.e("Alarm", "Alarm is no active");
                start.setText("Postavi Alarm");
            }
        }

        // "1" and "2" pick between two font files; any other value leaves ViewPump as it was.
        if(font.equals("1")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("amiko.ttf")//Then set the default font path.
                                    .setFontAttrId(R.attr.fontPath)//And then set your FontAttr.
                                    .build()))
                    .build());
        }

        if(font.equals("2")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")//Then set the default font path.
                                    .setFontAttrId(R.attr.fontPath)//And then set your FontAttr.
                                    .build()))
                    .build());
        }

        tp = findViewById(R.id.timePickerJutro);
        tp.setIs24HourView(true);

        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Uses the same request code and intent as the check in onCreate, so it refers to
                // the same PendingIntent; FLAG_UPDATE_CURRENT reuses an existing one.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100,
                        alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (start.getText().toString().equals("Postavi Alarm") || start.getText().toString().equals("\u041f\u043e\u0441\u0442\u0430\u0432\u0438 \u0410\u043b\u0430\u0440\u043c") ) {

                    Log.e("ID_Spinera", String.valueOf(idPesme));
                    try {
                        // The position is stored as quoted text in row 1, for the alarm receiver
                        // side to read.
                        dbHelper.ExeSQLData("update pesme set alarm1 = '" + idPesme + "' where id = '1'");
                    } catch (SQLException gg) {

                    }

                    // Example: at 14:30 a picked 07:15 falls earlier today, so it moves to 07:15
                    // tomorrow; a picked 18:00 stays today.
                    final Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, tp.getCurrentHour());
                    calendar.set(Calendar.MINUTE, tp.getCurrentMinute());
                    calendar.set(Calendar.SECOND, 0);

                    if (calendar.before(Calendar.getInstance())) {
                        calendar.add(Calendar.DATE, 1);
                    }
                    // Clears any earlier schedule for this PendingIntent before the new one is
                    // set.
                    alarmManager.cancel(pendingIntent); //Alarm Off
                    // RTC_WAKEUP uses wall-clock time and wakes the device; the alarm then repeats
                    // every 24 hours.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                    Log.e("Start Alarm", "ON");
                    Toast.makeText(podesavanjeAlarmaJutro.this, "Alarm je postavljen u " + tp.getCurrentHour() + ":" + tp.getCurrentMinute(), Toast.LENGTH_SHORT).show();
                    Context context = v.getContext();
                    Intent intent = new Intent(context, MainMenu.class);
                    // With CLEAR_TOP, if MainMenu is already in the task, the activities above it,
                    // this one included, are closed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                }

                // This check must come after the set branch because it relabels the button to
                // "Postavi Alarm". In the other order, one click would stop the alarm and then set
                // it again.
                if (start.getText().toString().equals("Zaustavi Alarm") || start.getText().toString().equals("\u0417\u0430\u0443\u0441\u0442\u0430\u0432\u0438 \u0410\u043b\u0430\u0440\u043c")) {


                    alarmManager.cancel(pendingIntent);
                    // Cancelling the PendingIntent itself makes the FLAG_NO_CREATE check in
                    // onCreate return null next time, so the screen then offers to set.
                    pendingIntent.cancel();
                    start.setText("Postavi Alarm");
                    Context context = v.getContext();
                    Intent intent = new Intent(context, MainMenu.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                }

            }
        });

    }



    public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
        Log.e("ID_Spinera", String.valueOf(id));
        // Only the position is kept, and it is written to the database when the alarm is set.
        this.idPesme = position;
    }

    @Override
    public void onNothingSelected(AdapterView adapter) {

    }
}

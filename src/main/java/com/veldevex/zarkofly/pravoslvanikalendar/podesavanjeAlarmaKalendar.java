/*
 * Sets or stops a daily repeating alarm that broadcasts to reciver at a time picked on this
 * screen. onCreate opens the database, reads the script and font settings from row 1 of pesme, and
 * checks whether the alarm's PendingIntent already exists. It then labels the button to show
 * whether a click will set or stop the alarm. The click handler chooses its action by matching the
 * button text against those labels. Either action returns to MainMenu.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;
import java.util.Calendar;

public class podesavanjeAlarmaKalendar extends AppCompatActivity {
    public Button start;
    TimePicker tp;
    public long idPesme;
    /**
     * Text values from columns 5 and 6 of row 1, expected as "1" or "2".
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
        setContentView(R.layout.alarm_kalendara);
        start = findViewById(R.id.buttonKalendar1);
        dbHelper = new DatabaseHelper(this);
        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();

        }
        catch (SQLException sqle){

            sqle.getSQLState();
        }

        // Request code 100 is also used by another alarm screen, but the receiver class here
        // differs, so the two PendingIntents stay separate.
        final Intent alarmIntent = new Intent(getApplicationContext(),reciver.class);

        // A non-null result means this alarm's PendingIntent is still registered; the stop branch
        // cancels it so the check reads false afterwards.
        boolean alarmUp = (PendingIntent.getBroadcast(getApplicationContext(), 100,
                alarmIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null);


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

        // Any value other than "1" or "2" leaves the layout's text, which the click handler
        // matches with neither branch.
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

        tp = findViewById(R.id.timePickerKalendar);
        tp.setIs24HourView(true);

        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Same request code and intent as the check above, so both refer to one
                // PendingIntent.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100,
                        alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                if (start.getText().toString().equals("Postavi Alarm") || start.getText().toString().equals("\u041f\u043e\u0441\u0442\u0430\u0432\u0438 \u0410\u043b\u0430\u0440\u043c") ) {

                    final Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, tp.getCurrentHour());
                    calendar.set(Calendar.MINUTE, tp.getCurrentMinute());
                    calendar.set(Calendar.SECOND, 0);

                    // Example: at 22:00 a picked 06:30 falls earlier today, so the first alarm is
                    // at 06:30 tomorrow.
                    if (calendar.before(Calendar.getInstance())) {
                        calendar.add(Calendar.DATE, 1);
                    }
                    alarmManager.cancel(pendingIntent); //Alarm Off
                    // Repeats every 24 hours from the first trigger, waking the device.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                    Log.e("Start Alarm", "ON");
                    Toast.makeText(podesavanjeAlarmaKalendar.this, "Alarm je postavljen u " + tp.getCurrentHour() + ":" + tp.getCurrentMinute(), Toast.LENGTH_SHORT).show();
                    Context context = v.getContext();
                    Intent intent = new Intent(context, MainMenu.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                }

                // Kept after the set branch, because this branch relabels the button to "Postavi
                // Alarm", which the set check would otherwise match on the same click.
                if (start.getText().toString().equals("Zaustavi Alarm") || start.getText().toString().equals("\u0417\u0430\u0443\u0441\u0442\u0430\u0432\u0438 \u0410\u043b\u0430\u0440\u043c")) {


                    alarmManager.cancel(pendingIntent);
                    // Cancelling the PendingIntent, not only the alarm, lets the FLAG_NO_CREATE
                    // check report the alarm as off.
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
}

/*
 * On every broadcast it starts the popupKalendar activity in a new task. Both sides of the SDK
 * check build the same intent and start it the same way. Any exception is caught and logged at
 * debug level, so onReceive always returns normally.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

public class reciver extends BroadcastReceiver {
    private static final String TAG = "Receiver";
    public Bitmap bit;
    public static final int NOTIFICATION_ID = 111111;
    private DatabaseHelper dbHelper;

    @Override
    public void onReceive(final Context context, Intent intent) {

        try {
            Log.e("Receiver Work", "OK");

           // Splits on API level 28 (P): the first branch covers releases above it, the second
           // covers P and below.
           if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

   // Create an Intent object for the activity you want to start
    final Intent publicIntent = new Intent(context, popupKalendar.class);
    // NEW_TASK is required because a receiver's context is not an activity, and starting an
    // activity from such a context needs this flag.
    publicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    PendingIntent.getActivity(
            context, 1, publicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    Log.e("Receiver Work", "OK");

                                context.startActivity(publicIntent);


                                } else {
                                final Intent publicIntent = new Intent(context, popupKalendar.class);
                                publicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                PendingIntent.getActivity(
                                context, 1, publicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                Log.e("Receiver Work", "OK");

                                context.startActivity(publicIntent);

                                }

                                }catch (Exception e){
                                // Concatenating with "" turns a null exception message into the
                                // text "null" instead of passing null to the log.
                                Log.d(TAG,""+e.getMessage());

                                }
                                }
}

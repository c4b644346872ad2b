/*
 * Broadcast receiver that, on any received intent, opens the evening popup screen ShowAlarmVece.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ReceiverVece extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent myintent = new Intent(context, ShowAlarmVece.class);
        // Starting an activity from a receiver's context, which is not an activity, requires the
        // new-task flag.
        myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final PendingIntent pendingIntent = PendingIntent
                .getActivity(
                        context,
                        100,
                        myintent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        Log.e("Receiver Work Jutro", "OK");

        // The screen is started directly with myintent; the PendingIntent above is not sent here.
        context.startActivity(myintent);
        
    }
}

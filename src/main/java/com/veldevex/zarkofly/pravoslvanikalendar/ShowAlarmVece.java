/*
 * Evening popup screen that shows the vece_popup layout and closes when its close button is
 * tapped; the player field is never started here.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class ShowAlarmVece extends Activity {
    private DatabaseHelper dbHelper;
    long idPes;
    MediaPlayer mp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vece_popup);

        final ImageButton closeButton = findViewById(R.id.closeButtonVece);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();   
                }
            });



        // This listener replaces the one set on the same button above; both only call finish, so
        // the screen closes either way.
        findViewById(R.id.closeButtonVece).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

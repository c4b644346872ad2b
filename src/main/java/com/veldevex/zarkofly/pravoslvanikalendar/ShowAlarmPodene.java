/*
 * Noon popup screen that shows the podne_popup layout, creates a DatabaseHelper for this screen,
 * and closes when its close button is tapped.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class ShowAlarmPodene extends Activity {
    private DatabaseHelper dbHelper;
    long idPes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.podne_popup);
        final ImageButton closeButton = findViewById(R.id.closeButtonPodne);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        dbHelper = new DatabaseHelper(this);

        // This listener replaces the one set on the same button above; both only finish the
        // screen.
        findViewById(R.id.closeButtonPodne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}

/*
 * Start screen with two labels drawn in the pravosla.ttf asset font; tapping the first label opens
 * MainMenu, and tapping the second does nothing.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class StartMainPage extends Activity {

    TextView kalnedar;
    TextView pravoslavlje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_main_page);
        // createFromAsset throws a RuntimeException if the font file is not found in assets, so
        // this path must match the bundled file.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/pravosla.ttf");
        kalnedar = findViewById(R.id.iv1);
        pravoslavlje= findViewById(R.id.iv2);
        kalnedar.setTypeface(myFont);
        pravoslavlje.setTypeface(myFont);

        kalnedar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // MainMenu opens on top of this screen, which stays in the back stack, so back
                // returns here.
                Intent intent = new Intent(StartMainPage.this,MainMenu.class);
                startActivity(intent);
            }
        });

        pravoslavlje.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });}
}

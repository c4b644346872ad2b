/*
 * Static information screen that shows the info_layout and draws its textView6 text in the
 * pravosla.ttf asset font.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class info extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_layout);

        TextView textview = findViewById(R.id.textView6);
        // This is the same asset font the start screen uses for its labels.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/pravosla.ttf");
        textview.setTypeface(myFont);



    }
}

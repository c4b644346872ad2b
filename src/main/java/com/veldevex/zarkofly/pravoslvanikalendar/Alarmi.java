/*
 * Shows four buttons that each open one alarm setup screen, and labels them in Cyrillic or Latin
 * script. onCreate binds the buttons first, then reads columns 5 and 6 of row 1 of pesme through
 * DatabaseHelper, then uses those values to set the default font and to pick the label script.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;

/**
 * Menu with four buttons, each opening the alarm setup screen for one prayer time or for the
 * daily calendar popup.
 */
public class Alarmi extends AppCompatActivity {
    /**
     * Assigned in setupViews. They must be set before addButtonListeners and the label code in
     * onCreate use them.
     */
    Button podne, vece, jutro, kalendar;
    private DatabaseHelper dbHelper;
    private int LatCir;
    private int SisCrkv;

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
        setContentView(R.layout.alarmi);
        // Must run before addButtonListeners and the setText calls below, which would otherwise
        // throw on null buttons.
        setupViews();
        addButtonListeners();
        dbHelper = new DatabaseHelper(this);

        /***** IZVLACIM IZ BAZE PODATKE O OBRADJENIM STVARIMA I SPREMAM U LatCir promenljivu *****/
        try{

            // Copies the bundled database from assets if the file cannot be opened, then opens it
            // read-write; close releases it before the settings are used.
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
            Cursor c = dbHelper.QueryData("select * from pesme where id='1'");
            if(c != null) {
                if (c.moveToFirst()) {
                    do {
                        LatCir = c.getInt(5);
                        SisCrkv = c.getInt(6);
                    } while (c.moveToNext());
                }
                c.close();
            }
            dbHelper.close();
        } catch (SQLException e) {

        }
        // If the read threw or found no row, both settings stay 0, so no font is installed and the
        // labels fall back to Latin.
        if (SisCrkv == 2){
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }

        /***** PROVERA SISTEMA *****/
        if (LatCir == 1){
            // A value of 1 selects Cyrillic labels; any other value, including the default 0,
            // selects Latin in the else branch.
            podne.setText("Аларм дневне молитве");
            vece.setText("Аларм вечерње молитве");
            jutro.setText("Аларм јутарње молитве");
            kalendar.setText("Аларм календара");
        } /*END OF ČIR*/ else { //lat
            podne.setText("Alarm dnevne molitve");
            vece.setText("Alarm večernje molitve");
            jutro.setText("Alarm jutarnje molitve");
            kalendar.setText("Alarm kalendara");
        }
        /*END OF IF LATIN*/
        /*END OF PROVERA SISTEMA*/
    }
    /**
     * Binds the four buttons; podne and vece use buttonAlaram2 and buttonAlaram3.
     */
    public void setupViews(){
        podne=findViewById(R.id.buttonAlaram2);
        vece=findViewById(R.id.buttonAlaram3);
        jutro=findViewById(R.id.buttonJutro);
        kalendar=findViewById(R.id.buttonKalendar);
    }
    /**
     * Each button starts its own setup activity, so Back from that screen returns to this menu.
     */
    private void addButtonListeners(){
        podne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Alarmi.this, podesavanjeAlarmaPodne.class));
            }
        });
        jutro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Alarmi.this, podesavanjeAlarmaJutro.class));
            }
        });

        vece.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Alarmi.this, podesavanjeAlarmaVece.class));
            }
        });

        kalendar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Alarmi.this, podesavanjeAlarmaKalendar.class));
            }
        });
    }
}

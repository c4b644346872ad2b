/*
 * Detail screen for one row of the manastiri table, chosen by the "id" extra of the starting
 * intent. onCreate inflates the layout, then setupView finds the views, the private onCreate()
 * reads the extras, opens the database and loads the two settings from the pesme row with id '1',
 * and setManastiri fills the image and text for that id. The order matters: the private onCreate()
 * uses mapa found by setupView, and setManastiri needs id, LatCir and the open database that the
 * private onCreate() leaves behind. The map button forwards the same id to MapsActivity.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;

public class ManastirInfo extends AppCompatActivity {

    private DatabaseHelper dbHelper;
    public TextView info;
    public Button mapa;
    public String naslov;
    public String id;
    public Bitmap bit;
    private ImageView image;
    /**
     * LatCir and SisCrkv stay 0 until they are read from columns 5 and 6 of the settings row; 0
     * gives the Latin-script button label and no custom font.
     */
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
        setContentView(R.layout.manastiri_info);
        dbHelper = new DatabaseHelper(this);
        setupView();
        onCreate();
        setManastiri();

    }

    private void setupView() {

        mapa = findViewById(R.id.mapa);
        info = findViewById(R.id.textViewInfo);
        image = findViewById(R.id.imageViewSlika);

    }

    private void onCreate(){

        mapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // id is read when the button is clicked, not when the listener is set, so by then
                // it holds the intent value assigned below.
                startActivity(new Intent(ManastirInfo.this, MapsActivity.class).putExtra("id",id));
            }
        });

        try {
            Intent intent = getIntent();
            id = intent.getStringExtra("id");
            naslov = intent.getStringExtra("naslov");
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();


            Cursor cursor = dbHelper.QueryData("select * from pesme where id='1'");
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    // If more than one row matches, each pass overwrites the two values, so the
                    // last row wins.
                    do {
                        LatCir = cursor.getInt(5);
                        SisCrkv = cursor.getInt(6);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

        } catch (SQLException exception) {
            exception.printStackTrace();
        }

        if (LatCir == 1)
        mapa.setText("Локација на мапи");
        else mapa.setText("Lokacija na mapi");

        // Only the value 2 switches the default font to fonts/pravosla.ttf; ViewPump.init is
        // called here, after setContentView.
        if (SisCrkv == 2) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }
    }

    public void setManastiri() {

        try {
            Log.e("ID U BAZI---  ", id);
            // id comes from the intent, so it is escaped before it goes into the query
            String idValue = id == null ? "NULL" : DatabaseUtils.sqlEscapeString(id);
            Cursor cursor = dbHelper.QueryData("select * from manastiri where id =" + idValue);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {

                        // Column 2 holds the image bytes; decodeByteArray returns null for bytes
                        // it cannot decode, and setImageBitmap then shows no image.
                        byte[] imageInBytes = cursor.getBlob(2);
                        bit = BitmapFactory.decodeByteArray(imageInBytes, 0, imageInBytes.length);
                        image.setImageBitmap(bit);

                        // LatCir == 1, the same test that picks the Cyrillic button label, shows
                        // column 3; any other value, including 0 when no settings were read, shows
                        // column 7.
                        if (LatCir == 1)
                        info.setText(cursor.getString(3));
                        else   info.setText(cursor.getString(7));



                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

        } catch (SQLException exception) {
            exception.printStackTrace();
        }



    }

}

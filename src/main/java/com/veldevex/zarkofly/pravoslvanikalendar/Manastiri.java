/*
 * List screen of all rows in the manastiri table, shown as cards in a RecyclerView. onCreate opens
 * the database, reads the two settings from the pesme row with id '1' and sets the button label
 * and font. setManastiri then turns each manastiri row into an ItemManastiri and hands the list to
 * ManastiriAdapter. Tapping a card opens ManastirInfo for that entry, and the button opens
 * najblizaLokacija. At the end of onCreate, fine location permission is requested if it is not yet
 * held.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Manastiri extends AppCompatActivity {

    public CardView cardView;
    public String id;
    RecyclerView recyclerView;
    ManastiriAdapter adapter;
    List<ItemManastiri> productList;
    private DatabaseHelper dbHelper;
    /**
     * Tags the location permission request so onRequestPermissionsResult can tell its answer
     * apart.
     */
    private static final int REQUEST_CODE = 1;
    public Button mapButton;
    public Bitmap bit;
    private int LatCir;
    private int SisCrkv;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial of the first requested permission shows a toast; an empty result array
        // shows nothing.
        switch (requestCode) {

            case REQUEST_CODE: {

                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //if permission is not granted the show toast

                    Toast.makeText(this, "ODBIJENO!!!", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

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

        setContentView(R.layout.manastiri);

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dbHelper = new DatabaseHelper(this);
        mapButton = findViewById(R.id.mapButton);
        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();


            Cursor cursor = dbHelper.QueryData("select * from pesme where id='1'");
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    do {
                        LatCir = cursor.getInt(5);
                        SisCrkv = cursor.getInt(6);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

        } catch (SQLException exception) {
        }

        // LatCir == 1 selects the Cyrillic label; any other value, including 0 when the settings
        // row was not read, selects the Latin one.
        if (LatCir == 1)
            mapButton.setText("Најближи Манастир");
        else mapButton.setText("Najbliži Manastir");



        // Only SisCrkv == 2 installs the fonts/pravosla.ttf default through ViewPump;
        // ManastiriAdapter makes the same check on its own copy of the value.
        if (SisCrkv == 2) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }

        // The list must exist before setManastiri runs, because that method appends to it and
        // passes it to the adapter.
        productList = new ArrayList<>();
        setManastiri();

        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Manastiri.this, najblizaLokacija.class));
            }
        });
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The title is taken from the tapped card's text view, so it is in
                        // whichever script the list was built with.
                        String naslov = ((TextView) view.findViewById(R.id.textViewTitle)).getText().toString();

                        // The id sent is position + 1, not the id stored in the row; it matches
                        // only while the rows come back with ids 1, 2, 3 in list order, e.g. the
                        // third card (position 2) sends "3".
                        id = String.valueOf(position + 1);
                        startActivity(new Intent(Manastiri.this, ManastirInfo.class).putExtra("id", id).putExtra("naslov", naslov));
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );
        // Asks only when fine location is not yet granted; the answer arrives in
        // onRequestPermissionsResult with REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //Have the user grant the permission
            ActivityCompat.requestPermissions(this
                    , new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
                    , REQUEST_CODE);

        }


    }

    /**
     * Reads every manastiri row in query order. Column 0 becomes the item id and column 2 is
     * decoded as the image. Column 1 or column 6 becomes the title, depending on LatCir, which
     * onCreate reads before this call.
     */
    public void setManastiri() {



        try {
            Cursor cursor = dbHelper.QueryData("select * from manastiri");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {


                        ItemManastiri itemManastiri = new ItemManastiri();

                        byte[] imageInBytes = cursor.getBlob(2);
                        bit = BitmapFactory.decodeByteArray(imageInBytes, 0, imageInBytes.length);
                         itemManastiri.setImage(bit);
                        itemManastiri.setId(cursor.getInt(0));
                        if (LatCir == 1)
                        itemManastiri.setTitle(cursor.getString(1));
                        else itemManastiri.setTitle(cursor.getString(6));

                        productList.add(itemManastiri);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // The adapter is built even when the cursor is null, so an empty list gives an empty
            // RecyclerView; the activity is passed both as Context and as Activity.
            adapter = new ManastiriAdapter(this, productList, this);
            recyclerView.setAdapter(adapter);
            // Closing here ends this screen's database use; the adapter's constructor has already
            // opened and closed its own helper.
            dbHelper.close();


        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

}

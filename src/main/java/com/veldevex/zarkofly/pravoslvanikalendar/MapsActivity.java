/*
 * Map screen that shows one manastiri row, chosen by the intent's "id" extra, as a marker on a
 * satellite map. onCreate first reads the script and font settings from the pesme row with id '1'.
 * It then reopens the database to read that row's position, title and region, and only after that
 * asks for the map. onMapReady uses those three values, so they must be set before the map
 * callback arrives. onRequestPermissionsResult starts GPS updates once fine location is granted.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    public LatLng lokacija;
    public String naslov;
    public String region;
    public String id;
    private static Double _MilesToKilometers = 1.609344;
    LocationManager locationManager;
    LocationListener locationListener;
    private DatabaseHelper dbHelper;
    /**
     * Both stay 0 when the settings row is not read, which selects the columns for LatCir != 1 and
     * no custom font.
     */
    private int LatCir;
    private int SisCrkv;


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Updates start only when the first result is granted and a fresh checkSelfPermission
        // confirms fine location; "gps" with 0 ms and 0 m asks for every fix the provider reports.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
        {

            locationManager.requestLocationUpdates("gps", 0, 0, locationListener); }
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
        setContentView(R.layout.activity_maps);
        Intent intent = getIntent();
        id =intent.getStringExtra("id");
        dbHelper = new DatabaseHelper(this);
        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
            Cursor cursor = dbHelper.QueryData("select * from pesme where id='1'");
            if (cursor != null ) {
                if (cursor.moveToFirst()) {

                    do {
                        LatCir= cursor.getInt(5);
                        SisCrkv=cursor.getInt(6);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // Closed here, as the block below opens the database again.
            dbHelper.close();
        } catch (SQLException exception) { }
        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
            // id comes from the intent, so it is escaped before it goes into the query
            String idValue = id == null ? "NULL" : DatabaseUtils.sqlEscapeString(id);
            Cursor cursor = dbHelper.QueryData("select * from manastiri where id ="+idValue);
            if (cursor != null ) {
              if (cursor.moveToFirst()) {
                   do {
                       // Columns 4 and 5 give latitude and longitude, read as float and widened to
                       // the double that LatLng takes; lokacija, naslov and region stay null if no
                       // row matches.
                       lokacija = new LatLng(cursor.getFloat(4), cursor.getFloat(5));
                       // LatCir == 1 takes the title from column 1 and the region from column 8;
                       // any other value takes columns 6 and 9.
                       if (LatCir == 1) {
                           naslov = cursor.getString(1);
                           region = cursor.getString(8);
                       }
                       else {
                           region = cursor.getString(9);
                           naslov = cursor.getString(6);
                       }

                   } while (cursor.moveToNext());
               }
               cursor.close();
           }
            dbHelper.close();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        // As on the other screens, only SisCrkv == 2 sets fonts/pravosla.ttf as the ViewPump
        // default font.
        if (SisCrkv == 2) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map comes back through onMapReady on this activity, which reads the fields filled
        // above.
        mapFragment.getMapAsync(this);




    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker for the monastery and moves the camera to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The marker shows naslov as its title and region as its snippet, in the same script
        // chosen in onCreate.
        MarkerOptions marker = new MarkerOptions().position(lokacija).title(naslov).snippet(region);

        mMap.addMarker(marker);
        // The camera jumps straight to the marker at zoom 16 without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lokacija, 16));
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    }
}

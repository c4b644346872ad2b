/*
 * Finds the monastery nearest to the device and shows it on a satellite map. onCreate reads
 * display settings from row 1 of pesme, asks for fine location permission when it is missing, and
 * requests the map. Location work starts in onMapReady, but only once both the map and the
 * permission are present; getCurrentLocation covers the case where permission is granted after the
 * map is ready. A single fused location result is compared against every row of manastiri by
 * straight-line distance. The closest row gets the marker, the camera and the title text. The
 * database opened in onCreate is shared with the location callback and closed in onDestroy.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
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

public class najblizaLokacija extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs; getCurrentLocation tests this to know whether the map can be
     * used yet.
     */
    private GoogleMap mMap;
    LocationManager locationManager;
    LocationListener locationListener;
    public double lat;
    public double lng;
    private static final int REQUEST_CODE=1;

    public LatLng lokacija;
    public LatLng lokacijaData;
    /**
     * Smallest distance found so far, in meters. It starts at 1,000,000 km, far above the roughly
     * 20,000 km maximum between two points on Earth, so the first row compared replaces it.
     */
    public float najblizi=1000000000;
    public String naslov;
    public String region;
    public String ime;
    public String text;
    /**
     * Read from column 5 of row 1 of pesme. A value of 1 shows column 1 of manastiri as the title;
     * any other value, including 0 when no row was read, shows column 6.
     */
    private int LatCir;
    private DatabaseHelper dbHelper;
    public TextView title;
    /**
     * Read from column 6 of row 1 of pesme; only the value 2 installs the font.
     */
    private int SisCrkv;
    Location mLocation;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Kept so onDestroy can remove it. It stays null until onMapReady gets past its permission
     * check.
     */
    LocationCallback locationCallback;



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If grantResults is empty, as when the request is interrupted, nothing happens. The else
        // binds to the inner if, so the toast shows only when the first permission was denied.
        switch(requestCode){
            case REQUEST_CODE:
                if(grantResults.length >0)
                    if(grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        getCurrentLocation();
                else
                    Toast.makeText(this,"ODBIJENO!!!", Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.activity_najbliza_lokacija);

        // Kept in a field so onDestroy can remove pending updates with it.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        dbHelper = new DatabaseHelper(this);
        title = findViewById(R.id.textView10);

        try{
            // The database must be copied and opened before any query, including the one the
            // location callback runs later.
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
            // The loop keeps the last row's values. With no matching row, both fields stay 0.
            Cursor cur = dbHelper.QueryData("select * from pesme where id='1'");
            if (cur != null)
                if (cur.moveToFirst())
                    do {
                        LatCir = cur.getInt(5);
                        SisCrkv = cur.getInt(6);
                    } while (cur.moveToNext());
            cur.close();

        }
        catch (SQLException ignored) {
        }


        // ViewPump.init sets the process-wide configuration that ViewPumpContextWrapper applies
        // when later contexts are wrapped.
        if (SisCrkv == 2) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")//Then set the default font path.
                                    .setFontAttrId(R.attr.fontPath)//And then set your FontAttr.
                                    .build()))
                    .build());
        }
// When permission is already held, getCurrentLocation finds mMap still null here, because
// getMapAsync has not yet delivered the map. The fix is then requested from onMapReady instead.
if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
       !=PackageManager.PERMISSION_GRANTED){
    // REQUEST_CODE routes the answer to the matching case in onRequestPermissionsResult.
    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
}
else{
    getCurrentLocation();
}


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // onMapReady is called later on the main thread with the ready map.
        mapFragment.getMapAsync(this);
    }



    /**
     * Runs once the permission is held. A map that is already ready then asks for the fix.
     */
    private void getCurrentLocation() {
        if (mMap != null) {
            onMapReady(mMap);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before the permission check, so that after a later grant getCurrentLocation can
        // call back in with it.
        mMap = googleMap;
        // Without the permission the fix is asked for from getCurrentLocation, once it is granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Asks for updates every 1000 ms (300 ms at the fastest), but the callback removes itself
        // on its first result, so only one batch is ever used.
        LocationRequest locationRequest = new LocationRequest();

        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(300);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationServices.getFusedLocationProviderClient(najblizaLokacija.this).requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // Removing the callback first makes the nearest-row scan run once. If the
                        // screen closes before any result arrives, onDestroy does the removal
                        // instead.
                        LocationServices.getFusedLocationProviderClient(najblizaLokacija.this).removeLocationUpdates(this);
                        if(locationResult != null && locationResult.getLocations().size() >0){
                            // The last entry is the newest fix in the batch.
                            int index = locationResult.getLocations().size() - 1;
                            lat = locationResult.getLocations().get(index).getLatitude();
                            lng = locationResult.getLocations().get(index).getLongitude();
                            Log.e("LOKACIJA!@#$%",lat + "--" + lng);
                            // distanceBetween writes the distance to index 0 and the bearings to
                            // indexes 1 and 2; the array is reused for every row.
                            float [] distance = new float[10];
                            try{

                                Cursor cur = dbHelper.QueryData("select * from manastiri");
                                if (cur != null )
                                    if (cur.moveToFirst()) {
                                        do {
                                            // Logs the previous row's distance, which is 0 for the
                                            // first row.
                                            Log.e("DALJINA1 ---  ",String.valueOf(distance[0]));
                                            lokacija = new LatLng(cur.getFloat(4),cur.getFloat(5));
                                            Location.distanceBetween(lat, lng, lokacija.latitude, lokacija.longitude, distance);
                                            Log.e("DALJINA2 ---  ",String.valueOf(distance[0]));
                                            // Example: rows at 1200 m, 800 m and 950 m keep the
                                            // 800 m row. Because the test is strict, on a tie the
                                            // earlier row stays.
                                            if(distance[0]<najblizi){
                                                najblizi= distance[0];
                                                lokacijaData = new LatLng(cur.getFloat(4),cur.getFloat(5));
                                                naslov = cur.getString(1);
                                                region = cur.getString(8);
                                                // The title is rewritten each time a nearer row is
                                                // found, so once the scan ends it names the nearest
                                                // row.
                                                if(LatCir == 1){
                                                    title.setText(cur.getString(1));
                                                    }
                                                else{
                                                    title.setText(cur.getString(6));
                                                }


                                            }
                                        } while (cur.moveToNext());
                                        cur.close();
                                    }

                            }
                            catch (SQLException E){
                                E.printStackTrace();
                            }

                            Log.e("DALJINA3 ---  ",String.valueOf(najblizi));
                            // The marker uses the nearest row's coordinates, column 1 as its title
                            // and column 8 as its snippet. The camera then moves there at zoom 16.
                            MarkerOptions options = new MarkerOptions().position(lokacijaData)
                                    .title(naslov)
                                    .snippet(region);
                            mMap.addMarker(options);
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lokacijaData,16));
                            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        }
                    }
                }
                , Looper.getMainLooper());

        // Runs right after the request, before any result, so it prints the earlier lat and lng
        // (0.0 on the first pass).
        Log.e("LOAKACIJA111",lat + "-" + lng);

    }

    /**
     * A screen left before its first fix stops asking for one, and closes the database.
     */
    @Override
    protected void onDestroy() {
        if (locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        dbHelper.close();
        super.onDestroy();
    }
}

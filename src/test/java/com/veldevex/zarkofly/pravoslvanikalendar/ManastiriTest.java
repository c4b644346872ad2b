/*
 * Tests the monastery list, its detail and map screens, and the nearest-monastery screen,
 * najblizaLokacija. Rows are tapped with dispatched touch events, and the main looper is idled so
 * that layout and posted work run. Expected texts come from the manastiri table: column 3 for the
 * info text, and columns 4 and 5 for the coordinates. Location fixes are fed through the shadow
 * LocationManager, and permission results by calling onRequestPermissionsResult directly.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManastiriTest {

    @Before
    public void setUp() {
        Device.install();
    }

    /**
     * A down then an up at the same point, 50 ms apart, makes a tap for the RecyclerView's touch
     * handling.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTappedMonasteryShowsItsPictureAndTextAndItsPlaceOnTheMap() throws Exception {
        Manastiri list = Device.launch(Manastiri.class, new Intent());
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Idling lets the RecyclerView lay out its children before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();
        Cursor rows = Device.db().QueryData("select * from manastiri");
        assertEquals(rows.getCount(), recycler.getAdapter().getItemCount());
        View second = recycler.getChildAt(1);
        assertEquals("Манастир Жича", ((TextView) second.findViewById(R.id.textViewTitle)).getText().toString());

        // The tap lands 10 pixels in from the left, halfway down the second row.
        tap(recycler, second.getLeft() + 10, second.getTop() + second.getHeight() / 2f);
        ManastirInfo info = Device.next(list, ManastirInfo.class);
        rows.moveToPosition(1);
        assertEquals(rows.getString(3), ((TextView) info.findViewById(R.id.textViewInfo)).getText().toString());
        assertNotNull(((ImageView) info.findViewById(R.id.imageViewSlika)).getDrawable());

        info.findViewById(R.id.mapa).performClick();
        MapsActivity map = Device.next(info, MapsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((TextView) map.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        // The float columns are widened to double, so the expected text matches the coordinates as
        // they are printed; the message argument shows the actual text on failure.
        assertTrue(shown, shown.startsWith("Манастир Жича – Краљево (" + (double) rows.getFloat(4) + ", " + (double) rows.getFloat(5) + ")"));
    }

    @Test
    public void theNearestMonasteryToTheFirstFixIsNamedAndMarked() {
        // Between Studenica and Žiča, nearer to Žiča.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The fix is near Žiča, so that monastery is the nearest one expected below.
        fix.setLatitude(43.62);
        fix.setLongitude(20.60);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);

        // A screen left before any fix stops asking; one whose map was ready before the permission
        // was granted asks once it is.
        ActivityController<najblizaLokacija> leaving = Robolectric.buildActivity(najblizaLokacija.class).setup();
        najblizaLokacija left = leaving.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The permission is granted before the result is delivered, so the screen's request
        // succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        left.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Destroyed before any fix arrives, this screen's title must stay empty after the
        // simulated fix below.
        leaving.pause().stop().destroy();
        najblizaLokacija first = Device.launch(najblizaLokacija.class, new Intent());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", left.title.getText().toString());
        assertEquals("Манастир Жича", first.title.getText().toString());

        // Stored as the last known fix, the location reaches a screen started later without
        // another simulateLocation.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Manastiri list = Device.launch(Manastiri.class, new Intent());
        list.findViewById(R.id.mapButton).performClick();
        najblizaLokacija nearest = Device.next(list, najblizaLokacija.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Манастир Жича", nearest.title.getText().toString());
        String shown = ((TextView) nearest.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(shown, shown.startsWith("Манастир Жича – Краљево"));
    }

    @Test
    public void aDeniedLocationPermissionIsToldToTheUser() {
        najblizaLokacija nearest = Device.launch(najblizaLokacija.class, new Intent());
        // The map is ready while the permission is still being asked for.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen asks for fine location on start; the denial is delivered by hand.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(nearest).getLastRequestedPermission().requestedPermissions[0]);
        nearest.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("ODBIJENO!!!", ShadowToast.getTextOfLatestToast());
    }
}

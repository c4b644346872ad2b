/*
 * Tests the prayer list and its text screen. open launches a fresh list, checks its 51 entries
 * (the count of the molitve table), taps a position and returns the text shown on the next screen.
 * Because each call launches anew, the script stored before the call is the one shown.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MolitveTest {

    @Before
    public void setUp() {
        Device.install();
    }

    private static String open(int position) {
        Molitve molitve = Device.launch(Molitve.class, new Intent());
        ListView list = molitve.findViewById(R.id.list_molitve);
        assertEquals(51, list.getAdapter().getCount());
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        MolitveText text = Device.next(molitve, MolitveText.class);
        return ((TextView) text.findViewById(R.id.textMolitva)).getText().toString();
    }

    @Test
    public void aTappedPrayerShowsItsTextInTheChosenScript() throws Exception {
        // Position 2 in Cyrillic; the text ends with "Amin." after a blank line.
        assertEquals("МОЛИТВА ГОСПОДЊА - ОЧЕ НАШ\n\nАмин.", open(2));

        Device.exec("update pesme set latcir = '2' where id = '1'");
        // After latcir is set to '2', position 49 comes back in Latin.
        assertEquals("Deset Božijih Zapovesti\n\nAmin.", open(49));
    }
}

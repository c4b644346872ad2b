/*
 * Checks the database that a fresh install gets. setUp deletes the file through Device.install,
 * Device.db copies the bundled one in and opens it, and the test reads rows by column index from
 * pesme, kalendar, manastiri and molitve. It then writes to pesme, closes the connection and opens
 * a second helper. The write is expected to survive, which holds only if the copy step leaves an
 * existing file alone.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.database.Cursor;
import android.graphics.BitmapFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Before
    public void setUp() {
        Device.install();
    }

    @Test
    public void theBundledDatabaseIsCopiedOnceAndHoldsEveryDayWithItsOldDate() throws Exception {
        DatabaseHelper db = Device.db();
        Cursor pesme = db.QueryData("select * from pesme where id='1'");
        pesme.moveToFirst();
        // Column 5 is latcir, the same column read back at the end; a fresh copy holds '1' there.
        assertEquals("1", pesme.getString(5));
        assertEquals("1", pesme.getString(6));

        // A leap year's March comes first, then every day of the year, 29 February included.
        Cursor days = db.QueryData("select * from kalendar order by id");
        assertEquals(31 + 366, days.getCount());
        while (days.moveToNext()) {
            // Ordered by id, the first 31 rows are the leap-year March, and their column 11
            // carries '1', the flag that Device.day queries as prestupna.
            boolean leap = days.getPosition() < 31;
            assertEquals(leap ? "1" : "0", days.getString(11));
            int month = days.getInt(3);
            int day = days.getInt(1);
            // The old date is the civil one less 13 days, taken in 2024 for leap rows and in 2023
            // otherwise. For example, 1 March gives 17 February in a leap row and 16 February in
            // an ordinary one, and 29 February, which 2023 lacks, gives 16 February.
            LocalDate old = month == 2 && day == 29 ? LocalDate.of(2024, 2, 16)
                    : LocalDate.of(leap ? 2024 : 2023, month, day).minusDays(13);
            assertEquals(old.getDayOfMonth() + "." + old.getMonthValue(), days.getInt(2) + "." + days.getInt(10));
            byte[] icon = days.getBlob(4);
            // decodeByteArray returns null for bytes it cannot decode, so every row's column 4
            // must hold a readable image.
            assertNotNull(BitmapFactory.decodeByteArray(icon, 0, icon.length));
        }
        Cursor christmas = Device.day(2027, 1, 7);
        assertEquals("3", christmas.getString(7));
        // Column 5 holds the Cyrillic saint name and column 6 the Latin one, as the main menu
        // tests read them.
        assertEquals("Rođenje Hristovo – Božić", christmas.getString(6));

        Cursor manastiri = db.QueryData("select * from manastiri");
        while (manastiri.moveToNext()) {
            // Manastiri ids run 1, 2, 3 and so on in row order, with no gaps.
            assertEquals(manastiri.getPosition() + 1, manastiri.getInt(0));
        }
        assertEquals(51, db.QueryData("select * from molitve").getCount());

        // The file is copied only while none is there, so what the app stored stays.
        db.ExeSQLData("update pesme set latcir = '2' where id = '1'");
        db.close();
        Cursor again = Device.db().QueryData("select * from pesme where id='1'");
        again.moveToFirst();
        assertEquals("2", again.getString(5));
    }
}

/*
 * Tests the month list screen. It is reached through the main menu's Kalendar button, or launched
 * directly and refilled with prikaziMesec(year, month), after which the test reads its arrayList
 * of Item entries. Today's entry is compared with the kalendar row Device.today fetches, and with
 * the weekday and fast the main menu shows. Fixed months of 2026 and 2028 check movable Sundays,
 * feasts, fasts and leap-year dates. Adapter.getView is also checked for resetting bold type when
 * a row view is reused.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Device.install();
    }

    @Test
    public void theKalendarButtonListsTheDaysOfThisMonth() throws Exception {
        MainMenu menu = Device.launch(MainMenu.class, new Intent());
        // The pending intent is popped here, so the next one Device.next reads is the month list.
        shadowOf(menu).getNextStartedActivity(); // the overlay permission screen asked for at start
        menu.findViewById(R.id.buttonKlaendar).performClick();
        MainActivity list = Device.next(menu, MainActivity.class);
        ListView listView = list.findViewById(R.id.listView);
        LocalDate today = LocalDate.now();
        // The list holds one entry per day of the current month, for example 30 in April.
        assertEquals(today.lengthOfMonth(), listView.getAdapter().getCount());

        // Entries start at the 1st, so today sits at position day minus 1.
        Item item = (Item) listView.getAdapter().getItem(today.getDayOfMonth() - 1);
        Cursor row = Device.today();
        assertEquals(String.valueOf(today.getDayOfMonth()), item.getDan());
        // The old day and month come from columns 2 and 10 and are zero-padded, so 5 becomes "05".
        assertEquals(String.format("%02d", row.getInt(2)), item.getStariDan());
        assertEquals(String.format("%02d", row.getInt(10)), item.getMesec());
        // The Item's weekday carries a trailing space after the name.
        assertEquals(Device.weekday() + " ", item.getDanUnedelju());
        // The month list and the today screen compute today's fast each in their own way.
        assertEquals(((TextView) menu.findViewById(R.id.post_start)).getText().toString(), item.getPost());

        View view = listView.getAdapter().getView(today.getDayOfMonth() - 1, null, listView);
        assertEquals("(" + item.getStariDan() + "." + item.getMesec() + ")", ((TextView) view.findViewById(R.id.stariDan)).getText().toString());
        // The row shows only the first three letters of the weekday, for example "Нед" for Sunday.
        assertEquals(Device.weekday().substring(0, 3), ((TextView) view.findViewById(R.id.textViewDan)).getText().toString());
        assertEquals(item.getPost(), ((TextView) view.findViewById(R.id.textViewPost)).getText().toString());
    }

    @Test
    public void aMonthNamesItsMovableSundaysAndFeastsAndItsWhiteWeek() throws Exception {
        MainActivity list = Device.launch(MainActivity.class, new Intent());

        // In April 2026 Easter falls on the 12th, at index 11. Lazarus Saturday falls on the 4th
        // (index 3), Thomas Sunday on the 19th (index 18) and the Sunday of the Myrrhbearers on
        // the 26th (index 25). Easter itself and Monday the 20th (index 19) carry no Sunday name.
        list.prikaziMesec(2026, 4);
        assertEquals(30, list.arrayList.size());
        Item easter = list.arrayList.get(11);
        assertEquals("Васкрсење Господа Исуса Христа - В а с к р с", easter.getSvetac());
        assertEquals("3", easter.getPraznik());
        assertEquals("Недеља ", easter.getDanUnedelju());
        assertEquals("", easter.getNedelja());
        assertTrue(list.arrayList.get(3).getSvetac().endsWith("– Лазарева субота (Врбица)"));
        assertEquals("Томина недеља", list.arrayList.get(18).getNedelja());
        assertEquals("Недеља мироносица", list.arrayList.get(25).getNedelja());
        assertEquals("", list.arrayList.get(19).getNedelja());
        // A row that showed Veliki cetvrtak in bold shows an ordinary day in plain type again,
        // with the system font.
        Device.exec("update pesme set font = '1' where id = '1'");
        ListView listView = list.findViewById(R.id.listView);
        Adapter adapter = new Adapter(list, R.layout.kalendar_list_view, list.arrayList);
        // Position 8 is 9 April 2026, three days before Easter, and it is drawn bold.
        View row = adapter.getView(8, null, listView);
        TextView stariDan = row.findViewById(R.id.stariDan);
        assertEquals(Typeface.BOLD, stariDan.getTypeface().getStyle());
        // Reusing that row view for 20 April must put the plain style back, or the bold would
        // carry over.
        adapter.getView(19, row, listView);
        assertTrue(stariDan.getTypeface() == null || stariDan.getTypeface().getStyle() == Typeface.NORMAL);

        // In February 2026, Sunday the 15th (index 14) and Sunday the 22nd (index 21) are the two
        // Sundays before Lent. Wednesday the 18th (index 17) lies in the white week, and Wednesday
        // the 25th (index 24) falls after Lent begins on the 23rd.
        list.prikaziMesec(2026, 2);
        assertEquals(28, list.arrayList.size());
        assertEquals("Месопусна недеља", list.arrayList.get(14).getNedelja());
        assertEquals("Сиропусна недеља", list.arrayList.get(21).getNedelja());
        assertEquals("Мрс", list.arrayList.get(14).getPost());
        assertEquals("Б.Мрс", list.arrayList.get(17).getPost());
        assertEquals("Вода", list.arrayList.get(24).getPost());

        // A leap year's February has its 29th, and its March takes the old dates of a leap year.
        list.prikaziMesec(2028, 2);
        assertEquals(29, list.arrayList.size());
        list.prikaziMesec(2028, 3);
        // 2028 is a leap year, so 1 March less 13 days gives 17 February and 13 March (index 12)
        // gives 29 February.
        assertEquals("17", list.arrayList.get(0).getStariDan());
        assertEquals("29", list.arrayList.get(12).getStariDan());
    }
}

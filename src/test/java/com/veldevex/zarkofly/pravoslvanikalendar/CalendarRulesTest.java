package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/**
 * The rules every date screen rests on: Easter with the movable days counted from it, and the fast
 * label of a day. Each screen has its own copy of them, and each copy is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    @Before
    public void setUp() {
        Device.install();
    }

    private static int field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(o);
    }

    @Test
    public void easterAndTheMovableDaysAgreeInEveryScreensComputation() throws Exception {
        // year, then day.month of Easter, Cveti, the first bdenije, Prepolovljenje, Spasovdan,
        // Trojice, Tomina and Mesopusna nedelja, Nedelja o slepom, Odanije Vaskrsa, Teodorova
        // subota, Bele poklade, Odanije Prepolovljenja, Petrovske poklade and the Zadusnice before
        // Mesopusna nedelja: Easter in May, in late and in early April, and on 2 May, when
        // Samarjanka is still in May; on 30 April, when Odanije Prepolovljenja is 31 May; in a
        // leap year with Lent's first Sunday in February; with Trojice on 24 May and on 24 June;
        // and Mesopusna nedelja on 1 March of a common year.
        String[][] years = {
                {"2024", "5.5", "28.4", "17.4", "29.5", "13.6", "23.6", "12.5", "10.3", "9.6", "12.6", "23.3", "17.3", "5.6", "30.6", "9.3"},
                {"2025", "20.4", "13.4", "2.4", "14.5", "29.5", "8.6", "27.4", "23.2", "25.5", "28.5", "8.3", "2.3", "21.5", "15.6", "22.2"},
                {"2026", "12.4", "5.4", "25.3", "6.5", "21.5", "31.5", "19.4", "15.2", "17.5", "20.5", "28.2", "22.2", "13.5", "7.6", "14.2"},
                {"2027", "2.5", "25.4", "14.4", "26.5", "10.6", "20.6", "9.5", "7.3", "6.6", "9.6", "20.3", "14.3", "2.6", "27.6", "6.3"},
                {"2000", "30.4", "23.4", "12.4", "24.5", "8.6", "18.6", "7.5", "5.3", "4.6", "7.6", "18.3", "12.3", "31.5", "25.6", "4.3"},
                {"2048", "5.4", "29.3", "18.3", "29.4", "14.5", "24.5", "12.4", "9.2", "10.5", "13.5", "22.2", "16.2", "6.5", "31.5", "8.2"},
                {"2040", "6.5", "29.4", "18.4", "30.5", "14.6", "24.6", "13.5", "11.3", "10.6", "13.6", "24.3", "18.3", "6.6", "1.7", "10.3"},
                {"2065", "26.4", "19.4", "8.4", "20.5", "4.6", "14.6", "3.5", "1.3", "31.5", "3.6", "14.3", "8.3", "27.5", "21.6", "28.2"}};
        String[][] fields = {{"dUskrs", "mUskrs"}, {"dCveti", "mCveti"}, {"dBdenije1", "mBdenije1"},
                {"Dprepolovenje", "Mprepolovenje"}, {"dSpasovdan", "mSpasovdan"}, {"dTrojica", "mTrojica"},
                {"dNTomina", "mNTomina"}, {"dNMesopusna", "mNMesopusna"}, {"dNSlepog", "mNSlepog"},
                {"DodanijaVaskrsa", "ModanijaVaskrsa"}, {"dTeodor", "mTeodor"}, {"dBelePoklade", "mBelePoklade"},
                {"DodanijePrepolovenja", "ModanijePrepolovenja"}, {"dPetrovskePoklade", "mPetrovskePoklade"},
                {"dZadusnica1", "mZadusnica1"}};
        Object[] computations = {new MainMenu(), new popupKalendar(), new ExampleAppWidgetProvider(), new ZitijeViewWidget()};
        for (String[] year : years) {
            int y = Integer.parseInt(year[0]);
            assertEquals(LocalDate.of(y, Integer.parseInt(year[1].split("\\.")[1]), Integer.parseInt(year[1].split("\\.")[0])),
                    MainMenu.pronadjiUskrszaPost(y));
            assertEquals(MainMenu.pronadjiUskrszaPost(y), popupKalendar.pronadjiUskrszaPost(y));
            assertEquals(MainMenu.pronadjiUskrszaPost(y), ExampleAppWidgetProvider.pronadjiUskrszaPost(y));
            for (Object computation : computations) {
                computation.getClass().getMethod("izracunavanjeUskrsa", int.class).invoke(computation, y);
                for (int i = 0; i < fields.length; i++) {
                    String got = field(computation, fields[i][0]) + "." + field(computation, fields[i][1]);
                    assertEquals(computation.getClass().getSimpleName() + " " + fields[i][0] + " " + y, year[i + 1], got);
                }
            }
        }
    }

    @Test
    public void theFastLabelOfEachKindOfDayAgreesInEveryScreensComputation() throws Exception {
        // Days in order, as the today screen would meet them one after another; the widget and the
        // popup compute each day on a new instance.
        String[][] days = {
                {"2026-01-09", "Мрс"},     // Friday between Christmas and Bogojavljenje
                {"2026-02-15", "Мрс"},     // Mesopusna nedelja
                {"2026-02-18", "Б.Мрс"},   // white week before Lent, Wednesday
                {"2026-02-22", "Б.Мрс"},   // Siropusna nedelja, its last day
                {"2026-03-04", "Вода"},    // Lent, Wednesday
                {"2026-03-07", "Уље"},     // Lent, Saturday
                {"2026-04-15", "Мрс"},     // Wednesday of the fast-free week after Easter
                {"2026-04-22", "Уље"},     // Wednesday after Tomina nedelja
                {"2026-05-06", "Риба"},    // Prepolovljenje
                {"2026-06-03", "Мрс"},     // Wednesday of the fast-free week after Trojice
                {"2026-06-10", "Вода"},    // Apostles' fast, Wednesday
                {"2026-06-13", "Риба"},    // Apostles' fast, Saturday
                {"2026-07-07", "Риба"},    // Apostles' fast, Ivanjdan on a Tuesday
                {"2026-08-17", "Вода"},    // Dormition fast, Monday
                {"2026-08-19", "Риба"},    // Preobraženje
                {"2026-10-07", "Вода"},    // an ordinary Wednesday
                {"2026-10-14", "Уље"},     // Pokrov, a great feast on an ordinary Wednesday
                {"2026-12-04", "Риба"},    // Nativity fast, Vavedenje on a Friday
                {"2026-12-18", "Вода"},    // Nativity fast, Friday
                {"2026-12-19", "Риба"},    // Nativity fast, Saturday
                {"2026-12-25", "Уље"},     // Nativity fast, a feast of rank 2 on a Friday
                {"2027-03-10", "Б.Мрс"},   // white week, Wednesday, Easter in May
                {"2027-06-28", "Риба"},    // Apostles' fast, Vidovdan on a Monday
                {"2037-06-06", "Риба"}};   // Apostles' fast, Saturday, after Petrovske poklade on 31 May
        MainMenu menu = Device.launch(MainMenu.class, new Intent());
        int year = 0;
        for (String[] day : days) {
            LocalDate date = LocalDate.parse(day[0]);
            if (date.getYear() != year) {
                year = date.getYear();
                menu.yy = year;
                menu.izracunavanjeUskrsa(year);
            }
            popupKalendar popup = Device.launch(popupKalendar.class, new Intent());
            ExampleAppWidgetProvider widget = new ExampleAppWidgetProvider();
            widget.Mrs = "Мрс";
            widget.Voda = "Вода";
            widget.Riba = "Риба";
            widget.Ulje = "Уље";
            widget.Apost = "А.Пост";
            widget.Bmrs = "Б.Мрс";
            popup.yy = year;
            widget.yy = year;
            popup.izracunavanjeUskrsa(year);
            widget.izracunavanjeUskrsa(year);
            menu.post(date.getDayOfMonth(), date.getMonthValue(), Device.day(year, date.getMonthValue(), date.getDayOfMonth()));
            popup.post(date.getDayOfMonth(), date.getMonthValue(), Device.day(year, date.getMonthValue(), date.getDayOfMonth()));
            widget.post(date.getDayOfMonth(), date.getMonthValue(), Device.day(year, date.getMonthValue(), date.getDayOfMonth()));
            assertEquals("MainMenu " + day[0], day[1], ((TextView) menu.findViewById(R.id.post_start)).getText().toString());
            assertEquals("popupKalendar " + day[0], day[1], popup.vrstaPosta.getText().toString());
            assertEquals("widget " + day[0], day[1], widget.vrstaPosta);
        }
    }
}

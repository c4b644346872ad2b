/*
 * Builds the day list for the current month from the bundled database and shows it in the
 * ListView. onCreate first copies and opens the database and reads the script setting into LatCir.
 * It then calls prikaziMesec, which runs the Easter computations on an ExampleAppWidgetProvider
 * instance, reads the month's rows from kalendar and turns each row into an Item. Movable Sundays
 * and feasts are laid over the stored values. The adapter is built only after the list is filled
 * and shares that same list.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The month list: one Item a day of the current month, shown by Adapter. Easter, the movable days
 * and the fast label come from the widget's own computation (ExampleAppWidgetProvider).
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Shared with the adapter by reference; prikaziMesec clears and refills this instance rather
     * than replacing it.
     */
    ArrayList<Item> arrayList = new ArrayList<>();
    Adapter adapter;
    private ListView lv;
    private DatabaseHelper dbHelper;
    /**
     * Script choice: 1 selects Cyrillic texts and labels, any other value Latin; it stays 0, and
     * so Latin, if the settings row is not found.
     */
    int LatCir;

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
        setContentView(R.layout.activity_main);
        lv = findViewById(R.id.listView);
        dbHelper = new DatabaseHelper(this);
        try {
            // The database has to be in place before openDatabase, so the copy check runs first.
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
            Cursor c = dbHelper.QueryData("select * from pesme where id='1'");
            if (c != null && c.moveToFirst()) {
                do {
                    // Column 5 of the settings row; if the query returned more than one row, the
                    // last one would win.
                    LatCir = c.getInt(5);
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, while prikaziMesec takes 1-based months: March gives 2
        // here and is passed on as 3.
        prikaziMesec(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        // Created after prikaziMesec, so the list already holds the month when the ListView first
        // asks for rows.
        adapter = new Adapter(this, R.layout.kalendar_list_view, arrayList);
        lv.setAdapter(adapter);
    }

    /**
     * Fills arrayList with the days of month mm (1-based) of year yy, in order.
     */
    public void prikaziMesec(int yy, int mm) {
        ExampleAppWidgetProvider racun = new ExampleAppWidgetProvider();
        racun.yy = yy;
        // Fills the month and day fields of the movable dates that the nedelje and praznici tables
        // below read.
        racun.izracunavanjeUskrsa(yy);
        racun.izracunavanjePedesetic(yy);
        // These labels are what racun.post writes into vrstaPosta, so they must be set before the
        // loop calls post.
        if (LatCir == 1) {
            racun.Mrs = "Мрс";
            racun.Voda = "Вода";
            racun.Riba = "Риба";
            racun.Ulje = "Уље";
            racun.Apost = "А.Пост";
            racun.Bmrs = "Б.Мрс";
        } else {
            racun.Mrs = "Mrs";
            racun.Voda = "Voda";
            racun.Riba = "Riba";
            racun.Ulje = "Ulje";
            racun.Apost = "A.Post";
            racun.Bmrs = "B.Mrs";
        }

        // The movable Sundays: month, day and name in both scripts.
        int[][] nedelje = {{racun.mNMitruFariseju, racun.dNMitruFariseju}, {racun.mNBludna, racun.dNBludna},
                {racun.mNMesopusna, racun.dNMesopusna}, {racun.mNSiropusna, racun.dNSiropusna},
                {racun.mNTomina, racun.dNTomina}, {racun.mNMironosica, racun.dNMironosica},
                {racun.mNRaslab, racun.dNRaslab}, {racun.mNSamar, racun.dNSamar},
                {racun.mNSlepog, racun.dNSlepog}, {racun.mNSvetihOtaca, racun.dNSvetihOtaca}};
        String[][] naziviNedelja = {{"Недеља о митару и фарисеју", "Nedelja o mitaru i fariseju"},
                {"Недеља о блудном сину", "Nedelja o bludnom sinu"}, {"Месопусна недеља", "Mesopusna nedelja"},
                {"Сиропусна недеља", "Siropusna nedelja"}, {"Томина недеља", "Tomina nedelja"},
                {"Недеља мироносица", "Nedelja mironosica"}, {"Недеља о раслабљеном", "Nedelja o raslabljenom"},
                {"Недеља о Самарјанки", "Nedelja o Samarjanki"}, {"Недеља о слепом", "Nedelja o slepom"},
                {"Недеља Светих отаца", "Nedelja Svetih otaca"}};

        // The movable feasts as MainMenu names them: month, day, rank ("0" adds the name to the
        // day's saint and keeps its rank) and icon.
        int[][] praznici = {{racun.mVrbica, racun.dVrbica, 0, R.drawable.vrbica},
                {racun.mCveti, racun.dCveti, 3, R.drawable.cveti},
                {racun.mCetvrtak, racun.dCetvrtak, 2, R.drawable.cetvrtak_veliki},
                {racun.mPetak, racun.dPetak, 3, R.drawable.veliki_petak},
                {racun.mSubota, racun.dSubota, 2, R.drawable.velika_subota},
                {racun.mUskrs, racun.dUskrs, 3, R.drawable.vaskrs},
                {racun.mPonedeljak, racun.dPonedeljak, 3, R.drawable.ponedeljak_vaskrs},
                {racun.mUtorak, racun.dUtorak, 3, R.drawable.vaskrsni_utorak},
                {racun.mSpasovdan, racun.dSpasovdan, 3, R.drawable.spasovdan},
                {racun.mTrojica, racun.dTrojica, 3, R.drawable.trojica},
                {racun.mTrojicaPon, racun.dTrojicaPon, 3, R.drawable.ponedeljak_duhovni},
                {racun.mTrojicaUto, racun.dTrojicaUto, 3, R.drawable.utorak_duhovni}};
        String[][] naziviPraznika = {{" – Лазарева субота (Врбица)", " – Lazareva subota (Vrbica)"},
                {"Улазак Господа Исуса Христа у Јерусалим – Цвети", "Ulazak Gospoda Isusa Hrista u Jerusalim – Cveti"},
                {"Велики четвртак (Велико бденије)", "Veliki četvrtak (Veliko bdenije)"},
                {"Велики петак", "Veliki petak"}, {"Велика субота", "Velika subota"},
                {"Васкрсење Господа Исуса Христа - В а с к р с", "Vaskrsenje Gospoda Isusa Hrista - V A S K R S"},
                {"Васкрсни понедељак", "Vaskrsni ponedeljak"}, {"Васкрсни уторак", "Vaskrsni utorak"},
                {"Вазнесење Господње – Спасовдан", "Vaznesenje Gospodnje – Spasovdan"},
                {"Силазак Светог Духа на апостоле - Педесетница - Тројице", "Silazak Svetog Duha na apostole - Pedesetnica - Trojice"},
                {"Духовски понедељак", "Duhovski ponedeljak"}, {"Духовски уторак", "Duhovski utorak"}};
        // Index into the name pairs: 0 for the Cyrillic entry, 1 for the Latin one.
        int pismo = LatCir == 1 ? 0 : 1;

        // GregorianCalendar months count from 0, hence mm - 1; the same instance is reused below
        // for each day's weekday.
        GregorianCalendar calendar = new GregorianCalendar(yy, mm - 1, 1);
        // A leap year's March has rows of its own; a common February ends on the 28th.
        String prestupna = mm == 3 && calendar.isLeapYear(yy) ? "1" : "0";
        // Without the clear, a second call would append a second month after the first.
        arrayList.clear();
        try {
            // The dan bound drops rows past the month's end: for February 2025 the maximum is 28,
            // so a row for the 29th is skipped; order by id keeps the stored order.
            Cursor c = dbHelper.QueryData("select * from kalendar where mesec = ? and prestupna = ? and dan <= ? order by id",
                    new String[]{String.valueOf(mm), prestupna, String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH))});
            if (c != null && c.moveToFirst()) {
                do {
                    int dan = c.getInt(1);
                    calendar.set(Calendar.DAY_OF_MONTH, dan);
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 gives an
                    // index 0–6 into the weekday name arrays. For example, 1 March 2026 is a
                    // Sunday, giving 0.
                    int dn = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    // Computes the day's fast label from the day, the month and the current cursor
                    // row into racun.vrstaPosta, which is read a few lines below.
                    racun.post(dan, mm, c);
                    byte[] slika = c.getBlob(4);

                    Item item = new Item();
                    item.setDan(String.valueOf(dan));
                    // Old-calendar day from column 2, zero-padded: 5 becomes "05".
                    item.setStariDan(String.format("%02d", c.getInt(2)));
                    item.setMesec(String.format("%02d", c.getInt(10)));
                    // The Adapter matches Sundays with this trailing space.
                    item.setDanUnedelju((LatCir == 1 ? racun.danUNedelji[dn] : racun.danUNedeljiLat[dn]) + " ");
                    // Saint's name: column 5 holds the Cyrillic text, column 6 the Latin.
                    item.setSvetac(c.getString(LatCir == 1 ? 5 : 6));
                    item.setPost(racun.vrstaPosta);
                    item.setPraznik(c.getString(7));
                    item.setImg(BitmapFactory.decodeByteArray(slika, 0, slika.length));
                    // Starts empty, so only days matching a movable Sunday get a heading.
                    item.setNedelja("");
                    // The loop does not break, so if two entries fell on the same day the later
                    // one would win.
                    for (int i = 0; i < nedelje.length; i++) {
                        if (nedelje[i][0] == mm && nedelje[i][1] == dan) {
                            item.setNedelja(naziviNedelja[i][pismo]);
                        }
                    }
                    for (int i = 0; i < praznici.length; i++) {
                        if (praznici[i][0] == mm && praznici[i][1] == dan) {
                            if (praznici[i][2] == 0) {
                                item.setSvetac(item.getSvetac() + naziviPraznika[i][pismo]);
                            } else {
                                // Any rank other than 0 replaces the saint and sets the rank as
                                // text: Cveti, for example, sets praznik to "3".
                                item.setSvetac(naziviPraznika[i][pismo]);
                                item.setPraznik(String.valueOf(praznici[i][2]));
                            }
                            // For every matched feast, including rank 0, the feast's icon replaces
                            // the picture stored with the day.
                            item.setImg(BitmapFactory.decodeResource(getResources(), praznici[i][3]));
                        }
                    }
                    arrayList.add(item);
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

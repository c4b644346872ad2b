/*
 * Shows a list of prayer titles under a banner ad, and tapping a title opens MolitveText for it.
 * onCreate loads the ad and opens the database through DatabaseHelper. It then reads the script
 * and font settings from the row with id '1' of table pesme, fills a list with the titles in the
 * chosen script, configures ViewPump with the chosen font and binds the titles to lv through
 * MyApadpter. The click listener set in addListener passes the id of the tapped row on to
 * MolitveText as the string extra "id".
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;
import java.util.ArrayList;

public class Molitve extends AppCompatActivity {

    ArrayList<Item> arrayList = new ArrayList<>();
    Adapter adapter;
    private ListView lv;
    private DatabaseHelper dbHelper;
    private AdView mAdView;
    /**
     * Script setting read from column 5 of the pesme row. "1" selects the Cyrillic titles and "2"
     * the Latin ones.
     */
    String pismo;
    /**
     * Font setting read from column 6 of the same row. "1" selects amiko.ttf and "2" selects
     * fonts/pravosla.ttf.
     */
    String font;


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
        setContentView(R.layout.layout_molitve);

        // Requests a banner for the adView1 view with a default AdRequest, which carries no extra
        // targeting.
        mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        dbHelper = new DatabaseHelper(this);

        try {
            // The database is checked and copied before it is opened, and both calls happen before
            // any QueryData call below.
            dbHelper.checkAndCopyDatabase();

            dbHelper.openDatabase();
        } catch (SQLException e) {
            e.getSQLState();
        }

        // setupViews must run first because addListener attaches the click listener to lv, which
        // is only assigned there.
        setupViews();
        addListener();

        // This local list shadows the arrayList field of Items. The adapter below gets these plain
        // title strings.
        ArrayList<String> arrayList = new ArrayList<>();

        try {

            Cursor cursor;
            // The id is compared as the text '1', so at most the rows with that id feed the two
            // settings.
            cursor = dbHelper.QueryData("select * from pesme where id='1'");

            if (cursor != null && cursor.moveToFirst()) {
                do {


                    // The loop reads every row the query returns and overwrites pismo and font
                    // each time, so if several rows match, the last one's columns 5 and 6 are
                    // kept.
                    pismo = cursor.getString(5);
                    font = cursor.getString(6);


                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();

        }

        // Both script branches add the same 51 titles in the same order, so a given position names
        // the same prayer in either script. If pismo is neither "1" nor "2", no title is added and
        // the list shows empty.
        if (pismo.equals("1")) {
            arrayList.add("Јутарња Молитвa");
            arrayList.add("Вечерња Молитва");
            arrayList.add("МОЛИТВА ГОСПОДЊА - ОЧЕ НАШ");
            arrayList.add("Дневне Молитве");
            arrayList.add("Симбол вере");
            arrayList.add("Псалам 50");
            arrayList.add("Псалам 135");
            arrayList.add("Молитва у свако доба");
            arrayList.add("ЧЕТИРИ СВАКОДНЕВНЕ МОЛИТВЕ");
            arrayList.add("Молитвe Пресветој Богородици");
            arrayList.add("Поздрав Богородици");
            arrayList.add("МОЛИТВА МАЈЦИ БОЖИЈОЈ");
            arrayList.add("Молитва икони Мајке Божије - Достојно јест");
            arrayList.add("Исусова молитва");
            arrayList.add("Молитва за пријатеље");
            arrayList.add("МАЈЧИНА МОЛИТВА");
            arrayList.add("МОЛИТВА ЗА ДЕЦУ");
            arrayList.add("Молитва Анђелу Чувару");
            arrayList.add("Молитва за међусобни мир");
            arrayList.add("Молитва пред Свето Причешће");
            arrayList.add("Молитва после Светог Причешћа");
            arrayList.add("Молитва пре и по свршетку рада");
            arrayList.add("Молитва за отворење ума");
            arrayList.add("Молитва пре и после учења");
            arrayList.add("Молитва пре и после доручка");
            arrayList.add("Молитва пре и после ручка");
            arrayList.add("Молитва пре и после вечере");
            arrayList.add("МОЛИТВЕ ПРИ УЗИМАЊУ БОГОЈАВЉЕНСКЕ ВОДИЦЕ");
            arrayList.add("МОЛИТВА ПОКАЈНИКА");
            arrayList.add("Царе небески");
            arrayList.add("МОЛИТВЕ ЗА ПОМИРЕЊЕ И УМНОЖЕЊЕ ЉУБАВИ");
            arrayList.add("Молитва за родитеље и ближње");
            arrayList.add("Молитва за децу");
            arrayList.add("Молитва за оне који путују");
            arrayList.add("Молитва против ружних помисли");
            arrayList.add("Молитва у невољи");
            arrayList.add("МОЛИТВА ЗА БОЛЕСНИКА");
            arrayList.add("Молитва за болесне");
            arrayList.add("МОЛИТВЕ СВЕТИМ АРХАНГЕЛИМА ЗА СВАКИ ДАН");
            arrayList.add("МОЛИТВА ЧАСНОМЕ КРСТУ");
            arrayList.add("МОЛИТВЕ СВЕТОЈ ТОЈИЦИ");
            arrayList.add("МОЛИТВА СВЕТОМ НИКОЛАЈУ");
            arrayList.add("МОЛИТВА СВЕТОЈ ВЕЛИКОМУЧЕНИЦИ МАРИНИ - ОГЊЕНА МАРИЈА");
            arrayList.add("Молитва Светом Сави");
            arrayList.add("МОЛИТВА СВЕТОЈ ПЕТКИ");
            arrayList.add("Молитва Светом Василију Острошком");
            arrayList.add("МОЛИТВА ПОМОЋУ БРОЈАНИЦА");
            arrayList.add("Молитва за заштиту од нечистих сила");
            arrayList.add("Молитва за покојне");
            arrayList.add("Десет Божијих Заповести");
            arrayList.add("Две највеће Христове Заповест");


        }
        // This is the Latin-letter copy of the Cyrillic list above, entry for entry, in the same
        // order.
        if (pismo.equals("2")) {
            arrayList.add("Jutarnja Molitva");
            arrayList.add("Večernja Molitva");
            arrayList.add("MOLITVA GOSPODNjA - OČE NAŠ");
            arrayList.add("Dnevne Molitve");
            arrayList.add("Simbol vere");
            arrayList.add("Psalam 50");
            arrayList.add("Psalam 135");
            arrayList.add("Molitva u svako doba");
            arrayList.add("ČETIRI SVAKODNEVNE MOLITVE");
            arrayList.add("Molitve Presvetoj Bogorodici");
            arrayList.add("Pozdrav Bogorodici");
            arrayList.add("MOLITVA MAJCI BOŽIJOJ");
            arrayList.add("Molitva ikoni Majke Božije - Dostojno jest");
            arrayList.add("Isusova molitva");
            arrayList.add("Molitva za prijatelje");
            arrayList.add("MAJČINA MOLITVA");
            arrayList.add("MOLITVA ZA DECU");
            arrayList.add("Molitva Anđelu Čuvaru");
            arrayList.add("Molitva za međusobni mir");
            arrayList.add("Molitva pred Sveto Pričešće");
            arrayList.add("Molitva posle Svetog Pričešća");
            arrayList.add("Molitva pre i po svršetku rada");
            arrayList.add("Molitva za otvorenje uma");
            arrayList.add("Molitva pre i posle učenja");
            arrayList.add("Molitva pre i posle doručka");
            arrayList.add("Molitva pre i posle ručka");
            arrayList.add("Molitva pre i posle večere");
            arrayList.add("MOLITVE PRI UZIMANjU BOGOJAVLjENSKE VODICE");
            arrayList.add("MOLITVA POKAJNIKA");
            arrayList.add("Care nebeski");
            arrayList.add("MOLITVE ZA POMIRENjE I UMNOŽENjE LjUBAVI");
            arrayList.add("Molitva za roditelje i bližnje");
            arrayList.add("Molitva za decu");
            arrayList.add("Molitva za one koji putuju");
            arrayList.add("Molitva protiv ružnih pomisli");
            arrayList.add("Molitva u nevolji");
            arrayList.add("MOLITVA ZA BOLESNIKA");
            arrayList.add("Molitva za bolesne");
            arrayList.add("MOLITVE SVETIM ARHANGELIMA ZA SVAKI DAN");
            arrayList.add("MOLITVA ČASNOME KRSTU");
            arrayList.add("MOLITVE SVETOJ TOJICI");
            arrayList.add("MOLITVA SVETOM NIKOLAJU");
            arrayList.add("MOLITVA SVETOJ VELIKOMUČENICI MARINI - OGNjENA MARIJA");
            arrayList.add("Molitva Svetom Savi");
            arrayList.add("MOLITVA SVETOJ PETKI");
            arrayList.add("Molitva Svetom Vasiliju Ostroškom");
            arrayList.add("MOLITVA POMOĆU BROJANICA");
            arrayList.add("Molitva za zaštitu od nečistih sila");
            arrayList.add("Molitva za pokojne");
            arrayList.add("Deset Božijih Zapovesti");
            arrayList.add("Dve najveće Hristove Zapovest");


        }


        // ViewPump.init installs the Calligraphy interceptor that ViewPump-wrapped contexts use
        // when they inflate views, with R.attr.fontPath as the attribute that can name a font per
        // view. It runs after setContentView, so the layout above was inflated before this call.
        // If font is neither "1" nor "2", neither init runs and the ViewPump setup is left as it
        // was.
        if (font.equals("1")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("amiko.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }
        // Same setup as the branch above, but the default font is loaded from the fonts folder of
        // the assets.
        if (font.equals("2")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());


        }

        // The adapter is given the local title list, not the Item field, so each row is built from
        // a plain title string.
        MyApadpter myApadpter = new MyApadpter(this, arrayList);
        lv.setAdapter(myApadpter);


    }

    /**
     * Must run before addListener and before lv.setAdapter, since both use lv.
     */
    void setupViews() {
        lv = findViewById(R.id.list_molitve);
    }

    /**
     * Installs an anonymous click listener on lv. It is called from onCreate once setupViews has
     * assigned lv.
     */
    void addListener() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // The row id that the adapter reports for the tapped row, not the position, is
                // turned into a string and sent as extra "id". The same value is then written to
                // the log under the tag MOLITVE.
                startActivity(new Intent(Molitve.this, MolitveText.class).putExtra("id",String.valueOf(id)));
                Log.e("MOLITVE", String.valueOf(id));

            }
        });



    }



}

/*
 * Shows today's entry of an Orthodox church calendar on the start screen and opens the app's other
 * screens. onCreate reads display settings from row 1 of the pesme table, inflates and binds the
 * layout, picks the fasting labels, schedules two daily broadcasts and then calls onCreate1.
 * onCreate1 runs izracunavanjeUskrsa, which derives Easter and many day/month field pairs from it.
 * It then reads today's kalendar row, lets post choose the fasting label, and overlays feast
 * names, colours and icons wherever the row's date matches a pair. Those fields are shared state,
 * so they must be filled before post or the matching loop reads them.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Start-screen activity. Its methods pass results to each other only through these fields and
 * through the views bound in setupViews, so the call order set in onCreate and onCreate1 matters.
 */
public class MainMenu extends Activity {
    /**
     * Bitmap last decoded for the day icon. Each branch that changes the icon overwrites it before
     * calling setImageBitmap, so it always holds what the ImageView shows.
     */
    public Bitmap bit;
    /**
     * Created in onCreate, where its database is checked and opened before any query in fontSet,
     * firstStartAlarm, firstStartAlarmWidget or onCreate1 runs.
     */
    private DatabaseHelper dbHelper;
    /**
     * Navigation buttons bound in setupViews. fontSet replaces their captions and
     * addButtonListeners gives each one its own activity launch.
     */
    Button alarmi, kalendar, player, molitve, manastiri;
    /**
     * 0/1 season flags that post writes for the day it is given. postPrvi covers the days between
     * the Lent-start Sunday and Easter, postDrugi the span after Petrovske poklade up to 11 July,
     * and postBeli the week ending at the Lent start.
     */
    public int postPrvi, postDrugi, postTreci, postBeli;
    String alarm11;
    /**
     * Fasting labels chosen once in onCreate from LatCir. post copies them into vrstaPosta, and
     * the last assignment it reaches wins.
     */
    public String Mrs, Apost, Bmrs, Voda, Riba, Ulje;
    /**
     * yy, mm and dd are today's year, 0-based month and day, set in onCreate1. dn is today's
     * weekday index with Sunday as 0. postOnOf marks the span from 28 November to 6 January, and
     * post clears postOnOf1 on 7 January.
     */
    public int yy, mm, dd, dn, postOnOf, postOnOf1;
    /**
     * Both come from row 1 of pesme. LatCir (column 5) equal to 1 selects Cyrillic texts, and
     * SisCrkv (column 6) equal to 2 installs the custom font. Both stay 0 if the row is missing or
     * the query throws.
     */
    public int LatCir, SisCrkv;

    // Pravoslavni praznici, pokretni i nepokretni

    ImageView image;

    /**
     * Banner view that receives one ad request each time the activity is created.
     */
    private AdView mAdView;


    //za ispis praznika
    TextView datum, svetac,vrstaPosta,danUnedelji;
    /**
     * Each d/m pair is the day of month and the 1-based month of one movable date, filled by
     * izracunavanjeUskrsa from the year's Easter. onCreate1 compares them with the kalendar row's
     * day (column 1) and month (column 3).
     */
    int dUskrs, mUskrs, dPetak, mPetak, dSubota, mSubota, dVrbica, mVrbica, dCveti, mCveti, dCetvrtak;
    /**
     * Rank of today's entry as text: "3" is drawn red, "2" bold black and "1" dark grey. It is
     * copied from column 7 and overwritten by several movable feasts in the Cyrillic branch.
     */
    public String praznik;
    /**
     * More day/month pairs of the same kind. gpost is post's 0/1 flag for 14 to 27 August. The
     * pairs postN1 to postN7 sit 42, 35, 28, 21, 14, 7 and 0 days before Easter.
     */
    int mCetvrtak, dNSiropusna, mNSiropusna, dNMesopusna, mNMesopusna, dNBludna, mNBludna, dNMitruFariseju, mNMitruFariseju,
            dNSvetihOtaca, mNSvetihOtaca, mNPedeset, dNPedeset, dNTomina, mNTomina, dNMironosica, mNMironosica, dNRaslab, mNRaslab,
            dNSamar, mNSamar, dTeodor, mTeodor, mZadusnica1, dZadusnica1, dZadusnica2, mZadusnica2, dUskrsP, mUskrsP,
            dZadusnica3, mZadusnica3, dZadusnica4, mZadusnica4, dNPedesetP, mNPedesetP, dNSlepog, mNSlepog, dNSlepogP, mNSlepogP,
            dPonedeljak, mPonedeljak, dUtorak, mUtorak, dTrojica, mTrojica, dTrojicaPon, mTrojicaPon, dTrojicaUto, mTrojicaUto,
            dSpasovdan, mSpasovdan, dMaterici, mMaterici, dDetinci,
            mDetinci, dMesnePoklade, mMesnePoklade, dpostN1, mpostN1, dpostN2, mpostN2, dpostN3, mpostN3, dpostN4, mpostN4,
            dpostN5, mpostN5, dpostN6, mpostN6, dpostN7, mpostN7, dOci, mOci, dOciDec, dBelePoklade, mBelePoklade,
            dPetrovskePoklade, mPetrovskePoklade, dBdenije1, mBdenije1, dBdenije2, mBdenije2, ModanijaVaskrsa, DodanijaVaskrsa,
            ModanijePrepolovenja, DodanijePrepolovenja, Mprepolovenje, Dprepolovenje, gpost;
    /**
     * dwMiholjdan is the October day, and dwMitrovdan the November day, of the Saturday that falls
     * 1 to 7 days before 12 October and 8 November. gOci keeps the year last passed to
     * izracunavanjeUskrsa.
     */
    public int dwMiholjdan, dwMitrovdan, gOci;
    TextView mena;
    /**
     * Columns 5 and 6 of pesme row 1 read as text by fontSet. pismo "1" or "2" picks the button
     * captions.
     */
    String font;
    String pismo;

    /**
     * Indexed by dn, which is Calendar.DAY_OF_WEEK minus 1, so both arrays start with Sunday and
     * share their order.
     */
    String[] danUNedelji = {"Недеља", "Понедељак", "Уторак", "Среда", "Четвртак", "Петак", "Субота"};
    String[] danUNedeljiLat = {"Nedelja", "Ponedeljak", "Utorak", "Sreda", "Četvrtak", "Petak", "Subota"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist and its database must be checked and opened before QueryData is
        // used anywhere in this activity.
        dbHelper = new DatabaseHelper(this);
        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();

            // Row 1 of pesme holds the display settings. If several rows came back, the loop would
            // keep the values of the last one.
            String pitajCir = "select * from pesme where id='1'";
            Cursor c2 = dbHelper.QueryData(pitajCir);
            if (c2 != null && c2.moveToFirst()) {
                do {

                    LatCir = c2.getInt(5);
                    SisCrkv = c2.getInt(6);

                } while (c2.moveToNext());
            }
            c2.close();
        } catch (SQLException mSQLException) {
            mSQLException.getSQLState();
        }
        // With SisCrkv 2, a Calligraphy interceptor is installed. Views inflated through
        // ViewPumpContextWrapper then get fonts/pravosla.ttf, unless their fontPath attribute
        // names another asset.
        if (SisCrkv == 2) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }
        // The layout is inflated through the wrapped context, so the interceptor installed above
        // reaches its views. The null root means the layout's own root becomes the content view.
        setContentView(LayoutInflater.from(ViewPumpContextWrapper.wrap(this)).inflate(R.layout.main, null));


        // startActivityForResult returns at once, so the overlay-permission screen opens on top
        // while the rest of onCreate goes on.
        RequestPermission();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // Must run before fontSet, addButtonListeners and onCreate1, which all dereference the
        // button and text fields it assigns.
        setupViews();
        // Any value other than 1, including the default 0 after a failed read, gives Latin labels.
        if (LatCir == 1) {
            Mrs = "Мрс";
            Voda = "Вода";
            Riba = "Риба";
            Ulje = "Уље";
            Apost = "А.Пост";
            Bmrs = "Б.Мрс";
        } else {
            Mrs = "Mrs";
            Voda = "Voda";
            Riba = "Riba";
            Ulje = "Ulje";
            Apost = "A.Post";
            Bmrs = "B.Mrs";
        }

        // The order is: button captions, the daily notification alarm, the widget alarm, the click
        // handlers, and finally today's calendar entry.
        fontSet();
        firstStartAlarm();
        firstStartAlarmWidget();
        addButtonListeners();
        onCreate1();

    }
    // dodavanje opcije menu user interfejsu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share, setting and about entries. Returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    // rukovanje klikom na meni item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item starts one screen and returns true. Unknown ids fall back to the
        // framework's handling.
        switch (item.getItemId()) {
            case R.id.share:
                // A plain-text ACTION_SEND with a store page address and a subject. It is wrapped
                // in a chooser so the user picks the target app each time.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String infoAppText = "https://play.google.com/store/apps/details?id=com.example.pravoslvanikalendar";
                sendIntent.putExtra(Intent.EXTRA_TEXT, infoAppText);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this site!");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share"));
                return true;

            case R.id.setting:

                // The settings and info screens are opened with explicit intents and no extras.
                Intent i = new Intent(this, setting.class);
                startActivity(i);
                return true;

            case R.id.about:
                Intent about = new Intent(this, info.class);
                startActivity(about);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Binds the view fields from R.layout.main. It must run after setContentView, because
     * findViewById returns null before the layout is set.
     */
    public void setupViews() {
        alarmi = findViewById(R.id.buttonAlarmi);
        kalendar = findViewById(R.id.buttonKlaendar);
        manastiri = findViewById(R.id.buttonManastiri);
        player = findViewById(R.id.player);
        molitve = findViewById(R.id.molitve);

        svetac = findViewById(R.id.svetac_start);
        datum = findViewById(R.id.datum_start);
        vrstaPosta = findViewById(R.id.post_start);
        danUnedelji = findViewById(R.id.dan_u_nedelji_start);
        image = findViewById(R.id.image_start);
    }


    /**
     * Each button starts its own activity with an explicit intent. This screen stays below it, so
     * Back returns here.
     */
    private void addButtonListeners() {
        // Listener za dugme Alarmi!
        alarmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent setIntent = new Intent(MainMenu.this, Alarmi.class);
                startActivity(setIntent);
            }
        });

        manastiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent setIntent = new Intent(MainMenu.this, Manastiri.class);
                startActivity(setIntent);
            }
        });

        // Listener za dugme Kalendar!
        kalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent setIntent = new Intent(MainMenu.this, MainActivity.class);
                startActivity(setIntent);
            }
        });
        // Listener za dugme Mjjuzik Player!
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent setIntent = new Intent(MainMenu.this, MusicPlayer.class);
                startActivity(setIntent);
            }
        });
        // Listener za dugme Molitve!
        molitve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent setIntent = new Intent(MainMenu.this, Molitve.class);
                startActivity(setIntent);
            }
        });
    }

    /**
     * Fills the start screen for today. It computes the year's movable dates, loads today's
     * kalendar row, and sets the fasting label through post. It then sets the date, saint text,
     * icon and colours, with movable feasts overriding the row's own text.
     */
    public void onCreate1() {

        // mm is 0-based here (January is 0). The query and post get mm + 1.
        Calendar cal = Calendar.getInstance();
        mm = cal.get(Calendar.MONTH);
        dd = cal.get(Calendar.DAY_OF_MONTH);
        yy = cal.get(Calendar.YEAR);
        // Must run before the query loop, because post and every feast check below read the fields
        // it fills. It also reads the field mm, just set, to place Oci.
        izracunavanjeUskrsa(yy);
        // Fills only the separate P fields; nothing in this method reads them.
        izracunavanjePedesetic(yy);

        try {

            Cursor c = null;
            Log.e("MESEC---", String.valueOf(mm + 1));
            // && binds tighter than ||, so most terms require month 3 together with a year
            // divisible by four between 1900 and 2100. A match limits the query to rows with
            // prestupna='1'; otherwise every row for the month and day is read.
            if (mm + 1 == 3 && yy == 2000 || mm + 1 == 3 && yy == 2004 ||
                    mm + 1 == 3 && yy == 2008 || mm + 1 == 3 && yy == 2012 ||
                    mm + 1 == 3 && yy == 2016 || mm + 1 == 3 && yy == 2020 ||
                    mm + 1 == 3 && yy == 2024 || mm + 1 == 3 && yy == 2028 ||
                    mm + 1 == 3 && yy == 2032 || mm + 1 == 3 && yy == 2036 ||
                    mm + 1 == 3 && yy == 2040 || mm + 1 == 3 && yy == 2044 ||
                    mm + 1 == 3 && yy == 2048 || mm + 1 == 3 && yy == 2052 ||
                    mm + 1 == 3 && yy == 2056 || mm + 1 == 3 && yy == 2060 ||
                    mm + 1 == 3 && yy == 2064 || mm + 1 == 3 && yy == 2068 ||
                    mm + 1 == 3 && yy == 2072 || mm + 1 == 3 && yy == 2076 ||
                    mm + 1 == 3 && yy == 2080 || mm + 1 == 3 && yy == 2084 ||
                    mm + 1 == 3 && yy == 2088 || mm + 1 == 3 && yy == 2092 ||
                    mm + 1 == 3 && yy == 2096 || mm + 1 == 3 && yy == 2100 ||
                    mm + 1 == 3 && yy == 1996 || mm + 1 == 3 && yy == 1992 ||
                    mm + 1 == 3 && yy == 1988 || mm + 1 == 3 && yy == 1984 ||
                    mm + 1 == 3 && yy == 1980 || mm + 1 == 3 && yy == 1976 ||
                    mm + 1 == 3 && yy == 1972 || mm + 1 == 3 && yy == 1968 ||
                    mm + 1 == 3 && yy == 1964 || mm + 1 == 3 && yy == 1960 ||
                    mm + 1 == 3 && yy == 1956 || mm + 1 == 3 && yy == 1952 ||
                    mm + 1 == 3 && yy == 1948 || mm + 1 == 3 && yy == 1944 ||
                    mm + 1 == 3 && yy == 1940 || mm + 1 == 3 && yy == 1936 ||
                    mm + 1 == 3 && yy == 1932 || mm + 1 == 3 && yy == 1928 ||
                    yy == 1924 || mm + 1 == 3 && yy == 1920 ||
                    mm + 1 == 3 && yy == 1916 || mm + 1 == 3 && yy == 1912 ||
                    mm + 1 == 3 && yy == 1908 || mm + 1 == 3 && yy == 1904 ||
                    mm + 1 == 3 && yy == 1900) {
                // The month goes in 1-based to match the mesec column, and dd is the plain day of
                // month.
                c = dbHelper.QueryData("select * from kalendar where mesec='"
                        + String.valueOf(mm + 1) + "' and dan='" + dd
                        + "' and prestupna='1'");
                Log.e("MESEC111---", String.valueOf(mm + 1));
            } else {
                Log.e("MESEC222---", String.valueOf(mm + 1));
                c = dbHelper.QueryData("select * from kalendar where mesec='"
                        + String.valueOf(mm + 1) + "' and dan='" + dd + "'");
            }

            // dan u nedelji se uzima za danasnji datum
            int d;
            // calendar is a fresh instance for the current moment, so d is today's weekday: 1 for
            // Sunday through 7 for Saturday.
            Calendar calendar = Calendar.getInstance();
            cal.set(yy, mm + 1, dd);
            d = calendar.get(Calendar.DAY_OF_WEEK);

            // Shifts the weekday to 0..6, so Sunday maps to index 0 of both weekday arrays.
            dn = d - 1;
            if (LatCir == 1) {
                danUnedelji.setText(danUNedelji[dn]);
            } else {
                danUnedelji.setText(danUNedeljiLat[dn]);
            }
            Log.e("MESEC I DAN", String.valueOf(mm) + "-" + String.valueOf(dd));
            // 29 February (month 1 in 0-based form) gets hard-coded date text, saint text and
            // icon. post runs first so vrstaPosta is set too. If the cursor has a row, the loop
            // below runs afterwards and overwrites these views.
            if (mm == 1 && dd == 29) {
                // post reads column 7 of the current row, so the cursor is moved to its first row
                // before the call.
                c.moveToFirst();
                post(29, 2, c);
                datum.setText("29.02(16.02)");
                if (LatCir == 1) {
                    svetac.setText(Html.fromHtml("<font color=black>Свети мученици Памфил, Порфирије и других 12 мученика</font>"));
                } else {
                    svetac.setText(Html.fromHtml("<font color=black>Sveti mučenici Pamfil, Porfirije i drugih 12 mučenika</font>"));
                }
                bit = BitmapFactory.decodeResource(this.getApplicationContext()
                        .getResources(), R.drawable.b29);
                image.setImageBitmap(bit);
                praznik = "1";
            }

            // Normally there is one row. With several rows, each pass redraws the views and the
            // last row wins.
            if (c != null && c.moveToFirst()) {
                do {

                    int s;
                    // Called first, so the fasting label is set even when later checks change only
                    // the saint text. mm + 1 gives the 1-based month that post expects.
                    post(dd, mm + 1, c);

                    // Column 4 holds the encoded icon. decodeByteArray returns null for bytes it
                    // cannot decode, and setImageBitmap(null) then leaves the ImageView empty.
                    byte[] outImage = c.getBlob(4);
                    bit = BitmapFactory.decodeByteArray(outImage, 0, outImage.length);
                    image.setImageBitmap(bit);
                    praznik = c.getString(7);

                    // provera praznika
                    if (c.getString(7).equals("3")) {
                        danUnedelji.setTextColor(Color.RED);
                        datum.setTextColor(Color.RED);
                        svetac.setTextColor(Color.RED);
                    } else if (c.getString(7).equals("2")) {
                        datum.setTextColor(Color.BLACK);
                        danUnedelji.setTextColor(Color.BLACK);
                        svetac.setTypeface(null, Typeface.BOLD);
                        svetac.setTextColor(Color.BLACK);
                    } else if (c.getString(7).equals("1")) {
                        datum.setTextColor(Color.DKGRAY);
                        danUnedelji.setTextColor(Color.DKGRAY);
                        svetac.setTextColor(Color.DKGRAY);
                    }

                    // Both tests reduce to dn == 0, since the two arrays share their order. A
                    // Sunday turns the date and weekday red whatever the rank.
                    if (danUNedelji[dn].equals("Недеља") || danUNedeljiLat[dn].equals("Nedelja")) {
                        danUnedelji.setTextColor(Color.RED);
                        datum.setTextColor(Color.RED);
                    }
                    // The date text is today's date, zero-padded, followed in parentheses by the
                    // row's own date from columns 2 (day) and 10 (month). For example, 5 January
                    // with a row of day 23 and month 12 gives 05.01(23.12).
                    Calendar kalendarD = Calendar.getInstance();
                    String data, DanPocetak, Dan, MesecPocetak, mesec;
                    if (kalendarD.get(Calendar.DAY_OF_MONTH) < 10) {
                        s = kalendarD.get(Calendar.DAY_OF_MONTH);
                        DanPocetak = "0" + String.valueOf(s);
                    } else {
                        s = kalendarD.get(Calendar.DAY_OF_MONTH);
                        DanPocetak = String.valueOf(s);
                    }
                    // Pads the row's day to two digits, so 7 becomes 07; the month from column 10
                    // is padded the same way below.
                    Dan = c.getString(2);
                    if (Integer.valueOf(Dan) < 10) {
                        Dan = "0" + c.getString(2);
                    }
                    if (mm + 1 < 10) {
                        MesecPocetak = "0" + String.valueOf(mm + 1);
                    } else {
                        MesecPocetak = String.valueOf(mm + 1);
                    }
                    mesec = c.getString(10);
                    if (c.getInt(10) < 10) {
                        mesec = "0" + c.getInt(10);
                    }
                    data = DanPocetak + "." + MesecPocetak + "(" + Dan + "." + mesec + ")";
                    datum.setText(data);

                    // Cyrillic mode shows column 5 as the saint text, and Latin mode uses column
                    // 6. Each test below compares the row's day (column 1) and month (column 3)
                    // with one computed movable date. When several match, the last assignment to
                    // svetac wins.
                    if (LatCir == 1) {
                        svetac.setText(c.getString(5));
                        // The major movable feasts replace the text, colours and icon, and set
                        // praznik to the rank they are drawn with.
                        if (c.getInt(3) == mUskrs && c.getInt(1) == dUskrs) {
                            svetac.setText("Васкрсење Господа Исуса Христа - В а с к р с");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.vaskrs);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                            praznik = "3";
                        }
                        // Lesser movable days keep the row's icon and text and append a bold black
                        // marker through Html.fromHtml.
                        if (c.getInt(3) == mVrbica && c.getInt(1) == dVrbica) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Лазарева субота (Врбица)</b></font>"));
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.vrbica);
                            image.setImageBitmap(bit);
                        }

                        if (c.getInt(3) == mCveti && c.getInt(1) == dCveti) {
                            svetac.setText("Улазак Господа Исуса Христа у Јерусалим – Цвети");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.cveti);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                            praznik = "3";
                        }
                        // Great Thursday and Great Saturday use the rank-2 look: bold black text,
                        // with praznik set to "2".
                        if (c.getInt(3) == mCetvrtak && c.getInt(1) == dCetvrtak) {
                            svetac.setText("Велики четвртак (Велико бденије)");
                            datum.setTextColor(Color.BLACK);
                            danUnedelji.setTextColor(Color.BLACK);
                            svetac.setTypeface(null, Typeface.BOLD);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.cetvrtak_veliki);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.BLACK);
                            praznik = "2";
                        }
                        if (c.getInt(3) == mPetak && c.getInt(1) == dPetak) {
                            svetac.setText("Велики петак");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.veliki_petak);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                            praznik = "3";
                        }

                        if (c.getInt(3) == mSubota && c.getInt(1) == dSubota) {
                            svetac.setText("Велика субота");
                            datum.setTextColor(Color.BLACK);
                            danUnedelji.setTextColor(Color.BLACK);
                            svetac.setTypeface(null, Typeface.BOLD);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.velika_subota);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.BLACK);
                            praznik = "2";
                        }

                        if (c.getInt(3) == mPonedeljak && c.getInt(1) == dPonedeljak) {
                            svetac.setText("Васкрсни понедељак");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.ponedeljak_vaskrs);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                            praznik = "3";
                        }

                        if (c.getInt(3) == mUtorak && c.getInt(1) == dUtorak) {
                            svetac.setText("Васкрсни уторак");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.vaskrsni_utorak);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                            praznik = "3";
                        }

                        if (c.getInt(3) == mSpasovdan && c.getInt(1) == dSpasovdan) {
                            svetac.setText("Вазнесење Господње – Спасовдан");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.spasovdan);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                            praznik = "3";
                        }

                        // The three Pentecost days change colour and icon but leave praznik as
                        // read from the row.
                        if (c.getInt(3) == mTrojica && c.getInt(1) == dTrojica) {
                            svetac.setText("Силазак Светог Духа на апостоле - Педесетница - Тројице");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.trojica);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mTrojicaPon && c.getInt(1) == dTrojicaPon) {
                            svetac.setText("Духовски понедељак");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.ponedeljak_duhovni);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mTrojicaUto && c.getInt(1) == dTrojicaUto) {
                            svetac.setText("Духовски уторак");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext()
                                    .getResources(), R.drawable.utorak_duhovni);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mDetinci && c.getInt(1) == dDetinci) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Детињци</b></font> "));
                        }

                        if (c.getInt(3) == mBdenije1 && c.getInt(1) == dBdenije1) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>(Прво бденије)</b></font>"));
                        }
                        if (c.getInt(3) == mBdenije2 && c.getInt(1) == dBdenije2) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>(Друго бденије)</b></font>"));
                        }
                        if (c.getInt(3) == ModanijaVaskrsa && c.getInt(1) == DodanijaVaskrsa) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>(Оданије Васкрса)</b></font>"));
                        }
                        if (c.getInt(3) == ModanijePrepolovenja && c.getInt(1) == DodanijePrepolovenja) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>(Оданије Преполовљења)</b></font>"));
                        }
                        if (c.getInt(3) == Mprepolovenje && c.getInt(1) == Dprepolovenje) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>(Преполовљење)</b></font>"));
                        }
                        if (c.getInt(3) == mTeodor && c.getInt(1) == dTeodor) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>- Теодорова субота</b></font>"));
                        }
                        if (c.getInt(3) == mPetrovskePoklade && c.getInt(1) == dPetrovskePoklade) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "(Петровске покладе)"));
                        }
                        if (c.getInt(3) == mBelePoklade && c.getInt(1) == dBelePoklade) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "(Беле покладе)"));
                        }
                        if (c.getInt(3) == mMesnePoklade && c.getInt(1) == dMesnePoklade) {
                            svetac.setText(Html.fromHtml(c.getString(5) + " (Месне покладе)"));
                        }
                        if (c.getInt(3) == mZadusnica1 && c.getInt(1) == dZadusnica1) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }
                        if (c.getInt(3) == mZadusnica2 && c.getInt(1) == dZadusnica2) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }
                        if (c.getInt(3) == mZadusnica3 && c.getInt(1) == dZadusnica3) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }
                        if (c.getInt(3) == mZadusnica4 && c.getInt(1) == dZadusnica4) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }
                        // The month literals 10 and 11 are 1-based October and November, matching
                        // column 3. dwMiholjdan and dwMitrovdan supply the Saturday days.
                        if (c.getInt(3) == 10 && c.getInt(1) == dwMiholjdan) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }
                        if (c.getInt(3) == 11 && c.getInt(1) == dwMitrovdan) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }
                        if (c.getInt(3) == mOci && c.getInt(1) == dOci) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Оци</b><font>"));
                        }
                        // & on two booleans evaluates both sides and gives the same result as &&
                        // here.
                        if (c.getInt(3) == mMaterici & c.getInt(1) == dMaterici) {
                            svetac.setText(Html.fromHtml(c.getString(5) + "<font color=black><b>– Материце</b> </font>"));
                        }
                        if (c.getInt(3) == mDetinci && c.getInt(1) == dDetinci) {
                            String detinci = c.getString(5) + "<font color=black><b>– Детињци</b></font> ";

                            svetac.setText(Html.fromHtml(detinci));
                        }
                    } else {
                        // The Latin branch mirrors the Cyrillic one, using column 6 and Latin
                        // texts. It changes colours and icons but never assigns praznik, so
                        // praznik keeps column 7's value.
                        svetac.setText(c.getString(6));
                        if (c.getInt(3) == mUskrs && c.getInt(1) == dUskrs) {
                            svetac.setText("Vaskrsenje Gospoda Isusa Hrista - V A S K R S");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.vaskrs);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }
                        if (c.getInt(3) == mVrbica && c.getInt(1) == dVrbica) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Lazareva subota (Vrbica)</b></font>"));
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.vrbica);
                            image.setImageBitmap(bit);
                        }
                        if (c.getInt(3) == mCveti && c.getInt(1) == dCveti) {
                            svetac.setText("Ulazak Gospoda Isusa Hrista u Jerusalim – Cveti");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.cveti);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }
                        if (c.getInt(3) == mCetvrtak && c.getInt(1) == dCetvrtak) {
                            svetac.setText("Veliki četvrtak (Veliko bdenije)");
                            datum.setTextColor(Color.BLACK);
                            danUnedelji.setTextColor(Color.BLACK);
                            svetac.setTypeface(null, Typeface.BOLD);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.cetvrtak_veliki);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.BLACK);
                        }
                        if (c.getInt(3) == mPetak && c.getInt(1) == dPetak) {
                            svetac.setText("Veliki petak");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.veliki_petak);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mSubota && c.getInt(1) == dSubota) {
                            svetac.setText("Velika subota");
                            datum.setTextColor(Color.BLACK);
                            danUnedelji.setTextColor(Color.BLACK);
                            svetac.setTypeface(null, Typeface.BOLD);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.velika_subota);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.BLACK);
                        }

                        if (c.getInt(3) == mPonedeljak && c.getInt(1) == dPonedeljak) {
                            svetac.setText("Vaskrsni ponedeljak");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.ponedeljak_vaskrs);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mUtorak && c.getInt(1) == dUtorak) {
                            svetac.setText("Vaskrsni utorak");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.vaskrsni_utorak);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mSpasovdan && c.getInt(1) == dSpasovdan) {
                            svetac.setText("Vaznesenje Gospodnje – Spasovdan");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.spasovdan);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mTrojica && c.getInt(1) == dTrojica) {
                            svetac.setText("Silazak Svetog Duha na apostole - Pedesetnica - Trojice");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.trojica);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mTrojicaPon && c.getInt(1) == dTrojicaPon) {
                            svetac.setText("Duhovski ponedeljak");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.ponedeljak_duhovni);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mTrojicaUto && c.getInt(1) == dTrojicaUto) {
                            svetac.setText("Duhovski utorak");
                            danUnedelji.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            bit = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.utorak_duhovni);
                            image.setImageBitmap(bit);
                            svetac.setTextColor(Color.RED);
                        }

                        if (c.getInt(3) == mDetinci && c.getInt(1) == dDetinci) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Detinjci</b></font> "));
                        }

                        if (c.getInt(3) == mBdenije1 && c.getInt(1) == dBdenije1) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>(Prvo bdenije)</b></font>"));
                        }
                        if (c.getInt(3) == mBdenije2 && c.getInt(1) == dBdenije2) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>(Drugo bdenije)</b></font>"));
                        }
                        if (c.getInt(3) == ModanijaVaskrsa && c.getInt(1) == DodanijaVaskrsa) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>(Odanije Vaskrsa)</b></font>"));
                        }
                        if (c.getInt(3) == ModanijePrepolovenja && c.getInt(1) == DodanijePrepolovenja) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>(Odanije Prepolovljenja)</b></font>"));
                        }
                        if (c.getInt(3) == Mprepolovenje && c.getInt(1) == Dprepolovenje) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>(Prepolovljenje)</b></font>"));
                        }
                        if (c.getInt(3) == mTeodor && c.getInt(1) == dTeodor) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>- Teodorova subota</b></font>"));
                        }
                        if (c.getInt(3) == mPetrovskePoklade && c.getInt(1) == dPetrovskePoklade) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "(Petrovske poklade)"));
                        }
                        if (c.getInt(3) == mBelePoklade && c.getInt(1) == dBelePoklade) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "(Bele poklade)"));
                        }
                        if (c.getInt(3) == mMesnePoklade && c.getInt(1) == dMesnePoklade) {
                            svetac.setText(Html.fromHtml(c.getString(6) + " (Mesne poklade)"));
                        }
                        if (c.getInt(3) == mZadusnica1 && c.getInt(1) == dZadusnica1) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                        }
                        if (c.getInt(3) == mZadusnica2 && c.getInt(1) == dZadusnica2) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                        }
                        if (c.getInt(3) == mZadusnica3 && c.getInt(1) == dZadusnica3) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                        }
                        if (c.getInt(3) == mZadusnica4 && c.getInt(1) == dZadusnica4) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                        }
                        if (c.getInt(3) == 10 && c.getInt(1) == dwMiholjdan) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                        }
                        if (c.getInt(3) == 11 && c.getInt(1) == dwMitrovdan) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                        }
                        if (c.getInt(3) == mOci && c.getInt(1) == dOci) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Oci</b><font>"));
                        }
                        if (c.getInt(3) == mMaterici & c.getInt(1) == dMaterici) {
                            svetac.setText(Html.fromHtml(c.getString(6) + "<font color=black><b>– Materice</b> </font>"));
                        }
                        if (c.getInt(3) == mDetinci && c.getInt(1) == dDetinci) {
                            String detinci = c.getString(6) + "<font color=black><b>– Detinjci</b></font> ";

                            svetac.setText(Html.fromHtml(detinci));
                        }
                    }

                } while (c.moveToNext());
            }
            // Releases the cursor. The empty SQLException catch below leaves the views as they
            // were set up to the point of failure.
            c.close();
        } catch (SQLException mSQLException) {
        }
    }

    @Override
    public void onBackPressed() {
        // finish() ends the activity before the default back handling runs.
        super.finish();

        super.onBackPressed();
    }

    //alarm

    public void firstStartAlarm() {

        // Stays 0, which means no scheduling, if the row is missing or the query throws.
        int on = 0;
        Intent alarmIntent = new Intent(getApplicationContext(), reciver.class);
        try {

            String pitajAlarm = "select * from setting where id='1'";
            Cursor cursor = dbHelper.QueryData(pitajAlarm);

            if (cursor != null && cursor.moveToFirst()) {
                do {

                    Log.e("STANJE SWITHC---", cursor.getString(5));
                    on = cursor.getInt(5);
                } while (cursor.moveToNext());

            }
            cursor.close();
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
        }


        // The result only feeds the log lines below; the scheduling does not depend on it.
        Boolean isWorking = (PendingIntent.getBroadcast(getApplicationContext(), 1, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT) != null);
        if (on == 1) {
            if (!isWorking) {
                Log.e("myTag1111", "Alarm is off");
            } else {
                Log.e("myTag1111", "Alarm is on");

            }
            Log.e("Boolen", String.valueOf(isWorking));
            Log.e("STANJE SWITHC11---", String.valueOf(on));

            // alarm code here

            Intent intent1 = new Intent(getApplicationContext(), reciver.class);
            Log.e("RECIVER", "POKRENUT VALJDA");

            // Request code 100 is also used by firstStartAlarmWidget. The two intents target
            // different receiver classes, so Intent.filterEquals tells them apart and the
            // PendingIntents stay separate.
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getApplicationContext(), 100, intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // On Android 12 and later, canScheduleExactAlarms is only logged. The inexact
            // setRepeating below does not depend on it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    Log.e("ContentValues", "startAlarm: canScheduleExactAlarms");
                }
            }


            // The target is 06:00:00 today (06 and 00 are octal literals equal to 6 and 0), and
            // milliseconds keep the current value. If that moment has passed, one day is added.
            // Opened at 07:30, the first broadcast comes at 06:00 the next day; opened at 05:00,
            // it comes at 06:00 today.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 06);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);
            if (calendar.before(GregorianCalendar.getInstance())) {
                calendar.add(Calendar.DATE, 1);
            }
            // Cancelling the same PendingIntent first means each launch replaces the schedule
            // instead of adding a second one.
            alarmManager.cancel(pendingIntent1);
            Log.e("STANJE SWITHC22222---", String.valueOf(on));
            // RTC_WAKEUP fires at wall-clock time even while the device sleeps, and INTERVAL_DAY
            // repeats it every 24 hours.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent1);

        } else {
            Log.e("Start Alarm", "ON");
        }


    }



    /**
     * Sets the button captions from pesme row 1. pismo "1" gives the Cyrillic resources and "2"
     * the Latin ones; any other value keeps the captions from the layout. Must run after
     * setupViews.
     */
    public void fontSet() {

        try {
            String pitajGrad = "select * from pesme where id='1'";
            Cursor c = dbHelper.QueryData(pitajGrad);

            if (c != null && c.moveToFirst()) {
                do {

                    // Column 5 is the same value onCreate reads as the int LatCir, read here as
                    // text.
                    pismo = c.getString(5);
                    font = c.getString(6);


                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
        }


        Log.e("AAAAAAAAAAAAAAAAAAAAAAA" + pismo, font);

        // Manastiri is a literal in both scripts; the other captions come from string resources.
        if (pismo.equals("1")) {

            kalendar.setText(R.string.c_dugme_K);
            molitve.setText(R.string.c_dugme_M);
            manastiri.setText("Манастири");
            alarmi.setText((R.string.c_dugme_АЈ));
            player.setText(R.string.c_dugme_CP);
        }
        if (pismo.equals("2")) {

            kalendar.setText(R.string.l_dugme_K);
            molitve.setText(R.string.l_dugme_M);
            alarmi.setText(R.string.l_dugme_АЈ);
            manastiri.setText("Manastiri");
            player.setText(R.string.l_dugme_CP);
        }


    }

    /**
     * Schedules a daily midnight broadcast to reciverWidget only once. If a matching PendingIntent
     * already exists, nothing is scheduled. Otherwise the alarm is set, a toast is shown, and the
     * alarm column of pesme row 1 is set to '1'.
     */
    public void firstStartAlarmWidget() {

        Intent alarmIntent = new Intent(getApplicationContext(), reciverWidget.class);


        // proverava da li je alarm za widget vec postavljen
        Boolean isWorking = (PendingIntent.getBroadcast(getApplicationContext(), 100, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE) != null);


        // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent. So
        // isWorking tells whether one with request code 100 for reciverWidget already exists.
        Log.e("Boolen", String.valueOf(isWorking));
        if (!isWorking) {

            // alarm code here

            Intent intent1 = new Intent(getApplicationContext(), reciverWidget.class);


            // Built only when none exists. FLAG_IMMUTABLE satisfies the mutability flag that
            // Android 12 and later require.
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getApplicationContext(), 100, intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);


            // 00:00:00 today has normally already passed, so one day is added. The first broadcast
            // then comes at the next midnight and repeats every 24 hours.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 00);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);
            if (calendar.before(GregorianCalendar.getInstance())) {
                calendar.add(Calendar.DATE, 1);
            }
            alarmManager.cancel(pendingIntent1);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent1);
            Log.e("Start Alarm", "ON");
            Toast.makeText(this, "Alarm je postavljen u ", Toast.LENGTH_SHORT).show();
            try {
                // Records in row 1 of pesme that the widget alarm was set. A failure here is
                // ignored and does not undo the schedule.
                dbHelper.ExeSQLData("update pesme set alarm = '1' where id = '1'");
            } catch (SQLException mSQLException) {
            }
            Log.e("myTag", "Alarm is off");
        } else {

            Log.e("myTag", "Alarm is on");

        }
        if (!isWorking) {
            Log.e("myTag", "Alarm is off");
        } else {
            Log.e("myTag", "Alarm is on");

        }


    }


    /**
     * Chooses the fasting label for one day. dd and mm are the parameters, with mm 1-based, and
     * shadow the fields, while yy is still the field. It sets the season flags, writes a label for
     * each active season by weekday and rank (column 7 of c), then applies fixed-date and movable
     * overrides. The last setText wins, so block order is priority order. c must be on a row.
     */
    public void post(int dd, int mm, Cursor c) {
        // pocetak uskrsnjeg posta, sedam sedmica pre Vaskrsa

        LocalDate uskrs = pronadjiUskrszaPost(yy);
        // Seven weeks before Easter Sunday is also a Sunday. For 2024, Easter on 5 May gives 17
        // March.
        LocalDate uskrsnjiPost = uskrs.minusWeeks(7);
        Log.e("POCETAK USKRSNJEG POSTA", uskrsnjiPost.toString());

        // Božićni post novembar - januar
        LocalDate uskrsnjiPost2 = LocalDate.of(yy, mm, dd);

        // Christmas fast: 28 November through 6 January inclusive, which includes every day of
        // December.
        if (uskrsnjiPost2.getMonthValue() == 11 && uskrsnjiPost2.getDayOfMonth() >= 28 || uskrsnjiPost2.getMonthValue() == 12 ||
                uskrsnjiPost2.getMonthValue() == 1 && uskrsnjiPost2.getDayOfMonth() <= 6) {
            postOnOf = 1;
        } else {
            postOnOf = 0;
        }

        LocalDate pocetakGpost;
        LocalDate krajGpost;

        LocalDate uskrsnjiPost3 = LocalDate.of(yy, mm, dd);
        // The strict isAfter and isBefore below narrow these bounds, so gpost covers 14 through 27
        // August.
        pocetakGpost = LocalDate.of(yy, 8, 13);
        krajGpost = LocalDate.of(yy, 8, 28);

        // isAfter and isBefore are strict, so postBeli covers the six days before the Lent start
        // through the start itself. For 2024 that is 11 to 17 March.
        if (uskrsnjiPost3.isAfter(uskrsnjiPost.minusDays(7)) && uskrsnjiPost3.isBefore(uskrsnjiPost.plusDays(1))) {
            postBeli = 1;
        } else {
            postBeli = 0;
        }

        if (uskrsnjiPost3.isAfter(pocetakGpost) && uskrsnjiPost3.isBefore(krajGpost)) {
            gpost = 1;
        } else {
            gpost = 0;
        }

        // With strict bounds, postPrvi runs from the Monday after the Lent-start Sunday to Great
        // Saturday. For 2024 that is 18 March to 4 May.
        if (uskrsnjiPost3.isAfter(uskrsnjiPost) && uskrsnjiPost3.isBefore(uskrs)) {
            postPrvi = 1;
        } else {
            postPrvi = 0;
        }
        // petrovski post

        if (mm == mPetrovskePoklade && dd >= dPetrovskePoklade + 1 && (mm < 7 || mm == 7 && dd <= 11)
                || mm == 7 && dd <= 11 && mPetrovskePoklade < 7 || mm == 6 && mPetrovskePoklade < 6) {
            // postDrugi covers the days after Petrovske poklade through 11 July. The first term
            // handles the poklade month, the second 1 to 11 July, and the third all of June when
            // poklade falls in May. For 2024, poklade is 30 June, so only 1 to 11 July qualify.
            postDrugi = 1;
        } else {
            postDrugi = 0;
        }

        // Christmas fast: Monday, Wednesday and Friday get water, Tuesday and Thursday oil, and
        // weekends fish. A rank-3 day raises every weekday to fish, and a rank-2 day raises
        // Monday, Wednesday and Friday to oil.
        if (postOnOf == 1) {
            Log.e("KOJI JE POST", "12");
            Calendar calendar = Calendar.getInstance();
            // Calendar months are 0-based, hence mm - 1; the same conversion recurs in every block
            // below.
            calendar.set(yy, mm - 1, dd);
            Log.e("PROVERA GODINE---", String.valueOf(yy));

            if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)) {

                vrstaPosta.setText(Voda);
                Log.e("KOJI JE POST", "13");

                if (c.getString(7).equals("3")) {
                    Log.e("KOJI JE POST", "14");
                    vrstaPosta.setText(Riba);
                }
                if (c.getString(7).equals("2")) {
                    Log.e("KOJI JE POST", "15");
                    vrstaPosta.setText(Ulje);
                }
            } else if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
            ) {
                Log.e("KOJI JE POST", "16");
                vrstaPosta.setText(Ulje);
                if (c.getString(7).equals("3")) {
                    Log.e("KOJI JE POST", "17");
                    vrstaPosta.setText(Riba);
                }

            } else if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)) {
                Log.e("KOJI JE POST", "18");
                vrstaPosta.setText(Riba);
            }
        }


        // postOnOf1 season: Monday, Wednesday and Friday get water, or oil on a day of rank 2 or
        // 3. Every other weekday gets oil.
        if (postOnOf1 == 1) {
            Log.e("KOJI JE POST", "19");
            Calendar calendar = Calendar.getInstance();
            calendar.set(yy, mm - 1, dd);

            if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)) {
                Log.e("KOJI JE POST", "20");
                if (c.getString(7).equals("2") || c.getString(7).equals("3")) {
                    Log.e("KOJI JE POST", "21");
                    vrstaPosta.setText(Ulje);
                } else {
                    vrstaPosta.setText(Voda);
                    Log.e("KOJI JE POST", "22");
                }
            } else {
                vrstaPosta.setText(Ulje);
                Log.e("KOJI JE POST", "23");
            }
        }

        // Cleared after this call has already written its label, so on 7 January the postOnOf1
        // block above still applies.
        if (dd == 7 && mm == 1) {
            Log.e("KOJI JE POST", "24");
            postOnOf1 = 0;
        }

        // Petrovski fast uses the same weekday and rank table as the Christmas fast.
        if (postDrugi == 1) {
            Log.e("KOJI JE POST", "25");
            Calendar calendar = Calendar.getInstance();
            calendar.set(yy, mm - 1, dd);

            if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)) {
                Log.e("KOJI JE POST", "26");
                vrstaPosta.setText(Voda);

                if (c.getString(7).equals("2")) {
                    Log.e("KOJI JE POST", "27");
                    vrstaPosta.setText(Ulje);
                }

                if (c.getString(7).equals("3")) {
                    Log.e("KOJI JE POST", "28");
                    vrstaPosta.setText(Riba);
                }

            } else if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
            ) {
                Log.e("KOJI JE POST", "29");
                vrstaPosta.setText(Ulje);
                if (c.getString(7).equals("3")) {
                    Log.e("KOJI JE POST", "30");
                    vrstaPosta.setText(Riba);
                }

            } else if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)) {
                Log.e("KOJI JE POST", "31");
                vrstaPosta.setText(Riba);
            }
        }

        // Great Lent: weekdays get water and weekends oil, except Great Saturday (dSubota,
        // mSubota), which keeps water.
        if (postPrvi == 1) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(yy, mm - 1, dd);

            if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)) {
                vrstaPosta.setText(Voda);
            } else if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)) {
                if (dd == dSubota && mm == mSubota) {
                    vrstaPosta.setText(Voda);
                } else {
                    Log.e("KOJI JE POST", "32");
                    vrstaPosta.setText(Ulje);
                }
            }

        }

        // Assumption fast: weekdays get water and weekends oil, and rank 2 or 3 raises any day to
        // oil. Within the 14 to 27 August window, the dd == 19 test matches only 19 August, which
        // gets fish.
        if (gpost == 1) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(yy, mm - 1, dd);

            if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)) {
                vrstaPosta.setText(Voda);
            } else if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                    || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)) {
                vrstaPosta.setText(Ulje);
            }
            if (c.getString(7).equals("2") || c.getString(7).equals("3")) {
                vrstaPosta.setText(Ulje);
            }
            if (dd == 19) {
                vrstaPosta.setText(Riba);
            }
        }


        // obicni posni dani van postova
        if (gpost == 0 && postDrugi == 0 && postPrvi == 0 && postBeli == 0 && postOnOf == 0 && postOnOf1 == 0) {
            // Outside every season, only Wednesday and Friday fast and other days get Mrs. date23
            // is the Monday after the Sunday held in dNMitruFariseju. Wednesdays and Fridays in
            // its WEEK_OF_YEAR are fast-free.
            Calendar date = Calendar.getInstance();
            date.set(yy, mm - 1, dd);
            Calendar date23 = Calendar.getInstance();
            date23.set(yy, mNMitruFariseju - 1, dNMitruFariseju + 1);
            // sreda i petak, osim u sedmici posle nedelje o Mitaru i fariseju
            if (date.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && date.get(Calendar.WEEK_OF_YEAR) != date23.get(Calendar.WEEK_OF_YEAR) ||
                    date.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && date.get(Calendar.WEEK_OF_YEAR) != date23.get(Calendar.WEEK_OF_YEAR)) {

                // More fast-free Wednesdays and Fridays: the week of the Monday after Easter
                // (dpostN7 + 1), the week of the day after dNPedeset, and 7 to 19 January.
                // WEEK_OF_YEAR follows the default locale's first day of the week.
                Calendar date1 = Calendar.getInstance();
                date1.set(yy, mpostN7 - 1, dpostN7 + 1);

                Calendar date22 = Calendar.getInstance();
                date22.set(yy, mNPedeset - 1, dNPedeset + 1);


                Calendar date2 = Calendar.getInstance();
                date2.set(yy, mm - 1, dd);
                if (dd > 6 && mm == 1 && dd <= 19) {
                    vrstaPosta.setText(Mrs);
                } else if (date1.get(Calendar.WEEK_OF_YEAR) == date2
                        .get(Calendar.WEEK_OF_YEAR)) {
                    vrstaPosta.setText(Mrs);
                } else if (date22.get(Calendar.WEEK_OF_YEAR) == date2
                        .get(Calendar.WEEK_OF_YEAR)) {
                    vrstaPosta.setText(Mrs);
                } else if (c.getString(7).equals("2") || c.getString(7).equals("3")
                        || (dd > dNTomina && mm == mNTomina) || (dd <= dTrojica && mm == mTrojica)) {
                    // Oil on a day of rank 2 or 3, after dNTomina within mNTomina, or up to
                    // dTrojica within mTrojica. Otherwise water.
                    Log.e("KOJI JE POST", "35");
                    vrstaPosta.setText(Ulje);
                } else {
                    vrstaPosta.setText(Voda);
                }

            } else {
                vrstaPosta.setText(Mrs);
            }

        }

        // From here on, fixed-date and movable overrides apply in order, each replacing what the
        // season logic chose. 22 March always gets oil.
        if (dd == 22 && mm == 3) {
            Log.e("KOJI JE POST", "36");
            vrstaPosta.setText(Ulje);

        }
        // Cveti
        if (dd == dCveti && mm == mCveti) {
            vrstaPosta.setText(Riba);

        }
        // 7. april, ako nije u sedmici Vaskrsa
        Calendar date1 = Calendar.getInstance();
        // date1 is 7 April (3 is April in 0-based form) and date44 is Easter. 7 April gets fish
        // unless it falls in Easter's WEEK_OF_YEAR.
        date1.set(yy, 3, 7);
        Calendar date44 = Calendar.getInstance();
        date44.set(yy, mpostN7 - 1, dpostN7);
        if (7 == dd && 4 == mm && date1.get(Calendar.WEEK_OF_YEAR) != date44.get(Calendar.WEEK_OF_YEAR)) {
            vrstaPosta.setText(Riba);
        }

        // The week ending at the Lent start overrides every earlier label with Bmrs.
        if (postBeli == 1) {
            vrstaPosta.setText(Bmrs);
        }


        // dpostN1 is 42 days before Easter, so these are the Monday and Tuesday 48 and 47 days
        // before it, matched only when they lie in mpostN1. For 2024, dpostN1 is 24 March, giving
        // 18 and 19 March.
        if(dpostN1 -6 == dd && mpostN1 == mm || dpostN1 -5 == dd && mpostN1 == mm){
            vrstaPosta.setText(Apost);
        }

        //veliki petak
        if (dPetak == dd && mPetak == mm) {
            // Great Friday also gets Apost, after the Lent rules have given it water.
            vrstaPosta.setText(Apost);
        }
        //bdenije
        if (dBdenije1 == dd && mBdenije1 == mm || dBdenije1 + 1 == dd && mBdenije1 == mm
                || dBdenije2 == dd && mBdenije2 == mm || dCetvrtak == dd && mCetvrtak == mm) {
            // Oil on the first bdenije, the day after it, the second bdenije and Great Thursday.
            vrstaPosta.setText(Ulje);
            Log.e("KOJI JE POST", "37");
        }
        // 11 and 27 September get water in every year, whatever the weekday.
        if (11 == dd && 9 == mm || 27 == dd && 9 == mm) {
            vrstaPosta.setText(Voda);
        }

        // 7 to 19 January gets Mrs over the seasonal labels, and 18 January is decided again just
        // below.
        if (dd > 6 && mm == 1 && dd <= 19) {
            vrstaPosta.setText(Mrs);
        }
        // 18. januar: subotom i nedeljom ulje, ostalim danima voda
        if (18 == dd && 1 == mm) {
            // Month 0 is January. 18 January gets oil on a Saturday or Sunday and water otherwise.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(yy, 0, 18);
            if ((calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    || calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)) {
                Log.e("KOJI JE POST", "38");
                vrstaPosta.setText(Ulje);
            } else {
                vrstaPosta.setText(Voda);
            }
        }
        // odanije Vaskrsa
        if (dd == DodanijaVaskrsa && mm == ModanijaVaskrsa) {
            // The Odanije Vaskrsa and Prepolovljenje days get fish as the final overrides.
            vrstaPosta.setText(Riba);
        }
        //prepolovljenje
        if (dd == Dprepolovenje && mm == Mprepolovenje) {
            vrstaPosta.setText(Riba);
        }

    }


    /**
     * Returns the year's Orthodox Easter as a LocalDate using the Julian-calendar computation,
     * adding 13 days from 1919 on to place it on the Gregorian calendar. For 2024: a=0, b=1, c=10,
     * d=25, e=6 and f=145, so month 4 and day 22. Adding 13 gives 35 April, which rolls to 5 May.
     */
    public static LocalDate pronadjiUskrszaPost(int yy) {
        int inicijal = yy;
        int a, b, c, d, e, f, mr1, dan;

        a = inicijal % 4;
        b = inicijal % 7;
        c = inicijal % 19;
        d = (19 * c + 15) % 30;
        e = (2 * a + 4 * b - d + 34) % 7;
        f = d + e + 114;

        // f lies between 114 and 149, so f / 31 is month 3 or 4, and f % 31 + 1 the Julian day.
        mr1 = f / 31;
        dan = f % 31 + 1;

        // After the shift dan is at most 44, so % 31 or % 30 is the same as subtracting the month
        // length once.
        if (inicijal >= 1919) {
            dan = dan + 13;
            if (mr1 == 3 && dan > 31) {
                dan = dan % 31;
                mr1 = 4;
            } else if (mr1 == 4 && dan > 30) {
                dan = dan % 30;
                mr1 = 5;
            }
        }
        return LocalDate.of(inicijal, mr1, dan);
    }

    /**
     * Runs the same Easter computation as pronadjiUskrszaPost, storing the result in dUskrs and
     * mUskrs. Each movable date starts as a day offset with Easter's month and is corrected below,
     * in a branch chosen by Easter's month. Must run before post and the feast checks in
     * onCreate1, and reads the field mm to place Oci.
     */
    public void izracunavanjeUskrsa(int gOci) {

        int a, b, c, d, e, f;

        int inicijal = gOci;
        a = inicijal % 4;
        b = inicijal % 7;
        c = inicijal % 19;
        d = (19 * c + 15) % 30;
        e = (2 * a + 4 * b - d + 34) % 7;
        f = d + e + 114;

        mUskrs = f / 31;
        dUskrs = f % 31 + 1;

        if (gOci >= 1919) {
            dUskrs = dUskrs + 13;

            if (mUskrs == 3 && dUskrs > 31) {

                dUskrs = dUskrs % 31;

                mUskrs = 4;
            } else if (mUskrs == 4 && dUskrs > 30) {
                dUskrs = dUskrs % 30;
                mUskrs = 5;
            }
        }

        // Day offsets from Easter: Tomina +7, Mironosica +14, Raslab +21, Samar +28. The day may
        // exceed the month length until the branches below fix it.
        dNTomina = dUskrs + 7;
        dNMironosica = dUskrs + 14;
        dNRaslab = dUskrs + 21;
        dNSamar = dUskrs + 28;

        mNMironosica = mUskrs;
        mNRaslab = mNMironosica;
        mNSamar = mNRaslab;
        mNTomina = mUskrs;
        mCveti = mUskrs;
        // Backward offsets may reach zero or below; the branches correct them by adding the
        // previous month's length.
        dCveti = dUskrs - 7;

        // Dani praznika u kalendaru
        dVrbica = dUskrs - 8;
        mVrbica = mUskrs;

        // Offsets: Cetvrtak -3, Petak -2, Subota -1, Ponedeljak +1, Utorak +2, Spasovdan +39,
        // Trojica +49, with its Monday and Tuesday at +50 and +51.
        dCetvrtak = dUskrs - 3;
        dPetak = dUskrs - 2;
        dSubota = dUskrs - 1;
        dPonedeljak = dUskrs + 1;
        dUtorak = dUskrs + 2;
        dSpasovdan = dUskrs + 39;
        dTrojica = dUskrs + 49;
        dTrojicaPon = dUskrs + 50;
        dTrojicaUto = dUskrs + 51;

        // The postN fields step back from Easter by whole weeks: N7 0, N6 -7, N5 -14, N4 -21, N3
        // -28. N2 and N1 are derived from N3 after the branches.
        dpostN7 = dUskrs;
        dpostN6 = dUskrs - 7;
        dpostN5 = dUskrs - 14;
        dpostN4 = dUskrs - 21;
        dpostN3 = dUskrs - 28;

        mCetvrtak = mUskrs;
        mPetak = mUskrs;
        mSubota = mUskrs;
        mPonedeljak = mUskrs;
        mUtorak = mUskrs;
        mSpasovdan = mUskrs;
        mTrojica = mUskrs;
        mTrojicaPon = mUskrs;
        mTrojicaUto = mUskrs;
        mpostN7 = mUskrs;
        mpostN6 = mUskrs;
        mpostN5 = mUskrs;
        mpostN4 = mUskrs;
        mpostN3 = mUskrs;

        // Easter in a 30-day month: forward dates past 30 roll into the next month, and backward
        // dates at or below 0 borrow March's 31 days. For example, Easter on 22 April gives
        // dNTomina 29, unchanged, and dNMironosica 36, which becomes 6 May.
        if (mUskrs == 4 || mUskrs == 6) {

            if (dNTomina > 30) {
                dNTomina = dNTomina - 30;

                mNTomina = mUskrs + 1;
            }
            if (dNMironosica > 30) {
                dNMironosica = dNMironosica - 30;
                mNMironosica = mUskrs + 1;
            }

            if (dNRaslab > 30) {
                dNRaslab = dNRaslab - 30;
                mNRaslab = mUskrs + 1;
            }
            // Prepolovljenje
            Dprepolovenje = dNRaslab + 3;
            Mprepolovenje = mNRaslab;
            // Prepolovljenje is Raslab + 3, i.e. Easter + 24. Raslab is already normalized, so one
            // more rollover is enough.
            if (Dprepolovenje > 30) {
                Dprepolovenje = Dprepolovenje - 30;
                Mprepolovenje = Mprepolovenje + 1;
            }

            if (dNSamar > 30) {
                dNSamar = dNSamar - 30;
                mNSamar = mUskrs + 1;
            }
            // Odanije prepolovljenja
            DodanijePrepolovenja = dNSamar + 3;
            // Odanije Prepolovljenja is Samar + 3, i.e. Easter + 31, taken from the normalized
            // Samar.
            ModanijePrepolovenja = mNSamar;
            if (DodanijePrepolovenja > 31) {
                DodanijePrepolovenja = DodanijePrepolovenja - 31;
                ModanijePrepolovenja = ModanijePrepolovenja + 1;
            }
            // Nedelja o slepom
            dNSlepog = dNSamar + 7;
            // Slepog is Samar + 7 (Easter + 35), and Odanije Vaskrsa is Slepog + 3 (Easter + 38).
            mNSlepog = mNSamar;
            if (dNSlepog > 31) {
                dNSlepog = dNSlepog - 31;
                mNSlepog = mNSamar + 1;
            }
            // Odanije Vaskrsa
            DodanijaVaskrsa = dNSlepog + 3;
            ModanijaVaskrsa = mNSlepog;
            if (DodanijaVaskrsa > 31) {
                DodanijaVaskrsa = DodanijaVaskrsa - 31;
                ModanijaVaskrsa = ModanijaVaskrsa + 1;
            }
            if (dVrbica <= 0) {
                dVrbica = dVrbica + 31;
                mVrbica = mUskrs - 1;
            }
            if (dCveti <= 0) {
                dCveti = dCveti + 31;
                mCveti = mUskrs - 1;
            }

            // Bdenije1 is 11 days and Bdenije2 9 days before Cveti, i.e. Easter - 18 and Easter -
            // 16. Both use Cveti after its own correction.
            dBdenije1 = dCveti - 11;
            mBdenije1 = mCveti;

            dBdenije2 = dCveti - 9;
            mBdenije2 = mCveti;

            if (dBdenije1 <= 0) {
                dBdenije1 = dBdenije1 + 31;
                mBdenije1 = mCveti - 1;
            }
            if (dBdenije2 <= 0) {
                dBdenije2 = dBdenije2 + 31;
                mBdenije2 = mCveti - 1;
            }
            if (dCetvrtak <= 0) {
                dCetvrtak = dCetvrtak + 31;
                mCetvrtak = mUskrs - 1;
            }
            if (dPetak <= 0) {
                dPetak = dPetak + 31;
                mPetak = mUskrs - 1;
            }
            if (dSubota <= 0) {
                dSubota = dSubota + 31;
                mSubota = mUskrs - 1;
            }
            if (dPonedeljak > 30) {
                dPonedeljak = dPonedeljak - 30;
                mPonedeljak = mUskrs + 1;
            }
            if (dUtorak > 30) {
                dUtorak = dUtorak - 30;
                mUtorak = mUskrs + 1;
            }
            // Spasovdan and the Pentecost days can cross two month ends: first April's 30 days,
            // then May's 31. For example, Easter on 30 April gives Trojica 79, then 49 in May,
            // then 18 June.
            if (dSpasovdan > 30) {
                dSpasovdan = dSpasovdan - 30;
                mSpasovdan = mUskrs + 1;
                if (dSpasovdan > 31) {
                    dSpasovdan = dSpasovdan - 31;
                    mSpasovdan = mUskrs + 2;
                }
            }
            if (dTrojica > 30) {
                dTrojica = dTrojica - 30;
                mTrojica = mUskrs + 1;
                if (dTrojica > 31) {
                    dTrojica = dTrojica - 31;
                    mTrojica = mUskrs + 2;
                }
            }
            if (dTrojicaPon > 30) {
                dTrojicaPon = dTrojicaPon - 30;
                mTrojicaPon = mUskrs + 1;
                if (dTrojicaPon > 31) {
                    dTrojicaPon = dTrojicaPon - 31;
                    mTrojicaPon = mUskrs + 2;
                }
            }
            if (dTrojicaUto > 30) {
                dTrojicaUto = dTrojicaUto - 30;
                mTrojicaUto = mUskrs + 1;
                if (dTrojicaUto > 31) {
                    dTrojicaUto = dTrojicaUto - 31;
                    mTrojicaUto = mUskrs + 2;
                }
            }
            if (dpostN7 <= 0) {
                dpostN7 = dpostN7 + 31;
                mpostN7 = mUskrs - 1;
            }
            if (dpostN6 <= 0) {
                dpostN6 = dpostN6 + 31;
                mpostN6 = mUskrs - 1;
            }
            if (dpostN5 <= 0) {
                dpostN5 = dpostN5 + 31;
                mpostN5 = mUskrs - 1;
            }
            if (dpostN4 <= 0) {
                dpostN4 = dpostN4 + 31;
                mpostN4 = mUskrs - 1;
            }

            dBelePoklade = dpostN1 - 7;
            mBelePoklade = mpostN1;

            // Petrovske poklade is one week after Trojica, i.e. Easter + 56.
            dPetrovskePoklade = dTrojica + 7;
            mPetrovskePoklade = mTrojica;
            if (dPetrovskePoklade > 31) {
                dPetrovskePoklade = dPetrovskePoklade - 31;
                mPetrovskePoklade = mPetrovskePoklade + 1;
            }
            // N3 lies 28 days back, so an early-April Easter may need a second borrow: March's 31
            // days, then 28 for February.
            if (dpostN3 <= 0) {
                dpostN3 = dpostN3 + 31;
                mpostN3 = mUskrs - 1;
                if (dpostN3 <= 0) {
                    dpostN3 = dpostN3 + 28;
                    mpostN3 = mUskrs - 2;
                }
            }
        }

        // Easter in a 31-day month, which from 1919 on is May: forward dates roll over at 31 and
        // backward dates borrow April's 30 days. For 2024, Easter on 5 May gives Spasovdan 44,
        // which becomes 13 June.
        if (mUskrs == 3 || mUskrs == 5) {
            if (dNTomina > 31) {
                dNTomina = dNTomina - 31;

                mNTomina = mUskrs + 1;
            }
            if (dNMironosica > 31) {
                dNMironosica = dNMironosica - 31;
                mNMironosica = mUskrs + 1;
            }

            if (dNRaslab > 31) {
                dNRaslab = dNRaslab - 31;
                mNRaslab = mUskrs + 1;
            }
            // Prepolovljenje
            Dprepolovenje = dNRaslab + 3;
            Mprepolovenje = mNRaslab;
            if (Dprepolovenje > 31) {
                Dprepolovenje = Dprepolovenje - 31;
                Mprepolovenje = Mprepolovenje + 1;
            }

            if (dNSamar > 31) {
                dNSamar = dNSamar - 31;
                mNSamar = mUskrs + 1;
            }
            // Odanije prepolovljenja
            DodanijePrepolovenja = dNSamar + 3;
            ModanijePrepolovenja = mNSamar;
            if (DodanijePrepolovenja > 31) {
                DodanijePrepolovenja = DodanijePrepolovenja - 31;
                ModanijePrepolovenja = ModanijePrepolovenja + 1;
            }


            dNSlepog = dNSamar + 7;
            mNSlepog = mNSamar;
            // Samarjanka is in May only for an Easter on 1-3 May; April and June have 30 days.
            int duzinaMeseca = (mNSamar == 5) ? 31 : 30;
            if (dNSlepog > duzinaMeseca) {
                dNSlepog = dNSlepog - duzinaMeseca;
                mNSlepog = mNSamar + 1;
            }

            DodanijaVaskrsa = dNSlepog + 3;
            ModanijaVaskrsa = mNSlepog;
            if (DodanijaVaskrsa > 30) {
                DodanijaVaskrsa = DodanijaVaskrsa - 30;
                ModanijaVaskrsa = ModanijaVaskrsa + 1;
            }
            if (dVrbica <= 0) {
                dVrbica = dVrbica + 30;
                mVrbica = mUskrs - 1;
            }
            if (dCveti <= 0) {
                dCveti = dCveti + 30;
                mCveti = mUskrs - 1;
            }

            dBdenije1 = dCveti - 11;
            mBdenije1 = mCveti;

            dBdenije2 = dCveti - 9;
            mBdenije2 = mCveti;

            if (dBdenije1 <= 0) {
                dBdenije1 = dBdenije1 + 30;
                mBdenije1 = mCveti - 1;
            }
            if (dBdenije2 <= 0) {
                dBdenije2 = dBdenije2 + 30;
                mBdenije2 = mCveti - 1;
            }
            if (dCetvrtak <= 0) {
                dCetvrtak = dCetvrtak + 30;
                mCetvrtak = mUskrs - 1;
            }
            if (dPetak <= 0) {
                dPetak = dPetak + 30;
                mPetak = mUskrs - 1;
            }
            if (dSubota <= 0) {
                dSubota = dSubota + 30;
                mSubota = mUskrs - 1;
            }
            if (dPonedeljak > 31) {
                dPonedeljak = dPonedeljak - 31;
                mPonedeljak = mUskrs + 1;
            }
            if (dUtorak > 31) {
                dUtorak = dUtorak - 31;
                mUtorak = mUskrs + 1;
            }
            // Here the two-step rollover runs the other way round: May's 31 days, then June's 30.
            if (dSpasovdan > 31) {
                dSpasovdan = dSpasovdan - 31;
                mSpasovdan = mUskrs + 1;
                if (dSpasovdan > 30) {
                    dSpasovdan = dSpasovdan - 30;
                    mSpasovdan = mUskrs + 2;
                }
            }
            if (dTrojica > 31) {
                dTrojica = dTrojica - 31;
                mTrojica = mUskrs + 1;
                if (dTrojica > 30) {
                    dTrojica = dTrojica - 30;
                    mTrojica = mUskrs + 2;
                }
            }
            if (dTrojicaPon > 31) {
                dTrojicaPon = dTrojicaPon - 31;
                mTrojicaPon = mUskrs + 1;
                if (dTrojicaPon > 30) {
                    dTrojicaPon = dTrojicaPon - 30;
                    mTrojicaPon = mUskrs + 2;
                }
            }
            if (dTrojicaUto > 31) {
                dTrojicaUto = dTrojicaUto - 31;
                mTrojicaUto = mUskrs + 1;
                if (dTrojicaUto > 30) {
                    dTrojicaUto = dTrojicaUto - 30;
                    mTrojicaUto = mUskrs + 2;
                }
            }
            if (dpostN7 <= 0) {
                dpostN7 = dpostN7 + 30;
                mpostN7 = mUskrs - 1;
            }
            if (dpostN6 <= 0) {
                dpostN6 = dpostN6 + 30;
                mpostN6 = mUskrs - 1;
            }
            if (dpostN5 <= 0) {
                dpostN5 = dpostN5 + 30;
                mpostN5 = mUskrs - 1;
            }
            if (dpostN4 <= 0) {
                dpostN4 = dpostN4 + 30;
                mpostN4 = mUskrs - 1;
            }
            dBelePoklade = dpostN1 - 7;
            mBelePoklade = mpostN1;

            dPetrovskePoklade = dTrojica + 7;
            mPetrovskePoklade = mTrojica;


            if (dPetrovskePoklade > 30) {
                dPetrovskePoklade = dPetrovskePoklade - 30;
                mPetrovskePoklade = mPetrovskePoklade + 1;
            }

            // The second borrow, for an N3 that lies before 1 April, uses March's 31 days.
            if (dpostN3 <= 0) {
                dpostN3 = dpostN3 + 30;
                mpostN3 = mUskrs - 1;
                if (dpostN3 <= 0) {
                    dpostN3 = dpostN3 + 31;
                    mpostN3 = mUskrs - 2;
                }
            }


        }

        // N2 and N1 are one and two weeks before N3 (Easter - 35 and - 42) and start in N3's
        // month. The blocks below borrow from February (29 days in a leap year) or March when they
        // fall to 0 or below. For 2024: N3 is 7 April, N2 (0 April) becomes 31 March, and N1 (-7
        // April) becomes 24 March.
        dpostN2 = dpostN3 - 7;
        dpostN1 = dpostN3 - 14;
        mpostN2 = mpostN3;
        mpostN1 = mpostN3;

        // dNSvetihOtaca is Easter+42 and dNPedeset is Easter+49, the same Sunday as dTrojica.
        // post() uses dNPedeset+1 to find the fast-free week after it.
        dNSvetihOtaca = dNSamar + 14;
        dNPedeset = dNSamar + 21;
        mNSvetihOtaca = mNSamar;
        mNPedeset = mNSamar;
        // Samar's month sets the rollover length: 30 after April, 31 otherwise. For 2024, Samar is
        // 2 June, so dNSvetihOtaca is 16 June and dNPedeset 23 June.
        if (mNSvetihOtaca == 4) {
            if (dNSvetihOtaca > 30) {
                dNSvetihOtaca = dNSvetihOtaca - 30;
                mNSvetihOtaca = mNSamar + 1;
            }
            if (dNPedeset > 30) {
                dNPedeset = dNPedeset - 30;
                mNPedeset = mNSamar + 1;
            }
        } else {
            if (dNSvetihOtaca > 31) {
                dNSvetihOtaca = dNSvetihOtaca - 31;
                mNSvetihOtaca = mNSamar + 1;
            }
            if (dNPedeset > 31) {
                dNPedeset = dNPedeset - 31;
                mNPedeset = mNSamar + 1;
            }
        }

        if (mpostN3 == 3 && dpostN2 <= 0) {
            // LocalDate.isLeapYear uses the Gregorian rule, matching the Gregorian dates computed
            // here.
            if (LocalDate.of(gOci, 1, 1).isLeapYear()) {
                dpostN2 = dpostN2 + 29;
            } else {
                dpostN2 = dpostN2 + 28;
            }
            mpostN2 = mpostN3 - 1;

        }
        if (mpostN3 == 4) {
            if (dpostN2 <= 0) {
                dpostN2 = dpostN2 + 31;
                mpostN2 = mpostN3 - 1;

            }
        }

        if (mpostN3 == 3 && dpostN1 <= 0) {
            if (LocalDate.of(gOci, 1, 1).isLeapYear()) {
                dpostN1 = dpostN1 + 29;
            } else {
                dpostN1 = dpostN1 + 28;
            }
            mpostN1 = mpostN3 - 1;
        }
        if (mpostN3 == 4) {
            if (dpostN1 <= 0) {
                dpostN1 = dpostN1 + 31;
                mpostN1 = mpostN3 - 1;

            }
        }

        // mesne i bele poklade
        dMesnePoklade = (dpostN1 - 14);
        // Mesne poklade is two weeks and Bele poklade one week before N1 (Easter - 56 and - 49),
        // with the same February or March borrowing as N1 and N2.
        mMesnePoklade = mpostN1;
        dBelePoklade = (dpostN1 - 7);
        mBelePoklade = mpostN1;
        if (mpostN1 == 3 && dMesnePoklade <= 0) {
            if (LocalDate.of(gOci, 1, 1).isLeapYear()) {
                dMesnePoklade = dMesnePoklade + 29;
            } else {
                dMesnePoklade = dMesnePoklade + 28;
            }
            mMesnePoklade = (mpostN1 - 1);

        }
        if (mpostN1 == 4) {
            if (dMesnePoklade <= 0) {
                dMesnePoklade = dMesnePoklade + 31;
                mMesnePoklade = (mpostN1 - 1);

            }
        }
        if (mpostN1 == 3 && dBelePoklade <= 0) {
            if (LocalDate.of(gOci, 1, 1).isLeapYear()) {
                dBelePoklade = dBelePoklade + 29;
            } else {
                dBelePoklade = dBelePoklade + 28;
            }
            mBelePoklade = (mpostN1 - 1);

        }
        if (mpostN1 == 4) {
            if (dBelePoklade <= 0) {
                dBelePoklade = dBelePoklade + 31;
                mBelePoklade = (mpostN1 - 1);

            }
        }

        // Zadusnica1 is the Saturday before Mesne poklade, and Zadusnica2 the Saturday before
        // Trojica.
        dZadusnica1 = (dMesnePoklade - 1);
        mZadusnica1 = mMesnePoklade;

        dZadusnica2 = (dTrojica - 1);
        mZadusnica2 = mTrojica;

        // dTrojica is at least 1, so only a Pentecost on the 1st gives day 0 here. It then becomes
        // the last day of the previous month: 30 April or 31 May.
        if (mZadusnica2 == 5 && dZadusnica2 <= 0) {
            dZadusnica2 = dZadusnica2 + 30;
            mZadusnica2 = mZadusnica2 - 1;

        }
        if (mZadusnica2 == 6) {
            if (dZadusnica2 <= 0) {
                dZadusnica2 = dZadusnica2 + 31;
                mZadusnica2 = mZadusnica2 - 1;

            }
        }

        // Zadusnica1 borrows February's length when Mesne poklade is in March, and 31 days
        // otherwise.
        if (mMesnePoklade == 3 && dZadusnica1 <= 0) {
            if (LocalDate.of(gOci, 1, 1).isLeapYear()) {
                dZadusnica1 = dZadusnica1 + 29;
            } else {
                dZadusnica1 = dZadusnica1 + 28;
            }
            mZadusnica1 = (mMesnePoklade - 1);
        } else {
            if (dZadusnica1 <= 0) {
                dZadusnica1 = dZadusnica1 + 31;
                mZadusnica1 = (mMesnePoklade - 1);

            }
        }

        // zadusnice pred Miholjdan i Mitrovdan
        Calendar dMiholjdan = Calendar.getInstance();
        Calendar dMitrovdan = Calendar.getInstance();
        Calendar dom11 = Calendar.getInstance();
        Calendar dom12 = Calendar.getInstance();
        Calendar datum = Calendar.getInstance();
        // Calendar months are 0-based here: 9 is October, 10 is November, 0 is January
        // and 11 is December. The fields filled from them are compared later against 1-based
        // database months.
        dMiholjdan.set(gOci, 9, 12);//Miholjdan 12.okt.
        dMitrovdan.set(gOci, 10, 8);//Mitrovdan 8.nov.
        dom11.set(gOci, 0, 7);
        dom12.set(gOci, 11, 31);


        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, and 8 minus the weekday of 7 January
        // gives the Sunday before it. For example, 7 January on a Wednesday (4) gives 4 January.
        dOci = dom11.get(Calendar.DAY_OF_WEEK);
        if (dOci == 1) {
            dOci = 8;
        }

        dOciDec = dom12.get(Calendar.DAY_OF_WEEK);
        dOci = 8 - dOci;
        mOci = 1;
        // The parameter shadows the field, so the year is stored explicitly through this.
        this.gOci = gOci;

        // In December (the field mm is 0-based, so 11), when 31 December of this year is a Sunday,
        // Oci moves to 31 December.
        if (dOciDec == 1 && mm == 11) {

            dOci = 31;
            mOci = 12;
        }

        datum.set(gOci, 11, 31);

        // Materice is the last Sunday before 31 December: 32 minus its weekday, or 24 when 31
        // December is itself a Sunday. For example, 31 December on a Wednesday (4) gives 28.
        // Detinjci is the Sunday a week earlier.
        dMaterici = datum.get(Calendar.DAY_OF_WEEK);
        if (dMaterici == 1) {
            dMaterici = 24;
        } else {
            dMaterici = 31 - dMaterici + 1;
        }
        mMaterici = 12;

        mDetinci = 12;
        dDetinci = dMaterici - 7;

        // 8 minus the weekday of 8 November, and 12 minus the weekday of 12 October, give the
        // Saturday 1 to 7 days before each date. For example, 8 November on a Wednesday (4) gives
        // 4 November.
        dwMitrovdan = 8 - dMitrovdan.get(Calendar.DAY_OF_WEEK);
        dwMiholjdan = 12 - dMiholjdan.get(Calendar.DAY_OF_WEEK);
        // Sundays stepping back from N1: Siropusna -7, Mesopusna -14, Bludna -21, MitruFariseju
        // -28. post uses MitruFariseju + 1 to find its fast-free week.
        dNSiropusna = (dpostN1 - 7);
        dNMesopusna = (dpostN1 - 14);
        dNBludna = (dpostN1 - 21);
        dNMitruFariseju = (dpostN1 - 28);

        mNBludna = mpostN1;
        mNMitruFariseju = mpostN1;
        mNMesopusna = mpostN1;
        mNSiropusna = mpostN1;


        // prethodni mesec ima 31 dan
        if (mpostN1 == 2 || mpostN1 == 1) {
            // With N1 in January or February, the borrowed month is December or January, both 31
            // days long.
            if (dNSiropusna <= 0) {
                dNSiropusna = dNSiropusna + 31;
                mNSiropusna = (mpostN1 - 1);

            }
            if (dNMesopusna <= 0) {
                dNMesopusna = dNMesopusna + 31;
                mNMesopusna = (mpostN1 - 1);

            }
            if (dNBludna <= 0) {
                dNBludna = dNBludna + 31;
                mNBludna = (mpostN1 - 1);

            }

            if (dNMitruFariseju <= 0) {
                dNMitruFariseju = dNMitruFariseju + 31;
                mNMitruFariseju = (mpostN1 - 1);

            }
            // teodorova subota, in February with its Siropusna nedelja
            dTeodor = (dNSiropusna + 6);
            // Teodor is Siropusna + 6, the Saturday after it.
            mTeodor = mNSiropusna;
        } else {
            // N1 in March or later borrows from February: 29 days in a leap year, 28 otherwise.
            if (LocalDate.of(gOci, 1, 1).isLeapYear()) { //Prestupne godine

                if (dNSiropusna <= 0) {
                    dNSiropusna = dNSiropusna + 29;
                    mNSiropusna = (mpostN1 - 1);

                }
                if (dNMesopusna <= 0) {
                    dNMesopusna = dNMesopusna + 29;
                    mNMesopusna = (mpostN1 - 1);

                }
                if (dNBludna <= 0) {
                    dNBludna = dNBludna + 29;
                    mNBludna = (mpostN1 - 1);

                }

                if (dNMitruFariseju <= 0) {
                    dNMitruFariseju = dNMitruFariseju + 29;
                    mNMitruFariseju = (mpostN1 - 1);

                }


            } else { // obične godine

                if (dNSiropusna <= 0) {
                    dNSiropusna = dNSiropusna + 28;
                    mNSiropusna = (mpostN1 - 1);

                }
                if (dNMesopusna <= 0) {
                    dNMesopusna = dNMesopusna + 28;
                    mNMesopusna = (mpostN1 - 1);

                }
                if (dNBludna <= 0) {
                    dNBludna = dNBludna + 28;
                    mNBludna = (mpostN1 - 1);

                }

                if (dNMitruFariseju <= 0) {
                    dNMitruFariseju = dNMitruFariseju + 28;
                    mNMitruFariseju = (mpostN1 - 1);

                }

            }

            // calculate teodorova subota
            dTeodor = (dNSiropusna + 6);
            mTeodor = mNSiropusna;
            // Teodor can pass the end of February, and in the following test the end of March, and
            // then rolls into the next month.
            if (mTeodor == 2) {
                if (LocalDate.of(gOci, 1, 1).isLeapYear()) {
                    if (dTeodor > 29) {
                        dTeodor = dTeodor - 29;
                        mTeodor = mTeodor + 1;
                    }
                } else if (dTeodor > 28) {
                    dTeodor = dTeodor - 28;
                    mTeodor = mTeodor + 1;
                }
            }
            if (mTeodor == 3) {
                if (dTeodor > 31) {
                    dTeodor = dTeodor - 31;
                    mTeodor = mTeodor + 1;
                }
            }

        }

    }


    /**
     * Fills separate P fields from its own Easter copy and leaves mUskrs and dUskrs alone.
     * dNSlepogP is Easter+29 and dNPedesetP is Easter+43. Example: Easter on 16 April gives 45,
     * which becomes 15 May, and then 29 May.
     */
    public void izracunavanjePedesetic(int yy) {
        int inicijal = yy;
        int a, b, c, d, e, f, mr1;
        a = inicijal % 4;
        b = inicijal % 7;
        c = inicijal % 19;
        d = (19 * c + 15) % 30;
        e = (2 * a + 4 * b - d + 34) % 7;
        f = d + e + 114;

        // mr1 keeps the pre-shift month for the rollover tests, while mUskrsP is the field that
        // gets updated.
        mr1 = f / 31;
        mUskrsP = f / 31;

        dUskrsP = f % 31 + 1;
        if (inicijal >= 1919) {
            dUskrsP = dUskrsP + 13;
            if (mr1 == 3 && dUskrsP > 31) {
                dUskrsP = dUskrsP % 31;
                mUskrsP = 4;

            } else if (mr1 == 4 && dUskrsP > 30) {
                dUskrsP = dUskrsP % 30;
                mUskrsP = 5;
            }
        }
        dNSlepogP = dUskrsP + 29;
        mNSlepogP = mUskrsP;
        // The rollover uses the starting month's length: 30 from April and 31 from March.
        if (mNSlepogP == 4) {
            if (dNSlepogP > 30) {
                dNSlepogP = dNSlepogP - 30;
                mNSlepogP = mUskrsP + 1;
            }
        } else if (mNSlepogP == 3) {
            if (dNSlepogP > 31) {
                dNSlepogP = dNSlepogP - 31;
                mNSlepogP = mUskrsP + 1;
            }
        }
        dNPedesetP = dNSlepogP + 14;
        mNPedesetP = mNSlepogP;
        // dNPedesetP is 14 days after dNSlepogP and rolls over at 30 from April and at 31
        // otherwise.
        if (mNSlepogP == 4) {
            if (dNPedesetP > 30) {
                dNPedesetP = dNPedesetP - 30;
                mNPedesetP = mNSlepogP + 1;
            }
        } else {
            if (dNPedesetP > 31) {
                dNPedesetP = dNPedesetP - 31;
                mNPedesetP = mNSlepogP + 1;
            }
        }
    }

    /**
     * If the app may not draw over other apps, opens the system overlay-permission screen for this
     * package with request code 1. When the permission is already granted, nothing happens.
     */
    private void RequestPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent =
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1);
        }
    }
}

/*
 * Shows a one-screen popup for today's date. It reads display settings from the local database,
 * finds today's rows in the kalendar table, and fills in the weekday, the date pair, the feast
 * text, the icon and the fasting label. onCreate loads the settings and fasting labels, binds the
 * views through setupView, then calls onCreate1. onCreate1 first fills many month/day fields with
 * the current year's movable feast dates (izracunavanjeUskrsa, izracunavanjePedesetic), then, for
 * each row, calls post to choose the fasting label before overriding text, colours and icon on
 * feast days. Those fields are shared state read by both onCreate1 and post, and each later
 * setText replaces the earlier one, so the order of the checks decides what stays on screen.
 * Closing, by button or by back, opens ShowAlarmJutro with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Calendar;

/**
 * All calendar state lives in public fields of this activity. The m-prefixed and d-prefixed pairs
 * filled by izracunavanjeUskrsa hold a 1-based month and a day, while the plain field mm holds the
 * 0-based month taken from Calendar.
 */
public class popupKalendar extends AppCompatActivity {

    /**
     * Bound by setupView: danUNedelju gets the weekday name, datum the date pair, svetac the feast
     * text, vrstaPosta the fasting label, icona the day's image, and close dismisses the popup.
     */
    public TextView danUNedelju, datum, svetac, mena, vrstaPosta;
    public ImageView icona;
    public Button close;

    /**
     * Holds the icon decoded from the current row in onCreate1, and is assigned only inside the
     * row loop.
     */
    public Bitmap bit;
    /**
     * yy is the current year and mm the 0-based current month, both set in onCreate1 before the
     * Easter calculations run. dn is DAY_OF_WEEK minus 1, an index into danUNedelji and
     * danUNedeljiLat.
     */
    public int x, x4, x5, xxx, xx, yy, dn, dd, mm, brojNedeljaPG;
    /**
     * Dates of Easter and the feasts tied to it, kept as separate month and day ints.
     * izracunavanjeUskrsa starts them as plain offsets from Easter's day and then rolls them
     * across month ends. onCreate1 compares them with a row's columns 3 and 1, and post compares
     * them with its dan and mesec.
     */
    public int mBdenije1, mBdenije2, dBdenije1, dBdenije2, mUtorak, dUtorak, mPonedeljak, dPonedeljak, dUskrs, mUskrs, dOci, mOci, gOci, dNSiropusna, mNSiropusna, mNMitruFariseju, dNMesopusna, mNMesopusna, mNSamar, dNSamar, mNSlepog, dNSlepog, dNPedeset, mNPedeset, dNBludna, dNMitruFariseju, mNBludna,
            dNTomina, mNTomina, mNMironosica, dNMironosica, mNRaslab, dNRaslab, dNSvetihOtaca, mNSvetihOtaca, mTrojica, dwMiholjdan, dwMitrovdan, mTrojicaPon, dTrojicaPon, mTrojicaUto, dTrojicaUto,
            mNPedesetP, dNPedesetP, mNSlepogP, dNSlepogP, dVrbica, mVrbica, dCveti, mCveti, dCetvrtak, mCetvrtak, dPetak, mPetak, dSubota, mSubota, mSpasovdan, dOciDec, dSpasovdan, dTrojica, dPetrovskePoklade, mPetrovskePoklade, mBelePoklade, dBelePoklade, mTeodor, dTeodor;


    /**
     * dpostN1 to dpostN7, with their months, are the Sundays 42, 35, 28, 21, 14, 7 and 0 days
     * before Easter, so dpostN7 is Easter itself. gpost, postBeli, postPrvi, postDrugi and
     * postOnOf are set to 0 or 1 on each post call and pick which period rule writes vrstaPosta.
     */
    public int mpostN1, dpostN1, mpostN2, dpostN2, mpostN3, dpostN3, mpostN4, dpostN4, mpostN5, dpostN5, mpostN6, dpostN6, mpostN7, dpostN7, gpost, postBeli, postPrvi, postDrugi, postTreci, postOnOf, postOnOf1; // POST
    /**
     * Mesne poklade fall 56 days before Easter. Zadusnica1 is the day before them, and Zadusnica2
     * is the day before Trojica.
     */
    public int mMesnePoklade, dMesnePoklade, mZadusnica1, dZadusnica1, mZadusnica2, dZadusnica2, mZadusnica4, dZadusnica4, mZadusnica3, dZadusnica3; // POKLADE I ZADUSNICE
    /**
     * A second copy of the Easter date, written only by izracunavanjePedesetic, so the
     * mUskrs/dUskrs pair filled by izracunavanjeUskrsa is left alone.
     */
    public int mUskrsP, dUskrsP;
    /**
     * Materice is a Sunday in late December, and Detinjci falls exactly seven days before it; both
     * are set at the end of izracunavanjeUskrsa.
     */
    public int dMaterici, mMaterici;
    public int mDetinci, dDetinci;
    public int mTrojicaP, dTrojicaP;
    /**
     * Prepolovenje is Easter+24, its odanije Easter+31 and odanije Vaskrsa Easter+38, each derived
     * from dNRaslab or dNSamar plus 3.
     */
    public int Mprepolovenje, Dprepolovenje, ModanijePrepolovenja, DodanijePrepolovenja, ModanijaVaskrsa, DodanijaVaskrsa;
    /**
     * Fasting labels that post writes into vrstaPosta. They are Cyrillic when LatCir is 1 and
     * Latin otherwise, and they stay null if the settings query throws.
     */
    public String Mrs, Bmrs, Apost, Ulje, Voda, Riba, praznik;

    /**
     * Indexed by DAY_OF_WEEK minus 1, so index 0 is Sunday (Calendar.SUNDAY is 1) and index 6 is
     * Saturday; the Latin array below uses the same order.
     */
    String[] danUNedelji = { "Недеља", "Понедељак", "Уторак", "Среда", "Четвртак",
            "Петак", "Субота" };
    String[] danUNedeljiLat = { "Nedelja", "Ponedeljak", "Utorak", "Sreda", "Četvrtak",
            "Petak", "Subota" };

    public FrameLayout banner;
    private AdView mAdView;

    private DatabaseHelper dbHelper;
    /**
     * Read from column 6 of the settings row. The value 2 installs the custom default font at the
     * end of onCreate.
     */
    public int SisCrkv;

    /**
     * Read from column 5 of the settings row. 1 selects Cyrillic text, labels and the row's column
     * 5; any other value, including this default 0 when no row is read, selects Latin and column
     * 6.
     */
    public int LatCir=0;


    /**
     * Inflates this screen through ViewPump, so the font set with ViewPump.init reaches its views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The steps depend on their order: the settings row is read before the labels are chosen,
     * setupView binds the views before onCreate1 writes to them, and close is bound before its
     * listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through the context wrapped in attachBaseContext, so the ViewPump
        // interceptors active at this moment apply to its views.
        setContentView(R.layout.alarm_za_kalendar_show);

        // The completion listener does nothing, and the banner request below is issued straight
        // after, without waiting for it.
        MobileAds.initialize(popupKalendar.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        mAdView = findViewById(R.id.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // These flags let the popup turn the screen on and show above the lock screen when it is
        // started while the device is locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        dbHelper = new DatabaseHelper(this);
        try {
            // Both calls run before QueryData. If either throws SQLException, control jumps to the
            // catch, LatCir and SisCrkv keep 0, and the fasting labels stay null.
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
            // Reads the row with id 1 from table pesme. If several rows matched, the loop would
            // leave the values of the last one in LatCir and SisCrkv.
            Cursor cursor = dbHelper.QueryData("select * from pesme where id='1'");
            if (cursor != null ) {
                if  (cursor.moveToFirst()) {
                    do {
                        LatCir = cursor.getInt(5);
                        SisCrkv=cursor.getInt(6);

                    }while (cursor.moveToNext());
                }
                cursor.close();
            }

            // The labels chosen here are read only by post, which onCreate1 calls later, so they
            // must be set before onCreate1 runs.
            if(LatCir==1) {
                Mrs="Мрс";
                Voda="Вода";
                Riba="Риба";
                Ulje="Уље";
                Apost="А.Пост";
                Bmrs="Б.Мрс";

            } else {
                Mrs="Mrs";
                Voda="Voda";
                Riba="Riba";
                Ulje="Ulje";
                Apost="A.Post";
                Bmrs="B.Mrs";
            }

        } catch (SQLException sqle) {
            // The SQL state is read but not used. Execution continues to setupView with the
            // defaults described on LatCir.
            sqle.getSQLState();
        }



        // setupView must come first because onCreate1 and post write to the views it binds, and
        // the listener below needs close.
        setupView();
        onCreate1();

        close.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // The activity finishes first. ShowAlarmJutro is then started from the
                        // view's context, and FLAG_ACTIVITY_CLEAR_TOP closes any activities above
                        // an existing ShowAlarmJutro in the task instead of stacking a new copy.
                        finish();
                        Context context = arg0.getContext();
                        Intent intent = new Intent(context, ShowAlarmJutro.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });

        // ViewPump.init replaces the library's global configuration. It therefore reaches views
        // inflated after this point, not those setContentView has already created for this screen.
        if (SisCrkv==2){
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());}


    }

    /**
     * Looks up the views by id in the inflated layout and must run after setContentView.
     */
    public void setupView() {
        danUNedelju = findViewById(R.id.danunedeljiAlaram);
        datum = findViewById(R.id.datumAlaram);
        vrstaPosta=findViewById(R.id.postAlarm);
        svetac = findViewById(R.id.svetacAlarm);
        icona = findViewById(R.id.imageAlarm);
        close = findViewById(R.id.closeButton);
    }

    /**
     * Builds the screen for the device's current date. It runs both date calculations, chooses the
     * leap-year or plain query, handles 29 February, and then, for each returned row, calls post
     * and sets icon, text, date pair, weekday, rank colours and feast overrides. Only SQLException
     * is caught around this work.
     */
    public void onCreate1() {

        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is 0-based, so mesec is one less than the month number (March gives 2),
        // while dan is the 1-based day of the month.
        int mesec = calendar.get(Calendar.MONTH);
        yy=calendar.get(Calendar.YEAR);
        int dan = calendar.get(Calendar.DAY_OF_MONTH);


        Log.e("GODINA POCETAK", "--" + String.valueOf(yy));

        // Both calculations must precede post(), which reads the fields they fill. The field mm
        // holds the 0-based month, which izracunavanjeUskrsa compares with 11 for December.
        mm = mesec;
        izracunavanjeUskrsa(yy);
        izracunavanjePedesetic(yy);

        try {
        // This local mm shadows the field mm.
        int mm = mesec + 1;
            Log.e("MESEC---", String.valueOf(mm));
            Cursor cursor;
       // True in March of each year listed, every fourth year from 1900 to 2100, and in any month
       // of 1924, whose term carries no month test. For example, 5 March 2024 has mm 3 and yy 2024
       // and takes this branch.
       if(((mm==3)&& (yy== 2000))||((mm==3)&& (yy== 2004))||((mm==3)&& (yy== 2008))||((mm==3)&& (yy== 2012))||((mm==3)&& (yy== 2016))||((mm==3)&& (yy== 2020))||((mm==3)&& (yy== 2024))||((mm==3)&& (yy== 2028))||((mm==3)&& (yy== 2032))||((mm==3)&& (yy== 2036))||((mm==3)&& (yy== 2040))||((mm==3)&& (yy== 2044))||((mm==3)&& (yy== 2048))||((mm==3)&& (yy== 2052))||
                ((mm==3)&& (yy== 2056))||((mm==3)&& (yy== 2060))||((mm==3)&& (yy== 2064))||((mm==3)&& (yy== 2068))||((mm==3)&& (yy== 2072))||((mm==3)&& (yy== 2076))||((mm==3)&& (yy== 2080))||((mm==3)&& (yy== 2084))||((mm==3)&& (yy== 2088))||((mm==3)&& (yy== 2092))||((mm==3)&& (yy== 2096))||((mm==3)&& (yy== 2100))
                ||((mm==3)&& (yy== 1996))||((mm==3)&& (yy== 1992))||((mm==3)&& (yy== 1988))||((mm==3)&& (yy== 1984))||((mm==3)&& (yy== 1980))||((mm==3)&& (yy== 1976))||((mm==3)&& (yy== 1972))||((mm==3)&& (yy== 1968))||((mm==3)&& (yy== 1964))||((mm==3)&& (yy== 1960))||((mm==3)&& (yy== 1956))||((mm==3)&& (yy== 1952))||((mm==3)&& (yy== 1948))||((mm==3)&& (yy== 1944))||
                ((mm==3)&& (yy== 1940))||((mm==3)&& (yy== 1936))||((mm==3)&& (yy== 1932))||((mm==3)&& (yy== 1928))||(yy== 1924)||((mm==3)&& (yy== 1920))||((mm==3)&& (yy== 1916))||((mm==3)&& (yy== 1912))||((mm==3)&& (yy== 1908))||((mm==3)&& (yy== 1904))||((mm==3)&& (yy== 1900))      ) {
            // For 5 March 2024 this runs: select * from kalendar where mesec='3' and dan='5' and
            // prestupna='1'.
            cursor = dbHelper.QueryData("select * from kalendar where mesec='" + String.valueOf(mm) + "' and dan='" + dan + "' and prestupna='1'");
            Log.e("MESEC111---", String.valueOf(mm));

        } else {
            Log.e("MESEC222---", String.valueOf(mm));
            // Every other date matches on month and day alone, so rows marked for the leap-year
            // March are returned as well if they share that month and day.
            cursor = dbHelper.QueryData("select * from kalendar where mesec='" + String.valueOf(mm) + "' and dan='" + dan + "'");
        }

            Log.e("MESEC I DAN", String.valueOf(mesec) + "-" + String.valueOf(dan));

            // mesec is 0-based here, so 1 with day 29 is 29 February.
            if ((mesec == 1)&&(dan == 29)) {
                // post reads column 7 of the current row, so the cursor is moved to its first row
                // before the call.
                cursor.moveToFirst();
                // Passes the 1-based month 2 directly, because mm is not used on this path.
                post(29, 2, cursor);

                datum.setText("29.02(16.02)");

                Calendar c = Calendar.getInstance();
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). A Thursday (5) gives index 4,
                // shown as Четвртак or Četvrtak.
                dn = c.get(Calendar.DAY_OF_WEEK) - 1;

                danUNedelju.setText(LatCir == 1 ? danUNedelji[dn] : danUNedeljiLat[dn]);
                if (LatCir==1){
                svetac.setText(Html.fromHtml("<font color=black>Свети мученици Памфил, Порфирије и других 12 мученика</font>"));}
                else {svetac.setText(Html.fromHtml("<font color=black>Sveti mučenici Pamfil, Porfirije i drugih 12 mučenika</font>"));
                }
                // bit is assigned only in the row loop below, so on a fresh activity it is still
                // null here. That loop still runs on 29 February and overwrites icon, text and
                // date with a row's values.
                icona.setImageBitmap(bit);
                praznik = "1";

            }
            // Each returned row is processed in turn and overwrites the same views, so the values
            // of the last row are what remain on screen.
            if (cursor != null ) {
                if  (cursor.moveToFirst()) {
                    do {


                    // Passes the local 1-based mm, so the LocalDate and Calendar arithmetic in
                    // post sees the real month number.
                    post(dan, mm, cursor);


                    Log.e("ALARM MESEC----", String.valueOf(mesec));
                    // Column 4 holds the encoded icon. BitmapFactory returns null when the bytes
                    // cannot be decoded, which leaves the ImageView empty.
                    byte[] image = cursor.getBlob(4);
                    bit = BitmapFactory.decodeByteArray(image, 0, image.length);
                    icona.setImageBitmap(bit);
                    // Provisional text from column 5. Further down it is replaced by column 5 or
                    // column 6, depending on LatCir.
                    svetac.setText(cursor.getString(5));





                    // d1 is today's day of the month with a leading zero below 10, so 7 becomes
                    // 07.
                    String d1 = "";
                    if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                        d1 = "0" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                    } else {
                        d1 = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                    }

                    String d2 = "";
                    // Column 2 must hold digits, because Integer.valueOf throws
                    // NumberFormatException otherwise and only SQLException is caught around this
                    // loop.
                    if (Integer.valueOf(cursor.getString(2)) < 10) {
                        d2 = "0" + cursor.getString(2);
                    } else {
                        d2 = cursor.getString(2);
                    }

                    String d3 = "";

                    // mm is the local 1-based month here, so the test pads January through
                    // September: March gives 03, November stays 11.
                    if (mm < 10) {
                        d3 = "0" + String.valueOf(calendar.get(Calendar.MONTH) + 1);
                    } else {
                        d3 = String.valueOf(calendar.get(Calendar.MONTH) + 1);

                    }

                        String d4 = "";
                        // Column 10 is padded the same way as column 2 and supplies the month
                        // inside the parentheses.
                        if (cursor.getInt(10) < 10) {
                            d4 = "0" + cursor.getInt(10);
                        } else {
                        d4 = cursor.getString(10);
                        }

                    // Shows today's date with the row's day and month in parentheses. With today 7
                    // March, column 2 holding 22 and column 10 holding 2, the text is
                    // 07.03(22.02).
                    datum.setText(d1 +"."+ d3 +"(" + d2 + "." + d4 + ")");

                        Calendar c = Calendar.getInstance(); // uzmi datum


                        // Sets calendar to the date it already holds. dn below is read from c, a
                        // separate instance taken at the current moment.
                        calendar.set(yy,mesec,dan);

                        dn = c.get(Calendar.DAY_OF_WEEK) - 1;

                        danUNedelju.setText(LatCir == 1 ? danUNedelji[dn] : danUNedeljiLat[dn]);

                    // Column 7 is the rank as text. 3 paints all three views red, 2 uses black
                    // with a bold feast name, and 1 uses dark grey; any other value keeps the
                    // current colours.
                    if ( cursor.getString(7).equals("3")) {
                        svetac.setTextColor(Color.RED);
                        danUNedelju.setTextColor(Color.RED);
                        datum.setTextColor(Color.RED);
                        }else if ( cursor.getString(7).equals("2")) {
                            datum.setTextColor(Color.BLACK);
                            danUNedelju.setTextColor(Color.BLACK);
                            svetac.setTypeface(null, Typeface.BOLD);
                            svetac.setTextColor(Color.BLACK);
                    } else if ( cursor.getString(7).equals("1")) {
                        datum.setTextColor(Color.DKGRAY);
                        danUNedelju.setTextColor(Color.DKGRAY);
                        svetac.setTextColor(Color.DKGRAY);
                    }

                    // Both arrays put Sunday at index 0, so either test is true only when dn is 0.
                    // Sunday then turns day and date red over any rank colour set above.
                    if ((danUNedelji[dn].equals("Недеља")) || (danUNedeljiLat[dn].equals("Nedelja"))) {
                        danUNedelju.setTextColor(Color.RED);
                        datum.setTextColor(Color.RED);
                    }
                        // Cyrillic branch: column 5 text and Cyrillic names. Each check compares
                        // the row's month (column 3) and day (column 1) with a computed date. The
                        // checks run in sequence, so when two dates coincide the text of the later
                        // one wins; checks that set only text keep the row's icon and colours.
                        if(LatCir==1){
                            svetac.setText(cursor.getString(5));

                        // The major movable feasts replace the row text entirely and load a
                        // bundled drawable. Most also force red colours, while Veliki četvrtak and
                        // Velika subota use bold black.
                        if ((cursor.getInt(3) == mUskrs) && (cursor.getInt(1) == dUskrs)) {
                            svetac.setText("Васкрсење Господа Исуса Христа - В а с к р с");
                            danUNedelju.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vaskrs));
                            svetac.setTextColor(Color.RED);
                        }
                        if ((cursor.getInt(3) == mVrbica) && (cursor.getInt(1) == dVrbica)) {
                            // Html.fromHtml renders the appended suffix in bold black after the
                            // row's own text, which keeps the row's saints visible.
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Лазарева субота (Врбица)</b></font>"));
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vrbica));
                        }
                        if ((cursor.getInt(3) == mCveti) && (cursor.getInt(1) == dCveti)) {
                            svetac.setText("Улазак Господа Исуса Христа у Јерусалим – Цвети");
                            danUNedelju.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.cveti));
                            svetac.setTextColor(Color.RED);
                        }
                        if ((cursor.getInt(3) == mCetvrtak) && (cursor.getInt(1) == dCetvrtak)) {
                            svetac.setText("Велики четвртак (Велико бденије)");
                            datum.setTextColor(Color.BLACK);
                            danUNedelju.setTextColor(Color.BLACK);
                            svetac.setTypeface(null, Typeface.BOLD);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.cetvrtak_veliki));
                            svetac.setTextColor(Color.BLACK);
                        }
                        if ((cursor.getInt(3) == mPetak) && (cursor.getInt(1) == dPetak)) {
                            svetac.setText("Велики петак");
                            danUNedelju.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.veliki_petak));
                            svetac.setTextColor(Color.RED);

                        }
                        if ((cursor.getInt(3) == mSubota) && (cursor.getInt(1) == dSubota)) {
                            svetac.setText("Велика субота");
                            datum.setTextColor(Color.BLACK);
                            danUNedelju.setTextColor(Color.BLACK);
                            svetac.setTypeface(null, Typeface.BOLD);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.velika_subota));
                            svetac.setTextColor(Color.BLACK);
                        }

                        if ((cursor.getInt(3) == mPonedeljak) && (cursor.getInt(1) == dPonedeljak)) {
                            svetac.setText("Васкрсни понедељак");
                            danUNedelju.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);

                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ponedeljak_vaskrs));
                            svetac.setTextColor(Color.RED);
                        }
                        if ((cursor.getInt(3) == mUtorak) && (cursor.getInt(1) == dUtorak)) {
                            svetac.setText("Васкрсни уторак");
                            danUNedelju.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vaskrsni_utorak));
                            svetac.setTextColor(Color.RED);
                        }

                        if ((cursor.getInt(3) == mSpasovdan) && (cursor.getInt(1) == dSpasovdan)) {
                            svetac.setText("Вазнесење Господње – Спасовдан");
                            danUNedelju.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.spasovdan));
                            svetac.setTextColor(Color.RED);
                        }
                        if ((cursor.getInt(3) == mTrojica) && (cursor.getInt(1) == dTrojica)) {
                            svetac.setText("Силазак Светог Духа на апостоле - Педесетница - Тројице");
                            danUNedelju.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.trojica));

                            svetac.setTextColor(Color.RED);
                        }
                        if ((cursor.getInt(3) == mTrojicaPon) && (cursor.getInt(1) == dTrojicaPon)) {
                            svetac.setText("Духовски понедељак");
                            danUNedelju.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ponedeljak_duhovni));
                            svetac.setTextColor(Color.RED);
                        }
                        if ((cursor.getInt(3) == mTrojicaUto) && (cursor.getInt(1) == dTrojicaUto)) {
                            svetac.setText("Духовски уторак");
                            danUNedelju.setTextColor(Color.RED);
                            datum.setTextColor(Color.RED);
                            icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.utorak_duhovni));
                            svetac.setTextColor(Color.RED);
                        }

                        if ((cursor.getInt(3) == mDetinci) && (cursor.getInt(1) == dDetinci)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Детињци</b></font> "));
                        }
                        if ((cursor.getInt(3) == mBdenije1) && (cursor.getInt(1) == dBdenije1)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Прво бденије)</b></font>"));
                        }
                        if ((cursor.getInt(3) == mBdenije2) && (cursor.getInt(1) == dBdenije2)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Друго бденије)</b></font>"));
                        }
                        if ((cursor.getInt(3) == ModanijaVaskrsa) && (cursor.getInt(1) == DodanijaVaskrsa)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Оданије Васкрса)</b></font>"));
                        }
                        if ((cursor.getInt(3) == ModanijePrepolovenja) && (cursor.getInt(1) == DodanijePrepolovenja)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Оданије Преполовљења)</b></font>"));
                        }

                        if ((cursor.getInt(3) == Mprepolovenje) && (cursor.getInt(1) == Dprepolovenje)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Преполовљење)</b></font>"));
                        }
                        if ((cursor.getInt(3) == mTeodor) && (cursor.getInt(1) == dTeodor)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>- Теодорова субота</b></font>"));
                        }
                        if ((cursor.getInt(3) == mPetrovskePoklade) && (cursor.getInt(1) == dPetrovskePoklade)) {
                            // These three suffixes carry no markup, so they follow in the same
                            // style as the row text.
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "(Петровске покладе)"));
                        }
                        if ((cursor.getInt(3) == mBelePoklade) && (cursor.getInt(1) == dBelePoklade)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "(Беле покладе)"));
                        }
                        if ((cursor.getInt(3) == mMesnePoklade) && (cursor.getInt(1) == dMesnePoklade)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + " (Месне покладе)"));
                        }
                        if ((cursor.getInt(3) == mZadusnica1) && (cursor.getInt(1) == dZadusnica1)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }
                        if ((cursor.getInt(3) == mZadusnica2) && (cursor.getInt(1) == dZadusnica2)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }
                        if ((cursor.getInt(3) == mZadusnica3) && (cursor.getInt(1) == dZadusnica3)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }
                        if ((cursor.getInt(3) == mZadusnica4) && (cursor.getInt(1) == dZadusnica4)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }

                        // The month is fixed at 10 because dwMiholjdan is always a Saturday
                        // between 5 and 11 October.
                        if ((cursor.getInt(3) == 10) && (cursor.getInt(1) == dwMiholjdan)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }

                        // The month is fixed at 11 because dwMitrovdan is always a Saturday
                        // between 1 and 7 November.
                        if ((cursor.getInt(3) == 11) && (cursor.getInt(1) == dwMitrovdan)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                        }


                        // mOci is 1 except in December when 31 December is a Sunday. A dOci of 0
                        // matches no row.
                        if ((cursor.getInt(3) == mOci) && (cursor.getInt(1) == dOci)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Оци</b><font>"));
                        }
                        // & evaluates both comparisons, which gives the same result as && for
                        // these booleans.
                        if ((cursor.getInt(3) == mMaterici) & (cursor.getInt(1) == dMaterici)) {
                            svetac.setText(Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Материце</b> </font>"));
                        }
                        if ((cursor.getInt(3) == mDetinci) && (cursor.getInt(1) == dDetinci)) {
                            String HtmlDan = cursor.getString(5) + "<font color=black><b>– Детињци</b></font> ";
                            svetac.setText(Html.fromHtml(HtmlDan));
                        }


                    } else {
                            // Latin branch: the same sequence of checks as the Cyrillic branch,
                            // using column 6 and Latin names. A change to one branch needs the
                            // matching change in the other to keep both scripts in step.
                            svetac.setText(cursor.getString(6));

                            if ((cursor.getInt(3) == mUskrs) && (cursor.getInt(1) == dUskrs)) {
                                svetac.setText("Vaskrsenje Gospoda Isusa Hrista - V a s k r s");
                                danUNedelju.setTextColor(Color.RED);
                                datum.setTextColor(Color.RED);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vaskrs));
                                svetac.setTextColor(Color.RED);
                            }
                            if ((cursor.getInt(3) == mVrbica) && (cursor.getInt(1) == dVrbica)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Lazareva subota (Vrbica)</b></font>"));

                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vrbica));
                            }
                            if ((cursor.getInt(3) == mCveti) && (cursor.getInt(1) == dCveti)) {
                                svetac.setText("Ulazak Gospoda Isusa Hrista u Jerusalim – Cveti");
                                danUNedelju.setTextColor(Color.RED);
                                datum.setTextColor(Color.RED);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.cveti));
                                svetac.setTextColor(Color.RED);
                            }
                            if ((cursor.getInt(3) == mCetvrtak) && (cursor.getInt(1) == dCetvrtak)) {
                                svetac.setText("Veliki četvrtak (Veliko bdenije)");
                                datum.setTextColor(Color.BLACK);
                                danUNedelju.setTextColor(Color.BLACK);
                                svetac.setTypeface(null, Typeface.BOLD);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.cetvrtak_veliki));
                                svetac.setTextColor(Color.BLACK);
                            }
                            if ((cursor.getInt(3) == mPetak) && (cursor.getInt(1) == dPetak)) {
                                svetac.setText("Veliki petak");
                                danUNedelju.setTextColor(Color.RED);
                                datum.setTextColor(Color.RED);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.veliki_petak));
                                svetac.setTextColor(Color.RED);

                            }
                            if ((cursor.getInt(3) == mSubota) && (cursor.getInt(1) == dSubota)) {
                                svetac.setText("Velika subota");
                                datum.setTextColor(Color.BLACK);
                                danUNedelju.setTextColor(Color.BLACK);
                                svetac.setTypeface(null, Typeface.BOLD);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.velika_subota));
                                svetac.setTextColor(Color.BLACK);
                            }

                            if ((cursor.getInt(3) == mPonedeljak) && (cursor.getInt(1) == dPonedeljak)) {
                                svetac.setText("Vaskrsni ponedeljak");
                                danUNedelju.setTextColor(Color.RED);
                                datum.setTextColor(Color.RED);

                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ponedeljak_vaskrs));
                                svetac.setTextColor(Color.RED);
                            }
                            if ((cursor.getInt(3) == mUtorak) && (cursor.getInt(1) == dUtorak)) {
                                svetac.setText("Vaskrsni utorak");
                                danUNedelju.setTextColor(Color.RED);
                                datum.setTextColor(Color.RED);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vaskrsni_utorak));
                                svetac.setTextColor(Color.RED);
                            }
                            if ((cursor.getInt(3) == mSpasovdan) && (cursor.getInt(1) == dSpasovdan)) {
                                svetac.setText("Vaznesenje Gospodnje – Spasovdan");
                                danUNedelju.setTextColor(Color.RED);
                                datum.setTextColor(Color.RED);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.spasovdan));
                                svetac.setTextColor(Color.RED);
                            }
                            if ((cursor.getInt(3) == mTrojica) && (cursor.getInt(1) == dTrojica)) {
                                svetac.setText("Silazak Svetog Duha na apostole - Pedesetnica - Trojice");
                                danUNedelju.setTextColor(Color.RED);
                                datum.setTextColor(Color.RED);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.trojica));

                                svetac.setTextColor(Color.RED);
                            }
                            if ((cursor.getInt(3) == mTrojicaPon) && (cursor.getInt(1) == dTrojicaPon)) {
                                svetac.setText("Duhovski ponedeljak");
                                danUNedelju.setTextColor(Color.RED);
                                datum.setTextColor(Color.RED);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ponedeljak_duhovni));
                                svetac.setTextColor(Color.RED);
                            }
                            if ((cursor.getInt(3) == mTrojicaUto) && (cursor.getInt(1) == dTrojicaUto)) {
                                svetac.setText("Duhovski utorak");
                                danUNedelju.setTextColor(Color.RED);
                                datum.setTextColor(Color.RED);
                                icona.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.utorak_duhovni));
                                svetac.setTextColor(Color.RED);
                            }

                            if ((cursor.getInt(3) == mDetinci) && (cursor.getInt(1) == dDetinci)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Detinjci</b></font> "));
                            }
                            if ((cursor.getInt(3) == mBdenije1) && (cursor.getInt(1) == dBdenije1)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>(Prvo bdenije)</b></font>"));
                            }
                            if ((cursor.getInt(3) == mBdenije2) && (cursor.getInt(1) == dBdenije2)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>(Drugo bdenije)</b></font>"));
                            }
                            if ((cursor.getInt(3) == ModanijaVaskrsa) && (cursor.getInt(1) == DodanijaVaskrsa)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>(Odanije Vaskrsa)</b></font>"));
                            }
                            if ((cursor.getInt(3) == ModanijePrepolovenja) && (cursor.getInt(1) == DodanijePrepolovenja)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>(Odanije Prepolovljenja)</b></font>"));
                            }

                            if ((cursor.getInt(3) == Mprepolovenje) && (cursor.getInt(1) == Dprepolovenje)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>(Prepolovljenje)</b></font>"));
                            }
                            if ((cursor.getInt(3) == mTeodor) && (cursor.getInt(1) == dTeodor)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>- Teodorova subota</b></font>"));
                            }
                            if ((cursor.getInt(3) == mPetrovskePoklade) && (cursor.getInt(1) == dPetrovskePoklade)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "(Petrovske poklade)"));
                            }
                            if ((cursor.getInt(3) == mBelePoklade) && (cursor.getInt(1) == dBelePoklade)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "(Bele poklade)"));
                            }
                            if ((cursor.getInt(3) == mMesnePoklade) && (cursor.getInt(1) == dMesnePoklade)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + " (Mesne poklade)"));
                            }
                            if ((cursor.getInt(3) == mZadusnica1) && (cursor.getInt(1) == dZadusnica1)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                            }
                            if ((cursor.getInt(3) == mZadusnica2) && (cursor.getInt(1) == dZadusnica2)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                            }
                            if ((cursor.getInt(3) == mZadusnica3) && (cursor.getInt(1) == dZadusnica3)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                            }
                            if ((cursor.getInt(3) == mZadusnica4) && (cursor.getInt(1) == dZadusnica4)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                            }

                            if ((cursor.getInt(3) == 10) && (cursor.getInt(1) == dwMiholjdan)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                            }

                            if ((cursor.getInt(3) == 11) && (cursor.getInt(1) == dwMitrovdan)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                            }


                            if ((cursor.getInt(3) == mOci) && (cursor.getInt(1) == dOci)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Oci</b><font>"));
                            }
                            if ((cursor.getInt(3) == mMaterici) & (cursor.getInt(1) == dMaterici)) {
                                svetac.setText(Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Materice</b> </font>"));
                            }
                            if ((cursor.getInt(3) == mDetinci) && (cursor.getInt(1) == dDetinci)) {
                                String HtmlDan = cursor.getString(6) + "<font color=black><b>– Detinjci</b></font> ";
                                svetac.setText(Html.fromHtml(HtmlDan));
                            }

                        }


                    } while (cursor.moveToNext());



                  }
                  // Closed after the loop, once every row has been drawn.
                  cursor.close();
              }

        } catch (SQLException ignored) {


        }
   }

    /**
     * Chooses the fasting label for one 1-based date and writes it to vrstaPosta. The cursor must
     * sit on a row, because column 7 (rank) is read. The method sets the period flags, lets each
     * active period write a label by weekday and rank, then applies single-day overrides; each
     * write replaces the last. It depends on yy and the fields filled by izracunavanjeUskrsa.
     */
    public void post(int dan, int mesec, Cursor cursor) {

        // Recomputed on each call through the static formula; for 2025 it gives 20 April.
        LocalDate DatumUskrsa = pronadjiUskrszaPost(yy);
        // Forty-nine days back from Easter Sunday, so also a Sunday: 2 March in 2025.
        LocalDate PocetakPosta = DatumUskrsa.minusWeeks(7);



        // LocalDate.of throws DateTimeException for a date that does not exist in yy, such as 29
        // February in a common year.
        LocalDate danZaPost = LocalDate.of(yy, mesec, dan);

        // True from 28 November through 6 January inclusive, within the same year yy, so both the
        // start and the end of the year count.
        if( ((danZaPost.getMonthValue() == 11) && (danZaPost.getDayOfMonth() >= 28)) || (danZaPost.getMonthValue() == 12) ||
                ((danZaPost.getMonthValue() == 1) && (danZaPost.getDayOfMonth() <= 6))) { // od 28.11 do 6.1
            postOnOf = 1;
        } else {
            postOnOf = 0;
        }

        // od dana posle mesnih poklada do PocetakPosta
        if (danZaPost.isAfter(PocetakPosta.minusDays(7)) && danZaPost.isBefore(PocetakPosta.plusDays(1))) {
            // isAfter(start minus 7) and isBefore(start plus 1) make the span inclusive, six days
            // before PocetakPosta through PocetakPosta itself: 24 February to 2 March in 2025.
            postBeli = 1; //Bmrs
        } else {
            postBeli = 0;
        }
        // The same date as danZaPost, built again for the summer span and the Great Lent span.
        LocalDate danPocetakPoklada = LocalDate.of(yy, mesec, dan);
        LocalDate pravoslavnaNovaGodina = LocalDate.of(yy, 8, 13);
        LocalDate Mitrovdan = LocalDate.of(yy, 8, 28);

        // od 14.8 do 27.8
        if (danPocetakPoklada.isAfter(pravoslavnaNovaGodina) && danPocetakPoklada.isBefore(Mitrovdan)) {
            gpost = 1;
        } else {
            gpost = 0;
        }

        //(postPrvi) Otvaranje posta 7 nedelje
        if (danPocetakPoklada.isAfter(PocetakPosta) && danPocetakPoklada.isBefore(DatumUskrsa)) {
            // Strictly between PocetakPosta and Easter, both ends excluded: 3 March to 19 April in
            // 2025.
            postPrvi = 1;
        } else {
            postPrvi = 0;
        }

        //(postDrugi) Otvaranje posta Sveti apostoli
        int postDvaOtvaranje = dPetrovskePoklade + 1;
        // && binds tighter than ||. The test reads as: in mPetrovskePoklade from
        // dPetrovskePoklade+1 on, up to 11 July; or any of 1 to 11 July when mPetrovskePoklade is
        // before July; or all of June when mPetrovskePoklade is May.
        if (mesec == mPetrovskePoklade && dan >= (postDvaOtvaranje) && (mesec < 7 || mesec == 7 && (dan <= 11)) || ((mesec == 7 && dan <= 11) && mPetrovskePoklade< 7 ) || (mesec == 6 && mPetrovskePoklade < 6)) {
            // For 2025, Trojica is 8 June and Petrovske poklade 15 June, so 16 June through 11
            // July set this flag.
            postDrugi = 1;
           } else {
            postDrugi = 0;
        }


        // Christmas-fast rule: Monday, Wednesday and Friday get Voda, raised to Ulje on rank 2 or
        // Riba on rank 3. Tuesday and Thursday get Ulje, or Riba on rank 3. Weekends get Riba.
        if(postOnOf == 1){
            Calendar c1 = Calendar.getInstance();
            // Calendar months are 0-based, hence mesec-1. Only the date fields change, and
            // DAY_OF_WEEK is recomputed from them.
            c1.set(yy, mesec-1, dan);

            if((c1.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)||(c1.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)|| (c1.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)){
                vrstaPosta.setText(Voda);
                if (cursor.getString(7).equals("3")) {
                    vrstaPosta.setText(Riba);
                }
                if (cursor.getString(7).equals("2")) {
                    vrstaPosta.setText(Ulje);
                }
            }
            else if((c1.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)||(c1.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)){
                vrstaPosta.setText(Ulje);
                if (cursor.getString(7).equals("3")) {
                    vrstaPosta.setText(Riba);
                }

            }
            else if((c1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)||(c1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)){
                vrstaPosta.setText(Riba);
            }
        }

        if (postOnOf1 == 1){
            Calendar c1 = Calendar.getInstance();
            c1.set(yy, mesec-1, dan);
            if((c1.get(Calendar.DAY_OF_WEEK) == 2)||(c1.get(Calendar.DAY_OF_WEEK) == 4)|| (c1.get(Calendar.DAY_OF_WEEK) == 6)){
                if ((cursor.getString(7).equals("2")) || (cursor.getString(7).equals("3"))) {
                    vrstaPosta.setText(Ulje);
                } else {
                    vrstaPosta.setText(Voda);
                }
            }
            else {
                vrstaPosta.setText(Ulje);

            }

        }
        if ((dan == 7) && (mesec == 1)){
            postOnOf1 = 0;
        }



        // Same weekday and rank rule as the Christmas fast. The rank 3 test comes after rank 2, so
        // it decides if both matched.
        if (postDrugi == 1){
            Calendar c1 = Calendar.getInstance();
            c1.set(yy, mesec-1, dan);

            if((c1.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)||(c1.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)|| (c1.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)){
                vrstaPosta.setText(Voda);
                if (cursor.getString(7).equals("2")) {
                    vrstaPosta.setText(Ulje);
                }
                if (cursor.getString(7).equals("3")) {
                    vrstaPosta.setText(Riba);
                }

            }

            else if((c1.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)||(c1.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)){
                vrstaPosta.setText(Ulje);
                if (cursor.getString(7).equals("3")) {
                    vrstaPosta.setText(Riba);
                }
            }
            else if((c1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)||(c1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)){
                vrstaPosta.setText(Riba);
            }

        }
        // Great Lent rule: DAY_OF_WEEK 2 to 6, Monday to Friday, get Voda. Weekends get Ulje,
        // except Velika subota (dSubota, mSubota), which stays Voda.
        if (postPrvi == 1){
            Calendar c1 = Calendar.getInstance();
            c1.set(yy, mesec-1, dan);
            if((c1.get(Calendar.DAY_OF_WEEK) == 2)||(c1.get(Calendar.DAY_OF_WEEK) == 3)||(c1.get(Calendar.DAY_OF_WEEK) == 4)||(c1.get(Calendar.DAY_OF_WEEK) == 5)||(c1.get(Calendar.DAY_OF_WEEK) == 6)){
                vrstaPosta.setText(Voda);
            }
            else if((c1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)||(c1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)){
                if((dan == dSubota) && (mesec == mSubota)){
                    vrstaPosta.setText(Voda);
                }
                else{
                    vrstaPosta.setText(Ulje);
                }
            }
        }

        // Summer-span rule: weekdays Voda and weekends Ulje, then rank 2 or 3 lifts any day to
        // Ulje. Day 19, which can only be 19 August inside this span, ends as Riba.
        if (gpost  == 1){
            Calendar c1 = Calendar.getInstance();
            c1.set(yy, mesec-1, dan);
            if((c1.get(Calendar.DAY_OF_WEEK) == 2)||(c1.get(Calendar.DAY_OF_WEEK) == 3)||(c1.get(Calendar.DAY_OF_WEEK) == 4)||(c1.get(Calendar.DAY_OF_WEEK) == 5)||(c1.get(Calendar.DAY_OF_WEEK) == 6)){
                vrstaPosta.setText(Voda);
            }
            else if((c1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)||(c1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)){
                vrstaPosta.setText(Ulje);
            }
            if ((cursor.getString(7).equals("2")) || (cursor.getString(7).equals("3"))  ) {
                vrstaPosta.setText(Ulje);
            }
            if ( dan == 19   ) {
                vrstaPosta.setText(Riba);
            }

        }

        // Used only when no period flag is set. Wednesdays and Fridays are fast days, apart from
        // the listed fast-free weeks; all other days are Mrs.
        if ((gpost  == 0) && (postDrugi == 0) && (postPrvi  == 0) && (postBeli ==0) && (postOnOf ==0) && (postOnOf1 ==0) ){ //sredom i petkom

            Calendar a1 = Calendar.getInstance();
            a1.set(yy, mesec-1, dan);

            Calendar a2 = Calendar.getInstance();
            // a2 is the Monday after the Mitar i farisej Sunday. The WEEK_OF_YEAR comparisons
            // follow the default locale's first day of week, so which days count as sharing a week
            // depends on the device locale.
            a2.set(yy, mNMitruFariseju-1, dNMitruFariseju + 1 );

            // sreda ili petak, osim u sedmici posle nedelje o mitaru i fariseju
            if(((a1.get(Calendar.DAY_OF_WEEK) == 4) && (a1.get(Calendar.WEEK_OF_YEAR) != a2.get(Calendar.WEEK_OF_YEAR))) || ((a1.get(Calendar.DAY_OF_WEEK) == 6 )  && (a1.get(Calendar.WEEK_OF_YEAR) != a2.get(Calendar.WEEK_OF_YEAR)))){
                Calendar cal = Calendar.getInstance();
                // The day after dpostN7, that is Easter Monday, marks the fast-free week after
                // Easter.
                cal.set(yy, mpostN7-1, dpostN7 + 1);

                Calendar cal1 = Calendar.getInstance();
                // dNPedeset is Easter+49, Trojica, so this is the day after Trojica.
                cal1.set(yy, mNPedeset-1, dNPedeset + 1);

                Calendar cal2 = Calendar.getInstance();
                cal2.set(yy,mesec-1,dan);

                // Mrs replaces the Wednesday/Friday fast from 7 to 19 January. It also does so in
                // the weeks holding the day after dpostN7 and the day after dNPedeset.
                if (((dan > 6) && (mesec == 1) && (dan <= 19))||((cal.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) ||
                        (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)))) {
                    vrstaPosta.setText(Mrs);
                }
                else {
                    // Ulje on rank 2 or 3, after Tomina Sunday within its month, or up to Trojica
                    // within its month; otherwise Voda. In 2025, Wednesday 30 April falls after
                    // Tomina (27 April) and gets Ulje.
                    if ((cursor.getString(7).equals("2")) || (cursor.getString(7).equals("3")) ||
                    ((dan > dNTomina) && (mesec == mNTomina)) || ((dan <= dTrojica) && (mesec == mTrojica))) {
                        vrstaPosta.setText(Ulje);
                    } else {
                        vrstaPosta.setText(Voda);
                    }
                }
            } else {
                // Not a Wednesday or Friday, or inside the Mitar i farisej week, so the day is
                // free of fasting.
                vrstaPosta.setText(Mrs);
            }

        }

        // A fixed date, 22 March, gets Ulje on top of whatever the period rules chose.
        if ((dan == 22) && (mesec == 3)) {
            vrstaPosta.setText(Ulje);
        }
        // Cveti
        if ((dan == dCveti) && (mesec == mCveti)) {
            vrstaPosta.setText(Riba);
        }

        Calendar cal = Calendar.getInstance();
        // Month 3 is April in Calendar numbering, so cal is 7 April. It gets Riba unless
        // WEEK_OF_YEAR puts it in the same week as Easter.
        cal.set(yy, 3, 7);

        Calendar cal1 = Calendar.getInstance();
        cal1.set(yy, mpostN7-1, dpostN7 );

        if (((7 == dan) && (4 == mesec)) && (cal.get(Calendar.WEEK_OF_YEAR) != cal1.get(Calendar.WEEK_OF_YEAR))){
            vrstaPosta.setText(Riba);
        }


        // During the six-day span before PocetakPosta, Bmrs replaces any label set above.
        if (postBeli == 1){
            vrstaPosta.setText(Bmrs);
        }


        if ((dNSiropusna == dan && mNSiropusna == mesec) || (dNMesopusna == dan && mesec == mNMesopusna)  ){
            Log.e("B.MRS","OFF");
            postBeli = 0;
        }


        // dpostN1 is Easter-42, so these are Easter-48 and Easter-47, the Monday and Tuesday after
        // PocetakPosta. For 2025, dpostN1 is 9 March, giving 3 and 4 March.
        if (((dpostN1 - 6 == dan) && (mpostN1 == mesec)) || (( dpostN1 - 5 == dan) && (mpostN1 == mesec))){    //Apost
            vrstaPosta.setText(Apost);
        }

        // Veliki petak (Easter-2) also gets Apost.
        if ((dPetak == dan) && (mPetak == mesec))     {  //Apost
            vrstaPosta.setText(Apost);
        }
        // Ulje on the first bdenije and the day after it, on the second bdenije and on Veliki
        // četvrtak, overriding the Great Lent weekday rule.
        if ((dBdenije1 == dan) && (mBdenije1 == mesec))  {
            vrstaPosta.setText(Ulje);
        }
        if ((dBdenije1+1 == dan) && (mBdenije1 == mesec))  {
            vrstaPosta.setText(Ulje);
        }
        if ((dBdenije2 == dan) && (mBdenije2 == mesec) )    {
            vrstaPosta.setText(Ulje);
        }
        if ((dCetvrtak == dan) && (mCetvrtak == mesec) )    {
            vrstaPosta.setText(Ulje);
        }

        // Fixed dates 11 and 27 September always end as Voda, whatever the period rules chose.
        if (((11 == dan) && (9 == mesec)) || ((27 == dan) && (9 == mesec)))    {
            vrstaPosta.setText(Voda);
        }

        // Placed after every period rule, so 7 to 19 January show Mrs whatever the flags are. Only
        // the 18 January rule below can still change these days.
        if (((dan > 6) && (mesec == 1) && (dan <= 19)))    {
            vrstaPosta.setText(Mrs);
        }

        // 18 January gets Ulje on a weekend and Voda otherwise.
        if ((18 == dan) && (1 == mesec)){
            Calendar c1 = Calendar.getInstance();
            c1.set(yy, 0, 18);

            if((c1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)||(c1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)){
                vrstaPosta.setText(Ulje);
            }else{
                vrstaPosta.setText(Voda);
            }
        }

        // Odanije Vaskrsa and Prepolovenje, computed in izracunavanjeUskrsa, end as Riba.
        if ((dan == DodanijaVaskrsa) && (mesec == ModanijaVaskrsa)){
            vrstaPosta.setText(Riba);
        }

        if ((dan == Dprepolovenje) && (mesec == Mprepolovenje)){
            vrstaPosta.setText(Riba);
        }



    }

        // Datum Uskrsa; od 1919. pomeren za 13 dana
        public static LocalDate pronadjiUskrszaPost(int god) {
            // Julian-calendar Easter: the bracketed sum is at least 5, because 34 exceeds c's
            // maximum of 29, so % 7 stays between 0 and 6. d then lies between 114 and 149, so
            // d/31 is month 3 or 4 and 1 + d%31 is the day. For 2025: a=1, b=2, c=14, d=130,
            // giving 7 April.
            int a = god % 4;
            int b = god % 7;
            int c = (god % 19 * 19 + 15) % 30;
            int d = (a*2 + b*4 - c + 34) % 7 + c + 114;
            int mes = d/31;
            int dn = 1 +(d%31);
            // Adding 13 can run past the month end, and the modulo wraps the day into the next
            // month. Julian 25 March gives 38, which becomes 7 April; Julian 7 April 2025 gives 20
            // April.
            if (god>=1919){
                dn = dn+13;

                if ((mes==3)&& (dn > 31)){
                    dn = dn % 31;
                    mes=4;}
                else if ((mes==4)&& (dn > 30)){
                    dn = dn % 30;
                    mes=5;}

            }
            // Easter as a LocalDate; LocalDate.of takes 1-based months, which mes already holds.
            return LocalDate.of(god, mes, dn);
        }

    /**
     * Fills mUskrs and dUskrs with the formula of pronadjiUskrszaPost, then sets each feast as a
     * day offset within Easter's month and rolls it into the neighbouring month. With Easter in
     * April, forward overflow subtracts 30 and underflow adds 31; with Easter in May, forward
     * subtracts 31 and backward adds 30. Lenten Sundays, zadušnice, Oci and Materice follow after
     * the branches. It must run before post and the row checks.
     */
    public void izracunavanjeUskrsa(int yy)    {
        int a = yy % 4;
        int b = yy % 7;
        int c = (yy % 19 * 19 + 15) % 30;
        int d = (a * 2 + b * 4 - c + 34) % 7 + c + 114;
        int uskrs = d / 31;
        mUskrs = uskrs;
        dUskrs = 1 + (d % 31);

        if (yy >= 1919) {
            dUskrs = dUskrs + 13;

            if ((uskrs == 3) && (dUskrs > 31)) {
                dUskrs = dUskrs % 31;
                mUskrs = 4;
            } else if ((uskrs == 4) && (dUskrs > 30)) {
                dUskrs = dUskrs % 30;
                mUskrs = 5;
            }
        }


        // Offsets from Easter Sunday: +7, +14, +21 and +28 give the following Sundays. These
        // values can exceed the month length until the branches below roll them over.
        dNTomina = dUskrs + 7;
        dNMironosica = dUskrs + 14;
        dNRaslab = dUskrs + 21;
        dNSamar = dUskrs + 28;
        mNTomina = mUskrs;
        mNMironosica = mUskrs;
        mNRaslab = mUskrs;
        mNSamar = mUskrs;
        // Vrbica is Easter-8 (Saturday) and Cveti Easter-7. Veliki četvrtak, petak and subota are
        // Easter-3, -2 and -1, and Easter Monday and Tuesday are +1 and +2.
        dVrbica = dUskrs - 8;
        mVrbica = mUskrs;
        dCveti = dUskrs - 7;
        mCveti = mUskrs;
        dCetvrtak = dUskrs - 3;
        dPetak = dUskrs - 2;
        dSubota = dUskrs - 1;
        dPonedeljak = dUskrs + 1;
        dUtorak = dUskrs + 2;
        // Spasovdan is Easter+39 and Trojica Easter+49, so both can cross two month ends. For 2025
        // (Easter 20 April), Trojica starts at 69, becomes 39 after April, then 8 June.
        dSpasovdan = dUskrs + 39;
        dTrojica = dUskrs + 49;
        dTrojicaPon = dUskrs + 50;
        dTrojicaUto = dUskrs + 51;
        // dpostN7 to dpostN3 are Easter and the Sundays 7, 14, 21 and 28 days before it; dpostN2
        // and dpostN1 are taken from dpostN3 later on.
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


        // Branch for Easter in April (or June): the current month has 30 days and the previous one
        // 31.
        if (mUskrs == 4|| mUskrs == 6)        {

            if (dNTomina > 30)            {
                dNTomina = dNTomina - 30;
                mNTomina = mUskrs + 1;
            }
            if (dNMironosica > 30)            {
                dNMironosica = dNMironosica - 30;
                mNMironosica = mUskrs + 1;
            }
            if (dNRaslab > 30)            {
                dNRaslab = dNRaslab - 30;
                mNRaslab = mUskrs + 1;
            }
            // Wednesday after Raslabljeni Sunday, Easter+24. For 2025, dNRaslab rolls from 41 to
            // 11 May, so Prepolovenje is 14 May.
            Dprepolovenje = dNRaslab + 3;
            Mprepolovenje = mNRaslab;
            if (Dprepolovenje > 30)            {
                Dprepolovenje = Dprepolovenje - 30;
                Mprepolovenje = Mprepolovenje + 1;
            }

            if (dNSamar > 30)            {
                dNSamar = dNSamar - 30;
                mNSamar = mUskrs + 1;
            }
            DodanijePrepolovenja = dNSamar + 3;
            ModanijePrepolovenja = mNSamar;
            if (DodanijePrepolovenja > 31)            {
                DodanijePrepolovenja = DodanijePrepolovenja - 31;
                ModanijePrepolovenja = ModanijePrepolovenja + 1;
            }

            // dNSamar may already sit in May at this point, so dNSlepog and DodanijaVaskrsa roll
            // over at 31.
            dNSlepog = dNSamar + 7;
            mNSlepog = mNSamar;
            if (dNSlepog > 31)            {
                dNSlepog = dNSlepog - 31;
                mNSlepog = mNSlepog + 1;
            }
            DodanijaVaskrsa = dNSlepog + 3;
            ModanijaVaskrsa = mNSlepog;
            if (DodanijaVaskrsa > 31)            {
                DodanijaVaskrsa = DodanijaVaskrsa - 31;
                ModanijaVaskrsa = ModanijaVaskrsa + 1;
            }

            if (dVrbica <= 0)            {
                dVrbica = dVrbica + 31;
                mVrbica = mUskrs - 1;
            }
            if (dCveti <= 0)            {
                dCveti = dCveti + 31;
                mCveti = mUskrs - 1;
            }
            // The bdenije are 11 and 9 days before Cveti, before any rollover. For 2025, Cveti is
            // 13 April, giving 2 and 4 April.
            dBdenije1 = dCveti - 11;
            mBdenije1 = mCveti;
            dBdenije2 = dCveti - 9;
            mBdenije2 = mCveti;

            if (dBdenije1 <= 0)            {
                dBdenije1 = dBdenije1 + 31;
                mBdenije1 = mCveti - 1;
            }
            if (dBdenije2 <= 0)            {
                dBdenije2 = dBdenije2 + 31;
                mBdenije2 = mCveti - 1;
            }

            if (dCetvrtak <= 0)            {
                dCetvrtak = dCetvrtak + 31;
                mCetvrtak = mUskrs - 1;
            }
            if (dPetak <= 0)            {
                dPetak = dPetak + 31;
                mPetak = mUskrs - 1;
            }
            if (dSubota <= 0)            {
                dSubota = dSubota + 31;
                mSubota = mUskrs - 1;
            }

            if (dPonedeljak > 30)            {
                dPonedeljak = dPonedeljak - 30;
                mPonedeljak = mUskrs + 1;
            }
            if (dUtorak > 30)            {
                dUtorak = dUtorak - 30;
                mUtorak = mUskrs + 1;
            }
            // 30 days are removed for April, then 31 more if the day still runs past May. For
            // 2025, 59 becomes 29 May.
            if (dSpasovdan > 30)            {

                dSpasovdan = dSpasovdan - 30;
                mSpasovdan = mUskrs + 1;
                if (dSpasovdan > 31)                {
                    dSpasovdan = dSpasovdan - 31;
                    mSpasovdan = mUskrs + 2;
                }
            }
            if (dTrojica > 30)            {
                dTrojica = dTrojica - 30;
                mTrojica = mUskrs + 1;
                if  (dTrojica > 31){
                    dTrojica = dTrojica - 31;
                    mTrojica = mUskrs + 2;
                }
            }
            if (dTrojicaPon > 30)            {
                dTrojicaPon = dTrojicaPon - 30;
                mTrojicaPon = mUskrs + 1;
                if  (dTrojicaPon > 31){
                    dTrojicaPon = dTrojicaPon - 31;
                    mTrojicaPon = mUskrs + 2;
                }
            }
            if (dTrojicaUto > 30)            {
                dTrojicaUto = dTrojicaUto - 30;
                mTrojicaUto = mUskrs + 1;
                if  (dTrojicaUto > 31){
                    dTrojicaUto = dTrojicaUto - 31;
                    mTrojicaUto = mUskrs + 2;
                }
            }
            if (dpostN7 <= 0)            {
                dpostN7 = dpostN7 + 31;
                mpostN7 = mUskrs - 1;
            }
            if (dpostN6 <= 0)            {
                dpostN6 = dpostN6 + 31;
                mpostN6 = mUskrs - 1;
            }
            if (dpostN5 <= 0)            {
                dpostN5 = dpostN5 + 31;
                mpostN5 = mUskrs - 1;
            }
            if (dpostN4 <= 0)            {
                dpostN4 = dpostN4 + 31;
                mpostN4 = mUskrs - 1;
            }

            // One week after Trojica: 15 June in 2025. postDrugi starts on the day after this.
            dPetrovskePoklade = dTrojica + 7;
            mPetrovskePoklade = mTrojica;
            if (dPetrovskePoklade > 31)        {
                dPetrovskePoklade = dPetrovskePoklade - 31;
                mPetrovskePoklade = mPetrovskePoklade + 1;
            }
            // Easter-28 reaches into March when dUskrs is below 29. For 2025: 20 minus 28 is -8,
            // which becomes 23 March.
            if (dpostN3 <= 0)    {
                dpostN3 = dpostN3 + 31;
                mpostN3 = mUskrs - 1;
                if (dpostN3 <= 0){
                    dpostN3 = dpostN3 + 28;
                    mpostN3 = mUskrs - 2;
                }
            }

        }
        // Branch for Easter in May (or March). For 2021, with Easter 2 May: Cveti -5 becomes 25
        // April, Spasovdan 41 becomes 10 June, and Trojica 51 becomes 20 June.
        if (mUskrs == 3|| mUskrs == 5)   {

            if (dNTomina > 31)            {
                dNTomina = dNTomina - 31;
                mNTomina = mUskrs + 1;
            }
            if (dNMironosica > 31)            {
                dNMironosica = dNMironosica - 31;
                mNMironosica = mUskrs + 1;
            }
            if (dNRaslab > 31)            {
                dNRaslab = dNRaslab - 31;
                mNRaslab = mUskrs + 1;
            }
            // Prepolovenje again three days after Raslabljeni Sunday, this time wrapping at 31
            // days.
            Dprepolovenje = dNRaslab + 3;
            Mprepolovenje = mNRaslab;
            if (Dprepolovenje > 31)            {
                Dprepolovenje = Dprepolovenje - 31;
                Mprepolovenje = Mprepolovenje + 1;
            }

            if (dNSamar > 31)            {
                dNSamar = dNSamar - 31;
                mNSamar = mUskrs + 1;
            }
            DodanijePrepolovenja = dNSamar + 3;
            ModanijePrepolovenja = mNSamar;
            if (DodanijePrepolovenja > 31)            {
                DodanijePrepolovenja = DodanijePrepolovenja - 31;
                ModanijePrepolovenja = ModanijePrepolovenja + 1;
            }

            dNSlepog = dNSamar + 7;
            mNSlepog = mNSamar;
            // Samarjanka is in May only for an Easter on 1-3 May; April and June have 30 days.
            int duzinaMeseca = (mNSamar == 5) ? 31 : 30;
            if (dNSlepog > duzinaMeseca)            {
                dNSlepog = dNSlepog - duzinaMeseca;
                mNSlepog = mNSlepog + 1;
            }
            DodanijaVaskrsa = dNSlepog + 3;
            ModanijaVaskrsa = mNSlepog;
            if (DodanijaVaskrsa > 30)            {
                DodanijaVaskrsa = DodanijaVaskrsa - 30;
                ModanijaVaskrsa = ModanijaVaskrsa + 1;
            }

            if (dVrbica <= 0)            {
                dVrbica = dVrbica + 30;
                mVrbica = mUskrs - 1;
            }

            if (dCveti <= 0)            {
                dCveti = dCveti + 30;
                mCveti = mUskrs - 1;
            }
            dBdenije1 = dCveti - 11;
            mBdenije1 = mCveti;
            dBdenije2 = dCveti - 9;
            mBdenije2 = mCveti;

            if (dBdenije1 <= 0)            {
                dBdenije1 = dBdenije1 + 30;
                mBdenije1 = mCveti - 1;

            }
            if (dBdenije2 <= 0)            {
                dBdenije2 = dBdenije2 + 30;
                mBdenije2 = mCveti - 1;
            }

            if (dCetvrtak <= 0)            {
                dCetvrtak = dCetvrtak + 30;
                mCetvrtak = mUskrs - 1;
            }
            if (dPetak <= 0)            {
                dPetak = dPetak + 30;
                mPetak = mUskrs - 1;
            }
            if (dSubota <= 0)            {
                dSubota = dSubota + 30;
                mSubota = mUskrs - 1;
            }
            if (dPonedeljak > 31)            {
                dPonedeljak = dPonedeljak - 31;
                mPonedeljak = mUskrs + 1;
            }
            if (dUtorak > 31)            {
                dUtorak = dUtorak - 31;
                mUtorak = mUskrs + 1;
            }
            // 31 days are removed for May, then 30 for June if the day still overflows.
            if (dSpasovdan > 31)            {

                dSpasovdan = dSpasovdan - 31;
                mSpasovdan = mUskrs + 1;
                if (dSpasovdan > 30)                {
                    dSpasovdan = dSpasovdan - 30;
                    mSpasovdan = mUskrs + 2;
                }
            }
            if (dTrojica > 31)            {
                dTrojica = dTrojica - 31;
                mTrojica = mUskrs + 1;
                if  (dTrojica > 30){
                    dTrojica = dTrojica - 30;
                    mTrojica = mUskrs + 2;
                }
            }
            if (dTrojicaPon > 31)            {
                dTrojicaPon = dTrojicaPon - 31;
                mTrojicaPon = mUskrs + 1;
                if  (dTrojicaPon > 30){
                    dTrojicaPon = dTrojicaPon - 30;
                    mTrojicaPon = mUskrs + 2;
                }
            }
            if (dTrojicaUto > 31)            {
                dTrojicaUto = dTrojicaUto - 31;
                mTrojicaUto = mUskrs + 1;
                if  (dTrojicaUto > 30){
                    dTrojicaUto = dTrojicaUto - 30;
                    mTrojicaUto = mUskrs + 2;
                }
            }
            if (dpostN7 <= 0)            {
                dpostN7 = dpostN7 + 30;
                mpostN7 = mUskrs - 1;
            }
            if (dpostN6 <= 0)            {
                dpostN6 = dpostN6 + 30;
                mpostN6 = mUskrs - 1;
            }
            if (dpostN5 <= 0)            {
                dpostN5 = dpostN5 + 30;
                mpostN5 = mUskrs - 1;
            }
            if (dpostN4 <= 0)            {
                dpostN4 = dpostN4 + 30;
                mpostN4 = mUskrs - 1;
            }

            // Petrovske poklade one week after Trojica. This branch wraps at 30 because Trojica
            // lies in June for a May Easter.
            dPetrovskePoklade = dTrojica + 7;
            mPetrovskePoklade = mTrojica;
            if (dPetrovskePoklade > 30)        {
                dPetrovskePoklade = dPetrovskePoklade - 30;
                mPetrovskePoklade = mPetrovskePoklade + 1;
            }
            // Easter-28 from a May Easter lands in April. For 2021: 2 minus 28 is -26, which
            // becomes 4 April.
            if (dpostN3 <= 0)    {
                dpostN3 = dpostN3 + 30;
                mpostN3 = mUskrs - 1;
                if (dpostN3 <= 0){
                    dpostN3 = dpostN3 + 31;
                    mpostN3 = mUskrs - 2;
                }
            }

        }


        // dpostN2 and dpostN1 start one and two weeks before dpostN3, in its month, and are rolled
        // back below.
        dpostN2 = dpostN3 - 7;
        dpostN1 = dpostN3 - 14;
        mpostN2 = mpostN3;
        mpostN1 = mpostN3;

        dNSvetihOtaca = dNSamar + 14;
        dNPedeset = dNSamar + 21;
        mNSvetihOtaca = mNSamar;
        mNPedeset = mNSamar;
        // dNSvetihOtaca (+14) and dNPedeset (+21) from dNSamar roll over at 30 when dNSamar is in
        // April and at 31 otherwise.
        if (mNSamar == 4) {
            if (dNSvetihOtaca > 30){
                dNSvetihOtaca = dNSvetihOtaca - 30;
                mNSvetihOtaca = mNSamar + 1;
            }
            if (dNPedeset  > 30){
                dNPedeset = dNPedeset - 30;
                mNPedeset = mNSamar + 1;
            }}
        else{
            if (dNSvetihOtaca > 31){
                dNSvetihOtaca = dNSvetihOtaca - 31;
                mNSvetihOtaca = mNSamar + 1;
            }
            if (dNPedeset  > 31){
                dNPedeset = dNPedeset - 31;
                mNPedeset = mNSamar + 1;
            }
        }

        // For a March dpostN3, February's length comes from whether yy is a leap year. For an
        // April one, the previous month is March, with 31 days.
        if ((mpostN3 == 3) && (dpostN2 <= 0)){

            if (LocalDate.of(yy, 1, 1).isLeapYear()){dpostN2 = dpostN2 + 29;}
            else {dpostN2 = dpostN2 + 28;}

            mpostN2 = mpostN3 - 1;

        }
        if (mpostN3 == 4){
            if (dpostN2 <= 0){
                dpostN2 = dpostN2 + 31;

                mpostN2 = mpostN3 - 1;
            }
        }

        if ((mpostN3 == 3) && (dpostN1 <= 0))    {

            if (LocalDate.of(yy, 1, 1).isLeapYear()){dpostN1 = dpostN1 + 29;}
            else {dpostN1 = dpostN1 + 28;}

            mpostN1 = mpostN3 - 1;

        }
        if (mpostN3 == 4)    {
            if (dpostN1 <= 0){
                dpostN1 = dpostN1 + 31;

                mpostN1 = mpostN3 - 1;
            }
        }

        // dMesnePoklade is 14 days before dpostN1, and dZadusnica1 is the day before that. Both are
        // rolled back into the previous month further below.
        dMesnePoklade = dpostN1 - 14;
        mMesnePoklade = mpostN1;

        if ((mpostN1 == 3) && (dMesnePoklade <= 0))    {

            if (LocalDate.of(yy, 1, 1).isLeapYear()){dMesnePoklade = dMesnePoklade + 29;}
            else {dMesnePoklade = dMesnePoklade + 28;}

            mMesnePoklade = mpostN1 - 1;

        }
        if (mpostN1 == 4)    {
            if (dMesnePoklade <= 0){
                dMesnePoklade = dMesnePoklade + 31;
                mMesnePoklade = mpostN1 - 1 ;
            }
        }
        // The day before Mesne poklade. Its month rollback follows after Zadusnica2.
        dZadusnica1 = dMesnePoklade - 1;
        mZadusnica1 = mMesnePoklade;

        // dZadusnica2 is the day before dTrojica. A result of 0 becomes 30 April when dTrojica is
        // in May, or 31 May when it is in June.
        dZadusnica2 = dTrojica - 1;
        mZadusnica2 = mTrojica;
        if ((mTrojica == 5) && (dZadusnica2 <= 0)) {
            dZadusnica2 = dZadusnica2 + 30;
            mZadusnica2 = mTrojica - 1;
        }
        if (mTrojica == 6) {
            if (dZadusnica2 <= 0) {
                dZadusnica2 = dZadusnica2 + 31;
                mZadusnica2 = mTrojica - 1;
            }
        }

        // Mesne poklade in March roll back into February, with 28 or 29 days. Any other month,
        // here February, rolls back with 31 days into January.
        if ((mMesnePoklade == 3)) {
            if (dZadusnica1 <= 0) {
                if (LocalDate.of(yy, 1, 1).isLeapYear()){dZadusnica1 = dZadusnica1 + 29;}
                else {dZadusnica1 = dZadusnica1 + 28;}
                mZadusnica1 = mMesnePoklade - 1;
            }
        }
        else{
            if (dZadusnica1 <= 0) {
                dZadusnica1 = dZadusnica1 + 31;
                mZadusnica1 = mMesnePoklade - 1;
            }}

        // Calendar months are 0-based: cal is 12 October, cal1 8 November, cal2 7 January, and
        // cal3 and cal4 31 December of yy.
        Calendar cal = Calendar.getInstance();
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        Calendar cal3 = Calendar.getInstance();
        Calendar cal4 = Calendar.getInstance();
        cal.set(yy, 9, 12);
        cal1.set(yy ,10, 8);
        cal2.set(yy ,0, 7);
        cal3.set(yy ,11, 31);
        // 8 minus DAY_OF_WEEK of 7 January, with Sunday counted as 8, gives the Sunday before 7
        // January. In 2025, 7 January is a Tuesday (3), so Oci is 5 January. When 7 January is
        // itself a Sunday, dOci is 0.
        dOci = cal2.get(Calendar.DAY_OF_WEEK);
        if (dOci == 1){
            dOci = 8;
        }
        dOciDec = cal3.get(Calendar.DAY_OF_WEEK);
        dOci = 8 - dOci;
        mOci = 1;

        gOci = yy;
        // mm is the 0-based field, so 11 means today is in December. If 31 December is then a
        // Sunday, Oci moves to that day.
        if (dOciDec == 1 && mm == 11) {
            dOci = 31;
            mOci = 12;
        }

        cal4.set(yy ,11, 31);
        // 32 minus DAY_OF_WEEK of 31 December is the Sunday from 25 to 30 December. If 31 December
        // is a Sunday, 24 is taken, the Sunday before it. In 2025, 31 December is a Wednesday (4),
        // giving 28 December.
        dMaterici = cal4.get(Calendar.DAY_OF_WEEK);

        if (dMaterici == 1) {
            dMaterici = 24;
        } else {
            dMaterici = 31 - dMaterici + 1;
        }
        mMaterici = 12;
        mDetinci = 12;
        // One week before Materice, so 21 December in 2025. It can fall between 17 and 23
        // December.
        dDetinci = dMaterici - 7;
        // 8 minus DAY_OF_WEEK of 8 November is the Saturday between 1 and 7 November. In 2025, 8
        // November is a Saturday (7), giving 1 November.
        dwMitrovdan = 8 - cal1.get(Calendar.DAY_OF_WEEK);
        // 12 minus DAY_OF_WEEK of 12 October is the Saturday between 5 and 11 October. In 2025, 12
        // October is a Sunday (1), giving 11 October.
        dwMiholjdan = 12 - cal.get(Calendar.DAY_OF_WEEK);

        // Siropusna, Mesopusna, Bludna and Mitar i farisej are 7, 14, 21 and 28 days before
        // dpostN1, that is Easter-49, -56, -63 and -70. For 2025 they are 2 March, 23 February, 16
        // February and 9 February.
        dNSiropusna = dpostN1 - 7;
        dNMesopusna = dpostN1 - 14;
        dNBludna = dpostN1 - 21;
        dNMitruFariseju = dpostN1 - 28;
        mNBludna = mpostN1;
        mNMitruFariseju = mpostN1;
        mNMesopusna = mpostN1;
        mNSiropusna = mpostN1;
        // If dpostN1 is in January or February, the previous month is counted as 31 days.
        // Otherwise the days roll back into February with 28 or 29 days by leap year.
        if ((mpostN1==2)||(mpostN1==1)) {
            if (dNSiropusna <= 0) {
                dNSiropusna = dNSiropusna + 31;
                mNSiropusna = mpostN1 - 1;
            }
            if (dNMesopusna <= 0) {
                dNMesopusna = dNMesopusna + 31;
                mNMesopusna = mpostN1 - 1;
            }
            if (dNBludna <= 0) {
                dNBludna = dNBludna + 31;
                mNBludna = mpostN1 - 1;
            }
            if (dNMitruFariseju <= 0) {
                dNMitruFariseju = dNMitruFariseju + 31;
                mNMitruFariseju = mpostN1 - 1;
            }
        }
        else{
            if (LocalDate.of(yy, 1, 1).isLeapYear()){
                if (dNSiropusna <= 0) {
                    dNSiropusna = dNSiropusna + 29;
                    mNSiropusna = mpostN1 - 1;
                }
                if (dNMesopusna <= 0) {
                    dNMesopusna = dNMesopusna + 29;
                    mNMesopusna = mpostN1 - 1;
                }
                if (dNBludna <= 0) {
                    dNBludna = dNBludna + 29;
                    mNBludna = mpostN1 - 1;
                }
                if (dNMitruFariseju <= 0) {
                    dNMitruFariseju = dNMitruFariseju + 29;
                    mNMitruFariseju = mpostN1 - 1;
                }
            }
            else{
                if (dNSiropusna <= 0) {
                    dNSiropusna = dNSiropusna + 28;
                    mNSiropusna = mpostN1 - 1;
                }
                if (dNMesopusna <= 0) {
                    dNMesopusna = dNMesopusna + 28;
                    mNMesopusna = mpostN1 - 1;
                }
                if (dNBludna <= 0) {
                    dNBludna = dNBludna + 28;
                    mNBludna = mpostN1 - 1;
                }
                if (dNMitruFariseju <= 0) {
                    dNMitruFariseju = dNMitruFariseju + 28;
                    mNMitruFariseju = mpostN1 - 1;
                }
            }
        }

        // Bele poklade are the Siropusna Sunday itself, so both are taken once it is set.
        dBelePoklade = dNSiropusna;
        mBelePoklade = mNSiropusna;

        // The Saturday after Siropusna Sunday, wrapped past February's or March's end: 8 March in
        // 2025.
        dTeodor = dNSiropusna + 6;
        mTeodor = mNSiropusna;
        if (mNSiropusna == 2){
            if (LocalDate.of(yy, 1, 1).isLeapYear()){
                if (dTeodor > 29){
                    dTeodor = dTeodor - 29;
                    mTeodor = mNSiropusna + 1;
                }
            }
            else{
                if (dTeodor > 28){
                    dTeodor = dTeodor - 28;
                    mTeodor = mNSiropusna + 1;
                }
            }
        }
        if (mNSiropusna == 3){
            if (dTeodor > 31){
                dTeodor = dTeodor - 31;
                mTeodor = mTeodor+1;
            }
        }
    }

        /**
         * Same Easter formula again. It fills dNSlepogP (Easter+29) and dNPedesetP (14 days after
         * that). Example for Easter 20 April 2025: 49 rolls to 19 May, then 33 rolls to 2 June.
         */
        public void izracunavanjePedesetic(int yy) {

        // Same formula and 13-day shift as pronadjiUskrszaPost. The result is written to mUskrsP
        // and dUskrsP, so nothing that izracunavanjeUskrsa filled is changed.
        int a = yy % 4;
        int b = yy % 7;
        int c = (yy % 19 * 19 + 15) % 30;
        int d = (a * 2 + b * 4 - c + 34) % 7 + c + 114;
        int uskrsPed = d / 31;
        mUskrsP = uskrsPed;
        dUskrsP = 1 + (d % 31);

        if (yy >= 1919) {
            dUskrsP = dUskrsP + 13;

            if ((uskrsPed == 3) && (dUskrsP > 31)) {
                dUskrsP = dUskrsP % 31;
                mUskrsP = 4;
            } else if ((uskrsPed == 4) && (dUskrsP > 30)) {
                dUskrsP = dUskrsP % 30;
                mUskrsP = 5;
            }
        }


        dNSlepogP = dUskrsP + 29;
        mNSlepogP = mUskrsP;
        // A day past the end of April wraps with 30 days, and past the end of March with 31.
        if (mUskrsP == 4){
            if (dNSlepogP > 30)            {
                dNSlepogP = dNSlepogP - 30;
                mNSlepogP = mUskrsP + 1;
            }
        }
        if (mUskrsP == 3){
            if (dNSlepogP > 31)            {
                dNSlepogP = dNSlepogP - 31;
                mNSlepogP = mUskrsP + 1;
            }
        }

        // Fourteen days after dNSlepogP, wrapped at 30 when that Sunday is in April and at 31
        // otherwise.
        dNPedesetP = dNSlepogP + 14;
        mNPedesetP = mNSlepogP;
        if (mNSlepogP == 4){
            if (dNPedesetP > 30)            {
                dNPedesetP = dNPedesetP - 30;
                mNPedesetP = mNSlepogP + 1;
            }
        }
        else{
            if (dNPedesetP > 31)            {
                dNPedesetP = dNPedesetP - 31;
                mNPedesetP = mNSlepogP + 1;
            }
        }




    }

    /**
     * super.onBackPressed finishes this activity. ShowAlarmJutro is then started with
     * FLAG_ACTIVITY_CLEAR_TOP, the same as the close button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ShowAlarmJutro.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
    }

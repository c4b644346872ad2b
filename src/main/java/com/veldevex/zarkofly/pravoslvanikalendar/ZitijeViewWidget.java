/*
 * Shows today's žitije (saint's life) text in a screen with a close button. onCreate reads the
 * script and font settings from the pesme row with id 1, then takes the kalendar row matching
 * today's month, day and leap-March flag, and puts its text into a TextView. izracunavanjeUskrsa
 * computes Easter for a year from the Julian formula and moves it to the new calendar for 1919 and
 * later. It then derives the movable feasts and the Sundays and Saturdays tied to Easter,
 * Christmas, Mitrovdan and Miholjdan into paired day and month fields. Each later feast is counted
 * from one already normalised, so the order of its steps matters.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ZitijeViewWidget extends AppCompatActivity {
    public int SisCrkv;

    public int postBeli;

    public int postOnOf;
    public int postOnOf1;

    public int postPrvi;
    public int postDrugi;
    public int postTreci;

    public int LatCir;
    private DatabaseHelper dbHelper;
    /**
     * Set only by izracunavanjeUskrsa, to the year passed in, next to dOci and mOci.
     */
    public int gOci;

    public  String dan;
    public  String godina;
    public  String mesec;

    public int dd;
    /**
     * This is Calendar's 0-based month, so 0 is January. onCreate adds 1 for the query, and
     * izracunavanjeUskrsa compares it with 11 to detect December.
     */
    public int mm;
    public int  yy;
    public int dn;
    public int dwMitrovdan;
    public int dwMiholjdan;

    /**
     * The m-fields pair with the d-fields of the same suffix below, as a 1-based month and a day
     * of that month. izracunavanjeUskrsa sets most of them for the year it is given.
     */
    int mZadusnica1;
    int mZadusnica2;
    int mZadusnica3;
    int mZadusnica4;
    int mTeodor;
    int mNSvetihOtaca;
    int mCetvrtak;
    int mPetak;
    int mSubota;
    int mNTomina;
    int mNMitruFariseju;
    int mNRaslab;
    int mPonedeljak;
    int mUtorak;
    int mNSlepog;
    int mNSlepogP;
    int mNSiropusna;
    int mNPedeset;
    int mNPedesetP;
    int mNSamar;
    int mUskrs;
    int mUskrsP;
    int mNMesopusna;
    int mNMironosica;
    int mSpasovdan;
    int mNBludna;
    int mBdenije1;
    int mOci;
    int mCveti;
    int mVrbica;
    int mTrojicaPon;
    int mTrojicaUto;
    int mTrojica;
    int mDetinci;
    int mBdenije2;
    int mMesnePoklade;
    int mBelePoklade;
    int mPetrovskePoklade;
    int mMaterici;

    int dOci;
    /**
     * Holds the Calendar weekday of 31 December (1 = Sunday to 7 = Saturday), not a day of the
     * month.
     */
    int dOciDec;
    int dZadusnica1;
    int dZadusnica2;
    int dZadusnica3;
    int dZadusnica4;
    int dTeodor;
    int dNSvetihOtaca;
    int dCetvrtak;
    int dPetak;
    int dSubota;
    int dNTomina;
    int dNMitruFariseju;
    int dNRaslab;
    int dPonedeljak;
    int dUtorak;
    int dNSlepog;
    int dNSlepogP;
    int dNSiropusna;
    int dNPedeset;
    int dNPedesetP;
    int dNSamar;
    int dUskrs;
    int dUskrsP;
    int dNMesopusna;
    int dNMironosica;
    int dMaterici;
    int dSpasovdan;
    int dNBludna;
    int dBdenije1;
    int dCveti;
    int dVrbica;
    int dTrojicaPon;
    int dTrojicaUto;
    int dTrojica;
    int dDetinci;
    int dBdenije2;
    int dMesnePoklade;
    int dBelePoklade;
    int dPetrovskePoklade;

    TextView text;
    /**
     * font is pesme column 6 and pismo is pesme column 5. Both stay 0 when no settings row is
     * read.
     */
    int font;
    int pismo;

    /**
     * Day and month pairs counted from the Sundays computed below. Prepolovenje is Raslab + 3,
     * DodanijePrepolovenja is Samar + 3, and DodanijaVaskrsa is Slepog + 3, so each lands on a
     * Wednesday.
     */
    int Mprepolovenje;
    int Dprepolovenje;

    int DodanijePrepolovenja;
    int ModanijePrepolovenja;

    int DodanijaVaskrsa;
    int ModanijaVaskrsa;

    /**
     * The Sundays stepping back a week at a time from Easter: N7 is Easter itself, N6 is one week
     * earlier, and so on to N1, six weeks earlier.
     */
    int mpostN1;
    int dpostN1;
    int mpostN2;
    int dpostN2;
    int mpostN3;
    int dpostN3;
    int mpostN4;
    int dpostN4;
    int mpostN5;
    int dpostN5;
    int mpostN6;
    int dpostN6;
    int mpostN7;
    int dpostN7;
    Button close;

    /**
     * Inflates this screen through ViewPump, so the font set with ViewPump.init reaches its views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Today's žitije from the kalendar row of today's date: column 8 in Cyrillic, 9 in Latin, by
     * pesme column 5; pesme column 6 value 2 sets the church font. close finishes the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zitije_view_widget);
        text = findViewById(R.id.text);
        close = findViewById(R.id.close);
        dbHelper = new DatabaseHelper(this);

        // Today's date is taken from the device's default time zone and locale. For 5 March 2024
        // the query gets mesec "3", dan "5" and prestupna "1".
        Calendar calendar = Calendar.getInstance();
        dd = calendar.get(Calendar.DAY_OF_MONTH);
        mm = calendar.get(Calendar.MONTH);
        yy = calendar.get(Calendar.YEAR);
        dan = String.valueOf(dd);
        mesec = String.valueOf(mm + 1);
        godina = String.valueOf(yy);
        // A leap year's March has rows of its own, as on the other screens.
        String prestupna = mm + 1 == 3 && new GregorianCalendar().isLeapYear(yy) ? "1" : "0";

        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
            // Only the settings row with id 1 is read. If the cursor is empty, pismo stays 0, so
            // the Latin column 9 is shown, and font stays 0, so the layout's typeface is kept.
            Cursor cursor = dbHelper.QueryData("select * from pesme where id='1'");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    pismo = cursor.getInt(5);
                    font = cursor.getInt(6);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // The arguments bind in the order mesec, dan, prestupna, and only the first matching
            // row is shown. With no match, the TextView keeps the text from the layout.
            cursor = dbHelper.QueryData("select * from kalendar where mesec = ? and dan = ? and prestupna = ?",
                    new String[]{mesec, dan, prestupna});
            if (cursor != null && cursor.moveToFirst()) {
                // Any pismo other than 1, including 0 from a missing settings row, selects column
                // 9.
                if (pismo == 1) {
                    text.setText(cursor.getString(8));
                } else {
                    text.setText(cursor.getString(9));
                }
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // This runs after the query, so the font applies to whatever text ended up in the view.
        if (font == 2) {
            text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pravosla.ttf"));
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Writes its results into the fields rather than returning them. Each date is first written as
     * an offset from Easter in Easter's month, then folded into the neighbouring month by adding
     * or subtracting that month's length.
     */
    public void izracunavanjeUskrsa(int p){
        int a,b,m,h,Uskrs;
        // datum Uskrsa po julijanskom kalendaru (broj dana od pocetka godine)
        a = p % 4;
        b = p % 7;
        m = p % 19;
        h = (m*19+15)%30;
        // For p = 2024: a = 0, b = 1, m = 10, h = 25, so Uskrs = 25 + 13 % 7 + 114 = 145. That
        // gives month 145 / 31 = 4 and day 145 % 31 + 1 = 22, which is 22 April in the Julian
        // calendar.
        Uskrs = h+((2*a)+(4*b)-h+34)%7+114;
        mUskrs = Uskrs / 31;
        dUskrs = (Uskrs % 31)+1;

        // Adding 13 days can pass the month end. For 2024, 22 + 13 = 35 exceeds April's 30, so 35
        // % 30 gives 5 May; a March overflow folds into April the same way.
        if (p >= 1919) {
            dUskrs = dUskrs + 13; //KOREKCIJA NA NOVI KALENDAR

            if(mUskrs == 3 && dUskrs > 31){
                dUskrs = dUskrs % 31;
                mUskrs = 4;
            }
            else if (mUskrs == 4 && dUskrs > 30){
                dUskrs = dUskrs % 30;
                mUskrs = 5;
            }
        }


        // Offsets are counted from Easter Sunday in days. Every month is first set to Easter's
        // month and corrected in the branch that matches that month.
        dNTomina = dUskrs + 7;
        dNMironosica = dUskrs + 14;
        dNRaslab = dUskrs + 21;
        dNSamar = dUskrs + 28;
        mNMironosica = mUskrs;
        mNRaslab = mUskrs;
        mNSamar = mUskrs;
        mNTomina = mUskrs;
        // Vrbica is the Saturday 8 days before Easter and Cveti the Sunday 7 days before it.
        dVrbica = dUskrs-8;
        mVrbica = mUskrs;
        dCveti = dUskrs - 7;
        mCveti = mUskrs;
        dCetvrtak = dUskrs - 3;
        dPetak = dUskrs - 2;
        dSubota = dUskrs - 1;
        dPonedeljak = dUskrs + 1;
        dUtorak = dUskrs + 2;
        // Spasovdan is the Thursday 39 days after Easter, and Trojica the Sunday 49 days after,
        // followed by its Monday and Tuesday.
        dSpasovdan = dUskrs + 39;
        dTrojica = dUskrs+49;
        dTrojicaPon = dUskrs+50;
        dTrojicaUto = dUskrs+51;
        dpostN7 = dUskrs;
        dpostN6 = dUskrs-7;
        dpostN5 = dUskrs-14;
        dpostN4 = dUskrs-21;
        dpostN3 = dUskrs-28;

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

// For an April Easter, dates after Easter carry over 30 days, and dates before it borrow March's 31.
if(mUskrs == 4 || mUskrs == 6) { //AKO USKRS PADNE U APRIL ILI JUN
    if(dNTomina>30){
        dNTomina-=30;
        mNTomina = mUskrs+1;
    }
    if (dNMironosica>30){
        dNMironosica-=30;
        mNMironosica = mUskrs+1;
    }
    if (dNRaslab>30){
        dNRaslab-=30;
        mNRaslab = mUskrs+1;
    }
    // For an Easter on 20 April 2025, Raslab is 41 − 30 = 11 May, so Prepolovenje is 14 May.
    Dprepolovenje = dNRaslab+3;
    Mprepolovenje = mNRaslab;
    if(Dprepolovenje > 30) {
        Dprepolovenje = Dprepolovenje - 30;
        Mprepolovenje = mNRaslab+1;
    }
    if (dNSamar>30){
        dNSamar-=30;
        mNSamar = mUskrs+1;
    }
    DodanijePrepolovenja = dNSamar+3;
    ModanijePrepolovenja = mNSamar;
    if(DodanijePrepolovenja>31){
        DodanijePrepolovenja = DodanijePrepolovenja-31;
        ModanijePrepolovenja = mNSamar+1;
    }
    dNSlepog = dNSamar+7;
    mNSlepog = mNSamar;
    if(dNSlepog>31){
        dNSlepog = dNSlepog-31;
        mNSlepog = mNSamar+1;
    }
    DodanijaVaskrsa = dNSlepog+3;
    ModanijaVaskrsa = mNSlepog;
    if(DodanijaVaskrsa > 31){
        DodanijaVaskrsa = DodanijaVaskrsa -31;
        ModanijaVaskrsa = mNSlepog+1;
    }
        if(dVrbica<=0){
            dVrbica+=31;
            mVrbica = mUskrs-1;
        }
        if(dCveti<=0){
            dCveti+=31;
            mCveti = mUskrs-1;
        }
        // Bdenije1 is 11 days before Cveti (a Wednesday) and Bdenije2 is 9 days before it (a
        // Friday), both counted after Cveti has been folded into its month.
        dBdenije1 = dCveti-11;
        mBdenije1 = mCveti;
        dBdenije2 = dCveti-9;
        mBdenije2 = mCveti;
        if(dBdenije1<=0){
            dBdenije1+=31;
            mBdenije1 = mCveti-1;
        }
        if(dBdenije2<=0){
            dBdenije2+=31;
            mBdenije2 = mCveti-1;
        }
        if(dCetvrtak<=0){
            dCetvrtak+=31;
            mCetvrtak = mUskrs-1;
        }

        if(dPetak<=0){
            dPetak+=31;
            mPetak = mUskrs-1;
        }
        if(dSubota<=0){
            dSubota+=31;
            mSubota = mUskrs-1;
        }

        if(dPonedeljak>30){
            dPonedeljak-=30;
            mPonedeljak = mUskrs+1;
        }
        if(dUtorak>30){
            dUtorak-=30;
            mUtorak = mUskrs+1;
        }
        // Spasovdan and Trojica can pass two month ends. For 2025, Spasovdan is 59 − 30 = 29 May
        // and Trojica is 69 − 30 − 31 = 8 June.
        if(dSpasovdan>30){
            dSpasovdan-=30;
            mSpasovdan = mUskrs+1;
            if(dSpasovdan>31){
                dSpasovdan-=31;
                mSpasovdan = mUskrs+2;
            }
        }
        if(dTrojica>30){
            dTrojica-=30;
            mTrojica = mUskrs+1;
            if(dTrojica>31){
                dTrojica-=31;
                mTrojica = mUskrs+2;
            }
        }
        if(dTrojicaPon>30){
            dTrojicaPon-=30;
            mTrojicaPon = mUskrs+1;
            if(dTrojicaPon>31){
                dTrojicaPon-=31;
                mTrojicaPon = mUskrs+2;
            }
        }
        if(dTrojicaUto>30){
            dTrojicaUto-=30;
            mTrojicaUto = mUskrs+1;
            if(dTrojicaUto>31){
                dTrojicaUto-=31;
                mTrojicaUto = mUskrs+2;
            }
        }

        if(dpostN7<=0){
            dpostN7+=31;
            mpostN7 = mUskrs-1;
        }
        if(dpostN6<=0){
            dpostN6+=31;
            mpostN6 = mUskrs-1;
        }
        if(dpostN5<=0){
            dpostN5+=31;
            mpostN5 = mUskrs-1;
        }
        if(dpostN4<=0){
            dpostN4+=31;
            mpostN4 = mUskrs-1;
        }

        dBelePoklade= dpostN1 - 7;
        mBelePoklade = mpostN1;
        // Petrovske poklade is the Sunday one week after Trojica.
        dPetrovskePoklade = dTrojica+7;
        mPetrovskePoklade = mTrojica;
        if (dPetrovskePoklade > 31){
            dPetrovskePoklade = dPetrovskePoklade -31;
            mPetrovskePoklade = mPetrovskePoklade+1;
        }
        // The fifth Sunday back from Easter may need a second step back, into February, which is
        // counted here as 28 days.
        if(dpostN3<=0){
            dpostN3+=31;
            mpostN3 = mUskrs - 1;
            if (dpostN3<=0){
                dpostN3+=28;
                mpostN3 = mUskrs-2;
            }
        }

}

// For a May Easter, dates before it borrow April's 30 days and dates after it carry over May's 31.
// For 5 May 2024, Vrbica is −3 + 30 = 27 April and Cveti is 28 April.
if(mUskrs == 3 || mUskrs == 5) { //AKO USKRS PADNE U MART ILI MAJ
    if(dNTomina>31){
        dNTomina-=31;
        mNTomina = mUskrs+1;
    }
    if (dNMironosica>31){
        dNMironosica-=31;
        mNMironosica = mUskrs+1;
    }
    if (dNRaslab>31){
        dNRaslab-=31;
        mNRaslab = mUskrs+1;
    }
    Dprepolovenje = dNRaslab+3;

    Mprepolovenje =mNRaslab;
    if(Dprepolovenje > 31) {
        Dprepolovenje = Dprepolovenje - 31;
        Mprepolovenje = mNRaslab+1;
    }
    if (dNSamar>31){
        dNSamar-=31;
        mNSamar = mUskrs+1;
    }
    DodanijePrepolovenja = dNSamar+3;
    ModanijePrepolovenja = mNSamar;
    if(DodanijePrepolovenja>31){
        DodanijePrepolovenja = DodanijePrepolovenja-31;
        ModanijePrepolovenja = mNSamar+1;
    }
    dNSlepog = dNSamar+7;
    mNSlepog = mNSamar;
    // Samarjanka is in May only for an Easter on 1-3 May; April and June have 30 days.
    int duzinaMeseca = (mNSamar == 5) ? 31 : 30;
    if(dNSlepog>duzinaMeseca){
        dNSlepog = dNSlepog-duzinaMeseca;
        mNSlepog = mNSamar+1;
    }
    DodanijaVaskrsa = dNSlepog+3;
    ModanijaVaskrsa = mNSlepog;
    if(DodanijaVaskrsa > 30){
        DodanijaVaskrsa = DodanijaVaskrsa -30;
        ModanijaVaskrsa = mNSlepog+1;
    }
        if(dVrbica<=0){
            dVrbica+=30;
            mVrbica = mUskrs-1;
        }
        if(dCveti<=0){
            dCveti+=30;
            mCveti = mUskrs-1;
        }
    dBdenije1 = dCveti-11;
        mBdenije1 = mCveti;
        dBdenije2 = dCveti-9;
        mBdenije2 = mCveti;
        if(dBdenije1<=0){
            dBdenije1+=30;
            mBdenije1 = mCveti-1;
        }
        if(dBdenije2<=0){
            dBdenije2+=30;
            mBdenije2 = mCveti-1;
        }
        if(dCetvrtak<=0){
            dCetvrtak+=30;
            mCetvrtak = mUskrs-1;
        }
        if(dPetak<=0){
            dPetak+=30;
            mPetak = mUskrs-1;
        }
        if(dSubota<=0){
            dSubota+=30;
            mSubota = mUskrs-1;
        }
        if(dPonedeljak>31){
            dPonedeljak-=31;
            mPonedeljak = mUskrs+1;
        }
        if(dUtorak>31){
            dUtorak-=31;
            mUtorak = mUskrs+1;
        }
        if(dSpasovdan>31){
            dSpasovdan-=31;
            mSpasovdan = mUskrs+1;
            if(dSpasovdan>30){
                dSpasovdan-=30;
                mSpasovdan = mUskrs+2;
            }
        }
        if(dTrojica>31){
            dTrojica-=31;
            mTrojica = mUskrs+1;
            if(dTrojica>30){
                dTrojica-=30;
                mTrojica = mUskrs+2;
            }
        }
        if(dTrojicaPon>31){
            dTrojicaPon-=31;
            mTrojicaPon = mUskrs+1;
            if(dTrojicaPon>30){
                dTrojicaPon-=30;
                mTrojicaPon = mUskrs+2;
            }
        }
        if(dTrojicaUto>31){
            dTrojicaUto-=31;
            mTrojicaUto = mUskrs+1;
            if(dTrojicaUto>30){
                dTrojicaUto-=30;
                mTrojicaUto = mUskrs+2;
            }
        }

        if(dpostN7<=0){
            dpostN7+=30;
            mpostN7 = mUskrs-1;
        }
        if(dpostN6<=0){
            dpostN6+=30;
            mpostN6 = mUskrs-1;
        }
        if(dpostN5<=0){
            dpostN5+=30;
            mpostN5 = mUskrs-1;
        }
        if(dpostN4<=0){
            dpostN4+=30;
            mpostN4 = mUskrs-1;
        }

        dBelePoklade= dpostN1 - 7;
        dPetrovskePoklade = dTrojica+7;
        mPetrovskePoklade = mTrojica;
        mBelePoklade = mpostN1;
        if (dPetrovskePoklade > 30){
            dPetrovskePoklade = dPetrovskePoklade -30;
            mPetrovskePoklade = mPetrovskePoklade+1;
        }
        // For 5 May 2024, dpostN3 is −23 + 30 = 7 April.
        if(dpostN3<=0){
            dpostN3+=30;
            mpostN3 = mUskrs - 1;
            if (dpostN3<=0){
                dpostN3+=31;
                mpostN3 = mUskrs-2;
            }
        }
}
        // N2 and N1 start in N3's month and are moved back below. For 2024, dpostN2 is 0 + 31 = 31
        // March and dpostN1 is −7 + 31 = 24 March.
        dpostN2 = dpostN3-7;
        dpostN1 = dpostN3-14;
        mpostN2 = mpostN3;
        mpostN1 = mpostN3;
        // Svetih Otaca is 14 days and Pedeset 21 days after Samarjanka. They carry over 30 days
        // when Samarjanka is in April and 31 days otherwise.
        dNSvetihOtaca = dNSamar+ 14;
        dNPedeset = dNSamar + 21;
        mNSvetihOtaca = mNSamar;
        mNPedeset = mNSamar;
        if(mNSvetihOtaca == 4){
            if(dNSvetihOtaca>30){
                dNSvetihOtaca-=30;
                mNSvetihOtaca = mNSamar+1;
            }
            if(dNPedeset>30){
                dNPedeset-=30;
                mNPedeset = mNSamar+1;
            }
        }
        else {
            if (dNSvetihOtaca > 31) {
                dNSvetihOtaca -= 31;
                mNSvetihOtaca = mNSamar + 1;
            }
            if (dNPedeset > 31) {
                dNPedeset -= 31;
                mNPedeset = mNSamar + 1;
            }
        }
        if(mpostN3 == 3 && dpostN2<=0){ //AKO POST 3 IDE U MARTU I AKO POST 2 PADA U PRETHODNI MESEC
            // February's length depends on p being a leap year in GregorianCalendar.
            if (new GregorianCalendar().isLeapYear(p)) {
                dpostN2+=29;
            }
            else dpostN2+=28;
            mpostN2 = mpostN3 -1;
        }
        if(mpostN3 == 4 && dpostN2<=0){
            dpostN2+=31;
            mpostN2 = mpostN2-1;
        }
        if(mpostN3 == 3 && dpostN1<=0){
            if (new GregorianCalendar().isLeapYear(p)) {
                dpostN1 = dpostN1 + 29;
            }
            else dpostN1+=28;
            mpostN1 = mpostN3 -1;
        }
        if(mpostN3 == 4 && dpostN1<=0){
            dpostN1+=31;
            mpostN1 = mpostN1-1;
        }
        dMesnePoklade = dpostN1 - 14; //poklade
        mMesnePoklade = mpostN1;
        dBelePoklade = dpostN1 - 7; //nedelja sirna
        mBelePoklade = mpostN1;
        // For 2024, Mesne poklade is 24 − 14 = 10 March and Bele poklade is 17 March, so neither
        // needs moving back. A March date at or below zero borrows February's 28 or 29 days, and
        // an April one borrows March's 31.
        if(mpostN1 == 3 && dMesnePoklade<=0){
            if (new GregorianCalendar().isLeapYear(p)) {
                dMesnePoklade+=29;
            }
            else dMesnePoklade+=28;
            mMesnePoklade = mpostN1 -1;
        }
        if(mpostN1 == 4 && dMesnePoklade<=0){
            dMesnePoklade+=31;
            mMesnePoklade = mpostN1-1;
        }

        if(mpostN1 == 3 && dBelePoklade<=0){
            if (new GregorianCalendar().isLeapYear(p)) {
                dBelePoklade+=29;
            }
            else dBelePoklade+=28;
            mBelePoklade = mpostN1 -1;
        }
        if(mpostN1 == 4 && dBelePoklade<=0){
            dBelePoklade+=31;
            mBelePoklade = mpostN1-1;
        }
        // Zadusnica1 is the Saturday before Mesne poklade, which is 9 March for 2024. Zadusnica2
        // is the Saturday before Trojica, moved back into April or May when it falls at or below
        // zero.
        dZadusnica1 = dMesnePoklade-1;
        mZadusnica1 = mMesnePoklade;
        dZadusnica2 = dTrojica-1;
        mZadusnica2 = mTrojica;
        if(mZadusnica2 == 5 && dZadusnica2<=0){
            dZadusnica2+=30;
            mZadusnica2 = mTrojica-1;
        }
        if(mZadusnica2 == 6 && dZadusnica2<=0){
            dZadusnica2+=31;
            mZadusnica2 = mTrojica-1;
        }
        // Outside March, the previous month is taken to have 31 days.
        if(mZadusnica1 == 3 && dZadusnica1<=0){
            if (new GregorianCalendar().isLeapYear(p)) {
                dZadusnica1+=29;
            }
            else dZadusnica1+=28;
            mZadusnica1 = mMesnePoklade-1;
        }
        else if(dZadusnica1<=0){
            dZadusnica1+=31;
            mZadusnica1 = mMesnePoklade-1;
        }


//OSTALE SVETKOVINE



        Calendar mitrovdan = Calendar.getInstance();
        Calendar miholjdan = Calendar.getInstance();

        Calendar danKrsta = Calendar.getInstance();
        Calendar bozicOd = Calendar.getInstance();
        Calendar bozicDo = Calendar.getInstance();
        bozicDo.set(p,11,31);
        bozicOd.set(p,0,7);
        mitrovdan.set(p,10,8);
        miholjdan.set(p,9,12);


        // For Jan 7 on weekday d from 2 to 7, 8 − d is the January day of the Sunday before it.
        // For example, a Wednesday (4) gives 4 January.
        dOci = bozicOd.get(Calendar.DAY_OF_WEEK); //VRATI DAN U NEDELJI ZA BOZIC
                    if (dOci == 1)
                    dOci = 8;

        int razlika = bozicDo.get(Calendar.DAY_OF_WEEK);
        dOciDec = razlika;
        dOci = 8 - dOci;
        mOci = 1;
        gOci = p;
        // When 31 December is a Sunday and the current month is December, that Sunday is used
        // instead.
        if(razlika == 1 && mm == 11){
            dOci = 31;
            mOci = 12;
    }

        danKrsta.set(p,11,31);
       // For weekday d of 31 December, 32 − d is the Sunday before it; a Wednesday (4) gives 28
       // December. If 31 December is itself a Sunday, the result is 24 December, a week earlier.
       // Detinci is the Sunday before Materici.
       int dan1 = danKrsta.get(Calendar.DAY_OF_WEEK);
       dMaterici = dan1;
        if (dMaterici == 1)
            dMaterici = 24;
        else {
                dMaterici = 31 - dMaterici + 1;
        }
        mMaterici = 12;
        mDetinci = 12;
        dDetinci = dMaterici - 7;

        // 8 − weekday is the November day of the Saturday 1 to 7 days before 8 November. For
        // example, a Monday (2) gives 6 November.
        dwMitrovdan = mitrovdan.get(Calendar.DAY_OF_WEEK);
        dwMitrovdan = 8 - dwMitrovdan;


        // 12 − weekday is the October day of the Saturday 1 to 7 days before 12 October. When 12
        // October is a Saturday, this gives 5 October.
        dwMiholjdan = miholjdan.get(Calendar.DAY_OF_WEEK); //VRATI DAN U NEDELJI ZA MIHOLJDAN
        dwMiholjdan = 12 - dwMiholjdan;

        //NEDELJE PRED VELIKI POST I TEODOROVA SUBOTA
        dNSiropusna = dpostN1-7;
        dNMesopusna = dpostN1-14;
        dNBludna = dpostN1-21;
        dNMitruFariseju = dpostN1-28;
        // The four Sundays 1 to 4 weeks before postN1 start in postN1's month and are moved back
        // one month below when their day is zero or less.
        mNBludna = mpostN1;
        mNMitruFariseju = mpostN1;
        mNMesopusna = mpostN1;
        mNSiropusna = mpostN1;
        // From March on, the previous month is February, with 28 or 29 days. For 2024,
        // Mitar-Fariseju is 24 − 28 = −4, plus 29 gives 25 February.
        if(mpostN1 != 2 && mpostN1 != 1){
            if (new GregorianCalendar().isLeapYear(p)) {
                if(dNSiropusna<=0){
                    dNSiropusna+=29;
                    mNSiropusna = mpostN1-1;
                }
                if(dNMesopusna<=0){
                    dNMesopusna+=29;
                    mNMesopusna = mpostN1-1;
                }
                if(dNBludna<=0){
                    dNBludna+=29;
                    mNBludna = mpostN1-1;
                }
                if(dNMitruFariseju<=0){
                    dNMitruFariseju+=29;
                    mNMitruFariseju = mpostN1-1;
                }
            }
            else {
                if(dNSiropusna<=0){
                    dNSiropusna+=28;
                    mNSiropusna = mpostN1-1;
                }
                if(dNMesopusna<=0){
                    dNMesopusna+=28;
                    mNMesopusna = mpostN1-1;
                }
                if(dNBludna<=0){
                    dNBludna+=28;
                    mNBludna = mpostN1-1;
                }
                if(dNMitruFariseju<=0){
                    dNMitruFariseju+=28;
                    mNMitruFariseju = mpostN1-1;
                }
            }
            // Teodor is the Saturday six days after Siropusna, which is 23 March for 2024. From
            // February it carries into March, and from March into April.
            dTeodor = dNSiropusna+6;
            mTeodor = mNSiropusna;
            if(mNSiropusna == 2){
                if (new GregorianCalendar().isLeapYear(p)) {
                    if(dTeodor>29){
                        dTeodor-=29;
                        mTeodor = mNSiropusna+1;
                    }
                }
                else if(dTeodor>28){
                    dTeodor-=28;
                    mTeodor = mNSiropusna+1;
                }
            }
            if(mNSiropusna == 3 && dTeodor>31){
                dTeodor-=31;
                mTeodor = mTeodor+1;
            }
        }
        else {
            // When postN1 is in January or February, a Sunday at or below zero is moved back by 31
            // days.
            if(dNSiropusna<=0){
                dNSiropusna+=31;
                mNSiropusna = mpostN1-1;
            }
            if(dNMesopusna<=0){
                dNMesopusna+=31;
                mNMesopusna = mpostN1-1;
            }
            if(dNBludna<=0){
                dNBludna+=31;
                mNBludna = mpostN1-1;
            }
            if(dNMitruFariseju<=0){
                dNMitruFariseju+=31;
                mNMitruFariseju = mpostN1-1;
            }
            // Here the Siropusna Sunday and its Saturday are both in February.
            dTeodor = dNSiropusna+6;
            mTeodor = mNSiropusna;
        }


        }
}

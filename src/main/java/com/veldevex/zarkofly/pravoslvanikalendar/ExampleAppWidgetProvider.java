/*
 * Shows today's Orthodox calendar entry in a home-screen widget: the saint or feast text, an icon,
 * colours by rank, the civil date beside a second day and month taken from the database row, and a
 * fasting label. onUpdate reads the script setting and today's kalendar row through
 * DatabaseHelper. It then rewrites the text and icon when the row's month and day equal one of the
 * moveable dates that izracunavanjeUskrsa derives from Easter. post chooses the fasting label from
 * the same derived dates, fixed periods and weekday rules. Everything passes through instance
 * fields, so the labels and the Easter-based dates must be set before post or the feast matching
 * reads them.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Calendar;

/**
 * The system calls onUpdate with the ids to refresh. izracunavanjeUskrsa, izracunavanjePedesetic
 * and post return nothing and leave their results in the fields below, so each result depends on
 * which of them ran last.
 */
public class ExampleAppWidgetProvider extends AppWidgetProvider {
    /**
     * Fasting labels in the current script. onUpdate assigns them before any call to post, which
     * copies one of them into vrstaPosta.
     */
    public String Mrs, Voda, Riba, Ulje, Apost, Bmrs;
    String danN;
    String font;
    /**
     * Period flags written by post for the day it is given: postOnOf for 28 November to 6 January,
     * postBeli for the white week, postPrvi for the great fast, postDrugi for the days after
     * Petrovske poklade up to 11 July, and gpost for 14 to 27 August. post only clears postOnOf1,
     * on 7 January, and never sets it. LatCir is 1 for Cyrillic text; any other value selects
     * Latin.
     */
    public int postBeli, postOnOf, postOnOf1, postPrvi, postDrugi, postTreci, gpost, LatCir;
    public Bitmap bit, bit1;
    /**
     * dn indexes the weekday arrays, with 0 for Sunday. dwMiholjdan and dwMitrovdan are the
     * October and November Saturdays computed at the end of izracunavanjeUskrsa.
     */
    public int gOci, mm, dd, dn, x, yy, xx, xxx, x4, x5, dwMitrovdan, dwMiholjdan;
    /**
     * dOci and mOci hold the Oci Sunday. dOciDec is the Calendar weekday number (1 Sunday to 7
     * Saturday) of 31 December of the year.
     */
    int mOci, dOci, dOciDec;
    public String praznik;
    String vrstaPosta;
    public String danUNed;
    int mDetinci, dDetinci;
    int mMaterici, dMaterici;
    public int SisCrkv, brojNedeljaPG;
    TextView mena, svetac, datum, danUnedelji;
    ImageView image;
    /**
     * Easter's day and 1-based month for the year. The P pair is an independent copy written by
     * izracunavanjePedesetic.
     */
    int mUskrs, dUskrs,mUskrsP,dUskrsP;
    /**
     * Every d/m pair from here on is a day of month and a 1-based month derived from Easter by
     * izracunavanjeUskrsa. This is the same month form as the mesec values queried in onUpdate and
     * post's mm parameter.
     */
    int dNSamar, dNRaslab, dNMironosica, dNTomina,dNSlepog,dNPedeset,dNSlepogP,dNPedesetP;
    int mNSamar, mNRaslab, mNMironosica, mNTomina;
    int dNSvetihOtaca;
    int mNSvetihOtaca;
    /**
     * Sundays counted back from dpostN1 in izracunavanjeUskrsa: dNSiropusna is one week before it,
     * and dNMesopusna, dNBludna and dNMitruFariseju follow a week apart each.
     */
    int dNSiropusna, dNMesopusna, dNBludna, dNMitruFariseju;
    int dTeodor;
    int mNSiropusna, mNMesopusna, mNBludna, mNMitruFariseju;
    int mTeodor;
    /**
     * dpostN7 is Easter Sunday and each lower number is one week earlier, down to dpostN1 at
     * Easter minus 42 days.
     */
    int dpostN1, dpostN2, dpostN3, dpostN4, dpostN5, dpostN6, dpostN7;
    int mpostN1, mpostN2, mpostN3, mpostN4, mpostN5, mpostN6, mpostN7;
    int dBelePoklade, dMesnePoklade;
    int mBelePoklade, mMesnePoklade,mNPedeset,mNPedesetP,mNSlepogP,mNSlepog;
    /**
     * dVrbica is the Saturday and dCveti the Sunday before Easter.
     */
    int dCveti, dVrbica, mVrbica, mCveti;
    int dBdenije1, dBdenije2;
    int mBdenije1, mBdenije2;
    int dCetvrtak, dPetak, dSubota, dPonedeljak, dUtorak, dSpasovdan, dTrojica, dTrojicaPon, dTrojicaUto;
    int mCetvrtak, mPetak, mSubota, mPonedeljak, mUtorak, mSpasovdan, mTrojica, mTrojicaPon, mTrojicaUto;
    /**
     * dZadusnica1 is the Saturday before Mesne poklade and dZadusnica2 the Saturday before
     * Trojica.
     */
    int dPetrovskePoklade, mPetrovskePoklade,dZadusnica1,dZadusnica2,dZadusnica3,dZadusnica4;
    int mZadusnica1, mZadusnica2, mZadusnica3,mZadusnica4;
    int DodanijaVaskrsa, ModanijaVaskrsa;
    int Dprepolovenje,Mprepolovenje;
    int DodanijePrepolovenja,ModanijePrepolovenja;
    /**
     * Created anew for every widget id in onUpdate and closed at the end of that id's iteration.
     */
    private DatabaseHelper dbHelper;
    ///////LATINICA CIRILICA ///////
    String pismo;
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so index 0 is Sunday and 6 is Saturday; both arrays
     * share this order.
     */
    String[] danUNedelji = {"Недеља", "Понедељак", "Уторак", "Среда", "Четвртак", "Петак", "Субота"};
    String[] danUNedeljiLat = {"Nedelja", "Ponedeljak", "Utorak", "Sreda", "Četvrtak", "Petak", "Subota"};

    /**
     * For each id this opens the database, reads the script setting, derives this year's moveable
     * dates, loads today's kalendar row, builds one RemoteViews and pushes it. An SQLException in
     * the main block is caught; the widget is still updated with whatever was set, and the helper
     * is closed.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // checkAndCopyDatabase runs first, then openDatabase. An SQLException from either is
            // caught here and does not stop the queries below.
            dbHelper = new DatabaseHelper(context);
            try {
                dbHelper.checkAndCopyDatabase();
                dbHelper.openDatabase();
            } catch (SQLException e1) {
                e1.getSQLState();
            }

            // The date is read once from the default time zone. mm1 is 0-based (January is 0) and
            // the day is 1-based. yy is kept in a field for post and the Easter methods.
            Calendar calendar = Calendar.getInstance();
            int mm1 = calendar.get(Calendar.MONTH);
            yy = calendar.get(Calendar.YEAR);
            int dd1 = calendar.get(Calendar.DAY_OF_MONTH);
            // Every change below accumulates in this one RemoteViews. Nothing reaches the screen
            // until updateAppWidget.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);


            //PISMO
            try {
                // Settings row id 1: column 5 is the script flag and column 6 a font name. The
                // click handler that opens ZitijeViewWidget is only attached while iterating this
                // row, so without the row this code leaves the button with no click action.
                Cursor cursor0 = dbHelper.QueryData("select * from pesme where id='1'");
                if (cursor0 != null) {
                    if (cursor0.moveToFirst()) {
                        do {
                            LatCir = cursor0.getInt(5);
                            font = cursor0.getString(6);
                            Intent intent1 = new Intent(context,ZitijeViewWidget.class);
                            // FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 0 and
                            // an equal intent and replaces its extras. FLAG_IMMUTABLE keeps the
                            // receiving side from altering it.
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            views.setOnClickPendingIntent(R.id.buttonWidgetZitije, pendingIntent);
                        } while (cursor0.moveToNext());
                    }
                    cursor0.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();

            }
            // LatCir is a field, so if the settings row is missing it keeps its previous value. On
            // a fresh instance that value is 0, which picks the Latin button label.
            if (LatCir==1){
                views.setTextViewText(R.id.buttonWidgetZitije, "Житије");
            }else {
                views.setTextViewText(R.id.buttonWidgetZitije, "Žitije");
            }

            // Both calls must come before post and before the feast comparisons below, which read
            // the fields they set. The field mm holds the 0-based month, which
            // izracunavanjeUskrsa compares with 11 for December.
            mm = mm1;
            izracunavanjeUskrsa(yy);
            izracunavanjePedesetic(yy);
            // From here the local mm shadows the field and is 1-based. That is the form used by
            // the mesec column, by post and by the derived date pairs.
            int mm = mm1 + 1;
            Log.e("KOJI JE MESEC--", String.valueOf(mm));
            try {
                Log.e("MESEC---", String.valueOf(mm));

                Cursor cursor;
                // For March of the listed years, which step by four from 1900 to 2100, the row is
                // also filtered on prestupna='1', so a separate leap-year variant of the March
                // entries is read. Every other case filters on month and day only.
                if ((mm == 3 && yy == 2000) || (mm == 3 && yy == 2004) || (mm == 3 && yy == 2008) || (mm == 3 && yy == 2012) || (mm == 3 && yy == 2016) || (mm == 3 && yy == 2020) || (mm == 3 && yy == 2024) || (mm == 3 && yy == 2028) ||
                        (mm == 3 && yy == 2032) || (mm == 3 && yy == 2036) || (mm == 3 && yy == 2040) || (mm == 3 && yy == 2044)  ||
                        (mm == 3 && yy == 2048) || (mm == 3 && yy == 2052) || (mm == 3 && yy == 2056) || (mm == 3 && yy == 2060)  ||
                        (mm == 3 && yy == 2064) || (mm == 3 && yy == 2068) || (mm == 3 && yy == 2072) || (mm == 3 && yy == 2076)  ||
                        (mm == 3 && yy == 2080) || (mm == 3 && yy == 2084) || (mm == 3 && yy == 2088) || (mm == 3 && yy == 2092)  ||
                        (mm == 3 && yy == 2096) || (mm == 3 && yy == 2100) || (mm == 3 && yy == 1996) || (mm == 3 && yy == 1992) || (mm == 3 && yy == 1988) || (mm == 3 && yy == 1984) ||
                        (mm == 3 && yy == 1980) || (mm == 3 && yy == 1976) || (mm == 3 && yy == 1972) || (mm == 3 && yy == 1968) || (mm == 3 && yy == 1964) ||
                        (mm == 3 && yy == 1960) || (mm == 3 && yy == 1956) || (mm == 3 && yy == 1952) || (mm == 3 && yy == 1948) || (mm == 3 && yy == 1944) || (mm == 3 && yy == 1940) ||
                        (mm == 3 && yy == 1936) || (mm == 3 && yy == 1932) || (mm == 3 && yy == 1928) || (yy == 1924) || (mm == 3 && yy == 1920) || (mm == 3 && yy == 1916) || (mm == 3 && yy == 1912) || (mm == 3 && yy == 1908) ||
                        (mm == 3 && yy == 1904) || (mm == 3 && yy == 1900)

                ) {
                    cursor = dbHelper.QueryData("select * from kalendar where mesec='" + String.valueOf(mm) + "' and dan='" + dd1 + "' and prestupna='1'");
                    Log.e("MESEC111---", String.valueOf(mm));
                } else {
                    Log.e("MESEC222---", String.valueOf(mm));
                    cursor = dbHelper.QueryData("select * from kalendar where mesec='" + String.valueOf(mm) + "' and dan='" + dd1 + "'");
                }

                String datum1;
                Calendar calendar1 = Calendar.getInstance();
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
                // array index: a Wednesday is 4 and picks index 3. dn is recomputed the same way
                // before it is used.
                int day = calendar1.get(Calendar.DAY_OF_WEEK);
                dn = day - 1;
                calendar.set(yy, mm, dd1);

                ///// Dan u nedelji ///////////////

                dn = calendar1.get(Calendar.DAY_OF_WEEK) - 1;

                // The labels must be set here, before post is called, because post copies one of
                // them into vrstaPosta.
                if (LatCir==1) {

                    Mrs = "Мрс";
                    Voda = "Вода";
                    Riba = "Риба";
                    Ulje = "Уље";
                    Apost = "А.Пост";
                    Bmrs = "Б.Мрс";
                    danN = danUNedelji[dn];
                }
                else {
                    Mrs = "Mrs";
                    Voda = "Voda";
                    Riba = "Riba";
                    Ulje = "Ulje";
                    Apost = "A.Post";
                    Bmrs = "B.Mrs";
                    danN = danUNedeljiLat[dn];
                }
                views.setTextViewText(R.id.danunedeljiwidget, danN);

                // mm1 is 0-based, so 1 means February. 29 February gets fixed text, a fixed date
                // pair and a fixed image, and post receives the 1-based pair (29, 2). The general
                // loop below still runs afterwards and, if the query returned a row, overwrites
                // these views with that row's data.
                if (mm1 == 1 && dd1 == 29) {
                    cursor.moveToFirst();
                    post(29, 2, cursor);
                    views.setTextViewText(R.id.postwidget, vrstaPosta);
                    views.setTextViewText(R.id.datumwidhet, "29.02(16.02)");
                    views.setTextViewText(R.id.danunedeljiwidget, danN);
                    if (LatCir==1){
                        views.setTextViewText(R.id.svetacwidget, Html.fromHtml("<font color=black>Свети мученици Памфил, Порфирије и других 12 мученика</font>"));
                    }else {
                        views.setTextViewText(R.id.svetacwidget, Html.fromHtml("<font color=black>Sveti mučenici Pamfil, Porfirije i drugih 12 mučenika</font>"));
                    }

                    praznik = "1";
                    views.setImageViewBitmap(R.id.imagewidget, bit1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.b29));
                }
                // Every returned row redraws all views, so with more than one row the last one
                // decides what is shown.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            // post reads the rank in column 7 of the current row, so it has to be
                            // called inside the loop with the cursor on that row.
                            post(dd1, mm, cursor);
                            views.setTextViewText(R.id.postwidget, vrstaPosta);
                            // Column 4 holds the encoded icon bytes. The decoded bitmap is kept in
                            // bit so both script branches can set it again before their overrides.
                            byte[] image = cursor.getBlob(4);
                            views.setImageViewBitmap(R.id.imagewidget, bit = BitmapFactory.decodeByteArray(image, 0, image.length));

                            Log.e("SLIKA INFO", String.valueOf(mm1));
                            // Column 7 is the rank as text: "3" paints the saint, weekday and date
                            // red, "2" black and "1" dark grey. Other values leave the colours as
                            // they were.
                            praznik = cursor.getString(7);
                            if (cursor.getString(7).equals("3")) {
                                views.setTextColor(R.id.svetacwidget, Color.RED);
                                views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                views.setTextColor(R.id.datumwidhet, Color.RED);

                            } else if (cursor.getString(7).equals("2")) {
                                views.setTextColor(R.id.svetacwidget, Color.BLACK);
                                views.setTextColor(R.id.danunedeljiwidget, Color.BLACK);
                                views.setTextColor(R.id.datumwidhet, Color.BLACK);
                            } else if (cursor.getString(7).equals("1")) {
                                views.setTextColor(R.id.svetacwidget, Color.DKGRAY);
                                views.setTextColor(R.id.danunedeljiwidget, Color.DKGRAY);
                                views.setTextColor(R.id.datumwidhet, Color.DKGRAY);
                            }
                            // The Cyrillic array is tested whatever the script, since both arrays
                            // share the index. Index 0, Sunday, turns the weekday and date red
                            // over the rank colour.
                            if (danUNedelji[dn].equals("Недеља")) {
                                views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                views.setTextColor(R.id.datumwidhet, Color.RED);
                            }

                            Calendar calendar3 = Calendar.getInstance();
                            String dan1;
                            // The displayed civil day comes from a fresh Calendar and is padded to
                            // two digits, so 5 becomes "05".
                            if (calendar3.get(Calendar.DAY_OF_MONTH) < 10) {
                                dan1 = String.valueOf(0) + String.valueOf(calendar3.get(Calendar.DAY_OF_MONTH));
                            } else {
                                dan1 = String.valueOf(calendar3.get(Calendar.DAY_OF_MONTH));
                            }
                            // Columns 2 and 10 fill the parenthesised day and month and are padded
                            // the same way. A row with 25 and 12 on 7 January gives
                            // "07.01(25.12)".
                            String dan2 = cursor.getString(2);
                            String dan3;
                            String mesec;
                            if (Integer.valueOf(dan2) < 10) {
                                dan3 = String.valueOf(0) + cursor.getString(2);
                            } else {
                                dan3 = cursor.getString(2);
                            }

                            if (mm < 10) {
                                mesec = String.valueOf(0) + String.valueOf(mm);
                            } else {
                                mesec = String.valueOf(mm);
                            }

                            // When column 10 is 10 or more, its text form is used unchanged.
                            String novidan = cursor.getInt(10) < 10 ? "0" + cursor.getInt(10) : cursor.getString(10);

                            datum1 = String.valueOf(dan1) + "." + String.valueOf(mesec) + "(" + String.valueOf(dan3) + "." + novidan + ")";
                            views.setTextViewText(R.id.datumwidhet, datum1);

                            // Cyrillic text comes from column 5. The first matching test of the
                            // chain below replaces it or appends a bold marker, so when two
                            // derived dates coincide the earlier test wins.
                            if (LatCir==1) {
                                views.setImageViewBitmap(R.id.imagewidget, bit);

                                views.setTextViewText(R.id.svetacwidget, cursor.getString(5));
                                // Columns 3 and 1 are compared as month and day with the pairs
                                // from izracunavanjeUskrsa, all with 1-based months.
                                if (cursor.getInt(3) == mCetvrtak && cursor.getInt(1) == dCetvrtak) {
                                    Log.e("WIDGET SUBOTA", mm + "-" + mCetvrtak + "/" + dd1 + "-" + dCetvrtak);
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml("<font color=black><b>Велики четвртак (Велико бденије)</b></font>"));
                                    views.setTextColor(R.id.svetacwidget, Color.BLACK);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.BLACK);
                                    views.setTextColor(R.id.datumwidhet, Color.BLACK);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.cetvrtak_veliki);
                                }
                                else if (mm == mSubota && dd1 == dSubota) {
                                    Log.e("WIDGET SUBOTA", mm + "-" + mSubota + "/" + dd1 + "-" + dSubota);
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml("<font color=black><b>Велика субота</b></font>"));
                                    views.setTextColor(R.id.svetacwidget, Color.BLACK);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.BLACK);
                                    views.setTextColor(R.id.datumwidhet, Color.BLACK);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.velika_subota);
                                    views.setTextColor(R.id.svetacwidget, 1);

                                }else if (cursor.getInt(3) == mUskrs && cursor.getInt(1) == dUskrs) {
                                    views.setTextViewText(R.id.svetacwidget, "Васкрсење Господа Исуса Христа - В а с к р с");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.vaskrs);
                                }
                                else if (cursor.getInt(3) == mVrbica && cursor.getInt(1) == dVrbica) {
                                    // Feasts that share a day with a fixed saint keep column 5's
                                    // text and append a marker through Html.fromHtml.
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Лазарева субота (Врбица)</b></font>"));
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.vrbica);
                                }else if (cursor.getInt(3) == mCveti && cursor.getInt(1) == dCveti) {
                                    views.setTextViewText(R.id.svetacwidget, "Улазак Господа Исуса Христа у Јерусалим – Цвети");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.cveti);
                                }else if (mm == mPetak && dd1 == dPetak  ) {
                                    Log.e("WIDGET SUBOTA", mm+"-"+mPetak+"/"+dd1+"-"+dPetak);
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml("<font color=red><b>Велики петак</b></font>"));
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.veliki_petak);
                                    views.setTextColor(R.id.svetacwidget, 1);

                                } else if (cursor.getInt(3) == mPonedeljak && cursor.getInt(1) == dPonedeljak) {
                                    views.setTextViewText(R.id.svetacwidget, "Васкрсни понедељак");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.ponedeljak_vaskrs);
                                } else if (cursor.getInt(3) == mUtorak && cursor.getInt(1) == dUtorak) {
                                    views.setTextViewText(R.id.svetacwidget, "Васкрсни уторак");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.vaskrsni_utorak);
                                } else if (cursor.getInt(3) == mSpasovdan && cursor.getInt(1) == dSpasovdan) {
                                    views.setTextViewText(R.id.svetacwidget, "Вазнесење Господње – Спасовдан");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.spasovdan);
                                } else if (cursor.getInt(3) == mTrojica && cursor.getInt(1) == dTrojica) {
                                    views.setTextViewText(R.id.svetacwidget, "Силазак Светог Духа на апостоле - Педесетница - Тројице");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.trojica);
                                } else if (cursor.getInt(3) == mTrojicaPon && cursor.getInt(1) == dTrojicaPon) {
                                    views.setTextViewText(R.id.svetacwidget, "Духовски понедељак");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.ponedeljak_duhovni);
                                } else if (cursor.getInt(3) == mTrojicaUto && cursor.getInt(1) == dTrojicaUto) {
                                    views.setTextViewText(R.id.svetacwidget, "Духовски уторак");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.utorak_duhovni);
                                } else if (cursor.getInt(3) == mDetinci && cursor.getInt(1) == dDetinci) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Детињци</b></font> "));
                                } else if (cursor.getInt(3) == mBdenije1 && cursor.getInt(1) == dBdenije1) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Прво бденије)</b></font>"));
                                } else if (cursor.getInt(3) == mBdenije2 && cursor.getInt(1) == dBdenije2) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Друго бденије)</b></font>"));
                                } else if (cursor.getInt(3) == ModanijaVaskrsa && cursor.getInt(1) == DodanijaVaskrsa) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Оданије Васкрса)</b></font>"));
                                } else if (cursor.getInt(3) == ModanijePrepolovenja && cursor.getInt(1) == DodanijePrepolovenja) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Оданије Преполовљења)</b></font>"));
                                } else if (cursor.getInt(3) == Mprepolovenje && cursor.getInt(1) == Dprepolovenje) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5) + "<font color=black><b>(Преполовљење)</b></font>"));
                                } else if (cursor.getInt(3) == mTeodor && cursor.getInt(1) == dTeodor) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5) + "<font color=black><b>- Теодорова субота</b></font>"));
                                } else if (cursor.getInt(3) == mPetrovskePoklade && cursor.getInt(1) == dPetrovskePoklade) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "(Петровске покладе)"));
                                } else if (cursor.getInt(3) == mBelePoklade && cursor.getInt(1) == dBelePoklade) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "(Беле покладе)"));
                                } else if (cursor.getInt(3) == mMesnePoklade && cursor.getInt(1) == dMesnePoklade) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + " (Месне покладе)"));
                                } else if (cursor.getInt(3) == mZadusnica1 && cursor.getInt(1) == dZadusnica1) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "<font color=black><b>– Задушнице</b></font>"));
                                } else if (cursor.getInt(3) == mZadusnica2 && cursor.getInt(1) == dZadusnica2) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5) + "<font color=black><b>– Задушнице</b></font>"));
                                } else if (cursor.getInt(3) == mZadusnica3 && cursor.getInt(1) == dZadusnica3) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "<font color=black><b>– Задушнице</b></font>"));
                                } else if (cursor.getInt(3) == mZadusnica4 && cursor.getInt(1) == dZadusnica4) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "<font color=black><b>– Задушнице</b></font>"));
                                } else if (cursor.getInt(3) == 10 && cursor.getInt(1) == dwMiholjdan) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "<font color=black><b>– Задушнице</b></font>"));
                                } else if (cursor.getInt(3) == 11 && cursor.getInt(1) == dwMitrovdan) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "<font color=black><b>– Задушнице</b></font>"));
                                } else if (cursor.getInt(3) == mOci && cursor.getInt(1) == dOci) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "<font color=black><b>– \u041e\u0446\u0438</b><font>"));
                                } else if ((cursor.getInt(3) == mMaterici) & (cursor.getInt(1) == dMaterici)) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "<font color=black><b>– Материце</b> </font>"));
                                } else if (cursor.getInt(3) == mDetinci && cursor.getInt(1) == dDetinci) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(5)  + "<font color=black><b>– Детињци</b></font> "));
                                }
                            }
                            else
                            {
                                // Latin text comes from column 6. The chain tests the same pairs
                                // with Latin markers, puts the Holy Week days in a different
                                // order, and compares all of them against the row's columns 3 and
                                // 1.
                                views.setTextViewText(R.id.svetacwidget, cursor.getString(6));
                                views.setImageViewBitmap(R.id.imagewidget, bit);
                                if (cursor.getInt(3) == mUskrs && cursor.getInt(1) == dUskrs) {
                                    views.setTextViewText(R.id.svetacwidget, "Vaskrsenje Gospoda Isusa Hrista - V A S K R S");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.vaskrs);
                                }
                                else if (cursor.getInt(3) == mVrbica && cursor.getInt(1) == dVrbica) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Lazareva subota (Vrbica)</b></font>"));
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.vrbica);
                                }else if (cursor.getInt(3) == mCveti && cursor.getInt(1) == dCveti) {
                                    views.setTextViewText(R.id.svetacwidget, "Ulazak Gospoda Isusa Hrista u Jerusalim – Cveti");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.cveti);
                                } else if (cursor.getInt(3) == mCetvrtak && cursor.getInt(1) == dCetvrtak) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml("<font color=black><b>Veliki četvrtak (Veliko bdenije)</b></font>"));
                                    views.setTextColor(R.id.svetacwidget, Color.BLACK);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.BLACK);
                                    views.setTextColor(R.id.datumwidhet, Color.BLACK);
                                    views.setTextColor(R.id.svetacwidget, 1);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.cetvrtak_veliki);

                                }else if (cursor.getInt(3) == mPetak && cursor.getInt(1) == dPetak  ) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml("<font color=red><b>Veliki petak</b></font>"));
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.veliki_petak);
                                }else if (cursor.getInt(3) == mSubota && cursor.getInt(1) == dSubota) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml("<font color=black><b>Velika subota</b></font>"));
                                    views.setTextColor(R.id.svetacwidget, Color.BLACK);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.BLACK);
                                    views.setTextColor(R.id.datumwidhet, Color.BLACK);
                                    views.setTextColor(R.id.svetacwidget, 1);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.velika_subota);

                                } else if (cursor.getInt(3) == mPonedeljak && cursor.getInt(1) == dPonedeljak) {
                                    views.setTextViewText(R.id.svetacwidget, "Vaskrsni ponedeljak");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.ponedeljak_vaskrs);
                                } else if (cursor.getInt(3) == mUtorak && cursor.getInt(1) == dUtorak) {
                                    views.setTextViewText(R.id.svetacwidget, "Vaskrsni utorak");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.vaskrsni_utorak);
                                } else if (cursor.getInt(3) == mSpasovdan && cursor.getInt(1) == dSpasovdan) {
                                    views.setTextViewText(R.id.svetacwidget, "Vaznesenje Gospodnje – Spasovdan");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.spasovdan);
                                } else if (cursor.getInt(3) == mTrojica && cursor.getInt(1) == dTrojica) {
                                    views.setTextViewText(R.id.svetacwidget, "Silazak Svetog Duha na apostole - Pedesetnica - Trojice");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.trojica);
                                } else if (cursor.getInt(3) == mTrojicaPon && cursor.getInt(1) == dTrojicaPon) {
                                    views.setTextViewText(R.id.svetacwidget, "Duhovski ponedeljak");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.ponedeljak_duhovni);
                                } else if (cursor.getInt(3) == mTrojicaUto && cursor.getInt(1) == dTrojicaUto) {
                                    views.setTextViewText(R.id.svetacwidget, "Duhovski utorak");
                                    views.setTextColor(R.id.svetacwidget, Color.RED);
                                    views.setTextColor(R.id.danunedeljiwidget, Color.RED);
                                    views.setTextColor(R.id.datumwidhet, Color.RED);
                                    views.setImageViewResource(R.id.imagewidget,R.drawable.utorak_duhovni);
                                } else if (cursor.getInt(3) == mDetinci && cursor.getInt(1) == dDetinci) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Detinjci</b></font> "));
                                } else if (cursor.getInt(3) == mBdenije1 && cursor.getInt(1) == dBdenije1) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>(Prvo bdenije)</b></font>"));
                                } else if (cursor.getInt(3) == mBdenije2 && cursor.getInt(1) == dBdenije2) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>(Drugo bdenije)</b></font>"));
                                } else if (cursor.getInt(3) == ModanijaVaskrsa && cursor.getInt(1) == DodanijaVaskrsa) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>(Odanije Vaskrsa)</b></font>"));
                                } else if (cursor.getInt(3) == ModanijePrepolovenja && cursor.getInt(1) == DodanijePrepolovenja) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>(Odanije Prepolovljenja)</b></font>"));
                                } else if (cursor.getInt(3) == Mprepolovenje && cursor.getInt(1) == Dprepolovenje) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>(Prepolovljenje)</b></font>"));
                                } else if (cursor.getInt(3) == mTeodor && cursor.getInt(1) == dTeodor) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>- Teodorova subota</b></font>"));
                                } else if (cursor.getInt(3) == mPetrovskePoklade && cursor.getInt(1) == dPetrovskePoklade) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "(Petrovske poklade)"));
                                } else if (cursor.getInt(3) == mBelePoklade && cursor.getInt(1) == dBelePoklade) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "(Bele poklade)"));
                                } else if (cursor.getInt(3) == mMesnePoklade && cursor.getInt(1) == dMesnePoklade) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + " (Mesne poklade)"));
                                } else if (cursor.getInt(3) == mZadusnica1 && cursor.getInt(1) == dZadusnica1) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Zadušnice</b></font>"));
                                } else if (cursor.getInt(3) == mZadusnica2 && cursor.getInt(1) == dZadusnica2) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6) + "<font color=black><b>– Zadušnice</b></font>"));
                                } else if (cursor.getInt(3) == mZadusnica3 && cursor.getInt(1) == dZadusnica3) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Zadušnice</b></font>"));
                                } else if (cursor.getInt(3) == mZadusnica4 && cursor.getInt(1) == dZadusnica4) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Zadušnice</b></font>"));
                                } else if (cursor.getInt(3) == 10 && cursor.getInt(1) == dwMiholjdan) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Zadušnice</b></font>"));
                                } else if (cursor.getInt(3) == 11 && cursor.getInt(1) == dwMitrovdan) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Zadušnice</b></font>"));
                                } else if (cursor.getInt(3) == mOci && cursor.getInt(1) == dOci) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Oci</b><font>"));
                                } else if ((cursor.getInt(3) == mMaterici) & (cursor.getInt(1) == dMaterici)) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Materice</b> </font>"));
                                } else if (cursor.getInt(3) == mDetinci && cursor.getInt(1) == dDetinci) {
                                    views.setTextViewText(R.id.svetacwidget, Html.fromHtml(cursor.getString(6)  + "<font color=black><b>– Detinjci</b></font> "));
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    // The cursor is closed inside the null check, after the last row has been
                    // drawn.
                    cursor.close();
                }

                // The views go first to every instance of this provider through its ComponentName,
                // then to the current id.
                ComponentName componentName = new ComponentName(context.getApplicationContext(), ExampleAppWidgetProvider.class);
                AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context.getApplicationContext());
                appWidgetManager1.updateAppWidget(componentName, views);
                appWidgetManager.updateAppWidget(appWidgetId, views);
                Log.e("WIDGET===", " RADI!!!!!!!");
            } catch (SQLException e) {
            }
            // This also runs after a caught SQLException, so the widget still receives whatever
            // was set before the failure.
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // The helper opened at the top of this iteration is closed before the next id creates
            // a new one.
            dbHelper.close();

        }
    }


    /**
     * Sets vrstaPosta for day dd of 1-based month mm in year yy; the parameter mm shadows the
     * 0-based field. It first finds which fasting periods contain the day and lets each active
     * period choose a label from the weekday and the rank in column 7. It then applies fixed and
     * moveable exceptions in order, and the last one that applies wins. The labels and the pairs
     * from izracunavanjeUskrsa must already be set.
     */
    public void post(int dd, int mm, Cursor cursor) {
        // Easter is recomputed as a LocalDate. pocetakPoste, seven weeks earlier, is a Sunday: for
        // 2025, Easter is 20 April and pocetakPoste is 2 March.
        LocalDate usksspost = pronadjiUskrszaPost(yy);
        LocalDate pocetakPoste = usksspost.minusWeeks(7);
        // LocalDate.of takes a 1-based month and throws DateTimeException for a date that does not
        // exist.
        LocalDate pocetakPosta = LocalDate.of(yy, mm, dd);
        // postOnOf spans the year change, from 28 November through 6 January with both ends
        // included.
        if ((pocetakPosta.getMonthValue() == 11 && pocetakPosta.getDayOfMonth() >= 28) || pocetakPosta.getMonthValue() == 12 || (pocetakPosta.getMonthValue() == 1 && pocetakPosta.getDayOfMonth() <= 6)) {
            postOnOf = 1;
        } else postOnOf = 0;

        // postBeli covers the white week: the six days before pocetakPoste, and pocetakPoste itself.
        if (pocetakPosta.isAfter(pocetakPoste.minusDays(7)) && pocetakPosta.isBefore(pocetakPoste.plusDays(1))) {
            postBeli = 1;
        } else postBeli = 0;

        LocalDate danDanas = LocalDate.of(yy, mm, dd);
        // isAfter and isBefore are strict, so gpost holds from 14 to 27 August.
        LocalDate danGost = LocalDate.of(yy, 8, 13);
        LocalDate danGost2 = LocalDate.of(yy, 8, 28);
        if (danDanas.isAfter(danGost) && danDanas.isBefore(danGost2)) {
            gpost = 1;
        } else gpost = 0;

        //1.POST
        if ((danDanas.isAfter(pocetakPoste) && danDanas.isBefore(usksspost))) {
            postPrvi = 1;
        } else postPrvi = 0;

        //2.POST
        if ((mm == mPetrovskePoklade && (dd >= dPetrovskePoklade + 1) && (mm <= 6 || (mm == 7 && dd <= 11))) || ((mm == 7 && dd <= 11) && mPetrovskePoklade < 7) || (mm == 6 && mPetrovskePoklade < 6)) {
            postDrugi = 1;
        } else postDrugi = 0;


        // Monday, Wednesday and Friday (2, 4, 6) are Voda, raised to Ulje for rank 2 or Riba for
        // rank 3. Tuesday and Thursday are Ulje, or Riba for rank 3. Saturday and Sunday are Riba.
        if (postOnOf == 1) {
            Calendar calendar12 = Calendar.getInstance();
            // Calendar months are 0-based, hence mm - 1; the other period blocks below build their
            // Calendars the same way.
            calendar12.set(yy, mm - 1, dd);
            //POST

            if ((calendar12.get(Calendar.DAY_OF_WEEK) == 2 || calendar12.get(Calendar.DAY_OF_WEEK) == 4 || calendar12.get(Calendar.DAY_OF_WEEK) == 6)) {
                vrstaPosta = Voda;
                if (cursor.getString(7).equals("3")) {
                    vrstaPosta = Riba;
                }
                if (cursor.getString(7).equals("2")) {
                    vrstaPosta = Ulje;
                }

            } else if ((calendar12.get(Calendar.DAY_OF_WEEK) == 3 || calendar12.get(Calendar.DAY_OF_WEEK) == 5)) {
                vrstaPosta = Ulje;
                if (cursor.getString(7).equals("3")) {
                    vrstaPosta = Riba;
                }
            } else if ((calendar12.get(Calendar.DAY_OF_WEEK) == 7 || calendar12.get(Calendar.DAY_OF_WEEK) == 1)) {
                vrstaPosta = Riba;
            }

        }
        // This runs only when postOnOf1 is 1. Monday, Wednesday and Friday are Voda, or Ulje for
        // rank 2 or 3; other days are Ulje.
        if (postOnOf1 == 1) {
            Calendar calendar12 = Calendar.getInstance();
            calendar12.set(yy, mm - 1, dd);
            //POST

            if ((calendar12.get(Calendar.DAY_OF_WEEK) == 2 || calendar12.get(Calendar.DAY_OF_WEEK) == 4 || calendar12.get(Calendar.DAY_OF_WEEK) == 6)) {
                if (cursor.getString(7).equals("2") || cursor.getString(7).equals("3")) {
                    vrstaPosta = Ulje;
                }else {
                    vrstaPosta = Voda;
                }
            } else vrstaPosta = Ulje;

        }
        if (dd == 7 && mm == 1) {
            postOnOf1 = 0;
        }
        // Uses the same weekday and rank rule as the postOnOf block.
        if (postDrugi == 1) {
            Calendar calendar12 = Calendar.getInstance();
            calendar12.set(yy, mm - 1, dd);
            //POST

            if ((calendar12.get(Calendar.DAY_OF_WEEK) == 2 || calendar12.get(Calendar.DAY_OF_WEEK) == 4 || calendar12.get(Calendar.DAY_OF_WEEK) == 6)) {
                vrstaPosta = Voda;
                if (cursor.getString(7).equals("2")) {
                    vrstaPosta = Ulje;
                }
                if (cursor.getString(7).equals("3")) {
                    vrstaPosta = Riba;
                }
            } else if ((calendar12.get(Calendar.DAY_OF_WEEK) == 3 || calendar12.get(Calendar.DAY_OF_WEEK) == 5)) {
                vrstaPosta = Ulje;
                if (cursor.getString(7).equals("3")) {
                    vrstaPosta = Riba;
                }
            } else if ((calendar12.get(Calendar.DAY_OF_WEEK) == 7 || calendar12.get(Calendar.DAY_OF_WEEK) == 1)) {
                vrstaPosta = Riba;
            }

        }
        // This is checked after the earlier periods, so within the great fast it decides the
        // label. Monday to Friday are Voda and Saturday and Sunday are Ulje, except Velika subota,
        // which stays Voda.
        if (postPrvi == 1) {

            Calendar calendar12 = Calendar.getInstance();
            calendar12.set(yy, mm - 1, dd);

            if ((calendar12.get(Calendar.DAY_OF_WEEK) == 2 || calendar12.get(Calendar.DAY_OF_WEEK) == 3 || calendar12.get(Calendar.DAY_OF_WEEK) == 4 || calendar12.get(Calendar.DAY_OF_WEEK) == 5 || calendar12.get(Calendar.DAY_OF_WEEK) == 6)) {
                vrstaPosta = Voda;
            } else if (calendar12.get(Calendar.DAY_OF_WEEK) == 7 || calendar12.get(Calendar.DAY_OF_WEEK) == 1) {
                if (dd == dSubota && mm == mSubota) {
                    vrstaPosta = Voda;
                } else
                    vrstaPosta = Ulje;
            }
        }
        // Weekdays are Voda and weekends Ulje, and rank 2 or 3 raises any day to Ulje. The 19th,
        // the only 19th inside 14 to 27 August, is Riba.
        if (gpost == 1) {
            Calendar calendar17 = Calendar.getInstance();
            calendar17.set(yy, mm - 1, dd);
            //POST
            if ((calendar17.get(Calendar.DAY_OF_WEEK) == 2 || calendar17.get(Calendar.DAY_OF_WEEK) == 3 || calendar17.get(Calendar.DAY_OF_WEEK) == 4 || calendar17.get(Calendar.DAY_OF_WEEK) == 5 || calendar17.get(Calendar.DAY_OF_WEEK) == 6)) {
                vrstaPosta = Voda;
            } else if (calendar17.get(Calendar.DAY_OF_WEEK) == 1 || calendar17.get(Calendar.DAY_OF_WEEK) == 7) {
                vrstaPosta = Ulje;
            }
            if (cursor.getString(7).equals("2") || cursor.getString(7).equals("3")) {
                vrstaPosta = Ulje;
            }
            if (dd==19){
                vrstaPosta = Riba;
            }

        }
        // This applies only when no period does. Wednesdays and Fridays outside the week of the
        // Monday after dNMitruFariseju can be fasting days. Every other day, and those two days
        // within that week, are Mrs.
        if (gpost == 0 && postDrugi == 0 && postPrvi == 0 && postBeli == 0 && postOnOf == 0 && postOnOf1 == 0) {
            Calendar calendar17 = Calendar.getInstance();
            calendar17.set(yy, mm - 1, dd);
            Calendar calendar18 = Calendar.getInstance();
            // Calendar is lenient by default, so a day one past the month's end rolls into the
            // next month.
            calendar18.set(yy, mNMitruFariseju - 1, dNMitruFariseju + 1);

            // The comparison weeks are taken from the day after a Sunday (dNMitruFariseju + 1,
            // dpostN7 + 1, dNPedeset + 1), which is a Monday. A Monday shares its WEEK_OF_YEAR
            // with the Wednesday and Friday after it whether the locale starts weeks on Saturday,
            // Sunday or Monday, so these checks do not depend on the default locale.
            if ((calendar17.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && calendar17.get(Calendar.WEEK_OF_YEAR) != calendar18.get(Calendar.WEEK_OF_YEAR)) || (calendar17.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && calendar17.get(Calendar.WEEK_OF_YEAR) != calendar18.get(Calendar.WEEK_OF_YEAR))) {
                Calendar syrop = Calendar.getInstance();
                syrop.set(yy, mpostN7 - 1, dpostN7 + 1);
                Calendar poedEst = Calendar.getInstance();
                poedEst.set(yy, mNPedeset - 1, dNPedeset + 1);
                Calendar calendarlocal = Calendar.getInstance();
                calendarlocal.set(yy, mm - 1, dd);

                // && binds tighter than ||, so this reads as 7 to 19 January, or the week after
                // Easter Sunday, or the week after the Sunday held in dNPedeset. Any of these
                // makes Wednesday and Friday a non-fasting day.
                if ((dd > 6 && mm == 1) && (dd <= 19) || (syrop.get(Calendar.WEEK_OF_YEAR) == calendarlocal.get(Calendar.WEEK_OF_YEAR)) || (poedEst.get(Calendar.WEEK_OF_YEAR) == calendarlocal.get(Calendar.WEEK_OF_YEAR))) {
                    vrstaPosta = Mrs;
                } else if (cursor.getString(7).equals("2") || cursor.getString(7).equals("3") || dd > dNTomina && mm == mNTomina || dd <= dTrojica && mm == mTrojica) {
                    vrstaPosta = Ulje;
                } else vrstaPosta = Voda;
            } else vrstaPosta = Mrs;
        }
        // From here on, fixed and moveable exceptions are applied in order, each one overriding
        // everything before it: 22 March is Ulje and Cveti is Riba.
        if (dd == 22 && mm == 3) {
            vrstaPosta = Ulje;
        }

        if (dd == dCveti && mm == mCveti) {
            vrstaPosta = Riba;
        }

        // calendar20 is 7 April (Calendar month 3) and calendar21 is Easter. 7 April gets Riba
        // only when it is not in Easter's week of the year.
        Calendar calendar20 = Calendar.getInstance();
        calendar20.set(yy, 3, 7);
        Calendar calendar21 = Calendar.getInstance();
        calendar21.set(yy, mpostN7 - 1, dpostN7);

        if (7 == dd && 4 == mm && calendar20.get(Calendar.WEEK_OF_YEAR) != calendar21.get(Calendar.WEEK_OF_YEAR)) {
            vrstaPosta = Riba;
        }


        // Bmrs is assigned before the reset below, so the day held in dNSiropusna still shows Bmrs.
        if (postBeli == 1) {
            vrstaPosta = Bmrs;
        }
        // postBeli is recomputed at the start of every call, so clearing it here lasts only until
        // the next call.
        if ((dNSiropusna == dd && mNSiropusna == mm) || (dNMesopusna == dd && mm == mNMesopusna)) {
            Log.e("B.MRS", "OFF");
            postBeli = 0;
        }
        // dpostN1 - 7 would be the Siropusna Sunday, so these are the Monday and Tuesday after it.
        // They match only when that arithmetic stays inside mpostN1: for 2025, dpostN1 is 9 March,
        // giving 3 and 4 March. && binds tighter than ||, so each day has its own month test.
        if ((dpostN1 - 6) == dd && mpostN1 == mm || (dpostN1 - 5) == dd && mpostN1 == mm) {
            vrstaPosta = Apost;
        }
        // Veliki petak gets Apost, over the postPrvi rule.
        if (dPetak == dd && mPetak == mm) {
            vrstaPosta = Apost;
        }
        // Prvo bdenije and the day after it, Drugo bdenije and Veliki četvrtak become Ulje.
        if ((dBdenije1 == dd && mBdenije1 == mm) || (dBdenije1 + 1 == dd && mBdenije1 == mm) || (dBdenije2 == dd && mBdenije2 == mm) || (dCetvrtak == dd && mCetvrtak == mm)) {
            vrstaPosta = Ulje;

        }
        // 11 and 27 September are Voda on any weekday.
        if ((11 == dd && 9 == mm) || (27 == dd && 9 == mm)) {
            vrstaPosta = Voda;

        }

        // 7 to 19 January are Mrs, Wednesdays and Fridays included; 18 January is decided just
        // below.
        if (dd > 6 && mm == 1 && dd <= 19) {
            vrstaPosta = Mrs;

        }

        // This is set after the 7 to 19 January rule, so 18 January is Ulje on a weekend and Voda
        // otherwise.
        if (18 == dd && 1 == mm) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(yy, Calendar.JANUARY, 18);

            if (calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                vrstaPosta = Ulje;
            } else {
                vrstaPosta = Voda;
            }

        }
        // Odanije Vaskrsa and Prepolovenje (Easter + 38 and + 24, both Wednesdays) are Riba.
        // Because they come last, they override every earlier rule.
        if (dd == DodanijaVaskrsa && mm == ModanijaVaskrsa) {
            vrstaPosta = Riba;
        }
        if (dd == Dprepolovenje && mm == Mprepolovenje) {
            vrstaPosta = Riba;
        }
        Log.e("WIDGET POST==", vrstaPosta);
    }


    // Orthodox Easter: Julian computus, shifted by 13 days from 1919 on
    public static LocalDate pronadjiUskrszaPost(int godina) {
        // c stays in 0 to 29 and d in 0 to 6, so dan lies between 114 and 149. dan / 31 is then
        // the Julian month, 3 or 4, and dan % 31 + 1 is its day. For 2025: a is 1, b is 2, c is
        // 14, d is 2 and dan is 130, giving 7 April Julian.
        int a = godina % 4;
        int b = godina % 7;
        int c = (19 * (godina % 19) + 15) % 30;
        int d = (2 * a + 4 * b - c + 34) % 7;
        int dan = 114 + c + d;
        int mesec = dan / 31;
        dan = 1 + (dan % 31);

        // From 1919 the Julian date is moved 13 days forward into the civil calendar. The day is
        // then at most 44, so a single %= rolls it over. 2025 gives 20 April. For 2024 the Julian
        // 22 April gives 35, so 35 % 30 = 5 in month 5, which is 5 May.
        if (godina >= 1919) {
            dan += 13;
            if (mesec == 3 && dan > 31) {
                dan %= 31;
                mesec = 4;
            } else if (mesec == 4 && dan > 30) {
                dan %= 30;
                mesec = 5;
            }
        }
        LocalDate velikoVaskrsenje = LocalDate.of(godina, mesec, dan);

        return velikoVaskrsenje;
    }

    /**
     * Derives every Easter-based date of the year godina into its d/m field pairs. Each pair
     * starts as Easter's day plus or minus an offset in Easter's month and is then moved into the
     * neighbouring month by that month's length. For years from 1919 the shifted Easter lands in
     * April or May, so one of the two month blocks below normalises the pairs. Later steps build
     * on the normalised values, so the order of steps matters.
     */
    public void izracunavanjeUskrsa(int godina) {



        // Uses the same computus and 13-day shift as pronadjiUskrszaPost, written into dUskrs and
        // mUskrs.
        int a = godina % 4;
        int b = godina % 7;
        int c = (19 * (godina % 19) + 15) % 30;
        int d = (2 * a + 4 * b - c + 34) % 7;
        int dan = 114 + c + d;
        mUskrs = dan / 31;
        dUskrs = 1 + (dan % 31);

        if (godina >= 1919) {
            dUskrs += 13;
            if (mUskrs == 3 && dUskrs > 31) {
                dUskrs %= 31;
                mUskrs = 4;
            } else if (mUskrs == 4 && dUskrs > 30) {
                dUskrs %= 30;
                mUskrs = 5;
            }
        }
/////NEDELJE OD USKRSA/////

        dNTomina = dUskrs + 7;
        // Sundays after Easter are Tomina +7, Mironosica +14, Raslab +21 and Samar +28 days. They
        // stay in Easter's month until the blocks below roll them over.
        dNMironosica = dUskrs + 14;
        dNRaslab = dUskrs + 21;
        dNSamar = dUskrs + 28;
        mNMironosica = mUskrs;
        mNRaslab = mUskrs;
        mNSamar = mUskrs;

        mNTomina = mUskrs;


        // Vrbica is Easter - 8 and Cveti Easter - 7. A value of zero or less is moved into the
        // previous month below.
        dVrbica = dUskrs - 8;
        mVrbica = mUskrs;

        dCveti = dUskrs - 7;
        mCveti = mUskrs;
        //Velika nedelja

        ///PRAZNICI VELIKE SEDMICE

        dCetvrtak = dUskrs - 3;
        dPetak = dUskrs - 2;
        dSubota = dUskrs - 1;
        dPonedeljak = dUskrs + 1;
        dUtorak = dUskrs + 2;
        // Spasovdan is Easter + 39 and Trojica + 49, with its Monday and Tuesday at + 50 and + 51.
        // These can cross two month ends.
        dSpasovdan = dUskrs + 39;
        dTrojica = dUskrs + 49;
        dTrojicaPon = dUskrs + 50;
        dTrojicaUto = dUskrs + 51;
        // dpostN7 to dpostN3 step back from Easter by 0, 7, 14, 21 and 28 days.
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

        // For an April Easter, forward overflow past 30 subtracts April's 30 days and underflow
        // adds March's 31. For 2025 (Easter 20 April), Mironosica 34 becomes 4 May, Raslab 41
        // becomes 11 May, Samar 48 becomes 18 May, and Vrbica is 12 April.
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
            // Dprepolovenje is Easter + 24 and DodanijePrepolovenja is Easter + 31 (dNSamar + 3).
            // DodanijaVaskrsa is Easter + 38 (dNSlepog + 3).
            Dprepolovenje=dNRaslab+3;
            Mprepolovenje=mNRaslab;
            // Prepolovenje can pass the 30-day month once. For 2025, Raslab 11 May + 3 gives 14
            // May with no rollover.
            if (Dprepolovenje>30){
                Dprepolovenje = Dprepolovenje - 30;
                Mprepolovenje = Mprepolovenje + 1;

            }
            if (dNSamar > 30) {
                dNSamar = dNSamar - 30;
                mNSamar = mUskrs + 1;
            }
            // For an April Easter from 1919 on, Samar is already in May, so these thresholds are
            // 31. For 2025, Samar 18 May gives Odanije Prepolovenja 21 May, Slepog 25 May and
            // Odanije Vaskrsa 28 May.
            DodanijePrepolovenja=dNSamar+3;
            ModanijePrepolovenja=mNSamar;
            if (DodanijePrepolovenja>31){
                DodanijePrepolovenja=DodanijePrepolovenja-31;
                ModanijePrepolovenja=ModanijePrepolovenja+1;
            }

            dNSlepog=dNSamar+7;
            mNSlepog=mNSamar;
            if (dNSlepog>31){
                dNSlepog=dNSlepog-31;
                mNSlepog=mNSlepog+1;
            }
            DodanijaVaskrsa=dNSlepog+3;
            ModanijaVaskrsa=mNSlepog;
            if (DodanijaVaskrsa>31){
                DodanijaVaskrsa=DodanijaVaskrsa-31;
                ModanijaVaskrsa=ModanijaVaskrsa+1;
            }
            if (dVrbica <= 0) {
                dVrbica = 31 + dVrbica;
                mVrbica = mUskrs - 1;
            }
            if (dCveti <= 0) {
                dCveti = 31 + dCveti;
                mCveti = mUskrs - 1;
            }

            // Prvo bdenije is Cveti - 11, a Thursday, and Drugo bdenije is Cveti - 9, a Saturday.
            // They use Cveti after its rollover, so they step back from Cveti's month. For 2025,
            // Cveti 13 April gives 2 and 4 April.
            dBdenije1 = dCveti - 11;
            mBdenije1 = mCveti;
            dBdenije2 = dCveti - 9;
            mBdenije2 = mCveti;
            if (dBdenije1 <= 0) {
                dBdenije1 = 31 + dBdenije1;
                mBdenije1 = mCveti - 1;
            }
            if (dBdenije2 <= 0) {
                dBdenije2 = 31 + dBdenije2;
                mBdenije2 = mCveti - 1;
            }
            if (dCetvrtak <= 0) {
                dCetvrtak = 31 + dCetvrtak;
                mCetvrtak = mUskrs - 1;
            }
            if (dPetak <= 0) {
                dPetak = 31 + dPetak;
                mPetak = mUskrs - 1;
            }
            if (dSubota <= 0) {
                dSubota = 31 + dSubota;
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
            // Spasovdan and the three Trojica days can pass April's end and then May's, hence the
            // nested second step. For 2025, Spasovdan 59 becomes 29 May, and Trojica 69 becomes 39
            // and then 8 June.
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
            // Sundays before Easter are rolled back into March's 31 days. For 2025, dpostN4 = 20 -
            // 21 = -1 becomes 30 March.
            if (dpostN7 <= 0) {
                dpostN7 = 31 + dpostN7;
                mpostN7 = mUskrs - 1;

            }
            if (dpostN6 <= 0) {
                dpostN6 = 31 + dpostN6;
                mpostN6 = mUskrs - 1;

            }
            if (dpostN5 <= 0) {
                dpostN5 = 31 + dpostN5;
                mpostN5 = mUskrs - 1;

            }
            if (dpostN4 <= 0) {
                dpostN4 = 31 + dpostN4;
                mpostN4 = mUskrs - 1;

            }
            // Petrovske poklade is the Sunday one week after Trojica. For 2025, 8 + 7 = 15 June.
            dPetrovskePoklade = dTrojica + 7;
            mPetrovskePoklade = mTrojica;
            if ((dPetrovskePoklade > 31)) {
                dPetrovskePoklade = dPetrovskePoklade - 31;
                mPetrovskePoklade = mPetrovskePoklade + 1;
            }

            // dpostN3, Easter - 28, can cross two month starts; the second step adds 28 for
            // February.
            if (dpostN3 <= 0) {
                dpostN3 = 31 + dpostN3;
                mpostN3 = mUskrs - 1;
                if (dpostN3 <= 0) {
                    dpostN3 = 28 + (dpostN3);
                    mpostN3 = mUskrs - 2;
                }
            }
        }
        // For a May Easter, forward overflow subtracts May's 31 days and underflow adds April's
        // 30. For 2024 (Easter 5 May): Tomina is 12 May, Samar 33 becomes 2 June, Vrbica -3
        // becomes 27 April, Cveti is 28 April, Spasovdan 44 becomes 13 June and Trojica 54 becomes
        // 23 June.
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
            Dprepolovenje=dNRaslab+3;
            Mprepolovenje=mNRaslab;
            if (Dprepolovenje>31){
                Dprepolovenje = Dprepolovenje - 31;
                Mprepolovenje = Mprepolovenje + 1;

            }
            if (dNSamar > 31) {
                dNSamar = dNSamar - 31;
                mNSamar = mUskrs + 1;
            }
            DodanijePrepolovenja=dNSamar+3;
            ModanijePrepolovenja=mNSamar;
            if (DodanijePrepolovenja>31){
                DodanijePrepolovenja=DodanijePrepolovenja-31;
                ModanijePrepolovenja=ModanijePrepolovenja+1;
            }

            dNSlepog=dNSamar+7;
            mNSlepog=mNSamar;
            // Samarjanka is in May only for an Easter on 1-3 May; April and June have 30 days.
            int duzinaMeseca = (mNSamar == 5) ? 31 : 30;
            if (dNSlepog>duzinaMeseca){
                dNSlepog=dNSlepog-duzinaMeseca;
                mNSlepog=mNSlepog+1;
            }
            DodanijaVaskrsa=dNSlepog+3;
            ModanijaVaskrsa=mNSlepog;
            // For a May Easter, Odanije Vaskrsa lies in June, so 30 is its month length here. For
            // 2024, Slepog 9 June gives 12 June.
            if (DodanijaVaskrsa>30){
                DodanijaVaskrsa=DodanijaVaskrsa-30;
                ModanijaVaskrsa=ModanijaVaskrsa+1;
            }
            if (dVrbica <= 0) {
                dVrbica = 30 + dVrbica;
                mVrbica = mUskrs - 1;
            }
            if (dCveti <= 0) {
                dCveti = 30 + dCveti;
                mCveti = mUskrs - 1;
            }

            // Uses the same bdenije offsets as the April block. For 2024, Cveti 28 April gives 17
            // and 19 April.
            dBdenije1 = dCveti - 11;
            mBdenije1 = mCveti;
            dBdenije2 = dCveti - 9;
            mBdenije2 = mCveti;
            if (dBdenije1 <= 0) {
                dBdenije1 = 30 + dBdenije1;
                mBdenije1 = mCveti - 1;
            }
            if (dBdenije2 <= 0) {
                dBdenije2 = 30 + dBdenije2;
                mBdenije2 = mCveti - 1;
            }
            if (dCetvrtak <= 0) {
                dCetvrtak = 30 + dCetvrtak;
                mCetvrtak = mUskrs - 1;
            }
            if (dPetak <= 0) {
                dPetak = 30 + dPetak;
                mPetak = mUskrs - 1;
            }
            if (dSubota <= 0) {
                dSubota = 30 + dSubota;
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
            // For 2024, dpostN7 stays at 5 May and dpostN4 = -16 becomes 14 April.
            if (dpostN7 <= 0) {
                dpostN7 = 30 + dpostN7;
                mpostN7 = mUskrs - 1;

            }
            if (dpostN6 <= 0) {
                dpostN6 = 30 + dpostN6;
                mpostN6 = mUskrs - 1;

            }
            if (dpostN5 <= 0) {
                dpostN5 = 30 + dpostN5;
                mpostN5 = mUskrs - 1;

            }
            if (dpostN4 <= 0) {
                dpostN4 = 30 + dpostN4;
                mpostN4 = mUskrs - 1;

            }
            dPetrovskePoklade = dTrojica + 7;
            mPetrovskePoklade = mTrojica;
            if ((dPetrovskePoklade > 30)) {
                dPetrovskePoklade = dPetrovskePoklade - 30;
                mPetrovskePoklade = mPetrovskePoklade + 1;
            }

            // The second step adds 31 for March when dpostN3 also passes April's start. For 2024,
            // dpostN3 = -23 already becomes 7 April after the first step.
            if (dpostN3 <= 0) {
                dpostN3 = 30 + dpostN3;
                mpostN3 = mUskrs - 1;
                if (dpostN3 <= 0) {
                    dpostN3 = 31 + (dpostN3);
                    mpostN3 = mUskrs - 2;
                }
            }

        }
        // dpostN2 and dpostN1 are one and two weeks before dpostN3. They start in its month and
        // are rolled back below. For 2025, 23 March gives 16 and 9 March; for 2024, 7 April gives
        // 0 and -7.
        dpostN2 = dpostN3 - 7;
        dpostN1 = dpostN3 - 14;

        //izracunavanje sirop

        mpostN2 = mpostN3;
        mpostN1 = mpostN3;


        // Built from Samar after its rollover: Svetih otaca is Samar + 14 and dNPedeset is Samar +
        // 21, the same day as Trojica (Easter + 49). They roll with 30 days from an April Samar
        // and 31 otherwise. For 2025, Samar 18 May gives 1 June and 8 June.
        dNSvetihOtaca = dNSamar + 14;
        dNPedeset = dNSamar + 21;
        mNSvetihOtaca = mNSamar;
        mNPedeset = mNSamar;
        if (mNSamar == 4) {
            if (dNSvetihOtaca>30){
                dNSvetihOtaca=dNSvetihOtaca-30;
                mNSvetihOtaca=mNSamar+1;
            }
            if (dNPedeset>30){
                dNPedeset=dNPedeset-30;
                mNPedeset=mNSamar+1;
            }
        }else {
            if (dNSvetihOtaca>31){
                dNSvetihOtaca=dNSvetihOtaca-31;
                mNSvetihOtaca=mNSamar+1;
            }
            if (dNPedeset>31){
                dNPedeset=dNPedeset-31;
                mNPedeset=mNSamar+1;
            }
        }
        //SIROPUSNA NEDELJA
        if (mpostN3 == 3 && dpostN2 <= 0) {
            if (LocalDate.of(godina, 1, 1).isLeapYear()) {
                dpostN2 = 29 + (dpostN2);
            } else dpostN2 = 28 + (dpostN2);
            mpostN2 = mpostN3 - 1;

        }
        // When dpostN3 is in April, the earlier weeks roll back into March. For 2024, dpostN2 0
        // becomes 31 March and dpostN1 -7 becomes 24 March.
        if (mpostN3 == 4) {
            if (dpostN2 <= 0) {
                dpostN2 = 31 + (dpostN2);
                mpostN2 = mpostN3 - 1;
            }
        }
        //MESONEDELJE
        if (mpostN3 == 3 && dpostN1 <= 0) {
            if (LocalDate.of(godina, 1, 1).isLeapYear()) {
                dpostN1 = 29 + (dpostN1);
            } else dpostN1 = 28 + (dpostN1);
            mpostN1 = mpostN3 - 1;

        }
        if (mpostN3 == 4) {
            if (dpostN1 <= 0) {
                dpostN1 = 31 + (dpostN1);
                mpostN1 = mpostN3 - 1;
            }
        }
        // Mesne poklade is dpostN1 - 14 (Easter - 56), rolled back by the same month rules. For
        // 2025, 9 - 14 = -5 becomes 23 February; for 2024, 24 - 14 gives 10 March.
        dMesnePoklade = dpostN1 - 14;
        mMesnePoklade = mpostN1;
        //ZADUNICE
        if (mpostN1 == 3 && dMesnePoklade <= 0) {
            if (LocalDate.of(godina, 1, 1).isLeapYear()) {
                dMesnePoklade = 29 + (dMesnePoklade);
            } else dMesnePoklade = 28 + (dMesnePoklade);
            mMesnePoklade = mpostN1 - 1;

        }
        if (mpostN1 == 4) {
            if (dMesnePoklade <= 0) {
                dMesnePoklade = 31 + (dMesnePoklade);
                mMesnePoklade = mpostN1 - 1;
            }
        }
        // Zadušnice before Mesne poklade is the day before it, and Zadušnice before Trojica is the
        // day before Trojica. For 2025 these are 22 February and 7 June.
        dZadusnica1 = dMesnePoklade - 1;
        mZadusnica1 = mMesnePoklade;

        dZadusnica2 = dTrojica - 1;
        mZadusnica2 = mTrojica;
        // Only a Trojica on the 1st of its month gives day 0 here. That day becomes the last day
        // of the previous month: 30 April for a May Trojica, 31 May for a June one.
        if (mTrojica == 5) {
            if (dZadusnica2 <= 0) {
                dZadusnica2 = 30 + (dZadusnica2);
                mZadusnica2 = mTrojica - 1;
            }

        }
        if (mTrojica == 6) {
            if (dZadusnica2 <= 0) {
                dZadusnica2 = 31 + (dZadusnica2);
                mZadusnica2 = mTrojica - 1;
            }
        }

        //Vmese
        if (mMesnePoklade == 3 && dZadusnica1 <= 0) {
            if (LocalDate.of(godina, 1, 1).isLeapYear()) {
                dZadusnica1 = 29 + (dZadusnica1);
            } else dZadusnica1 = 28 + (dZadusnica1);
            mZadusnica1 = mMesnePoklade - 1;
        } else if (dZadusnica1 <= 0) {
            dZadusnica1 = 31 + (dZadusnica1);
            mZadusnica1 = mMesnePoklade - 1;
        }


        ////OSTALI PRAZNICI
        Calendar calendar14 = Calendar.getInstance();
        Calendar calendar17 = Calendar.getInstance();
        Calendar calendar18 = Calendar.getInstance();
        Calendar calendar19 = Calendar.getInstance();
        Calendar calendar15 = Calendar.getInstance();

        calendar14.set(godina,Calendar.OCTOBER,12);
        calendar17.set(godina,Calendar.NOVEMBER,8);
        calendar18.set(godina,Calendar.JANUARY,7);
        calendar19.set(godina,Calendar.DECEMBER,31);

        // Takes the DAY_OF_WEEK of 7 January and turns Sunday (1) into 8, so that 8 minus it is
        // the Sunday before 7 January. 7 January 2026 is a Wednesday (4), so dOci is 4. A Sunday 7
        // January gives 8 - 8 = 0.
        dOci = calendar18.get(Calendar.DAY_OF_WEEK);
        if (dOci == Calendar.SUNDAY){
            dOci = 1 + 7;
        }

        dOciDec = calendar19.get(Calendar.DAY_OF_WEEK);
        dOci = 8 - dOci;
        mOci = 1;
        gOci = godina;

        // Reads the 0-based field mm set by onUpdate. In December, when 31 December is a Sunday,
        // the Oci pair becomes 31 December.
        if (dOciDec == Calendar.SUNDAY && mm == 11){
            dOci = 31;
            mOci = 12;
        }

        calendar15.set(godina, 11, 31);
        int dec31Weekday = calendar15.get(Calendar.DAY_OF_WEEK);

        // dMaterici is the Sunday on or before 31 December, or 24 December when the 31st itself is
        // a Sunday. For 2025, 31 December is a Wednesday (4), so dMaterici = 31 - 4 + 1 = 28, and
        // Detinci, a week earlier, is 21.
        if (dec31Weekday == Calendar.SUNDAY) {
            dMaterici = 31 - 7;
        } else {
            dMaterici = 31 - dec31Weekday + 1;
        }

        mMaterici = 12;
        mDetinci = 12;
        dDetinci = dMaterici - 7;

        // 8 minus the weekday of 8 November is the Saturday before it: 7 when 8 November is a
        // Sunday (1), and 1 when it is a Saturday (7), a full week earlier.
        dwMitrovdan = 8 - calendar17.get(Calendar.DAY_OF_WEEK) ;

        // Applies the same rule to 12 October: a Sunday 12 October (1) gives 11 October, and a
        // Saturday (7) gives 5 October.
        dwMiholjdan = 12 - calendar14.get(Calendar.DAY_OF_WEEK) ;

        ///Siropusna

        dNSiropusna = dpostN1 - 7;
        dNMesopusna = dpostN1 - 14;
        dNBludna = dpostN1 - 21;
        dNMitruFariseju = dpostN1 - 28;

        mNBludna = mpostN1;
        mNMitruFariseju = mpostN1;
        mNMesopusna = mpostN1;
        mNSiropusna = mpostN1;

        // When dpostN1 is in January or February, the month before has 31 days. In March, February
        // has 28 days, or 29 in a leap year.
        if ((mpostN1 == 2 || mpostN1 == 1)) {

            if (dNSiropusna <= 0) {
                dNSiropusna = 31 + (dNSiropusna);
                mNSiropusna = mpostN1 - 1;
            }
            if (dNMesopusna <= 0) {
                dNMesopusna = 31 + (dNMesopusna);
                mNMesopusna = mpostN1 - 1;
            }

            if (dNBludna <= 0) {
                dNBludna = 31 + (dNBludna);
                mNBludna = mpostN1 - 1;
            }

            if (dNMitruFariseju <= 0) {
                dNMitruFariseju = 31 + (dNMitruFariseju);
                mNMitruFariseju = mpostN1 - 1;
            }
        } else if (LocalDate.of(godina, 1, 1).isLeapYear()) {
            if (dNSiropusna <= 0) {
                dNSiropusna = 29 + (dNSiropusna);
                mNSiropusna = mpostN1 - 1;
            }
            if (dNMesopusna <= 0) {
                dNMesopusna = 29 + (dNMesopusna);
                mNMesopusna = mpostN1 - 1;
            }

            if (dNBludna <= 0) {
                dNBludna = 29 + (dNBludna);
                mNBludna = mpostN1 - 1;
            }

            if (dNMitruFariseju <= 0) {
                dNMitruFariseju = 29 + (dNMitruFariseju);
                mNMitruFariseju = mpostN1 - 1;
            }


        } else {
            if (dNSiropusna <= 0) {
                dNSiropusna = 28 + (dNSiropusna);
                mNSiropusna = mpostN1 - 1;
            }
            if (dNMesopusna <= 0) {
                dNMesopusna = 28 + (dNMesopusna);
                mNMesopusna = mpostN1 - 1;
            }

            if (dNBludna <= 0) {
                dNBludna = 28 + (dNBludna);
                mNBludna = mpostN1 - 1;
            }

            if (dNMitruFariseju <= 0) {
                dNMitruFariseju = 28 + (dNMitruFariseju);
                mNMitruFariseju = mpostN1 - 1;
            }
        }

        //BELE POKLADE, the Siropusna Sunday itself; both come once dNSiropusna is set
        dBelePoklade = dNSiropusna;
        mBelePoklade = mNSiropusna;
        //TEODOROVA SUBOTA

        dTeodor = dNSiropusna + 6;
        // Teodorova subota is six days after Siropusna, the Saturday that ends the first week of
        // the fast. It rolls forward past February's 29 or 28 days or March's 31. For 2025, 2 + 6
        // gives 8 March.
        mTeodor = mNSiropusna;
        if (mNSiropusna == 2) {
            if (LocalDate.of(godina, 1, 1).isLeapYear()) {
                if (dTeodor > 29) {
                    dTeodor = dTeodor - 29;
                    mTeodor = mNSiropusna + 1;
                }
            }else {
                if (dTeodor > 28) {
                    dTeodor = dTeodor - 28;
                    mTeodor = mNSiropusna + 1;
                }
            }
        }
        if (mNSiropusna == 3) {
            if (dTeodor > 31) {
                dTeodor = dTeodor - 31;
                mTeodor = mTeodor + 1;
            }
        }
    }

    /**
     * Recomputes Easter into its own fields dUskrsP and mUskrsP, then derives dNSlepogP (Easter +
     * 29) and dNPedesetP (Easter + 43), each rolled once into the next month when it overflows.
     */
    public void izracunavanjePedesetic(int godina) {



        // Uses the same computus as izracunavanjeUskrsa but writes only to the P fields, so mUskrs
        // and dUskrs keep their values.
        int a = godina % 4;
        int b = godina % 7;
        int c = (19 * (godina % 19) + 15) % 30;
        int d = (2 * a + 4 * b - c + 34) % 7;
        int dan = 114 + c + d;
        mUskrsP = dan / 31;
        dUskrsP = 1 + (dan % 31);

        // Uses the same 13-day shift and single-step rollover as pronadjiUskrszaPost.
        if (godina >= 1919) {
            dUskrsP += 13;
            if (mUskrsP == 3 && dUskrsP > 31) {
                dUskrsP %= 31;
                mUskrsP = 4;
            } else if (mUskrsP == 4 && dUskrsP > 30) {
                dUskrsP %= 30;
                mUskrsP = 5;
            }
        }



        // For 2025, Easter 20 April gives 49, which is rolled into May as 19.
        dNSlepogP=dUskrsP+29;
        mNSlepogP=mUskrsP;
        if(mUskrsP==4){
            if (dNSlepogP>30){
                dNSlepogP=dNSlepogP-30;
                mNSlepogP=mUskrsP+1;
            }
        }
        if(mUskrsP==3){
            if (dNSlepogP>31){
                dNSlepogP=dNSlepogP-31;
                mNSlepogP=mUskrsP+1;
            }
        }

        // The +14 step uses 30 days when dNSlepogP is in April and 31 otherwise. For 2025, 19 + 14
        // = 33 becomes 2 June.
        dNPedesetP=dNSlepogP+14;
        mNPedesetP=mNSlepogP;
        if (mNSlepogP==4){
            if (dNPedesetP>30){
                dNPedesetP=dNPedesetP-30;
                mNPedesetP=mNSlepogP+1;
            }
        }else {
            if (dNPedesetP>31){
                dNPedesetP=dNPedesetP-31;
                mNPedesetP=mNSlepogP+1;
            }
        }
    }

}

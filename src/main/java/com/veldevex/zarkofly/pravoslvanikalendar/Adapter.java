/*
 * Fills each row of a calendar list from an Item: the date, the old-style date, the saint text,
 * the fast, the weekday and an optional week label, with colors and weights chosen from the Item's
 * holiday code and weekday. On every getView call it reads row 1 of the pesme table through
 * DatabaseHelper (checkAndCopyDatabase, then openDatabase, then close) to get the script and font
 * settings into LatCir and SisCrkv. Recycled rows have their typeface, visibility and colors reset
 * or set again each time, so nothing carries over from the previous Item.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.sql.SQLException;
import java.util.ArrayList;

public class Adapter extends ArrayAdapter<Item> {
    int id;
    ArrayList<Item> items;
    private Activity activity;
    private DatabaseHelper dbHelper;
    private Typeface typeface;
    private ConstraintSet mConstraintSet = new ConstraintSet();
    /**
     * Settings from columns 5 and 6 of pesme row 1. These fields persist across getView calls, so
     * if the query finds no row or throws, the values from the previous call stay in use; before
     * any read they are 0.
     */
    int LatCir;
    int SisCrkv;

    public Adapter(Activity act, int id, ArrayList<Item> arrayList) {
        super(act, id, arrayList);
        this.activity = act;
        this.id = id;
        this.items = arrayList;
    }

    @Override
    public View getView (final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list hands one in; only a null convertView is inflated
        // from kalendar_list_view.
        View v = convertView;
        if(v == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            v = inflater.inflate(R.layout.kalendar_list_view, parent, false);
        }
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/pravosla.ttf");
        dbHelper = new DatabaseHelper(getContext());
        /***** IZVLACIM IZ BAZE PODATKE O OBRADJENIM STVARIMA I SPREMAM U LatCir promenljivu *****/
        try{
            // If the database file cannot be opened, this first copies the bundled database from
            // assets, so openDatabase below finds a file.
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
            Cursor c = dbHelper.QueryData("select * from pesme where id='1'");
            if(c != null) {
                if (c.moveToFirst()) {
                    // If several rows match, the last row's values win.
                    do {
                        LatCir = c.getInt(5);
                        SisCrkv = c.getInt(6);
                    } while (c.moveToNext());
                }
                c.close();
            }
            dbHelper.close();
        } catch (SQLException e) {
            e.getSQLState();
        }

        /** Take passed values **/
        final Item i = items.get(position);

        final ConstraintLayout rowLayout = v.findViewById(R.id.framerow);
        final TextView dan = v.findViewById(R.id.textViewDatum);
        final TextView svetac = v.findViewById(R.id.textViewSvetac);
        final ImageView ikonica = v.findViewById(R.id.icon);
        final TextView danUnedelji = v.findViewById(R.id.textViewDan);
        final TextView post = v.findViewById(R.id.textViewPost);
        final TextView nedelja = v.findViewById(R.id.nedelja);
        final TextView stariDan = v.findViewById(R.id.stariDan);
        // Initiate View //

        dan.setText(i.getDan());

        // Shows the old-style date in parentheses; for example, stariDan 20 and mesec 12 give
        // (20.12).
        stariDan.setText("("+i.getStariDan() + "." + i.getMesec()+")");

        // The saint text is parsed as HTML, so any markup in it is shown as styled text.
        svetac.setText(Html.fromHtml(i.getSvetac()));

        post.setText(i.getPost());

        // Keeps at most the first three characters, so Nedelja becomes Ned and a two-letter name
        // stays whole.
        danUnedelji.setText(i.getDanUnedelju().substring(0, Math.min(i.getDanUnedelju().length(),3)));

        // Both branches set visibility and text, because a recycled row may still show the
        // previous Item's label.
        if (!i.getNedelja().isEmpty()) {
            nedelja.setVisibility(View.VISIBLE);
            nedelja.setText(i.getNedelja());
        } else {
            nedelja.setVisibility(View.GONE);
            nedelja.setText("");
        }
        ikonica.setImageBitmap(i.getImg());

        // Resets these views to normal weight before the holiday block, since a recycled row may
        // have been made bold for a code 2 Item.
        dan.setTypeface(null,Typeface.NORMAL);
        danUnedelji.setTypeface(null,Typeface.NORMAL);
        stariDan.setTypeface(null,Typeface.NORMAL);
        svetac.setTypeface(null,Typeface.NORMAL);

        Log.e("PRAZNIK DAN", i.getDan());
        Log.e("PRAZNIK BROJ", i.getPraznik());

        Log.e("PRAZNIK DAN", i.getDan());

        /***** BOJE ZA SVE OSTALE PRAZNIKE I SVETITELJE *****/
        if(i.getPraznik().equals("3")){ //3 JE ZA CRVENO
            dan.setTextColor(Color.RED);
            danUnedelji.setTextColor(Color.RED);
            stariDan.setTextColor(Color.RED);
            svetac.setTextColor(Color.RED);
        }/*END OF CRVENA*/ else if (i.getPraznik().equals("2")){ // 2 JE CRNO PODEBLJANO
            dan.setTextColor(Color.BLACK);
            dan.setTypeface(null,Typeface.BOLD);
            danUnedelji.setTextColor(Color.BLACK);
            danUnedelji.setTypeface(null,Typeface.BOLD);
            stariDan.setTextColor(Color.BLACK);
            stariDan.setTypeface(null,Typeface.BOLD);
            svetac.setTextColor(Color.BLACK);
            svetac.setTypeface(null,Typeface.BOLD);
        }/*END OF CRNA PODEBLJANIJA*/
        else { //ovdje je ostatak dana
            dan.setTextColor(getContext().getResources().getColor(R.color.grey1));
            danUnedelji.setTextColor(getContext().getResources().getColor(R.color.grey1));
            stariDan.setTextColor(getContext().getResources().getColor(R.color.grey1));
            svetac.setTextColor(getContext().getResources().getColor(R.color.grey1));
        }/*END OF BLANK DAN*/
        /*END OF PRAZNIK BLOK*/
        /***** BOJE ZA NEDJELJE *****/
        if(i.getDanUnedelju().equals("Недеља ") || i.getDanUnedelju().equals("Nedelja ")){
            dan.setTextColor(Color.RED);
            stariDan.setTextColor(Color.RED);
            danUnedelji.setTextColor(Color.RED);
        }
        /*END OF NEDJELJA BLOK*/

        if (SisCrkv == 2){
            dan.setTypeface(typeface);
            svetac.setTypeface(typeface);
            danUnedelji.setTypeface(typeface);
            post.setTypeface(typeface);
            stariDan.setTypeface(typeface);
            nedelja.setTypeface(typeface);
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/pravosla.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }

        return v;
    }
}

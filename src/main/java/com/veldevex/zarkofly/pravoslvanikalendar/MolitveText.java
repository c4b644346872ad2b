package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.SQLException;

/**
 * Shows the text of the prayer that Molitve passes as the "id" extra (its list position), from
 * table molitve: column 1 in Cyrillic, column 2 in Latin, in the font of pesme column 6.
 */
public class MolitveText extends AppCompatActivity {

    private DatabaseHelper dbHelper;
    private TextView text;
    String pismo;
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
        setContentView(R.layout.molitve_text);
        text = findViewById(R.id.textMolitva);
        dbHelper = new DatabaseHelper(this);

        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();

            Cursor cursor = dbHelper.QueryData("select * from pesme where id='1'");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    pismo = cursor.getString(5);
                    font = cursor.getString(6);
                } while (cursor.moveToNext());
            }
            cursor.close();

            cursor = dbHelper.QueryData("select * from molitve where id = ?", new String[]{getIntent().getStringExtra("id")});
            if (cursor != null && cursor.moveToFirst()) {
                if (pismo.equals("1")) {
                    text.setText(cursor.getString(1));
                } else {
                    text.setText(cursor.getString(2));
                }
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The same two fonts as the prayer list: "1" from the asset root, "2" the church font.
        if (font.equals("1")) {
            text.setTypeface(Typeface.createFromAsset(getAssets(), "amiko.ttf"));
        }
        if (font.equals("2")) {
            text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pravosla.ttf"));
        }
    }
}

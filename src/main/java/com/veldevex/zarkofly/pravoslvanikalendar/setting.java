/*
 * Settings screen that stores two display choices in row id 1 of the pesme table and installs a
 * chosen song as the phone ringtone. onCreate opens the database through DatabaseHelper, ticks the
 * radio buttons to match the stored row, and fills the song list from R.array.Pesme. A radio click
 * writes one column and broadcasts a widget update to ExampleAppWidgetProvider. A list click maps
 * the position to a raw resource name, checks the storage permission and then the system
 * write-settings permission, and only then runs setRingtone. If the storage permission is missing,
 * the same path resumes in onRequestPermissionsResult once the user grants it.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class setting extends AppCompatActivity {

    /**
     * Looked up in onCreate and looked up again on every radio click, so each handler works with
     * the current views.
     */
    RadioButton lat;RadioButton cir;RadioButton crk;RadioButton sis;
    RadioGroup groupLatCir;
    List<String> list;
    /**
     * Visible title of the last tapped list entry; setRingtone stores it as the MediaStore title.
     */
    public String itemString;
    public long ii;
    /**
     * Raw resource base name of the chosen song, set by the list click handler from the item id.
     */
    public String pesma;
    private DatabaseHelper dbHelper;
    private TextView txtRingtone;
    private ListView lv;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * These initializers run while pesma is still null; the click handler rebuilds both fields
     * from the chosen pesma before setRingtone reads them.
     */
    private String fName = pesma + ".mp3";
    private String fPath = "android.resource://com.veldevex.zarkofly.pravoslvanikalendar/raw/" + pesma;

    /**
     * Inflates this screen through ViewPump, so the font set with ViewPump.init reaches its views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Database setup must come before the query below, which reads the saved choices through the
     * same helper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        dbHelper = new DatabaseHelper(this);
        // An SQLException here is swallowed, and the query below still runs against whatever state
        // the helper is in.
        try {
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
        } catch (SQLException e) {
        }
        cir = findViewById(R.id.radioButtonCirilica);
        lat = findViewById(R.id.radioButtonLatinica);
        crk = findViewById(R.id.radioButtonCrkveni);
        sis = findViewById(R.id.radioButtonSistemski);

        try {
            // Column 5 holds the script flag and column 6 the font flag, matching the values
            // written by onRadioButtonClicked. "1" ticks Cyrillic or system font; any other value,
            // such as "2", ticks the other button of the pair.
            Cursor cr = dbHelper.QueryData("select * from pesme where id='1'");
            if (cr != null) {
                if (cr.moveToFirst()) {
                    do {
                        if (cr.getString(5).equals("1")) {

                            cir.setChecked(true);
                        } else {
                            lat.setChecked(true);
                        }
                        if (cr.getString(6).equals("1")) {

                            sis.setChecked(true);
                        } else {
                            crk.setChecked(true);
                        }
                    } while (cr.moveToNext());
                }
                cr.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Get ListView object from xml
        lv = findViewById(R.id.list);
        // The adapter and listValue both come from R.array.Pesme, so a click position indexes both
        // the same way.
        ArrayAdapter<CharSequence> ar = ArrayAdapter.createFromResource(
                this, R.array.Pesme, android.R.layout.simple_list_item_1);

        // Defined Array values to show in ListView
        String[] listValue = getResources().getStringArray(R.array.Pesme);

        // Assign adapter to ListView
        lv.setAdapter(ar);

        // ListView Item Click Listener
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int pos, long id) {

                // The entry text is kept so setRingtone can use it as the ringtone title.
                itemString = listValue[pos];
                Log.e("Polje", itemString);

                // ArrayAdapter uses the position as the item id, so ids 0 to 16 follow the order
                // of R.array.Pesme.
                if (id == 0) {
                    pesma = "i";
                } else if (id == 1) {
                    pesma = "b";
                } else if (id == 2) {
                    pesma = "c";
                } else if (id == 3) {
                    pesma = "e";
                } else if (id == 4) {
                    pesma = "f";
                } else if (id == 5) {
                    pesma = "g";
                } else if (id == 6) {
                    pesma = "a6";
                } else if (id == 7) {
                    pesma = "h";
                } else if (id == 8) {
                    pesma = "k";
                } else if (id == 9) {
                    pesma = "a1";
                } else if (id == 10) {
                    pesma = "a2";
                } else if (id == 11) {
                    pesma = "a3";
                } else if (id == 12) {
                    pesma = "a4";
                } else if (id == 13) {
                    pesma = "a5";
                } else if (id == 14) {
                    pesma = "agnipartene";
                } else if (id == 15) {
                    pesma = "exolomogisthetou";
                } else if (id == 16) {
                    pesma = "aksionestin";
                }

                //pesme
                fName = pesma + ".mp3";
                // fPath addresses the song inside the app's raw resources. For example, position
                // 14 gives pesma "agnipartene", fName "agnipartene.mp3" and a path ending in
                // "/raw/agnipartene".
                fPath = "android.resource://com.veldevex.zarkofly.pravoslvanikalendar/raw/" + pesma;

                // There are two gates in order: storage permission, then the system write-settings
                // permission. When write-settings is missing, only the system settings screen
                // opens, and the user must tap the song again after allowing it.
                if (checkPermission()) {
                    if (Settings.System.canWrite(setting.this)) {
                        setRingtone();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                                .setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    Log.e("value", "Permission already Granted, Now you can save image.");
                } else {
                    // The answer arrives in onRequestPermissionsResult, which continues with the
                    // same write-settings check and setRingtone call.
                    requestPermission(); // Code for permission
                }
            }
        });

    }

    /**
     * Each branch broadcasts an update to every placed widget and then saves one column of row 1.
     * Cyrillic and Latin write latcir; system and church write font.
     */
    public void onRadioButtonClicked(View view) {
        lat = findViewById(R.id.radioButtonLatinica);
        cir = findViewById(R.id.radioButtonCirilica);
        crk = findViewById(R.id.radioButtonCrkveni);
        sis = findViewById(R.id.radioButtonSistemski);
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radioButtonCirilica:

                if (checked) {
                    Log.e("Cirilica", "OK");

                }

                try {
                    Intent intent = new Intent(this, ExampleAppWidgetProvider.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    // These are the ids of all widget instances of this provider currently on the
                    // home screen. The array is empty when none are placed.
                    int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, ExampleAppWidgetProvider.class));
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    sendBroadcast(intent);

                    // latcir '1' means Cyrillic; onCreate reads it back to tick
                    // radioButtonCirilica.
                    dbHelper.ExeSQLData("update pesme set latcir = '1' where id = '1'");
                } catch (SQLException e) {
                }
                break;
            case R.id.radioButtonCrkveni:

                if (checked) {
                    Log.e("Crkveni", "OK");
                }
                try {
                    Intent intent = new Intent(this, ExampleAppWidgetProvider.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, ExampleAppWidgetProvider.class));
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    sendBroadcast(intent);

                    // font '2' is the church font; any value other than "1" makes onCreate tick
                    // radioButtonCrkveni.
                    dbHelper.ExeSQLData("update pesme set font = '2' where id = '1'");
                } catch (SQLException e) {
                }
                break;
            case R.id.radioButtonLatinica:

                if (checked) {
                    Log.e("Latinica", "OK");
                }
                try {
                    Intent intent = new Intent(this, ExampleAppWidgetProvider.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, ExampleAppWidgetProvider.class));
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    sendBroadcast(intent);

                    // latcir '2' means Latin; any value other than "1" makes onCreate tick
                    // radioButtonLatinica.
                    dbHelper.ExeSQLData("update pesme set latcir = '2' where id = '1'");
                } catch (SQLException e) {
                }
                break;
            case R.id.radioButtonSistemski:

                if (checked) {
                    Log.e("Sistemski", "OK");
                }
                try {
                    Intent intent = new Intent(this, ExampleAppWidgetProvider.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, ExampleAppWidgetProvider.class));
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    sendBroadcast(intent);

                    // font '1' is the system font, read back in onCreate to tick
                    // radioButtonSistemski.
                    dbHelper.ExeSQLData("update pesme set font = '1' where id = '1'");
                } catch (SQLException e) {
                }
                break;
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked here; the write-settings permission is checked
     * separately by the callers.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When the system says a rationale should be shown, only a toast appears and no request is
     * made, so nothing is installed on that tap.
     */
    private void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the dialog is dismissed, falls through to
                // the denied branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can save image .");

                    if (Settings.System.canWrite(this)) {
                        setRingtone();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                                .setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    Log.e("value", "Permission Denied, You cannot save image.");
                }
                break;
        }
    }

    /**
     * setRingtone has four steps: it copies the raw song selected by fPath into a file named
     * fName, registers that file in MediaStore as a ringtone, and makes it the default ringtone.
     * It relies on fName, fPath and itemString being set by the list click.
     */
    private void setRingtone() {
        // The copy goes to the appkeeda folder on external storage, which is why the storage
        // permission is required first.
        File temp = new File(Environment.getExternalStorageDirectory() + "/appkeeda", fName);
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Forces the ringer mode to normal so the new ringtone can sound. In do-not-disturb mode the
        // system refuses this without notification policy access, and the ringtone is set anyway.
        try {
            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // The folder and an empty file are created first, so the FileOutputStream below has a
        // target even on first use.
        if (!temp.getParentFile().exists()) {
            Log.e("PROVERA1", "POSTOJI" + temp.getAbsolutePath());
            temp.getParentFile().mkdirs();
        }
        if (!temp.exists()) {
            Log.e("PROVERA2", "POSTOJI" + temp.getAbsolutePath());
            try {
                temp.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The raw resource is read through the ContentResolver as an asset descriptor instead of
        // through getResources.
        Uri uri = Uri.parse(fPath);
        ContentResolver mCr = getContentResolver();

        AssetFileDescriptor soundFile = null;
        try {
            soundFile = mCr.openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
        }

        try {
            // The copy uses a 1024-byte buffer. Only the i bytes actually read are written, so a
            // 2500-byte song is written as 1024, 1024 and 452 bytes. The loop stops when read
            // returns -1.
            byte[] readData = new byte[1024];
            try (FileInputStream fis = soundFile.createInputStream();
                 FileOutputStream fos = new FileOutputStream(temp)) {
                int i = fis.read(readData);
                while (i != -1) {
                    fos.write(readData, 0, i);
                    i = fis.read(readData);
                }
            }
        } catch (IOException io) {
            io.printStackTrace();
        }

        // ContentValues
        ContentValues values = new ContentValues();
        // SIZE is taken from temp after the copy, so it reflects the bytes actually written.
        values.put(MediaStore.MediaColumns.DATA, temp.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, itemString);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, temp.length());
        values.put(MediaStore.MediaColumns.ARTIST, getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        try {

            // Insert it into the database
            Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(temp.getAbsolutePath());


            // Any earlier MediaStore row for the same file path is removed first, so choosing the
            // same song again does not leave duplicate entries. The insert then returns a fresh
            // row URI.
            getApplicationContext().getContentResolver().delete(contentUri, MediaStore.MediaColumns.DATA + "=\"" + temp.getAbsolutePath() + "\"", null);


             Uri newUri = getBaseContext().getContentResolver().insert(contentUri, values);


            System.out.println("uri==" + contentUri);
            Log.i("TAG", "the ringtone uri is :" + newUri);

            // This replaces the system default ringtone with the inserted row. It needs the
            // write-settings permission that both callers verify through canWrite.
            RingtoneManager.setActualDefaultRingtoneUri(getBaseContext()
                    .getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);


            Toast.makeText(this, "Zvono je postavljeno"
                    , Toast.LENGTH_LONG).show();



        }

        catch (Throwable t) {
            // Any failure in the delete, insert or default-ringtone step is reported only by this
            // toast.
            Toast.makeText(this, "Ringtone feature is not working"
                    , Toast.LENGTH_LONG).show();
        }

    }




    /**
     * Opens MainMenu explicitly and then finishes this screen, instead of relying only on the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(this, MainMenu.class);

        startActivity(myIntent);
        super.finish();
        super.onBackPressed();
    }
}

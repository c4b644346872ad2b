/*
 * Plays a fixed set of bundled audio tracks chosen from a list on screen. The list rows come from
 * the Pesme string array, and a row's index picks a raw audio resource through an if-chain; the
 * PLAY button repeats the same mapping for the stored index. One MediaPlayer in mp is shared by
 * both listeners, and each new track releases the previous player first. The button's label is the
 * only record of whether playback is running. Leaving through back stops and frees the player, and
 * onDestroy frees it on every other exit.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class MusicPlayer extends AppCompatActivity {


    private ListView lv;
    /**
     * The single live player; either listener can replace it, and it is null until the first track
     * starts or after a release here.
     */
    MediaPlayer mp;
    private Button play;
    List<String> list;
    /**
     * Index of the last chosen row, kept so a later PLAY restarts that track; it starts at 0, the
     * first row.
     */
    public long pozicija;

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
        setContentView(R.layout.layout_player);

        // Must run before the adapter and listeners are set up, since both use lv and play found
        // here.
        setupViews();

        // Row order in the Pesme array must match the index-to-resource chains in both listeners;
        // for example, row 6 plays R.raw.a6 only because both chains map 6 to it.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this,R.array.Pesme,android.R.layout.simple_list_item_1);
        lv.setAdapter(adapter);
        // Selecting row 0 with pozicija at 0 means PLAY pressed before any tap plays R.raw.i.
        lv.setSelection(0);
        this.pozicija = 0;
        addListeners();
    }


    void addListeners()
    {


        play.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // The comparison is exact and case-sensitive, so the label must read exactly PLAY
                // for this branch; any other text, including the initial layout text, takes the
                // pause branch.
                if (play.getText().toString().equals("PLAY")) {

                    // PLAY always builds a new player for pozicija, so playback restarts from
                    // the beginning of the track. A position above 16 creates nothing. The paused
                    // player is released first.
                    if (mp != null) {
                        mp.release();
                    }
                    if (pozicija == 0) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.i);
                        mp.start();
                    } else if (pozicija == 1) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.b);
                        mp.start();
                    } else if (pozicija == 2) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.c);
                        mp.start();
                    } else if (pozicija == 3) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.e);
                        mp.start();
                    } else if (pozicija == 4) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.f);
                        mp.start();
                    } else if (pozicija == 5) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.g);
                        mp.start();
                    } else if (pozicija == 6) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.a6);
                        mp.start();
                    } else if (pozicija == 7) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.h);
                        mp.start();
                    } else if (pozicija == 8) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.k);
                        mp.start();
                    } else if (pozicija == 9) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.a1);
                        mp.start();
                    } else if (pozicija == 10) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.a2);
                        mp.start();
                    } else if (pozicija == 11) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.a3);
                        mp.start();
                    } else if (pozicija == 12) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.a4);
                        mp.start();
                    } else if (pozicija == 13) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.a5);
                        mp.start();
                    } else if (pozicija == 14) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.agnipartene);
                        mp.start();
                    } else if (pozicija == 15) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.exolomogisthetou);
                        mp.start();
                    } else if (pozicija == 16) {
                        mp = MediaPlayer.create(MusicPlayer.this, R.raw.aksionestin);
                        mp.start();

                    }

                    // The flipped label makes the next press pause this player.
                    play.setText("PAUSE");
                } else {
                    // Pausing keeps the player and its position, but the next PLAY discards it and
                    // starts the track over.
                    mp.pause();
                    play.setText("PLAY");
                }
            }

        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For an ArrayAdapter the row id equals the position, so this logs the same number
                // as i.
                Log.e("Polje", String.valueOf(l));
                if (mp != null){

                    mp.release();
                }
                // Stored so that a pause followed by PLAY rebuilds the player for this same row.
                pozicija = i;

                if (i == 0) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.i);
                    mp.start();
                }
                else if (i == 1) {
                   mp = MediaPlayer.create(MusicPlayer.this, R.raw.b);
                   mp.start();

                }
                else if (i == 2) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.c);
                    mp.start();

                }
                else if (i == 3) {
                    mp= MediaPlayer.create(MusicPlayer.this, R.raw.e);
                    mp.start();

                }
                else if (i== 4) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.f);
                    mp.start();

                }
                else if (i == 5) {
                    mp= MediaPlayer.create(MusicPlayer.this, R.raw.g);
                    mp.start();

                }
                else if (i == 6) {
                    mp= MediaPlayer.create(MusicPlayer.this, R.raw.a6);
                    mp.start();

                }
                else if (i == 7) {
                    mp= MediaPlayer.create(MusicPlayer.this, R.raw.h);
                    mp.start();

                }
                else if (i == 8) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.k);
                    mp.start();

                }
                else if (i == 9) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.a1);
                    mp.start();

                }
                else if (i == 10) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.a2);
                    mp.start();

                }
                else if (i == 11) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.a3);
                    mp.start();

                }
                else if (i== 12) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.a4);
                    mp.start();

                }
                else if (i == 13) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.a5);
                    mp.start();

                }
                else if (i == 14) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.agnipartene);
                    mp.start();

                }
                else if (i== 15) {
                    mp= MediaPlayer.create(MusicPlayer.this, R.raw.exolomogisthetou);
                    mp.start();

                }
                else if (i== 16) {
                    mp = MediaPlayer.create(MusicPlayer.this, R.raw.aksionestin);
                    mp.start();

                }


                // A tap always starts playback, so the label switches to PAUSE whatever it showed
                // before.
                play.setText("PAUSE");
            }
        });
    }
    void setupViews()
    {
        lv=findViewById(R.id.list);
        play=findViewById(R.id.play);

    }


    @Override
    public void onBackPressed()
    {

        if (mp != null) {

            // stop is called only while playing; release follows in both cases.
            if (mp.isPlaying())
                mp.stop();

            mp.release();
            // Clearing mp keeps onDestroy from releasing the same player a second time.
            mp = null;
        }
        super.onBackPressed();
    }

    /**
     * Any other way out, such as rotation or the system closing the screen, releases the player
     * here.
     */
    @Override
    protected void onDestroy() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }
}

/*
 * Tests the chant player. A tap on the list plays that track, the play button pauses and then
 * resumes it, and leaving the screen by back or by recreation releases the player. Resuming does
 * not restart the same player: the paused one reaches END and a new one plays the same track. The
 * test reads the screen's mp field directly for each step.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    @Before
    public void setUp() {
        Device.install();
        // Each bundled track is a short tone, as the device's media service reports it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @Test
    public void aTappedChantPlaysAndTheButtonPausesAndPlaysItUntilBack() {
        MusicPlayer player = Device.launch(MusicPlayer.class, new Intent());
        ListView list = player.findViewById(R.id.list);
        Button play = player.findViewById(R.id.play);
        assertEquals(17, list.getAdapter().getCount());
        assertEquals("Aksion estin", list.getAdapter().getItem(16));

        // Position 3 plays R.raw.e, and the button then offers PAUSE.
        list.performItemClick(null, 3, 3);
        assertEquals(R.raw.e, shadowOf(player.mp).getSourceResId());
        assertTrue(player.mp.isPlaying());
        assertEquals("PAUSE", play.getText().toString());

        play.performClick();
        assertFalse(player.mp.isPlaying());
        assertEquals("PLAY", play.getText().toString());
        MediaPlayer paused = player.mp;
        play.performClick();
        // The paused player has been released (END) and a new one plays the same resource.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        assertEquals(R.raw.e, shadowOf(player.mp).getSourceResId());
        assertTrue(player.mp.isPlaying());

        list.performItemClick(null, 16, 16);
        assertEquals(R.raw.aksionestin, shadowOf(player.mp).getSourceResId());

        player.onBackPressed();
        // The back press releases the player and clears mp before the screen finishes.
        assertNull(player.mp);
        assertTrue(player.isFinishing());

        // Leaving any other way, here by rotation, releases the player too.
        ActivityController<MusicPlayer> rotated = Robolectric.buildActivity(MusicPlayer.class).setup();
        ((ListView) rotated.get().findViewById(R.id.list)).performItemClick(null, 3, 3);
        MediaPlayer playing = rotated.get().mp;
        // recreate destroys the old instance, which must release its playing player.
        rotated.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }
}

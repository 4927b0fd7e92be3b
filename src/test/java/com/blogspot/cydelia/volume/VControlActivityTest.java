/*
 * Checks the volume-control screen against Robolectric's audio manager. Each of eight seek bars
 * takes its stream's maximum and current volume, writes its progress back to that stream and logs
 * a change event, and resuming rereads the volumes. The accessibility row is expected to be
 * visible on the SDK level the test runs on, and the title and up arrow are checked as on the
 * settings screens.
 */
package com.blogspot.cydelia.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;

import com.blogspot.cydelia.volume.ui.VControlActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class VControlActivityTest extends AppTest {

    /**
     * Pairs each seek bar id with the stream it drives; a bar added to the screen needs a row here
     * to be tested.
     */
    private static final int[][] BARS = {
            {R.id.sbMusic, AudioManager.STREAM_MUSIC},
            {R.id.sbSystem, AudioManager.STREAM_SYSTEM},
            {R.id.sbNotification, AudioManager.STREAM_NOTIFICATION},
            {R.id.sbRing, AudioManager.STREAM_RING},
            {R.id.sbAlarm, AudioManager.STREAM_ALARM},
            {R.id.sbVoiceCall, AudioManager.STREAM_VOICE_CALL},
            {R.id.sbDTMF, AudioManager.STREAM_DTMF},
            {R.id.sbAccessibility, AudioManager.STREAM_ACCESSIBILITY}};

    private final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

    @Test
    public void eachBarReadsAndSetsItsStream() {
        // Volume 2 is set before launch, so each bar must read its stream, not a default, when
        // created.
        for (int[] bar : BARS) audio.setStreamVolume(bar[1], 2, 0);
        ActivityController<VControlActivity> controller = Robolectric.buildActivity(VControlActivity.class).setup();
        VControlActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llAccessibility).getVisibility());
        for (int[] bar : BARS) {
            SeekBar seekBar = screen.findViewById(bar[0]);
            assertEquals(audio.getStreamMaxVolume(bar[1]), seekBar.getMax());
            assertEquals(2, seekBar.getProgress());
            // Progress set from code still reaches the bar's change listener, so the stream
            // becoming 3 shows the bar writes through.
            seekBar.setProgress(3);
            assertEquals(3, audio.getStreamVolume(bar[1]));
        }
        assertTrue(logs("FA").containsAll(List.of("VCtrlSbMusicChanged", "VCtrlSbSystemChanged", "VCtrlSbNotificationChanged",
                "VCtrlSbRingChanged", "VCtrlSbAlarmChanged", "VCtrlSbVoiceCallChanged", "VCtrlSbDTMFChanged", "VCtrlSbAccessibilityChanged")));

        // Changing the alarm volume while paused and reading 5 after resume shows the bars are
        // refreshed on resume, not only on create.
        controller.pause();
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        controller.resume();
        assertEquals(5, ((SeekBar) screen.findViewById(R.id.sbAlarm)).getProgress());
    }

    @Test
    public void titleAndUpArrowThatCloses() {
        VControlActivity screen = Robolectric.buildActivity(VControlActivity.class).setup().get();
        ActionBar bar = screen.getSupportActionBar();
        assertEquals("Volume control", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}

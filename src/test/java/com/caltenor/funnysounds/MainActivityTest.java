/*
 * Exercises MainActivity under Robolectric: each test gets a freshly built and resumed activity
 * and looks up its sound list. Helpers tap rows, click buttons and check list contents. Tests
 * cover category switching, playback and release of earlier players, looping, stop, and lifecycle
 * teardown, all checked through ShadowMediaPlayer states.
 */
package com.caltenor.funnysounds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ListView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() drives the activity through create, start and resume, so the fields below see a
     * visible, laid-out screen.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    ListView list = (ListView) activity.findViewById(R.id.listView);

    /** Taps a row of the shown list, its sound registered as playable, and checks which sound plays. */
    MediaPlayer tap(int row) {
        // Derives the raw resource name from the row text; for example "Car starts" becomes
        // "car_starts". Locale.ROOT keeps this lowercasing independent of the default locale,
        // which a later test changes.
        String name = list.getItemAtPosition(row).toString().toLowerCase(Locale.ROOT).replace(" ", "_");
        int id = activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
        // The shadow player can only prepare a source with registered media info; this gives a 300
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.caltenor.funnysounds/" + id),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        // A fresh row view stands in for the clicked view; position and id are both the row index.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The derived name is the failure message, so a mismatch shows which entry broke.
        assertEquals(name, id, shadowOf(activity.mediaPlayer).getSourceResId());
        return activity.mediaPlayer;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void assertList(int count, String first) {
        assertEquals(count, list.getCount());
        assertEquals(first, list.getItemAtPosition(0));
    }

    @Test
    public void opensOnHumanAndButtonsSwapCategories() {
        assertTrue(activity.findViewById(R.id.adView).isShown());
        assertList(23, "Fart");
        click(R.id.animals);
        assertList(32, "Pig");
        click(R.id.transport);
        assertList(14, "Car starts");
        click(R.id.fun);
        assertList(20, "Ultrasound 1000HZ");
        click(R.id.human);
        assertList(23, "Fart");
    }

    @Test
    public void everyEntryPlaysItsOwnSoundAndReleasesThePrevious() {
        for (int category : new int[] {R.id.human, R.id.animals, R.id.transport, R.id.fun}) {
            click(category);
            for (int row = 0; row < list.getCount(); row++) {
                MediaPlayer previous = activity.mediaPlayer;
                assertTrue(tap(row).isPlaying());
                // Each tap must move the player that played before into the released END state.
                assertEquals(State.END, shadowOf(previous).getState());
            }
        }
        click(R.id.animals);
        // Pins row 8 to a fixed resource rather than the name derived from the list.
        assertEquals(R.raw.spitting_camel, shadowOf(tap(8)).getSourceResId());
        // Turkish lowercases "I" differently, so the next lookup must still reach R.raw.icq under
        // that default locale.
        Locale.setDefault(new Locale("tr"));
        click(R.id.fun);
        assertEquals(R.raw.icq, shadowOf(tap(5)).getSourceResId());
    }

    @Test
    public void loopCheckedBeforeTapLoopsAndUncheckingStops() {
        click(R.id.Loop);
        MediaPlayer player = tap(0);
        assertTrue(player.isLooping());
        click(R.id.Loop);
        assertFalse(player.isLooping());
        assertEquals(State.STOPPED, shadowOf(player).getState());
        assertFalse(tap(1).isLooping());
    }

    @Test
    public void stopButtonAndLeavingTheScreenStopTheSound() {
        MediaPlayer player = tap(0);
        click(R.id.stop);
        assertEquals(State.STOPPED, shadowOf(player).getState());
        player = tap(1);
        // Pausing and stopping the activity must stop the sound; destroying it must then release
        // the player.
        controller.pause().stop();
        assertEquals(State.STOPPED, shadowOf(player).getState());
        controller.destroy();
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void stopAndLoopBeforeAnySoundDoNotCrash() {
        click(R.id.stop);
        click(R.id.Loop);
        click(R.id.Loop);
        assertTrue(tap(0).isPlaying());
    }
}

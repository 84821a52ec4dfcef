/*
 * Robolectric tests of the main screen. Each test calls Host.prepare, launches MainActivity and
 * works on the RecyclerView with id recyclerView. The row helper idles the main looper before
 * fetching a view holder, so pending layout has run. The tests cover seeding, the play button,
 * expanding rows and setting tones.
 */
package ringtone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ringtone.adapter.ExpandableRecyclerView;
import ringtone.sqLite.SongHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    RecyclerView list;

    @Before
    public void launch() {
        // Host.prepare runs before the build so playback and the media store work from the first
        // click.
        Host.prepare();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.recyclerView);
    }

    View row(int position) {
        // findViewHolderForAdapterPosition gives null for a position not yet laid out, which would
        // make itemView throw a NullPointerException.
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    String title(int position) {
        return ((TextView) row(position).findViewById(R.id.header_title)).getText().toString();
    }

    int icon(int position) {
        // Icons are compared by the resource id their drawable was created from.
        return shadowOf(((ImageView) row(position).findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsTheTenSeededTonesAndASecondStartAddsNone() {
        // A second launch against the same database must not seed again, so the count stays 10.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(10, new SongHelper(controller.get()).getAllSongs().size());
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertEquals("ringtone" + i, title(i));
        }
    }

    @Test
    public void playButtonLoopsTheRowsToneUntilPressedAgainOrTheScreenIsLeft() {
        row(3).findViewById(R.id.btn_play).performClick();
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertTrue(MainActivity.mediaPlayer.isLooping());
        // playingRingtone holds the title of the row whose tone is playing.
        assertEquals("ringtone3", ExpandableRecyclerView.playingRingtone);
        assertEquals(R.drawable.ic_pause, icon(3));
        assertEquals(R.drawable.ic_play, icon(2));

        row(3).findViewById(R.id.btn_play).performClick();
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(3));

        row(3).findViewById(R.id.btn_play).performClick();
        // Pausing the activity must stop a tone that is playing.
        controller.pause();
        assertFalse(MainActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void tappingARowOpensItsChildBelowItClosingTheOtherAndTappingAgainClosesIt() {
        row(0).performClick();
        // Opening row 0 inserts its child at position 1: 10 headers plus 1 child make 11.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(ExpandableRecyclerView.CHILD, list.getAdapter().getItemViewType(1));

        // With row 0 open, position 2 holds ringtone1. Tapping it closes row 0's child, so
        // ringtone1 moves up to position 1 and its own child lands at 2.
        row(2).performClick();
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("ringtone1", title(1));
        assertEquals(ExpandableRecyclerView.CHILD, list.getAdapter().getItemViewType(2));

        // Tapping the open ringtone1 header again closes its child, the count drops back to 10 and
        // ringtone2 returns to position 2.
        row(1).performClick();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("ringtone2", title(2));
    }

    @Test
    public void childRowSetsTheToneAsRingtoneNotificationAndAlarm() {
        int[] buttons = {R.id.relativeViewRingtone, R.id.relativeViewNotification, R.id.relativeViewAlaram};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] toasts = {"Ringtone has been set...", "Notification tone has been set...", "Alarm tune has been set..."};
        // Opening ringtone4 at position 4 puts its child row at position 5.
        row(4).performClick();
        for (int i = 0; i < 3; i++) {
            row(5).findViewById(buttons[i]).performClick();
            Uri tone = RingtoneManager.getActualDefaultRingtoneUri(controller.get(), types[i]);
            // The default URI points into the media store Host registered, which reports the mime
            // type the app inserted.
            assertEquals("audio/mp3", controller.get().getContentResolver().getType(tone));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        File copy = new File(Environment.getExternalStorageDirectory(), "myRingtonFolder/Audio/ringtone4.mp3");
        // Before being registered, the tone is copied to external storage under
        // myRingtonFolder/Audio; this checks the copy's size.
        assertEquals(844, copy.length());
    }
}

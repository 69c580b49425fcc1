/*
 * Robolectric tests drive the visualizer page inside a host activity while a fake media-store
 * provider supplies two tracks. The tests tap rows, the play control and the next button, then
 * check the page's views and the playback service. The helpers are meant to run in order: openPage
 * attaches the page, waitForLoad polls until loading ends, laidOutList lays out the list so its
 * rows have holders, and click taps a view and drains the main looper. The event bus listeners,
 * ServicePlayAudio.instance and the default time zone are shared across the process, so tearDown
 * resets all three after each test. Other tests cover the permission panel, closing an opened
 * folder with back, and bus events for a stopped player and the sleep timer.
 */
package com.test.volumebooster_v2.screen.visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.volumebooster_v2.model.AudioModel;
import com.test.volumebooster_v2.model.FolderModel;
import com.test.volumebooster_v2.model.ListAudioModel;
import com.test.volumebooster_v2.screen.main.MainActivity;
import com.test.volumebooster_v2.service.playAudio.ServicePlayAudio;
import com.umac.volumebooster.R;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import base.HostActivity;
import bus.EventBus;
import events.AppMessage;
import events.SleepStateEvent;
import utils.AppPrefs;

/** Runs only once the Kotlin screens join the build. */
@RunWith(RobolectricTestRunner.class)
public class FragmentVisuallizerTest {

    /** The media store: rows in the order of AudioViewModel's projection. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Each row goes unchanged to MatrixCursor.addRow, so its length and order must match the
         * projection the page asks for. The tests read index 7 as the file path and index 5 as the
         * length in ms. For example, Alpha's 3,800,000 ms is 63 min 20 s, which is over an hour.
         */
        static final Object[][] ROWS = {
                {1L, "Alpha", "Ann", "First", 7L, 3800000L, 1000L, "/music/one/alpha.mp3"},
                {2L, "Beta", "Bob", "Second", 8L, 180000L, 1000L, "/music/two/beta.mp3"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns both rows in array order over whatever projection the caller
            // passes, whatever the selection or sort order. MatrixCursor.addRow throws if a row's
            // length differs from the projection's column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Returning true marks the provider as loaded. The write methods below change nothing and
         * report zero rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void tearDown() {
        // These statics outlive a test, so clearing them keeps one test's page from getting
        // another test's events. TimeZone.setDefault(null) restores the zone the JVM started with.
        EventBus.getInstance().listeners.clear();
        ServicePlayAudio.instance = null;
        TimeZone.setDefault(null);
    }

    private FragmentVisuallizer openPage(HostActivity activity) {
        FragmentVisuallizer page = new FragmentVisuallizer();
        // commitNow attaches the fragment synchronously, so its view fields can be read as soon as
        // this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private void waitForLoad(FragmentVisuallizer page) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, which is about 5 s of real time. Each pass drains
        // the main looper so work posted back to it runs. The loop stops once the progress bar is
        // no longer VISIBLE. If that never happens it returns quietly and leaves the failure to
        // the assertions that follow.
        for (int i = 0; i < 500 && page.mProgressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The page's list, laid out tall enough that every row has a holder. */
    private static RecyclerView laidOutList(FragmentVisuallizer page) {
        RecyclerView list = page.rcvAudio;
        // Measuring at exactly 1080 by 5000 px makes the RecyclerView bind a holder for each row.
        // Without this layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static void click(View view) {
        // performClick runs the listener at once, and idling then runs anything the listener
        // posted to the main looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withAudioAndPermissionTheListFillsAndATappedSongPlays() throws Exception {
        // The grant comes before the activity is built, so the page finds permission already held
        // when it starts; the permission test below covers the case where it is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Registering under the media store authority routes the page's queries to ROWS.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        for (Object[] row : FakeMediaStore.ROWS) {
            // Registers each track's path with the shadow media player, using row[5] as the
            // length, so the player knows each track's duration; Alpha gets 3,800,000 ms.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) row[7]),
                    new ShadowMediaPlayer.MediaInfo(((Long) row[5]).intValue(), 0));
        }
        // A zone half an hour off the hour; a clock-time format would add it to the remaining time
        // of Alpha, which is over an hour long.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentVisuallizer page = openPage(activity);
        waitForLoad(page);

        assertEquals(2, ListAudioModel.getInstance().getLstData().size());
        assertEquals(View.GONE, page.mProgressBar.getVisibility());
        assertEquals(View.VISIBLE, page.llAudioContainer.getVisibility());
        // The page starts the player once there is something to play.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ServicePlayAudio.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ServicePlayAudio.class, started).create().startCommand(0, 1);

        // Tapping the row of the song "Alpha" plays it.
        AudioModel alpha = ListAudioModel.getInstance().getLstData().get(0);
        RecyclerView list = laidOutList(page);
        // The row is found by indexOf rather than assumed to be at position 0, because the page's
        // list can hold folder entries as well as songs.
        click(list.findViewHolderForAdapterPosition(page.getFolders().indexOf(alpha)).itemView);
        ServicePlayAudio service = ServicePlayAudio.instance;
        assertTrue(service.isPlaying());
        assertSame(alpha, service.queue.currentAudio);
        assertEquals("Alpha", page.tvAudioName.getText().toString());
        // Once the page's animations end, the player (not the playlist) shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, page.llPlayingcontainer.getAlpha(), 0f);
        // Alpha lasts 63:20, so about a second in the remaining time reads "- 1:03:" plus seconds.
        // Only the prefix is checked because the exact seconds depend on timing. A value shifted
        // by the zone's half-hour offset would start differently.
        assertTrue(page.tvPlayingCurrent.getText().toString().startsWith("- 1:03:"));
        // getCreatedFromResId tells which drawable resource the image was set from. Here it shows
        // the pause icon while the track plays.
        assertEquals(R.drawable.bt_pause, shadowOf(page.imControlPlay.getDrawable()).getCreatedFromResId());

        // Pausing swaps the icon to play. Next then moves to Beta and plays it, which brings the
        // pause icon back.
        click(page.imControlPlay);
        assertEquals(R.drawable.bt_play, shadowOf(page.imControlPlay.getDrawable()).getCreatedFromResId());
        click(activity.findViewById(R.id.iv_control_next));
        assertEquals("Beta", page.tvAudioName.getText().toString());
        assertEquals(R.drawable.bt_pause, shadowOf(page.imControlPlay.getDrawable()).getCreatedFromResId());

        // Once the page's view is gone, its once-a-second refresh stops.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // After commitNow removes the page, its refresh handler must have nothing left queued.
        assertFalse(page.getProgressHandler().hasMessagesOrCallbacks());
    }

    @Test
    public void backClosesAnOpenedFolderAndTheMusicPageStays() throws Exception {
        // The agreed flag is stored before the activity starts so that startup reads it as already
        // set. The intent extra asks the activity to open the visualizer page.
        AppPrefs.prefs.edit().putBoolean("check agree policy", true).apply();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("start main activity from boost rerult", "open visualizer")).setup().get();
        // Finds the visualizer among the activity's fragments. get() fails the test if there is
        // none.
        FragmentVisuallizer page = (FragmentVisuallizer) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentVisuallizer).findFirst().get();
        waitForLoad(page);
        RecyclerView list = laidOutList(page);
        int folder = 0;
        // Walks to the first folder entry. It throws if the list has no folder.
        while (!(page.getFolders().get(folder) instanceof FolderModel)) {
            folder++;
        }
        click(list.findViewHolderForAdapterPosition(folder).itemView);
        // Opening a folder pushes exactly one back-stack entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Back must pop that entry and leave no FavoriteFrag. The activity stays on pager item 1
        // and does not finish.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FavoriteFrag));
        assertEquals(1, activity.mNonSwipeViewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutPermissionTheAllowPanelShowsAndAGrantListsTheAudio() throws Exception {
        // No permission is granted here, so the page opens on its allow panel.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentVisuallizer page = openPage(activity);
        assertEquals(View.VISIBLE, page.llPermissionContainer.getVisibility());
        assertEquals(View.GONE, page.llAudioContainer.getVisibility());

        // The tap starts the request. The grant is applied afterwards, and the host's first queued
        // permission action is run by hand in place of the system's result callback.
        click(activity.findViewById(R.id.btn_allow));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        activity.permissionActions.get(0).run();
        assertEquals(View.GONE, page.llPermissionContainer.getVisibility());
        assertEquals(View.VISIBLE, page.llAudioContainer.getVisibility());
        // Waits so that the load started by the grant finishes inside this test.
        waitForLoad(page);
    }

    @Test
    public void aStoppedPlayerClearsTheTrackAndTheTimerTextShowsOnlyWhileATimeIsSet() {
        FragmentVisuallizer page = openPage(Robolectric.buildActivity(HostActivity.class).setup().get());
        page.tvAudioName.setText("Alpha");
        page.tvAudioDes.setText("Ann");
        // A SleepStateEvent marked stopped clears the title and artist and resets the time text to
        // "00:00".
        EventBus.getInstance().post(new SleepStateEvent(0, true));
        assertEquals("", page.tvAudioName.getText().toString());
        assertEquals("", page.tvAudioDes.getText().toString());
        assertEquals("00:00", page.tvPlayingCurrent.getText().toString());

        // The same message is posted twice, and only the stored sleep time changes between posts.
        // At 900,000 ms the page shows the message text; at 0 it hides the timer view.
        AppMessage message = new AppMessage(5);
        message.text = "15:00";
        AppPrefs.setTimeSleep(15 * 60 * 1000L);
        EventBus.getInstance().post(message);
        assertEquals(View.VISIBLE, page.tvTimeSleep.getVisibility());
        assertEquals("15:00", page.tvTimeSleep.getText().toString());
        AppPrefs.setTimeSleep(0);
        EventBus.getInstance().post(message);
        assertEquals(View.GONE, page.tvTimeSleep.getVisibility());
    }
}

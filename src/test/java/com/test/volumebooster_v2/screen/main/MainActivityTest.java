/*
 * Checks how the main screen reacts to the way it was started and to later input. Extras from the
 * result screen pick the first page; a mode sent from the control notification is applied and
 * opens the result screen, as does a profile tap; back from another page returns to the booster
 * page; and a volume broadcast refreshes the current mode and posts a profile change on the shared
 * bus.
 */
package com.test.volumebooster_v2.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.test.volumebooster_v2.model.CheckBooster;
import com.test.volumebooster_v2.screen.resultBooster.ResultBoosterActivity;
import com.umac.volumebooster.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bus.EventBus;
import events.ProfileChangedEvent;
import profile.VolumeMode;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void policyAccepted() {
        // Each test stores the accepted-policy flag first, so the screen stays instead of opening
        // the consent screen; apply() updates the in-memory values at once, so the activity built
        // next reads it.
        AppPrefs.prefs.edit().putBoolean("check agree policy", true).apply();
    }

    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling the main looper runs anything the screen posted during setup, so the asserts see
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertResultWith(MainActivity activity, VolumeMode mode) {
        // Takes the next started activity off Robolectric's queue, so each call checks a different
        // start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultBoosterActivity.class.getName(), next.getComponent().getClassName());
        // The mode travels inside a serialized CheckBooster, so the result screen gets the mode
        // that was applied.
        assertEquals(mode, ((CheckBooster) next.getSerializableExtra("data result")).getmProfileType());
    }

    @Test
    public void resultScreenExtrasOpenTheirPages() {
        String[] extras = {"open equalizer", "open visualizer", "", "open profile"};
        // An empty extra lands on page 2, the booster page, the same page a start with no extra
        // shows.
        int[] pages = {0, 1, 2, 3};
        for (int i = 0; i < extras.length; i++) {
            Intent intent = new Intent(context, MainActivity.class)
                    .putExtra("start main activity from boost rerult", extras[i]);
            MainActivity activity = start(intent);
            assertEquals(pages[i], activity.mNonSwipeViewPager.getCurrentItem());
            assertTrue(activity.mTabsNavigation.getChildAt(pages[i]).isSelected());
        }
    }

    @Test
    public void notificationModeMarksTheProfilesTabAndAppliesTheMode() {
        MainActivity activity = start(new Intent(context, MainActivity.class)
                .putExtra("start from service control", VolumeMode.OUTDOOR));
        // Tab 3 is the profiles page, the same one the open profile extra selects.
        assertTrue(activity.mTabsNavigation.getChildAt(3).isSelected());
        // findCurrent reads the device's settings, so this shows the mode was really applied, not
        // only recorded.
        assertEquals(VolumeMode.OUTDOOR, VolumeMode.findCurrent(context));
        assertResultWith(activity, VolumeMode.OUTDOOR);
    }

    @Test
    public void profileTapAppliesItsModeAndOpensTheResultScreen() {
        MainActivity activity = start(new Intent(context, MainActivity.class)
                .putExtra("start main activity from boost rerult", "open profile"));
        RecyclerView list = activity.findViewById(R.id.rcv_mode_booster);
        // The list is measured and laid out by hand, because without a layout pass no view holder
        // exists for the position.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The row is found by the mode's ordinal, which holds while the list shows the modes in
        // declaration order.
        list.findViewHolderForAdapterPosition(VolumeMode.SLEEP.ordinal()).itemView.performClick();
        assertEquals(VolumeMode.SLEEP, VolumeMode.findCurrent(context));
        assertResultWith(activity, VolumeMode.SLEEP);
    }

    @Test
    public void backFromAnotherPageReturnsToTheBoosterPage() {
        MainActivity activity = start(new Intent(context, MainActivity.class));
        activity.mTabsNavigation.getChildAt(4).performClick();
        assertEquals(4, activity.mNonSwipeViewPager.getCurrentItem());
        // Back goes through the dispatcher, so any callback the screen registered gets it first;
        // the asserts show the screen switched pages instead of closing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(2, activity.mNonSwipeViewPager.getCurrentItem());
        assertTrue(activity.mTabsNavigation.getChildAt(2).isSelected());
    }

    @Test
    public void volumeChangeRefreshesTheCurrentModeAndPostsProfileChanged() {
        start(new Intent(context, MainActivity.class));
        // current is cleared so that only the broadcast handling can set it back to MEETING.
        VolumeMode.current = null;
        List<Object> events = new ArrayList<>();
        // Every event posted on the shared bus lands in events, so the check below needs no
        // reference to the screen.
        EventBus.getInstance().register(events::add);
        VolumeMode.MEETING.applyTo(context);
        // The volume broadcast is sent by hand after the mode is applied, so the screen has to
        // read the new settings in response.
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VolumeMode.MEETING, VolumeMode.current);
        assertTrue(events.stream().anyMatch(e -> e instanceof ProfileChangedEvent));
    }
}

/*
 * Checks the volume-mode list adapter and the mode matching it relies on. After the meeting mode
 * is applied to the device, only that row shows the current mark, each row shows its mode's title,
 * and a tap on each row hands that mode to the callback in row order. A second test applies each
 * mode in turn and expects findCurrent to name it, then expects null once the music volume matches
 * no mode.
 */
package com.test.volumebooster_v2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umac.volumebooster.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import profile.VolumeMode;

@RunWith(RobolectricTestRunner.class)
public class ModeProfileAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void marksTheModeTheDeviceHasAndHandsATappedModeOn() {
        VolumeMode.MEETING.applyTo(context);
        // current is refreshed from the device before binding, since the rows are expected to mark
        // the mode just applied.
        VolumeMode.current = VolumeMode.findCurrent(context);
        List<VolumeMode> tapped = new ArrayList<>();
        ModeProfileAdapter adapter = new ModeProfileAdapter();
        adapter.modes = VolumeMode.values();
        adapter.callback = tapped::add;

        FrameLayout parent = new FrameLayout(context);
        // Each position is bound into a fresh holder, so no view is reused across rows.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ModeProfileAdapter.Holder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            View mark = holder.itemView.findViewById(R.id.tv_mode_current);
            assertEquals(adapter.modes[i] == VolumeMode.MEETING ? View.VISIBLE : View.GONE, mark.getVisibility());
            assertEquals(context.getString(adapter.modes[i].title),
                    ((TextView) holder.itemView.findViewById(R.id.tv_mode_title)).getText().toString());
            holder.itemView.performClick();
        }
        // Taps come back in row order, which is the enum's declaration order because modes was set
        // to values().
        assertEquals(Arrays.asList(VolumeMode.values()), tapped);
    }

    @Test
    public void eachAppliedModeIsFoundCurrentAndAnyOtherSettingMatchesNone() {
        for (VolumeMode mode : VolumeMode.values()) {
            mode.applyTo(context);
            assertEquals(mode, VolumeMode.findCurrent(context));
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Music volume 1 is expected to fit none of the modes, so findCurrent gives null.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        assertNull(VolumeMode.findCurrent(context));
    }
}

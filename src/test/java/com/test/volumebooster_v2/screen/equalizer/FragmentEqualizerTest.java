/*
 * Checks the equalizer page: moving a band slider sets that band's level on the audio effect, the
 * slider position and the level come back when the page is reopened, untouched bands stay at zero,
 * and the slider-to-level mapping puts the slider ends at the range ends. The shadow below is
 * installed through the class's Config, so every equalizer the page creates answers the range
 * query.
 */
package com.test.volumebooster_v2.screen.equalizer;

import static org.junit.Assert.assertEquals;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.umac.volumebooster.R;

import java.nio.ByteBuffer;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FragmentEqualizerTest.RangedEqualizer.class)
public class FragmentEqualizerTest {

    /** Robolectric's equalizer has no level range; give it a device's -15..+15 dB. */
    @Implements(Equalizer.class)
    public static class RangedEqualizer extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // Only the level-range query is answered here, matched by the same int bytes the query
            // carries; any other parameter falls through to Robolectric.
            if (param.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(Equalizer.PARAM_LEVEL_RANGE)))) {
                // The answer is two shorts in millibels, minimum then maximum: -1500 and 1500.
                return Optional.of(ByteBuffer.wrap(AudioEffect.concatArrays(
                        AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500))));
            }
            return super.getDefaultParameter(param);
        }
    }

    /**
     * Replacing the content container lets a second call drop the first page and build a fresh
     * one, which is how the test reopens the page.
     */
    private static FragmentEqualizer open(FragmentActivity activity) {
        FragmentEqualizer page = new FragmentEqualizer();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void sliderSetsItsBandAndComesBackOnReopen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentEqualizer page = open(activity);
        ((SeekBar) page.requireView().findViewById(R.id.seek_band_3)).setProgress(2500);
        // Progress 2500 on a 0..3000 slider over -1500..1500 gives 2500 - 1500 = 1000; seek_band_3
        // drives band index 2, as bands count from zero.
        assertEquals(1000, page.equalizer.getBandLevel((short) 2));

        FragmentEqualizer reopened = open(activity);
        assertEquals(2500, ((SeekBar) reopened.requireView().findViewById(R.id.seek_band_3)).getProgress());
        assertEquals(1000, reopened.equalizer.getBandLevel((short) 2));
        // Band 1 was never moved, so reopening must restore only the moved band and leave this one
        // at 0.
        assertEquals(0, reopened.equalizer.getBandLevel((short) 1));
    }

    @Test
    public void sliderEndsAreTheRangeEnds() {
        short[] range = {-1500, 1500};
        // For this 3000-wide range the mapping is level = progress - 1500: 0 gives -1500, 3000
        // gives 1500, 1500 gives 0, and toProgress turns level 0 back into 1500.
        assertEquals(-1500, FragmentEqualizer.toLevel(0, range));
        assertEquals(1500, FragmentEqualizer.toLevel(3000, range));
        assertEquals(0, FragmentEqualizer.toLevel(1500, range));
        assertEquals(1500, FragmentEqualizer.toProgress((short) 0, range));
    }
}

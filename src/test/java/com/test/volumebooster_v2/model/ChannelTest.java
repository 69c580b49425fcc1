/*
 * Checks that each channel type maps to its own name string and to an icon that no other type
 * shares.
 */
package com.test.volumebooster_v2.model;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Test
    public void everyChannelHasItsOwnNameAndIcon() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Names are indexed by ordinal, so this array must follow ChannelType's declaration order.
        String[] names = {"Ringtone", "Media", "Notification", "System", "Alarm"};
        java.util.Set<Integer> icons = new java.util.HashSet<>();
        for (Channel.ChannelType type : Channel.ChannelType.values()) {
            Channel channel = new Channel(type);
            assertEquals(names[type.ordinal()], context.getString(channel.getNameRes()));
            icons.add(channel.getIconRes());
        }
        // Five distinct icons in the set means no two of the five types share one; adding a type
        // means raising this count.
        assertEquals(5, icons.size());
    }
}

package com.test.volumebooster_v2.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Test
    public void everyChannelKeepsItsOwnNameAndIconThroughAParcel() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        String[] names = {"Ringtone", "Media", "Notification", "System", "Alarm"};
        java.util.Set<Integer> icons = new java.util.HashSet<>();
        for (Channel.ChannelType type : Channel.ChannelType.values()) {
            Parcel parcel = Parcel.obtain();
            new Channel(type).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Channel back = Channel.CREATOR.createFromParcel(parcel);
            parcel.recycle();

            assertEquals(type, back.getType());
            assertEquals(names[type.ordinal()], context.getString(back.getNameRes()));
            icons.add(back.getIconRes());
        }
        assertEquals(5, icons.size());
    }
}

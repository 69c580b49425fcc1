/*
 * Describes one volume stream as an enum type plus the string and drawable resource ids used to
 * show it. Built from a ChannelType, it looks up both resources by the constant's ordinal in two
 * parallel lists. It can also be rebuilt from a Parcel, which reads back the three values in the
 * order writeToParcel wrote them.
 */
package com.test.volumebooster_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.umac.volumebooster.R;

import java.util.ArrayList;
import java.util.List;

public class Channel implements Parcelable {

    /**
     * Indexed by ChannelType ordinal, so this list and CHANNELS_NAMES_RES must keep the enum's
     * order and length.
     */
    static final List<Integer> CHANNELS_ICONS_RES = new ArrayList<Integer>() {{
        add(R.drawable.ic_boost_phone);
        add(R.drawable.ic_boost_media);
        add(R.drawable.ic_boost_notify);
        add(R.drawable.ic_boost_system);
        add(R.drawable.ic_boost_alarm);
    }};

    static final List<Integer> CHANNELS_NAMES_RES = new ArrayList<Integer>() {{
        add(R.string.ringtone);
        add(R.string.media);
        add(R.string.notification);
        add(R.string.system);
        add(R.string.alarm);
    }};

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    ChannelType type;

    int nameRes;

    int iconRes;

    public Channel(Parcel parcel) {
        // valueOf throws IllegalArgumentException if the string is not an exact constant name; the
        // reads must stay in write order.
        type = ChannelType.valueOf(parcel.readString());
        nameRes = parcel.readInt();
        iconRes = parcel.readInt();
    }

    public Channel(ChannelType channelType) {
        type = channelType;
        // Example: TYPE_MEDIA has ordinal 1, giving R.string.media here and
        // R.drawable.ic_boost_media on the next line.
        nameRes = CHANNELS_NAMES_RES.get(channelType.ordinal());
        iconRes = CHANNELS_ICONS_RES.get(channelType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public ChannelType getType() {
        return type;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public void setType(ChannelType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Channel{" +
                "type=" + type +
                ", nameRes='" + nameRes + '\'' +
                ", iconRes=" + iconRes +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The enum does not override toString, so this writes the constant's name, which valueOf
        // in the Parcel constructor turns back into the constant.
        parcel.writeString(type.toString());
        parcel.writeInt(nameRes);
        parcel.writeInt(iconRes);
    }

    /**
     * Order matters: a constant added here without matching entries in both resource lists makes
     * the ChannelType constructor throw IndexOutOfBoundsException.
     */
    public enum ChannelType {
        TYPE_RINGTONE,
        TYPE_MEDIA,
        TYPE_NOTIFICATION,
        TYPE_SYSTEM,
        TYPE_ALARM
    }
}

package com.test.volumebooster_v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.volumebooster_v2.model.Channel;

/**
 * One channel of the booster's picker: its icon over its name, full colour when on and faded
 * when off. The view's own alpha is left to the picker's animations.
 */
public class ChannelView extends LinearLayout {

    /** Whether this channel is chosen for the boost. */
    public boolean enabled;

    private final ImageView icon;
    private final TextView name;

    public ChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        icon = new ImageView(context);
        name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(12);
        addView(icon);
        addView(name);
    }

    public void setChannel(Channel channel) {
        // Both values are resource ids, not the icon and text themselves.
        icon.setImageResource(channel.getIconRes());
        name.setText(channel.getNameRes());
    }

    /**
     * Reads the enabled field, not View.isEnabled().
     */
    public boolean getEnable() {
        return enabled;
    }

    /**
     * Changing enabled changes nothing on screen until this runs. setSelected lets selector
     * drawables follow. The fade sits on the children (0.3 when off), so the view's own alpha
     * stays free.
     */
    public void refreshState() {
        setSelected(enabled);
        icon.setAlpha(enabled ? 1f : 0.3f);
        name.setAlpha(enabled ? 1f : 0.3f);
    }
}

/*
 * Checks that tapping a ChannelView through ClickHandler toggles it. The view starts enabled and
 * refreshed, and each onClick flips both its enable flag and its selected state.
 */
package com.test.volumebooster_v2.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.test.volumebooster_v2.model.Channel;

import listeners.ClickHandler;

@RunWith(RobolectricTestRunner.class)
public class ChannelViewTest {

    @Test
    public void channelTapFlipsItOnAndOff() {
        ChannelView view = new ChannelView(RuntimeEnvironment.getApplication(), null);
        view.setChannel(new Channel(Channel.ChannelType.TYPE_MEDIA));
        view.enabled = true;
        // enabled is set directly, so refreshState is called to make the view's selected state
        // match it before the first tap.
        view.refreshState();
        ClickHandler handler = new ClickHandler(view, 2);

        handler.onClick(view);
        assertFalse(view.getEnable());
        assertFalse(view.isSelected());
        handler.onClick(view);
        assertTrue(view.getEnable());
        assertTrue(view.isSelected());
    }
}

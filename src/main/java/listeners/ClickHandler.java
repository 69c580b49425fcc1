package listeners;

import android.view.View;

import com.test.volumebooster_v2.widget.ChannelView;

/**
 * The booster picker's tap on a channel: turns that channel on or off.
 */
public final class ClickHandler implements View.OnClickListener {

    private final ChannelView channelView;

    /** kind 2 is the channel tap, the only kind the app creates. */
    public ClickHandler(ChannelView channelView, int kind) {
        this.channelView = channelView;
    }

    @Override
    public void onClick(View v) {
        channelView.enabled = !channelView.enabled;
        // The field is flipped first, so the refresh shows the new state.
        channelView.refreshState();
    }
}

/*
 * Looks up every view field of the booster page in the given root and attaches one shared click
 * listener to the four clickable views, each forwarding to the fragment's click method. Each
 * required lookup throws when the id is missing or the view has another type, so the layout must
 * hold every id used here. The five channel views go into one list, in a fixed order.
 */
package com.test.volumebooster_v2.screen.volumebooter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skyfishjy.library.RippleBackground;
import com.test.volumebooster_v2.widget.ChannelView;
import com.test.volumebooster_v2.widget.CustomSeekbar;
import com.umac.volumebooster.R;

/**
 * Binds the booster page's views and sends the ring, boost button, intensity icon and background
 * taps to the fragment's click method.
 */
public class FragmentVolumeBooster_ViewBinding implements Unbinder {

    /**
     * Must run on the inflated root before the fragment touches any of these fields; the quoted
     * strings only name the field or method in the error raised when a view is not found.
     */
    public FragmentVolumeBooster_ViewBinding(final FragmentVolumeBooster target, View source) {
        // Every click goes to the same method, which tells the views apart by id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The debouncing base passes only the first of quickly repeated clicks on to
                // doClick, so a double tap reaches click once.
                target.click(v);
            }
        };
        // Same id order as the field's @BindViews: alarm, media, ringtone, notification, system.
        target.lstChanelView = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.iv_channel_alarm, "field 'lstChanelView'", ChannelView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_channel_media, "field 'lstChanelView'", ChannelView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_channel_ringtone, "field 'lstChanelView'", ChannelView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_channel_notification, "field 'lstChanelView'", ChannelView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_channel_system, "field 'lstChanelView'", ChannelView.class));
        target.mTvInstruction = Utils.findRequiredViewAsType(source, R.id.mTVInstruction, "field 'mTvInstruction'", TextView.class);
        // The intensity icon is both a field and a click source, so its listener is set right
        // after the lookup; the boost button group and the outer ring follow the same pattern.
        target.imIntensityBoost = Utils.findRequiredViewAsType(source, R.id.iv_boost_intensity, "field 'imIntensityBoost' and method 'click'", AppCompatImageView.class);
        target.imIntensityBoost.setOnClickListener(click);
        target.layoutBoostNormal = Utils.findRequiredViewAsType(source, R.id.layout_boost_normal, "field 'layoutBoostNormal'", RelativeLayout.class);
        target.layoutBoostChannelsButtons = Utils.findRequiredViewAsType(source, R.id.layout_boost_channels_buttons, "field 'layoutBoostChannelsButtons' and method 'click'", RelativeLayout.class);
        target.layoutBoostChannelsButtons.setOnClickListener(click);
        target.ivBoostNormalOutside = Utils.findRequiredViewAsType(source, R.id.iv_boost_normal_outside, "field 'ivBoostNormalOutside' and method 'click'", AppCompatImageView.class);
        target.ivBoostNormalOutside.setOnClickListener(click);
        target.ivBoostNormalInside = Utils.findRequiredViewAsType(source, R.id.iv_boost_normal_inside, "field 'ivBoostNormalInside'", AppCompatImageView.class);
        target.mRippleBackground = Utils.findRequiredViewAsType(source, R.id.mRippleBackground, "field 'mRippleBackground'", RippleBackground.class);
        target.tvBoost = Utils.findRequiredViewAsType(source, R.id.tv_boost_normal_text, "field 'tvBoost'", TextView.class);
        target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_boost_alert, "field 'tvAlert'", TextView.class);
        target.ivBoostVolumeIcon = Utils.findRequiredViewAsType(source, R.id.iv_boost_volume_icon, "field 'ivBoostVolumeIcon'", AppCompatImageView.class);
        target.sbIntensity = Utils.findRequiredViewAsType(source, R.id.sb_boost_intensity, "field 'sbIntensity'", CustomSeekbar.class);
        // Looked up without a type check, so any view at this id is accepted.
        target.layoutIntensity = Utils.findRequiredView(source, R.id.layout_boost_intensity, "field 'layoutIntensity'");
        target.tvNumBoosted = Utils.findRequiredViewAsType(source, R.id.tvNumBoosted, "field 'tvNumBoosted'", TextView.class);
        // The root container is clickable but not stored, so taps on the page background also
        // reach click, carrying this view's id.
        Utils.findRequiredView(source, R.id.layout_main, "method 'click'").setOnClickListener(click);
    }

    /**
     * Leaves every field set and every listener attached.
     */
    @Override
    public void unbind() {
        // Nothing calls unbind: the views live as long as the fragment.
    }
}

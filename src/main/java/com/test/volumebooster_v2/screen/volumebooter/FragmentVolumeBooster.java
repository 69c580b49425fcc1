/*
 * Runs the volume boost screen, where the same ring toggles between stopping a running boost and
 * opening a channel picker that launches the boosting screen. onCreateView binds the views,
 * registers the fragment on the event bus, starts looping idle animations and picks its starting
 * state from whether ServiceBooster.instance is set. click then either stops the boost or plays a
 * staged reveal of five channel toggles, and animateBoostEntry plays the reverse. The channels
 * button sends the enabled flags to BoosterActivity and finishes the host. Idle animators are
 * cancelled in onDestroyView and the bus listener is removed in onDestroy.
 */
package com.test.volumebooster_v2.screen.volumebooter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bus.EventBus;
import bus.EventListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.skyfishjy.library.RippleBackground;
import com.test.volumebooster_v2.VolumeBoosterAppication;
import com.test.volumebooster_v2.model.Channel;
import com.test.volumebooster_v2.model.CheckBooster;
import com.test.volumebooster_v2.screen.boosting.BoosterActivity;
import com.test.volumebooster_v2.service.booster.ServiceBooster;
import com.test.volumebooster_v2.widget.ChannelView;
import com.test.volumebooster_v2.widget.CustomSeekbar;
import com.umac.volumebooster.R;
import core.Event;
import events.BoostEvent;
import listeners.ClickHandler;
import base.BaseFragment;
import base.HostActivity;
import viewanimator.AnimationBuilder;
import viewanimator.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

public class FragmentVolumeBooster extends BaseFragment implements EventListener {

    /**
     * The pulse animator on layoutBoostNormal, kept apart from idleAnimators so the reveal branch
     * of click can stop the pulse before shrinking that layout.
     */
    public ViewAnimator boostAnimator;

    // The endless idle animations started with the view, cancelled when it is destroyed.
    final List<ViewAnimator> idleAnimators = new ArrayList<>();

    /**
     * The list order follows this annotation: index 0 alarm, 1 media, 2 ringtone, 3 notification,
     * 4 system. onCreateView and the CheckBooster constructor call both rely on these positions,
     * so reordering the ids changes which channel each flag describes.
     */
    @BindViews({R.id.iv_channel_alarm, R.id.iv_channel_media, R.id.iv_channel_ringtone, R.id.iv_channel_notification, R.id.iv_channel_system})
    List<ChannelView> lstChanelView;

    @BindView(R.id.mTVInstruction)
    TextView mTvInstruction;

    @BindView(R.id.iv_boost_intensity)
    AppCompatImageView imIntensityBoost;

    @BindView(R.id.layout_boost_normal)
    RelativeLayout layoutBoostNormal;

    @BindView(R.id.layout_boost_channels_buttons)
    RelativeLayout layoutBoostChannelsButtons;

    @BindView(R.id.iv_boost_normal_outside)
    AppCompatImageView ivBoostNormalOutside;

    @BindView(R.id.iv_boost_normal_inside)
    AppCompatImageView ivBoostNormalInside;

    @BindView(R.id.mRippleBackground)
    RippleBackground mRippleBackground;

    @BindView(R.id.tv_boost_normal_text)
    TextView tvBoost;

    @BindView(R.id.tv_boost_alert)
    TextView tvAlert;

    @BindView(R.id.iv_boost_volume_icon)
    AppCompatImageView ivBoostVolumeIcon;

    @BindView(R.id.sb_boost_intensity)
    CustomSeekbar sbIntensity;

    @BindView(R.id.layout_boost_intensity)
    View layoutIntensity;

    @BindView(R.id.tvNumBoosted)
    TextView tvNumBoosted;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_volumebooster, container, false);
        ButterKnife.bind(this, view);
        // Registration happens each time the view is created, but removal only happens in
        // onDestroy.
        EventBus.getInstance().register(this);

        // click's layout_main case compares tvAlert against this same string to tell whether the
        // channel picker is showing.
        tvAlert.setText(this.getActivity().getString(R.string.boost_your_volume_now));

        AnimationBuilder builder = ViewAnimator.animate(ivBoostNormalOutside);
        builder.waitForHeight = true;
        builder.property("rotation", 0f, -360f);
        ViewAnimator animator = builder.viewAnimator;
        animator.repeatCount = 20000;
        animator.interpolator = new LinearInterpolator();
        animator.repeatCount = ValueAnimator.INFINITE;
        animator.repeatMode = ValueAnimator.RESTART;
        idleAnimators.add(builder.start());

        builder = ViewAnimator.animate(ivBoostNormalInside);
        builder.waitForHeight = true;
        builder.property("rotation", 0f, 360f);
        animator = builder.viewAnimator;
        animator.duration = 30000L;
        animator.interpolator = new LinearInterpolator();
        animator.repeatCount = ValueAnimator.INFINITE;
        animator.repeatMode = ValueAnimator.RESTART;
        idleAnimators.add(builder.start());

        builder = ViewAnimator.animate(layoutBoostNormal);
        builder.scale(1f, 1.05f, 0.96f, 1f);
        animator = builder.viewAnimator;
        animator.repeatCount = 2500;
        animator.interpolator = new BounceInterpolator();
        animator.repeatCount = ValueAnimator.INFINITE;
        animator.repeatMode = ValueAnimator.RESTART;
        idleAnimators.add(animator.start());
        boostAnimator = animator;

        builder = ViewAnimator.animate(ivBoostVolumeIcon);
        // The angles form a decaying left and right wiggle that ends at 0. The ten trailing zeros
        // hold the icon still for the rest of each 5000 ms cycle, so the shake repeats with a
        // pause between bursts.
        builder.property("rotation", 0f, -10f, 10f, -15f, 15f, -10f, 10f, -5f, 5f, -2f, 2f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f);
        animator = builder.viewAnimator;
        animator.repeatMode = 2500;
        animator.duration = 5000L;
        animator.interpolator = new BounceInterpolator();
        animator.repeatCount = ValueAnimator.INFINITE;
        animator.repeatMode = ValueAnimator.RESTART;
        idleAnimators.add(builder.start());

        builder = ViewAnimator.animate(tvBoost);
        builder.scale(1f, 1.15f, 0.9f, 1f);
        animator = builder.viewAnimator;
        animator.repeatCount = 2500;
        animator.interpolator = new BounceInterpolator();
        animator.repeatCount = ValueAnimator.INFINITE;
        animator.repeatMode = ValueAnimator.RESTART;
        idleAnimators.add(builder.start());

        // Channel types are assigned by list position, matching the id order in the BindViews
        // annotation.
        lstChanelView.get(0).setChannel(new Channel(Channel.ChannelType.TYPE_ALARM));
        lstChanelView.get(1).setChannel(new Channel(Channel.ChannelType.TYPE_MEDIA));
        lstChanelView.get(2).setChannel(new Channel(Channel.ChannelType.TYPE_RINGTONE));
        lstChanelView.get(3).setChannel(new Channel(Channel.ChannelType.TYPE_NOTIFICATION));
        lstChanelView.get(4).setChannel(new Channel(Channel.ChannelType.TYPE_SYSTEM));

        // Every channel starts enabled, and refreshState is called after the flag changes so each
        // view reflects it.
        for (ChannelView v : lstChanelView) {
            v.enabled = true;
            v.refreshState();
        }

        // A non-null static instance is taken to mean a boost is already running, and that choice
        // decides which state the screen starts in.
        ServiceBooster instance = ServiceBooster.instance;
        int progress = 0;
        if (instance!= null) {
            imIntensityBoost.setVisibility(View.VISIBLE);
            // When a boost is running, the intensity button is shown, the saved intensity is shown
            // after a 500 ms delay, and the ripple runs. For example, an intensity of 87.6 gives
            // progress 87, because the int cast drops the fraction.
            new Handler().postDelayed(new ShowBoostPercentRunnable(this, instance), 500);
            progress = (int) (instance.intensity);
            mRippleBackground.startRippleAnimation();
            mTvInstruction.setText(R.string.str_instruction_3);
        }
        else {
            imIntensityBoost.setVisibility(View.GONE);
            // With no running boost, the displayed intensity falls back to 80, and the same value
            // goes to the delayed percent runnable.
            progress = 80;
            new Handler( ).postDelayed(new ShowPercentRunnable(this, 80), 500);
            mRippleBackground.stopRippleAnimation();
        }
        // This writes the value immediately, for example "80%", before the delayed runnable fires.
        tvNumBoosted.setText(progress+"%");
        for (ChannelView lstChannelView : lstChanelView) {
                    // Each channel view gets its own ClickHandler built from that view.
                    lstChannelView.setOnClickListener(new ClickHandler( lstChannelView, 2));
        }

        sbIntensity.setOnSeekBarChangeListener(new IntensitySeekBarListener(this));

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Cancelling stops the endless repeats from outliving their views. Clearing the list lets
        // the next onCreateView refill it without holding cancelled animators.
        for (ViewAnimator idle : idleAnimators) {
            idle.cancel();
        }
        idleAnimators.clear();
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // The fragment is removed straight from the bus's listener list.
        EventBus.getInstance().listeners.remove(this);
        super.onDestroy();
    }

    @Override
    public final void onEvent(Event event) {
        // Any BoostEvent delivered here hides the intensity button and panel and stops the ripple.
        // Setting alpha to 0 also makes the next intensity tap slide the panel in.
        if (event instanceof BoostEvent) {
            imIntensityBoost.setVisibility(View.GONE);
            layoutIntensity.setAlpha(0f);
            mRippleBackground.stopRippleAnimation();
        }
    }

    @OnClick({R.id.iv_boost_normal_outside, R.id.layout_boost_channels_buttons, R.id.iv_boost_intensity, R.id.layout_main})
    public void click(View v) {
        // All four bound ids arrive here, and the view id selects the case.
        switch (v.getId()) {
            case R.id.iv_boost_normal_outside:
                ServiceBooster instance = ServiceBooster.instance;
                // This is the stop path, taken when a boost service instance exists.
                if (instance!= null) {
                    mRippleBackground.stopRippleAnimation();
                    mTvInstruction.setText(R.string.str_instruction_1);
                    // The BoostEvent is posted before the service is torn down.
                    EventBus.getInstance().post(new BoostEvent(5));
                    instance.stopForeground(true);
                    // The static effect is disabled, released and then set to null, so later null
                    // checks elsewhere see no active effect.
                    if (VolumeBoosterAppication.audioEffect != null) {
                        VolumeBoosterAppication.audioEffect.setEnabled(false);
                        VolumeBoosterAppication.audioEffect.release();
                        VolumeBoosterAppication.audioEffect = null;
                    }
                    instance.onDestroy();
                    // lower the media volume once the boost is switched off
                    try {
                        AudioManager audioManager = (AudioManager) this.getActivity().getSystemService(Context.AUDIO_SERVICE);
                        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        // The volume is scaled by 0.8 and truncated. For example, 10 becomes 8, 7
                        // becomes 5 (from 5.6) and 1 becomes 0. Any exception here, such as a null
                        // activity, is swallowed, so the stop steps above stay done.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (currentVolume * 0.8), AudioManager.FLAG_PLAY_SOUND);
                    } catch (Exception e) {
                        //ignore
                    }
                }
                else {
                    // This is the reveal path. It stops the pulse and turns off taps on the ring
                    // and icon. After that, the channels button takes input.
                    mTvInstruction.setText(getString(R.string.str_instruction_2));
                    boostAnimator.cancel();

                    ivBoostVolumeIcon.setClickable(false);
                    ivBoostNormalInside.setClickable(false);
                    ivBoostNormalOutside.setClickable(false);

                    layoutBoostChannelsButtons.setClickable(true);
                    layoutBoostChannelsButtons.setVisibility(View.VISIBLE);

                    // The reveal is timed by start delays from the moment of the tap. The layout
                    // shrinks to 0.75 over 0–200 ms, drops 100 px at 250 ms, rises to 80 at 370 ms
                    // and settles back at 100 at 520 ms.
                    AnimationBuilder builder = ViewAnimator.animate(layoutBoostNormal);
                    builder.viewAnimator.duration = 200L;
                    builder.scale(0.75f);
                    builder.start();

                    builder = ViewAnimator.animate(layoutBoostNormal);
                    builder.viewAnimator.duration = 120L;
                    builder.property("translationY", 0f, 100f);
                    builder.viewAnimator.repeatCount = 0;
                    builder.viewAnimator.startDelay = 250L;
                    builder.start();

                    builder = ViewAnimator.animate(layoutBoostNormal);
                    builder.viewAnimator.duration = 120L;
                    builder.property("translationY", 100f, 80f);
                    builder.viewAnimator.repeatCount = 0;
                    builder.viewAnimator.startDelay = 370L;
                    builder.start();

                    builder = ViewAnimator.animate(layoutBoostNormal);
                    builder.viewAnimator.duration = 120L;
                    builder.property("translationY", 80f, 100f);
                    builder.viewAnimator.repeatCount = 0;
                    builder.viewAnimator.startDelay = 520L;
                    builder.start();

                    builder = ViewAnimator.animate(layoutBoostChannelsButtons);
                    builder.viewAnimator.duration = 300L;
                    builder.property("alpha", 0f, 1f);
                    builder.viewAnimator.repeatCount = 0;
                    builder.start();

                    // One builder drives both views, shrinking and fading them together over 400
                    // ms.
                    builder = ViewAnimator.animate(ivBoostNormalOutside, ivBoostVolumeIcon);
                    builder.viewAnimator.duration = 400L;
                    builder.scale(1f, 0f);
                    builder.property("alpha", 1f, 0f);
                    builder.viewAnimator.repeatCount = 0;
                    builder.start();

                    // The five channel views fade in and fall from -60 dp, overshoot to 12 dp and
                    // settle at 0. Their starts are staggered by 50 ms, from 450 ms to 650 ms, so
                    // they drop in one after another. nextValueWillBeDp is set just before
                    // translationY so those values are taken as dp.
                    builder = ViewAnimator.animate(lstChanelView.get(0));
                    builder.viewAnimator.duration = 300L;
                    builder.property("alpha", 0f, 1f);
                    builder.nextValueWillBeDp = true;
                    builder.property("translationY", -60f, 12f, 0f);
                    builder.viewAnimator.startDelay = 450L;
                    builder.viewAnimator.repeatCount = 0;
                    builder.start();

                    builder = ViewAnimator.animate(lstChanelView.get(1));
                    builder.viewAnimator.duration = 300L;
                    builder.property("alpha", 0f, 1f);
                    builder.nextValueWillBeDp = true;
                    builder.property("translationY", -60f, 12f, 0f);
                    builder.viewAnimator.startDelay = 500L;
                    builder.viewAnimator.repeatCount = 0;
                    builder.start();

                    builder = ViewAnimator.animate(lstChanelView.get(2));
                    builder.viewAnimator.duration = 300L;
                    builder.property("alpha", 0f, 1f);
                    builder.nextValueWillBeDp = true;
                    builder.property("translationY", -60f, 12f, 0f);
                    builder.viewAnimator.startDelay = 550L;
                    builder.viewAnimator.repeatCount = 0;
                    builder.start();

                    builder = ViewAnimator.animate(lstChanelView.get(3));
                    builder.viewAnimator.duration = 300L;
                    builder.property("alpha", 0f, 1f);
                    builder.nextValueWillBeDp = true;
                    builder.property("translationY", -60f, 12f, 0f);
                    builder.viewAnimator.startDelay = 600L;
                    builder.viewAnimator.repeatCount = 0;
                    builder.start();

                    builder = ViewAnimator.animate(lstChanelView.get(4));
                    builder.viewAnimator.duration = 300L;
                    builder.property("alpha", 0f, 1f);
                    builder.nextValueWillBeDp = true;
                    builder.property("translationY", -60f, 12f, 0f);
                    builder.viewAnimator.startDelay = 650L;
                    builder.viewAnimator.repeatCount = 0;
                    builder.start();

                    // The alert fades out first, and ChannelAnimationEndListener runs when that
                    // step stops. thenAnimate chains a second step that fades the alert back in
                    // while it slides from 120 dp to 0.
                    builder = ViewAnimator.animate(tvAlert);
                    builder.viewAnimator.duration = 400L;
                    builder.property("alpha", 1f, 0f);
                    builder.viewAnimator.repeatCount = 0;
                    builder.viewAnimator.stopListener = new ChannelAnimationEndListener(this);
                    builder = builder.thenAnimate(tvAlert);
                    builder.viewAnimator.duration = 400L;
                    builder.property("alpha", 0f, 1f);
                    builder.nextValueWillBeDp = true;
                    builder.property("translationX", 120f, 0f);
                    builder.viewAnimator.repeatCount = 0;
                    builder.viewAnimator.repeatMode = 250;
                    builder.start();
                }
                break;
            case R.id.layout_boost_channels_buttons:
                // At least one enabled channel is required. Otherwise a toast is shown and every
                // channel view flashes for 800 ms.
                boolean choose = false;
                for (ChannelView channelView : lstChanelView) {
                    if (channelView.getEnable()) {
                        choose = true;
                        break;
                    }
                }
                if (!choose) {
                    Toast.makeText(this.getContext(), this.getContext().getString(R.string.choose_atleast_one_channel), Toast.LENGTH_LONG ).show();
                    for (ChannelView channelView : lstChanelView) {
                        YoYo.with(Techniques.Flash).duration(800).playOn(channelView);
                    }
                }
                else {
                    boolean status = true;
                    // With no attached activity, status stays true, so only a host that reports it
                    // cannot continue blocks the launch.
                    if (getActivity() != null) {
                        status = ((HostActivity) getActivity( )).canContinue();
                    }
                    if (status) {
                        Intent intent = new Intent(this.getActivity(), BoosterActivity.class);
                        // The arguments follow the constructor's order (ringtone, media,
                        // notification, system, alarm), read from the list order noted on the
                        // field. The extra key has to match the one the receiving screen reads.
                        intent.putExtra("data booster", new CheckBooster( lstChanelView.get(2).getEnable(), lstChanelView.get(1).getEnable(), lstChanelView.get(3).getEnable(), lstChanelView.get(4).getEnable(), lstChanelView.get(0).getEnable()));
                        // After launching with request code 2, animateBoostEntry is queued 30 ms
                        // later to collapse the picker, and then the host activity is finished.
                        startActivityForResult(intent, 2);
                        new Handler().postDelayed
                                (
                                        this::animateBoostEntry,
                                        30
                                );
                        this.getActivity().finish();
                    }
                }
                break;
            case R.id.iv_boost_intensity:
                // A panel alpha of exactly 0 counts as hidden, so the tap slides the panel in. Any
                // other alpha slides it out over 400 ms.
                Techniques effect = layoutIntensity.getAlpha() == 0f ? Techniques.SlideInRight : Techniques.SlideOutRight;
                YoYo.with(effect).duration(400).playOn(layoutIntensity);
                break;
            case R.id.layout_main:
                // A tap on the main layout collapses the picker only when tvAlert no longer shows
                // the string onCreateView set.
                if (!tvAlert.getText().equals(this.getActivity().getString(R.string.boost_your_volume_now))) animateBoostEntry();
                break;
        }
    }

    /**
     * Plays the reveal in reverse and turns the ring's tap back on. The layout rises from 100 to 0
     * over 120 ms and returns to scale 1 after 250 ms. The channels button fades out and
     * BoostAnimationListener runs when that ends. The ring and icon grow and fade back in, and the
     * alert fades out and in again with AlertAnimationListener between the two steps.
     */
    public final void animateBoostEntry() {
        ivBoostNormalOutside.setClickable(true);
        AnimationBuilder builder = ViewAnimator.animate(layoutBoostNormal);
        builder.viewAnimator.duration = 120L;
        builder.property("translationY", 100f, 0f);
        builder.viewAnimator.repeatCount = 0;
        builder.start();

        builder = ViewAnimator.animate(layoutBoostNormal);
        builder.viewAnimator.duration = 200L;
        builder.scale(1f);
        builder.viewAnimator.startDelay = 250L;
        builder.start();

        builder = ViewAnimator.animate(layoutBoostChannelsButtons);
        builder.viewAnimator.duration = 300L;
        builder.property("alpha", 1f, 0f);
        builder.viewAnimator.repeatCount = 0;
        builder.viewAnimator.stopListener = new BoostAnimationListener(this);
        builder.start();

        builder = ViewAnimator.animate(ivBoostNormalOutside, ivBoostVolumeIcon);
        builder.viewAnimator.duration = 400L;
        builder.scale(0f, 1f);
        builder.property("alpha", 0f, 1f);
        builder.viewAnimator.repeatCount = 0;
        builder.start();

        builder = ViewAnimator.animate(tvAlert);
        builder.viewAnimator.duration = 400L;
        builder.property("alpha", 1f, 0f);
        builder.viewAnimator.repeatCount = 0;
        builder.viewAnimator.stopListener = new AlertAnimationListener(this);
        builder = builder.thenAnimate(tvAlert);
        builder.viewAnimator.duration = 400L;
        builder.property("alpha", 0f, 1f);
        builder.nextValueWillBeDp = true;
        builder.property("translationX", 120f, 0f);
        builder.viewAnimator.repeatCount = 0;
        builder.viewAnimator.repeatMode = 250;
        builder.start();

        // Each channel view dips to 12 dp and then lifts to -60 dp while fading out. Starts are
        // staggered by 50 ms, from 250 ms to 450 ms, which mirrors their arrival in the reveal.
        builder = ViewAnimator.animate(lstChanelView.get(0));
        builder.viewAnimator.duration = 400L;
        builder.property("alpha", 1f, 0f);
        builder.nextValueWillBeDp = true;
        builder.property("translationY", 0f, 12f, -60f);
        builder.viewAnimator.startDelay = 250L;
        builder.viewAnimator.repeatCount = 0;
        builder.start();

        builder = ViewAnimator.animate(lstChanelView.get(1));
        builder.viewAnimator.duration = 400L;
        builder.property("alpha", 1f, 0f);
        builder.nextValueWillBeDp = true;
        builder.property("translationY", 0f, 12f, -60f);
        builder.viewAnimator.startDelay = 300L;
        builder.viewAnimator.repeatCount = 0;
        builder.start();

        builder = ViewAnimator.animate(lstChanelView.get(2));
        builder.viewAnimator.duration = 400L;
        builder.property("alpha", 1f, 0f);
        builder.nextValueWillBeDp = true;
        builder.property("translationY", 0f, 12f, -60f);
        builder.viewAnimator.startDelay = 350L;
        builder.viewAnimator.repeatCount = 0;
        builder.start();

        builder = ViewAnimator.animate(lstChanelView.get(3));
        builder.viewAnimator.duration = 400L;
        builder.property("alpha", 1f, 0f);
        builder.nextValueWillBeDp = true;
        builder.property("translationY", 0f, 12f, -60f);
        builder.viewAnimator.startDelay = 400L;
        builder.viewAnimator.repeatCount = 0;
        builder.start();

        builder = ViewAnimator.animate(lstChanelView.get(4));
        builder.viewAnimator.duration = 400L;
        builder.property("alpha", 1f, 0f);
        builder.nextValueWillBeDp = true;
        builder.property("translationY", 0f, 12f, -60f);
        builder.viewAnimator.startDelay = 450L;
        builder.viewAnimator.repeatCount = 0;
        builder.start();
    }
}

/*
 * Binds ResultBoosterActivity's views from the given root and wires the back icon and rate-us view
 * to click listeners. BoostAnimationLayoutListener and BoostedCardFadeRunnable then read these
 * views through the activity's fields. Lookups run in order, and ButterKnife's Utils throws on the
 * first missing id or wrong view type, which leaves all later fields unset.
 */
package com.test.volumebooster_v2.screen.resultBooster;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.umac.volumebooster.R;

import butterknife.internal.Utils;

public class ResultBoosterActivity_ViewBinding implements Unbinder {
    /**
     * These hold the two views that received click listeners; unbind leaves both views and their
     * listeners in place.
     */
    public final View rateUsView;
    public final View toolbarBackView;

    public ResultBoosterActivity_ViewBinding(final ResultBoosterActivity target, View source) {
        // findRequiredViewAsType does the lookup and the type check in one call, like the
        // findRequiredView plus castView pairs below.
        target.animArrowUp = Utils.findRequiredViewAsType(source, R.id.anim_arrow_up, "field 'animArrowUp'", LottieAnimationView.class);
        target.ivBoostedTick = Utils.castView(Utils.findRequiredView(source, R.id.iv_boosted_tick, "field 'ivBoostedTick'"), R.id.iv_boosted_tick, "field 'ivBoostedTick'", AppCompatImageView.class);
        // One lookup serves both the ivToolbarIcon field and the back click, so the description
        // names both for ButterKnife's error message.
        View view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarIcon' and method 'onToolbarBackClicked'");
        target.ivToolbarIcon = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarIcon'", AppCompatImageView.class);
        this.toolbarBackView = view;
        // Clicks go through OnToolbarBackClickListener, which calls onToolbarBackClicked on the
        // target.
        view.setOnClickListener(new OnToolbarBackClickListener(target));
        target.layoutBoostedContainer = Utils.castView(Utils.findRequiredView(source, R.id.layout_boosted_container, "field 'layoutBoostedContainer'"), R.id.layout_boosted_container, "field 'layoutBoostedContainer'", RelativeLayout.class);
        target.layoutBoostedMoreContainer = Utils.castView(Utils.findRequiredView(source, R.id.layout_boosted_more_container, "field 'layoutBoostedMoreContainer'"), R.id.layout_boosted_more_container, "field 'layoutBoostedMoreContainer'", LinearLayout.class);
        target.layoutBoostedText = Utils.castView(Utils.findRequiredView(source, R.id.layout_boosted_text, "field 'layoutBoostedText'"), R.id.layout_boosted_text, "field 'layoutBoostedText'", LinearLayout.class);
        target.toolbarContainer = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_container, "field 'toolbarContainer'"), R.id.toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
        target.tvBoostedMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_boosted_message, "field 'tvBoostedMessage'"), R.id.tv_boosted_message, "field 'tvBoostedMessage'", TextView.class);
        target.tvBoostedPercent = Utils.castView(Utils.findRequiredView(source, R.id.tv_boosted_percent, "field 'tvBoostedPercent'"), R.id.tv_boosted_percent, "field 'tvBoostedPercent'", TextView.class);
        target.tvToolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // viewBackground stays a plain View, since the entrance animation only animates its alpha.
        target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        // Both card images are the targets of BoostedCardFadeRunnable's fade-in.
        target.imCard = Utils.castView(Utils.findRequiredView(source, R.id.bg_cardview, "field 'imCard'"), R.id.bg_cardview, "field 'imCard'", AppCompatImageView.class);
        target.imCardBottom = Utils.castView(Utils.findRequiredView(source, R.id.bg_cardview_bottom, "field 'imCardBottom'"), R.id.bg_cardview_bottom, "field 'imCardBottom'", AppCompatImageView.class);
        // rateUs is bound as a plain View and also gets OnRateUsClickListener, which calls
        // onRateUs.
        view = Utils.findRequiredView(source, R.id.rate_us, "field 'rateUs' and method 'onRateUs'");
        target.rateUs = view;
        this.rateUsView = view;
        view.setOnClickListener(new OnRateUsClickListener(target));
    }

    @Override
    public void unbind() {
        // Nothing calls unbind: the views live as long as the activity.
    }

}

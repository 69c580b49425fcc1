package com.test.volumebooster_v2.screen.resultBooster;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.umac.volumebooster.R;

import x2.d_2;

/**
 * Binds the result screen's views and wires the back and rate-us click handlers.
 */
public class ResultBoosterActivity_ViewBinding implements Unbinder {
    /**
     * The clicked views are held here alongside the target's fields.
     */
    public final View rateUsView;
    public final View toolbarBackView;

    public ResultBoosterActivity_ViewBinding(final ResultBoosterActivity target, View source) {
        target.animArrowUp = d_2.c(source, R.id.anim_arrow_up, "field 'animArrowUp'", LottieAnimationView.class);
        target.ivBoostedTick = d_2.a(d_2.b(source, R.id.iv_boosted_tick, "field 'ivBoostedTick'"), R.id.iv_boosted_tick, "field 'ivBoostedTick'", AppCompatImageView.class);
        // A single lookup for this ID serves both the icon field and the back-click handler, which
        // is why its description names both.
        View view = d_2.b(source, R.id.iv_toolbar_back, "field 'ivToolbarIcon' and method 'onToolbarBackClicked'");
        target.ivToolbarIcon = d_2.a(view, R.id.iv_toolbar_back, "field 'ivToolbarIcon'", AppCompatImageView.class);
        this.toolbarBackView = view;
        // The back click calls onToolbarBackClicked on the target activity.
        view.setOnClickListener(new OnToolbarBackClickListener(target));
        target.layoutBoostedContainer = d_2.a(d_2.b(source, R.id.layout_boosted_container, "field 'layoutBoostedContainer'"), R.id.layout_boosted_container, "field 'layoutBoostedContainer'", RelativeLayout.class);
        target.layoutBoostedMoreContainer = d_2.a(d_2.b(source, R.id.layout_boosted_more_container, "field 'layoutBoostedMoreContainer'"), R.id.layout_boosted_more_container, "field 'layoutBoostedMoreContainer'", LinearLayout.class);
        target.layoutBoostedText = d_2.a(d_2.b(source, R.id.layout_boosted_text, "field 'layoutBoostedText'"), R.id.layout_boosted_text, "field 'layoutBoostedText'", LinearLayout.class);
        target.toolbarContainer = d_2.a(d_2.b(source, R.id.toolbar_container, "field 'toolbarContainer'"), R.id.toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
        target.tvBoostedMessage = d_2.a(d_2.b(source, R.id.tv_boosted_message, "field 'tvBoostedMessage'"), R.id.tv_boosted_message, "field 'tvBoostedMessage'", TextView.class);
        target.tvBoostedPercent = d_2.a(d_2.b(source, R.id.tv_boosted_percent, "field 'tvBoostedPercent'"), R.id.tv_boosted_percent, "field 'tvBoostedPercent'", TextView.class);
        target.tvToolbarTitle = d_2.a(d_2.b(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // viewBackground takes the plain View with no type cast.
        target.viewBackground = d_2.b(source, R.id.view_background, "field 'viewBackground'");
        target.imCard = d_2.a(d_2.b(source, R.id.bg_cardview, "field 'imCard'"), R.id.bg_cardview, "field 'imCard'", AppCompatImageView.class);
        target.imCardBottom = d_2.a(d_2.b(source, R.id.bg_cardview_bottom, "field 'imCardBottom'"), R.id.bg_cardview_bottom, "field 'imCardBottom'", AppCompatImageView.class);
        // rateUs is stored as a plain View, so the layout can use any view type under this ID.
        view = d_2.b(source, R.id.rate_us, "field 'rateUs' and method 'onRateUs'");
        target.rateUs = view;
        this.rateUsView = view;
        view.setOnClickListener(new OnRateUsClickListener(target));
    }

}

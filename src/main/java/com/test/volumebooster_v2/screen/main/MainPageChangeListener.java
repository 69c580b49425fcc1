package com.test.volumebooster_v2.screen.main;

import androidx.viewpager.widget.ViewPager;

import com.zipoapps.premiumhelper.PremiumHelper;

import utils.ActivityTheme;

public final class MainPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public final void onPageSelected(int i)
    {
        // The first selection only marks the pager as started; later ones may show an interstitial.
        if (activity.firstPageSkipped)
        {
            timber.log.Timber.d("InterstitialAd: showInterstitialAd(): Activity=%s", new Object[] {
                activity.getClass().getSimpleName()
            });
            // The interstitial is skipped when this check on the premium helper holds.
            if (!PremiumHelper.getInstance().preferences.hasActivePurchase())
            {
                PremiumHelper.showInterstitialAd(PremiumHelper.getInstance(), activity, null, false, 16);
            }
        } else
        {
            activity.firstPageSkipped = true;
        }
        activity.tvToolbarTitle.setText(activity.pagerAdapter.getPageTitle(i));
        activity.tvToolbarTitleGradient.setText(activity.pagerAdapter.getPageTitle(i));
        // Pages 0 and 2 use the transparent style and the other pages use the white style, so
        // adding or reordering pages changes which style each page gets.
        if (i == 0 || i == 2)
        {
            activity.tvToolbarTitle.setVisibility(0);
            activity.tvToolbarTitleGradient.setVisibility(4);
            // 0 is fully transparent and -1 is opaque white as ARGB ints; 0 and 4 in setVisibility
            // are VISIBLE and INVISIBLE.
            activity.loPanel.setBackgroundColor(0);
            activity.llTabNavigation.setBackgroundColor(0);
            ActivityTheme.applyTransparentStyle(activity);
        } else
        {
            activity.tvToolbarTitle.setVisibility(4);
            activity.tvToolbarTitleGradient.setVisibility(0);
            activity.loPanel.setBackgroundColor(-1);
            activity.llTabNavigation.setBackgroundColor(-1);
            ActivityTheme.applyWhiteStyle(activity);
        }
    }
}

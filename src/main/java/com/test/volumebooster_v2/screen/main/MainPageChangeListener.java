/*
 * Reacts to page selection in MainActivity's pager by requesting an interstitial ad and restyling
 * the toolbar for the new page. It reads and writes state held on the activity: the
 * firstPageSkipped flag, the pager adapter's titles and the views bound by
 * MainActivity_ViewBinding. Scroll callbacks are ignored.
 */
package com.test.volumebooster_v2.screen.main;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zipoapps.premiumhelper.PremiumHelper;

import timber.log.Timber;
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
            Timber.d("InterstitialAd: showInterstitialAd(): Activity=%s", activity.getClass().getSimpleName());
            // Users with an active purchase never reach the interstitial call; everyone else
            // triggers it on each selection after the first.
            if (!PremiumHelper.getInstance().preferences.hasActivePurchase())
            {
                PremiumHelper.showInterstitialAd(PremiumHelper.getInstance(), activity, null, false, 16);
            }
        } else
        {
            activity.firstPageSkipped = true;
        }
        // Both title views get the same text, so switching pages only has to flip which one is
        // visible.
        activity.tvToolbarTitle.setText(activity.pagerAdapter.getPageTitle(i));
        activity.tvToolbarTitleGradient.setText(activity.pagerAdapter.getPageTitle(i));
        // Pages 0 and 2 use the transparent look with the plain title, and any other index, such
        // as 1, gets white backgrounds and the gradient title. INVISIBLE rather than GONE keeps
        // both titles' space, so the toolbar does not shift.
        if (i == 0 || i == 2)
        {
            activity.tvToolbarTitle.setVisibility(View.VISIBLE);
            activity.tvToolbarTitleGradient.setVisibility(View.INVISIBLE);
            activity.loPanel.setBackgroundColor(Color.TRANSPARENT);
            activity.llTabNavigation.setBackgroundColor(Color.TRANSPARENT);
            ActivityTheme.applyTransparentStyle(activity);
        } else
        {
            activity.tvToolbarTitle.setVisibility(View.INVISIBLE);
            activity.tvToolbarTitleGradient.setVisibility(View.VISIBLE);
            activity.loPanel.setBackgroundColor(Color.WHITE);
            activity.llTabNavigation.setBackgroundColor(Color.WHITE);
            ActivityTheme.applyWhiteStyle(activity);
        }
    }
}

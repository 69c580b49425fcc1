/*
 * Binds MainActivity's toolbar, tab and pager fields to views found under the given root, so
 * MainActivity and MainPageChangeListener can use them directly. ButterKnife's Utils throws if an
 * id is missing or a view has the wrong type, so a layout without any of these ids fails while
 * binding.
 */
package com.test.volumebooster_v2.screen.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.test.volumebooster_v2.widget.NonSwipeViewPager;
import com.test.volumebooster_v2.widget.TabsNavigation;
import com.umac.volumebooster.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.mTabsNavigation = Utils.findRequiredViewAsType(view, R.id.tab_navigation, "field 'mTabsNavigation'", TabsNavigation.class);
        mainActivity.mNonSwipeViewPager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'mNonSwipeViewPager'"), R.id.view_pager, "field 'mNonSwipeViewPager'", NonSwipeViewPager.class);
        mainActivity.tvToolbarTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        mainActivity.tvToolbarTitleGradient = Utils.castView(Utils.findRequiredView(view, R.id.tv_toolbar_title_gradient, "field 'tvToolbarTitleGradient'"), R.id.tv_toolbar_title_gradient, "field 'tvToolbarTitleGradient'", TextView.class);
        // loPanel and llTabNavigation are kept as plain Views because the page listener only sets
        // their background colour.
        mainActivity.loPanel = Utils.findRequiredView(view, R.id.layout_padding, "field 'loPanel'");
        mainActivity.llTabNavigation = Utils.findRequiredView(view, R.id.ll_tab_navigation, "field 'llTabNavigation'");
    }

    @Override
    public void unbind() {
    }
}

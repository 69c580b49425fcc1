/*
 * Builds a pager and a tab strip in code inside a plain AppCompatActivity. The adapter is filled
 * with five empty fragments titled A to E. The test checks that the strip makes one text child per
 * page showing its title, and that tapping a tab moves the pager. It also checks that moving the
 * pager in code leaves exactly that tab selected.
 */
package com.test.volumebooster_v2.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.test.volumebooster_v2.adapter.MainPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsNavigationTest {

    @Test
    public void tappedTabShowsItsPageAndIsTheOnlyMarkedOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NonSwipeViewPager pager = new NonSwipeViewPager(activity, null);
        // The generated id gives the pager a container id for the adapter's fragments to attach
        // to.
        pager.setId(View.generateViewId());
        TabsNavigation tabs = new TabsNavigation(activity, null);
        LinearLayout root = new LinearLayout(activity);
        root.addView(pager);
        root.addView(tabs);
        activity.setContentView(root);
        MainPagerAdapter adapter = new MainPagerAdapter(activity.getSupportFragmentManager());
        String[] titles = {"A", "B", "C", "D", "E"};
        for (String title : titles) {
            adapter.addFragment(new Fragment(), title);
        }
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);

        assertEquals(5, tabs.getChildCount());
        assertEquals("D", ((TextView) tabs.getChildAt(3)).getText().toString());
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        // Changing the page from code, not by a tap, checks that the tab marks follow the pager
        // itself.
        pager.setCurrentItem(1);
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 1, tabs.getChildAt(i).isSelected());
        }
    }
}

package com.test.volumebooster_v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umac.volumebooster.R;

/**
 * The tab strip under the main pager: one tab per page, titled with the page's title. A tapped
 * tab shows its page; the tab of the page shown is marked (selected).
 */
public class TabsNavigation extends LinearLayout {

    private ViewPager viewPager;

    public TabsNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds the tabs from the pager's adapter (set it first) and follows the pager's page. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Earlier tabs are removed, so another call rebuilds the strip from the adapter.
        removeAllViews();
        // getAdapter() returns null when no adapter is set, and the loop below would then fail.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(13);
            tab.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.tab_text));
            final int page = i;
            // Uses the field, so a tap goes to the pager set most recently.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Width 0 with weight 1 gives every tab an equal share of the strip.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedItem(position);
            }
        });
        // The listener fires only on later changes, so the current page is marked here.
        setSelectedItem(pager.getCurrentItem());
    }

    /** Marks the tab at this index. */
    public void setSelectedItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // The selected state is what the tab_text colour list reacts to.
            getChildAt(i).setSelected(i == index);
        }
    }
}

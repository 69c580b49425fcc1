/*
 * Binds a GuideRatingView to its rate-5-stars view. The constructor finds that view and gives it a
 * debounced click handler that passes the target's context to ti2.g. unbind removes the handler
 * and clears both references, and may run only once per binding.
 */
package com.test.volumebooster_v2.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.umac.volumebooster.R;

import e.g.b.c.g.a.ti2;

public class GuideRatingView_ViewBinding implements Unbinder {
    public GuideRatingView target;
    public View rate5StarsView;

    @UiThread
    public GuideRatingView_ViewBinding(final GuideRatingView target, View view) {
        this.target = target;

        // Throws if the layout lacks this id; the string names the handler in that error.
        this.rate5StarsView = Utils.findRequiredView(view, R.id.tv_rate_5stars, "method 'onRatingClicked'");
        this.rate5StarsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ti2.g(target.getContext());
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks a binding already cleared, so a second unbind fails.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listener drops the handler's captured reference to target.
        this.rate5StarsView.setOnClickListener(null);
        this.rate5StarsView = null;
    }
}

/*
 * Connects SplashActivity's annotated fields and click handler to views inside a given source
 * view, and undoes that connection in unbind. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it on the target. The two clickable views are also kept
 * here so unbind can clear their listeners. Unbind may succeed only once per instance.
 */
package com.test.volumebooster_v2.screen.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.umac.volumebooster.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public View btnContinueView;

  public View policyAgreementView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'click'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", TextView.class);
    btnContinueView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_policy_agreement, "field 'tvPolicyAgreement' and method 'click'");
    target.tvPolicyAgreement = Utils.castView(view, R.id.tv_policy_agreement, "field 'tvPolicyAgreement'", TextView.class);
    policyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LottieAnimationView.class);
    target.llPolicy = Utils.findRequiredView(source, R.id.ll_policy, "field 'llPolicy'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Because target is nulled just below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.ivBackground = null;
    target.tvPolicyAgreement = null;
    target.llLoading = null;
    target.llPolicy = null;

    // Clearing the listeners stops the views from holding references back to the activity.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    policyAgreementView.setOnClickListener(null);
    policyAgreementView = null;
  }
}

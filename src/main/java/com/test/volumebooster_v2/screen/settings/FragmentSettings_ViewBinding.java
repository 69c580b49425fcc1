/*
 * Binds FragmentSettings to its layout by finding the notification switch and eight clickable
 * setting rows under the given root. Three rows are also stored in fragment fields. Each row gets
 * its own debounced listener that calls fragment.click with the tapped view.
 * Utils.findRequiredView throws when an id is missing, so the layout must contain every id used
 * here. unbind is empty, so the listeners stay attached and the fragment fields keep their views.
 */
package com.test.volumebooster_v2.screen.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.umac.volumebooster.R;

public class FragmentSettings_ViewBinding implements Unbinder {

    public FragmentSettings_ViewBinding(FragmentSettings fragment, View source) {
        // Only the switch is looked up as a SwitchCompat; every row is bound as a plain View.
        fragment.mSwitchWidgetNotification = Utils.findRequiredViewAsType(source, R.id.sw_widget_notification, "field 'mSwitchWidgetNotification'", SwitchCompat.class);
        // The chained assignment puts the same view in both the binding field and the fragment's
        // field, so the fragment can reach the row directly.
        this.removeAdsView = fragment.mRemoveAds = Utils.findRequiredView(source, R.id.layout_remove_ads, "field 'mRemoveAds' and method 'click'");
        this.removeAdsView.setOnClickListener(new RemoveAdsClickListener(fragment));
        this.consentView = fragment.mConsentDialog = Utils.findRequiredView(source, R.id.layout_setting_consent, "field 'mConsentDialog' and method 'click'");
        this.consentView.setOnClickListener(new ConsentClickListener(fragment));
        this.customerSupportView = fragment.mCustomerSupport = Utils.findRequiredView(source, R.id.layout_setting_customer_support, "field 'mCustomerSupport' and method 'click'");
        this.customerSupportView.setOnClickListener(new CustomerSupportClickListener(fragment));
        // This row and the four below are held only by the binding; the fragment sees them only as
        // the clicked View passed to click.
        this.shortcutView = Utils.findRequiredView(source, R.id.layout_setting_shortcut, "method 'click'");
        this.shortcutView.setOnClickListener(new ShortcutClickListener(fragment));
        this.privacyView = Utils.findRequiredView(source, R.id.layout_setting_privacy, "method 'click'");
        this.privacyView.setOnClickListener(new PrivacyClickListener(fragment));
        this.termsView = Utils.findRequiredView(source, R.id.layout_setting_terms, "method 'click'");
        this.termsView.setOnClickListener(new TermsClickListener(fragment));
        this.ratingView = Utils.findRequiredView(source, R.id.layout_setting_rating, "method 'click'");
        this.ratingView.setOnClickListener(new RatingClickListener(fragment));
        this.aboutView = Utils.findRequiredView(source, R.id.layout_setting_about, "method 'click'");
        this.aboutView.setOnClickListener(new AboutClickListener(fragment));
    }

    public final View removeAdsView;
    public final View consentView;
    public final View customerSupportView;
    public final View shortcutView;
    public final View privacyView;
    public final View termsView;
    public final View ratingView;
    public final View aboutView;

    @Override
    public void unbind() {
    }
}

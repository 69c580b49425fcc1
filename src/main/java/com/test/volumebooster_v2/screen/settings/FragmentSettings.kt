/*
 * Shows the settings screen. onCreateView inflates the layout, binds the views with ButterKnife
 * and attaches a NotificationCheckedListener to the notification switch. Each onResume re-reads
 * the purchase state, consent availability, the stored "display notification" flag and the
 * notification permission, and uses them to decide which rows show and how the switch is set.
 * setNotificationEnabled keeps the "display notification" preference and ServiceAppControl in
 * step. click routes each row tap to a PremiumHelper action, a dialog or the shortcut helper.
 */
package com.test.volumebooster_v2.screen.settings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.test.volumebooster_v2.screen.about.AboutDialog
import com.test.volumebooster_v2.service.controlApp.ServiceAppControl
import com.umac.volumebooster.R
import com.zipoapps.premiumhelper.AdsHelper
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.util.SupportMailer
import com.zipoapps.premiumhelper.util.CustomTabs
import base.BaseFragment
import config.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.ActivityTheme
import utils.AppPrefs
import utils.PermissionChecker

class FragmentSettings : BaseFragment() {


    @BindView(R.id.layout_setting_consent)
    lateinit var mConsentDialog: View

    @BindView(R.id.layout_remove_ads)
    lateinit var mRemoveAds: View

    @BindView(R.id.layout_setting_customer_support)
    lateinit var mCustomerSupport: View

    @BindView(R.id.sw_widget_notification)
    lateinit var mSwitchWidgetNotification: androidx.appcompat.widget.SwitchCompat


    override fun onDestroy() {
        super.onDestroy()
        Log.e("Tapdaq", "onDestroy: FragmentSettings", )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Binding must come before the next line, because the lateinit view fields throw if they
        // are read before ButterKnife fills them.
        ButterKnife.bind(this, view)
        // The listener is handed this fragment so that switch changes can reach it.
        mSwitchWidgetNotification.setOnCheckedChangeListener(NotificationCheckedListener(this))
        return view
    }


    /**
     * Saves the choice under "display notification" and passes it to ServiceAppControl. When the
     * fragment has no activity it returns without saving, so the stored preference stays as it
     * was.
     */
    fun setNotificationEnabled(isChecked: Boolean) {

        if (activity == null) {
            return
        }
        val preferences = AppPrefs.prefs
        preferences.edit().putBoolean("display notification", isChecked).apply()
        ServiceAppControl.updateNotification(activity, isChecked)

    }

    override fun onResume() {
        super.onResume()
        val premiumHelper = PremiumHelper.getInstance()
        // This single purchase check controls both whether the remove-ads row is hidden and
        // whether the support row uses the VIP label.
        val hasPremium = premiumHelper.preferences.hasActivePurchase()

        mRemoveAds.visibility = if (hasPremium) View.GONE else View.VISIBLE

        mConsentDialog.visibility = if (PremiumHelper.getInstance().isConsentAvailable()) View.VISIBLE else View.GONE

        if (hasPremium) {
            // The !! throws if the support row's layout has no tv_mode_name view.
            val proMode = mCustomerSupport.findViewById<TextView>(R.id.tv_mode_name)!!
            proMode.setText(R.string.ph_vip_customer_support)
        }

        // The switch is on only when the stored flag (default true) and the notification
        // permission both hold. For example, a stored true with the permission denied gives false.
        val isAllowPermission = AppPrefs.prefs.getBoolean("display notification", true) && PermissionChecker.hasNotificationPermission(context)
        // Changing isChecked in code also fires the switch's change listener when the new value
        // differs from the old one.
        mSwitchWidgetNotification.isChecked = isAllowPermission
        // Writes the resolved value back on every resume. A denied permission therefore turns the
        // stored flag off, and the service is updated even when the switch itself did not change.
        setNotificationEnabled(mSwitchWidgetNotification.isChecked())

    }


    @OnClick(R.id.layout_remove_ads, R.id.layout_setting_consent, R.id.layout_setting_customer_support,
        R.id.layout_setting_shortcut, R.id.layout_setting_privacy, R.id.layout_setting_terms,
        R.id.layout_setting_rating, R.id.layout_setting_about)
    /**
     * Dispatches by view id; ids not listed in the when are ignored.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.layout_remove_ads -> {
                AdsHelper.getInstance()
                PremiumHelper.showPremiumOffer(PremiumHelper.getInstance(), "Fragment Settings")
            }
            R.id.layout_setting_about -> {
                AboutDialog(context).show()
            }
            R.id.layout_setting_consent -> {
                // The cast throws ClassCastException if the host is not an AppCompatActivity.
                val activity = requireActivity() as AppCompatActivity
                val premiumHelper = PremiumHelper.getInstance()
                // The consent request runs in a new scope on the main dispatcher, and that scope
                // is not tied to this fragment's lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    premiumHelper.requestConsent(activity)
                }
            }
            R.id.layout_setting_customer_support -> {
                val activity = requireActivity()
                val emailSupport = activity.getString(R.string.ph_support_email)
                val emailSupportVip = activity.getString(R.string.ph_support_email_vip)
                // Both the regular and the VIP address are passed; SupportMailer decides which one
                // is used.
                SupportMailer.sendEmail(activity, emailSupport, emailSupportVip)
            }
            R.id.layout_setting_privacy -> {
                val activity = requireActivity()
                // The privacy link is read from PremiumHelper's configuration rather than from a
                // resource.
                CustomTabs.openUrl(activity, PremiumHelper.getInstance().configuration.get(Configuration.PRIVACY_URL))
            }
            R.id.layout_setting_rating -> {
                val fragmentManager = childFragmentManager
                // Using the child fragment manager makes the rate dialog belong to this fragment.
                val rateHelper = PremiumHelper.getInstance().rateHelper
                rateHelper.showRateDialog(fragmentManager, -1, null, null)
            }
            R.id.layout_setting_shortcut ->
                 ActivityTheme.createShortcut(requireActivity())
            R.id.layout_setting_terms -> {
                 CustomTabs.openUrl(
                    requireActivity() as AppCompatActivity,
                    PremiumHelper.getInstance().configuration.get(Configuration.TERMS_URL)
                    )
            }
        }
    }


}

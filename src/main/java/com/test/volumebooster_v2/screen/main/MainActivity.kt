/*
 * Hosts the main screen: a non-swipeable pager of five pages tied to a tab bar, opened at a page
 * chosen from the launching intent. In onCreate it registers with the event bus and for the system
 * volume-change broadcast. Both lead to recomputing the current volume mode and refreshing the
 * control service, and onDestroy undoes both registrations. A volume mode passed in the intent is
 * applied at once and handed to ResultBoosterActivity, whose back navigation returns here with a
 * page name. Back presses first return to the booster page, and only from there reach the
 * rate-dialog or exit decision.
 */
package com.test.volumebooster_v2.screen.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import core.Event

import butterknife.BindView
import butterknife.ButterKnife

import permission.PermissionPermanentlyDeniedHandler

import com.test.volumebooster_v2.adapter.MainPagerAdapter

import base.ScreenMarker

import com.test.volumebooster_v2.screen.equalizer.FragmentEqualizer
import com.test.volumebooster_v2.screen.profiles.FragmentProfile
import com.test.volumebooster_v2.screen.settings.FragmentSettings
import com.test.volumebooster_v2.model.CheckBooster
import com.test.volumebooster_v2.screen.resultBooster.ResultBoosterActivity
import com.test.volumebooster_v2.screen.splash.SplashActivity as ConsentActivity
import com.test.volumebooster_v2.screen.visualizer.FragmentVisuallizer
import com.test.volumebooster_v2.screen.volumebooter.FragmentVolumeBooster
import com.test.volumebooster_v2.service.controlApp.ServiceAppControl
import com.test.volumebooster_v2.widget.NonSwipeViewPager
import com.test.volumebooster_v2.widget.TabsNavigation
import com.umac.volumebooster.R
import com.zipoapps.permissions.MultiplePermissionsRequester
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.RateHelper

import bus.EventBus
import bus.EventListener
import events.LayoutEvent
import events.ProfileChangedEvent
import permission.PermissionDeniedHandler
import permission.PermissionGrantedHandler
import base.HostActivity
import utils.ActivityTheme
import utils.AppPrefs
import utils.PermissionChecker
import profile.VolumeMode
import rd.BackPressRateListener
import config.Configuration

class MainActivity : HostActivity(), ScreenMarker, EventListener {
    @BindView(R.id.tv_toolbar_title)
    lateinit var tvToolbarTitle: TextView

    @BindView(R.id.tv_toolbar_title_gradient)
    lateinit var tvToolbarTitleGradient: TextView

    @BindView(R.id.ll_tab_navigation)
    lateinit var llTabNavigation: View

    @BindView(R.id.tab_navigation)
    lateinit var mTabsNavigation: TabsNavigation

    @BindView(R.id.view_pager)
    lateinit var mNonSwipeViewPager: NonSwipeViewPager

    @JvmField @BindView(R.id.layout_padding)
    var loPanel: View? = null
    /**
     * Pages are added in a fixed order in onCreate, giving indices 0 equalizer, 1 visualizer, 2
     * booster, 3 profiles and 4 settings; every index used in this class depends on that order.
     */
    lateinit var pagerAdapter: MainPagerAdapter
    @JvmField var firstPageSkipped = false

    /**
     * Set in onCreate to a checker whose requester has grant, denial and permanent-denial handlers
     * built on the application context.
     */
    @JvmField var permissionHolder: PermissionChecker? = null

    override fun onEvent(event: Event) {
        // Events that arrive once the activity is finishing or destroyed are dropped rather than
        // touching the service.
        if (isDestroyed || isFinishing) {
            return
        }
        if (event is LayoutEvent) {
            // Layout events need no handling here
        } else if (event is ProfileChangedEvent) {
            // A profile change refreshes the control service with the display notification
            // preference, which counts as true when it was never stored.
            ServiceAppControl.updateService(
                this,
                AppPrefs.prefs.getBoolean("display notification", true)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requester for the notification permission (Android 13 and later)
        this.permissionHolder = PermissionChecker().apply {
            // Only Android 13 (TIRAMISU) and later have the POST_NOTIFICATIONS runtime permission,
            // so only there is it put in the request.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                arrayOf("")
            }
            val appContext = applicationContext
            val requester = MultiplePermissionsRequester(this@MainActivity, permissions)
            requester.onGranted = PermissionGrantedHandler(appContext)
            requester.onDenied = PermissionDeniedHandler(appContext)
            requester.onPermanentlyDenied = PermissionPermanentlyDeniedHandler(appContext)
            this.requester = requester
        }

        if (savedInstanceState != null) {
            firstPageSkipped = savedInstanceState.getBoolean("firstPageSkipped")
        }
        // Users who have not accepted the policy are sent to the consent screen
        if (!AppPrefs.prefs.getBoolean("check agree policy", false)) {
            startActivity(Intent(this@MainActivity, ConsentActivity::class.java))
            finish()
        }

        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)

        // layout_padding may be missing from the layout, hence the nullable binding. When it is
        // present, it is pushed down by the status-bar height, and only a positive height is
        // applied.
        if (loPanel != null) {
            if (ActivityTheme.getStatusBarHeight(this) > 0) loPanel!!.setPadding(
                0,
                ActivityTheme.getStatusBarHeight(this),
                0,
                0
            )
            ActivityTheme.applyMainWindowStyle(this)
        }

        // Paired with the removal from listeners in onDestroy, so the bus does not keep this
        // activity after it is gone.
        EventBus.getInstance().register(this)

        refreshState()
        ServiceAppControl.updateService(
            this, AppPrefs.prefs.getBoolean("display notification", true)
        )

        pagerAdapter = MainPagerAdapter(supportFragmentManager)

        val equalizer = FragmentEqualizer()
        equalizer.arguments = Bundle()
        pagerAdapter.addFragment(equalizer, getString(R.string.title_equalizer))

        val visuallizer = FragmentVisuallizer()
        visuallizer.arguments = Bundle()
        pagerAdapter.addFragment(visuallizer, getString(R.string.title_visualizer))

        val booster = FragmentVolumeBooster()
        booster.arguments = Bundle()
        pagerAdapter.addFragment(booster, getString(R.string.title_volumebooster))

        val profile = FragmentProfile()
        profile.arguments = Bundle()
        pagerAdapter.addFragment(profile, getString(R.string.title_profile))

        val settings = FragmentSettings()
        settings.arguments = Bundle()
        pagerAdapter.addFragment(settings, getString(R.string.title_settings))

        mNonSwipeViewPager.setAdapter(pagerAdapter)
        // A limit equal to the page count (5) keeps every page within range of any current page,
        // so each fragment stays alive once it has been created.
        mNonSwipeViewPager.setOffscreenPageLimit(pagerAdapter.fragments.size)
        mNonSwipeViewPager.addOnPageChangeListener(MainPageChangeListener(this))
        mTabsNavigation.setViewPager(mNonSwipeViewPager)

        // On Android 13 and later the receiver is registered as not exported, so other apps cannot
        // send to it, while system broadcasts still arrive.
        val intentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(volumeChangedReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(volumeChangedReceiver, intentFilter)
        }

        if (intent != null) {
            // A VolumeMode under the service-control key selects tab 3 (profiles) and applies that
            // mode at once, which also opens the result screen.
            val volumeMode = intent.getSerializableExtra(
                "start from service control"
            ) as VolumeMode?
            if (volumeMode != null) {
                mTabsNavigation.setSelectedItem(3)
                openVolumeMode(volumeMode)
            } else {
                // Otherwise the page name sent back by ResultBoosterActivity.openMainActivity
                // picks the page. For example, open profile sets both tab and pager to 3, while
                // any other value, or no extra at all, falls through to the booster page at 2.
                val nameActivity = intent.getStringExtra(
                    "start main activity from boost rerult"
                )
                if ("open equalizer" == (nameActivity)) {
                    mTabsNavigation.setSelectedItem(0)
                    mNonSwipeViewPager.currentItem = 0
                } else if ("open profile" == (nameActivity)) {
                    mTabsNavigation.setSelectedItem(3)
                    mNonSwipeViewPager.currentItem = 3
                } else if ("open visualizer" == (nameActivity)) {
                    mTabsNavigation.setSelectedItem(1)
                    mNonSwipeViewPager.currentItem = 1
                } else {
                    mNonSwipeViewPager.currentItem = 2
                    mTabsNavigation.setSelectedItem(2)
                }
            }
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // From any page other than the booster (index 2), back only switches to it;
                    // from the booster page, back goes on to the rate or exit logic.
                    if (mNonSwipeViewPager.getCurrentItem() != 2) {
                        mNonSwipeViewPager.setCurrentItem(2)
                    } else {
                        val premiumHelper = PremiumHelper.getInstance()
                        val rateHelper = premiumHelper.rateHelper
                        val configuration = rateHelper.configuration
                        // Decide whether the rate dialog replaces leaving the app
                        val showRateDialog = if (configuration.getBoolean(Configuration.SHOW_RATE_ON_BACK)) {
                            val rateMode: RateHelper.RateMode = configuration.getEnum(Configuration.RATE_MODE)
                            when (rateMode) {
                                RateHelper.RateMode.VALIDATE_INTENT -> {
                                    val preferences = rateHelper.preferences
                                    preferences.get("rate_intent", "") == "positive"
                                }
                                RateHelper.RateMode.ALL -> true
                                RateHelper.RateMode.NONE -> false
                            }
                        } else {
                            false
                        }
                        // shouldFinish stays false when the rate dialog is shown, so that path
                        // never finishes the activity here. Otherwise the activity finishes only
                        // when premiumHelper.z.i returns true.
                        var shouldFinish = false
                        if (showRateDialog) {
                            RateHelper.d(
                                this@MainActivity,
                                BackPressRateListener(this@MainActivity, premiumHelper)
                            )
                        } else {
                            shouldFinish = premiumHelper.z.i(this@MainActivity)
                        }
                        if (shouldFinish) {
                            finish()
                        }
                    }

                }
            }
        )
    }

    /**
     * Built as a property initializer, so it exists before onCreate registers it. Each volume
     * change recomputes the current mode and posts a ProfileChangedEvent, the event type onEvent
     * answers by refreshing the control service.
     */
    val volumeChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshState()
            EventBus.getInstance().post(ProfileChangedEvent(5))
        }
    }

    /** Applies the mode and shows the result screen with it. */
    fun openVolumeMode(mode: VolumeMode) {
        mode.applyTo(this)
        val resultIntent = Intent(this, ResultBoosterActivity::class.java)
        // ResultBoosterActivity reads this extra back under the same data result key.
        resultIntent.putExtra("data result", CheckBooster(mode))
        startActivity(resultIntent)
    }

    /** Finds the mode the device has now, which the profiles page and the notification show. */
    fun refreshState() {
        VolumeMode.current = VolumeMode.findCurrent(this)
    }

    override fun onDestroy() {
        unregisterReceiver(volumeChangedReceiver)
        EventBus.getInstance().listeners.remove(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is written before calling super, so it is in the bundle that onCreate reads
        // back under firstPageSkipped when the activity is recreated.
        outState.putBoolean("firstPageSkipped", firstPageSkipped)
        super.onSaveInstanceState(outState)
    }
}

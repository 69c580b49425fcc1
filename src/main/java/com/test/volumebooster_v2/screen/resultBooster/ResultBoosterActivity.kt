/*
 * Shows the outcome of a boost or a mode change. onCreate reads a CheckBooster from the launching
 * intent and fills the message and percent views: a random percentage when it has no profile type,
 * and the mode's title otherwise. It also launches a task on the lifecycle scope and attaches a
 * layout listener to the result container. The system back button and the toolbar back icon both
 * leave through openMainActivity, which restarts MainActivity with a page name.
 */
package com.test.volumebooster_v2.screen.resultBooster

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.airbnb.lottie.LottieAnimationView
import com.test.volumebooster_v2.model.CheckBooster
import com.test.volumebooster_v2.screen.main.MainActivity
import com.umac.volumebooster.R
import com.zipoapps.premiumhelper.PremiumHelper

import java.util.Random

import base.HostActivity

import kotlinx.coroutines.launch

import timber.log.Timber

import utils.ActivityTheme

import rd.HappyMomentTask

class ResultBoosterActivity : HostActivity() {

    /**
     * Set only in onCreate from the data result extra, and read again on each back navigation to
     * choose the page name.
     */
    lateinit var checkBooster: CheckBooster

    @BindView(R.id.iv_toolbar_back)
    lateinit var ivToolbarIcon: AppCompatImageView

    @BindView(R.id.tv_toolbar_title)
    lateinit var tvToolbarTitle: TextView

    @BindView(R.id.toolbar_container)
    @JvmField
    var toolbarContainer: RelativeLayout? = null

    @BindView(R.id.bg_cardview)
    lateinit var imCard: AppCompatImageView

    @BindView(R.id.bg_cardview_bottom)
    lateinit var imCardBottom: AppCompatImageView

    @BindView(R.id.layout_boosted_text)
    lateinit var layoutBoostedText: LinearLayout

    @BindView(R.id.tv_boosted_percent)
    lateinit var tvBoostedPercent: TextView

    @BindView(R.id.layout_boosted_more_container)
    lateinit var layoutBoostedMoreContainer: LinearLayout

    @BindView(R.id.tv_boosted_message)
    lateinit var tvBoostedMessage: TextView

    @BindView(R.id.layout_boosted_container)
    lateinit var layoutBoostedContainer: RelativeLayout

    @BindView(R.id.rate_us)
    lateinit var rateUs: View

    @BindView(R.id.view_background)
    lateinit var viewBackground: View

    @BindView(R.id.iv_boosted_tick)
    lateinit var ivBoostedTick: AppCompatImageView

    @BindView(R.id.anim_arrow_up)
    lateinit var animArrowUp: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reulst_booter)
        ButterKnife.bind(this)

        Timber.d("onHappyMoment: Activity=%s", javaClass.simpleName)
        val premiumHelper = PremiumHelper.getInstance()
        premiumHelper.n.h = true
        // Happy moment: run the delayed task on this activity's scope
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            HappyMomentTask(2000, premiumHelper, this@ResultBoosterActivity, -1, null, null).run()
        }

        if (toolbarContainer != null) {
            if (ActivityTheme.getStatusBarHeight(this) > 0) toolbarContainer!!.setPadding(
                0,
                ActivityTheme.getStatusBarHeight(this),
                0,
                0
            )
            ActivityTheme.applyResultWindowStyle(this)
        }

        if (intent != null) {
            // The launching intent must carry a CheckBooster under data result, the key
            // MainActivity.openVolumeMode uses; the cast throws if the extra is absent.
            checkBooster = intent.getSerializableExtra("data result") as CheckBooster
        }

        if (checkBooster.getmProfileType() == null) {
            tvBoostedMessage.text = getString(R.string.msg_has_been_boosted)
            // nextInt(30) returns 0 to 29, so the text ranges from 30% to 59%. A draw of 12, for
            // example, gives 42%, since %% prints a literal percent sign.
            tvBoostedPercent.text = String.format("%s%%", Random().nextInt(30) + 30)
        } else {
            tvBoostedMessage.text = getString(R.string.msg_has_been_mode)
            tvBoostedPercent.text = getString(checkBooster.getmProfileType()!!.title)
        }

        viewBackground.alpha = 1f
        layoutBoostedContainer.viewTreeObserver.addOnGlobalLayoutListener(BoostAnimationLayoutListener(this@ResultBoosterActivity))

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A result that came from a profile returns to the profiles page. Any other
                    // result passes a name that MainActivity matches against none of its page
                    // names, so it opens the booster page.
                    val nameProfile = if(checkBooster.getmProfileType() == null) "" else "open profile"
                    openMainActivity(nameProfile)
                }
            }
        )

    }

    @OnClick(R.id.rate_us)
    fun onRateUs() {
        val fragmentManager: FragmentManager = this@ResultBoosterActivity.supportFragmentManager
        PremiumHelper.getInstance().rateHelper.showRateDialog(
            fragmentManager,
            -1,
            null,
            null
        )
    }

    @OnClick(R.id.iv_toolbar_back)
    fun onToolbarBackClicked() {
        // Makes the same choice as the system back callback, so both exits land on the same page.
        val nameProfile = if(checkBooster.getmProfileType() == null) "" else "open profile"
        openMainActivity(nameProfile)
    }

    fun openMainActivity(nameActivity: String) {
        val mainIntent = Intent(
            this@ResultBoosterActivity,
            MainActivity::class.java
        )
        // NEW_TASK with CLEAR_TASK clears every activity from the task, this one included, so
        // MainActivity starts as the only one and runs its page selection in onCreate again.
        // finish() then closes this screen.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mainIntent.putExtra("start main activity from boost rerult", nameActivity)
        startActivity(mainIntent)
        finish()
    }
}

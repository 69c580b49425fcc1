/*
 * Dispatches a listener call on an integer tag and handles the result of an in-app review request,
 * using three untyped slots whose types depend on the role. invoke picks one of three static calls
 * by tag, and 2 and above take the last branch. onComplete treats manager as a ReviewManager and
 * activity as the host Activity. When the request succeeds, it sends a "Rate_us_shown" analytics
 * event and launches the review flow. When the request fails or no activity can show the flow, it
 * reports NONE to the optional listener.
 */
package com.applovin.exoplayer2.a

import analytics.Analytics
import android.app.Activity
import android.content.ActivityNotFoundException
import androidx.core.os.bundleOf
import com.applovin.exoplayer2.v_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.yandex.mobile.ads.impl.bl0
import com.yandex.mobile.ads.impl.fl0
import com.yandex.mobile.ads.impl.hp0
import com.yandex.mobile.ads.impl.ua_2
import com.yandex.mobile.ads.impl.zu
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.RateHelper
import logger.Logger
import review.ReviewFlowListener

class t_2(
    @JvmField val manager: Any?,
    @JvmField val activity: Any?,
    @JvmField val callback: Any?,
    @JvmField val type: Int
) :
    com.applovin.exoplayer2.l.p_2.a_2, bl0.a_2, OnCompleteListener<Any?> {
    override fun invoke(listener: Any?) {
        when (type) {
            0 -> a_2.C(
                manager as b_2.a_2,
                activity as v_2,
                callback as com.applovin.exoplayer2.c.h_2,
                listener as b_2
            )

            1 -> a_2.U(
                manager as b_2.a_2,
                activity as com.applovin.exoplayer2.h.j_2,
                callback as com.applovin.exoplayer2.h.m_2,
                listener as b_2
            )

            else -> zu.a0(
                manager as ua_2.a_2,
                activity as fl0,
                callback as hp0,
                listener as ua_2
            )
        }
    }

    /**
     * callback may be null, so every report to the listener is skipped when none was given.
     */
    override fun onComplete(task: Task<Any?>) {
        val reviewManager = manager as ReviewManager
        val hostActivity = activity as Activity
        val listener = callback as RateHelper.OnRateFlowCompleteListener?
        if (task.isSuccessful) {
            val premiumHelper = PremiumHelper.getInstance()
            val rateType = Analytics.RateUsType.IN_APP_REVIEW
            premiumHelper.analytics.sendEvent("Rate_us_shown", bundleOf("type" to rateType.value))
            val reviewInfo = task.result as ReviewInfo
            // The start time is taken just before the launch and passed to ReviewFlowListener with
            // the listener.
            val startTime = System.currentTimeMillis()
            try {
                val pendingResult = reviewManager.launchReviewFlow(hostActivity, reviewInfo)
                pendingResult.addOnCompleteListener(ReviewFlowListener(startTime, listener))
                // After a launch, this method does not notify the listener; that is left to
                // ReviewFlowListener.
                return
            } catch (e: ActivityNotFoundException) {
                // If the flow cannot start, the exception is only logged, and control falls
                // through to report NONE.
                Logger.d(e)
                if (listener == null) {
                    return
                }
            }
        } else if (listener == null) {
            return
        }
        // Reached when the request failed or the launch threw, and only when a listener exists.
        listener?.onRateFlowComplete(RateHelper.RateUi.NONE)
    }
}

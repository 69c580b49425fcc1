/*
 * Routes one click to one of four kinds of target, chosen by the kind code fixed at construction,
 * by casting target to the type that kind needs.
 */
package com.vungle.ads

import android.view.View
import androidx.fragment.app.DialogFragment
import com.zipoapps.premiumhelper.ui.rate.RateDialogFragment
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import fb.EventFactory
import fb.EventSink
import fb.OwnerScreen

/**
 * The kind and target must match, or the cast throws ClassCastException when clicked, not when
 * built.
 */
class ViewClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val handler = target as ViewActionHandler
                ViewActionHandler.handleClick(handler, v)
            }

            1 -> {
                val owner = target as OwnerScreen
                val sink: EventSink = owner.eventSink
                // Copy of the current state with the first flag set; mask 30 keeps the other fields
                sink.post(EventFactory.copyWithDefaults(sink.state, true, 0, 0, null, null, 30))
            }

            2 -> {
                val fragment: DialogFragment = target as RateDialogFragment
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                // Every kind other than 0, 1 or 2, negative ones included, reaches this cast.
                val activity = target as StartLikeProActivity
                activity.onViewClicked()
            }
        }
    }
}

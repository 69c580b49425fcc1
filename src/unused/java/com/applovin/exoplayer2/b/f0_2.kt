/*
 * A Runnable that performs one of several deferred actions, chosen by an integer tag, on two
 * untyped slots. Tags 0 to 9 pass clazz and extra to static methods. Tag 10 slides a view into
 * place, tag 11 sends a tracker's state to a list of listeners, and tag 12 links a result to a
 * worker's foreground info. Every other tag supplies a value to a DeferredValue exactly once.
 */
package com.applovin.exoplayer2.b

import android.graphics.SurfaceTexture
import android.view.View
import android.view.ViewGroup
import anim.EaseInterpolator
import com.vungle.ads.internal.network.e_2
import com.yandex.mobile.ads.impl.ad1
import com.yandex.mobile.ads.impl.cx1
import com.yandex.mobile.ads.impl.dp
import com.yandex.mobile.ads.impl.fg0
import com.yandex.mobile.ads.impl.k32
import com.yandex.mobile.ads.impl.lu
import com.yandex.mobile.ads.impl.oe_2
import com.yandex.mobile.ads.impl.r32
import com.yandex.mobile.ads.impl.rg_2
import com.yandex.mobile.ads.impl.s5
import com.yandex.mobile.ads.impl.tq1
import com.yandex.mobile.ads.impl.ug_2
import com.yandex.mobile.ads.impl.wc1
import com.yandex.mobile.ads.impl.z5_2
import components.DeferredValue
import futures.BaseFuture
import futures.SettableResult
import inject.ValueProvider
import listeners.StateListener
import trackers.StateTracker
import work.ForegroundRunnable

class f0_2(@JvmField val type: Int, @JvmField val clazz: Any?, @JvmField val extra : Any?): Runnable {
    override fun run() {

        when(type) {
            0 -> g_2.a_2.e(clazz as g_2.a_2, extra as com.applovin.exoplayer2.c.e_2)
            1 -> e_2.a(clazz as e_2, extra as String)
            2 -> ad1.f(clazz as s5, extra as ad1)
            3 -> fg0.c(clazz as fg0, extra as dp)
            4 -> k32.a_2.d(clazz as k32.a_2, extra as r32)
            5 -> oe_2.a_2.g(clazz as oe_2.a_2, extra as lu)
            6 -> rg_2.d(clazz as rg_2, extra as cx1)
            7 -> tq1.a(clazz as tq1, extra as SurfaceTexture)
            8 -> ug_2.b(clazz as ug_2, extra as z5_2)
            9 -> wc1.f(clazz as s5, extra as wc1)
            10 ->  {
                // The view starts shifted down by the height of extra and is made visible before
                // animating back to 0; for example, a 600-pixel extra starts it 600 pixels low,
                // then it moves after a 200 ms delay over 250 ms.
                val height = (extra as ViewGroup).height
                (clazz as ViewGroup).translationY = height.toFloat()
                (clazz as ViewGroup).setVisibility(View.VISIBLE)
                val viewAnimator = (clazz as ViewGroup).animate()
                viewAnimator.translationY(0f)
                viewAnimator.setStartDelay(200)
                viewAnimator.setDuration(250)
                viewAnimator.setInterpolator(EaseInterpolator())
                // The listener is cleared so that no listener set earlier on this view's animator
                // runs for this animation.
                viewAnimator.setListener(null)
                viewAnimator.start()
            }
            11 -> {
                val tracker = extra as StateTracker
                // Every listener receives the tracker's state, in list order.
                for (listener in clazz as List<StateListener>) {
                    listener.onStateChanged(tracker.state)
                }
            }
            12 -> {
                // If the runnable's future already holds a Cancellation, the result is cancelled
                // with interruption allowed; otherwise it follows the worker's foreground info
                // future.
                if ((clazz as ForegroundRunnable).future.value !is BaseFuture.Cancellation) {
                    (extra as SettableResult).setFuture(clazz.worker.foregroundInfoAsync)
                } else (extra as SettableResult).cancel(true)
            }
            else -> {
                val deferred = clazz as DeferredValue
                val value = extra as ValueProvider
                // A second call finds the delegate already set and throws, so each DeferredValue
                // can be provided only once.
                if (deferred.delegate !== DeferredValue.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                } else {
                    // The pending handler is taken and cleared and the delegate is set under the
                    // lock on deferred, so no other thread can see one change without the other.
                    val listeningDelegate = synchronized(deferred) {
                        val pendingDelegate = deferred.handler
                        deferred.handler = null
                        deferred.delegate = value
                        pendingDelegate
                    }
                    // The handler is called outside the lock with the new value; it must be
                    // non-null here, or the !! throws.
                    listeningDelegate!!.handle(value)
                    return
                }
            }
        }
    }
}

/*
 * Builds a client statistics snapshot from dropped-event rows and forwards several callbacks, all
 * from one class that holds three untyped slots and an integer tag. Each override casts owner,
 * payload and extra to the types its call needs, so what the slots hold depends on the callback
 * the instance is used as. apply reads grouped dropped-event counts from a cursor and combines
 * them with the metrics window, the database size and the label from the SqliteLogStore in owner.
 * get opens a query cursor and records it in the QueryRunner's cursor list; the other overrides
 * forward their argument with the three slots.
 */
package com.applovin.exoplayer2.a

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.applovin.exoplayer2.h.ad_2
import com.applovin.impl.mediation.debugger.ui.d.d_2
import com.applovin.impl.sdk.o_2
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.yandex.mobile.ads.impl.ky0
import com.yandex.mobile.ads.impl.r90
import com.yandex.mobile.ads.impl.s6_2
import com.yandex.mobile.ads.impl.u90
import com.yandex.mobile.ads.impl.uq0
import com.yandex.mobile.ads.impl.w1_2
import com.yandex.mobile.ads.impl.wz0
import com.yandex.mobile.ads.impl.y1_2
import db.QueryRunner
import diagnostics.StoreLog
import eventstore.MetricsWindowMapper
import eventstore.SqliteLogStore
import eventstore.StoreConfig
import metrics.ClientStats
import metrics.DroppedEvent
import metrics.GlobalStats
import metrics.MetricsWindow
import metrics.SourceMetrics
import metrics.StorageStats
import provider.Provider
import java.util.Collections

class k_2(
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val type: Int
) :
    com.applovin.exoplayer2.l.p_2.a_2, d_2.a_2, u90, uq0.a_2, SqliteLogStore.Mapper, Provider {
    /**
     * Expects each cursor row to hold the backend name in column 0, the reason code in column 1
     * and the event count in column 2.
     */
    override fun apply(input: Any?): Any {
        val cursor = input as Cursor
        val ref = this.owner as SqliteLogStore

        // The payload map is filled in place, so entries it already holds are kept and new rows
        // are added to them.
        val droppedEventsMap =   payload as MutableMap<String,MutableList<DroppedEvent>>
        while (cursor.moveToNext()) {
            val backendName = cursor.getString(0)
            val encodedReason = cursor.getInt(1)
            // A code that matches no known reason is logged and kept as REASON_UNKNOWN; for
            // example, code 99 logs "99 is not valid" and the row still counts.
            var reason = DroppedEvent.Reason.REASON_UNKNOWN
            if (encodedReason == DroppedEvent.Reason.REASON_UNKNOWN.number) {
                reason = DroppedEvent.Reason.REASON_UNKNOWN
            } else if (encodedReason == DroppedEvent.Reason.MESSAGE_TOO_OLD.number) {
                reason = DroppedEvent.Reason.MESSAGE_TOO_OLD
            } else if (encodedReason == DroppedEvent.Reason.CACHE_FULL.number) {
                reason = DroppedEvent.Reason.CACHE_FULL
            } else if (encodedReason == DroppedEvent.Reason.PAYLOAD_TOO_BIG.number) {
                reason = DroppedEvent.Reason.PAYLOAD_TOO_BIG
            } else if (encodedReason == DroppedEvent.Reason.MAX_RETRIES_REACHED.number) {
                reason = DroppedEvent.Reason.MAX_RETRIES_REACHED
            } else if (encodedReason == DroppedEvent.Reason.INVALID_PAYLOD.number) {
                reason = DroppedEvent.Reason.INVALID_PAYLOD
            } else if (encodedReason == DroppedEvent.Reason.SERVER_ERROR.number) {
                reason = DroppedEvent.Reason.SERVER_ERROR
            } else {
                StoreLog.log(
                    "SQLiteEventStore",
                    "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                    encodedReason
                )
            }
            val eventCount = cursor.getLong(2)

            // The first row for a backend creates its list and later rows add to it, so rows
            // (a,1,3) and (a,2,5) give a -> [DroppedEvent(3, first reason), DroppedEvent(5, second
            // reason)].
            if (!droppedEventsMap.containsKey(backendName)) {
                droppedEventsMap.put(backendName, mutableListOf<DroppedEvent>())
            }
            droppedEventsMap[backendName]!!.add(DroppedEvent(eventCount, reason))
        }
        // Each backend becomes one SourceMetrics entry on the builder in extra, holding a
        // read-only view of its list.
        for ((key, value) in droppedEventsMap) {
            val defaultOrder = SourceMetrics.DEFAULT_ORDER
            val list = mutableListOf<Any>()
            (extra as ClientStats.Builder).sources.add(SourceMetrics(key, Collections.unmodifiableList(value)))
        }
        val builder = extra as ClientStats.Builder
        // The current time is handed to MetricsWindowMapper together with the stored last upload
        // time.
        val now = ref.clock.getTime()
        val database: SQLiteDatabase = ref.getDatabase()
        // The metrics window is read inside its own transaction
        database.beginTransaction()
        val window = try {
            val result = SqliteLogStore.useCursor(
                database.rawQuery(
                    "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                    arrayOf<String>()
                ),
                MetricsWindowMapper(now)
            ) as MetricsWindow
            // The transaction is marked successful only after the row has been mapped; if the
            // query or the mapping throws, endTransaction still runs in finally, and the exception
            // propagates.
            database.setTransactionSuccessful()
            result
        } finally {
            database.endTransaction()
        }
        builder.window = window
        val pageCount = ref.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
        // The database size is page_size times page_count; for example, 4096-byte pages and 250
        // pages give 1,024,000 bytes.
        val storageBytes = ref.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
        // The limit is read from StoreConfig.DEFAULT, not from the store in owner.
        val maxStorageBytes = StoreConfig.DEFAULT.maxStorageBytes
        builder.global = GlobalStats(StorageStats(storageBytes, maxStorageBytes))
        builder.label = ref.labelProvider.get()
        // The sources list is wrapped read-only here, so the snapshot does not expose the
        // builder's list for changes.
        return ClientStats(
            builder.window,
            Collections.unmodifiableList(builder.sources),
            builder.global,
            builder.label
        )
    }

    /**
     * Forwards the possibly null result unchanged, together with the three cast slots.
     */
    override fun a(result: Boolean?) {
        r90.b(
            this.owner as r90,
            this.payload as y1_2,
            this.extra as w1_2,
            result as Boolean?
        )
    }

    override fun a(result: s6_2?) {
        wz0.c(
            this.owner as MediatedNativeAd,
            this.payload as wz0,
            this.extra as ky0,
            result
        )
    }

    /**
     * Tag 0 picks the first call; any other tag picks the second, with different types for payload
     * and extra.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            0 -> a_2.h0(
                owner as b_2.a_2,
                payload as ad_2,
                extra as com.applovin.exoplayer2.j.h_2,
                listener as b_2
            )

            else -> a_2.E(
                owner as b_2.a_2,
                payload as com.applovin.exoplayer2.h.j_2,
                extra as com.applovin.exoplayer2.h.m_2,
                listener as b_2
            )
        }
    }

    /**
     * owner must be a QueryRunner, payload the query text and extra its selection arguments.
     */
    override fun get(): Any? {
        val _owner = this.owner as QueryRunner
        val ref = this.payload as String
        val strArray = this.extra as kotlin.Array<String>

        val rawQuery:Cursor = _owner.db.query(ref, strArray)
        // The cursor is added to the runner's cursor list before it is returned, so the caller and
        // the runner hold the same cursor.
        _owner.cursors.add(rawQuery)
        return rawQuery
    }

    /**
     * Passes the clicked adapter and row on after the three cast slots.
     */
    override fun onClick(
        adapter: com.applovin.impl.mediation.debugger.ui.d.a_2,
        row: com.applovin.impl.mediation.debugger.ui.d.c_2
    ) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.a(
            this.owner as com.applovin.impl.mediation.debugger.ui.a.c_2,
            this.payload as o_2,
            this.extra as com.applovin.impl.mediation.debugger.b.a.a_2,
            adapter,
            row
        )
    }


}

/*
 * Bundles unrelated callbacks into one class: `kind` picks the branch where an interface method
 * has more than one, and `first` and `second` hold the captured objects that each branch casts to
 * the types it expects. The event-store loader fills a batch from the requested priority, tops it
 * up from the other priorities, then joins stored metadata onto the loaded events. The other
 * methods delete events or record them as dropped, build components inside a trace section, finish
 * intent tasks and clear pending token requests. The rest steer an image viewer from fragment
 * results, reload data on pull-to-refresh and forward gateway responses.
 */
package com.ub.onlinetours.ui.orders

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Trace

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cloud.galvenor.mobile_sdk.logger.GalvenorLoggerImpl
import cloud.galvenor.mobile_sdk.managers.GatewayManager

import coil.`EventListener$Factory$Companion$$ExternalSyntheticLambda0`

import com.android.volley.Response
import com.caverock.androidsvg.SVG
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.GmsRpc
import com.google.firebase.messaging.RequestDeduplicator
import com.google.firebase.platforminfo.AutoValue_LibraryVersion
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.views.TopEdgeSwipeRefreshLayout
import com.ub.onlinetours.views.imageviewer.ImageViewer
import com.ub.onlinetours.views.imageviewer.viewer.view.ImageViewerView

import org.json.JSONObject

/**
 * Every method reads `first` and `second` by casting, so a mismatch between `kind`, the interface
 * being called and the captured objects shows up as a ClassCastException at call time.
 */
class OrdersFragmentExternalSyntheticLambda4(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Response.Listener<Any?>, SynchronizationGuard.CriticalSection<Any?>,
    Function<Any?, Any?>, OnCompleteListener<Any?>, Continuation<Any?, Any?>, ComponentFactory<Any?>,
    SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
    /**
     * Runs against the open SQLiteDatabase passed as input; `first` must be the SQLiteEventStore
     * and `second` the TransportContext whose backend, priority and extras select the first part
     * of the batch.
     */
    override fun apply(input: Any?): Any {
        val sQLiteEventStore: SQLiteEventStore = this.first as SQLiteEventStore
        val iTerable: SQLiteDatabase = input as SQLiteDatabase
        val inputEvents: AutoValue_TransportContext = this.second as AutoValue_TransportContext
        val config: AutoValue_EventStoreConfig = sQLiteEventStore.config
        val loadEvents: MutableList<AutoValue_PersistedEvent?> =
            sQLiteEventStore.loadEvents(iTerable, inputEvents, config.loadBatchSize)
        // Fill the rest of the batch with events of the other priorities
        for (priority in Priority.values()) {
            if (priority != inputEvents.priority) {
                // Room left in the batch: with a loadBatchSize of 200 and 150 events already
                // loaded, the next priority may add at most 50. Once the batch is full the loop
                // breaks and later priorities are skipped.
                val numOfEventsToFetch: Int = config.loadBatchSize - loadEvents.size
                if (numOfEventsToFetch <= 0) {
                    break
                }
                // Builds a context that copies the backend name and extras from the input context
                // but carries the current priority instead.
                val newInputEvents: SVG = AutoValue_TransportContext.builder()
                newInputEvents.setBackendName(inputEvents.backendName)
                if (priority == null) {
                    throw java.lang.NullPointerException("Null priority")
                } else {
                    newInputEvents.idToElementMap = priority
                    newInputEvents.cssRules = inputEvents.extras
                    loadEvents.addAll(
                        sQLiteEventStore.loadEvents(
                            iTerable,
                            newInputEvents.build(),
                            numOfEventsToFetch
                        )
                    )
                }
            }
        }
        val metadataByEventId: HashMap<Long, MutableSet<SQLiteEventStore.Metadata>> =
            HashMap()
        // Builds an SQL IN clause from the numeric event ids; for ids 4, 9 and 12 it reads
        // event_id IN (4,9,12). Each loaded event must be non-null, or the `!!` throws.
        val stringBuilder: java.lang.StringBuilder =
            java.lang.StringBuilder("event_id IN (")
        for (i in loadEvents.indices) {
            stringBuilder.append(loadEvents[i]!!.id)
            if (i < loadEvents.size - 1) {
                stringBuilder.append(',')
            }
        }
        stringBuilder.append(')')
        val query: Cursor = iTerable.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            stringBuilder.toString(),
            null as Array<String?>?,
            null,
            null,
            null as String?
        )
        // Closing the cursor in finally keeps it from leaking when reading a row throws.
        try {
            val cursor: Cursor = query
            while (cursor.moveToNext()) {
                val eventId: Long = cursor.getLong(0)
                // Groups metadata rows by event id and creates each event's set on the first row
                // seen for that id.
                var metadata: MutableSet<SQLiteEventStore.Metadata>? =
                    metadataByEventId[eventId]
                if (metadata == null) {
                    metadata = HashSet()
                    metadataByEventId[eventId] = metadata
                }
                metadata.add(
                    SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2))
                )
            }
        } finally {
            query.close()
        }
        // Attach the loaded metadata to the events that have any
        val listIterator: MutableListIterator<AutoValue_PersistedEvent?> = loadEvents.listIterator()
        while (listIterator.hasNext()) {
            val row: AutoValue_PersistedEvent =
                listIterator.next() as AutoValue_PersistedEvent
            // Events with no metadata rows stay in the list unchanged.
            if (!metadataByEventId.containsKey(row.id)) {
                continue
            }
            val builder: GmsRpc = row.event.toBuilder()
            for (elem in metadataByEventId[row.id].orEmpty()) {
                builder.addMetadata(elem.key, elem.value)
            }
            // Replaces the element in place through the iterator, keeping the id and transport
            // context and using the event rebuilt with its metadata, so the list keeps its load
            // order.
            listIterator.set(
                AutoValue_PersistedEvent(
                    row.id,
                    row.transportContext,
                    builder.build()
                )
            )
        }
        return loadEvents
    }

    /**
     * Kind 7 builds a library version record from the name in `first` and the value that the
     * extractor in `second` derives from the application Context. Any other kind hands the call to
     * the wrapped component's factory inside a Trace section named by `first`.
     */
    override fun create(component: ViewModelLazy<*>?): Any? {
        val traceInternalCreateWithTimingLogger: Any
        when (this.kind) {
            7 -> {
                val applicationContext: Context = component!!.get(Context::class.java) as Context
                traceInternalCreateWithTimingLogger = AutoValue_LibraryVersion(
                    this.first as String?,
                    (this.second as `EventListener$Factory$Companion$$ExternalSyntheticLambda0`).extract(
                        applicationContext
                    )
                )
                return traceInternalCreateWithTimingLogger
            }
            else -> {
                val requireNonNull: String = this.first as String
                val obj: Component<*> = this.second as Component<*>
                // Ending the section in finally keeps the begin and end calls paired even when the
                // factory throws.
                return try {
                    Trace.beginSection(requireNonNull)
                    obj.factory.create(component)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Kind 2 deletes the event rows whose ids are in `second`. Any other kind records each map
     * entry as dropped log events, with the count taken from the value, the log source from the
     * key and the reason INVALID_PAYLOD.
     */
    override fun execute(): Any? {
        return when (this.kind) {
            2 -> {
                val sQLiteEventStore: SQLiteEventStore =
                    (this.first as Uploader).eventStore as SQLiteEventStore
                val iterable: Iterable<*> = this.second as Iterable<*>
                // Skips the statement when there are no ids, so no DELETE is built with an empty
                // id list.
                if (iterable.iterator().hasNext()) {
                    val sb: java.lang.StringBuilder =
                        java.lang.StringBuilder("DELETE FROM events WHERE _id in ")
                    sb.append(SQLiteEventStore.toIdList(iterable))
                    sQLiteEventStore.db.compileStatement(sb.toString()).execute()
                }
                null
            }
            else -> {
                val uploader: Uploader = this.first as Uploader
                for (entry in (this.second as Map<*, *>).entries) {
                    (uploader.clientHealthMetricsStore as SQLiteEventStore).recordLogEventDropped(
                        (entry.value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                null
            }
        }
    }

    /**
     * Runs when the task completes, whether it succeeded or failed, and hands the intent in
     * `second` back to the service in `first`.
     */
    override fun onComplete(
        task: Task<Any?>
    ) {
        (this.first as EnhancedIntentService).finishTask(this.second as Intent)
    }

    /**
     * Removes the pending request stored under the key in `second` while holding a lock on the
     * deduplicator. It then passes the same task on unchanged, so callers further down the chain
     * see its original result.
     */
    override fun then(task: Task<Any?>?): Any? {
        val obj: RequestDeduplicator = this.first as RequestDeduplicator
        val str: String = this.second as String
        synchronized(obj) {
            (obj.getTokenRequests as ArrayMap<String, *>).remove(str)
            return task
        }
    }

    /**
     * A result with a position moves the viewer to that photo when the index fits the list in
     * `first`; with 5 photos, position 3 moves it, while -1 or 7 is ignored. A result without a
     * position closes the viewer.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.containsKey("position")) {
            val orderPhotos: Int = result.getInt("position", -1)
            if (orderPhotos >= 0 && orderPhotos < (this.first as List<*>).size) {
                val viewerRef: kotlin.jvm.internal.Ref.ObjectRef<ImageViewer?> =
                    this.second as kotlin.jvm.internal.Ref.ObjectRef<ImageViewer?>
                val imageViewer: ImageViewer? = viewerRef.element
                // The viewer is read through a shared reference so it can be assigned after this
                // listener is created; reading it before then throws as an uninitialized lateinit
                // property would.
                if (imageViewer == null) {
                    throw UninitializedPropertyAccessException("lateinit property pictureViewerDialog has not been initialized")
                } else {
                    val rules: ImageViewerView = imageViewer.dialog.mTags as ImageViewerView
                    rules.currentPosition = orderPhotos
                    rules.currentPosition
                }
            }
            return
        }
        val viewerRef2: kotlin.jvm.internal.Ref.ObjectRef<ImageViewer?> =
            this.second as kotlin.jvm.internal.Ref.ObjectRef<ImageViewer?>
        val imageViewer2: ImageViewer? = viewerRef2.element
        if (imageViewer2 == null) {
            throw UninitializedPropertyAccessException("lateinit property pictureViewerDialog has not been initialized")
        } else {
            (imageViewer2.dialog.mTags as ImageViewerView).close()
        }
    }

    /**
     * Kind 0 reloads the orders list; any other kind reloads the details of the fragment's current
     * order. In both cases the spinner is turned off as soon as the load call returns.
     */
    override fun onRefresh() {
        when (this.kind) {
            0 -> {
                (this.first as OrdersFragment).presenter.loadOrdersData()
                (this.second as SwipeRefreshLayout).isRefreshing = false
            }
            else -> {
                val fragment: OrderDetailsFragment = this.first as OrderDetailsFragment
                fragment.presenter.loadOrderDetailsData(fragment.orderId)
                (this.second as TopEdgeSwipeRefreshLayout).isRefreshing = false
            }
        }
    }

    /**
     * Logs the send as successful and passes the response JSON, as a string, to the callback held
     * in `second`.
     */
    override fun onResponse(response: Any?) {
        val jsonObject: JSONObject = response as JSONObject
        val manager: GatewayManager = this.first as GatewayManager
        val onSuccess: (String) -> Unit = this.second as (String) -> Unit
        GalvenorLoggerImpl.d(manager, "Event from background successful sent")
        onSuccess(jsonObject.toString())
    }
}

/*
 * Bundles several unrelated callbacks into one class: it implements fragment-result, Volley, Play
 * Services task and other single-method interfaces, and each override casts the stored values
 * first and second to the types its own case expects. The type code picks the branch inside a(),
 * execute() and i(), and the other overrides ignore it. A caller must build each instance with
 * values that match the interface it will be called through, because a mismatch only fails as a
 * ClassCastException at call time. The longest path, apply(), reads a batch of events from SQLite
 * and attaches their metadata rows.
 */
package app.hotels.ui

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Trace
import androidx.fragment.app.FragmentResultListener as r0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cloud.galvenor.mobile_sdk.managers.GatewayManager
import com.android.volley.Response
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orders.OrdersFragment
import com.ub.onlinetours.views.TopEdgeSwipeRefreshLayout
import imageviewer.PictureViewerView
import org.json.JSONObject
import pictureviewer.PictureViewer
import kotlin.jvm.internal.Ref

class CallbackAdapter(
    private val type : Int,
    private val first : Any?,
    private val second : Any?
) : r0_2, Response.Listener<Any>, OnCompleteListener<Any>, M3.a_2, w0.j_2, K4.e_2,
    k2.b_2, j2.i {

    /**
     * Removes key from owner.b while holding the owner's lock, then hands back the same task
     * unchanged.
     */
    override fun H(task: Task<*>): Any {
        val owner = first as com.google.firebase.messaging.h
        val key = second as String
        synchronized(owner) {
            (owner.b as r.b_2<String, Any?>).remove(key)
            return task
        }
    }

    override fun a() {
        // Type 4 refreshes an order details screen. Any other type is treated as the orders list,
        // so first and second must then be an OrdersFragment and a SwipeRefreshLayout.
        when (type) {
            4 -> OrderDetailsFragment.onRefreshLayout(
                first as OrderDetailsFragment,
                second as TopEdgeSwipeRefreshLayout
            )
            else -> OrdersFragment.refreshOrdersData(first as OrdersFragment, second as SwipeRefreshLayout)
        }
    }

    override fun apply(t: Any): Any {
        val db = t as SQLiteDatabase
        val backend = first as j2.k_2
        val eventsBackend = backend.d as j2.a_2
        val batchSize = eventsBackend.c
        val params = second as c2.i
        // Reads up to batchSize events for the priority in params, then tops up from the other
        // priorities in enum order. Example: with batchSize 100, 60 events here leave 40 for the
        // next priority, and if that priority yields 40, the next pass sees remaining 0 and stops.
        val events = backend.l(db, params, batchSize)
        for (priority in Z1.d_2.values()) {
            if (priority == params.c) {
                continue
            }
            val remaining = batchSize - events.size
            if (remaining <= 0) {
                break
            }
            val newParams = c2.i.a()
            newParams.C(params.a)
            if (priority == null) {
                throw NullPointerException("Null priority")
            }
            newParams.d = priority
            newParams.c = params.b
            events.addAll(backend.l(db, newParams.m(), remaining))
        }
        // Groups metadata rows by event id so that each event's name/value pairs can be attached
        // in one pass below.
        val eventIdToMetadata = HashMap<Long, MutableSet<j2.j_2>>()
        // Builds an inline id list from each event's a field, comma-separated with no trailing
        // comma, so ids 3 and 7 give event_id IN (3,7).
        val idIn = StringBuilder("event_id IN (")
        for (i in events.indices) {
            idIn.append((events[i] as j2.b_2).a)
            if (i < events.size - 1) {
                idIn.append(',')
            }
        }
        idIn.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            idIn.toString(),
            null,
            null,
            null,
            null
        )
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                var metadata = eventIdToMetadata[id]
                if (metadata == null) {
                    metadata = HashSet()
                    eventIdToMetadata[id] = metadata
                }
                metadata.add(j2.j_2(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // A list iterator lets each event be replaced in place with set, which keeps the order the
        // queries returned; events without metadata rows stay as read.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val unfinished = iterator.next() as j2.b_2
            if (!eventIdToMetadata.containsKey(unfinished.a)) {
                continue
            }
            val builder = unfinished.c.c()
            val id = unfinished.a
            val metadata = eventIdToMetadata[id]
            for (m in metadata!!) {
                builder.b(m.a, m.b)
            }
            iterator.set(j2.b_2(id, unfinished.b, builder.d()))
        }
        return events
    }

    /**
     * With a position in the bundle, the viewer jumps there only if the position indexes into
     * first, so a negative value, or 5 for a five-item list, is ignored. Without a position the
     * viewer is closed. Both paths throw if the dialog reference is still empty.
     */
    override fun c(bundle: Bundle, requestKey: String) {
        val pictureViewerDialog = second as Ref.ObjectRef<PictureViewer?>
        if (bundle.containsKey("position")) {
            val initialPosition = bundle.getInt("position", -1)
            val items = first as List<*>
            if (initialPosition >= 0 && initialPosition < items.size) {
                val dialog = pictureViewerDialog.element
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property pictureViewerDialog has not been initialized"
                    )
                val viewerView = dialog.content.viewerView as PictureViewerView
                viewerView.currentPosition = initialPosition
                viewerView.currentPosition
            }
        } else {
            val dialog = pictureViewerDialog.element
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property pictureViewerDialog has not been initialized"
                )
            (dialog.content.viewerView as PictureViewerView).close()
        }
    }

    override fun execute(): Any? {
        when (type) {
            8 -> {
                val backend = (first as i2.h).c as j2.k_2
                val ids = second as Iterable<*>
                // The delete runs only when at least one id is given, and an empty iterable does
                // nothing.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + j2.k_2.s(ids)
                    backend.a().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val sender = (first as i2.h)
                val args = second as Map<String, Int>
                // Each entry pairs a backend name with an id, and every pair is passed to q with
                // INVALID_PAYLOD.
                for ((backendName, id) in args) {
                    (sender.i as j2.k_2).q(id.toLong(), f2.c_2.INVALID_PAYLOD, backendName)
                }
                return null
            }
        }
    }

    override fun i(container: J.d_2): Any? {
        when (type) {
            // Type 6 takes a Context from the container to build the configuration that goes with
            // the name in first. Any other type uses first as a trace section name.
            6 -> {
                val context = container.a(Context::class.java) as Context
                val params = second as E4.i
                val configuration = params.c(context)
                return d5.a_2(first as String, configuration)
            }
            else -> {
                val name = first as String
                val component = second as K4.b_2
                try {
                    Trace.beginSection(name)
                    return component.f.i(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        (first as com.google.firebase.messaging.f_2).a(second as Intent)
    }

    /**
     * The response must be a JSONObject. It goes with the stored callback to GatewayManager.d.
     */
    override fun onResponse(response: Any) {
        val callback = second as Function1<Any, Unit>
        GatewayManager.d(first as GatewayManager, callback, response as JSONObject)
    }
}

/*
 * Combines several roles in one object, selected by the integer type fixed at construction. b
 * resolves a resource id through H9.b_2.u with the stored context, and a reports Drawable as the
 * result class. c runs a one-shot job on its own small executor, and s picks which loader to build
 * from type. The two dialog builders wire each button to a DialogClickListener with its own code;
 * views are looked up only after show(), and every lookup uses a safe call, so a missing view is
 * skipped.
 */
package app.listeners

import E1.A_2
import E1.q_2
import E1.u_2
import E1.v_2
import H3.H
import H3.j0_2
import U2.t_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import app.ui.list.DispatchTask
import com.ub.onlinetours.R
import com.ub.onlinetours.views.buttons.OLTButton
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppInitializer(
    private val context: Context,
    private val type: Int,
    boolean: Boolean
) : v_2, E1.i, W.i {

    /**
     * Chooses the Context to keep: flag 4 first passes it to t_2.h, 5 keeps its application
     * context, and any other value keeps it as given; flag also becomes type.
     */
    constructor(context: Context, flag: Int) : this(
        when (flag) {
            4 -> {
                t_2.h(context)
                context
            }
            5 -> context.applicationContext
            else -> context
        },
        flag,
        false
    )

    override fun b(resources: Resources, resourceId: Int, theme: Resources.Theme?): Any? {
        val ctx = context
        return H9.b_2.u(ctx, ctx, resourceId, theme)
    }

    override fun a(): Class<Drawable> {
        return Drawable::class.java
    }

    override fun c(onDataReady: O0.f_2) {
        val factory = W.a_2("EmojiCompatInitializer")
        // Core size 0 and maximum 1 allow at most one worker, started when the task is queued; the
        // unbounded deque makes further tasks wait instead of being rejected.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), factory)

        // Applies the 15-second keep-alive to core threads as well, so an idle pool keeps no
        // thread alive.
        executor.allowCoreThreadTimeOut(true)
        // The task gets this object, the callback, the executor itself and code 1.
        executor.execute(DispatchTask(this, onDataReady, executor, 1))
    }

    override fun d(data: Any?) {
        // Drawables need no closing
    }

    fun showDialog(
        title: String,
        subTitle: String?,
        message: String,
        dialogButtonParams: DialogButtonParams,
        dialogNegativeButtonParams: DialogButtonParams? = DialogButtonParams(),
        isShowBottomButton: Boolean,
        isShowCloseButton: Boolean = true,
        closeDialogButtonParams: DialogButtonParams? = DialogButtonParams()
    ) {

        val builder = b4.b_2(context)
        builder.d(R.layout.dialog_layout)
        val dialog = builder.create()

        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.tv_title)?.text = title
        // A null or empty subtitle hides its view; otherwise it gets the text and is made visible
        // again.
        if (subTitle.isNullOrEmpty()) {
            dialog.findViewById<TextView>(R.id.tv_subTitle)?.visibility = View.GONE
        } else {
            dialog.findViewById<TextView>(R.id.tv_subTitle)?.text = subTitle
            dialog.findViewById<TextView>(R.id.tv_subTitle)?.visibility = View.VISIBLE
        }
        dialog.findViewById<View>(R.id.iv_close_dialog)?.visibility =
            if (isShowCloseButton) View.VISIBLE else View.GONE
        // The listener is attached even when the icon is hidden; code 2 takes params before the
        // dialog, while the bottom buttons use codes 3 and 4 with the dialog first.
        dialog.findViewById<View>(R.id.iv_close_dialog)
            ?.setOnClickListener(DialogClickListener(closeDialogButtonParams, dialog, 2))
        dialog.findViewById<TextView>(R.id.tv_dialog_description)?.text = message
        dialog.findViewById<OLTButton>(R.id.wb_positive)?.text = dialogButtonParams.text
        dialog.findViewById<OLTButton>(R.id.wb_positive)
            ?.setOnClickListener(DialogClickListener(dialog, dialogButtonParams, 3))
        dialog.findViewById<OLTButton>(R.id.wb_negative)?.text =
            dialogNegativeButtonParams?.text
        dialog.findViewById<OLTButton>(R.id.wb_negative)?.visibility =
            if (isShowBottomButton) View.VISIBLE else View.GONE
        dialog.findViewById<OLTButton>(R.id.wb_negative)
            ?.setOnClickListener(DialogClickListener(dialog, dialogNegativeButtonParams, 4))

    }

    /**
     * Same pattern on the second layout, with no subtitle or close icon, non-null negative params
     * and listener codes 0 and 1.
     */
    fun showSimpleDialog(
        title: String,
        message: String, dialogButtonParams: DialogButtonParams,
        dialogNegativeButtonParams: DialogButtonParams = DialogButtonParams(),
        isShowBottomButton: Boolean = true
    ) {
        val builder = b4.b_2(context)
        builder.d(R.layout.dialog_layout2)

        val dialog = builder.create()

        dialog.show()
        // Called after show(); from here back presses and outside touches no longer close the
        // dialog.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.tv_title)?.text = title
        dialog.findViewById<TextView>(R.id.tv_dialog_description)?.text = message
        dialog.findViewById<OLTButton>(R.id.wb_positive)?.text = dialogButtonParams.text
        dialog.findViewById<OLTButton>(R.id.wb_positive)
            ?.setOnClickListener(DialogClickListener(dialogButtonParams, dialog, 0))
        dialog.findViewById<OLTButton>(R.id.wb_negative)?.text =
            dialogNegativeButtonParams.text
        dialog.findViewById<OLTButton>(R.id.wb_negative)?.visibility =
            if (isShowBottomButton) View.VISIBLE else View.GONE
        dialog.findViewById<OLTButton>(R.id.wb_negative)
            ?.setOnClickListener(DialogClickListener(dialogNegativeButtonParams, dialog, 1))

    }

    fun logServiceStartup() {
        // Takes field i from j0_2.a(context, null, null) and passes it to j0_2.f before use, the
        // same lookup getLogger returns.
        val firebaseAnalytics = j0_2.a(context, null, null).i
        j0_2.f(firebaseAnalytics)
        firebaseAnalytics.o.g("Local AppMeasurementService is starting up")
    }

    fun getLogger(): H {
        val proxy = j0_2.a(context, null, null).i
        j0_2.f(proxy)
        return proxy
    }


    override fun s(
        multiModelLoaderFactory: A_2
    ): u_2 {
        // Type 1 builds E1.b_2 around this object, 2 wraps the factory's Integer-to-InputStream
        // loader, and any other value, e.g. 3, yields q_2(context, 1).
        return when (type) {
            1 -> E1.b_2(context, this)

            2 -> {
                val urlLoaderFactory = multiModelLoaderFactory.b(
                    Integer::class.java,
                    InputStream::class.java
                )
                E1.b_2(context, urlLoaderFactory)
            }
            else -> q_2(context, 1)
        }
    }


}

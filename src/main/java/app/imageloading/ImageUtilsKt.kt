package app.imageloading

import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView

import app.request.AddChangeState
import app.request.AttachListener

import app.size.ScaleResolver

import app.target.ImageViewTarget

import okhttp3.Headers

internal val EMPTY_HEADERS = Headers.Builder().build()

/**
 * Returns the MIME type of the given URL or `null`.
 */
internal fun MimeTypeMap.mimeTypeFromUrl(url: String?): String? {
    return if (url.isNullOrBlank()) {
        null
    } else {
        val extension = url
            .substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")
        getMimeTypeFromExtension(extension)
    }
}

/**
 * Returns the view's attach listener, creating and registering it on first use.
 */
internal fun View.getAttachListener(): AttachListener {
    return getTag(R.id.coil_view_attach_listener) as? AttachListener ?: synchronized(this) {
        getTag(R.id.coil_view_attach_listener) as? AttachListener ?: run {
            val listener = AttachListener()
            addOnAttachStateChangeListener(listener)
            setTag(R.id.coil_view_attach_listener, listener)
            listener
        }
    }
}

internal fun ImageView.toScaleType(): ScaleResolver {
    return when (scaleType) {
        null -> ScaleResolver.FILL
        ImageView.ScaleType.CENTER,
        ImageView.ScaleType.FIT_START,
        ImageView.ScaleType.FIT_END,
        ImageView.ScaleType.CENTER_INSIDE,
        ImageView.ScaleType.FIT_CENTER,
        -> ScaleResolver.FIT
        else -> ScaleResolver.FILL
    }
}

/**
 * Makes sure the view of an image view target has its attach listener.
 */
internal fun AddChangeState.cancelRequestOnDetach() {
    (target as? ImageViewTarget)?.view?.getAttachListener()
}

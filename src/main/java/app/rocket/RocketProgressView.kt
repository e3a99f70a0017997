/*
 * Shows a load state by recoloring backgroundView and swapping this layout's own background
 * drawable, and shows text on textView either as characters or as a choice between two background
 * drawables.
 */
package app.rocket

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class RocketProgressView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Both child views are nullable, and every call made through them is skipped while they are
     * null.
     */
    var textView: TextView? = null
    var backgroundView: View? = null

    private var idleColor: Int = 0
    private var loadingColor: Int = 0
    private var doneColor: Int = 0
    private var errorColor: Int = 0

    private var idleBackgroundRes: Int = 0
    private var loadingBackgroundRes: Int = 0
    private var doneBackgroundRes: Int = 0
    private var errorBackgroundRes: Int = 0
    private var textBackgroundRes: Int = 0
    private var emptyBackgroundRes: Int = 0

    /**
     * When true, setText hides the characters and signals only empty versus non-empty through
     * textView's background.
     */
    private var useBackgroundForText: Boolean = false

    /**
     * Turns focus on or off for textView in both normal and touch mode, so it can or cannot take
     * input focus.
     */
    fun setLock(on: Boolean) {
        textView?.isFocusable = on
        textView?.isFocusableInTouchMode = on
    }

    fun setText(value: String) {
        if (!useBackgroundForText)
            textView?.text = value
        else {
            textView?.text = ""
            // An empty value picks emptyBackgroundRes and any other value picks textBackgroundRes;
            // the text itself stays cleared.
            if (value == "")
                textView?.setBackgroundResource(emptyBackgroundRes)
            else
                textView?.setBackgroundResource(textBackgroundRes)
        }
    }

    /**
     * Accepts -1 error, 0 idle, 1 loading and 2 done, and any other value changes nothing. Each
     * state sets both the inner view's color and this view's background, replacing the previous
     * drawable.
     */
    fun setViewState(viewState: Int) {
        when (viewState) {
            -1 /* error */ -> {
                backgroundView?.setBackgroundColor(errorColor)
                setBackgroundResource(errorBackgroundRes)
            }

            0 /* idle */ -> {
                backgroundView?.setBackgroundColor(idleColor)
                setBackgroundResource(idleBackgroundRes)
            }

            1 /* loading */ -> {
                backgroundView?.setBackgroundColor(loadingColor)
                setBackgroundResource(loadingBackgroundRes)
                // The animation starts only when loadingBackgroundRes resolves to an AnimationDrawable. A
                // resource of 0 leaves no background, so nothing starts.
                val animationDrawable = background as? AnimationDrawable
                animationDrawable?.start()
            }

            2 /* done */ -> {
                backgroundView?.setBackgroundColor(doneColor)
                setBackgroundResource(doneBackgroundRes)
            }
        }
    }

}

package app.account

import android.view.animation.Animation

/**
 * An animation that changes nothing: MainActivity's tab switches replace fragments with it, so they appear at once.
 */
class NoTransitionAnimation : Animation()

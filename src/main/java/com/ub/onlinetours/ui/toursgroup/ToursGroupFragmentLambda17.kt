package com.ub.onlinetours.ui.toursgroup

/**
 * `id` is neither stored nor read, so it never changes behaviour.
 */
internal class ToursGroupFragmentLambda17(`id`: Int, private val action: () -> Unit) : Function0<Unit> {
  override fun invoke() {
    // Every variant simply runs the wrapped action.
    action()
  }
}

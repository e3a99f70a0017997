/*
 * Bundles a cancellable holder with a shared dialog reference as a DialogBinding.
 */
package app.hotels.ui

import app.pictureviewer.listeners.DialogBinding
import kotlin.jvm.internal.Ref

class DialogBinder(
    val holder: Cancellable,
    val dialogRef: Ref.ObjectRef<*>
) : DialogBinding

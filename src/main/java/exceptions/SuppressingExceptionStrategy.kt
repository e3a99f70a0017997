/*
 * Records a suppressed exception with the Throwable's own addSuppressed on KitKat and later or
 * when the SDK version is unknown, and with the base strategy below KitKat.
 */
package exceptions

import android.os.Build
import platform.BaseExceptionStrategy

open class SuppressingExceptionStrategy : BaseExceptionStrategy {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    final override fun addSuppressedException(cause: Throwable, exception: Throwable) {
        SdkVersions.CURRENT
            ?.takeIf { it < Build.VERSION_CODES.KITKAT }
            ?.apply { super.addSuppressedException(cause, exception) }
            ?: cause.addSuppressed(exception)
    }
}

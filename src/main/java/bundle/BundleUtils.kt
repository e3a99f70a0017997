package bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** Arguments and fragment results built from key/value pairs. */
object BundleUtils {
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}

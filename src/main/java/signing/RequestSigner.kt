package signing

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

/**
 * The ts/signature pair that the order calls carry, from the app's request signature helpers.
 */
object RequestSigner {
    fun nonce(): String = getTimeStamp()

    fun sign(vararg values: Any): String = getMD5Signature(*values)
}

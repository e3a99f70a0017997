/*
 * Maps a callable descriptor to its original descriptor, wrapped by ResultKt.of.
 */
package jsr305

import app.auth.ResultKt
import jsr305.descriptors.CallableDescriptor
import jsr305.utils.DescriptorUtils

internal object FunctionDescriptorMapper : (CallableDescriptor) -> Any? {
    override operator fun invoke(descriptor: CallableDescriptor): Any? =
        ResultKt.of(DescriptorUtils.getOriginal(descriptor))
}

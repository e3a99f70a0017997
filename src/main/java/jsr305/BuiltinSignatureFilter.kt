/*
 * Returns true only for a builtin function whose name is in specialNames and which has an
 * overridden descriptor accepted by SpecialGenericFilter. That overridden descriptor must also
 * yield a builtin signature. A missing override or a missing signature gives false.
 */
package jsr305

import app.serial.BitmapConfigUtil
import jsr305.builtins.BuiltinMembers
import jsr305.descriptors.CallableDescriptor
import jsr305.utils.DescriptorUtils

internal object BuiltinSignatureFilter : (CallableDescriptor) -> Boolean {
    override operator fun invoke(descriptor: CallableDescriptor): Boolean =
        BuiltinMembers.isBuiltinFunction(descriptor) && descriptor.name in BuiltinSpecialNames.specialNames && DescriptorUtils.firstOverridden(descriptor, SpecialGenericFilter)?.let { overridden ->
            BitmapConfigUtil.getBuiltinSignature(overridden)?.let { signature ->
                // Signatures outside the set must have an entry in the map, otherwise this throws
                if (signature !in BuiltinSpecialNames.specialSignatures) {
                    BuiltinSpecialNames.valuesBySignature.getValue(signature)
                }
                // Any signature that gets past the lookup counts as a match, whether or not it is
                // in specialSignatures.
                true
            } ?: false
        } ?: false
}

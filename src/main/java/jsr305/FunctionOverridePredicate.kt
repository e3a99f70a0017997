/*
 * Implements a (CallableDescriptor) -> Boolean predicate for descriptors that are simple
 * functions.
 */
package jsr305

import jsr305.builtins.BuiltinMembers
import jsr305.descriptors.CallableDescriptor
import jsr305.descriptors.SimpleFunctionDescriptor
import jsr305.utils.DescriptorUtils

// True for a builtin function that has a matching overridden descriptor.
internal object FunctionOverridePredicate : (CallableDescriptor) -> Boolean {
    override operator fun invoke(descriptor: CallableDescriptor): Boolean {
        // Callers must pass a SimpleFunctionDescriptor. Any other callable makes this cast throw
        // ClassCastException.
        val functionDescriptor = descriptor as SimpleFunctionDescriptor
        // Both the descriptor and the overridden one it finds must be builtin simple functions.
        return BuiltinMembers.isBuiltinFunction(functionDescriptor) && DescriptorUtils.firstOverridden(functionDescriptor) {
            it is SimpleFunctionDescriptor && BuiltinMembers.isBuiltinFunction(it)
        } != null
    }
}

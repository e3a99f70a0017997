/*
 * Supplies the supertypes of a function class descriptor, chosen by the ordinal of its function
 * kind.
 */
package app.typing

import Fa.f_2
import g3.a_2
import ob.h
import ub.o

class FunctionClassSupertypes(storage: o, descriptor: f_2) : h(storage, descriptor) {

    /**
     * The inherited b must be a FunctionClassDescriptor. Ordinal 0 passes false and ordinal 1
     * passes true to a_2.o, and any other kind gets an empty list.
     */
    override fun h(): List<*> {
        val functionClass: FunctionClassDescriptor = b as FunctionClassDescriptor
        return when (functionClass.functionKind.ordinal) {
            0 -> listOf(a_2.o(functionClass, false))
            1 -> listOf(a_2.o(functionClass, true))
            else -> emptyList<Any>()
        }
    }
}

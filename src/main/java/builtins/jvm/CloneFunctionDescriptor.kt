/*
 * Overrides h to return a one-element list holding a function named clone, set up through v1 with
 * A_2.OPEN.
 */
package builtins.jvm

import Fa.A_2
import Fa.U
import Ia.O_2

class CloneFunctionDescriptor(manager: ub.o, functionClass: Fa.f_2) :
    ob.h(manager, functionClass) {
    companion object {
        /**
         * Built once in the companion, so every instance shares it.
         */
        val cloneName: eb.e_2 = eb.e_2.e("clone")
    }

    override fun h(): List<O_2> =
        listOf(
            O_2.t1(b, cloneName, Fa.c_2.DECLARATION, U.a).apply {
                v1(null, b.B0(), emptyList(), emptyList(), emptyList(), lb.f_2.e(b).e(), A_2.OPEN, Fa.q_2.c)
            }
        )
}

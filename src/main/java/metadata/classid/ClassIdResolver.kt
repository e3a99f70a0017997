package metadata.classid

import Za.Q_2
import bb.f_2
import bb.h
import i3.e_2
import metadata.classid.B_2
import metadata.classid.j_2
import tb.u_2

/** Lambda que resolve o classificador de um índice de classId, ou o tipo externo de um tipo, conforme o kind. */
class ClassIdResolver(
    val owner: B_2,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind other than KIND_PROPERTY or KIND_TYPE_ALIAS goes to the last branch, which casts
     * the argument to Q_2.
     */
    override fun invoke(argument: Any?): Any? = when (kind) {
        // For both index kinds the argument must be a Number, or the cast throws.
        KIND_PROPERTY -> (argument as Number).toInt()
            .let { outerId -> e_2.x(owner.a_5.b as f_2?, outerId) }
            .let { ctx -> if (ctx.c) (owner.a_5.a_5 as j_2).b(ctx) else android.support.v4.media.session.b_2.k((owner.a_5.a_5 as j_2).b, ctx) }
        // Gives null when ctx.c is set or the lookup result is not a u_2.
        KIND_TYPE_ALIAS -> (argument as Number).toInt()
            .let { outerId -> e_2.x(owner.a_5.b as f_2?, outerId) }
            .let { ctx -> if (ctx.c) null else android.support.v4.media.session.b_2.k((owner.a_5.a_5 as j_2).b, ctx) as? u_2 }
        else -> I2.b_2.x(argument as Q_2, owner.a_5.d as h?)
    }

    companion object {
        const val KIND_PROPERTY = 0
        const val KIND_TYPE_ALIAS = 1
    }
}

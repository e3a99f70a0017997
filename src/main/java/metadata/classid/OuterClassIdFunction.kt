package metadata.classid

import eb.b_2

/** Função que devolve o classId externo de um classId. */
object OuterClassIdFunction : (b_2) -> Any? {
    /**
     * Returns the result of f() unchanged, which may be null.
     */
    override fun invoke(ctx: b_2): Any? = ctx.f()
}

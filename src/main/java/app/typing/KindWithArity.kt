/*
 * Holds a function kind with an arity, and derives equality, hashing and text from both fields.
 */
package app.typing

class KindWithArity(val kind: FunctionKind, val arity: Int) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is KindWithArity) return false
        // Kinds compare by identity, and arities by value, so the same kind with arities 2 and 3
        // is unequal.
        return if (kind !== o.kind) false else arity == o.arity
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        // Combines both fields with the usual multiplier of 31, so equal instances always hash
        // alike.
        result = 31 * result + Integer.hashCode(arity)
        return result
    }

    override fun toString(): String {
        return "KindWithArity(kind=$kind, arity=$arity)"
    }
}

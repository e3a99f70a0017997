/*
 * Acts as a two-argument function whose behaviour depends on variant. Variants 0 to 2 only cast
 * their arguments and return Unit. Variant 3 appends a context element's text to a string
 * accumulator. Every other variant adds an element to a CoroutineContext: it first drops any
 * element that shares the new element's key, then rebuilds the context so that a
 * ContinuationInterceptor, when present, sits outermost, after the new element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextFoldFunction(val variant: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {

        when (variant) {
            0 -> {
                p1 as Int
                p2 as String
                return Unit
            }
            1 -> {
                p1 as Int
                p2 as String?
                return Unit
            }
            2 -> {
                p1 as Int
                p2 as String
                return Unit
            }
            3 -> {
                p1 as String
                p2 as CoroutineContext.Element
                // For example, an empty accumulator and element A give "A", then "A" and element B
                // give "A, B".
                return if (p1.isEmpty()) p2.toString() else p1 + ", " + p2
            }
        }
        // Merges an element into the context, keeping the interceptor last
        p1 as CoroutineContext
        p2 as CoroutineContext.Element
        val remove = p1.minusKey(p2.key)

        // If p1 held nothing but an element with p2's key, p2 alone is the result.
        if (remove === EmptyCoroutineContext) return p2
        var it: CoroutineContext
        val interceptor =
            remove[ContinuationInterceptor] // проверяем был ли интерцептор
                ?:
                // если нет то добавляем
                return CombinedContext(
                    remove,
                    p2
                )

        it = remove.minusKey(ContinuationInterceptor)
        return when {
            it === EmptyCoroutineContext -> CombinedContext(
                p2,
                interceptor
            )
            else -> CombinedContext(
                CombinedContext(it, p2),
                interceptor
            )
        }
    }
}

/*
 * Builds an insertion-ordered set of top-level element contexts from six JVM annotation names,
 * plus one context for the repeatable annotation name.
 */
package annotations.jvm

import jsr305.JvmAnnotationNames
import names.ElementContext

object AnnotationNames {

    /**
     * The LinkedHashSet keeps list order and drops duplicates.
     */
    val annotationNames = listOf(
        JvmAnnotationNames.a,
        JvmAnnotationNames.h,
        JvmAnnotationNames.i,
        JvmAnnotationNames.c,
        JvmAnnotationNames.d,
        JvmAnnotationNames.f,
    )
        .mapTo(LinkedHashSet()) { ElementContext.topLevel(it) }

    val repeatableAnnotation =
        ElementContext.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}

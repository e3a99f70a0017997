/*
 * Annotation visitor that sets a shared boolean reference to true when it meets the repeatable
 * container id. Nothing here resets the flag, so it stays true once seen.
 */
package annotations.jvm

import binary.AnnotationVisitor
import binary.ElementHandler
import jsr305.Jsr305Ids
import kotlin.jvm.internal.Ref
import names.ElementContext
import source.SourceElement

class RepeatableAnnotationDetector(
    val r: Ref.BooleanRef
) : AnnotationVisitor {

    override fun visitAnnotation(
        classId: ElementContext,
        source: SourceElement
    ): ElementHandler? {

        // Any other annotation id leaves the flag unchanged.
        if (classId == Jsr305Ids.repeatableContainerId) {
            r.element = true
        }

        return null
    }

    override fun visitEnd() {
    }
}

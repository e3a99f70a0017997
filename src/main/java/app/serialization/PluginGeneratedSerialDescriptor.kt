/*
 * Holds a fixed snapshot of a SerialDescriptorBuilder. The builder's lists become arrays indexed
 * by element position, plus a name set and a name-to-index map. Index lookups read those arrays
 * directly and throw on an out-of-range index. equals compares the serial name, the type
 * parameters, and each element's serial name and kind. hashCode and toString delegate to helper
 * objects created with this descriptor.
 */
package app.serialization

import app.callbacks.ConsentIntentCallback
import app.kinds.TalnoTroChecker
import app.lazyinit.LazyInitializer
import app.serialization.internal.GeneratedSerialDescriptor
import app.serialization.internal.toDescriptorArray

class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: TalnoTroChecker,
    override val elementsCount: Int,
    typeParameters: List<AccrualType>,
    builder: SerialDescriptorBuilder
) : AccrualType,
    GeneratedSerialDescriptor {

    override val annotations: List<Annotation> = builder.annotations
    /**
     * These arrays share positions: element i's name, descriptor, annotations and optional flag
     * all sit at index i, mirroring the builder's parallel lists.
     */
    val elementNameSet: HashSet<String> = builder.elementNames.toHashSet()
    val elementNames: Array<String> = builder.elementNames.toTypedArray()
    val elementDescriptors: Array<AccrualType> = builder.elementDescriptors.toDescriptorArray()
    val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    val elementOptionality: BooleanArray = builder.elementOptionality.toBooleanArray()
    /**
     * toMap keeps the last index if a name repeats.
     */
    val indexByName: Map<String, Int> = elementNames.withIndex().map { Pair(it.value, it.index) }.toMap()
    val typeParameterDescriptors: Array<AccrualType> = typeParameters.toDescriptorArray()
    /**
     * The hash is computed on first use and then cached for later hashCode calls.
     */
    val hashCodeLazy: Lazy<*> = lazy(LazyInitializer(10, this) as () -> Any?)

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    override fun getElementName(index: Int): String = elementNames.get(index)

    // Unknown names map to -3.
    override fun getElementIndex(name: String): Int = this.indexByName[name] ?: -3

    override val serialNames: Set<String>
        get() = elementNameSet

    override fun getElementDescriptor(index: Int): AccrualType = elementDescriptors.get(index)

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations.get(index)

    override fun isElementOptional(index: Int): Boolean = elementOptionality.get(index)

    /**
     * Element names, annotations and optionality are not compared. Two descriptors that differ
     * only in those count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PluginGeneratedSerialDescriptor) {
            return false
        } else if (serialName != other.serialName) {
            return false
        } else if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) {
            return false
        } else if (elementsCount != other.elementsCount) {
            return false
        } else {
            // The element count is already known to match here, so indexing the other descriptor
            // stays in range.
            for (index in 0 until elementsCount) {
                if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName
                    || getElementDescriptor(index).kind != other.getElementDescriptor(index).kind
                ) {
                    return false
                }
            }
        }
        return true

    }

    override fun hashCode(): Int = (this.hashCodeLazy.value as Number).toInt()

    override fun toString(): String {
        // The result is the serial name, an opening parenthesis, each element transformed and
        // joined by ", ", then a closing parenthesis. With zero elements it is just "name()".
        return (0 until elementsCount).joinToString(
            ", ",
            "$serialName(",
            ")",
            transform = ConsentIntentCallback(9, this) as (Int) -> CharSequence
        )
    }
}

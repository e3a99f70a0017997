/*
 * One iterator class serves several sources, and the public constructor used fixes kind. hasNext
 * and next branch on kind. The unsigned-array kinds and the list kind count index up from 0 and
 * throw NoSuchElementException past the end. The descriptor kind counts down from elementsCount.
 */
package app.serialization

import kotlin.collections.f_2

// Kind 0 walks a descriptor's elements, kinds 1-4 box unsigned array values, kind 5 walks a list.
open class PrimitiveArrayIterator private constructor(
    val kind: Int,
    val array: Any
) : Iterator<Any?> {

    /**
     * For kind 0, index holds how many elements remain. This is why hasNext tests index > 0 for
     * it.
     */
    var index: Int = when (kind) {
        0 -> (array as AccrualType).elementsCount
        else -> 0
    }

    constructor(array: ByteArray) : this(1, array)

    constructor(array: IntArray) : this(2, array)

    constructor(array: LongArray) : this(3, array)

    constructor(array: ShortArray) : this(4, array)

    constructor(list: f_2) : this(5, list)

    constructor(descriptor: AccrualType) : this(0, descriptor)

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> index > 0
            1 -> index < (array as ByteArray).size
            2 -> index < (array as IntArray).size
            3 -> index < (array as LongArray).size
            4 -> index < (array as ShortArray).size
            else -> index < (array as f_2).d()
        }
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                val array = array as AccrualType
                // The post-decrement reads the old index. With elementsCount 3, index goes 3, 2, 1
                // and yields positions 0, 1, 2.
                return array.getElementDescriptor(array.elementsCount - index--)
            }
            1 -> {
                if (index >= (array as ByteArray).size) {
                    throw NoSuchElementException(index.toString())
                }
                // The post-increment reads the current slot before advancing. toUByte keeps the
                // bits, so the byte -1 comes out as 255u.
                return (array as ByteArray).get(index++).toUByte()
            }
            2 -> {
                if (index >= (array as IntArray).size) {
                    throw NoSuchElementException(index.toString())
                }
                return (array as IntArray).get(index++).toUInt()
            }
            3 -> {
                if (index >= (array as LongArray).size) {
                    throw NoSuchElementException(index.toString())
                }
                return (array as LongArray).get(index++).toULong()
            }
            4 -> if (index >= (array as ShortArray).size) {
                throw NoSuchElementException(index.toString())
            } else {
                return (array as ShortArray).get(index++).toUShort()
            }
            else -> {
                // This kind reuses the hasNext bound instead of repeating the size check.
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                return (array as f_2).get(index++)
            }
        }
    }
}

/*
 * Combines small functional objects with two static helpers. An instance acts as an always-true
 * predicate, an identity function, a no-op consumer, and a reader whose value depends on kind;
 * toString and clearList also branch on kind. The companion builds the projection used when a type
 * parameter is replaced by its erased upper bound, choosing variance from the erasure mode. It
 * also deletes text around a collapsed cursor in an editable, counting in chars or code points,
 * widening the range to whole glyph spans and wrapping the deletion in a batch edit.
 */
package rxutil

import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection

import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.a4
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.m3
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4
import com.google.android.gms.internal.measurement.z4_2

import descriptors.TypeParam
import emoji.GlyphSpan
import eraser.UpperBoundEraser
import erasure.ErasureAttributes
import erasure.ErasureMode
import errors.UnmatchedBranchException
import manager.ValueSource
import resolve.BoundLookup
import types.BasicProjection
import types.Projection
import types.Projections
import types.TypeRef
import types.VarianceKind

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// kind selects which of the merged behaviours an instance provides
class FunctionalAdapter(@JvmField val kind: Int) : SetErrorContinuation, ValueSource, Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {

    /**
     * Accepts every value, including null.
     */
    override fun test(any: Any?): Boolean {
        return true
    }

    /**
     * Returns its argument unchanged, so it can be used as an identity mapping.
     */
    override fun apply(any: Any?): Any? {
        return any
    }

    override fun accept(t: Any?) {
    }

    private fun discard(o: Any?) {
    }

    // Reads the measurement flag that belongs to this kind
    override fun get(): Any {
        // Each branch casts a fetched value only to check its type, then reads a static accessor.
        // Kind 2 and the else case read Long values and narrow them with toInt, which keeps only
        // the low 32 bits; the other kinds return a Boolean, so the boxed type of the result
        // depends on kind.
        when (kind) {
            0 -> {
                a4.b.get() as c4_2
                return c4_2.b.a() as Boolean
            }
            1 -> {
                m4_2.b.get() as o4
                return o4.e.a() as Boolean
            }
            2 -> {
                k3_2.b.get() as m3
                return (m3.S.a() as Long).toInt()
            }
            3 -> {
                m4_2.b.get() as o4
                return o4.f.a() as Boolean
            }
            4 -> {
                m4_2.b.get() as o4
                return o4.c.a() as Boolean
            }
            5 -> {
                m4_2.b.get() as o4
                return o4.h.a() as Boolean
            }
            6 -> {
                z4_2.b.get() as B4_2
                return B4_2.a.a() as Boolean
            }
            7 -> {
                C3_2.b.get() as E3_2
                return E3_2.c.a() as Boolean
            }
            else -> {
                k3_2.b.get() as m3
                return (m3.J.a() as Long).toInt()
            }
        }
    }

    companion object {

        /**
         * Nullable and writable from anywhere; it starts as null.
         */
        @JvmField
        var instance: FunctionalAdapter? = null

        /**
         * Chooses the projection that stands for a type parameter once its upper bound has been
         * erased; the result depends on the erasure mode and on whether the parameter's variance
         * can be projected.
         */
        @JvmStatic
        fun projectUpperBound(
            parameter: TypeParam,
            typeAttr: ErasureAttributes,
            typeParameterUpperBoundEraser: UpperBoundEraser,
            erasedUpperBound: TypeRef
        ): Projection {
            if (typeAttr !is ErasureAttributes) return BasicProjection(
                erasedUpperBound,
                VarianceKind.OUT_VARIANCE
            )
            // Unless the mode is fixed, a copy with INFLEXIBLE mode is used, so the branch below
            // sees that mode instead of the caller's.
            val effectiveAttr =
                if (typeAttr.fixedMode) typeAttr else typeAttr.withMode(ErasureMode.INFLEXIBLE)
            // Ordinals 0 and 1 share one path, and ordinal 2 gives an invariant projection of the
            // erased bound; any other ordinal throws, so a new mode needs a branch here.
            return when (effectiveAttr.mode.ordinal) {
                0, 1 -> {
                    // A parameter whose variance cannot be projected gets an invariant projection
                    // of its default bound from BoundLookup.
                    if (!parameter.getVariance().isProjectable) BasicProjection(
                        BoundLookup.of(parameter).defaultBound(),
                        VarianceKind.INVARIANT
                    )
                    else {
                        // An erased bound whose constructor takes type parameters is used as an
                        // out-projection; otherwise Projections.forParameter builds the projection
                        // from the parameter and the effective attributes.
                        val eraserForUpperBound = if (erasedUpperBound.getTypeConstructor().getParameters().isNotEmpty()) {
                            BasicProjection(erasedUpperBound, VarianceKind.OUT_VARIANCE)
                        } else {
                            Projections.forParameter(parameter, effectiveAttr)
                        }
                        eraserForUpperBound
                    }
                }
                2 ->
                    BasicProjection(erasedUpperBound, VarianceKind.INVARIANT)
                else -> throw UnmatchedBranchException(0)
            }
        }

        /**
         * Returns true only after text has been removed. A null editable or connection, a negative
         * count, a missing selection, or a selection that is not collapsed returns false without
         * any change.
         */
        @JvmStatic
        fun deleteAroundCursor(connection: InputConnection?, editable: Editable?, before: Int, after: Int, kIncludeEmoji: Boolean): Boolean {
            var deleted = false
            if (editable != null && connection != null && before >= 0 && after >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)

                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var adjust: Int
                    var after4Java: Int
                    // With kIncludeEmoji, before and after count code points, so a surrogate pair
                    // counts as one; otherwise they count chars and are simply clamped.
                    if (kIncludeEmoji) {
                        // walk back "before" code points; a broken surrogate pair gives -1
                        adjust = selectionStart
                        var before4Java = Math.max(before, 0)
                        val length = editable.length
                        if (adjust >= 0 && length >= adjust && before4Java >= 0) {
                            var pendingLow = false
                            // Example: for text "a" followed by a surrogate pair at indexes 1 and
                            // 2, with the cursor at 3 and before 1, index 2 is a low surrogate and
                            // sets pendingLow, and index 1 is its high half and ends the count, so
                            // adjust becomes 1.
                            while (before4Java != 0) {
                                adjust--
                                if (adjust < 0) {
                                    adjust = if (pendingLow) -1 else 0
                                    break
                                }
                                val cha = editable[adjust]
                                if (pendingLow) {
                                    // A low surrogate not preceded by a high one is malformed, and
                                    // that marks the walk as failed.
                                    if (!Character.isHighSurrogate(cha)) {
                                        adjust = -1
                                        break
                                    }
                                    before4Java--
                                    pendingLow = false
                                } else if (!Character.isSurrogate(cha)) {
                                    before4Java--
                                } else if (Character.isHighSurrogate(cha)) {
                                    adjust = -1
                                    break
                                } else {
                                    pendingLow = true
                                }
                            }
                        } else {
                            adjust = -1
                        }

                        // walk forward "after" code points; a broken surrogate pair gives -1
                        var cursor4Java = selectionEnd
                        var afterCount = Math.max(after, 0)
                        after4Java = editable.length
                        if (cursor4Java >= 0 && after4Java >= cursor4Java && afterCount >= 0) {
                            var pendingHigh = false
                            // Example: with the cursor at 3, after 1 and a pair at indexes 3 and
                            // 4, index 3 sets pendingHigh, index 4 completes it and afterCount
                            // reaches 0, so after4Java becomes 5.
                            while (true) {
                                if (afterCount == 0) {
                                    after4Java = cursor4Java
                                    break
                                }
                                // Reaching the end with no pair half read leaves after4Java at the
                                // text length, which clamps the range; ending in the middle of a
                                // pair fails.
                                if (cursor4Java >= after4Java) {
                                    if (pendingHigh) {
                                        after4Java = -1
                                    }
                                    break
                                }
                                val cha = editable[cursor4Java]
                                if (pendingHigh) {
                                    if (!Character.isLowSurrogate(cha)) {
                                        after4Java = -1
                                        break
                                    }
                                    afterCount--
                                    cursor4Java++
                                    pendingHigh = false
                                } else if (!Character.isSurrogate(cha)) {
                                    afterCount--
                                    cursor4Java++
                                } else if (Character.isLowSurrogate(cha)) {
                                    after4Java = -1
                                    break
                                } else {
                                    cursor4Java++
                                    pendingHigh = true
                                }
                            }
                        } else {
                            after4Java = -1
                        }

                        // A malformed pair on either side cancels the whole deletion.
                        if (adjust == -1 || after4Java == -1) {
                            return deleted
                        }
                    } else {
                        // Char-count path: with the cursor at 5, before 2, after 3 and length 6,
                        // the range becomes 3 to 6.
                        adjust = Math.max(selectionStart - before, 0)
                        after4Java = Math.min(selectionEnd + after, editable.length)
                    }

                    // widen the range over every glyph span it touches, then delete it
                    val set = editable.getSpans(adjust, after4Java, GlyphSpan::class.java)
                    // Deletion happens only inside this branch, so when no glyph span overlaps the
                    // range nothing is removed and false is returned.
                    if (set != null && set.size > 0) {
                        // Each span stretches the range to its own bounds, so a glyph is removed
                        // whole.
                        for (span in set) {
                            val start = editable.getSpanStart(span)
                            val end = editable.getSpanEnd(span)
                            adjust = Math.min(start, adjust)
                            after4Java = Math.max(end, after4Java)
                        }
                        // Clamps again, because span bounds can lie outside the text.
                        val deleteStart = Math.max(adjust, 0)
                        val deleteEnd = Math.min(after4Java, editable.length)
                        // The batch edit makes the connection see the deletion as a single change.
                        connection.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        connection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }

    }


    /**
     * Kind 25 leaves the argument untouched; every other kind casts it to a mutable list and
     * clears it, so null or non-list input throws.
     */
    fun clearList(any: Any?) {
        when (kind) {
            25 -> {
            }
            else -> {
                (any as MutableList<*>).clear()
            }
        }
    }

    /**
     * Only kinds 17 and 18 get readable labels; every other kind uses the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> "EmptyConsumer"
            18 -> "IdentityFunction"
            else -> super.toString()
        }
    }
}

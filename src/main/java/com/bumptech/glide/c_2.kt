/*
 * Gathers unrelated static helpers behind an abstract class whose six abstract members are left to
 * subclasses. The companion helpers fall into groups that share no state: package-fragment and
 * type-system queries that recurse over type arguments and upper bounds, JSON parsing that forces
 * and then restores reader leniency, exact long and int arithmetic with floor division and modulo,
 * Android view and fragment utilities, image type and orientation probes that rewind their input
 * between parsers, and lenient '%s' formatting. Flight and baggage responses flow through k0 and
 * l0 into UI models, where a0, Z, i0, y and z decide baggage text and colors. q later reads those
 * models through n and p to build an analytics string. Any helper that reads a localized string
 * needs AppComponentRegistry.appComponent to be set first, or it throws
 * UninitializedPropertyAccessException.
 */
package com.bumptech.glide

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.T_2
import alerts.AlertsMapper
import annotations.Annotations
import app.auth.ResultKt
import app.di.component.AppComponentRegistry
import talnotro.TalnoTroChecker
import buffers.IoUtils
import builtins.BuiltIns
import app.cancellation2.FlightType
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.common.api.Status
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.google.gson.t_2
import com.ub.onlinetours.di.services.api.models.response.BaggageResponse
import com.ub.onlinetours.di.services.api.models.response.FlightTypeResponse
import com.ub.onlinetours.di.services.api.models.response.FlightsBaggageResponse
import com.ub.onlinetours.di.services.api.models.response.FlightsCommonResponse
import com.ub.onlinetours.di.services.api.models.response.FlightsResponse
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.orderdetail.model.BaggageModel
import com.ub.onlinetours.ui.orderdetail.model.BaggageType
import com.ub.onlinetours.ui.orderdetail.model.FlightCommonType
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.FlightTagsModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsBaggageModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsCommonModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsDetailsModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsSummaryModel
import com.ub.onlinetours.ui.orderdetail.model.TransferModel
import com.ub.onlinetours.ui.orderdetail.model.TransferTagsModel
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import descriptions.DescriptionProvider
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptorWithTypeParameters
import descriptors.FunctionDescriptor
import descriptors.LazyPackageFragmentProvider
import descriptors.PackageFragmentDescriptor
import descriptors.PackageFragmentProvider
import descriptors.SubscriptionException
import descriptors.TypeParameterDescriptor
import app.di.component.AppComponent
import errors.MapRuntimeException
import imageloading.RecyclableBufferedInputStream
import keywords.Keywords
import names.Element
import names.FqName
import parser.ImageTypeParser
import pool.ArrayPool
import app.roomtype.RoomTypeBottomSheet
import rxutil.Preconditions2
import tasks.TaskCompletionSource
import app.tracking.OrderStatusStyle
import tracking.TextStyle
import tracking.TransferTagStyle
import typechecks.TypeChecker
import types.FlexibleType
import types.KotlinTypeFactory
import types.NullableType
import types.SelectableItem
import types.SimpleType
import types.TypeConstructor
import types.TypeProjectionImpl
import types.TypeSubstitution
import types.TypeUtils
import types.Variance
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.nio.ByteBuffer
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Subclasses implement the six abstract members; the companion's helpers need no instance and
 * never touch them.
 */
abstract class c_2 {

    abstract fun E(page: Int)

    abstract fun F(typeface: Typeface, fontForms: Boolean)

    abstract fun X(expanded: Boolean)

    abstract fun Y(loading: Boolean)

    abstract fun e0()

    abstract fun x(): Boolean

    companion object {
        /**
         * A LazyPackageFragmentProvider answers through its own isEmpty. If the cast fails, or
         * isEmpty yields null, the elvis falls back to collecting every fragment with G and
         * testing whether that list is empty.
         */
        @JvmStatic
        fun A(provider: PackageFragmentProvider, packageFqName: FqName): Boolean =
            provider.let { f ->
                (f as? LazyPackageFragmentProvider)?.isEmpty(packageFqName)
            } ?: G(provider, packageFqName).isEmpty()

        /**
         * A null view gives false. Otherwise one Rect is filled by getGlobalVisibleRect and
         * another by getLocalVisibleRect, and the result is true when the two rectangles differ in
         * any edge. The Boolean results of both calls are ignored, so only the rectangles'
         * contents decide the answer.
         */
        @JvmStatic
        fun B(view: View?): Boolean = (view ?: return false).run {
            Rect().let { rect ->
                getGlobalVisibleRect(rect)
                Rect().let {
                    getLocalVisibleRect(it)
                    rect != it
                }
            }
        }

        @JvmStatic
        fun C(subType: SelectableItem, superType: SelectableItem): Boolean =
            TypeChecker.default.isSubtypeOf(subType, superType)

        @JvmStatic
        fun D(t: SelectableItem): NullableType =
            TypeUtils.makeNullable(t, true)

        /**
         * Starts from a fresh list and lets d fill it, so both the lazy-provider path and the
         * getPackages path end in one list that belongs to the caller.
         */
        @JvmStatic
        fun G(provider: PackageFragmentProvider, fqName: FqName): ArrayList<PackageFragmentDescriptor> =
            ArrayList<PackageFragmentDescriptor>().apply {
                d(provider, fqName, this)
            }

        /**
         * Reads exactly one JSON value with leniency forced on. The finally block restores the
         * reader's earlier leniency whether parsing succeeds or throws, so the caller's setting
         * survives either way.
         */
        @JvmStatic
        fun H(reader: JsonReader): JsonElement = reader.run {
            // Saved before the change so that finally can put it back.
            val lenient = isLenient
            isLenient = true
            try {
                Streams.parse(this)
            } catch (e: StackOverflowError) {
                // Stack overflow from deep nesting and out-of-memory are Errors, not Exceptions.
                // Both are rethrown as MapRuntimeException with code 10, and the reader's toString
                // is embedded in the message.
                throw MapRuntimeException(10, e, "Failed parsing JSON source: $this to Json")
            } catch (e: OutOfMemoryError) {
                throw MapRuntimeException(10, e, "Failed parsing JSON source: $this to Json")
            } finally {
                isLenient = lenient
            }
        }

        /**
         * Parses an entire string as one JSON value: H reads the value, then any leftover token
         * makes it fail. Reader failures are rewrapped, with MalformedJsonException and
         * NumberFormatException becoming t_2 and other IOExceptions becoming com.google.gson.o.
         */
        @JvmStatic
        fun I(s: String): JsonElement {
            val reader = StringReader(s)
            try {
                val reader2 = JsonReader(reader).let {
                    H(it).apply {
                        // Only a non-null result is checked for trailing input. For example, with
                        // leniency on, "1 2" reads 1 and peek then returns NUMBER, so t_2 is
                        // thrown. After a JsonNull result the remaining input is not inspected.
                        if (this !is JsonNull && it.peek() != JsonToken.END_DOCUMENT) throw t_2("Did not consume the entire document.", 10)
                    }
                }

                return reader2
            } catch (e: MalformedJsonException) {
                throw t_2(10, e)
            } catch (e: IOException) {
                throw com.google.gson.o(10, e)
            } catch (e: NumberFormatException) {
                throw t_2(10, e)
            }
        }

        /**
         * The name is emitted bare only when it is not in Keywords.hardKeywords and every
         * character is a letter, a digit or '_'. Anything else is wrapped in backticks. For
         * example, foo_1 stays as is, while "my name" becomes `my name`. isLetterOrDigit also
         * accepts non-ASCII letters.
         */
        @JvmStatic
        fun Element.J(): String =
            asString().let {
                if (it !in Keywords.hardKeywords && it.all { ch -> ch.isLetterOrDigit() or (ch == '_') }) asString() else "`${asString()}`"
            }

        /**
         * Each segment is rendered by J. A dot is written before a segment only once the builder
         * already holds text. For example, [a, b, c] gives a.b.c, and a segment that J backticks
         * keeps its backticks between the dots.
         */
        @JvmStatic
        fun K(pathSegments: List<Element>): String =
            buildString {
                pathSegments.forEach { step ->
                    if (isNotEmpty()) append('.')
                    append(step.J())
                }
            }

        /**
         * When neither the current nor the new annotations exist, the receiver is returned as is,
         * skipping the unwrap and rebuild. Otherwise the type is rebuilt with attributes that
         * TypeSubstitution.createAnnotated derives from its current attributes and newAnnotations.
         */
        @JvmStatic
        fun SelectableItem.L(newAnnotations: Annotations): SelectableItem = when {
            annotations.isEmpty() && newAnnotations.isEmpty() -> this
            else -> unwrap().withAnnotations(TypeSubstitution.createAnnotated(attributes, newAnnotations))
        }

        /**
         * Replaces the type's arguments with projections built from its constructor's own
         * parameters. A simple type is left alone when it has no parameters or no declaration
         * descriptor. For a flexible type, both bounds get the same treatment and are joined again
         * with KotlinTypeFactory.flexibleType.
         */
        @JvmStatic
        fun SelectableItem.M(): NullableType {
            val t = unwrap()
            val t2 = when (t) {
                is SimpleType -> t.run {
                    if (constructor.parameters.isEmpty() || constructor.declarationDescriptor == null) t else TypeSubstitution.replaceArguments(t, constructor.parameters.map(::TypeProjectionImpl))
                }
                is FlexibleType -> KotlinTypeFactory.flexibleType(t.lowerBound.run {
                    if (constructor.parameters.isEmpty() || constructor.declarationDescriptor == null)
                        this
                    else
                        TypeSubstitution.replaceArguments(this, constructor.parameters.map(::TypeProjectionImpl))
                }, t.upperBound.run {
                    if (constructor.parameters.isEmpty() || constructor.declarationDescriptor == null)
                        this
                    else
                        TypeSubstitution.replaceArguments(this, constructor.parameters.map(::TypeProjectionImpl))
                })
            }
            // Attributes are copied from t, the unwrapped original, onto the rebuilt type.
            return TypeSubstitution.copyAttributes(t2, t)
        }

        /**
         * Folds a lower and an upper rendering into one string, or returns null. Both renderings
         * must start with their prefixes, and the remainders are then compared. Equal remainders
         * give foldedPrefix plus the lower remainder. Remainders that differ only in '?' marks per
         * n0 get a trailing '!'. For example, prefixes "A", "B" and folded "C" with lower
         * "AList<T>" and upper "BList<T>?" yield "CList<T>!".
         */
        @JvmStatic
        fun N(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val lowerContent = lowerRendered.substring(lowerPrefix.length)
                val upperContent = upperRendered.substring(upperPrefix.length)
                val withoutNullability = foldedPrefix + lowerContent

                if (lowerContent == upperContent) {
                    return withoutNullability
                } else if (n0(lowerContent, upperContent)) {
                    return withoutNullability + "!"
                }
            }
            return null
        }

        /**
         * Looks the class up through this loader without initializing it, because the second
         * argument is false. Only ClassNotFoundException becomes null; any other throwable from
         * forName propagates.
         */
        @JvmStatic
        fun ClassLoader.m0(fqName: String): Class<*>? {
            return try {
                Class.forName(fqName, false, this)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        /**
         * Builds a message that names the class twice and hands a SubscriptionException carrying
         * it to ResultKt.fail. What the caller sees next depends on fail.
         */
        @JvmStatic
        fun O(c: Class<*>) {
            val name = c.name
            ResultKt.fail(SubscriptionException("It is not allowed to subscribe with a(n) $name " + "multiple times. Please create a fresh instance of $name and subscribe that to the target source instead."))
        }

        /**
         * Mutates the view's existing layout params, which must be non-null or the first
         * assignment throws.
         */
        @JvmStatic
        fun View.P(width: Int, height: Int) {
            layoutParams.width = width
            layoutParams.height = height
            // Assigning the params back goes through setLayoutParams, which requests a new layout.
            // Changing the fields alone would not make the view re-measure.
            layoutParams = layoutParams
        }

        /**
         * Does nothing for a non-null value. For null it throws NullPointerException with
         * "<errorMsgSupplier> must not be null", where the argument is used as plain text.
         */
        @JvmStatic
        fun Q(o: Any?, errorMsgSupplier: String) {
            if (o == null) {
                throw NullPointerException("$errorMsgSupplier must not be null")
            }
        }

        /**
         * Adds two longs exactly and throws ArithmeticException instead of wrapping. For example,
         * Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE: both inputs are positive but r is negative,
         * so it throws.
         */
        @JvmStatic
        fun R(x: Long, y: Long): Long {
            val r = x + y
            // Overflow iff both arguments have the same sign and the result's sign differs from it
            if ((x xor r) < 0L && (x xor y) >= 0L) {
                throw ArithmeticException("Addition overflows a long: $x + $y")
            }
            return r
        }

        /**
         * Multiplies a long by an int exactly. Factors of -1, 0 and 1 are answered without
         * multiplying; any other factor is verified by dividing the product back.
         */
        @JvmStatic
        fun S(i: Int, l: Long): Long {
            return when (i) {
                -1 -> if (l == Long.MIN_VALUE) {
                    throw ArithmeticException("Multiplication overflows a long: $l * $i")
                } else {
                    -l
                }
                0 -> 0L
                1 -> l
                else -> {
                    val ti = i.toLong()
                    val tl = l * ti
                    // The division recovers l only when nothing wrapped, and ti can be neither 0
                    // nor -1 at this point. For example, l = 2^62 and i = 4 give tl = 0, and 0 / 4
                    // is not 2^62, so it throws.
                    if (tl / ti != l) {
                        throw ArithmeticException("Multiplication overflows a long: $l * $i")
                    }
                    tl
                }
            }
        }

        /**
         * Multiplies two longs exactly. A factor of 1 returns the other factor, and a factor of 0
         * returns 0, before any multiplication happens.
         */
        @JvmStatic
        fun T(n: Long, k: Long): Long {
            if (k == 1L) {
                return n
            }
            if (n == 1L) {
                return k
            }
            if (n == 0L || k == 0L) {
                return 0L
            }
            val polyCoefficient = n * k
            // The divide-back test misses n = Long.MIN_VALUE with k = -1. That product wraps to
            // MIN_VALUE, and MIN_VALUE / -1 wraps back to MIN_VALUE, which equals n, so this pair
            // is checked explicitly.
            if (polyCoefficient / k != n || (n == Long.MIN_VALUE && k == -1L) || (k == Long.MIN_VALUE && n == -1L)) {
                throw ArithmeticException("Multiplication overflows a long: $n * $k")
            }
            return polyCoefficient
        }

        /**
         * Decrements with an overflow check. The infix xor and and bind tighter than <, so the
         * whole masked value is compared with 0. Only Int.MIN_VALUE fails: b becomes
         * Int.MAX_VALUE, both xors are negative, their and is negative, and it throws. For a = 5,
         * a xor b is 1, so it returns 4.
         */
        @JvmStatic
        fun U(a: Int): Int {
            val b = a - 1
            if ((a xor b) and (a xor 1) < 0) {
                throw ArithmeticException("Subtraction overflows an int: $a - 1")
            }
            return b
        }

        /**
         * Subtracts two longs exactly. For example, Long.MIN_VALUE - 1 gives Long.MAX_VALUE; x xor
         * y and x xor r are both negative, so it throws.
         */
        @JvmStatic
        fun V(x: Long, y: Long): Long {
            val r = x - y
            // Overflow iff the arguments have different signs and the result's sign differs from x's
            if ((x xor y) and (x xor r) < 0) {
                throw ArithmeticException("Subtraction overflows a long: $x - $y")
            }
            return r
        }

        /**
         * Narrows only if widening the Int back gives the same Long. For example, 2^31 narrows to
         * Int.MIN_VALUE, which widens to -2^31, not 2^31, so it throws.
         */
        @JvmStatic
        fun W(value: Long): Int {
            if (value.toInt().toLong() != value) {
                throw ArithmeticException("Calculation overflows an int: $value")
            }
            return value.toInt()
        }

        /**
         * With positive y this is floor division. For example, x = -7, y = 2 gives (-6) / 2 - 1 =
         * -4 = floor(-3.5), and x = -6 gives (-5) / 2 - 1 = -3 exactly. Non-negative x uses plain
         * truncating division.
         */
        @JvmStatic
        fun k(x: Long, y: Long): Long {
            // Rounds the quotient toward negative infinity for negative dividends
            return if (x >= 0L) x / y else (x + 1L) / y - 1L
        }

        /**
         * The remainder can be negative, so y is added and % is applied again to land in [0, y)
         * for positive y. For example, x = -7, y = 3 gives -7 % 3 = -1, then (-1 + 3) % 3 = 2. The
         * sum is computed as a Long.
         */
        @JvmStatic
        fun m(y: Int, x: Long): Int {
            val l = x % y.toLong()
            return ((l + y) % y).toInt()
        }

        /**
         * Applies the same floor-modulo step to ints. For example, l(-1, 5) = (-1 + 5) % 5 = 4,
         * and l(7, 5) = 2.
         */
        @JvmStatic
        fun l(x: Int, y: Int): Int {
            return (x % y + y) % y
        }

        /**
         * Starts from fromAlpha, or fully transparent when it is null, and clears any animation
         * set on the view before animating to toAlpha over duration milliseconds. toAlpha must be
         * non-null, because !! throws before the animation starts.
         */
        @JvmStatic
        fun View.a(fromAlpha: Float?, toAlpha: Float?, duration: Long) {
            alpha = fromAlpha ?: 0.0f
            clearAnimation()
            animate().alpha(toAlpha!!).setDuration(duration).start()
        }

        /**
         * Only the margins passed as non-null change; the others keep their current values. For
         * example, b(16, null, null, null) sets just the start margin. Views whose params are not
         * MarginLayoutParams are left untouched, and reassigning layoutParams makes the view
         * request layout.
         */
        @JvmStatic
        fun View.b(start: Int?, top: Int?, end: Int?, bottom: Int?) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = start ?: params.marginStart
                params.topMargin = top ?: params.topMargin
                params.marginEnd = end ?: params.marginEnd
                params.bottomMargin = bottom ?: params.bottomMargin
                layoutParams = params
            }
        }

        /**
         * Hands result and requestKey, in that order, to parentFragmentManager.k0.
         * parentFragmentManager throws IllegalStateException when the fragment has no fragment
         * manager.
         */
        @JvmStatic
        fun b0(result: Bundle, fragment: Fragment, requestKey: String) {
            fragment.parentFragmentManager.k0(result, requestKey)
        }

        /**
         * The Kotlin lambda is wrapped in T_2, and the fragment itself is passed along with the
         * key to parentFragmentManager.l0.
         */
        @JvmStatic
        fun c0(fragment: Fragment, requestKey: String, listener: (requestKey: String, bundle: Bundle) -> Unit) {
            fragment.parentFragmentManager.l0(requestKey, fragment, T_2(listener))
        }

        /**
         * Appends to packageFragments and never clears it. A LazyPackageFragmentProvider collects
         * straight into the list, and the run block adds getPackages' result when the cast fails.
         */
        @JvmStatic
        fun d(provider: PackageFragmentProvider, fqName: FqName, packageFragments: ArrayList<PackageFragmentDescriptor>) {
            (provider as? LazyPackageFragmentProvider)?.collect(fqName, packageFragments) ?: run {
                packageFragments.addAll(provider.getPackages(fqName))
            }
        }

        /**
         * Completes g from this Status. When the field a is zero or below, result is set as the
         * task's value; otherwise the exception built by Preconditions2.toException is set
         * instead.
         */
        @JvmStatic
        fun Status.d0(result: Any?, g: TaskCompletionSource<Any?>) {
            if (a <= 0) {
                g.setResult(result)
            } else {
                (Preconditions2.toException(this)).also(g::setException)
            }
        }

        /**
         * Compares directly rather than subtracting. For example, e(Long.MIN_VALUE, 1) gives -1,
         * whereas Long.MIN_VALUE - 1 would wrap to a positive value.
         */
        @JvmStatic
        fun e(a: Long, b: Long): Int = when {
            a < b -> -1
            a > b -> 1
            else -> 0
        }

        /**
         * Searches the type tree depth-first for a constructor equal to ofType. Non-star arguments
         * are searched recursively. An argument is skipped only when its declaring parameter is
         * known and is in typeParameters; when the parameter list, that parameter or the set is
         * missing, the argument is still searched. For example, with ofType T, Map<String,
         * List<T>> matches through its second argument.
         */
        @JvmStatic
        fun SelectableItem.f(ofType: TypeConstructor, typeParameters: Set<TypeParameterDescriptor>?): Boolean {
            // A match on this type itself ends the search before any argument is looked at.
            if (constructor == ofType) return true
            val descriptor = constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters
            val list = descriptor?.parameters
            for (value in arguments.withIndex()) {
                val typeParameter = list?.getOrNull(value.index)
                if (typeParameter == null || typeParameters == null || !typeParameters.contains(typeParameter)) {
                    if (!value.value.isStarProjection) {
                        val argumentType = value.value.type
                        if (argumentType.f(
                                ofType,
                                typeParameters
                            )
                        ) return true
                    }
                }
            }
            return false
        }

        /**
         * Shows a RoomTypeBottomSheet carrying roomDetails under "arg_room_details", tagged
         * "BottomSheetRoomTypeDialog".
         */
        @JvmStatic
        fun Fragment.f0(roomDetails: RoomDetails) {
            val bottomSheetRoomTypeDialog = "BottomSheetRoomTypeDialog"
            // Nothing is shown when parentFragmentManager.G returns a fragment for this tag that
            // is added. A null result, or a fragment that is not added, lets a new sheet be shown.
            if (parentFragmentManager.G(bottomSheetRoomTypeDialog)?.isAdded != true) {
                RoomTypeBottomSheet().apply {
                    val bundle = Bundle().apply {
                        putParcelable("arg_room_details", roomDetails)
                    }
                    arguments = bundle
                    show(
                        this@f0.parentFragmentManager,
                        bottomSheetRoomTypeDialog
                    )
                }
            }
        }

        @JvmStatic
        fun SelectableItem.c(): TypeProjectionImpl {
            return TypeProjectionImpl(this)
        }

        /**
         * The projection collapses to INVARIANT when the requested variance repeats the
         * parameter's declared variance. For example, a parameter declared out with projectionKind
         * OUT gives INVARIANT, while IN stays IN. A null parameter keeps projectionKind.
         */
        @JvmStatic
        fun g(type: SelectableItem, projectionKind: Variance, typeParameter: TypeParameterDescriptor?): TypeProjectionImpl {
            return TypeProjectionImpl(type, if (typeParameter?.variance == projectionKind) Variance.INVARIANT else projectionKind)
        }

        /**
         * Scrambles the bits by multiplying, rotating left 15 bits and multiplying again. All
         * three steps use wrapping 32-bit arithmetic, so overflow is expected and equal inputs
         * always give equal outputs.
         */
        @JvmStatic
        fun Int.g0(): Int {
            var h = this * -862048943
            h = Integer.rotateLeft(h, 15)
            return h * 461845907
        }

        /**
         * True when current equals test, or when current is test wrapped in one pair of outer
         * parentheses, with whitespace inside them trimmed. For example, h("( A )", "A") is true.
         * An empty current that differs from test gives false.
         */
        @JvmStatic
        fun h(current: String, test: String?): Boolean {
            if (current == test) return true
            if (current.isEmpty()) return false
            var parentheses = 0
            current.forEachIndexed { index, ch ->
                if (index == 0 && ch != '(') return false
                when (ch) {
                    '(' -> parentheses++
                    ')' -> if (--parentheses == 0 && index != current.lastIndex) return false
                }
            }
            // Unbalanced input such as "((a)" ends with a non-zero depth and fails here.
            if (parentheses != 0) return false
            // Only one layer is stripped, so h("((A))", "A") compares "(A)" with "A" and returns
            // false.
            return current.substring(1, current.length - 1).trim() == test
        }

        /**
         * Two nulls are equal and a single null is unequal; otherwise equals decides.
         */
        @JvmStatic
        fun i(o1: Any?, o2: Any?): Boolean {
            return when {
                o1 == null -> o2 == null
                o2 == null -> false
                else -> o1 == o2
            }
        }

        /**
         * Gathers the type parameters a type mentions into result, keeping the order in which they
         * are first found. A type-parameter type is added unless it is baseType's own constructor,
         * in which case its upper bounds are searched instead. For example, with baseType T,
         * Map<K, T> adds K, and the T argument is filtered out.
         */
        @JvmStatic
        fun j(
            type: SelectableItem,
            baseType: SimpleType,
            result: LinkedHashSet<TypeParameterDescriptor>,
            visited: Set<TypeParameterDescriptor>?
        ) {
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor is TypeParameterDescriptor) {
                if (type.constructor != baseType.constructor) {
                    result.add(descriptor)
                } else {
                    for (upperBound in descriptor.upperBounds) {
                        j(upperBound, baseType, result, visited)
                    }
                }
            } else {
                val typeParameters = (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.parameters
                type.arguments.forEachIndexed { index, argument ->
                    val typeParameter = typeParameters?.getOrNull(index)
                    // An argument is skipped when its declaring parameter is in visited, when it
                    // is a star projection, when its descriptor is already in result, or when it
                    // has baseType's constructor. The check against result also keeps
                    // already-found parameters from being searched again.
                    if ((typeParameter == null || visited == null || !visited.contains(typeParameter)) &&
                        !argument.isStarProjection &&
                        !result.contains(argument.type.constructor.declarationDescriptor) &&
                        argument.type.constructor != baseType.constructor
                    ) {
                        j(argument.type, baseType, result, visited)
                    }
                }
            }
        }

        /**
         * Matching is exact and case-sensitive. Any string other than "included" or "not_included"
         * gives UNKNOWN, so "Included" maps to UNKNOWN too.
         */
        @JvmStatic
        fun i0(baggageType: String): BaggageType {
            return when (baggageType) {
                "included" -> BaggageType.INCLUDED
                "not_included" -> BaggageType.NOT_INCLUDED
                "unknown" -> BaggageType.UNKNOWN
                else -> BaggageType.UNKNOWN
            }
        }

        /**
         * A non-null weight that TalnoTroChecker.isValid rejects always gives the fixed color id,
         * whatever the availability. Otherwise the color of the mapped availability is returned,
         * or null when availability is null.
         */
        @JvmStatic
        fun Z(baggage: Int?, availability: String?): Int? {
            if (baggage != null) {
                if (!TalnoTroChecker.isValid(baggage)) return 2131099760
            }
            return availability?.let { i0(it) }?.color
        }

        /**
         * Builds the text for one baggage row. When the response has no weight at all (z),
         * included is returned only if both rows map to INCLUDED, and otherwise this row's
         * availability text is returned. When weights exist and this row's weight fails
         * isWeightInvalid's test, a resource string is formatted with that weight. In every other
         * case the availability text is returned, or "" when availability is null.
         */
        @JvmStatic
        fun a0(baggageResponse: FlightsBaggageResponse, baggage: Int?, included: String, availability: String?): String {
            if (z(baggageResponse)) {
                if (baggageResponse.baggage?.availability?.let { i0(it) } != BaggageType.NOT_INCLUDED &&
                    baggageResponse.handBaggage?.availability?.let { i0(it) } != BaggageType.NOT_INCLUDED &&
                    !y(baggageResponse) &&
                    baggageResponse.baggage?.availability?.let { i0(it) } == BaggageType.INCLUDED &&
                    baggageResponse.handBaggage?.availability?.let { i0(it) } == BaggageType.INCLUDED
                ) {
                    return included
                }
                // Resolves the mapped BaggageType's text id through the app context; the empty
                // vararg array supplies no format arguments.
                return availability?.let { i0(it) }?.let {
                    (AppComponentRegistry.appComponent
                        ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized"))
                        .context.getString(it.text, *emptyArray<Any>())
                } ?: ""
            } else if (baggage != null && TalnoTroChecker.isWeightInvalid(baggage)) {
                return (AppComponentRegistry.appComponent
                    ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized"))
                    .context.getString(2131952222, baggage)
            }
            return availability?.let { i0(it) }?.let {
                (AppComponentRegistry.appComponent
                    ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized"))
                    .context.getString(it.text, *emptyArray<Any>())
            } ?: ""
        }

        /**
         * Recommended wins over best price, and "cheapest" applies only to items that are not
         * recommended. Neither flag gives "".
         */
        @JvmStatic
        fun h0(item: TourGroupItem): String {
            return when {
                item.isRecommended -> "recommended"
                !item.isRecommended && item.isBestPrice -> "cheapest"
                else -> ""
            }
        }

        /**
         * Converts a flights response into the UI model, replacing null strings with "" and null
         * lists with empty lists. Summary and transfer stay null when absent, while departure,
         * arrival and detail booleans pass through unchanged.
         */
        @JvmStatic
        fun k0(
            flights: FlightsCommonResponse,
        ): FlightsCommonModel {
            return FlightsCommonModel(
                flights.header ?: "",
                flights.airlineLogos ?: emptyList(),
                flights.summary?.let {
                    // The baggage block becomes two rows, checked then hand. The checked row
                    // passes "" as the text for when both are included, and the hand row passes
                    // string 2131952217. So when neither row has a weight and both are INCLUDED,
                    // only the hand row shows text. A missing block gives a default
                    // FlightsBaggageModel, and the summary's weight defaults to 0.
                    FlightsSummaryModel(
                        it.travelTime ?: "",
                        it.travelTimeRange ?: "",
                        it.arrivalAirport ?: "",
                        it.departureTime ?: "",
                        it.departureTimeRange ?: "",
                        it.departureDate ?: "",
                        it.departureDateRange ?: "",
                        it.departureAirport ?: "",
                        it.departureCountryName ?: "",
                        it.departureCityName ?: "",
                        it.arrivalDate ?: "",
                        it.arrivalDateRange ?: "",
                        it.arrivalTime ?: "",
                        it.arrivalTimeRange ?: "",
                        it.arrivalCountryName ?: "",
                        it.arrivalCityName ?: "",
                        it.arrivalDateIsAnotherDay ?: false,
                        it.flightsTransfers ?: "",
                        it.transfersDescription ?: "",
                        it.baggage?.let { baggageResponse ->
                            FlightsBaggageModel(
                                BaggageModel(
                                    a0(
                                        baggageResponse,
                                        baggageResponse.baggage?.weight,
                                        "",
                                        baggageResponse.baggage?.availability
                                    ),
                                    Z(
                                        baggageResponse.baggage?.weight,
                                        baggageResponse.baggage?.availability
                                    ),
                                    baggageResponse.baggage?.availability?.let {
                                        i0(
                                            it
                                        )
                                    } ?: BaggageType.UNKNOWN
                                ),
                                BaggageModel(
                                    a0(
                                        baggageResponse,
                                        baggageResponse.handBaggage?.weight,
                                        (AppComponentRegistry.appComponent
                                            ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized"))
                                            .context.getString(2131952217, *emptyArray<Any>()),
                                        baggageResponse.handBaggage?.availability
                                    ),
                                    Z(
                                        baggageResponse.handBaggage?.weight,
                                        baggageResponse.handBaggage?.availability
                                    ),
                                    baggageResponse.handBaggage?.availability?.let {
                                        i0(
                                            it
                                        )
                                    } ?: BaggageType.UNKNOWN
                                ),
                                (baggageResponse.baggage?.weight != null && baggageResponse.handBaggage?.weight != null) ||
                                        (baggageResponse.baggage?.availability?.let { i0(it) } == BaggageType.NOT_INCLUDED ||
                                                baggageResponse.handBaggage?.availability?.let { i0(it) } == BaggageType.NOT_INCLUDED) ||
                                        (baggageResponse.baggage?.weight != null && baggageResponse.handBaggage?.availability?.let { i0(it) } == BaggageType.NOT_INCLUDED) ||
                                        (baggageResponse.baggage?.availability?.let { i0(it) } == BaggageType.NOT_INCLUDED && baggageResponse.handBaggage?.weight != null),
                                z(baggageResponse) && y(baggageResponse),
                                z(baggageResponse)
                            )
                        } ?: FlightsBaggageModel(),
                        it.baggage?.baggage?.weight ?: 0,
                        it.tags?.map {
                            // Each tag style goes through ResultKt.parseStyle, and a null style or
                            // a null parse result falls back to INFO.
                            FlightTagsModel(
                                it.text ?: "",
                                it.style?.let(ResultKt::parseStyle)
                                    ?: OrderStatusStyle.INFO,
                                it.key ?: ""
                            )
                        } ?: emptyList(),
                        it.directFlights
                    )
                },
                flights.details?.map { detail ->
                    FlightsDetailsModel(
                        detail.travelTime ?: "",
                        detail.travelTimeRange ?: "",
                        detail.code ?: "",
                        detail.flightType?.let { j0(it) } ?: FlightCommonType(
                            "",
                            TextStyle.REGULAR
                        ),
                        detail.serviceClass?.let { j0(it) }
                            ?: FlightCommonType("", TextStyle.REGULAR),
                        detail.airlineName ?: "",
                        detail.departureDate ?: "",
                        detail.departureDateRange ?: "",
                        detail.departureTime ?: "",
                        detail.departureTimeRange ?: "",
                        detail.departureAirportName ?: "",
                        detail.departureCityName ?: "",
                        detail.departureCountryName ?: "",
                        detail.departureAirportIata ?: "",
                        detail.arrivalDate ?: "",
                        detail.arrivalDateRange ?: "",
                        detail.arrivalTime ?: "",
                        detail.arrivalTimeRange ?: "",
                        detail.arrivalAirportName ?: "",
                        detail.arrivalCityName ?: "",
                        detail.arrivalCountryName ?: "",
                        detail.arrivalAirportIata ?: "",
                        detail.arrivalDateIsAnotherDay,
                        detail.transfer?.let {
                            // Transfer tag styles "normal" and "error" map directly, while
                            // anything else, including null, becomes REGULAR. Mapped tags are
                            // placed in a new ArrayList, or stay null when the response has no
                            // tags.
                            TransferModel(
                                it.type,
                                it.tags?.map { tag ->
                                    TransferTagsModel(
                                        tag.text ?: "",
                                        when (tag.style) {
                                            "normal" -> TransferTagStyle.NORMAL
                                            "error" -> TransferTagStyle.ERROR
                                            "regular" -> TransferTagStyle.REGULAR
                                            else -> TransferTagStyle.REGULAR
                                        }
                                    )
                                }?.let { ArrayList(it) },
                                it.transferTime ?: "",
                                it.transferTimeRange ?: "",
                                it.transferCityName ?: ""
                            )
                        },
                        detail.airlineIata,
                        detail.airlineIatas
                    )
                } ?: emptyList(),
                flights.departure,
                flights.arrival,
                flights.date ?: ""
            )
        }

        /**
         * Used for both flightType and serviceClass. Styles other than "success" and "primary",
         * including null, give REGULAR.
         */
        @JvmStatic
        fun j0(flightCommonResponse: FlightTypeResponse): FlightCommonType {
            return FlightCommonType(
                flightCommonResponse.text ?: "",
                when (flightCommonResponse.style) {
                    "success" -> TextStyle.SUCCESS
                    "primary" -> TextStyle.PRIMARY
                    "regular" -> TextStyle.REGULAR
                    else -> TextStyle.REGULAR
                }
            )
        }

        /**
         * A null response gives null. Each leg goes through k0 only when present. The type string
         * is matched against FlightType.entries by value, and UNKNOWN is used when nothing
         * matches.
         */
        @JvmStatic
        fun l0(response: FlightsResponse?): FlightModel? {
            return response?.let {
                FlightModel(
                    it.flightsTo?.let { flights -> k0(flights) },
                    it.flightsFrom?.let { flights -> k0(flights) },
                    it.alerts?.let { alerts -> AlertsMapper.toAlerts(alerts) },
                    it.flightsNotSelected,
                    it.title ?: "",
                    it.detailsTitle ?: "",
                    it.type.let { flightType ->
                        FlightType.entries.find { type -> type.value == flightType }
                    } ?: FlightType.UNKNOWN
                )
            }
        }

        /**
         * Collects airline codes across all details and joins them with commas. A detail with a
         * non-empty airlineIatas list contributes every code in it; otherwise it contributes its
         * single airlineIata. For example, details with [SU, S7] and an empty list plus U6 give
         * "SU,S7,U6". A null model or null details gives "".
         */
        @JvmStatic
        fun FlightsCommonModel?.n(): String {
            return this?.details?.flatMap { it.airlineIatas?.ifEmpty { null } ?: listOf(it.airlineIata) }?.joinToString(",") ?: ""
        }

        /**
         * True when upper differs from lower only by '?' marks. That holds when removing every '?'
         * from upper yields lower, when upper is lower plus '?', or when upper is lower wrapped as
         * "(lower)?". For example, "List<T>" and "List<T?>?" match by the first rule.
         */
        @JvmStatic
        fun n0(lower: String, upper: String): Boolean =
            lower == upper.replace("?", "") ||
                    (upper.endsWith("?") && "$lower?" == upper) ||
                    "($lower)?" == upper

        @JvmStatic
        fun SelectableItem.o(): BuiltIns = constructor.builtIns

        /**
         * Builds one comma-joined analytics line from ten values in a fixed order. The values are
         * nights, badge, airlines, direct flights, baggage for each leg, day period for each leg,
         * whether the type is NOT_SPECIFIED, and the first outbound flight type's text.
         */
        @JvmStatic
        fun q(
            flightModel: FlightModel?,
            selectedTourItem: TourGroupItem?,
            hotelRoomNights: Int?
        ): String {
            // toString on a null value yields the text "null", so a missing leg or summary still
            // produces a field.
            val baggageTo = flightModel?.flightsTo?.summary?.baggageAnalytics.toString()
            val baggageFrom = flightModel?.flightsFrom?.summary?.baggageAnalytics.toString()
            val airlinesTo = flightModel?.flightsTo.n()
            val airlinesFrom = flightModel?.flightsFrom.n()
            // Both legs are bracketed and separated by ';'. For example, "SU,S7" and "U6" give
            // "[SU,S7;U6]", and the value is "" only when both legs are empty.
            val airlinesCore = when {
                airlinesTo.isEmpty() && airlinesFrom.isEmpty() -> ""
                else -> "[$airlinesTo;$airlinesFrom]"
            }
            val directFlightsToValue = flightModel?.flightsTo?.summary?.directFlights
            val directFlightsFromValue = flightModel?.flightsFrom?.summary?.directFlights
            // The value is true only when both legs are known and both are direct. It is null when
            // either leg is unknown.
            val directFlights = when {
                directFlightsToValue != null && directFlightsFromValue != null ->
                    directFlightsToValue && directFlightsFromValue

                else -> null
            }
            // The selected tour's nights take precedence over hotelRoomNights, and "" is used when
            // neither is present.
            val nights = selectedTourItem?.tourNights ?: hotelRoomNights ?: ""
            val tourBadge = selectedTourItem?.let { h0(it) } ?: ""
            // The tour item's own direct-flights value overrides the one derived from the flight
            // legs.
            val tourDirectFlights = selectedTourItem?.directFlights ?: directFlights ?: ""
            val dayPeriodTo = (flightModel?.flightsTo).p()
            val dayPeriodFrom = (flightModel?.flightsFrom).p()
            val flightType = flightModel?.type == FlightType.NOT_SPECIFIED
            val details = flightModel?.flightsTo?.details?.firstOrNull()?.flightType?.text

            return listOf(
                nights,
                tourBadge,
                airlinesCore,
                tourDirectFlights,
                baggageTo,
                baggageFrom,
                dayPeriodTo,
                dayPeriodFrom,
                flightType,
                details
            ).joinToString(",")

        }

        /**
         * Returns the first orientation other than -1 that any parser reports. It returns -1 for a
         * null stream or when every parser answers -1.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun r(parsers: ArrayList<ImageTypeParser>, stream: InputStream?, arrayPool: ArrayPool): Int {
            var input = stream ?: return -1
            // Streams without mark support are wrapped in a RecyclableBufferedInputStream drawing
            // on arrayPool, so that the mark and reset calls below work.
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, arrayPool)
            }
            // Each parser reads from the marked start of the stream
            input.mark(5242880)
            for (i in 0 until parsers.size) {
                val parser = parsers[i]
                val orientation = try {
                    parser.getOrientation(input, arrayPool)
                } finally {
                    // The reset runs in finally, so the next parser starts from the mark even when
                    // the previous one threw.
                    input.reset()
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }

        @JvmStatic
        fun TypeParameterDescriptor.s(): SelectableItem {
            // The assert only runs when JVM assertions are enabled. Without them, an empty bound
            // list makes first() throw NoSuchElementException.
            assert(upperBounds.isNotEmpty())
            // The first bound declared as a class other than an interface or annotation class is
            // preferred, and the first bound is used otherwise. For example, with bounds
            // [Comparable<T>, Number], Number is chosen.
            return upperBounds.firstOrNull { upperBound ->
                val descriptor = upperBound.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.first()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun t(parsers: List<ImageTypeParser>, stream: InputStream?, arrayPool: ArrayPool): ImageType {
            // Follows the same rule as r, with UNKNOWN taking the place of -1 as the value that
            // means no answer.
            var input = stream ?: return ImageType.UNKNOWN
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, arrayPool)
            }
            // Each parser reads from the marked start of the stream
            input.mark(5242880)
            for (i in 0 until parsers.size) {
                val parser = parsers[i]
                val type = try {
                    parser.getType(input)
                } finally {
                    input.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * A buffer needs no mark. IoUtils.rewind runs in finally after every parser, even when the
         * parser throws. A null buffer gives UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun u(parsers: List<ImageTypeParser>, buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            for (i in 0 until parsers.size) {
                val parser = parsers[i]
                val type = try {
                    parser.getType(buffer)
                } finally {
                    IoUtils.rewind(buffer)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * True when some upper bound of typeParameter mentions the parameter itself through f, as
         * in T : Comparable<T>. When selfConstructor is given, that bound's constructor must also
         * equal it. visitedTypeParameters is passed through to f.
         */
        @JvmStatic
        fun v(
            typeParameter: TypeParameterDescriptor,
            selfConstructor: TypeConstructor?,
            visitedTypeParameters: Set<TypeParameterDescriptor>?
        ): Boolean =
            typeParameter.upperBounds.any { upperBound ->
                upperBound.f(typeParameter.defaultType.constructor, visitedTypeParameters) &&
                        (selfConstructor == null || upperBound.constructor == selfConstructor)
            }

        /**
         * Returns the provider's description when its check rejects the function, and null when
         * the check passes.
         */
        @JvmStatic
        fun w(provider: DescriptionProvider, functionDescriptor: FunctionDescriptor): String? =
            if (!provider.check(functionDescriptor)) provider.description else null

        /**
         * True only when both availabilities are present and map to UNKNOWN. A missing row or
         * availability compares as null and makes the result false.
         */
        @JvmStatic
        fun y(baggageResponse: FlightsBaggageResponse): Boolean =
            baggageResponse.baggage?.availability?.let { i0(it) } == BaggageType.UNKNOWN &&
                    baggageResponse.handBaggage?.availability?.let { i0(it) } == BaggageType.UNKNOWN


        @JvmStatic
        fun FlightsCommonModel?.p(): String {
            val firstDetails = this?.details?.firstOrNull()
            // Only null falls through to the summary. A first detail whose departureTime is "" is
            // still used, and that empty time gives "".
            val timeString = firstDetails?.departureTime ?: this?.summary?.departureTime
            ?: return ""

            // The hour is the text before the first ':'. Hours 6–11 give "morning", 12–17
            // "afternoon", 18–21 "evening", and any other integer "night". For example, "07:40"
            // gives morning and "22:05" gives night, while a non-integer hour gives "".
            return timeString.substringBefore(":").toIntOrNull()?.let { hour ->
                when (hour) {
                    in 6..11 -> "morning"
                    in 12..17 -> "afternoon"
                    in 18..21 -> "evening"
                    else -> "night"
                }
            } ?: ""
        }

        /**
         * A missing row counts as having no weight.
         */
        @JvmStatic
        fun z(baggageResponse: FlightsBaggageResponse): Boolean =
            baggageResponse.baggage?.weight == null
                    && baggageResponse.handBaggage?.weight == null

        /**
         * Only "%s" is treated as a placeholder, filled in order with p0 of each argument. Surplus
         * placeholders stay literally in the text. For example, o0("%s of %s", 1) gives "1 of %s",
         * and o0("x=%s", 1, 2, 3) gives "x=1 [2, 3]". The initial capacity is only an estimate and
         * the builder grows as needed.
         */
        @JvmStatic
        fun o0(template: String, vararg args: Any?): String {
            // start substituting the arguments into the '%s' placeholders
            val builder
                    = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0

            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(p0(args[i]))
                templateStart = placeholderStart + 2
                i++
            }
            // Copies the tail after the last filled placeholder, including any unused "%s".
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(p0(args[i++]))
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(p0(args[i++]))
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Returns value's toString, which is "null" for null. Only Exceptions are caught; Errors
         * propagate.
         */
        @JvmStatic
        fun p0(value: Any?): String =
            try {
                value.toString()
            } catch (e: Exception) {
                // The fallback text is built from the class name and System.identityHashCode, so
                // none of the value's own methods run again.
                val objectToString = (value
                    ?: "null").javaClass.name + '@'.toString() + Integer.toHexString(System.identityHashCode(value))

                // The failure is logged at WARNING with the exception attached, and the returned
                // text names the exception's class, for example "<Foo@1b6d3586 threw
                // java.lang.IllegalStateException>".
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
                "<$objectToString threw ${e.javaClass.name}>"
            }
    }
}

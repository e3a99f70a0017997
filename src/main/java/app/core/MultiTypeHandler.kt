/*
 * Wraps one target object, tagged with an integer kind, and implements many unrelated callback,
 * visitor, cache and provider interfaces by casting that target to the type each call expects and
 * delegating to it. Each constructor fixes the kind and builds or stores the target, and neither
 * changes afterwards. Calling a method whose cast does not match the stored target throws
 * ClassCastException, so each instance only serves the interfaces that fit its target. The largest
 * parts read notification parameters from a copied Bundle and compute nullability and mutability
 * qualifiers for Java member signatures, merging annotations, defaults and overridden members
 * position by position.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Z0_2
import androidx.appcompat.widget.h0_2
import androidx.appcompat.widget.p_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.G0_2
import androidx.recyclerview.widget.Q_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter as W_2
import androidx.recyclerview.widget.RecyclerView.LayoutManager as e0_2
import androidx.recyclerview.widget.RecyclerView.LayoutParams as f0_2
import annotations.AnnotatedElement
import annotations.AnnotationList
import annotations.AnnotationListImpl
import annotations.EmptyAnnotations
import app.di.component.AppComponentRegistry
import binary.ArgumentVisitor
import binary.ArrayVisitor
import binary.FlexibleTypeReader
import cache.CachedValue
import cache.StrongCache
import cache.WeakCache
import callbacks.DismissCallback
import captures.CapturedFunction
import cards.PhotoCardHolder
import checker.CheckerImpl
import checker.TypeChecker
import checker.TypeSystem
import coil.memory.MemoryCache
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.material.chip.Chip
import com.google.android.material.internal.f_2
import com.google.firebase.messaging.o
import com.ub.onlinetours.ui.auth.fragments.EnterCodeFragment3
import com.ub.onlinetours.ui.hotelmap.view.HotelOnMapCardView
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.MainNavigationListener
import com.ub.onlinetours.ui.reviews.dialogs.ReviewsDialog
import com.ub.onlinetours.ui.reviews.fragment.ReviewsFragment
import com.ub.onlinetours.ui.toursgroup.dialogs.TourGroupDialog
import contexts.ContextUtils
import deserialization.DeserializerComponents
import enhancement.DefinitelyNotNullParam
import enhancement.EnhancementContext
import enhancement.FunctionTypeCheck
import enhancement.MutabilityKind
import enhancement.NullabilityKind
import enhancement.PredefinedEnhancements
import enhancement.PredefinedFunctionInfo
import enhancement.PredefinedQualifiers
import enhancement.Qualifiers
import enhancement.ReceiverTypeSelector
import enhancement.ReturnTypeSelector
import enhancement.TypeEnhancer
import factories.ValueSource
import gallery.ImageClickListener
import header.HeaderArrayVisitor
import header.HeaderData
import imaging.DrawableTarget
import impl.ModuleNode
import impl.ValueParameterNode
import java.util.Arrays
import java.util.MissingFormatArgumentException
import javacontext.LazyContext
import javamembers.JavaCallable
import javamembers.JavaMethodNode
import javamembers.JavaPropertyNode
import javastructure.JavaMethodSource
import javastructure.LazyAnnotation
import jvmtypes.ClassNameMap
import jvmtypes.JvmBuiltInTypes
import keys.EnhancementKeys
import loaders.AnnotationLoader
import markers.Markers
import members.CallableMemberNode
import members.CallableNode
import members.ClassNode
import members.FunctionNode
import members.MemberKind
import members.PropertyNode
import menu.MenuModel
import menu.MenuModelCallback
import model.VarianceDirection
import names.ClassIdentifier
import names.Identifier
import nodes.AnnotatedNode
import org.json.JSONArray
import org.json.JSONException
import otp.CodeListener
import photos.PhotoClickListener
import app.hotels.ui.PictureViewerFactory
import platform.AdditionalPartsProvider
import platform.DeclarationFilter
import platform.PlatformDefaults
import providers.ValueProvider
import qualifiers.AnnotationSets
import qualifiers.ConflictInfo
import qualifiers.DefaultQualifier
import qualifiers.QualifierNames
import qualifiers.QualifierResolver
import qualifiers.QualifierTarget
import qualifiers.StrictnessLevel
import registries.Registries
import reporting.ErrorSink
import resolve.PackageFragments
import sam.SamResolver
import selection.PositionListener
import selectors.IndexedSelector
import shared.Utilities
import signatures.SignatureBuilder
import sources.SourceLookup
import storage.LazyStorage
import textsupport.TextViewWrapper
import translators.TranslatorList
import types.TypeEnhancements
import types.TypeNode
import types.TypeSearch
import validation.Requirements
import values.ClassLiteral

// kind selects which wrapped object the callbacks act on
class MultiTypeHandler : DrawableTarget, ArgumentVisitor, h0_2, Z0_2, p_2, Q_2, G0_2, StrongCache, CodeListener, f_2,
    MenuModelCallback, ValueSource, ValueProvider, ImageClickListener, PositionListener, PhotoClickListener {

    /**
     * Set once by each constructor; onImageClick is the only method that branches on it, and every
     * other method relies only on the runtime type of target.
     */
    @JvmField
    val kind: Int

    /**
     * The delegate for every interface method; each method casts it to its own expected type, so a
     * call that does not match what the constructor stored throws ClassCastException.
     */
    @JvmField
    val target: Any

    /**
     * Accepts any kind and target pair without checking that they agree, so the caller must pass a
     * target that fits the callbacks it will trigger.
     */
    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    /**
     * Reads the value from the wrapped provider, casts it, and returns whatever b_2 builds from
     * it; a value of another type fails the cast.
     */
    override fun provide(): Any {
        val value = (target as ValueProvider).provide()
        return com.google.android.play.core.integrity.b_2(value as com.google.android.play.core.integrity.f_2)
    }

    /**
     * Kind 16 starts with a new, empty HashMap as the target.
     */
    constructor() {
        kind = 16
        target = HashMap<Any?, Any?>()
    }

    override fun a(i1: Int) {
    }

    /**
     * Copies the incoming bundle, so getString and the other readers see its entries as they were
     * at construction, and later changes to the caller's bundle do not reach them.
     */
    constructor(bundle: Bundle) {
        kind = 21
        target = Bundle(bundle)
    }

    constructor(typeEnhancement: TypeEnhancer) {
        kind = 1
        target = typeEnhancement
    }

    /**
     * Kind 2 builds a DeserializerComponents from the given services plus fixed singletons for
     * error reporting, flexible types and registries.
     */
    constructor(
        storageManager: LazyStorage,
        moduleDescriptor: ModuleNode,
        classDataFinder: H1_2,
        annotationAndConstantLoader: AnnotationLoader,
        packageFragmentProvider: PackageFragments,
        notFoundClasses: o,
        kotlinTypeChecker: TypeChecker,
        typeAttributeTranslators: TranslatorList
    ) {
        kind = 2
        // Only JVM built-ins supply customizers; for any other built-ins type both values below
        // fall back to the platform defaults.
        val builtIns = moduleDescriptor.builtIns as? JvmBuiltInTypes
        val additionalParts: AdditionalPartsProvider = builtIns?.customizer() ?: PlatformDefaults.noAdditionalParts
        val declarationFilter: DeclarationFilter = builtIns?.customizer() ?: PlatformDefaults.allDeclarations
        // Argument order must match the DeserializerComponents constructor; the two empty lists
        // and the SamResolver built from the same storage manager are fixed here, not taken from
        // the caller.
        target = DeserializerComponents(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            ErrorSink.instance,
            FlexibleTypeReader.instance,
            emptyList(),
            notFoundClasses,
            additionalParts,
            declarationFilter,
            Registries.instance,
            kotlinTypeChecker,
            SamResolver(storageManager, emptyList()),
            typeAttributeTranslators.items
        )
    }

    /**
     * Kind 14 keeps the weak cache that set forwards to; get never reads it.
     */
    constructor(weakMemoryCache: WeakCache) {
        kind = 14
        target = weakMemoryCache
    }

    /**
     * Kind 3 rejects a null view through Requirements.notNull before wrapping it.
     */
    constructor(view: TextView) {
        kind = 3
        Requirements.notNull(view, "textView cannot be null")
        target = TextViewWrapper(view)
    }

    /**
     * Adds the view's right margin to the value e0_2.P gives for it; the view's layout params must
     * be f0_2 or the cast throws.
     */
    override fun A(view: View): Int {
        val layoutParams = view.layoutParams as f0_2
        return e0_2.P(view) + layoutParams.rightMargin
    }

    /**
     * The entered code is passed to updateCode before sendCode is called, so the send step runs
     * after the presenter has received this code.
     */
    override fun onCodeComplete(otp: String) {
        val fragment = target as EnterCodeFragment3
        fragment.presenter.updateCode(otp)
        fragment.presenter.sendCode()
    }

    /**
     * Image loading start and failure are ignored; only onSuccess acts.
     */
    override fun onStart(drawable: Drawable?) {
    }

    /**
     * Builds an enhancement context for one position of a Java member, uses collector to pull the
     * matching type out of the member and out of each member it overrides, then lets
     * enhanceWithOverrides merge them; callers pick the collector for receiver, parameter or
     * return type.
     */
    fun enhanceSignature(
        member: JavaCallable,
        container: AnnotatedElement?,
        isCovariant: Boolean,
        javaContext: LazyContext,
        qualifierTarget: QualifierTarget,
        predefined: PredefinedQualifiers?,
        ignoreDeclarationNullability: Boolean,
        collector: Function1<Any?, Any?>
    ): TypeNode? {
        val context = EnhancementContext(container, isCovariant, javaContext, qualifierTarget, false)
        // The collector must return a non-null TypeNode for the member and for each overridden
        // member, or the cast throws.
        val type = collector(member) as TypeNode
        val overrides = member.overridden().map { collector(it) as TypeNode }
        return enhanceWithOverrides(context, type, overrides, predefined, ignoreDeclarationNullability)
    }

    /**
     * Flattens the type and each override's type into position lists (index 0 is the type itself),
     * computes the type's own qualifiers at each position from annotations and defaults, merges
     * them with the qualifiers the overrides carry at the same position, and hands the result
     * array to TypeEnhancer.enhance from index 0.
     */
    fun enhanceWithOverrides(
        context: EnhancementContext,
        type: TypeNode,
        overrides: List<TypeNode>,
        predefined: PredefinedQualifiers?,
        ignoreDeclarationNullability: Boolean
    ): TypeNode? {
        val typeComponents = context.flatten(type)
        val overrideComponents = overrides.map { context.flatten(it) }
        val javaContext = context.javaContext
        val isCovariant = context.isCovariant
        // an override of another type limits a covariant enhancement to the top level
        val count = if (isCovariant && overrides.any {
                !(javaContext.components.typeChecker as CheckerImpl).equalTypes(type, it)
            }) 1 else typeComponents.size
        val computed = arrayOfNulls<Qualifiers>(count)
        for (index in 0 until count) {
            val component = typeComponents[index]
            val typeSystem = TypeSystem.instance
            val container = context.container
            val typeParameter = component.typeParameter
            // The type's own qualifiers at this position, returned early through run when an
            // annotation decides them.
            val own: Qualifiers = run {
                // A component with no type whose parameter's variance maps to IN gets empty
                // qualifiers, so neither annotations nor defaults apply to it.
                if (component.type == null) {
                    val direction = if (typeParameter != null) Utilities.varianceKind(typeParameter.variance) else null
                    if (direction == VarianceDirection.IN) {
                        return@run Qualifiers.empty
                    }
                }
                val isHeadType = typeParameter == null
                val componentType = component.type
                var annotations: Iterable<Any?> =
                    if (componentType != null) (componentType as TypeNode).annotations else emptyList()
                val typeConstructor = if (componentType != null) typeSystem.constructorOf(componentType) else null
                val typeParameterForArgument =
                    if (typeConstructor != null) Markers.typeParameterOf(typeConstructor) else null
                val qualifierTarget = context.target
                val isTypeParameterBounds = qualifierTarget == QualifierTarget.TYPE_PARAMETER_BOUNDS
                // Only the head type also takes the container's annotations, placed before the
                // type's own, so both lists are scanned by the loops below.
                if (isHeadType) {
                    annotations = (container?.annotations ?: emptyList()) + annotations
                }

                // conflicting mutability annotations cancel each other
                var mutability: MutabilityKind? = null
                for (annotation in annotations) {
                    val fqName = QualifierResolver.fqNameOf(annotation)
                    val found = when {
                        AnnotationSets.readOnlyAnnotations.contains(fqName) -> MutabilityKind.READ_ONLY
                        AnnotationSets.mutableAnnotations.contains(fqName) -> MutabilityKind.MUTABLE
                        else -> continue
                    }
                    if (mutability != null && mutability != found) {
                        mutability = null
                        break
                    }
                    mutability = found
                }

                val resolver = javaContext.components.qualifierResolver
                // Passed to the resolver with each annotation while nullability qualifiers are
                // read.
                val forceWarning = CapturedFunction(7, context, component)
                // Merge rule: a null or identical qualifier is skipped, a warning-only one never
                // replaces a strict one, a strict one replaces a warning-only one, and two
                // different qualifiers of the same strictness cancel to null and end the scan.
                var nullability = null as enhancement.NullabilityQualifier?
                for (annotation in annotations) {
                    val found = resolver.nullabilityQualifier(forceWarning, annotation)
                    val current = nullability
                    if (current != null) {
                        if (found == null || found == current) {
                            continue
                        }
                        if (found.forWarning && !current.forWarning) {
                            continue
                        }
                        if (found.forWarning || !current.forWarning) {
                            nullability = null
                            break
                        }
                    }
                    nullability = found
                }
                val annotated = nullability
                // An annotation decides the position; it is definitely not-null only when it says
                // NOT_NULL and the component's constructor is a type parameter.
                if (annotated != null) {
                    return@run Qualifiers(
                        annotated.kind,
                        mutability,
                        annotated.kind == NullabilityKind.NOT_NULL && typeParameterForArgument != null,
                        annotated.forWarning
                    )
                }

                // Non-head components outside type-parameter bounds use TYPE_USE defaults; the
                // head type and bounds use the context's own target.
                val defaultTarget =
                    if (!isHeadType && !isTypeParameterBounds) QualifierTarget.TYPE_USE else qualifierTarget
                val defaults = component.defaults
                val defaultQualifier = if (defaults != null) defaults.byTarget[defaultTarget] as DefaultQualifier? else null
                // When the component is a type parameter with a known bound nullability, its
                // NOT_NULL copy takes precedence over any default qualifier.
                val boundsNullability = if (typeParameterForArgument != null) {
                    EnhancementContext.typeParameterNullability(typeParameterForArgument)
                } else {
                    null
                }
                val defaultNullability = when {
                    boundsNullability != null -> boundsNullability.copy(kind = NullabilityKind.NOT_NULL)
                    defaultQualifier != null -> defaultQualifier.qualifier
                    else -> null
                }
                val definitelyNotNull = boundsNullability?.kind == NullabilityKind.NOT_NULL ||
                        typeParameterForArgument != null && defaultQualifier != null && defaultQualifier.definitelyNotNull
                // A nullable type-parameter nullability is turned into FORCE_FLEXIBILITY before it
                // is compared with the default.
                var parameterNullability =
                    if (typeParameter != null) EnhancementContext.typeParameterNullability(typeParameter) else null
                if (parameterNullability != null && parameterNullability.kind == NullabilityKind.NULLABLE) {
                    parameterNullability = parameterNullability.copy(kind = NullabilityKind.FORCE_FLEXIBILITY)
                }
                // A non-warning qualifier beats a warning-only one; when both have the same
                // warning status, the greater kind in NullabilityKind's ordering wins, and a tie
                // keeps the default.
                val chosen = when {
                    parameterNullability == null -> defaultNullability
                    defaultNullability == null -> parameterNullability
                    parameterNullability.forWarning && !defaultNullability.forWarning -> defaultNullability
                    !parameterNullability.forWarning && defaultNullability.forWarning -> parameterNullability
                    parameterNullability.kind > defaultNullability.kind -> parameterNullability
                    else -> defaultNullability
                }
                Qualifiers(chosen?.kind, mutability, definitelyNotNull, chosen != null && chosen.forWarning)
            }

            // One entry per override that has a component at this index; overrides with fewer
            // components contribute nothing here.
            val superQualifiers = overrideComponents.mapNotNull { components ->
                val overrideType = components.getOrNull(index)?.type ?: return@mapNotNull null
                val ownNullability = EnhancementContext.nullabilityOf(overrideType)
                // When the override type has no nullability of its own, its enhancement's
                // nullability is used, and forWarning at the end marks that case; with neither,
                // both values are null and forWarning is false.
                val nullability = if (ownNullability == null) {
                    val enhanced = TypeEnhancements.enhancement(overrideType as TypeNode)
                    if (enhanced != null) EnhancementContext.nullabilityOf(enhanced) else null
                } else {
                    ownNullability
                }
                // Read-only is checked on the lower bound first, mutable on the upper bound only
                // if that fails.
                val mutability = if (ClassNameMap.readOnlyNames.containsKey(
                        EnhancementContext.unsafeFqName(typeSystem.lowerBoundOf(overrideType))
                    )
                ) {
                    MutabilityKind.READ_ONLY
                } else if (ClassNameMap.mutableNames.containsKey(
                        EnhancementContext.unsafeFqName(typeSystem.upperBoundOf(overrideType))
                    )
                ) {
                    MutabilityKind.MUTABLE
                } else {
                    null
                }
                val definitelyNotNull = typeSystem.isNotNullType(overrideType) ||
                        (overrideType as TypeNode).unwrap() is DefinitelyNotNullParam
                Qualifiers(nullability, mutability, definitelyNotNull, nullability != ownNullability)
            }

            // Position 0 of a covariant context is passed to every merge below; position 0 of a
            // vararg parameter is treated separately at the effective nullability step.
            val isCovariantHead = index == 0 && isCovariant
            val isVarargHead = index == 0 && container is ValueParameterNode && container.varargElementType != null
            val nonWarningNullabilities =
                superQualifiers.mapNotNull { if (it.forWarning) null else it.nullability }.toSet()
            val ownNullability = own.nullability
            val ownNonWarning = if (own.forWarning) null else ownNullability
            // First merge uses only non-warning qualifiers; an own FORCE_FLEXIBILITY is kept
            // without merging.
            val strictNullability = if (ownNonWarning == NullabilityKind.FORCE_FLEXIBILITY) {
                NullabilityKind.FORCE_FLEXIBILITY
            } else {
                AppComponentRegistry.t(
                    nonWarningNullabilities,
                    NullabilityKind.NOT_NULL,
                    NullabilityKind.NULLABLE,
                    ownNonWarning,
                    isCovariantHead
                ) as NullabilityKind?
            }
            // When the strict merge gives nothing, all qualifiers including warning-only ones are
            // merged, and the result is then marked as a warning below.
            val nullability = if (strictNullability == null) {
                val allNullabilities = superQualifiers.mapNotNull { it.nullability }.toSet()
                if (ownNullability != NullabilityKind.FORCE_FLEXIBILITY) {
                    AppComponentRegistry.t(
                        allNullabilities,
                        NullabilityKind.NOT_NULL,
                        NullabilityKind.NULLABLE,
                        ownNullability,
                        isCovariantHead
                    ) as NullabilityKind?
                } else {
                    NullabilityKind.FORCE_FLEXIBILITY
                }
            } else {
                strictNullability
            }
            // Mutability is merged from overrides and own mutability with the same helper, with
            // MUTABLE and READ_ONLY in the places NOT_NULL and NULLABLE take above.
            val mutability = AppComponentRegistry.t(
                superQualifiers.mapNotNull { it.mutability }.toSet(),
                MutabilityKind.MUTABLE,
                MutabilityKind.READ_ONLY,
                own.mutability,
                isCovariantHead
            ) as MutabilityKind?
            val effectiveNullability = if (nullability != null && !ignoreDeclarationNullability &&
                (!isVarargHead || nullability != NullabilityKind.NULLABLE)
            ) nullability else null
            // Definitely not-null needs an effective NOT_NULL plus the flag on the own qualifiers
            // or on any override's.
            val definitelyNotNull = effectiveNullability == NullabilityKind.NOT_NULL &&
                    (own.definitelyNotNull || superQualifiers.any { it.definitelyNotNull })
            // Example: strict merge null, fallback NOT_NULL gives forWarning true; when the strict
            // merge produced the value, forWarning is false.
            val forWarning = effectiveNullability != null && strictNullability != nullability
            computed[index] = Qualifiers(effectiveNullability, mutability, definitelyNotNull, forWarning)
        }
        // Bundles the predefined qualifiers with the computed array into one object that
        // TypeEnhancer.enhance applies to the unwrapped type.
        val qualifiers = CapturedFunction(6, predefined, computed)
        return TypeEnhancer.enhance(type.unwrap(), qualifiers, 0, context.isSuperTypes).type as TypeNode?
    }

    /**
     * Returns a list of the same size and order, holding each signature either unchanged or
     * replaced by a copy with enhanced receiver, parameter and return types.
     */
    fun enhanceSignatures(c: LazyContext, platformSignatures: Collection<CallableMemberNode>): ArrayList<CallableNode> =
        platformSignatures.mapTo(ArrayList(platformSignatures.size)) { signature ->
            if (signature !is JavaCallable) {
                return@mapTo signature
            }
            // A fake override whose original overrides exactly one member is passed through
            // without enhancement.
            if (signature.kind() == MemberKind.FAKE_OVERRIDE && signature.original().overridden().size == 1) {
                return@mapTo signature
            }
            val source = SourceLookup.javaSourceOf(signature)
            // Parameter annotations from a Java method source are appended as lazy annotations; an
            // empty combination becomes the shared empty list.
            val annotations: AnnotationList = if (source == null) {
                (signature as AnnotatedNode).annotations
            } else {
                val parameterAnnotations = (source as? JavaMethodSource)?.parameterAnnotations?.value
                if (!parameterAnnotations.isNullOrEmpty()) {
                    val combined = (signature as AnnotatedNode).annotations +
                            parameterAnnotations.map { LazyAnnotation(c, it, true) }
                    if (combined.isEmpty()) EmptyAnnotations.instance else AnnotationListImpl(combined, 0)
                } else {
                    (signature as AnnotatedNode).annotations
                }
            }
            val memberContext = ContextUtils.withAnnotations(c, annotations)
            val accessor = (signature as? JavaPropertyNode)?.accessor
            // A property with a non-default accessor takes annotations and parameters from the
            // accessor instead of the property.
            val annotationOwner: CallableNode = if (accessor != null && !accessor.isDefault) accessor else signature

            // The receiver is enhanced as a value parameter, with the original parameter's
            // annotations added to the context when one is stored on the function.
            val receiverType = if (signature.extensionReceiver() != null) {
                val receiverParameter = (annotationOwner as? FunctionNode)
                    ?.userData(JavaMethodNode.originalParameterKey) as ValueParameterNode?
                val receiverContext = if (receiverParameter != null) {
                    ContextUtils.withAnnotations(memberContext, (receiverParameter as AnnotatedNode).annotations)
                } else {
                    null
                } ?: memberContext
                enhanceSignature(
                    signature,
                    receiverParameter,
                    false,
                    receiverContext,
                    QualifierTarget.VALUE_PARAMETER,
                    null,
                    false,
                    ReceiverTypeSelector.instance
                )
            } else {
                null
            }

            val method = signature as? JavaMethodNode
            // Predefined qualifiers are looked up by the owning class and the method's JVM
            // descriptor; no key or no entry leaves them null.
            val predefinedInfo = if (method != null) {
                val declaration = method.containingDeclaration()
                val key = SignatureBuilder.signature(declaration as ClassNode, Utilities.jvmDescriptor(method, 3))
                if (key != null) PredefinedEnhancements.signatures[key] as PredefinedFunctionInfo? else null
            } else {
                null
            }
            if (predefinedInfo != null) {
                // both sizes are read without being compared
                predefinedInfo.parameterInfos.size
                signature.valueParameters().size
            }

            // Strict mode applies only when the primary annotation's report level is STRICT and
            // the function carries a true strict flag; it is passed below as the
            // ignore-declaration-nullability argument for every parameter.
            val state = c.components.enhancementState
            val strict = if (state.reportLevelOf.invoke(QualifierNames.primaryAnnotation) == StrictnessLevel.STRICT) {
                signature is FunctionNode && signature.userData(JavaMethodNode.strictKey) == true
            } else {
                false
            }

            // Each parameter gets its own context from its annotations and its predefined
            // qualifiers by index; getOrNull gives null for an index outside the predefined list.
            val parameterTypes = annotationOwner.valueParameters().map { parameter ->
                val parameterInfos = predefinedInfo?.parameterInfos
                val parameterPredefined =
                    if (parameterInfos != null) parameterInfos.getOrNull(parameter.index) as PredefinedQualifiers? else null
                val parameterContext =
                    ContextUtils.withAnnotations(memberContext, (parameter as AnnotatedNode).annotations) ?: memberContext
                enhanceSignature(
                    signature,
                    parameter,
                    false,
                    parameterContext,
                    QualifierTarget.VALUE_PARAMETER,
                    parameterPredefined,
                    strict,
                    IndexedSelector(15, parameter)
                )
            }

            val property = signature as? PropertyNode
            // Properties for which AppComponentRegistry.m returns true are treated as fields;
            // everything else uses method-return-type defaults.
            val returnTarget = if (property != null && AppComponentRegistry.m(property)) {
                QualifierTarget.FIELD
            } else {
                QualifierTarget.METHOD_RETURN_TYPE
            }
            val returnType = enhanceSignature(
                signature,
                annotationOwner,
                true,
                memberContext,
                returnTarget,
                predefinedInfo?.returnInfo,
                false,
                ReturnTypeSelector.instance
            )

            // Any function type in the return type, receiver or parameters attaches a conflict
            // entry, which alone forces an enhanced copy below.
            val hasFunctionTypes = TypeSearch.contains(signature.returnType!!, FunctionTypeCheck.instance) ||
                    signature.extensionReceiver()?.type?.let {
                        TypeSearch.containsMatch(it, FunctionTypeCheck.instance, null)
                    } ?: false ||
                    signature.valueParameters().any { TypeSearch.contains(it.type, FunctionTypeCheck.instance) }
            val conflict = if (hasFunctionTypes) Pair(EnhancementKeys.conflict, ConflictInfo()) else null

            // With nothing enhanced and no conflict the original signature object is returned, so
            // no copy is made.
            if (receiverType == null && returnType == null && parameterTypes.none { it != null } && conflict == null) {
                return@mapTo signature
            }

            // Positions the enhancer left null keep the signature's original types, matched by
            // parameter index.
            val receiver = receiverType ?: signature.extensionReceiver()?.type
            val parameters = parameterTypes.mapIndexed { index, type ->
                type ?: signature.valueParameters()[index].type
            }
            val returned = returnType ?: signature.returnType!!
            signature.enhance(receiver, parameters, returned, conflict) as CallableNode
        }

    /**
     * Example: "1", "true" and "TRUE" give true; a missing key, "0" or "yes" give false, since
     * parseBoolean treats null and other text as false.
     */
    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * A missing or empty value gives null silently; a value such as "1.5" is logged with the
     * shortened key and also gives null.
     */
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + userFriendlyKey(key) + "(" + value + ") into an int"
                )
                return null
            }
        }
        return null
    }

    /**
     * A missing or empty value gives null silently; text that is not a JSON array is logged and
     * gives null.
     */
    fun getJsonArray(key: String): JSONArray? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + userFriendlyKey(key) + ": " + value + ", falling back to default"
                )
                return null
            }
        }
        return null
    }

    /**
     * A direct value wins; otherwise the key plus "_loc_key" names a string resource in
     * packageName, formatted with the key plus "_loc_args" JSON array when present; every failure
     * leaves the result null.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val resourceKey = getString(key + "_loc_key")
        val empty = TextUtils.isEmpty(resourceKey)
        var result: String? = null
        if (!empty) {
            val identifier = resources.getIdentifier(resourceKey, "string", packageName)
            // getIdentifier returns 0 when no string resource has that name in the package.
            if (identifier == 0) {
                Log.w(
                    "NotificationParams",
                    userFriendlyKey(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
                )
            } else {
                val array = getJsonArray(key + "_loc_args")
                val args: Array<String>? = if (array == null) {
                    null
                } else {
                    // optString turns each array element into text, so numbers in the JSON array
                    // still reach the format call as strings.
                    Array(array.length()) { array.optString(it) }
                }
                if (args == null) {
                    result = resources.getString(identifier)
                } else {
                    try {
                        // A format needing more arguments than given throws
                        // MissingFormatArgumentException, which is logged and leaves the result
                        // null.
                        result = resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w(
                            "NotificationParams",
                            "Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(args) +
                                    " Default value will be used.",
                            e
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Example: for "gcm.n.title" missing from the bundle but stored as "gcm.notification.title",
     * the second key is read; if neither exists the original key is read and null comes back.
     */
    fun getString(key: String): String? {
        val bundle: BaseBundle = target as Bundle
        var lookupKey = key
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val alternative = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternative)) {
                lookupKey = alternative
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * Keeps only keys beginning "google.c.a." plus "from"; keys are read from the source while
     * removed from the copy, so the iterated set is never modified.
     */
    fun analyticsParams(): Bundle {
        val source = target as Bundle
        val bundle = Bundle(source)
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * The child, when present, is passed to o and has its animation cleared before removeViewAt
     * runs; removeViewAt runs even when getChildAt returned null.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            recyclerView.o(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Kinds 15, 24 and 28 are handled by casting target to their own types; any other kind expects
     * a PhotoCardHolder, and only kind 28 uses the clicked position.
     */
    override fun onImageClick(position: Int, imageView: ImageView) {
        when (kind) {
            15 -> {
                ((target as HotelOnMapCardView).binding.card as CardView).callOnClick()
            }

            24 -> (target as HotelOverviewFragment).presenter.openGallery()

            28 -> {
                val dialog = target as TourGroupDialog
                // The flag is set before the viewer is created, so a second click while it is set
                // opens nothing; a missing model passes an empty photo list.
                if (!dialog.isPictureOverviewShowed) {
                    dialog.isPictureOverviewShowed = true
                    val context: Context = dialog.requireContext()
                    val photos = dialog.model?.photos ?: emptyList()
                    dialog.pictureViewer =
                        PictureViewerFactory.create(context, photos, position, DismissCallback(24, dialog))
                }
            }

            else -> (target as PhotoCardHolder).photoView.callOnClick()
        }
    }

    /**
     * A null from the wrapped source becomes a NullPointerException with this message; a value of
     * another type fails the cast.
     */
    override fun obtain(): Any {
        return (target as ValueSource).obtain() as com.google.android.play.core.appupdate.f_2?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Always returns null, so every lookup through this object misses.
     */
    override fun get(key: MemoryCache.Key): CachedValue? {
        return null
    }

    override fun visitEnd() {
    }

    override fun visitClassValue(name: Identifier, value: ClassLiteral) {
    }

    /**
     * Nothing happens when the fragment has no gallery model or no full-size item has the given
     * id; the first item with a matching id is opened.
     */
    override fun onPhotoClick(imageView: ImageView, uuid: String) {
        val fragment = target as ReviewsFragment
        val fullSizeItems = fragment.galleryModel?.fullSizeItems ?: return
        val photo = fullSizeItems.firstOrNull { it.id == uuid }
        if (photo != null) {
            fragment.openPictureOverview(photo)
        }
    }

    override fun onError(drawable: Drawable?) {
    }

    /**
     * Sets the loaded drawable as the chip's icon.
     */
    override fun onSuccess(result: Drawable) {
        (target as Chip).setChipIcon(result)
    }

    /**
     * Returns false when the navigation view has no listener; otherwise returns the inverse of
     * handleNavigationItem's result for the item.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val navigationView = target as com.google.android.material.navigation.l_2
        val listener = navigationView.e
        return listener != null &&
                !MainActivity.handleNavigationItem((listener as MainNavigationListener).activity, item)
    }

    /**
     * Forwards both arguments unchanged to f on the adapter's a field; k, w and z forward the same
     * way to c, e and d.
     */
    override fun j(i1: Int, i2: Int) {
        (target as W_2).a.f(i1, i2)
    }

    override fun k(i1: Int, i2: Int) {
        (target as W_2).a.c(i1, i2)
    }

    /**
     * The value n of the layout manager minus its right padding.
     */
    override fun l(): Int {
        val layoutManager = target as e0_2
        return layoutManager.n - layoutManager.paddingRight
    }

    /**
     * Returns null, so nested annotation arguments are not visited.
     */
    override fun visitAnnotationValue(name: Identifier, classId: ClassIdentifier): ArgumentVisitor? {
        return null
    }

    override fun visitEnumValue(name: Identifier, enumClassId: ClassIdentifier, entryName: Identifier) {
    }

    /**
     * Subtracts the view's left margin from the value e0_2.M gives for it; the view's layout
     * params must be f0_2.
     */
    override fun o(view: View): Int {
        val layoutParams = view.layoutParams as f0_2
        return e0_2.M(view) - layoutParams.leftMargin
    }

    override fun p(i1: Int) {
    }

    /**
     * Only "version" and "multifileClassName" are stored; a version that is not an IntArray is
     * ignored, and a non-string class name is stored as null.
     */
    override fun visitValue(name: Identifier, value: Any?) {
        val text = name.asText()
        val header = target as HeaderData
        if ("version" == text) {
            if (value is IntArray) {
                header.version = value
            }
        } else if ("multifileClassName" == text) {
            header.multifileClassName = value as? String
        }
    }

    /**
     * Stores the chosen position on the dialog.
     */
    override fun onPositionSelected(position: Int) {
        (target as ReviewsDialog).selectedPosition = position
    }

    /**
     * The bitmap's byte count is computed here and forwarded with the entry to the weak cache.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        val size = Utilities.byteCount(bitmap)
        (target as WeakCache).set(key, bitmap, isSampled, size)
    }

    /**
     * Clears the code field's text.
     */
    override fun onCodeInteraction() {
        (target as EnterCodeFragment3).binding.codeEditText.setText("")
    }

    /**
     * "data" and "filePartClassNames" get a visitor built with 0, "strings" one built with 1, and
     * any other array name gets null, so it is not visited.
     */
    override fun visitArrayValue(name: Identifier): ArrayVisitor? {
        val text = name.asText()
        if ("data" != text && "filePartClassNames" != text) {
            if ("strings" == text) {
                return HeaderArrayVisitor(this, 1)
            }
            return null
        }
        return HeaderArrayVisitor(this, 0)
    }

    /**
     * Returns the layout manager's G result for the index.
     */
    override fun v(i1: Int): View? {
        return (target as e0_2).G(i1)
    }

    override fun w(i1: Int, i2: Int) {
        (target as W_2).a.e(i1, i2)
    }

    override fun onMenuModeChange(menu: MenuModel) {
    }

    /**
     * The layout manager's left padding.
     */
    override fun y(): Int {
        return (target as e0_2).paddingLeft
    }

    override fun z(i1: Int, i2: Int, payload: Any?) {
        (target as W_2).a.d(i1, i2, payload)
    }

    companion object {
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // True when either the short or the long key holds exactly "1"; any other value or
            // absence gives false.
            return "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun userFriendlyKey(key: String): String {
            // Drops the six-character "gcm.n." prefix for log messages, so "gcm.n.title" becomes
            // "title"; other keys are returned unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }
}

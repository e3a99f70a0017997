/*
 * Acts as a Function0 that defers one of several actions: kind picks the branch, and arg1 and arg2
 * are cast to whatever that branch needs, so arguments of the wrong type for a kind fail only when
 * invoke runs. Kinds 1 and 2, set by the secondary constructors, build serial descriptors under a
 * fixed serial name. Kind 3 builds a name-to-index map for a descriptor's elements. The other
 * kinds forward to fragment helpers, open a FAQ replacement link, or show an overlay and post an
 * image action.
 */
package app.alerts

import android.net.Uri
import android.view.View
import app.consent.ConsentIntentCallback
import app.descriptors.buildDescriptor
import app.images.ImageAction
import app.navigation.openLink
import app.replacements.ReplacementType
import app.serial.AddChangeState
import app.serial.JsonCodec
import app.serial.internal.NameMaps
import app.serialization.AccrualType
import app.serialization.ActionBarBinding
import app.serialization.DeepLinkDescriptorKind
import app.serialization.DepartureLoadingState
import app.serialization.links.DeepLinkDescriptorBuilder
import app.serialization.links.DeepLinkSerializer
import app.serialization.objects.UnitObjectSerializer
import app.tours.adapters.CollectionType
import app.ui.lines.LineOperation
import com.ub.onlinetours.ui.auth.fragments.SignInFragment
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.main.help.fragments.FaqsDialogFragment
import com.ub.onlinetours.ui.main.help.fragments.FaqsWebViewFragment
import com.ub.onlinetours.ui.main.help.models.Replacements
import com.ub.onlinetours.ui.toursgroup.FunctionRunnable
import com.ub.onlinetours.ui.webview.PremiumWebViewFragment
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Kinds 0 to 8 each have their own branch, and any other value falls to the else branch.
 */
class DeferredAction(
    private val kind: Int,
    private val arg1: Any,
    private val arg2: Any
) : Function0<Any?> {

    /**
     * Kind 1 pairs the deep-link serial name with its serializer.
     */
    constructor(action: DeepLinkSerializer) : this(1, "com.ub.onlinetours.ui.deeplink.models.AppDeepLink", action)

    /**
     * Kind 2 pairs the serial name "kotlin.Unit" with its object serializer.
     */
    constructor(c: UnitObjectSerializer) : this(2, "kotlin.Unit", c)

    override fun invoke(): Any? {
        val c2 = arg2
        val action2 = arg1
        when (kind) {
            0 -> {
                // At runtime this cast only checks that the object is a one-argument function, so
                // a mismatch in its parameter type shows up only inside the call.
                action2 as (ReplacementsModel) -> Unit
                action2.invoke(c2 as ReplacementsModel)
                return Unit
            }
            1 -> {
                val type = DeepLinkDescriptorKind.INSTANCE
                val arr = arrayOf<AccrualType>()
                val action = DeepLinkDescriptorBuilder(c2 as DeepLinkSerializer, 0)
                // Passes the serial name, the kind instance, an empty AccrualType array and the
                // builder that wraps the serializer.
                return buildDescriptor(action2 as String, type, arr, action)
            }
            2 -> {
                val type = ActionBarBinding.INSTANCE
                val arr = arrayOf<AccrualType>()
                val action = ConsentIntentCallback(10, c2 as UnitObjectSerializer)
                return buildDescriptor(action2 as String, type, arr, action)
            }
            3 -> {
                // LinkedHashMap keeps names in insertion order, so for each element its
                // alternative names come before its own name.
                val result = LinkedHashMap<String, Int>()

                val input = c2 as JsonCodec
                val descriptor = action2 as AccrualType

                // Names are lowercased only for case-insensitive enum decoding
                val isCaseInsensitiveEnum =
                    input.settings.ignoreEnumCase && descriptor.kind == DepartureLoadingState.INSTANCE

                // checkNames runs on the descriptor and input before any name is added to the map.
                NameMaps.checkNames(descriptor, input)

                for (index in 0 until descriptor.elementsCount) {
                    val alternatives = descriptor.getElementAnnotations(index)
                        .filterIsInstance<AddChangeState>()
                        .W()
                    // If no alternatives are found for an element, it adds only the name added
                    // below.
                    if (alternatives != null) {
                        for (name in alternatives.names) {
                            val key = if (isCaseInsensitiveEnum) name.lowercase(Locale.ROOT)
                            else name
                            NameMaps.putName(result, descriptor, key, index)
                        }
                    }

                    // The element's own name is added only in case-insensitive enum mode. For
                    // example, element 0 named "Red" with alternative "Rouge" gives {"rouge"=0,
                    // "red"=0}, while otherwise it gives just {"Rouge"=0}.
                    val elementName: String? = if (isCaseInsensitiveEnum) descriptor.getElementName(index).lowercase(Locale.ROOT)
                    else null
                    if (elementName != null) {
                        NameMaps.putName(result, descriptor, elementName, index)
                    }
                }

                // An empty result is returned as emptyMap() rather than the mutable map that was
                // built.
                val result1 = if (result.isEmpty()) {
                    emptyMap<String, Int>()
                } else {
                    result
                }
                return result1
            }
            4 -> return SignInFragment.invokeReplacementClick(action2 as (Replacements) -> Unit, c2 as Replacements)
            5 -> return HotelSearchFragment.applyCollectionType(action2 as HotelSearchFragment, c2 as CollectionType)
            6 -> {
                val faqsDialogCompanion = FaqsDialogFragment.FaqsDialogCompanion
                val dialogFragment = action2 as FaqsDialogFragment
                val replacement = c2 as ReplacementsModel

                // Only a LINK with a non-empty link opens anything, and TEXT and a null type do
                // nothing.
                when (replacement.type) {
                    ReplacementType.LINK -> {
                        val link = replacement.link
                        if (link != null && link.isNotEmpty()) {
                            dialogFragment.openLink(link)
                        }
                    }
                    ReplacementType.TEXT -> {
                    }
                    null -> {
                    }
                }
                return Unit
            }
            7 -> return FaqsWebViewFragment.openTelegramLink(action2 as FaqsWebViewFragment, c2 as Uri)
            8 -> return PremiumWebViewFragment.openTelegramUri(action2 as PremiumWebViewFragment, c2 as Uri)
            else -> {
                // The else branch handles every kind not listed above, and both arguments must be
                // of the types cast here.
                val line = action2 as LineOperation
                val overlay = line.overlayView

                if (overlay != null) {
                    overlay.visibility = View.VISIBLE
                }

                // The image action is posted to the target view rather than run directly, so it
                // runs on a later pass of the view's queue, after the overlay has been made
                // visible.
                val runnable = FunctionRunnable(1, c2 as ImageAction)
                line.targetView.post(runnable)
                // pending is cleared at once, before the posted action has run.
                line.pending = false
                return Unit
            }
        }
    }
}

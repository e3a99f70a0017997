/*
 * Builds the row for one user contact: the constructor inflates and checks the layout,
 * updateImageSize sizes the avatar from a width, and the static bindStatus fills a phone TextView
 * based on a UserContactStatus. For the unconfirmed, to-merge and absent statuses, bindStatus
 * calls buildStatusText, which attaches a ContactLinkSpan to the status words and passes along the
 * listener, status, contact data and this holder. bindStatus first resets the TextView's link
 * handling and highlight, so it can be called again on a recycled view.
 */
package app.profile

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ContactActionCallback
import app.compat.ColorResolver
import app.graphics.BitmapConfigUtil
import app.ui.binding2.ContainerBinding
import app.ui.binding2.RangeFilterBinding
import app.tracking.ViewUtils
import app.util.MathUtils
import app.view.ViewInflater
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus

class ContactStatusViewHolder private constructor(
    val binding: ContainerBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        binding = inflateBinding(parent)
    )

    fun updateImageSize(width: Int) {
        // A quarter of the width, clamped between the 80 and 120 dp sizes. For example, a width of
        // 400 gives 100, which is kept if it lies between the two bounds, and a width of 1000
        // gives 250, which is cut to the upper bound.
        val imageSize = MathUtils.clamp(
            (width * 0.25f).toInt(),
            ViewUtils.dpToPx(80),
            ViewUtils.dpToPx(120)
        )

        binding.userImage.apply {
            // Setting layoutParams requests a new layout, so it is skipped when the width already
            // matches. Width and height are always set together, so checking the width alone is
            // enough.
            if (layoutParams.width != imageSize) {
                layoutParams = layoutParams.apply {
                    this.width = imageSize
                    this.height = imageSize
                }
            }
        }
    }

    fun buildStatusText(
        phone: String?,
        string: String,
        contact: MergeAccountData,
        listener: ContactActionCallback,
        type: UserContactStatus
    ): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            if (!phone.isNullOrBlank()) {
                append(phone)
                append(" ")
            }

            // The span starts after the optional phone prefix, so only the status words can be
            // clicked. With phone "123" and string "Confirm", the text is "123 Confirm" and the
            // span covers offsets 4 to 11.
            val start = length
            append(string)

            // contactId gets the phone as passed in, so it is null when bindStatus handles ABSENT.
            val clickable = ContactLinkSpan(
                listener = listener,
                type = type,
                contactId = phone,
                contactData = contact,
                viewHolder = this@ContactStatusViewHolder
            )

            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end of the span outside the
            // clickable range.
            setSpan(clickable, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        // Inflates the item layout and binds its child views, failing on the first missing one
        private fun inflateBinding(parent: ViewGroup): ContainerBinding {
            val view: View = ViewInflater.inflate(parent, "parent", 2131558648, parent, false)
            // missingId is moved forward before each top-level lookup, so the single throw at the
            // end reports the first view that was not found.
            var missingId = 2131363084
            val card: View? = ViewBindings.findChildViewById(view, 2131363084)
            if (card != null) {
                // This view is searched inside the card rather than the root, and it throws on its
                // own because its resource name comes from the card.
                val cardText: TextView? = ViewBindings.findChildViewById(card, 2131363085)
                if (cardText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + card.resources.getResourceName(2131363085)
                    )
                }
                val cardBinding = RangeFilterBinding(card as CardView, cardText, 6)
                missingId = 2131363760
                val firstText: TextView? = ViewBindings.findChildViewById(view, 2131363760)
                if (firstText != null) {
                    missingId = 2131363761
                    val secondText: TextView? = ViewBindings.findChildViewById(view, 2131363761)
                    if (secondText != null) {
                        missingId = 2131363762
                        val userImage: ShapeableImageView? = ViewBindings.findChildViewById(view, 2131363762)
                        if (userImage != null) {
                            return ContainerBinding(
                                view as LinearLayout,
                                cardBinding,
                                firstText,
                                secondText,
                                userImage,
                                4
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        @JvmStatic
        fun bindStatus(
            viewHolder: ContactStatusViewHolder,
            tvPhone: TextView,
            phone: String,
            type: UserContactStatus,
            contact: MergeAccountData,
            confirmString: String,
            listener: ContactActionCallback
        ) {
            tvPhone.apply {
                movementMethod = null
                highlightColor = Color.TRANSPARENT
                setTextColor(ColorResolver.resolve(context, 2131099760))
                BitmapConfigUtil.setCompoundDrawable(this, 0, 16)
            }

            // The when is used as an expression, so it must cover every UserContactStatus
            // constant, and a new constant will not compile until it is handled here.
            tvPhone.text = when (type) {
                UserContactStatus.CONFIRMED -> {
                    // A confirmed contact with no phone gets empty text and no verified icon.
                    if (phone.isEmpty()) {
                        ""
                    } else {
                        tvPhone.apply {
                            BitmapConfigUtil.setCompoundDrawable(this, R.drawable.ic_verified_green, 16)
                            compoundDrawablePadding = ViewUtils.dpToPx(4)
                        }
                        phone
                    }
                }

                UserContactStatus.UNCONFIRMED,
                UserContactStatus.TO_MERGE ->
                    viewHolder.buildStatusText(
                        phone = phone,
                        string = viewHolder.binding.root.context.getString(R.string.profile_text_unconfirmed),
                        contact = contact,
                        listener = listener,
                        type = type
                    ).also {
                        // LinkMovementMethod sends touches to the span. Without it the span would
                        // not respond, and the transparent highlight set above hides the press
                        // colour.
                        tvPhone.movementMethod = LinkMovementMethod.getInstance()
                    }

                // ABSENT shows only confirmString, with no phone prefix.
                UserContactStatus.ABSENT ->
                    viewHolder.buildStatusText(
                        phone = null,
                        string = confirmString,
                        contact = contact,
                        listener = listener,
                        type = type
                    ).also {
                        tvPhone.movementMethod = LinkMovementMethod.getInstance()
                    }
            }
        }
    }
}

/*
 * Link span for a clickable run of text whose behaviour is picked by classId. Ids 0 and 1 invoke a
 * stored lambda and paint the text with a colour resource. Id 2, set only by the fragment
 * constructor, sends the tap into HotelOverviewFragment. onClick and updateDrawState branch on the
 * same classId, so the target's real type must match the branch that casts it.
 */
package com.ub.onlinetours.utils.common

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment

internal class ClickableTextSpan : ClickableSpan {

    /**
     * Holds either the click lambda or the fragment; which one it is can only be told from
     * classId.
     */
    private val target: Any
    private val context: Context
    private val classId: Int
    /**
     * For classes 0 and 1 this is a colour resource id passed to ContextCompat.getColor; for class
     * 2 it is only a flag read in onClick and is never drawn.
     */
    private var color: Int = 0

    constructor(
        onClick: () -> Unit,
        context: Context,
        classId: Int,
    ) {
        this.classId = classId
        this.target = onClick
        this.context = context
        this.color = R.color.TextBlue
    }

    constructor(
        color: Int,
        fragment: HotelOverviewFragment,
        context: Context
    ) {
        this.classId = 2
        this.color = color
        this.target = fragment
        this.context = context
    }

    override fun onClick(widget: View) {
        when (classId) {
            0 -> (target as (() -> Unit))
                .invoke()

            1 -> (target as (() -> Unit))
                .invoke()

            else -> {
                with(target as HotelOverviewFragment) {
                    // A positive colour opens the review list. Zero or a negative value starts
                    // adding a review, after a sign-in check.
                    if (color > 0) {
                        presenter.viewState.onShowReviews(presenter.flowId)
                    } else {
                        if (presenter.userAuthorized()) {
                            showAddReviewDialog(hotelId, model?.hotelName)
                        } else {
                            requireActivity().showAuthDialog(false)
                            // Records that the auth dialog was opened from this link rather than
                            // from elsewhere in the fragment.
                            isAuthInvokeFromReview = true
                        }
                    }
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (classId) {
            0 -> {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, color)
                ds.isUnderlineText = false
            }
            1 -> {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, color)
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context, R.color.ButtonTertiaryDefault)
            }
        }
    }
}

/*
 * Runs the card payment screen for an order. It reads order, tour, hotel, contact and analytics
 * values from the launching intent and builds a Moxy presenter from them. As PaymentView callbacks
 * arrive, it places the data-entry or success fragment in the container and hides the loader.
 * Card-entry fragments send each field edit through listener callbacks that forward to the
 * presenter. The 3-D Secure dialog reports its result back here, and the activity passes paRes to
 * the presenter to finish the payment. Errors appear as an alert dialog over the current fragment.
 */
package com.ub.onlinetours.ui.payment

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.account.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.utils.ActivityExtra
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ActivityPaymentBinding
import com.ub.onlinetours.di.services.api.models.response.TransactionInfo
import com.ub.onlinetours.ui.payment.fragments.CardInputListener
import com.ub.onlinetours.ui.payment.fragments.PaymentDataFragment
import com.ub.onlinetours.ui.payment.fragments.PaymentFragmentCallback
import com.ub.onlinetours.ui.payment.fragments.PaymentSuccessFragment
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import common.ProgressBarListener
import common.hideKeyboardTouch
import utils.attachFragment
import moxy.ktx.moxyPresenter
import ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment

class PaymentActivity : BaseActivity(),
    PaymentView,
    ProgressBarListener,
    CardInputListener,
    PaymentFragmentCallback,
    ThreeDsDialogFragment.ThreeDSDialogListener {

    companion object {
        private const val PUBLIC_ID = "public_id"
        private const val KEY_EMAIL = "email"
        private const val USERNAME = "username"
        private const val KEY_PHONE_NUMBER = "phone"
        private const val ORDER_ID = "order_id"
        private const val TOUR_ID = "tour_id"
        private const val PAYMENT_SUM = "PAYMENT_SUM"
        private const val PAYMENT_TYPE = "payment_type"
        private const val IS_PARTIAL_PAYMENT = "is_partial_payment"
        private const val IS_MILES_ACTIVATED = "is_miles_activated"
        private const val IS_CASHBACK_PAYMENT = "is_cashback_payment"
        private const val IS_SURCHARGE = "is_surcharge"
        private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
        private const val ANALYTICS_MODEL = "ANALYTICS_MODEL"
        private const val CANCELLATION_EVENT = "CANCELLATION_EVENT"
        private const val HOTEL_ID = "hotel_id"
        private const val HOTEL_NAME = "hotel_name"
        private const val TOUR_PRICE = "tour_price"

        /**
         * Reads the intent-backed properties when the presenter is first created, so the intent
         * must already carry the extras at that point. Card info starts as an empty CardInfo and
         * two model slots start as null.
         */
        private fun buildPresenter(activity: PaymentActivity): PaymentPresenter {
            val model = PaymentViewModel(
                activity.orderId,
                activity.tourId,
                activity.isSurcharge,
                activity.paymentType,
                activity.publicId,
                activity.email,
                activity.phoneNumber,
                activity.username,
                PaymentViewModel.CardInfo(),
                null,
                null,
                activity.hotelId,
                activity.hotelName,
                activity.tourPrice,
                activity.hotelEntryPointType
            )

            return PaymentPresenter(model)
        }
    }

    /**
     * Binds the first child of the content frame, so it only works after setContentView in
     * onCreate. Read any earlier, that child would be missing.
     */
    private val binding by viewBinding { activity: PaymentActivity ->
        ActivityPaymentBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }
    private val presenter by moxyPresenter { buildPresenter(this) }

    //Private
    private val isPartialPayment by ActivityExtra { activity: PaymentActivity -> activity.intent.getBooleanExtra(IS_PARTIAL_PAYMENT, false) }
    /**
     * Boolean extras default to false when the intent lacks the key.
     */
    private val isCashbackPayment by ActivityExtra { activity: PaymentActivity -> activity.intent.getBooleanExtra(IS_CASHBACK_PAYMENT, false) }
    private val isMilesActivated by ActivityExtra { activity: PaymentActivity -> activity.intent.getBooleanExtra(IS_MILES_ACTIVATED, false) }
    /**
     * String extras fall back to an empty string, so a missing key and an empty value look the
     * same downstream.
     */
    private val paymentSum by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(PAYMENT_SUM).orEmpty() }
    private val paymentType by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(PAYMENT_TYPE).orEmpty() }
    private val orderId by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(ORDER_ID).orEmpty() }
    private val tourId by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(TOUR_ID).orEmpty() }
    private val publicId by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(PUBLIC_ID).orEmpty() }
    private val isSurcharge by ActivityExtra { activity: PaymentActivity -> activity.intent.getBooleanExtra(IS_SURCHARGE, false) }
    /**
     * Yields null when HOTEL_ID is absent, so "no hotel" stays distinct from id 0. An intent
     * without the key gives null, and one holding 5 gives 5.
     */
    private val hotelId by ActivityExtra { activity: PaymentActivity -> activity.intent.takeIf { it.hasExtra(HOTEL_ID) }?.getIntExtra(HOTEL_ID, 0) }
    private val hotelName by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(HOTEL_NAME).orEmpty() }
    /**
     * Treated like hotelId: null when TOUR_PRICE is absent, otherwise the stored int, including 0.
     */
    private val tourPrice by ActivityExtra { activity: PaymentActivity -> activity.intent.takeIf { it.hasExtra(TOUR_PRICE) }?.getIntExtra(TOUR_PRICE, 0) }
    private val email: String by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(KEY_EMAIL).orEmpty() }
    private val phoneNumber: String by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(KEY_PHONE_NUMBER).orEmpty() }
    private val username: String by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(USERNAME).orEmpty() }

    private val hotelEntryPointType by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(HOTEL_ENTRY_POINT_TYPE).orEmpty() }
    /**
     * Read as a plain Parcelable and then cast, so a missing extra or one of another type gives
     * null instead of throwing.
     */
    private val analyticsModel by ActivityExtra { activity: PaymentActivity -> activity.intent.getParcelableExtra<Parcelable>(ANALYTICS_MODEL) as? GroupAnalyticsModel }
    private val cancellationEvent by ActivityExtra { activity: PaymentActivity -> activity.intent.getStringExtra(CANCELLATION_EVENT).orEmpty() }

    /** Activity methods */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the binding access on the next line, because the binding looks for the
        // content view's first child.
        setContentView(R.layout.fragment_payment)
        binding.root.hideKeyboardTouch()
        // These two values reach the presenter through properties set after construction, not
        // through the PaymentViewModel built in buildPresenter.
        presenter.paymentSum = paymentSum
        presenter.isMilesActivated = isMilesActivated
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /** View methods */

    override fun onAttachPayment(model: PaymentViewModel) {
        // The fragment receives the presenter's model under KEY_PAYMENT_MODEL, and the loader is
        // hidden only once the fragment is attached.
        val paymentDataFragment = PaymentDataFragment()
        paymentDataFragment.arguments = Bundle().also {
            it.putParcelable("KEY_PAYMENT_MODEL", model)
        }
        supportFragmentManager.attachFragment(R.id.container, paymentDataFragment, "PaymentDataWebFragment", false, null)
        binding.paymentLoader.isVisible = false
    }

    /**
     * Attaches the success fragment first and then hides the loader, matching onAttachPayment.
     */
    override fun attachSuccessFragment() {
        onAttachSuccess()
        binding.paymentLoader.isVisible = false
    }

    /**
     * A failure leaves the current fragment in place and only adds the error dialog before the
     * loader is hidden.
     */
    override fun attachFailureFragment(errorMessage: String) {
        onAttachFailure(errorMessage)
        binding.paymentLoader.isVisible = false
    }

    //Fragment

    fun onAttachSuccess() {
        // Passes the presenter's current model, with any card changes made so far, along with the
        // analytics model, which may be null, and the cancellation event, which defaults to an
        // empty string.
        PaymentSuccessFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("KEY_PAYMENT_MODEL", presenter.model)
                putParcelable(ANALYTICS_MODEL, analyticsModel as? Parcelable)
                putString(CANCELLATION_EVENT, cancellationEvent)
            }
            supportFragmentManager.attachFragment(R.id.container, it, "PaymentSuccessFragment", false, null)
        }
    }

    /**
     * The dialog shows the given message as is. OK only cancels the dialog, so the user stays on
     * whatever fragment is showing.
     */
    fun onAttachFailure(errorMessage: String) {
        val dialog =
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.error_title))
                .setMessage(errorMessage)
                .setPositiveButton(getString(R.string.request_ok)) { dialog, _ -> dialog.cancel() }

        dialog.create().show()
    }

    //Listeners

    override fun cardNumberListener(cardNumber: String) {
        // Each card field change goes straight to the presenter, which keeps the card state; this
        // activity stores none of it.
        presenter.changeCardNumber(cardNumber)
    }

    override fun cardDateListener(date: String) {
        presenter.changeCardDate(date)
    }

    override fun cardCVVListener(cvv: String) {
        presenter.changeCardCVV(cvv)
    }

    override fun cardHolderListener(cardHolder: String) {
        presenter.changeCardHolder(cardHolder)
    }

    override fun checkDataForValid() {
        // Validation runs entirely in the presenter, which the fragment asks for through this
        // callback.
        presenter.checkData()
    }

    override fun onDataExpiredError() {
        // Leaves through the back dispatcher, so any registered back callbacks run as they would
        // for a normal back press.
        onBackPressedDispatcher.onBackPressed()
    }

    /** ThreeDSDialogListener methods */

    override fun onAuthorizationCompleted(md: String, paRes: String) {
        // Only paRes is forwarded; md is not used.
        presenter.finishThreeDs(paRes)
    }

    override fun onAuthorizationFailed(html: String?) {
        // A null html skips the dialog, so that failure produces no visible message from this
        // activity.
        if (html != null) {
            onAttachFailure(html)
        }
    }

    override fun showThreeDsDialog(transaction: TransactionInfo) {
        val TAG = "3DS"

        // Missing acsUrl or pa_req become empty strings. The dialog is shown with the fixed "3DS"
        // tag on the activity's fragment manager.
        ThreeDsDialogFragment.newInstance(
            transaction.acsUrl.orEmpty(),
            transaction.pa_req.orEmpty(),
            transaction.transactionId
        ).show(supportFragmentManager, TAG)
    }

    /** ProgressBar methods */

    override fun onShowProgressBar(show: Boolean) {
        // Delegates to showProgressBar, so fragments using ProgressBarListener share the
        // activity's progress display.
        showProgressBar(show)
    }
}

/*
 * Carries the presenter's Ui callbacks onto the overlay's price views. showLoading swaps the price
 * button for a shimmer, and onFlowModelChanged either hides the panel or fills it with the offer's
 * cost and binds the buy button. A buy click goes through the shared ui holder to onSelectTours,
 * which closes the overlay through the shared viewer and presenter holders and opens
 * ToursListFragment in MainActivity.
 */
package com.ub.onlinetours.utils.picture

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.ub.onlinetours.utils.getCost
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelgallery.presenters.PictureOverviewPresenter
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.imageviewer.ImageViewer
import kotlin.jvm.internal.Ref

internal class PictureOverviewUi(
    private val model: PictureOverviewModel?,
    private val shimmer: View,
    private val priceButtonContainer: View,
    private val buyButton: OLTButton,
    private val pricePanel: View,
    private val calreRioPanel: View,
    private val tvBuyHotelCost: TextView,
    private val tvBuyHotelFrozenMiles: TextView,
    private val ui: Ref.ObjectRef<PictureOverviewPresenter.Ui?>,
    private val onSelectToursFromPhotoScreen: () -> Unit,
    private val onPictureViewerListener: OnPictureViewerListener,
    private val offerPresenter: Ref.ObjectRef<PictureOverviewPresenter?>,
    private val pictureViewerDialog: Ref.ObjectRef<ImageViewer>,
    private val context: Context,
) : PictureOverviewPresenter.Ui {

    override fun showLoading() {
        shimmer.isVisible = true
        priceButtonContainer.isVisible = false
    }

    /**
     * Any update ends loading, and without a model or an offer the whole panel is hidden.
     */
    override fun onFlowModelChanged(offer: CalreRio?) {
        shimmer.isVisible = false
        if (model == null || offer == null) {
            calreRioPanel.isVisible = false
            return
        }
        calreRioPanel.isVisible = true
        priceButtonContainer.isVisible = true
        pricePanel.isVisible = true
        // A null cost leaves the text empty.
        tvBuyHotelCost.text = getCost(offer)?.toString().orEmpty()
        tvBuyHotelFrozenMiles.isVisible = false
        buyButton.setOnClickListener {
            // The click copies the model with the current offer, so the tour list receives this
            // offer's cost.
            ui.element?.onSelectTours(model.copy(calreRio = offer))
        }
    }

    // Закрываем оверлей и открываем список туров по отелю
    override fun onSelectTours(model: PictureOverviewModel) {
        onSelectToursFromPhotoScreen()
        onPictureViewerListener.onDismiss()
        // Assumes a presenter is attached, since the buy button is bound only from its updates.
        offerPresenter.element!!.detach()
        pictureViewerDialog.element.close()

        // This is the same context unwrapping as in startPicturesOverview. Without a MainActivity,
        // only the viewer is closed.
        var baseContext: Context = context
        var activity: Activity? = null
        while (baseContext is ContextWrapper) {
            if (baseContext is Activity) {
                activity = baseContext
                break
            }
            baseContext = baseContext.baseContext
        }
        val mainActivity = activity as? MainActivity
        if (mainActivity == null) {
            pictureViewerDialog.element.close()
            return
        }
        // Opens the tour list under the menu_tour tab on the back stack, passing the transport,
        // hotel, entry point and the offer's cost.
        mainActivity.openFragmentWithBackStack(
            R.id.menu_tour,
            ToursListFragment.newInstance(
                model.transportType,
                model.hotelId,
                model.hotelName,
                getCost(model.calreRio),
                model.hotelEntryPointType,
                null
            ),
            "ToursListFragment"
        )
    }
}

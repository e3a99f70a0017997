/*
 * Shows one banner's title, optional image and a list of banner entries in a bottom sheet that
 * cannot be cancelled the usual way. The banner data comes in through the constructor and is read
 * only in onViewCreated. That method sizes the container from the screen height, fills the title
 * and image through the view binding, and attaches a list adapter created on first use.
 * onCreateDialog turns off cancelling by back press and outside touch, so the sheet leaves through
 * code such as the close button's listener or the dismissal in onCreate.
 */
package app.ui.banner

import app.ui.dispatch.DispatchingAction
import android.app.Dialog
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bannerlist.BannerInfoAdapter
import app.account.BaseBottomSheetFragment
import app.ui.binding.FragmentBindingFactory
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData
import app.ui.binding2.SwitchPanelBinding
import ui.changestand.DialogShowListener
import imageloading.ViewInflater
import imagerequest.ImageRequestBuilder
import lazyutil.LazyFactory
import math.MathUtils
import app.tracking.ViewUtils

class BannerBottomSheet(bannerData: BannerInfoElementData) : BaseBottomSheetFragment() {

    /**
     * Set once in init from the constructor argument; the no-argument constructor fills it with
     * BannerInfoElementData(0, null, null), which onCreate never lets reach the screen after a
     * re-creation.
     */
    private val bannerData: BannerInfoElementData

    /**
     * The view-binding delegate resolves the binding from the fragment's view, so it may be read
     * only once that view exists, as onViewCreated does.
     */
    private val binding: SwitchPanelBinding by viewBinding(FragmentBindingFactory(1, 2) as (BannerBottomSheet) -> SwitchPanelBinding)

    /**
     * Built lazily, so the adapter is created on the first read of value in onViewCreated rather
     * than when the fragment is constructed.
     */
    private val adapter = LazyFactory.create(DispatchingAction(4, this))

    init {
        this.bannerData = bannerData
    }

    // For the system's re-creation only; onCreate then closes the sheet.
    constructor() : this(BannerInfoElementData(0, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), the sheet has lost
        // the bannerData it was handed, so it closes instead of showing without it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With cancelling off, back presses and touches outside do not close the sheet; only an
        // explicit dismiss does.
        isCancelable = false
        dialog.setOnShowListener(DialogShowListener(1, dialog))
        return dialog
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(2131558451, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutParams = binding.container.getLayoutParams()
        val resources = getResources()
        // The full screen height is rounded to an Int and passed through ViewUtils.toSheetHeight,
        // and the result becomes the container's fixed height.
        layoutParams.height = ViewUtils.toSheetHeight(MathUtils.roundToInt(ViewUtils.getScreenHeight(resources)))
        binding.titleText.setText(bannerData.title)
        val image1 = bannerData.image
        // A null or zero-length image string skips loading entirely; any other string is requested
        // with the same drawable as placeholder and error, so a failed load looks like a pending
        // one.
        if (image1 == null || image1.length == 0) {
            binding.titleImage.setVisibility(8)
        } else {
            val imageView = binding.titleImage
            val bannerInfoElementData = bannerData
            val imageLoader = ViewInflater.getImageLoader(
                imageView,
                "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)"
            )
            val context = imageView.getContext()
            val imageRequestBuilder = ImageRequestBuilder(context)
            // The request loads the same image string that passed the non-empty check above.
            imageRequestBuilder.data = bannerInfoElementData.image
            imageRequestBuilder.target(imageView)
            imageRequestBuilder.placeholder(2131231213)
            imageRequestBuilder.error(2131231213)
            imageLoader.execute(imageRequestBuilder.build())
            binding.titleImage.setVisibility(0)
        }
        binding.bannersList.setLayoutManager(LinearLayoutManager(context))
        // The cast assumes the lazily built object is a BannerInfoAdapter and throws if it is not.
        binding.bannersList.setAdapter(adapter.value as BannerInfoAdapter)
        binding.closeButton.setOnClickListener(ClickDispatcher(0, this))
        setupHandler(binding.topBarContainer)
    }
}

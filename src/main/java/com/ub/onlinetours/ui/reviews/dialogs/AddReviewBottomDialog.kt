/*
 * Bottom sheet form for writing a hotel review. It reads the hotel id, name, star count and entry
 * point from its arguments. It passes each field edit, rating change, picked photo and send tap to
 * an injected AddReviewPresenter, and redraws itself when the presenter calls back through
 * ReviewFormView. The presenter provider is injected in onAttach, before the moxyPresenter
 * delegate builds the presenter and calls init. Captcha, date and group-type choices come back
 * through fragment results or dialog callbacks. A successful send posts ON_ADD_REVIEW_COMPLETE to
 * the parent fragment manager and closes the sheet.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import app.account.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogReviewAddBinding
import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.ui.auth.fragments.SmartCaptchaDialog
import com.ub.onlinetours.ui.auth.fragments.SmartCaptchaScreenType
import com.ub.onlinetours.ui.reviews.models.AddReviewModel
import com.ub.onlinetours.ui.reviews.presenters.AddReviewPresenter
import com.ub.utils.LogUtils
import moxy.ktx.moxyPresenter
import reviews.ReviewGalleryItem
import reviews.ReviewGalleryLoadingItem
import reviews.ReviewPhotoAdapter
import app.mvp.commands3.ReviewFormView
import javax.inject.Inject
import javax.inject.Provider

class AddReviewBottomDialog : BaseBottomSheetFragment(), ReviewFormView, View.OnClickListener {

    private val binding: DialogReviewAddBinding by viewBinding(DialogReviewAddBinding::bind)

    @Inject
    lateinit var provider: Provider<AddReviewPresenter>

    /**
     * Moxy builds this from the injected provider, so it depends on onAttach having run. With no
     * arguments bundle, init gets null for all three values. With a bundle that lacks HOTEL_ID,
     * getInt returns 0.
     */
    val presenter by moxyPresenter {
        provider.get().apply {
            val hotelName = arguments?.getString(HOTEL_NAME)
            val hotelId = arguments?.getInt(HOTEL_ID)
            val hotelEntryPoint = arguments?.getString(HOTEL_ENTRY_POINT)
            init(hotelId, hotelName, hotelEntryPoint)
        }
    }

    /**
     * Created on first use. Its delete callback sends the tapped photo id to the presenter through
     * clearPhoto.
     */
    private val addReviewPhotoAdapter by lazy {
        ReviewPhotoAdapter(this::clearPhoto)
    }

    /**
     * Photo limit checked in update: 9 items keep the add-photo button visible and 10 hide it.
     */
    private val maxCount = 10

    /**
     * Filled in onViewCreated and sent with each captcha token and each review submission.
     */
    private var hotelId = 0
    private var hotelName = ""

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is created. Every picker intent from onAddClicked goes
     * through it and arrives in onPickImagesResult.
     */
    private val pickImagesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPickImagesResult)

    override fun setLoader(loading: Boolean) = binding.sendButton.setLoader(loading)

    fun clearPhoto(id: Int) {
        presenter.clearPhoto(id)
    }

    /**
     * True when any item is a ReviewGalleryLoadingItem; an empty list gives false.
     */
    private fun hasLoadingPhotos(list: List<ReviewGalleryItem>): Boolean =
        list.find { it is ReviewGalleryLoadingItem } != null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the registry has no component yet. Without it the provider stays unset and
        // the presenter delegate could not build the presenter.
        val component = AppComponentRegistry.appComponent
            ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized")
        AddReviewBottomDialog_MembersInjector.injectProvider(
            this,
            component.addReviewPresenterProvider
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_review_add, container, false)

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give an empty name, id 0 and a star count of 0, so the title has no
        // star suffix.
        hotelName = arguments?.getString(HOTEL_NAME).orEmpty()
        hotelId = arguments?.getInt(HOTEL_ID) ?: 0
        val starsCount = arguments?.getInt(STARS_COUNT) ?: 0

        // SmartCaptchaDialog is shown on childFragmentManager in onShowCaptcha, so its result
        // arrives here. The send button loader is switched on for any result, but the token goes
        // to the presenter only when it is non-empty.
        childFragmentManager.setFragmentResultListener("SmartCaptchaRequest", viewLifecycleOwner) { _, bundle ->
            val token = bundle.getString("SmartCaptchaToken", "") ?: ""
            binding.sendButton.setLoader(true)
            if (token != "") {
                presenter.onCaptchaTokenReceived(token, hotelId)
            }
        }

        presenter.listener = this

        // Разделитель под шапкой виден только когда контент прокручен
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            if (binding.scrollView.computeVerticalScrollOffset() == 0) {
                binding.topBarDivider.visibility = View.INVISIBLE
            } else {
                binding.topBarDivider.visibility = View.VISIBLE
            }
        }

        binding.addPhotoButton.setOnClickListener {
            onAddClicked()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // A star count above 0 is formatted together with the name through
        // hotel_stars_count_format. Zero, a negative count or a missing count shows the bare name.
        binding.titleText.text =
            if (starsCount > 0)
                getString(R.string.hotel_stars_count_format, hotelName, starsCount)
            else
                hotelName

        binding.reviewTextField.field?.isEndIconVisible = false
        binding.nameField.field?.isEndIconVisible = false

        // Each text change sends the full current text to the presenter, so it holds the latest
        // name; reviewTextField below works the same way.
        binding.nameField.input?.addTextChangedListener {
            presenter.setName(it.toString())
        }

        binding.dateField.setOnClickListener {
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            // The tag lookup in the activity's manager stops a second DateReviewDialog from
            // opening when the field is tapped while one is already shown.
            if (fragmentManager.findFragmentByTag("DateReviewDialog") == null) {
                DateReviewDialog(
                    presenter.getSelectedDateIndex(),
                    presenter.getMonthList(),
                    presenter.getYearList()
                ) { model ->
                    presenter.setDate(model)
                    // Clears any server error on the date field once the user picks a date.
                    binding.dateField.resetError()
                }.show(fragmentManager, "DateReviewDialog")
            }
        }

        binding.groupTypeField.setOnClickListener {
            // Only asks the presenter for group types; the picker itself opens in openGroupTypes.
            presenter.getGroupTypes()
        }

        // The fragment-ktx extension registers this listener on parentFragmentManager, the same
        // manager TouristsReviewDialog is shown on, so the chosen group id and name arrive here. A
        // missing GROUP_ID reads as 0 and a missing name as an empty string.
        setFragmentResultListener("GROUP_TYPE_RESULT") { _, bundle ->
            val groupId = bundle.getInt("GROUP_ID")
            val groupName = bundle.getString("GROUP_NAME").orEmpty()
            presenter.setTourist(groupId, groupName)
            binding.groupTypeField.resetError()
        }

        // The first seek bar sets the location rating, the second the service rating and the third
        // the food rating.
        binding.firstRatingSeekBar.setOnSeekChangeListener {
            presenter.setLocationRating(it)
        }

        binding.secondRatingSeekBar.setOnSeekChangeListener {
            presenter.setServiceRating(it)
        }

        binding.thirdRatingSeekBar.setOnSeekChangeListener {
            presenter.setFoodRating(it)
        }

        binding.reviewTextField.input?.addTextChangedListener {
            presenter.setText(it.toString())
        }

        // Handled in onClick, which reacts only to the btn_review_add id.
        binding.sendButton.setOnClickListener(this)

        setupRecycler()

        setupHandler(binding.topBar)
    }

    /**
     * Tries three image pickers, all allowing multiple selection, in order, and launches the first
     * that an installed activity resolves. ACTION_OPEN_DOCUMENT is launched last without a resolve
     * check.
     */
    private fun onAddClicked() {
        val context = requireContext()

        // 1) Основной путь: ACTION_PICK по галерее
        val pickVisual = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        if (pickVisual.resolveActivity(context.packageManager) != null) {
            pickImagesLauncher.launch(pickVisual)
            return
        }

        // 2) Запасной путь через GET_CONTENT
        val getContent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        if (getContent.resolveActivity(context.packageManager) != null) {
            pickImagesLauncher.launch(getContent)
            return
        }

        // 3) Крайний вариант: сугубо документный провайдер
        val docs = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            addCategory(Intent.CATEGORY_OPENABLE)
            // Read and persistable grants go with the takePersistableUriPermission call in
            // onPickImagesResult.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }
        pickImagesLauncher.launch(docs)
    }

    private fun onPickImagesResult(result: ActivityResult) {
        // Any result code other than RESULT_OK, or a missing data intent, gives an empty list, and
        // that list is still passed to loadPhotos.
        val uris = if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                buildList {
                    val clip = intent.clipData
                    // When clipData is present, only its items are used and intent.data is
                    // ignored; items with a null URI are skipped.
                    if (clip != null) {
                        // 1) Множественный выбор через ClipData
                        for (i in 0 until clip.itemCount) {
                            clip.getItemAt(i)?.uri?.let { add(it) }
                        }
                    } else {
                        // 2) Одиночный выбор — Uri в data
                        intent.data?.let { add(it) }
                    }
                }
            } else emptyList()
        } else emptyList()

        // Берём постоянные permissions на < API 33
        val contentResolver = requireContext().contentResolver
        // A failure is only logged, so it neither drops that URI nor stops the loop.
        uris.forEach { uri ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                try {
                    val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    contentResolver.takePersistableUriPermission(uri, flags)
                } catch (e: Exception) {
                    LogUtils.e("error", e.message, e)
                }
            }
        }

        // On API 33 and above no grant is taken, and the URIs go to the presenter unchanged.
        presenter.loadPhotos(requireContext(), uris)
    }

    private fun setupRecycler() {
        val recycler = binding.photosList.recycler

        recycler.adapter = addReviewPhotoAdapter
        // Item animations are turned off for the photo list.
        recycler.itemAnimator = null
    }

    /**
     * Shows the first server message for name, text, date and type on the matching fields. An
     * error on name, date or type jumps the form to the top at once. Only when text alone has an
     * error does it scroll smoothly to the review field, posted so the field's top is read after
     * layout.
     */
    private fun showErrors(addReviewResponseFailureModel: AddReviewResponse.AddReviewResponseFailureModel) {
        addReviewResponseFailureModel.payload?.review?.name?.get(0)?.let {
            binding.nameField.setError(it)
        }

        addReviewResponseFailureModel.payload?.review?.text?.get(0)?.let {
            binding.reviewTextField.setError(it)
        }

        addReviewResponseFailureModel.payload?.review?.date?.get(0)?.let {
            binding.dateField.setError(it)
        }

        addReviewResponseFailureModel.payload?.review?.type?.get(0)?.let {
            binding.groupTypeField.setError(it)
        }

        val text = addReviewResponseFailureModel.payload?.review?.text?.get(0)

        if (
            addReviewResponseFailureModel.payload?.review?.name?.get(0) != null ||
            addReviewResponseFailureModel.payload?.review?.date?.get(0) != null ||
            addReviewResponseFailureModel.payload?.review?.type?.get(0) != null
        ) {
            binding.scrollView.scrollTo(0, 0)
        } else if (text != null) {
            binding.scrollView.post(Runnable {
                binding.scrollView.smoothScrollTo(0, binding.reviewTextField.top)
            })
        }
    }

    /**
     * Only the date and group type text come from the model; the other fields keep what the user
     * typed.
     */
    override fun updateAddReviewForm(model: AddReviewModel) {
        binding.dateField.setText(model.dateString)
        binding.groupTypeField.setText(model.typeString)
    }

    override fun updateFavoritesCounter(itemCount: Int) {

    }

    override fun onSuccessState() {
        // Sends an empty bundle, so listeners learn only that a review was added.
        parentFragmentManager.setFragmentResult(
            ON_ADD_REVIEW_COMPLETE,
            bundleOf()
        )
        dismiss()
    }

    override fun onFailureState(addReviewResponseFailureModel: AddReviewResponse.AddReviewResponseFailureModel) {
        showErrors(addReviewResponseFailureModel)
    }

    override fun onShowCaptcha() {
        // Shown on childFragmentManager so its result reaches the listener set up in
        // onViewCreated. The screen type travels as an enum ordinal under ExtraScreenType.
        val smartCaptchaBottomSheetDialog = SmartCaptchaDialog()
        smartCaptchaBottomSheetDialog.arguments =
            bundleOf(
                Pair(
                    "ExtraScreenType",
                    SmartCaptchaScreenType.FOR_ADD_REVIEW_SCREEN.ordinal
                )
            )
        smartCaptchaBottomSheetDialog.show(childFragmentManager, "SmartCaptchaDialog")
    }

    override fun openGroupTypes(groupTypeList: MutableList<GroupTypesResponse.GroupTypesPayload.GroupTypes>) {
        val activity = context as AppCompatActivity

        // Opens nothing when a dialog with this tag is already in the activity's manager.
        // Otherwise it preselects the presenter's index, or 0 when there is none, and copies the
        // list into an ArrayList for the bundle.
        if (activity.supportFragmentManager.findFragmentByTag("TouristReviewDialog") == null) {
            val touristsReviewDialog = TouristsReviewDialog()
            touristsReviewDialog.arguments = bundleOf(
                Pair("CURRENT_SELECTED_TYPE", presenter.getSelectedTouristIndex() ?: 0),
                Pair("LIST_GROUP_TYPE", ArrayList(groupTypeList))
            )
            touristsReviewDialog.show(parentFragmentManager, "TouristReviewDialog")
        }
    }

    override fun onDestroyView() {
        // The lazily created adapter lives as long as the fragment. Clearing it here unregisters
        // the old RecyclerView from it before the view is destroyed.
        binding.photosList.recycler.adapter = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and taps outside the sheet do not dismiss it; closeButton and a successful
        // send call dismiss directly.
        isCancelable = false
        // Runs once the sheet view exists. skipCollapsed makes the sheet go straight from expanded
        // to hidden, with no collapsed step.
        dialog.setOnShowListener {
            // Сразу раскрываем шторку на всю высоту
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = true
                behavior.isHideable = true
            }
        }
        return dialog
    }

    /**
     * Called with the whole gallery list. For example, 10 items hide the add button and scroll to
     * index 9. setLoader gets false while any item is still loading and true otherwise. The scroll
     * is posted so it runs after the adapter change is laid out.
     */
    override fun update(items: List<ReviewGalleryItem>) {
        binding.addPhotoButton.isVisible = items.size < maxCount

        addReviewPhotoAdapter.replaceItems(items)

        if (hasLoadingPhotos(items)) setLoader(false)
        else setLoader(true)

        val photosList = binding.photosList
        val size = items.size
        photosList.post { photosList.recycler.scrollToPosition(size - 1) }
    }

    override fun onHideProgressDialog() = Unit

    override fun onShowProgressDialog() = Unit

    /**
     * Clears the stored captcha token, hides the keyboard using the root's window token, then
     * sends with the hotel id from the arguments. Other view ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_review_add -> {
                presenter.clearSmartCaptchaToken()
                val root = binding.root
                val manager = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(root.windowToken, 0)
                presenter.sendReview(hotelId)
            }
        }
    }

    /**
     * Argument keys are read in onViewCreated and by the presenter factory. TAG and
     * ON_ADD_REVIEW_COMPLETE are public for callers.
     */
    companion object {
        private const val HOTEL_ID = "hotel_id"

        private const val HOTEL_NAME = "hotel_name"

        private const val STARS_COUNT = "STARS_COUNT"

        private const val HOTEL_ENTRY_POINT = "HOTEL_ENTRY_POINT"

        const val TAG = "AddReviewBottomDialog"

        const val ON_ADD_REVIEW_COMPLETE = "ON_ADD_REVIEW_COMPLETE"
    }
}

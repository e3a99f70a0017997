/*
 * Bottom sheet that lists Variant entries from its arguments, lets the user pick one and returns
 * it as a fragment result. The adapter is created with this sheet as its listener, so every
 * selection goes to setSelection, including the initial one made while loading. setSelection
 * stores the id and name and rebinds all rows. Done sends the stored pair under the key from
 * ARG_TAG and dismisses, while close dismisses without a result.
 */
package app.ui.binding

import by.kirich1409.viewbindingdelegate.viewBinding
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.account.BaseBottomSheetFragment
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSheetSelectorBinding
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant

class VariantSelectorSheet : BaseBottomSheetFragment(), VariantSelectionListener {

    private val binding: DialogSheetSelectorBinding by viewBinding(DialogSheetSelectorBinding::bind)

    private val adapter by lazy { VariantAdapter().apply { listener = this@VariantSelectorSheet } }

    private var selectedId: String? = null
    private var selectedName: String? = null

    override fun setSelection(value: String, formattedValue: String) {
        selectedId = value
        selectedName = formattedValue
        // Rebinding every row makes each row reread the adapter's selectedId, which the adapter
        // updates before calling here.
        adapter.notifyDataSetChanged()
    }

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_sheet_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The getParcelableArrayList overload that takes a Class exists from API 33, so older
        // versions use the untyped form.
        val variants = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("ARG_VARIANT_LIST", Variant::class.java)
        } else {
            arguments?.getParcelableArrayList<Variant>("ARG_VARIANT_LIST")
        }
        val tag = arguments?.getString("ARG_TAG") ?: ""
        val title = arguments?.getString("ARG_TITLE") ?: ""
        // A missing ARG_INITIAL becomes an empty string, which makes the adapter fall back to the
        // preselected or first variant.
        val initial = arguments?.getString("ARG_INITIAL") ?: ""

        localVariants = variants
        localHeaderTitle = title
        localTag = tag
        initialValue = initial

        binding.titleText.text = title
        binding.closeButton.setOnClickListener { onCloseClick() }

        binding.list.adapter = adapter
        binding.list.itemAnimator = null
        binding.doneButton.setOnClickListener { onDoneClick() }

        // Инициализация выделения по initial.
        adapter.setItemsWithSelection(localVariants ?: ArrayList(), initialValue)

        setupHandler(binding.topBar)
    }

    private fun onCloseClick() {
        dismiss()
    }

    // Передаём выбранный вариант по ключу ARG_TAG и закрываем диалог.
    private fun onDoneClick() {
        // Both bundle values are null only if setSelection never ran.
        setFragmentResult(
            localTag.orEmpty(),
            bundleOf("value" to selectedId, "formattedValue" to selectedName)
        )
        dismiss()
    }

    private var localVariants: ArrayList<Variant>? = null

    private var localHeaderTitle: String? = null
    private var localTag: String? = null
    private var initialValue: String? = null
}

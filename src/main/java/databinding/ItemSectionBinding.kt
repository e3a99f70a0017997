package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ub.onlinetours.views.inputs.InputText

/**
 * Two sections of the booking list under one binding, told apart by the root: the buyer's contacts block
 * (layout item_customer_block: four inputs) and the tourists block (layout item_tourists_block: adults' and
 * children's lists). The views of the other section are absent.
 */
class ItemSectionBinding private constructor(
    val rootView: ViewGroup,
    private val email: InputText?,
    private val firstName: InputText?,
    private val lastName: InputText?,
    private val phone: InputText?,
    private val children: TextView?,
    private val adults: RecyclerView?,
    private val childrenList: RecyclerView?,
    private val hint: TextView?,
) : ViewBinding {
    constructor(root: ConstraintLayout, email: InputText, firstName: InputText, lastName: InputText, phone: InputText, kind: Int) :
        this(root, email, firstName, lastName, phone, null, null, null, null)

    constructor(root: FrameLayout, childrenTitle: TextView, adultsRecycler: RecyclerView, childrenRecycler: RecyclerView, childrenHint: TextView) :
        this(root, null, null, null, null, childrenTitle, adultsRecycler, childrenRecycler, childrenHint)

    val etTouristsDataEmailField: InputText get() = email!!
    val etTouristsDataNameField: InputText get() = firstName!!
    val etTouristsDataSurnameField: InputText get() = lastName!!
    val etTouristsDataPhoneField: InputText get() = phone!!

    val childrenTitle: TextView get() = children!!
    /** The adults' list. */
    val startInput: RecyclerView get() = adults!!
    /** The children's list. */
    val endInput: RecyclerView get() = childrenList!!
    val childrenHint: TextView get() = hint!!

    override fun getRoot(): View = rootView
}

package app.flightdetails.adapter

import com.ub.onlinetours.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemDetailBinding
import androidx.viewbinding.ViewBindings

/**
 * Inflated without attaching, since RecyclerView adds item views itself.
 */
class RoomViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail, parent, false)) {

    val binding: ItemDetailBinding

    init {
        val root = itemView
        // Any missing view throws a NullPointerException with the resource name while the holder
        // is being built.
        val firstText = root.requireChild<TextView>(2131362503)
        val firstFrame = root.requireChild<FrameLayout>(2131362562)
        val firstImage = root.requireChild<ImageView>(2131362602)
        val secondFrame = root.requireChild<FrameLayout>(2131362603)
        val secondImage = root.requireChild<ImageView>(2131362613)
        val thirdFrame = root.requireChild<FrameLayout>(2131362614)
        val thirdImage = root.requireChild<ImageView>(2131362616)
        val fourthFrame = root.requireChild<FrameLayout>(2131362617)
        // Only checks that this view exists; it is not passed to the binding.
        root.requireChild<LinearLayout>(2131362786)
        val secondText = root.requireChild<TextView>(2131363499)
        // Arguments must follow the ItemDetailBinding constructor order, with frames and images
        // alternating. The item_detail root must be a LinearLayout, or the cast throws.
        binding = ItemDetailBinding(
            root as LinearLayout,
            firstText,
            firstFrame,
            firstImage,
            secondFrame,
            secondImage,
            thirdFrame,
            thirdImage,
            fourthFrame,
            secondText
        )
    }
}

// Looks up a required child view and fails with the resource name when it is missing.
private inline fun <reified T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById(this, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/*
 * Inflates the item detail layout for a room row and resolves each required child by id. It builds
 * an ItemDetailBinding from the root, two text views, four frames and three image views. A missing
 * view throws during construction and names the absent resource.
 */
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

class RoomViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail, parent, false)) {

    val binding: ItemDetailBinding

    init {
        val root = itemView
        val firstText = root.requireChild<TextView>(2131362503)
        val firstFrame = root.requireChild<FrameLayout>(R.id.header)
        val firstImage = root.requireChild<ImageView>(R.id.icon)
        val secondFrame = root.requireChild<FrameLayout>(R.id.icon_block)
        val secondImage = root.requireChild<ImageView>(R.id.icon_three)
        val thirdFrame = root.requireChild<FrameLayout>(R.id.icon_three_block)
        // icon_two is resolved after icon_three, so thirdImage holds icon_two and secondImage
        // holds icon_three.
        val thirdImage = root.requireChild<ImageView>(R.id.icon_two)
        val fourthFrame = root.requireChild<FrameLayout>(R.id.icon_two_block)
        root.requireChild<LinearLayout>(R.id.linear_layout)
        val secondText = root.requireChild<TextView>(R.id.title)
        // Arguments follow the order in which the views were resolved above. Frames and images
        // alternate, so swapping two arguments of the same type still compiles but binds the wrong
        // view.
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

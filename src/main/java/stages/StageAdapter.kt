package stages

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TourViewHolder
import com.ub.onlinetours.R
import stage.AppStage

/**
 * The list of stands in the stand sheet (ui.changestand.ChangeStandDialog): a row per stand with its name and base
 * URL, a mark on the selected one. A tap selects the stand, redraws the list, then hands the stand to onSelect.
 * The R8 build merged this adapter into app.adapters.MultiTypeAdapter (its viewType 0, tapped through
 * ProfileActionClickListener kind 4), which stays out of the build with the unrelated lists it holds.
 */
class StageAdapter(
    val items: List<AppStage>,
    var selected: AppStage?,
    val onSelect: (AppStage) -> Unit,
) : RecyclerView.Adapter<TourViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TourViewHolder =
        TourViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stand, parent, false))

    override fun onBindViewHolder(holder: TourViewHolder, position: Int) {
        val item = items[position]
        holder.titleText.text = item.stageName
        holder.priceText.text = item.baseUrl
        holder.photoImage.visibility = if (item === selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            selected = item
            refresh()
            onSelect(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()
}

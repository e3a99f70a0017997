/*
 * Lists preview lines, each with an optional leading icon loaded by URL. The previews list must be
 * assigned before the RecyclerView asks for a count, because the lateinit property throws if read
 * unset. It is read directly on every count and bind.
 */
package app.ui.overview

import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.getDp
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.PreviewModel

class PreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var previews: ArrayList<PreviewModel>
    override fun getItemCount(): Int {
        return previews.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PreviewViewHolder

        val data = previews[position]
        val icon = data.icon
        val textView = holder.textView
        val iconView = holder.iconView
        // With a non-empty icon, the first line is indented 22dp and later lines wrap back to the
        // left edge, because the span margins are (22dp, 0). A null or empty icon hides the image
        // and shows the text without indentation.
        if (!icon.isNullOrEmpty()) {
            iconView.visibility = View.VISIBLE
            textView.text = SpannableString(data.text).apply {
                setSpan(
                    LeadingMarginSpan.Standard(22.getDp(), 0), 0, this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            iconView.load(data.icon) {}
        } else {
            iconView.visibility = View.GONE
            textView.text = data.text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.multi_icon_text_item, parent, false)
        return PreviewViewHolder(binding)
    }


}

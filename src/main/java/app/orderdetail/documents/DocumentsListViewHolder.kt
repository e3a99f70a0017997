/*
 * Wraps an inflated ListBinding2 layout as a RecyclerView row, made only through the parent-taking
 * constructor.
 */
package app.orderdetail.documents

import app.ui.binding2.ListBinding2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DocumentsListViewHolder private constructor(
    private val binding: ListBinding2
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}

package com.ub.onlinetours.views.imageviewer

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.google.android.material.tabs.TabLayout

/**
 * The full-screen picture viewer: the pictures side by side on a black page, starting at
 * [startIndex], with the caption of the picture shown; [tabLayout], when given, follows the page.
 * [onDismiss] runs when the viewer closes.
 */
class ImageViewer(
    private val tabLayout: TabLayout?,
    private val startIndex: Int,
    private val images: List<ImageOverviewModel>,
    private val onDismiss: () -> Unit,
) {

    /** Runs with the page shown when the caption is tapped; the caption does nothing without it. */
    var onCaptionClick: ((Int) -> Unit)? = null

    /** The open viewer's window, once [show] has run. */
    lateinit var dialog: ImageViewerDialog
        private set

    /** The viewer's window: its dialog and its pages. */
    class ImageViewerDialog(val alertDialog: AlertDialog, val pager: ViewPager2)

    /**
     * Opens the viewer over the screen of [fragmentManager]'s host. [tag] names the viewer in the logs
     * only; the viewer is a plain dialog, not a fragment.
     */
    fun show(fragmentManager: FragmentManager, tag: String) {
        val context = fragmentManager.fragments.firstOrNull { it.context != null }?.requireContext()
            ?: tabLayout?.context
            ?: return
        show(context)
    }

    /** Opens the viewer over the screen of [context]. */
    fun show(context: Context) {
        val caption = TextView(context).apply {
            setTextColor(Color.WHITE)
            setPadding(32, 32, 32, 32)
        }
        caption.setOnClickListener { dialog.pager.currentItem.let { onCaptionClick?.invoke(it) } }
        val pager = ViewPager2(context).apply {
            adapter = PagesAdapter(images)
            setBackgroundColor(Color.BLACK)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    caption.text = images.getOrNull(position)?.imageDetail?.title.orEmpty()
                    tabLayout?.getTabAt(position)?.select()
                }
            })
            setCurrentItem(startIndex.coerceIn(0, (images.size - 1).coerceAtLeast(0)), false)
        }
        val root = FrameLayout(context).apply {
            addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(caption, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        val alertDialog = AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            .setView(root)
            .setOnDismissListener { onDismiss() }
            .create()
        dialog = ImageViewerDialog(alertDialog, pager)
        alertDialog.show()
    }

    private class PagesAdapter(private val images: List<ImageOverviewModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).load(images[position].imageDetail.image)
        }
    }
}

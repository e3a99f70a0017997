package utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A screen that puts fragments into one of its containers.
 */
interface FragmentAttacher {
    fun attachFragment(
        fm: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        sharedViews: Map<String, View>?,
    )
}

/**
 * Replaces the container's fragment, with the shared views' transitions; with addToBackStack the step is undone by
 * Back under the fragment's tag.
 */
fun FragmentManager.attachFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String,
    addToBackStack: Boolean,
    sharedViews: Map<String, View>?,
) {
    val transaction = beginTransaction()
    sharedViews?.forEach { (name, view) -> transaction.addSharedElement(view, name) }
    transaction.replace(containerId, fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.setReorderingAllowed(true)
    transaction.commit()
}

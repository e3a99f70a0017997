/*
 * Shows a full-screen update prompt with the bottom navigation panel hidden, and its button opens
 * the Play Store through AppUtils. Once the view exists, the system bar insets pad the top of the
 * content container and the bottom of the button container.
 */
package com.ub.onlinetours.ui.main.forceupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.account.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentForceUpdateBinding
import app.tracking.AppUtils

class ForceUpdateFragment : BaseFragment() {

    private val binding by viewBinding(FragmentForceUpdateBinding::bind)
    override var showBottomNavPanel: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_force_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs on every inset dispatch, and updatePadding sets only the named side,
        // so repeated dispatches overwrite the padding instead of adding to it. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.clForceUpdateContainer.updatePadding(top = systemBarsInsets.top)
            binding.flButtonContainer.updatePadding(bottom = systemBarsInsets.bottom)

            insets
        }
        binding.btnUpdate.setOnClickListener { openUpdatePage() }
    }

    private fun openUpdatePage() {
        val context = requireContext()
        AppUtils.openPlayStore(context)
    }

    companion object {
        const val TAG = "ForceUpdateFragment"
    }
}

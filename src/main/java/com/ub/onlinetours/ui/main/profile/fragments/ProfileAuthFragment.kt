/*
 * Shows the profile screen for a user who is not signed in, filling a shared empty-state layout
 * with a title, description, sign-in button and picture. The button asks MainActivity to put an
 * AuthBottomSheetFragment under the profile menu item. A listener on the activity's fragment
 * manager waits for the "ON_SUCCESS_AUTH_COMPLETE" result key and then swaps in
 * ProfileHolderFragment. Because it is tied to this fragment's lifecycle, it stops firing once the
 * fragment is destroyed.
 */
package com.ub.onlinetours.ui.main.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentProfileAuthBinding
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.base.BaseFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.profile.presenters.ProfileHolderPresenter
import com.ub.onlinetours.utils.applyAdaptiveSize
import com.ub.onlinetours.utils.setEdgeToEdgeActivity

import moxy.ktx.moxyPresenter

class ProfileAuthFragment : BaseFragment() {
    /**
     * Binds the view inflated in onCreateView, so it may only be read from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentProfileAuthBinding::bind)
    private val presenter by moxyPresenter {
        ProfileHolderPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_profile_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEdgeToEdgeActivity(binding.root)
        val drawable =
            ContextCompat.getDrawable(binding.root.context, R.drawable.beach_umbrella)
        val title = binding.root.context.getString(R.string.title_profile_not_login)
        val insideText = binding.root.context.getString(R.string.profile_auth_message)
        val buttonText = binding.root.context.getString(R.string.auth_sign_in)
        binding.notAuthProfile.apply {
            emptyStateTopTitle.apply {
                isVisible = true
                text = title
            }
            emptyStateTopDescription.apply {
                isVisible = true
                text = insideText
            }
            emptyStateButton.apply {
                text = buttonText
                // The cast to MainActivity throws ClassCastException if another activity hosts
                // this fragment.
                setOnClickListener {
                    (requireActivity() as MainActivity).replaceFragment(
                        R.id.menu_profile,
                        AuthBottomSheetFragment(),
                        "ProfileAuthFragment"
                    )
                }
            }
            emptyStateImage.apply {
                setImageDrawable(drawable)
                applyAdaptiveSize()
            }
        }
        (requireActivity() as MainActivity).supportFragmentManager.setFragmentResultListener(
            "ON_SUCCESS_AUTH_COMPLETE",this
        ){_, _ ->
            (requireActivity() as MainActivity).replaceFragment(
                R.id.menu_profile,
                ProfileHolderFragment(),
                "ProfileHolderFragmentFromAuth"
            )
        }
        binding.version.apply {
            // The shown version is this literal passed as the format argument, so it changes only
            // when edited here.
            text = getString(R.string.version_app, "2.46.0")
        }
    }
}

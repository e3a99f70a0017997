package com.ub.onlinetours.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/** FragmentManager's calls under the short names that the rebuilt screens use. */
fun FragmentManager.k0(result: Bundle, requestKey: String) = setFragmentResult(requestKey, result)

fun FragmentManager.V() = popBackStack()

fun FragmentManager.W(flags: Int, name: String) = popBackStack(name, flags)

package com.ub.onlinetours.ui.main.profile.adapter

import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import com.ub.onlinetours.R

/** The shimmer that wraps a profile row's content (user and bottom rows) until the row is bound. */
fun getShimmer(row: ViewGroup): ShimmerFrameLayout = row.findViewById<ShimmerFrameLayout>(R.id.profile_row_shimmer) as ShimmerFrameLayout

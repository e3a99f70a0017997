/*
 * Abstract view holder base that adds no members of its own.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class TourGroupScreenViewHolder(view: View) : RecyclerView.ViewHolder(view) { }

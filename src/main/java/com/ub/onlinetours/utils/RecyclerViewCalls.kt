package com.ub.onlinetours.utils

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's calls under the short names that the rebuilt screens use. */
fun RecyclerView.ViewHolder.b(): Int = bindingAdapterPosition

fun RecyclerView.Adapter<*>.e(position: Int) = notifyItemChanged(position)

fun RecyclerView.h(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

fun RecyclerView.ViewHolder.c(): Int = absoluteAdapterPosition

fun RecyclerView.LayoutManager.G0(position: Int) = scrollToPosition(position)

fun RecyclerView.g(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

package com.ub.onlinetours.ui.searchparams.models

import android.content.Context
import com.ub.onlinetours.R
import extensions.ageTitle

/**
 * Maps the search state to the tourists sheet's model. A child whose age is not chosen yet has no
 * age text; a child marked invalid is shown as an error.
 */
class SearchViewModelTransformer(private val context: Context) : (SearchParametersState) -> SearchViewModel {

    override fun invoke(state: SearchParametersState): SearchViewModel {
        val children = state.tourists.children.mapIndexed { index, child ->
            ChildTouristItem(
                child.id,
                context.getString(R.string.search_child_title, index + 1),
                child.age,
                child.age?.takeIf { it >= 0 }?.let { context.ageTitle(it) },
                !child.isValid
            )
        }
        return SearchViewModel(state.tourists.adultCount.toString(), state.tourists.childrenCount.toString(), children)
    }
}

/*
 * Supplies search-parameter dependencies to Dagger: child-age options and a Context-bound
 * transformer.
 */
package search.di

import android.content.Context
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel
import com.ub.onlinetours.ui.searchparams.models.SearchViewModelTransformer
import dagger.Provides
import extensions.ageTitle

class SearchParamsModule {

    @Provides
    fun provideChilds(context: Context): List<AgeViewModel> {
        // Yields ages 0 to 14, fifteen entries, each titled by ageTitle for that age.
        return (0 until 15).map {
            AgeViewModel(context.ageTitle(it), it)
        }
    }

    @Provides
    fun provideTransformer(context: Context) = SearchViewModelTransformer(context)
}

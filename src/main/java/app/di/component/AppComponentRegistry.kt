package app.di.component

import component.FavoritesComponent
import filtering.FilterListener
import com.ub.onlinetours.search.di.SearchParamsComponent
import injection.AppComponentHolder

/**
 * The app's component holder: the Application sets appComponent once at start, then screens read their providers
 * from it and keep their shared sub-graphs here until they clear them.
 */
object AppComponentRegistry {
    /** The app component, set by the Application before any screen starts. */
    lateinit var appComponent: AppComponent

    /** The screen graph shared by the auth, profile, review and search-parameter screens. */
    @JvmField
    var screenComponent: ScreenComponent? = null

    /** The search-parameter screens' sub-graph. */
    @JvmField
    var searchParamsComponent: SearchParamsComponent? = null

    /** The open screen's own sub-graph. */
    @JvmField
    var screenComponentHolder: AppComponentHolder? = null

    /** The orders screens' sub-graph. */
    @JvmField
    var ordersComponentHolder: AppComponentHolder? = null

    /** The order details screen's sub-graph, shared with its sheets. */
    @JvmField
    var orderDetailsComponent: OrderDetailsComponent? = null

    /** The favourites screens' sub-graph. */
    @JvmField
    var favoritesComponent: FavoritesComponent? = null

    /**
     * A filter row's pick with FilterListener.filterSelected's defaults: bit 4 of mask leaves out the
     * checked state (null), bit 8 the airport key ("").
     */
    @JvmStatic
    fun filterSelected(listener: FilterListener, key: String, value: Any?, isSimple: Boolean?, keyAirports: String?, mask: Int) {
        listener.filterSelected(
            key,
            value,
            if (mask and 4 != 0) null else isSimple,
            if (mask and 8 != 0) "" else keyAirports
        )
    }
}

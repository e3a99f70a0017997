package com.google.android.play.core.appupdate

import app.di.component.AppComponent
import app.di.component.OrderDetailsComponent
import app.di.component.ScreenComponent
import component.FavoritesComponent
import filtering.FilterListener
import com.ub.onlinetours.search.di.SearchParamsComponent
import injection.AppComponentHolder

/**
 * The app's component holder (the name is the one the screens import): the Application sets b once at start,
 * then screens read their providers from it and keep their shared sub-graphs in c, d, e, f, g and h until they clear them.
 */
object c_2 {
    /** The app component, set by the Application before any screen starts. */
    lateinit var b: AppComponent

    val appComponent: AppComponent
        get() = b

    /** The screen graph shared by the auth, profile and search-parameter screens. */
    @JvmField
    var c: ScreenComponent? = null

    /** The screen graph under the name the profile and review screens read it by. */
    var screenComponent: ScreenComponent?
        get() = c
        set(value) {
            c = value
        }

    /** The search-parameter screens' sub-graph. */
    @JvmField
    var d: SearchParamsComponent? = null

    /** The open screen's own sub-graph. */
    @JvmField
    var e: AppComponentHolder? = null

    /** The orders screens' sub-graph. */
    @JvmField
    var f: AppComponentHolder? = null

    /** The order details screen's sub-graph, shared with its sheets. */
    @JvmField
    var g: OrderDetailsComponent? = null

    /** The favourites screens' sub-graph. */
    @JvmField
    var h: FavoritesComponent? = null

    /**
     * A filter row's pick with FilterListener.filterSelected's defaults: bit 4 of mask leaves out the
     * checked state (null), bit 8 the airport key ("").
     */
    @JvmStatic
    fun i(listener: FilterListener, key: String, value: Any?, isSimple: Boolean?, keyAirports: String?, mask: Int) {
        listener.filterSelected(
            key,
            value,
            if (mask and 4 != 0) null else isSimple,
            if (mask and 8 != 0) "" else keyAirports
        )
    }
}

package injection

import app.di.component.AppComponent

/**
 * A screen's sub-graph: the app component it draws its providers from, and the screen's module when it has one.
 */
class AppComponentHolder(
    val appComponent: AppComponent,
    val module: Any? = null,
)

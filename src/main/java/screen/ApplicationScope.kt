package screen

import android.app.Activity
import app.di.component.AppComponent
import app.di.component.AppComponentRegistry

/**
 * The app-wide graph as a screen reaches it: the component that the Application built into AppComponentRegistry.appComponent.
 */
fun applicationScope(activity: Activity): AppComponent = AppComponentRegistry.appComponent

package screen

import android.app.Activity
import app.di.component.AppComponent
import com.google.android.play.core.appupdate.c_2

/**
 * The app-wide graph as a screen reaches it: the component that the Application built into c_2.b.
 */
fun applicationScope(activity: Activity): AppComponent = c_2.b

package holders

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** The line between the rows of the excludable services list. */
class ServicesDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)

package dates

import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import java.util.Date

/**
 * The first departure date of the search's window (an unset one reads as the epoch).
 */
fun SearchParametersState.startTime(): Date = Date(startFromTime ?: 0L)

/**
 * The last departure date of the search's window (an unset one reads as the epoch).
 */
fun SearchParametersState.endTime(): Date = Date(startToTime ?: 0L)

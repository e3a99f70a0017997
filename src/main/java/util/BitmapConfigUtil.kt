package util

import android.text.TextWatcher
import android.widget.EditText
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDetailsResponse
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.TalnoTroDetailsItem

/**
 * The miles details sheet's row from the API's details answer (GET v2/bonus_miles/details): missing title and
 * picture are empty, missing blocks an empty list (the adapter then hides the nested list).
 */
object BitmapConfigUtil {
    @JvmStatic
    fun toTalnoTroDetailsItem(response: TalnoTroDetailsResponse): TalnoTroDetailsItem =
        TalnoTroDetailsItem(response.title.orEmpty(), response.imageUrl.orEmpty(), response.blocks.orEmpty())

    /** Shows [text] in [editText] without telling [watcher], which stays attached. */
    @JvmStatic
    fun setText(editText: EditText, text: String, watcher: TextWatcher) {
        editText.removeTextChangedListener(watcher)
        editText.setText(text)
        editText.addTextChangedListener(watcher)
    }
}

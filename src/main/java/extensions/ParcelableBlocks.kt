package extensions

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.ub.onlinetours.di.services.api.models.response.RichContentBlock

/** The content blocks a rich content sheet was given (its "arg_blocks" argument). */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Bundle.getParcelableBlocks(): ArrayList<RichContentBlock>? =
    getParcelableArrayList("arg_blocks", RichContentBlock::class.java)

package dimens

import com.ub.onlinetours.utils.getDp

/** [dp] density-independent pixels in screen pixels. */
fun px(dp: Int): Int = dp.getDp()

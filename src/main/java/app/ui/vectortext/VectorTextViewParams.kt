package app.ui.vectortext

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

data class VectorTextViewParams @JvmOverloads constructor(

    @DrawableRes var drawableStartRes: Int? = null,
    @DrawableRes var drawableEndRes: Int? = null,
    @DrawableRes var drawableBottomRes: Int? = null,
    @DrawableRes var drawableTopRes: Int? = null,

    var drawableStart: Drawable? = null,
    var drawableEnd: Drawable? = null,
    var drawableBottom: Drawable? = null,
    var drawableTop: Drawable? = null,

    var isRtlLayout: Boolean = false,
    val contentDescription: CharSequence = "",
    val compoundDrawablePadding: Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    @DimenRes val compoundDrawablePaddingRes: Int? = null,

    @ColorInt val tintColor: Int? = null,

    @DimenRes val widthRes: Int? = null,
    @DimenRes val heightRes: Int? = null,
    @DimenRes val squareSizeRes: Int? = null
)

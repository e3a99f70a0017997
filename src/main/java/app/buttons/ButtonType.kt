/*
 * Each button style bundles two background drawables and three text colours: one background for
 * normal use, one while loading, and a text colour for the enabled, disabled and pressed states.
 */
package app.buttons

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ub.onlinetours.R

/** OLTButton styles: background, background while loading, and the text colour per state. */
enum class ButtonType(
    @DrawableRes val background: Int,
    @DrawableRes val loadingBackground: Int,
    @ColorRes val enabledColor: Int,
    @ColorRes val disabledColor: Int,
    @ColorRes val pressedColor: Int,
) {
    /**
     * All five styles share the same disabled text colour. PRIMARY and DELETE also share their
     * text colours and differ only in their background.
     */
    PRIMARY(R.drawable.bg_button_primary, R.drawable.bg_button_loading, R.color.button_text_on_primary, R.color.button_text_disabled, R.color.button_text_on_primary_pressed),
    SECONDARY(R.drawable.bg_button_secondary, R.drawable.bg_button_loading, R.color.button_text_accent, R.color.button_text_disabled, R.color.button_text_accent_pressed),
    DELETE(R.drawable.bg_button_delete, R.drawable.bg_button_loading, R.color.button_text_on_primary, R.color.button_text_disabled, R.color.button_text_on_primary_pressed),
    QUARTERNARY(R.drawable.bg_button_quarternary, R.drawable.bg_button_loading, R.color.button_text_accent, R.color.button_text_disabled, R.color.button_text_accent_pressed),
    /**
     * LINK reuses its normal drawable as its loading background, so it looks the same while
     * loading. Every other style switches to the shared loading background.
     */
    LINK(R.drawable.bg_button_link, R.drawable.bg_button_link, R.color.button_text_accent, R.color.button_text_disabled, R.color.button_text_accent_pressed),
}

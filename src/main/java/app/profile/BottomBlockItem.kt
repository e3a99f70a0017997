package app.profile

import com.ub.onlinetours.ui.main.profile.models.ProfileItemId

data class BottomBlockItem(
    val isUpdate: Boolean
) : ProfileItem() {

    override val itemType = ProfileItemId.BOTTOM_BLOCK
    /**
     * The id is a constant, so isUpdate never changes it and a list holds at most one distinct
     * bottom block id.
     */
    override fun getItemId(): Int = "version:2.48.2".hashCode()

    // The version is fixed, so it only shows up in hashCode and toString
    override fun hashCode(): Int = "2.48.2".hashCode() * 31 + isUpdate.hashCode()

    override fun toString(): String = "BottomBlock(version=2.48.2, isUpdate=$isUpdate)"

}

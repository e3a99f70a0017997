/*
 * Describes filter entries as ten sealed variants that share one header of fields: type, key,
 * title, fastTitle, iconUrl and needRestartSearch. The @Json names map snake_case JSON fields onto
 * those properties. Each variant has a mutable value that holds the current selection. Its itemId
 * comes from key.hashCode(), and its copy() builds a new instance before the selection is changed.
 * Each variant writes itself to a Parcel by hand and rebuilds itself through its own CREATOR,
 * which reads fields in exactly the order writeToParcel wrote them. Nullable scalars and lists are
 * preceded by an int presence flag.
 */
package com.ub.onlinetours.di.services.api.models.response

import ui.common.adapter.ListItem
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel
import com.squareup.moshi.Json

@Keep
sealed class SearchFiltersItem : ListItem, Parcelable{
    /**
     * Each override narrows the return type to its own variant, so a caller holding a concrete
     * variant gets that type back without a cast. It takes no arguments, unlike the copy generated
     * for the data class, so calling copy() with no arguments resolves to this override.
     */
    abstract fun copy(): SearchFiltersItem

    /**
     * Every variant computes this from key alone. Two entries with equal keys therefore get the
     * same itemId whatever their other fields hold, and different keys can still collide if their
     * string hashes collide.
     */
    abstract override val itemId: Int

    /**
     * Unlike most variants, every header field here is nullable. The selection in value is a list
     * of SelectedMultipleBoolBlocksModel. blocks and params both use BooleanListParams, with
     * blocks as a list and params as a single object.
     */
    @Keep
    data class MultipleBooleanBlocksListFilterItem(
        val type: String?,
        val key: String?,
        val title: String?,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        val params: BooleanListParams?,
        val blocks: List<BooleanListParams>?,
        var value: MutableList<SelectedMultipleBoolBlocksModel>? = null,
        val description: String?,
        val hint: String?,
        val modal: Boolean?,
        val param: List<String>?
    ) : SearchFiltersItem(), Parcelable {
        /**
         * value is rebuilt with toMutableList, so adding or removing entries in the copy's
         * selection list leaves the original's list untouched. The list elements themselves, and
         * params, blocks and param, are the same objects in both instances.
         */
        override fun copy(): MultipleBooleanBlocksListFilterItem {
            return MultipleBooleanBlocksListFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                params = params,
                blocks = blocks,
                value = value?.toMutableList(),
                description = description,
                hint = hint,
                modal = modal,
                param = param
            )
        }

        /**
         * key is nullable here. Kotlin's hashCode on a null receiver returns 0, so every entry of
         * this variant without a key gets itemId 0.
         */
        override val itemId: Int
            get() = key.hashCode()

        /**
         * Returning 0 declares that the parcelled content carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Strings go through writeString, which can encode null directly, so they need no flag.
         * Every other nullable field gets a flag. For example, needRestartSearch = true writes the
         * ints 1, 1; false writes 1, 0; and null writes only 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            // Nullable values are written as a presence flag followed by the value
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            // The flag comes first so the reader knows whether to call
            // BooleanListParams.createFromParcel at all. Without it, a null params would leave
            // nothing for that call to read, and every later field would shift.
            if (params == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                params.writeToParcel(dest, flags)
            }
            // A list is written as the presence flag, then its size, then each element in order.
            // For example, two blocks write 1, 2, block0, block1, while an empty list writes 1, 0,
            // so empty and null stay distinct after the round trip.
            if (blocks == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(blocks.size)
                blocks.forEach { it.writeToParcel(dest, flags) }
            }
            // value is a var, so the compiler will not smart-cast the property to non-null.
            // Reading it once into a local lets the null check below cover the size and forEach
            // calls.
            val value = this.value
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(value.size)
                value.forEach { it.writeToParcel(dest, flags) }
            }
            // description and hint come after value and before modal. The reader must follow the
            // same order.
            dest.writeString(description)
            dest.writeString(hint)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
            // Android's writeStringList writes -1 for a null list, and createStringArrayList turns
            // -1 back into null. An empty list comes back as an empty list.
            dest.writeStringList(param)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR on the
         * class. Android's Parcelable machinery looks up that field to rebuild the object.
         */
        companion object CREATOR : Parcelable.Creator<MultipleBooleanBlocksListFilterItem> {
            /**
             * Kotlin evaluates arguments in the order they are written at the call site, even when
             * they are named. These arguments must therefore stay in writeToParcel's order. For
             * each flagged Boolean, the first readInt is the flag and the second is the value, so
             * 1, 0 becomes false and a lone 0 becomes null. Each list reads its size first, then
             * fills the Array one element at a time in index order.
             */
            override fun createFromParcel(parcel: Parcel): MultipleBooleanBlocksListFilterItem {
                return MultipleBooleanBlocksListFilterItem(
                    type = parcel.readString(),
                    key = parcel.readString(),
                    title = parcel.readString(),
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    params = if (parcel.readInt() == 0) null else BooleanListParams.createFromParcel(parcel),
                    blocks = if(parcel.readInt() == 0) null else Array(parcel.readInt()) { BooleanListParams.createFromParcel(parcel) }.toMutableList(),
                    value = if(parcel.readInt() == 0) null else Array(parcel.readInt()) { parcelableCreator<SelectedMultipleBoolBlocksModel>().createFromParcel(parcel) }.toMutableList(),
                    description = parcel.readString(),
                    hint = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    param = parcel.createStringArrayList()
                )
            }

            /**
             * Supplies an empty typed array of the requested size, as the Parcelable.Creator
             * contract requires for arrays of this type.
             */
            override fun newArray(size: Int): Array<MultipleBooleanBlocksListFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Here type, key and title are non-null, unlike in the blocks variant. The selection in value
     * is a plain list of strings.
     */
    @Keep
    data class MultipleBooleanListFilterItem(
        val type: String,
        val key: String,
        val title: String,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        val params: BooleanListParams?,
        var value: MutableList<String>? = null,
        val description: String?,
        val hint: String?,
        val modal: Boolean?,
        val param: List<String>?
    ) : SearchFiltersItem(), Parcelable {
        /**
         * The selection list is duplicated, so edits to the copy's value do not show through the
         * original. The trailing comma after param is allowed in Kotlin argument lists.
         */
        override fun copy(): MultipleBooleanListFilterItem {
            return MultipleBooleanListFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                params = params,
                value = value?.toMutableList(),
                description = description,
                hint = hint,
                modal = modal,
                param = param,
            )
        }

        /**
         * key is non-null for this variant, so the id is the string hash of a real key.
         */
        override val itemId: Int
            get() = key.hashCode()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout matches the blocks variant field for field, except that value is written as a
         * string list with no separate flag. writeStringList already encodes null as -1.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            if (params == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                params.writeToParcel(dest, flags)
            }
            // A null selection parcels as -1 and comes back null. An empty selection parcels as 0
            // and comes back as an empty ArrayList.
            dest.writeStringList(value)
            dest.writeString(description)
            dest.writeString(hint)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
            dest.writeStringList(param)
        }

        /**
         * The companion is named CREATOR for the same reason as in the other variants, so Android
         * can rebuild the object from its static field.
         */
        companion object CREATOR : Parcelable.Creator<MultipleBooleanListFilterItem> {
            /**
             * The !! on type, key and title throws NullPointerException if the parcel holds a null
             * string in those positions. The writer cannot put one there, because those properties
             * are non-null.
             */
            override fun createFromParcel(parcel: Parcel): MultipleBooleanListFilterItem {
                return MultipleBooleanListFilterItem(
                    type = parcel.readString()!!,
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    params = if (parcel.readInt() == 0) null else BooleanListParams.createFromParcel(parcel),
                    value = parcel.createStringArrayList(),
                    description = parcel.readString(),
                    hint = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    param = parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<MultipleBooleanListFilterItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * This variant holds a single selected string rather than a list, and it defaults to an empty
     * string when the constructor leaves value out. Unlike in the list variants, param is a single
     * string.
     */
    @Keep
    data class SingleBooleanListFilterItem(
        val type: String,
        val key: String,
        val title: String,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        val params: BooleanListParams?,
        var value: String? = "",
        val description: String?,
        val hint: String?,
        val modal: Boolean?,
        val param: String?
    ) : SearchFiltersItem(), Parcelable {
        /**
         * Every field here is either an immutable String or Boolean or is passed through as the
         * same reference, so the copy needs no per-field duplication.
         */
        override fun copy(): SingleBooleanListFilterItem {
            return SingleBooleanListFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                params = params,
                value = value,
                description = description,
                hint = hint,
                modal = modal,
                param = param
            )
        }

        /**
         * key is non-null, so the id is its string hash.
         */
        override val itemId: Int
            get() = key.hashCode()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * value and param are single strings, so both go through writeString. A null value
         * round-trips as null, and an empty string round-trips as an empty string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            if (params == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                params.writeToParcel(dest, flags)
            }
            dest.writeString(value)
            dest.writeString(description)
            dest.writeString(hint)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
            // param closes the layout, so the reader's last call must be readString rather than
            // createStringArrayList.
            dest.writeString(param)
        }

        /**
         * The static CREATOR field that Android looks up comes from this named companion.
         */
        companion object CREATOR : Parcelable.Creator<SingleBooleanListFilterItem> {
            /**
             * The arguments mirror writeToParcel's order exactly, with the two flagged Booleans
             * each consuming either one int or two.
             */
            override fun createFromParcel(parcel: Parcel): SingleBooleanListFilterItem {
                return SingleBooleanListFilterItem(
                    type = parcel.readString()!!,
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    params = if (parcel.readInt() == 0) null else BooleanListParams.createFromParcel(parcel),
                    value = parcel.readString(),
                    description = parcel.readString(),
                    hint = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    param = parcel.readString()
                )
            }

            /**
             * Returns an array of nulls, ready for the framework to fill.
             */
            override fun newArray(size: Int): Array<SingleBooleanListFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its fields and parcel layout match MultipleBooleanListFilterItem exactly. The value
     * selection is a list of strings.
     */
    @Keep
    data class StarsListFilterItem(
        val type: String,
        val key: String,
        val title: String,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        val params: BooleanListParams?,
        var value: MutableList<String>? = null,
        val description: String?,
        val hint: String?,
        val modal: Boolean?,
        val param: List<String>?
    ) : SearchFiltersItem(), Parcelable {
        override fun copy(): StarsListFilterItem {
            return StarsListFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                params = params,
                value = value,
                description = description,
                hint = hint,
                modal = modal,
                param = param
            )
        }

        /**
         * The id depends only on the non-null key.
         */
        override val itemId: Int
            get() = key.hashCode()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This writes the same sequence as MultipleBooleanListFilterItem does. A parcel written by
         * one of the two can only be told apart by which CREATOR reads it, so the reading side
         * must already know the class.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            if (params == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                params.writeToParcel(dest, flags)
            }
            // Null and empty selections stay distinct through writeStringList's -1 versus 0 length
            // prefix.
            dest.writeStringList(value)
            dest.writeString(description)
            dest.writeString(hint)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
            dest.writeStringList(param)
        }

        /**
         * The named companion supplies the static CREATOR field that Android requires.
         */
        companion object CREATOR : Parcelable.Creator<StarsListFilterItem> {
            /**
             * The read order must mirror writeToParcel. After the flagged params, value and param
             * both come back through createStringArrayList, so either can be null.
             */
            override fun createFromParcel(parcel: Parcel): StarsListFilterItem {
                return StarsListFilterItem(
                    type = parcel.readString()!!,
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    params = if (parcel.readInt() == 0) null else BooleanListParams.createFromParcel(parcel),
                    value = parcel.createStringArrayList(),
                    description = parcel.readString(),
                    hint = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    param = parcel.createStringArrayList()
                )
            }

            /**
             * The Parcelable.Creator contract requires this typed array of nulls.
             */
            override fun newArray(size: Int): Array<StarsListFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This variant has no description or hint. Its selection is a single string and its param is a
     * list of strings.
     */
    @Keep
    data class SingleSideRangeFilterItem(
        val type: String,
        val key: String,
        val title: String,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        val params: BooleanListParams?,
        var value: String?,
        val modal: Boolean?,
        val param: List<String>?
    ) : SearchFiltersItem(), Parcelable {
        /**
         * All fields are passed through as they are. The single-string value needs no duplication.
         */
        override fun copy(): SingleSideRangeFilterItem {
            return SingleSideRangeFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                params = params,
                value = value,
                modal = modal,
                param = param
            )
        }

        /**
         * The id depends only on the non-null key.
         */
        override val itemId: Int
            get() = key.hashCode()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * With no description or hint, modal follows value directly. This shorter sequence is why
         * the CREATOR for this variant reads one fewer pair of strings than the other
         * single-string variants do.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            if (params == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                params.writeToParcel(dest, flags)
            }
            // A null value round-trips as null through writeString and readString.
            dest.writeString(value)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
            dest.writeStringList(param)
        }

        /**
         * The named companion gives the class its static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<SingleSideRangeFilterItem> {
            /**
             * This reads ten fields in writeToParcel's order. It must not call readString for
             * description or hint, because they were never written.
             */
            override fun createFromParcel(parcel: Parcel): SingleSideRangeFilterItem {
                return SingleSideRangeFilterItem(
                    type = parcel.readString()!!,
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    params = if (parcel.readInt() == 0) null else BooleanListParams.createFromParcel(parcel),
                    value = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    param = parcel.createStringArrayList()
                )
            }

            /**
             * The framework fills the returned array of nulls.
             */
            override fun newArray(size: Int): Array<SingleSideRangeFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its fields and parcel layout match MultipleBooleanListFilterItem. The two differ only in
     * class, so each parcel must be read with its own CREATOR.
     */
    @Keep
    data class MultipleBooleanChipsFilterItem(
        val type: String,
        val key: String,
        val title: String,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        val params: BooleanListParams?,
        var value: MutableList<String>? = null,
        val description: String?,
        val hint: String?,
        val modal: Boolean?,
        val param: List<String>?
    ) : SearchFiltersItem(), Parcelable {
        /**
         * value gets a fresh list with the same strings. Changing the chips selected on the copy
         * therefore leaves the original's selection as it was.
         */
        override fun copy(): MultipleBooleanChipsFilterItem {
            return MultipleBooleanChipsFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                params = params,
                value = value?.toMutableList(),
                description = description,
                hint = hint,
                modal = modal,
                param = param
            )
        }

        /**
         * The id depends only on the non-null key.
         */
        override val itemId: Int
            get() = key.hashCode()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The sequence is five strings, the flagged needRestartSearch, the flagged params, the
         * value string list, description, hint, the flagged modal and the param string list.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            if (params == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                params.writeToParcel(dest, flags)
            }
            dest.writeStringList(value)
            dest.writeString(description)
            dest.writeString(hint)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
            dest.writeStringList(param)
        }

        /**
         * The named companion supplies Android's static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<MultipleBooleanChipsFilterItem> {
            /**
             * Each readInt pair for needRestartSearch and modal must stay next to its flag.
             * Reordering these named arguments would make later fields read the wrong bytes.
             */
            override fun createFromParcel(parcel: Parcel): MultipleBooleanChipsFilterItem {
                return MultipleBooleanChipsFilterItem(
                    type = parcel.readString()!!,
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    params = if (parcel.readInt() == 0) null else BooleanListParams.createFromParcel(parcel),
                    value = parcel.createStringArrayList(),
                    description = parcel.readString(),
                    hint = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    param = parcel.createStringArrayList()
                )
            }

            /**
             * The creator contract requires this typed array of nulls.
             */
            override fun newArray(size: Int): Array<MultipleBooleanChipsFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This variant has no param field. Its selection is a single string that defaults to null.
     */
    @Keep
    data class RatingListFilterItem(
        val type: String,
        val key: String,
        val title: String,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        val params: BooleanListParams?,
        var value: String? = null,
        val description: String?,
        val hint: String?,
        val modal: Boolean?
    ) : SearchFiltersItem(), Parcelable {
        /**
         * All fields are immutable values or shared references, so they are passed through
         * directly.
         */
        override fun copy(): RatingListFilterItem {
            return RatingListFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                params = params,
                value = value,
                description = description,
                hint = hint,
                modal = modal,
            )
        }

        /**
         * The id depends only on the non-null key.
         */
        override val itemId: Int
            get() = key.hashCode()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout ends at modal, because there is no param. A reader that tried to read a
         * trailing param would run past the written data.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            if (params == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                params.writeToParcel(dest, flags)
            }
            // A null rating round-trips as null through writeString and readString.
            dest.writeString(value)
            dest.writeString(description)
            dest.writeString(hint)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
        }

        /**
         * The named companion supplies the static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<RatingListFilterItem> {
            /**
             * This reads eleven fields in the order writeToParcel wrote them, with modal last.
             */
            override fun createFromParcel(parcel: Parcel): RatingListFilterItem {
                return RatingListFilterItem(
                    type = parcel.readString()!!,
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    params = if (parcel.readInt() == 0) null else BooleanListParams.createFromParcel(parcel),
                    value = parcel.readString(),
                    description = parcel.readString(),
                    hint = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            /**
             * The creator contract requires this typed array of nulls.
             */
            override fun newArray(size: Int): Array<RatingListFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * As in the blocks variant, every header field is nullable. Here params is a list of
     * BooleanListParams rather than a single one, and the selection is a list of
     * SelectedTimeRangeModel. There is no param field.
     */
    @Keep
    data class TimeRangeFilterItem(
        val type: String?,
        val key: String?,
        val title: String?,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        val params: List<BooleanListParams>?,
        var value: MutableList<SelectedTimeRangeModel>?,
        val description: String?,
        val hint: String?,
        val modal: Boolean?
    ) : SearchFiltersItem(), Parcelable {
        override fun copy(): TimeRangeFilterItem {
            return TimeRangeFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                params = params,
                value = value,
                description = description,
                hint = hint,
                modal = modal,
            )
        }

        /**
         * key is nullable. Kotlin's null-safe hashCode yields 0 for a null key, so keyless entries
         * of this variant share itemId 0.
         */
        override val itemId: Int
            get() = key.hashCode()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is five strings, the flagged needRestartSearch, the params list, the value
         * list, description, hint, and the flagged modal.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            // The params list is written as a flag, a count and then each element. For example,
            // three params write 1, 3 and the three objects, while null writes just 0.
            if (params == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(params.size)
                params.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // value is a var, so it is copied to a local to let the null check smart-cast it for
            // size and forEach.
            val value = this.value
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(value.size)
                value.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // description and hint sit between the two lists and modal. The reader must keep that
            // position.
            dest.writeString(description)
            dest.writeString(hint)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
        }

        /**
         * The named companion supplies Android's static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<TimeRangeFilterItem> {
            /**
             * Each list reads its flag, then its size, then builds an Array whose initializer
             * reads the elements in index order. parcelableCreator from kotlinx.parcelize returns
             * the CREATOR of SelectedTimeRangeModel for the value elements.
             */
            override fun createFromParcel(parcel: Parcel): TimeRangeFilterItem {
                return TimeRangeFilterItem(
                    type = parcel.readString(),
                    key = parcel.readString(),
                    title = parcel.readString(),
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    params = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { BooleanListParams.createFromParcel(parcel) }.toMutableList(),
                    value = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcelableCreator<SelectedTimeRangeModel>().createFromParcel(parcel) }.toMutableList(),
                    description = parcel.readString(),
                    hint = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            /**
             * The creator contract requires this typed array of nulls.
             */
            override fun newArray(size: Int): Array<TimeRangeFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * params and value share the type RangeParams. Each parcels through RangeParams's own
     * writeToParcel behind a presence flag.
     */
    @Keep
    data class RangeFilterItem(
        val type: String,
        val key: String,
        val title: String,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        val params: RangeParams?,
        var value: RangeParams?,
        val description: String?,
        val hint: String?,
        val modal: Boolean?
    ) : SearchFiltersItem(), Parcelable {
        /**
         * params and value are passed through as the same RangeParams references, not rebuilt.
         */
        override fun copy(): RangeFilterItem {
            return RangeFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                params = params,
                value = value,
                description = description,
                hint = hint,
                modal = modal
            )
        }

        /**
         * The id depends only on the non-null key.
         */
        override val itemId: Int
            get() = key.hashCode()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is five strings, the flagged needRestartSearch, the flagged params, the
         * flagged value, description, hint and the flagged modal.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            if (params == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                params.writeToParcel(dest, flags)
            }
            // The flag for value is written before the object, matching the reader's check before
            // it calls RangeParams.CREATOR.
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                value?.writeToParcel(dest, flags)
            }
            dest.writeString(description)
            dest.writeString(hint)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
        }

        /**
         * The named companion supplies the static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<RangeFilterItem> {
            /**
             * params and value are each rebuilt through RangeParams.CREATOR only when their flag
             * reads nonzero. Otherwise they stay null and nothing more is consumed.
             */
            override fun createFromParcel(parcel: Parcel): RangeFilterItem {
                return RangeFilterItem(
                    type = parcel.readString()!!,
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    params = if (parcel.readInt() == 0) null else RangeParams.CREATOR.createFromParcel(parcel),
                    value = if (parcel.readInt() == 0) null else RangeParams.CREATOR.createFromParcel(parcel),
                    description = parcel.readString(),
                    hint = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            /**
             * The creator contract requires this typed array of nulls.
             */
            override fun newArray(size: Int): Array<RangeFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This variant has no params object. The selection is a nullable Boolean that defaults to
     * false when the constructor leaves it out, and param is also a Boolean.
     */
    @Keep
    data class BooleanFilterItem(
        val type: String,
        val key: String,
        val title: String,
        @Json(name = "fast_title") val fastTitle: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "search_param") val needRestartSearch: Boolean? = null,
        var value: Boolean? = false,
        val description: String?,
        val hint: String?,
        val modal: Boolean?,
        val param: Boolean?
    ) : SearchFiltersItem(), Parcelable {
        /**
         * Every field is immutable, so the copy differs from the original only in identity.
         */
        override fun copy(): BooleanFilterItem {
            return BooleanFilterItem(
                type = type,
                key = key,
                title = title,
                fastTitle = fastTitle,
                iconUrl = iconUrl,
                needRestartSearch = needRestartSearch,
                value = value,
                description = description,
                hint = hint,
                modal = modal,
                param = param
            )
        }

        /**
         * The id depends only on the non-null key.
         */
        override val itemId: Int
            get() = key.hashCode()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four nullable Booleans are parcelled, each as a flag followed by 1 or 0 when present:
         * needRestartSearch, value, modal and param.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(key)
            dest.writeString(title)
            dest.writeString(fastTitle)
            dest.writeString(iconUrl)
            if (needRestartSearch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needRestartSearch) 1 else 0)
            }
            // Copying the var into a local allows the smart cast used below. The three states of
            // value parcel differently: null writes 0, false writes 1, 0, and true writes 1, 1.
            val value = this.value
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (value) 1 else 0)
            }
            dest.writeString(description)
            dest.writeString(hint)
            if (modal == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (modal) 1 else 0)
            }
            // param is the last field written. The CREATOR's final argument reads its flag and,
            // when that flag is nonzero, its value.
            if (param == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (param) 1 else 0)
            }
        }

        /**
         * The named companion supplies Android's static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<BooleanFilterItem> {
            /**
             * Each of the four flagged Booleans consumes one int when its flag is 0 and two ints
             * otherwise. This must stay in step with the order in writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): BooleanFilterItem {
                return BooleanFilterItem(
                    type = parcel.readString()!!,
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    fastTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    needRestartSearch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    value = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    description = parcel.readString(),
                    hint = parcel.readString(),
                    modal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    param = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            /**
             * The creator contract requires this typed array of nulls.
             */
            override fun newArray(size: Int): Array<BooleanFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

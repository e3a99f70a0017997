/*
 * Models the help screen's list sections as a sealed set of items. Each item fixes its
 * HelpSectionType view type and builds an id for diffing by hashing a prefixed string of its list.
 * Faqs also carries a url, a title and an all-view-button flag that defaults to true.
 */
package com.ub.onlinetours.ui.main.help.adapter

import android.os.Parcelable
import app.help.HelpSectionType
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import com.ub.onlinetours.utils.base.DiffComparable
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import kotlinx.parcelize.Parcelize

sealed class HelpItem : DiffComparable {

    abstract val viewType: HelpSectionType

    data class Contacts(val contacts: List<SettingsElementData>) : HelpItem() {

        override val viewType = HelpSectionType.CONTACTS

        /**
         * The prefix keeps a contacts list from sharing an id string with a social list whose text
         * is the same.
         */
        override fun getItemId() = "contacts:$contacts".hashCode()
    }

    data class Social(val social: List<SettingsElementData>) : HelpItem() {

        override val viewType = HelpSectionType.SOCIAL

        override fun getItemId() = "social:$social".hashCode()
    }

    data class Faqs(val listFaqs: List<FaqsModel>, val url: String, val title: String, val hasAllViewButton: Boolean = true) : HelpItem() {

        override val viewType = HelpSectionType.FAQS

        override fun getItemId() = "faqs:$listFaqs".hashCode()

        // Replacements are written as a size followed by each item's own parcel data
        @Parcelize
        data class FaqsModel(val id: Int, val section: String, val question: String, val text: String, val replacements: List<ReplacementsModel>) : Parcelable
    }

}

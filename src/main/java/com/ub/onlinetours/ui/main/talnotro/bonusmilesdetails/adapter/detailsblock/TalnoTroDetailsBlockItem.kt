/*
 * Sealed set of block rows for the nested list. Each row's diffing id is the hashCode of its
 * content, so two rows with equal content, such as two Titles with the same text, get the same id.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.detailsblock

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.WidgetTalnoTro
import com.ub.onlinetours.utils.base.DiffComparable

sealed class TalnoTroDetailsBlockItem : DiffComparable{
     data class Title(
         val title : String
     ): TalnoTroDetailsBlockItem(){
         override fun getItemId(): Int {
             return title.hashCode()
         }

     }
    data class WidgetBlockItem(
        val widgetBlocks : List<WidgetTalnoTro>,
    ): TalnoTroDetailsBlockItem(){
        override fun getItemId(): Int {
            return widgetBlocks.hashCode()
        }

    }
    data class TextBlockItem(
        val textBlocks : List<@JvmSuppressWildcards Any>
    ): TalnoTroDetailsBlockItem(){
        override fun getItemId(): Int {
            return textBlocks.hashCode()
        }


    }
}

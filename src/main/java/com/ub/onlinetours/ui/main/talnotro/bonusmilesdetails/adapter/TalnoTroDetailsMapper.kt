/*
 * Turns the bonus-miles details response into app models in one pass: toMapTalnoTroDetails calls
 * toBlock for each block, toBlock calls toWidget, and toWidget calls toSide for each side present.
 * Missing strings become empty, and missing or unknown style and size names fall back through
 * TalnoTroTextColor and TalnoTroTextSize. toMapItemTalnoTroDetailsBlock then flattens blocks,
 * already mapped or still raw, into the sheet's rows.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter

import com.ub.onlinetours.di.services.api.models.response.BlockMilesModelResponse
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDetailsResponse
import com.ub.onlinetours.di.services.api.models.response.WidgetSideResponse
import com.ub.onlinetours.di.services.api.models.response.WidgetTalnoTroResponse
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.detailsblock.TalnoTroDetailsBlockItem

/**
 * The bonus-miles details from the API (GET v2/bonus_miles/details, the frozen-miles content) as the sheets show
 * them: each block gives its title row, then its texts, then its widgets.
 */
object TalnoTroDetailsMapper {
    /**
     * A null title or image becomes empty, and a null block list becomes an empty list.
     */
    fun toMapTalnoTroDetails(response: TalnoTroDetailsResponse): TalnoTroDetailsItem =
        TalnoTroDetailsItem(response.title.orEmpty(), response.imageUrl.orEmpty(), response.blocks.orEmpty().map(::toBlock))

    /**
     * A BlockMilesModel is used as it is; anything else must be a BlockMilesModelResponse, or the
     * cast throws.
     */
    fun toMapItemTalnoTroDetailsBlock(blocks: List<Any>): List<TalnoTroDetailsBlockItem> = blocks.flatMap { raw ->
        val block = raw as? BlockMilesModel ?: toBlock(raw as BlockMilesModelResponse)
        // For example, a block with a title, no texts and two widgets gives a Title row, then one
        // WidgetBlockItem holding both widgets.
        listOfNotNull(
            block.title.takeIf { it.isNotEmpty() }?.let { TalnoTroDetailsBlockItem.Title(it) },
            block.textBlock.takeIf { it.isNotEmpty() }?.let { TalnoTroDetailsBlockItem.TextBlockItem(it) },
            block.widgetBlocks.takeIf { it.isNotEmpty() }?.let { TalnoTroDetailsBlockItem.WidgetBlockItem(it) },
        )
    }

    private fun toBlock(block: BlockMilesModelResponse) = BlockMilesModel(
        block.type.orEmpty(),
        block.title.orEmpty(),
        block.textBlocks.orEmpty().map {
            // An unknown or missing size reads as M, and an unknown or missing colour as REGULAR.
            TextBlockMiles(it.type.orEmpty(), TalnoTroTextSize.from(it.size), TalnoTroTextColor.from(it.style), it.text.orEmpty())
        },
        block.blocks.orEmpty().map(::toWidget),
    )

    /**
     * An absent side stays null instead of becoming an empty WidgetSide.
     */
    private fun toWidget(widget: WidgetTalnoTroResponse) = WidgetTalnoTro(
        widget.type.orEmpty(), widget.leftSide?.let(::toSide), widget.rightSide?.let(::toSide), widget.header.orEmpty(),
        widget.iconUrl.orEmpty(), TalnoTroTextColor.from(widget.style), TalnoTroTextSize.from(widget.size), widget.text.orEmpty(),
    )

    private fun toSide(side: WidgetSideResponse) = WidgetSide(
        side.header.orEmpty(), side.iconUrl.orEmpty(), TalnoTroTextColor.from(side.style), TalnoTroTextSize.from(side.size),
        side.text.orEmpty(),
    )
}

/** The details sheet's blocks as rows (see [TalnoTroDetailsMapper.toMapItemTalnoTroDetailsBlock]). */
fun List<Any>.toMapItemTalnoTroDetailsBlock(): List<TalnoTroDetailsBlockItem> = TalnoTroDetailsMapper.toMapItemTalnoTroDetailsBlock(this)

package com.ub.onlinetours.ui.filters.adapters

import com.ub.onlinetours.ui.hotelsearch.models.ItemMultipleBoolBlocks
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel

/**
 * Selection callback for one block: it rebuilds the selections for key, reports them, updates
 * itemRef and then calls onDone.
 */
class MultipleBoolBlocksSelectionLambda(
	private val originalSelections: List<SelectedMultipleBoolBlocksModel>,
	private val holder: MultipleBooleanBlocksAdapter.MultipleBoolBlocksViewHolder,
	private val blocks: ItemMultipleBoolBlocks,
	private val key: String,
	private val onDone: () -> Unit


) : (List<String>?, Int, Boolean) -> Unit {
	override fun invoke(selectedList: List<String>?, changedFrom: Int, waitBeforeSending: Boolean) {
		// Создаем копию текущих выборов.
		// Это нужно, чтобы мы могли изменять его, не затрагивая оригинальный список.
		val newSelections = originalSelections.toMutableList()

		// A null or empty selection removes this block's entry rather than storing an empty list.
		if (!selectedList.isNullOrEmpty()) {
			// Формируем новую модель для текущего ключа блока
			val newModel = SelectedMultipleBoolBlocksModel(
				blocksKey = key,
				value = selectedList.toMutableList()
			)

			// Ищем, есть ли уже выбор для этого блока
			// metod indexOfFirst идет по списку и ищет пер под услов = true
			val existingIndex = newSelections.indexOfFirst { it.blocksKey == key }

			// Replacing in place keeps at most one entry per blocksKey and keeps the position of
			// the block.
			if (existingIndex >= 0) {
				newSelections[existingIndex] = newModel
			} else {
				newSelections.add(newModel)
			}
			// The parent block's key goes as the pick's parameter type.
			holder.onFilterChooseListener?.filterSelected(
				blocks.filterKey,
				newSelections,
				null,
				blocks.blocks.key
			)
		} else {
			newSelections.removeAll { it.blocksKey == key }
			holder.onFilterChooseListener?.filterRemoved(
				blocks.filterKey,
				blocks.blocks.key
			)
		}
		// Обновляем ссылку на main-фильтр
		blocks.itemRef.value = newSelections.takeIf { it.isNotEmpty() }?.toMutableList()

		// Runs on both paths, after the listener call and the itemRef update.
		onDone()
	}
}

/**
 * A box of the block under key ticked or cleared (itemId at index): the block's choice with or without
 * it goes to the listener through MultipleBoolBlocksSelectionLambda, then onDone runs.
 */
fun MultipleBooleanBlocksAdapter.MultipleBoolBlocksViewHolder.onBlocksChosen(
	selections: List<SelectedMultipleBoolBlocksModel>,
	blocks: ItemMultipleBoolBlocks,
	key: String,
	index: Int,
	itemId: String,
	checked: Boolean,
	onDone: () -> Unit,
) {
	val current = selections.find { it.blocksKey == key }?.value.orEmpty()
	val chosen = if (checked) (current + itemId).distinct() else current - itemId
	MultipleBoolBlocksSelectionLambda(selections, this, blocks, key, onDone)(chosen, index, checked)
}

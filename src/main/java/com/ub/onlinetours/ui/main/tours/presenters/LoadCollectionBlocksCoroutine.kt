/*
 * Fetches tour collections on the IO dispatcher and keeps only the entries that are maps. Each
 * entry goes back to JSON so it can be parsed into the block class chosen by its "view_type"
 * value. Entries with a missing or non-string tag, or an unknown tag, are dropped. The surviving
 * blocks reach the view in their original order.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import app.main.viewcommands.MainView
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.ui.main.tours.models.CollectionBlock
import com.ub.onlinetours.ui.main.tours.models.SimpleCollectionBlock
import com.ub.onlinetours.ui.main.tours.models.SpecialCollectionBlock
import com.ub.onlinetours.ui.main.tours.models.WithCoverCollectionBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Загрузка подборок туров и передача их во вью
internal suspend fun TourDataPresenter.loadCollectionBlocks() {

    // 1. Json -> Immutable Map
    val tourMapList = withContext(Dispatchers.IO) { loadCollections() }.data.orEmpty()
        .filterIsInstance<Map<String, Any?>>()

    // 2. Адаптер Map -> JSON
    val moshiCollection = Moshi.Builder().build()
    // This untyped Map adapter writes each raw map back to a JSON string, which the typed adapters
    // below then read.
    val mapCollectionBlock = moshiCollection.adapter(Map::class.java)

    // 3. HashMap -> JSON -> Data Class -> CollectionBlock
    // 3. Через цикл for
    val mapList = arrayListOf<CollectionBlock>().apply {
        for (tourBlock in tourMapList) {
            val tag = tourBlock["view_type"] as? String ?: continue

            val viewBlock = mapCollectionBlock.toJson(tourBlock)

            val block: CollectionBlock? = when (tag) {
                "simple" -> {
                    // KotlinJsonAdapterFactory lets Moshi fill the Kotlin block class by
                    // reflection; each tagged entry builds its own Moshi instance.
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(SimpleCollectionBlock::class.java).fromJson(viewBlock)
                }

                "special" -> {
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(SpecialCollectionBlock::class.java).fromJson(viewBlock)
                }

                "special_with_cover" -> {
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(WithCoverCollectionBlock::class.java).fromJson(viewBlock)
                }

                else -> null
            }

            // Unknown tags yield null here, so those entries are silently skipped rather than
            // failing the whole list.
            if (block != null) {
                add(block)
            }
        }
    }

    // 4. mapList -> view
    (viewState as MainView).onUploadCollection(mapList)
}

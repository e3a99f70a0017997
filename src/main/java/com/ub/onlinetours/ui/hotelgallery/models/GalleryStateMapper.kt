package com.ub.onlinetours.ui.hotelgallery.models

import java.util.UUID

/**
 * The gallery as the screen shows it: one header and one category per named group that has
 * photos, each followed by its photos. A photo tagged with several groups appears under each.
 * For example, 5 photos get spans 2,1,1,2,1, 2 photos get 1,1, and a single photo gets 2.
 */
fun GalleryState.toViewModel(): HotelGalleryViewModel {
    val categories = mutableListOf<GalleryCategory>()
    val galleryItems = mutableListOf<GalleryItem>()
    val galleryPhotos = mutableListOf<GalleryPhoto>()

    galleryData?.let { details ->
        var categoryIndex = 0
        details.groups?.forEach { item ->
            if (item.name.isNullOrEmpty() || item.key.isNullOrEmpty()) return@forEach
            val pictures = details.photos?.filter { it.groups?.contains(item.key) == true }
            // Groups with no matching photos get no header and no category entry.
            if (pictures.isNullOrEmpty()) return@forEach
            galleryItems.add(GalleryHeader(item.name!!, item.key!!, categoryIndex))
            pictures.forEachIndexed { i, picture ->
                // a lone photo and every third photo of larger groups take two columns
                val span = when {
                    pictures.size == 1 -> 2
                    pictures.size == 2 -> 1
                    i % 3 == 0 -> 2
                    else -> 1
                }
                val galleryItem = GalleryPhoto(
                    UUID.randomUUID().toString(),
                    picture.preview,
                    picture.large,
                    span,
                    categoryIndex,
                )
                galleryItems.add(galleryItem)
                galleryPhotos.add(galleryItem)
            }
            categories.add(GalleryCategory(item.name!!, item.key!!, pictures.size.toString()))
            categoryIndex++
        }
    }
    return HotelGalleryViewModel(categories, galleryItems, galleryPhotos)
}

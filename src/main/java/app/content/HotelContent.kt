package app.content

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.di.services.api.models.response.CommonContentItem
import com.ub.onlinetours.di.services.api.models.response.ExpertOpinionContentItem
import com.ub.onlinetours.di.services.api.models.response.MapContentItem
import com.ub.onlinetours.di.services.api.models.response.PrimaryFeatureContentItem

internal val contentMoshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

/** The hotel page's content items (v2/hotels/{id}/extended "content"), by their "type". */
private val contentTypes: Map<String, Class<out Any>> = mapOf(
    "common" to CommonContentItem::class.java,
    "map" to MapContentItem::class.java,
    "primary_feature" to PrimaryFeatureContentItem::class.java,
    "expert_opinion" to ExpertOpinionContentItem::class.java,
)

internal fun <T> parseByType(items: List<*>?, types: Map<String, Class<out T>>): List<T> = items.orEmpty().mapNotNull { item ->
    val type = types[(item as? Map<*, *>)?.get("type")] ?: return@mapNotNull null
    // An item that does not fit its model is left out, as an unknown type is.
    runCatching { contentMoshi.adapter(type).fromJsonValue(item) }.getOrNull()
}

/** Typed content items of the hotel page, in the server's order; unknown types are left out. */
fun parseHotelContent(content: List<Map<String, Any>>?): List<Any> = parseByType(content, contentTypes)


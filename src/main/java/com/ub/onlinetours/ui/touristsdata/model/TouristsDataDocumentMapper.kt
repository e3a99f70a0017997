package com.ub.onlinetours.ui.touristsdata.model

/**
 * The document a new tourist starts with: an international passport unless the order asks for Russian documents,
 * then a Russian passport for an adult and the first document the order accepts for a child.
 */
class TouristsDataDocumentMapper {
    fun getDocumentTypeForTourist(
        childAcceptableDocuments: List<String?>,
        documentsRequired: Boolean,
        hasRussianPassport: Boolean,
    ) = when {
        !documentsRequired -> TouristsDataDocumentType.INTERNATIONAL_PASSPORT
        !hasRussianPassport -> TouristsDataDocumentType.RUSSIAN_PASSPORT
        else -> TouristsDataDocumentType
            .fromApi(childAcceptableDocuments.firstOrNull())
            .takeIf { it != TouristsDataDocumentType.NONE }
            ?: TouristsDataDocumentType.INTERNATIONAL_PASSPORT
    }
}

/*
 * Holds one document entry's type, title and URL as plain non-null strings.
 */
package com.ub.onlinetours.ui.main.talnotro

data class DocumentsModel(
    val type: String,
    val title: String,
    val url: String
)

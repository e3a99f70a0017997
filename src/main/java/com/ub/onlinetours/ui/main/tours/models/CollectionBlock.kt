/*
 * Declares an empty sealed base type, so all of its subtypes are known at compile time.
 */
package com.ub.onlinetours.ui.main.tours.models

sealed class CollectionBlock

/*
 * Sealed parcelable root, so every content block subtype must share this module and package.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcelable

sealed class RichContentBlock : Parcelable

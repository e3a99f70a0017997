/*
 * Immutable holder for one excluded service read from JSON. description and name map from keys of
 * the same name, while originalKey is read from original_key through the Moshi @Json mapping.
 */
package com.ub.onlinetours.di.services.api.models.response;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.Nullable;

public final class ExcludeServiceData {

  @Nullable
  private final String description;

  @Nullable
  private final String name;

  @Json(
          name = "original_key"
  )
  @Nullable
  private final String originalKey;

  /**
   * The argument order is originalKey, description, name, which differs from the field order
   * above.
   */
  public ExcludeServiceData(@Nullable String originalKey, @Nullable String description,
                            @Nullable String name) {
    this.originalKey = originalKey;
    this.description = description;
    this.name = name;
  }


    public @Nullable String getDescription() {
    return this.description;
  }

  public @Nullable String getName() {
    return this.name;
  }

  public @Nullable String getOriginalKey() {
    return this.originalKey;
  }
}

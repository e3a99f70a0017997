/*
 * Wraps a single nullable CountyData under country; getCountry returns it unchanged, possibly
 * null.
 */
package com.ub.onlinetours.di.services.api.models.response;

import org.jetbrains.annotations.Nullable;

public final class MetaSearchModel {

  @Nullable
  private final CountyData country;

  public MetaSearchModel(@Nullable CountyData country) {
    this.country = country;
  }

  public @Nullable CountyData getCountry() {
    return this.country;
  }
}

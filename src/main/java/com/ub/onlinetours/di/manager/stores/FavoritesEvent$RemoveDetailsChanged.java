package com.ub.onlinetours.di.manager.stores;

public final class FavoritesEvent$RemoveDetailsChanged implements FavoritesEvent {
   public final int countryId;
   public final int regionId;

   public FavoritesEvent$RemoveDetailsChanged(int countryId, int regionId) {
      this.countryId = countryId;
      this.regionId = regionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoritesEvent$RemoveDetailsChanged)) {
         return false;
      }
      FavoritesEvent$RemoveDetailsChanged that = (FavoritesEvent$RemoveDetailsChanged) other;
      // Equal only when both ids match. hashCode must use the same two fields.
      return this.countryId == that.countryId && this.regionId == that.regionId;
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself. For example, countryId 2 and regionId 5 give
      // 2*31+5 = 67. Overflow wraps without error.
      return Integer.hashCode(this.countryId) * 31 + Integer.hashCode(this.regionId);
   }

   @Override
   public final String toString() {
      return "RemoveDetailsChanged(countryId=" + this.countryId + ", regionId=" + this.regionId + ")";
   }

}

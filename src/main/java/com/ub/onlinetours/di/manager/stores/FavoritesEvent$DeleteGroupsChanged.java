package com.ub.onlinetours.di.manager.stores;

public final class FavoritesEvent$DeleteGroupsChanged implements FavoritesEvent {
   /**
    * The event carries no data, so one shared instance is enough.
    */
   public static final FavoritesEvent$DeleteGroupsChanged INSTANCE = new FavoritesEvent$DeleteGroupsChanged();

   @Override
   public final boolean equals(Object other) {
      // Any instance counts as equal, so a fresh object still matches INSTANCE. The constant
      // hashCode keeps this consistent.
      return this == other || other instanceof FavoritesEvent$DeleteGroupsChanged;
   }

   @Override
   public final int hashCode() {
      return 224342230;
   }

   @Override
   public final String toString() {
      return "DeleteGroupsChanged";
   }

}

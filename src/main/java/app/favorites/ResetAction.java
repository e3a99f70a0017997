/*
 * No-argument callback that puts one of a FavoritesViewModel's status flows back to its resting
 * value. The id given at construction picks which flow is reset, and each call writes the same
 * singleton again.
 */
package app.favorites;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.favorites.details.EmptyState;
import favorites.FavoritesIdleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
   public final int actionId;
   public final FavoritesViewModel owner;

   public ResetAction(FavoritesViewModel owner, int actionId) {
      this.actionId = actionId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // actionId selects which of the owner's states is reset
      switch (this.actionId) {
      // Id 0 and any unknown id reset the hotels status to EmptyState.
      case 0: {
         MutableStateFlow hotelsState = this.owner.hotelsStatusState;
         EmptyState emptyState = EmptyState.INSTANCE;
         hotelsState.setValue(emptyState);
         // Returns Unit.INSTANCE so that Kotlin callers expecting a () -> Unit get the value they
         // look for.
         return Unit.INSTANCE;
      }
      // Ids 1 and 2 do the same thing: both set the favorites status to FavoritesIdleState.
      case 1: {
         MutableStateFlow favoritesState = this.owner.favoritesStatusState;
         FavoritesIdleState idleState = FavoritesIdleState.INSTANCE;
         favoritesState.setValue(idleState);
         return Unit.INSTANCE;
      }
      case 2: {
         MutableStateFlow favoritesState = this.owner.favoritesStatusState;
         FavoritesIdleState idleState = FavoritesIdleState.INSTANCE;
         favoritesState.setValue(idleState);
         return Unit.INSTANCE;
      }
      default: {
         MutableStateFlow hotelsState = this.owner.hotelsStatusState;
         EmptyState emptyState = EmptyState.INSTANCE;
         hotelsState.setValue(emptyState);
         return Unit.INSTANCE;
      }
      }
   }
}

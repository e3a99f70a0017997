/*
 * Holds one shared FavoriteHotelsState_Factory instance, created when this class is first loaded.
 */
package app.favorites;

import com.ub.onlinetours.di.manager.stores.FavoriteHotelsState_Factory;

public abstract class FavoriteHotelsHolder {

    public static final FavoriteHotelsState_Factory FACTORY = new FavoriteHotelsState_Factory();
}

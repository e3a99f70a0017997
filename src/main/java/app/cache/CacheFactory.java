/*
 * Builds e_2 instances from a size and a value provider; every instance gets the same static x_2
 * as its third argument.
 */
package app.cache;

import A1.e_2;

import H3.x_2;

import M.f_2;

public abstract class CacheFactory{
  public static final x_2 sharedCache = new x_2(25);

  public static e_2 create(int size, ValueProvider valueProvider){
    return new e_2(
      new f_2(size),
      valueProvider,
      sharedCache
    );
  }
}

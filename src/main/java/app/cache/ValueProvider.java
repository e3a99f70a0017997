/*
 * Single-method supplier that returns an object on demand, taking no arguments.
 */
package app.cache;

public interface ValueProvider{

  Object get();
}

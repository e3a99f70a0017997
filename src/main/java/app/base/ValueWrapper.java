/*
 * Abstract base class whose constructor passes the given item unchanged to BaseHolder.
 */
package app.base;

@SuppressWarnings("unused")
public abstract class ValueWrapper extends BaseHolder {

    public ValueWrapper(final Object item) {
        super(item);
    }

}

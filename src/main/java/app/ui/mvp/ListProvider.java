/*
 * Exposes a raw, untyped List through a single getter.
 */
package app.ui.mvp;

import java.util.List;

public interface ListProvider {
    List getList();
}

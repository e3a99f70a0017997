/*
 * Extends ListItem with an integer item type.
 */
package app.ui.mvp;

import ui.common.adapter.ListItem;

public interface ItemTyped extends ListItem {
    int getItemType();
}

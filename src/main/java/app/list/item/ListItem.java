/*
 * Extends the shared adapter list item with an integer item type.
 */
package app.list.item;

public interface ListItem extends ui.common.adapter.ListItem {
    int getItemType();
}

package app.adapter.base;

import app.help.PresenterFactory;
import ui.common.adapter.ListItem;

public abstract class AbstractItemSource implements ListItem {

    /**
     * Subclasses supply the PresenterFactory for this list item.
     */
    public abstract PresenterFactory createItem();
}

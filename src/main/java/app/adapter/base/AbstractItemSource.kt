package app.adapter.base

import app.help.HelpSectionType
import ui.common.adapter.ListItem

abstract class AbstractItemSource : ListItem {

    /**
     * The help section this item fills.
     */
    abstract val type: HelpSectionType
}

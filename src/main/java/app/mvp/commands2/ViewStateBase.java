/*
 * Empty abstract base that makes view state items ListItem instances for adapter lists.
 */
package app.mvp.commands2;

import ui.common.adapter.ListItem;

public abstract class ViewStateBase implements ListItem
{
}

/*
 * Reacts to tab selection for a PromoViewHolder: a selected tab's position is stored as the
 * holder's selectedTab and then passed, boxed as an Integer, to the callback; onReset does
 * nothing.
 */
package app.details.adapters;

import kotlin.jvm.functions.Function1;

import app.tabs.TabItem;
import app.tabs.TabListener;
import app.ui.banner.ClickHandlerAdapter;

public final class PositionListener implements TabListener {
    public final PromoViewHolder owner;
    public final Function1 callback;

    public PositionListener(PromoViewHolder promoViewHolder, ClickHandlerAdapter clickHandlerAdapter) {
        this.owner = promoViewHolder;
        this.callback = clickHandlerAdapter;
    }

    @Override // app.tabs.TabListener
    public final void onReset(TabItem tabItem) {
    }

    @Override // app.tabs.TabListener
    public final void onValue(TabItem tabItem) {
        // A null tab is ignored, leaving selectedTab and the callback untouched.
        if (tabItem != null) {
            int i = tabItem.position;
            this.owner.selectedTab = i;
            this.callback.invoke(Integer.valueOf(i));
        }
    }
}

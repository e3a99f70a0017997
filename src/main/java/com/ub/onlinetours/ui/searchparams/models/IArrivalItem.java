/*
 * Lets list items on the arrival screen report one of four fixed type codes through getType,
 * alongside the item id that ListItem requires. The same four codes exist twice, as interface
 * constants and inside Companion, which is reached through COMPANION.
 */
package com.ub.onlinetours.ui.searchparams.models;

import ui.common.adapter.ListItem;

import org.jetbrains.annotations.NotNull;

public interface IArrivalItem extends ListItem {
    @NotNull
    Companion COMPANION = Companion.$$INSTANCE;

    public static final int TYPE_HEADER = 0;

    public static final int TYPE_POPULAR_DESTINATION = 1;

    public static final int TYPE_ARRIVAL = 2;

    public static final int TYPE_HISTORY = 3;

    @Override
    int getItemId();

    public int getType();

    public static final class Companion {

        static final Companion $$INSTANCE = new Companion();

        public static final int TYPE_HEADER = 0;

        public static final int TYPE_POPULAR_DESTINATION = 1;

        public static final int TYPE_ARRIVAL = 2;

        public static final int TYPE_HISTORY = 3;

        private Companion() {
        }

    }

}

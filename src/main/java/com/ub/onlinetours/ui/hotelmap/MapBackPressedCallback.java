/*
 * Back-press handler whose kind chooses the target: 0 leaves the map screen of a HotelMapFragment,
 * 1 leaves the overview screen of a HotelOverviewFragment, and any other value runs MainActivity
 * back handling. owner is cast to the type that matches kind, so the two constructor arguments
 * must agree or a ClassCastException follows.
 */
package com.ub.onlinetours.ui.hotelmap;

import activity.OnBackPressedCallback;

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment;
import com.ub.onlinetours.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;

// Кастомный класс OnBackPressedCallback,
// исполняющий:
// Случай 0 - HotelMapFragment.leaveMapScreen()
// Случай 1 - HotelOverviewFragment.leaveOverviewScreen()
// Случай 2 - обработчик кнопки "назад" для MainActivity
public final class MapBackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public MapBackPressedCallback(int i10, Object obj) {
        // Passing true makes the callback enabled from the moment it is created.
        super(true);
        this.kind = i10;
        this.owner = obj;
    }

    @Override // activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        // Диспатчеризация по виду обработчика:
        switch (this.kind) {
            case 0:
                ((HotelMapFragment) this.owner).leaveMapScreen();
                return;

            case 1:
                ((HotelOverviewFragment) this.owner).leaveOverviewScreen();
                return;

            default:
                // Случай 2
                MainActivity mainActivity = (MainActivity) this.owner;
                // With at most one back-stack entry, the activity finishes when the selected item
                // id is 2131362891; otherwise bottom navigation selects that id. For example, with
                // zero or one entries and another item selected, a back press switches items
                // instead of closing.
                if (mainActivity.getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    if (mainActivity.getSelectedItemId() == 2131362891) {
                        mainActivity.finish();
                    } else {
                        mainActivity.getBinding().bottomNavigation.setSelectedItemId(2131362891);
                    }
                } else {
                    // Временно отключить обработчик, чтобы нажатие ушло дальше по цепочке
                    isEnabled = false;
                    // enabledChangedCallback is told of each change to isEnabled, so whoever
                    // registered it sees both the disable and the later re-enable.
                    Function0 function0 = enabledChangedCallback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    // Dispatching again while disabled skips this callback, so the press goes to
                    // the next enabled handler or the dispatcher's default action. For example,
                    // with three entries, one is popped. Without the disable step, this call would
                    // reach handleOnBackPressed again without end.
                    mainActivity.getOnBackPressedDispatcher().onBackPressed();
                    // The callback is re-enabled after the dispatch so the next back press reaches
                    // it again.
                    isEnabled = true;
                    Function0 function02 = enabledChangedCallback;
                    if (function02 != null) {
                        function02.invoke();
                        return;
                    }
                }
                return;
        }
    }
}

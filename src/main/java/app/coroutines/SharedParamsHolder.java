/*
 * Static holder: instance is created once, defaultParams is built once in the static initializer,
 * and cachedParams stays null until something assigns it.
 */
package app.coroutines;

import org.jetbrains.annotations.NotNull;

public final class SharedParamsHolder {

    public static androidx.recyclerview.widget.g_2 cachedParams;
    @NotNull
    public static final SharedParamsHolder instance;
    public static final androidx.recyclerview.widget.g_2 defaultParams;

    static {
        instance = new SharedParamsHolder();
        defaultParams = new androidx.recyclerview.widget.g_2(null, null, null, 13);
    }
}

/*
 * Maps each DeepLinkResult.Status ordinal to a case number: FOUND 1, NOT_FOUND 2, ERROR 3 and any
 * other status 0.
 */
package app.dispatch;

import com.appsflyer.deeplink.DeepLinkResult;

/**
 * Maps deep link result statuses to switch case indices.
 */
public abstract class DeepLinkStatusMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DeepLinkResult.Status.values().length];
        // Each guard lets a constant that is absent at run time leave its slot at 0 without
        // failing class loading.
        try {
            mapping[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DeepLinkResult.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

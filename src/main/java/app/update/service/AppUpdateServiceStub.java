/*
 * Abstract base for serving AppUpdateService on a BaseBinder; NO_FLAGS is zero.
 */
package app.update.service;

import ipc.BaseBinder;

public abstract class AppUpdateServiceStub extends BaseBinder implements AppUpdateService {
    public static final int NO_FLAGS;

    protected AppUpdateServiceStub() {
        super(0);
    }

    static {
        NO_FLAGS = 0;
    }
}

/*
 * Runnable base that runs execute() and passes any Exception to the callback's c method when a
 * callback was given; with the no-argument constructor the callback is null, so exceptions are
 * dropped, while Errors still propagate.
 */
package app.update.service;

public abstract class CallbackTask implements Runnable {

    public final M3.g_2 callback;

    public CallbackTask(M3.g_2 taskSource) {
        this.callback = taskSource;
    }

    public CallbackTask() {
        this.callback = null;
    }

    public abstract void execute();

    @Override
    public final void run() {

        try {
            execute();
        } catch (Exception e) {
            M3.g_2 source = this.callback;
            if (source != null) {
                source.c(e);
            }
        }
    }
}

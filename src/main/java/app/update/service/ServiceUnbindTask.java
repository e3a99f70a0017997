/*
 * Runs one of two teardown steps on the update-service owner, chosen by taskType: 0 releases one
 * active call and unbinds when none remain, and any other value unlinks the death recipient and
 * clears the service and binding flag.
 */
package app.update.service;

import ipc.ServiceConnectionHandle;

public final class ServiceUnbindTask extends CallbackTask {

    public final int taskType;

    public final Object target;

    public ServiceUnbindTask(int taskType, Object target) {
        super();
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.taskType) {
            case 0: {
                // Holding lock keeps the counter check and the unbind atomic with respect to other
                // code that holds the same lock.
                synchronized (((TalnoTroView) this.target).lock) {
                    // Example: activeCalls at 2 drops to 1 and the connection stays open; at 1 it
                    // drops to 0 and the service is unbound. At 0 the decrement is skipped, so the
                    // count never goes below zero.
                    if (((TalnoTroView) this.target).activeCalls.get() > 0 && ((TalnoTroView) this.target).activeCalls.decrementAndGet() > 0) {
                        ((TalnoTroView) this.target).logger.log("Leaving the connection open for other ongoing calls.");
                    } else {
                        // With no service bound, unbinding is skipped but onUnbound still runs.
                        if (((TalnoTroView) this.target).service != null) {
                            ((TalnoTroView) this.target).logger.log("Unbind from service.");
                            TalnoTroView container = ((TalnoTroView) this.target);
                            container.context.unbindService(container.connection);
                            ((TalnoTroView) this.target).binding = false;
                            ((TalnoTroView) this.target).service = null;
                            ((TalnoTroView) this.target).connection = null;
                        }
                        ((TalnoTroView) this.target).onUnbound();
                    }
                }
                break;
            }
            default: {
                // Here target is a ServiceConnectionHandle whose owner is the TalnoTroView.
                TalnoTroView container = (TalnoTroView) ((ServiceConnectionHandle) this.target).owner;
                container.logger.log("unlinkToDeath");
                container.service.asBinder().unlinkToDeath(container.deathRecipient, 0);
                ((TalnoTroView) ((ServiceConnectionHandle) this.target).owner).service = null;
                ((TalnoTroView) ((ServiceConnectionHandle) this.target).owner).binding = false;
                break;
            }
        }
    }
}

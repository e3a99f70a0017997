/*
 * Runs once the update service connects: it resolves the binder to a local AppUpdateService or
 * wraps it in AppUpdateServiceProxy, stores it on the owning TalnoTroView, registers the death
 * recipient, then clears binding and replays the queued pendingCalls.
 */
package app.update.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import ipc.ServiceConnectionHandle;

public final class ServiceLinkTask extends CallbackTask {

    public final ServiceConnectionHandle holder;

    public final IBinder binder;

    public ServiceLinkTask(ServiceConnectionHandle handle, IBinder iBinder) {
        super();
        this.holder = handle;
        this.binder = iBinder;
    }

    @Override
    public final void execute() {

        ServiceConnectionHandle handle = this.holder;
        TalnoTroView manager = (TalnoTroView) handle.owner;
        int i = AppUpdateServiceStub.NO_FLAGS;
        IBinder iBinder = this.binder;
        IInterface iInterface;
        if (iBinder == null) {
            iInterface = null;
        } else {
            iInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            // queryLocalInterface returns the implementation only when the service lives in this
            // process; otherwise calls go through the proxy.
            if (iInterface instanceof AppUpdateService) {
                iInterface = (AppUpdateService) iInterface;
            } else {
                iInterface = new AppUpdateServiceProxy(iBinder);
            }
        }
        manager.service = (AppUpdateService) iInterface;
        TalnoTroView linked = (TalnoTroView) handle.owner;
        linked.logger.log("linkToDeath");
        // A linkToDeath failure is only logged, so the queued calls still run.
        try {
            linked.service.asBinder().linkToDeath(linked.deathRecipient, 0);
        } catch (RemoteException e) {
            Object[] objArr = new Object[0];
            linked.logger.logError(e, "linkToDeath failed", objArr);
        }
        linked.binding = false;
        // The service is set before this loop because the queued calls use it; the list is cleared
        // afterwards so each call runs once.
        for (Runnable runnable : (ArrayList<Runnable>) linked.pendingCalls) {
            runnable.run();
        }
        linked.pendingCalls.clear();
    }
}

/*
 * Sets up a Play Billing connection: connect() builds a BillingClient from the owner's context,
 * then starts the connection with a BillingConnectionListener that carries the owner and its
 * worker and callback executors.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.i;

import java.util.concurrent.Executor;

import app.digest.ConfigLookup;
import task.GuardedTask;

public final class BillingClientConnectTask extends GuardedTask {

    public final AppBarOffsetListener dependencies;

    public BillingClientConnectTask(AppBarOffsetListener owner, i config) {
        super();
        this.dependencies = owner;
    }

    @Override
    public final void connect() {

        AppBarOffsetListener source = this.dependencies;
        // The client gets an AccrualClickListener for purchase updates, and enablePendingPurchases
        // lets it accept purchases that complete later.
        BillingClient build = BillingClient.newBuilder(AppBarOffsetListener.getContext(source)).setListener(new AccrualClickListener()).enablePendingPurchases().build();
        Executor workerExecutor = AppBarOffsetListener.getWorkerExecutor(source);
        Executor callbackExecutor = AppBarOffsetListener.getCallbackExecutor(source);
        new ConfigLookup();
        build.startConnection(new BillingConnectionListener(workerExecutor, callbackExecutor, source));
    }
}

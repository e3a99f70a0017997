/*
 * Connection-state listener for the billing client that holds what BillingClientConnectTask hands
 * over: a worker executor, a callback executor and the wrapper object, all fixed at construction.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.yandex.metrica.impl.ob.j_2;

import java.util.concurrent.Executor;

public final class BillingConnectionListener implements BillingClientStateListener {

    public final Executor workerExecutor;

    public final Executor callbackExecutor;

    public final j_2 billingWrapper;

    public BillingConnectionListener(Executor executor, Executor executor2, j_2 wrapper) {
        this.workerExecutor = executor;
        this.callbackExecutor = executor2;
        this.billingWrapper = wrapper;
    }

}

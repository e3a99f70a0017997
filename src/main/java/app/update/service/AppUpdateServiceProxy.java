/*
 * Client-side proxy that turns each AppUpdateService call into a Parcel sent through the remote
 * binder, written in a fixed order that the receiving side must read back the same way: interface
 * token, name, a presence marker, the Bundle, then the callback binder.
 */
package app.update.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {

    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder iBinder) {

        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {

        return this.remote;
    }

    @Override
    public final void requestInAppUpdate(String name, Bundle bundle, com.google.android.play.core.appupdate.k_2 callback) throws RemoteException {

        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        obtain.writeString(name);
        int i = AppBarOffsetListener.marker;
        // The 1 marks a present Bundle ahead of its contents, so bundle must be non-null here.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        try {
            // Code 2 selects this request; flag 1 is IBinder.FLAG_ONEWAY, so no reply is read and
            // the call does not wait. The finally block recycles the Parcel even if transact
            // throws.
            this.remote.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void requestUpdateInfo(String name, Bundle bundle, com.google.android.play.core.appupdate.j_2 callback) throws RemoteException {

        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        obtain.writeString(name);
        int i = AppBarOffsetListener.marker;
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        try {
            // Code 3 selects the update-info request, sent with the same one-way flag.
            this.remote.transact(3, obtain, null, 1);
            return;
        } finally {
            obtain.recycle();
        }
    }
}

/*
 * Binder interface with two update-service requests; each sends a name and a Bundle along with a
 * callback binder, and can throw RemoteException.
 */
package app.update.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AppUpdateService extends IInterface {

    void requestInAppUpdate(String name, Bundle bundle, com.google.android.play.core.appupdate.k_2 callback) throws RemoteException;

    void requestUpdateInfo(String name, Bundle bundle, com.google.android.play.core.appupdate.j_2 callback) throws RemoteException;

}

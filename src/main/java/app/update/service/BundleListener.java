/*
 * Binder callback interface receiving update status and result Bundles.
 */
package app.update.service;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleListener extends IInterface {

    void onUpdateStatus(Bundle bundle);

    void onUpdateResult(Bundle bundle);
}

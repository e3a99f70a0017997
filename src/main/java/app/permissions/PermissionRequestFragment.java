/*
 * Headless fragment that asks the system for the permissions under "LIST_PERMISSIONS" in its
 * arguments: onCreate copies them, onResume requests them with code 23, and
 * onRequestPermissionsResult sorts the answers, reports them through callback.dispatchResult and
 * removes the fragment.
 */
package app.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class PermissionRequestFragment extends Fragment {
    /**
     * PermissionManager sets this before adding the fragment, or rebinds it when it finds an
     * existing one.
     */
    public PermissionManager callback;
    public final ArrayList pendingPermissions = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<String> list = args.getStringArrayList("LIST_PERMISSIONS");
            if (list != null) {
                this.pendingPermissions.addAll(list);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When the code is not 23, the arrays are empty or no callback is bound, the result is
        // ignored and the fragment stays attached.
        if (requestCode == 23) {
            if (permissions.length > 0) {
                if (this.callback != null) {
                    ArrayList granted = new ArrayList();
                    ArrayList denied = new ArrayList();
                    ArrayList neverAsk = new ArrayList();
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            granted.add(permission);
                        } else if (shouldShowRequestPermissionRationale(permission)) {
                            neverAsk.add(permission);
                        } else {
                            denied.add(permission);
                        }
                    }
                    this.callback.dispatchResult(granted, denied, neverAsk);
                    FragmentManager fm = getFragmentManager();
                    fm.beginTransaction().remove(this).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList pending = this.pendingPermissions;
        // With nothing to ask, the fragment removes itself without reporting, so listeners get no
        // callback from it.
        if (pending.size() > 0) {
            String[] toRequest = new String[pending.size()];
            pending.toArray(toRequest);
            requestPermissions(toRequest, 23);
        } else {
            FragmentManager fm = getFragmentManager();
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

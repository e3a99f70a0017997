/*
 * Requests a batch of runtime permissions from a fragment that exists only to ask, then reports
 * the outcome. onCreate copies the permission names from the arguments. onResume then either asks
 * for all of them at once or removes the fragment when there are none. onRequestPermissionsResult
 * sorts each answer into granted, rationale or denied lists and hands them to the listener's
 * random object, cast to CalendarStyle. After that the fragment removes itself.
 */
package com.ub.onlinetours.utils.runtimepermission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.datepicker.CalendarStyle;
import com.valderen.snowfall.Randomizer;

import java.util.ArrayList;

public class PermissionFragment extends Fragment {

    /**
     * Must be set before the result arrives. Its random field has to hold a CalendarStyle, or the
     * cast in onRequestPermissionsResult throws ClassCastException.
     */
    public @Nullable
    Randomizer listener;
    /**
     * Created empty in the constructor and only appended to in onCreate. Its size decides in
     * onResume whether to request or to leave.
     */
    public final ArrayList<String> permissionsList;

    public PermissionFragment(){
        permissionsList = new ArrayList<>();
    }

    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // A missing arguments bundle or a missing "LIST_PERMISSIONS" entry leaves the list
            // empty, so onResume removes the fragment without asking.
            ArrayList<String> list = args.getStringArrayList("LIST_PERMISSIONS");
            if (list != null) {
                permissionsList.addAll(list);
            }
        }
    }

    public final void onResume() {
        super.onResume();
        if (permissionsList.size() > 0) {
            String[] permissions = new String[permissionsList.size()];
            permissionsList.toArray(permissions);
            // Code 23 is the only one onRequestPermissionsResult acts on, so both places must
            // change together.
            this.requestPermissions(permissions, 23);
        } else {
            // Nothing to request, remove this helper fragment
            FragmentManager fm = this.getFragmentManager();
            assert fm != null;
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(this);
            // commitAllowingStateLoss lets the removal commit even after the host's state was
            // saved, instead of throwing.
            transaction.commitAllowingStateLoss();
        }

    }

    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty permissions array, as when the request is interrupted, is ignored.
        if (requestCode == 23 && permissions.length > 0) {
            Randomizer listener = this.listener;
            if (listener != null) {
                ArrayList<String> granted = new ArrayList<>();
                ArrayList<String> rationale = new ArrayList<>();
                ArrayList<String> denied = new ArrayList<>();

                for (int i = 0; i < permissions.length; ++i) {
                    String permission = permissions[i];
                    // 0 is PackageManager.PERMISSION_GRANTED. Example: permissions [CAMERA,
                    // LOCATION] with results [0, -1] and a rationale due for LOCATION give granted
                    // [CAMERA], rationale [LOCATION] and denied [].
                    if (grantResults[i] == 0) {
                        granted.add(permission);
                    } else if (this.shouldShowRequestPermissionRationale(permission)) {
                        rationale.add(permission);
                    } else {
                        denied.add(permission);
                    }
                }
                ((CalendarStyle) listener.random).onReceivedPermissionResult(granted, denied, rationale);
                // Removal happens here, after the listener was told, and only when a listener is
                // set. With a null listener the fragment stays.
                FragmentManager fm = this.getFragmentManager();
                assert fm != null;
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}

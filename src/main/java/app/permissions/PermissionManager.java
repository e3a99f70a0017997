/*
 * Requests runtime permissions for an activity and reports the outcome to every consumer passed to
 * request. request works out which permissions to check, either the getPermissions list or, when
 * that is empty, the manifest's ungranted grouped permissions, and if any is denied hands them to
 * a PermissionRequestFragment. That fragment later calls dispatchResult, which request also calls
 * directly when nothing needs asking. dispatchResult packs the lists into a PermissionPartition
 * and passes it to the listeners.
 */
package app.permissions;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import androidx.core.util.Consumer;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionManager {
    public final Object requestedPermissions;
    public final Object listeners;
    public final Object grantedCallbacks;
    public final Object rationaleCallbacks;
    public final Object deniedCallbacks;
    public final Object resultCallbacks;
    public final Object dispatcher;
    /**
     * The activity is held weakly so the manager does not keep it alive; a null activity still
     * gets a WeakReference, so get() returns null and request only records the consumer.
     */
    public final Object activityRef;
    public PermissionManager(FragmentActivity activity) {
        this.requestedPermissions = new ArrayList();
        this.listeners = new ArrayList();
        this.grantedCallbacks = new ArrayList();
        this.rationaleCallbacks = new ArrayList();
        this.deniedCallbacks = new ArrayList();
        this.resultCallbacks = new ArrayList();
        this.dispatcher = this;
        if (activity != null) {
            this.activityRef = new WeakReference(activity);
        } else {
            this.activityRef = new WeakReference(null);
        }
    }

    /** The permissions to ask for; left empty, request() asks for the manifest's ungranted ones. */
    public ArrayList<String> getPermissions() {
        return (ArrayList) this.requestedPermissions;
    }

    public void request(Consumer<PermissionPartition> consumer) {
        ((ArrayList) this.listeners).add(consumer);
        FragmentActivity activity = (FragmentActivity) ((WeakReference) this.activityRef).get();
        // A collected or finishing activity ends the call with no dispatch.
        if (activity != null) {
            if (!activity.isFinishing()) {
                ArrayList requested = (ArrayList) this.requestedPermissions;
                if (requested.isEmpty()) {
                    PackageManager pm = activity.getPackageManager();
                    PackageInfo pkg = null;
                    try {
                        pkg = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    ArrayList filtered = new ArrayList();
                    if (pkg != null && pkg.requestedPermissions != null && pkg.requestedPermissionsFlags != null) {
                        int i = 0;
                        while (true) {
                            String[] perms = pkg.requestedPermissions;
                            if (i >= perms.length) break;
                            int flags = pkg.requestedPermissionsFlags[i];
                            String group = null;
                            try {
                                group = pm.getPermissionInfo(perms[i], 0).group;
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                            // A permission whose info lookup fails also has a null group and is
                            // dropped; for example, of three declared permissions, one granted and
                            // one without a group, only the third is kept.
                            if ((flags & PackageInfo.REQUESTED_PERMISSION_GRANTED) == 0 && group != null) {
                                filtered.add(pkg.requestedPermissions[i]);
                            }
                            i++;
                        }
                    }
                    requested = filtered;
                }
                if (!requested.isEmpty()) {
                    // The scan stops at the first denied permission, and then the whole list goes
                    // to the fragment, not only the denied ones.
                    boolean allGranted = true;
                    Iterator it = requested.iterator();
                    while (it.hasNext()) {
                        String perm = (String) it.next();
                        if (ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_DENIED) {
                            allGranted = false;
                            break;
                        }
                    }
                    // Any denied permission is requested through a headless fragment
                    if (!allGranted) {
                        PermissionRequestFragment frag = (PermissionRequestFragment) activity.getSupportFragmentManager().findFragmentByTag("PERMISSION_FRAGMENT_WEEEEE");
                        PermissionManager handler = (PermissionManager) this.dispatcher;
                        // An existing fragment only gets this manager as its callback; the new
                        // list is not passed, so it asks for whatever its own arguments hold.
                        if (frag != null) {
                            frag.callback = handler;
                            return;
                        }
                        Bundle args = new Bundle();
                        // The list is copied into the Bundle, so later changes to
                        // requestedPermissions don't alter what the fragment asks for.
                        args.putStringArrayList("LIST_PERMISSIONS", new ArrayList(requested));
                        frag = new PermissionRequestFragment();
                        frag.setArguments(args);
                        frag.callback = handler;
                        PermissionRequestFragment added = frag;
                        // The add is posted to the UI thread and committed allowing state loss, so
                        // it does not throw after the activity has saved its state.
                        activity.runOnUiThread(() -> activity.getSupportFragmentManager().beginTransaction()
                                .add(added, "PERMISSION_FRAGMENT_WEEEEE").commitAllowingStateLoss());
                        return;
                    }
                }
                // Reached when every permission is already granted or the list is empty; the list
                // is passed as granted, with no refusals.
                dispatchResult(requested, null, null);
            }
        }
    }

    public void dispatchResult(ArrayList granted, ArrayList rationale, ArrayList denied) {
        // granted must be non-null because PermissionPartition copies it with addAll; null
        // rationale or denied lists become empty.
        PermissionPartition part = new PermissionPartition(granted, rationale, denied);
        ArrayList rationaleList = part.rationalePermissions;
        boolean noRationale = rationaleList.isEmpty();
        ArrayList results = (ArrayList) this.resultCallbacks;
        ArrayList deniedList = part.deniedPermissions;
        if (noRationale && deniedList.isEmpty()) {
            Iterator it = ((ArrayList) this.grantedCallbacks).iterator();
            if (it.hasNext()) {
                Objects.requireNonNull(it.next());
                throw null;
            }
            Iterator resultIt = results.iterator();
            if (resultIt.hasNext()) {
                Objects.requireNonNull(resultIt.next());
                throw null;
            }
        }
        if (!deniedList.isEmpty()) {
            Iterator it = ((ArrayList) this.deniedCallbacks).iterator();
            if (it.hasNext()) {
                Objects.requireNonNull(it.next());
                throw null;
            }
        }
        if (!rationaleList.isEmpty()) {
            Iterator it = ((ArrayList) this.rationaleCallbacks).iterator();
            if (it.hasNext()) {
                Objects.requireNonNull(it.next());
                throw null;
            }
        }
        if (!rationaleList.isEmpty() || !deniedList.isEmpty()) {
            Iterator it = results.iterator();
            if (it.hasNext()) {
                Objects.requireNonNull(it.next());
                throw null;
            }
        }
        // Listeners run in the order they were added, on the caller's thread, and each gets the
        // same partition object.
        Iterator it = ((ArrayList) this.listeners).iterator();
        while (it.hasNext()) {
            Consumer<PermissionPartition> consumer = (Consumer<PermissionPartition>) it.next();
            consumer.accept(part);
        }
    }
}

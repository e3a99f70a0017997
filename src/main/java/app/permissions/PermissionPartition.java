/*
 * Holds copies of the refused permission lists, so later changes to the caller's lists don't reach
 * them; a null rationale or denied list becomes empty, while a null granted list throws
 * NullPointerException.
 */
package app.permissions;

import java.util.ArrayList;

public final class PermissionPartition {
    public final ArrayList rationalePermissions;
    public final ArrayList deniedPermissions;

    public PermissionPartition(ArrayList grantedPermissions, ArrayList rationale, ArrayList denied) {
        ArrayList grantedCopy = new ArrayList();
        this.rationalePermissions = new ArrayList();
        this.deniedPermissions = new ArrayList();
        grantedCopy.addAll(grantedPermissions);
        if (rationale != null) {
            this.rationalePermissions.addAll(rationale);
        }
        if (denied != null) {
            this.deniedPermissions.addAll(denied);
        }
    }
}

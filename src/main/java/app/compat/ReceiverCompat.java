/*
 * Registers broadcast receivers and starts foreground services through Context. When flag bit 4 is
 * set and no permission is given, the receiver is guarded by a permission named after the package,
 * which must pass ContextCompat.checkPermissionOp or registration throws. Every other call is
 * passed to the framework with only bit 1 of the flags kept.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverCompat {

    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        // Not-exported receiver without an explicit permission: guard it with the app's own signature permission
        if ((flags & 4) != 0 && permission == null) {
            String notExportedPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // Both -1 and -2 throw, so registration never goes ahead unguarded.
            if (ContextCompat.checkPermissionOp(context, notExportedPermission) != 0) {
                throw new RuntimeException("Permission " + notExportedPermission + " is required by your application to receive broadcasts, please add it to your manifest");
            }
            return context.registerReceiver(broadcastReceiver, intentFilter, notExportedPermission, handler);
        }
        // Only bit value 1 survives the mask: flags 5 with a permission set passes 1, and flags 6
        // passes 0.
        return context.registerReceiver(broadcastReceiver, intentFilter, permission, handler, flags & 1);
    }

    public static ComponentName startForegroundService(Context context, Intent serviceIntent) {
        return context.startForegroundService(serviceIntent);
    }
}

/*
 * Handles permission checks and color-state-list loading on behalf of a Context.
 * checkSelfPermission hands most permissions to the framework check, except POST_NOTIFICATIONS
 * below API 33. checkPermissionOp adds an app-op check after the framework grant, and
 * ReceiverCompat relies on its 0/-1/-2 result. getColorStateList keeps a cache in o.b keyed by
 * resources and theme, guarded by the lock o.c. It fills that cache only after parsing the
 * resource as XML itself, and otherwise falls back to D.j_2.b.
 */
package app.compat;

import B.B_2;
import B.C_2;

import D.k_2;
import D.l_2;
import D.o;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;

public abstract class ContextCompat {

    public static final Object placeholder = null;

    /**
     * A null permission throws NullPointerException. Any other permission on API 33 or later, and
     * any permission other than POST_NOTIFICATIONS on older versions, gets the framework result
     * for this process's pid and uid.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        } else if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } else {
            // POST_NOTIFICATIONS only exists as a runtime permission from API 33. Below that, the
            // boolean from B_2.a on C_2's field a is mapped to 0 (granted) or -1 (denied).
            return B_2.a(new C_2(context).a) ? 0 : -1;
        }
    }

    /* Returns 0 if granted, -1 if the permission is denied, -2 if its app op is denied. */
    public static int checkPermissionOp(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // A framework denial returns at once, before any app-op lookup is attempted.
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        // A null op means the permission has no app op, so the framework grant alone decides and
        // the method returns 0.
        String op = B.g_2.d(permission);
        int mode = 0;
        if (op != null) {
            // If the context has no package name, the first package registered for the uid is
            // used. If the uid has no packages, the result is -1.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            int currentUid = android.os.Process.myUid();
            String ownPackageName = context.getPackageName();
            // The own-package branch checks the op for Binder.getCallingUid first. Only when that
            // yields 0 does it check again for myUid with B.h.b(context). Any other package name
            // goes through B.g_2.c instead.
            if (currentUid != myUid || !Objects.equals(ownPackageName, packageName)) {
                mode = B.g_2.c(B.g_2.a(context, AppOpsManager.class), op, packageName);
            } else {
                AppOpsManager appOpsManager = B.h.c(context);
                mode = B.h.a(appOpsManager, op, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = B.h.a(appOpsManager, op, myUid, B.h.b(context));
                }
            }
            // Any nonzero op mode is reported as -2, which keeps it distinct from a framework
            // denial (-1).
            if (mode != 0) {
                return -2;
            }
            return 0;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static ColorStateList getColorStateList(Context context, int id) {
        ThreadLocal threadLocal;
        ColorStateList colorStateList = null;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        l_2 cacheKey = new l_2(resources, theme);
        Object lock = o.c;
        synchronized (lock) {
            // The first lookup and the later insert run in separate synchronized blocks, so
            // resource parsing happens outside the lock.
            SparseArray<k_2> sparseArray = (SparseArray<k_2>) o.b.get(cacheKey);
            if (sparseArray != null && sparseArray.size() > 0) {
                k_2 entry = sparseArray.get(id);
                if (entry != null) {
                    // Cached entry is only valid for the same configuration and theme
                    if (!entry.b.equals(resources.getConfiguration()) || ((theme != null || entry.c != 0) && (theme == null || entry.c != theme.hashCode()))) {
                        sparseArray.remove(id);
                    } else {
                        colorStateList = entry.a;
                    }
                }
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        // The TypedValue is reused per thread through the o.a ThreadLocal and is created on a
        // thread's first call.
        threadLocal = o.a;
        Object cachedValue = threadLocal.get();
        if (cachedValue == null) {
            cachedValue = new TypedValue();
            threadLocal.set((TypedValue) cachedValue);
        }
        resources.getValue(id, (TypedValue) cachedValue, true);
        int type = ((TypedValue) cachedValue).type;
        // Color integer values are left to the framework
        if (type < 28 || type > 31) {
            XmlResourceParser xml = resources.getXml(id);
            try {
                colorStateList = D.c_2.a(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (colorStateList != null) {
            Object cacheLock = o.c;
            synchronized (cacheLock) {
                // The map is fetched again under the lock because another thread may have created
                // it between the two synchronized blocks.
                SparseArray<k_2> sparseArray2 = (SparseArray<k_2>) o.b.get(cacheKey);
                if (sparseArray2 == null) {
                    sparseArray2 = new SparseArray<>();
                    o.b.put(cacheKey, sparseArray2);
                }
                sparseArray2.append(id, new k_2(colorStateList, cacheKey.a.getConfiguration(), theme));
            }
            return colorStateList;
        }
        // This line is reached for color ints and for XML that failed to produce a list, and none
        // of these results is cached here.
        return D.j_2.b(resources, id, theme);
    }
}

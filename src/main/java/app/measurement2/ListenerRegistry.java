/*
 * Keeps an ordered set of listener markers that belong to a TaggedHolder and releases them all at
 * once. releaseAll makes a call that can throw RemoteException for each marker, drops the marker
 * from the holder's map, and then empties the set.
 */
package app.measurement2;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.F_2;

import app.callbacks.TaggedHolder;

import java.util.HashMap;
import java.util.LinkedHashSet;

public final class ListenerRegistry {

    public final TaggedHolder owner;
    public final TaggedHolder ownerMap;
    /**
     * A LinkedHashSet keeps the order in which markers were added, so releaseAll handles them in
     * that order.
     */
    public final LinkedHashSet pendingListeners;

    public C3.b_2 dataListener;
    public C3.c_2 statusListener;
    public C3.d_2 errorListener;

    public ListenerRegistry(TaggedHolder taggedHolder) {
        this.owner = taggedHolder;
        // owner and ownerMap refer to the same holder.
        this.ownerMap = taggedHolder;
        this.pendingListeners = new LinkedHashSet();
    }

    public final void releaseAll() {
        LinkedHashSet pending = this.pendingListeners;
        TaggedHolder holder = this.ownerMap;

        for (Object next : pending) {
            E3.c_2 marker = (E3.c_2) next;
            try {
                F_2 service = (y3.a_2) marker.a;
                service.L(service.I(), 1);
            } catch (RemoteException e) {
                // A RemoteException ends the loop at once: later markers stay in both the set and
                // the holder's map, and clear is never reached.
                throw new E3.d_2(0, e);
            }

            ((HashMap) holder.second).remove(marker);
        }
        pending.clear();
    }
}

/*
 * Groups RxJava Disposables so they can be disposed together. Kind 0 keeps them in an
 * open-addressing DisposableHashSet and any other kind in a LinkedList, both held in resources.
 * add, remove and size check the volatile disposed flag once without a lock and again inside
 * synchronized(this). dispose sets the flag and detaches resources under that lock, then disposes
 * the members outside it and rethrows any failures. After dispose, add disposes its argument at
 * once and returns false.
 */
package app.ui.disposables;

import E5.DisposableHashSet;

import N9.FocusChangeHandler;

import W9.ArcOperation;

import Y9.TalnoTroFragmentCompanion;

import i3.AlertMappersKt;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import L9.CompositeException;

public final class DisposableSet implements Disposable {

    /**
     * Fixed at construction; every cast of resources depends on it, so it must never disagree with
     * what resources holds.
     */
    public final int kind;

    public DisposableSet(int kind)
    {this.kind = kind;}

    /**
     * Null until the first add and again after dispose; its type follows kind.
     */
    public Object resources;
    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread; it is never
     * reset to false.
     */
    public volatile boolean disposed;

    public boolean add(Disposable d) {
        switch(kind) {
            default: {
                // The check is repeated inside the lock because dispose may run between the two
                // checks.
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            LinkedList<Disposable> list = (LinkedList<Disposable>) resources;
                            if (list == null) {
                                list = new LinkedList<>();
                                resources = list;
                            }
                            // LinkedList keeps duplicates, so adding d twice stores two entries
                            // and dispose calls dispose on it twice.
                            list.add(d);
                            return true;
                        }
                    }
                }
                // Reached only when the set is already disposed: d is disposed immediately rather
                // than left live, and false tells the caller it was not kept.
                d.dispose();
                return false;
            }
            case 0: {
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            DisposableHashSet set
                                    = (DisposableHashSet) resources;
                            if (set == null) {
                                set = new DisposableHashSet();
                                // table size: the power of two above 15, filled up to three quarters
                                int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                                set.mask = capacity - 1;
                                set.maxSize = (int) (0.75F * capacity);
                                set.keys = new Object[capacity];
                                resources = set;
                            }
                            set.add(d);
                            return true;
                        }
                    }
                }
                d.dispose();
                return false;
            }
        }

    }

    public boolean remove(Disposable d) {
        switch(kind) {
            default: {
                FocusChangeHandler.requireNonNull(d, "Disposable item is null");
                if (disposed) {
                    return false;
                }

                synchronized (this) {
                    if (disposed) {
                        return false;
                    }

                    LinkedList<Disposable> list = (LinkedList<Disposable>) resources;
                    // remove(Object) drops only the first equal entry and returns false if there
                    // is none.
                    if (list == null || !list.remove(d)) {
                        return false;
                    }
                }

                return true;
            }
            case 0: {
                FocusChangeHandler.requireNonNull(d, "Disposable item is null");
                if (disposed) {
                    return false;
                }

                synchronized (this) {
                    if (disposed) {
                        return false;
                    }

                    DisposableHashSet set = (DisposableHashSet) resources;
                    if (set == null) {
                        return false;
                    }
                    // open addressing lookup with linear probing
                    Object[] keys = (Object[]) set.keys;
                    int mask = set.mask;
                    // The hash is multiplied, then its high 16 bits are folded into the low ones
                    // before masking; with mask 15 only the low 4 bits survive, giving a slot from
                    // 0 to 15.
                    int hash = d.hashCode() * -1640531527;
                    int pos = (hash ^ hash >>> 16) & mask;
                    Object current = keys[pos];
                    // An empty home slot means d was never stored there, so the search ends at
                    // once.
                    if (current == null) {
                        return false;
                    }
                    while (!current.equals(d)) {
                        // Probing wraps around the table: from slot 15 with mask 15, (15 + 1) & 15
                        // is 0.
                        pos = pos + 1 & mask;
                        current = keys[pos];
                        if (current == null) {
                            return false;
                        }
                    }
                    // Hands removeEntry the found slot together with the same mask and keys used
                    // for the search.
                    set.removeEntry(pos, mask, keys);
                }

                return true;
            }
        }

    }


    public boolean removeAndDispose(Disposable d) {
        switch(kind) {
            default: {
                // d is disposed only if remove actually found it, so a disposable that is not in
                // the set is left untouched.
                if (remove(d)) {
                    d.dispose();
                    return true;
                }
                return false;
            }
            case 0: {
                if (remove(d)) {
                    d.dispose();
                    return true;
                }
                return false;
            }
        }

    }


    /**
     * Returns 0 when disposed or before any add; kind 0 reads the set's own size field instead of
     * counting slots.
     */
    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            if (kind != 0) {
                LinkedList<?> list = (LinkedList<?>) resources;
                return list != null ? list.size() : 0;
            }
            DisposableHashSet set = (DisposableHashSet) resources;
            return set != null ? set.size : 0;
        }
    }

    @Override
    public void dispose() {
        switch(kind) {
            // Every kind other than 0 leaves the switch here and runs the list path below.
            default: break;
            case 0: {
                if (disposed) {
                    return;
                }
                DisposableHashSet set;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    // The flag is set and resources detached under the lock, so members are
                    // disposed outside it while any concurrent add already sees disposed.
                    disposed = true;
                    set = (DisposableHashSet) resources;
                    resources = null;
                }

                if (set != null) {
                    List<Throwable> errors = null;
                    Object[] array = (Object[]) set.keys;
                    // The keys array includes empty slots; null fails instanceof, so those slots
                    // are skipped.
                    for (Object o : array)
                    {
                        if (o instanceof Disposable) {
                            // Each failure is collected instead of thrown, so the remaining
                            // members still get disposed.
                            try {
                                ((Disposable)o).dispose();
                            } catch (Throwable ex) {
                                AlertMappersKt.throwIfFatal(ex);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(ex);
                            }
                        }
                    }
                    if (errors != null) {
                        // A single error goes through wrapOrThrow; two or more are wrapped
                        // together in a CompositeException in the order they occurred.
                        if (errors.size() == 1) {
                            throw TalnoTroFragmentCompanion.wrapOrThrow(errors.get(0));
                        }
                        throw new CompositeException(errors);
                    }
                }
                return;
            }
        }
        if (!disposed) {

            List<Disposable> set;
            synchronized (this) {
                if (disposed) {
                    return;
                }
                disposed = true;
                set = (LinkedList) resources;
                resources = null;
            }

            if (set == null) {
                return;
            }

            List<Throwable> errors = null;

            // Members are disposed in insertion order, since a LinkedList iterates that way.
            for (Disposable o : set) {
                try {
                    o.dispose();
                } catch (Throwable ex) {
                    AlertMappersKt.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }

            if (errors != null) {
                if (errors.size() == 1) {
                    throw TalnoTroFragmentCompanion.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}

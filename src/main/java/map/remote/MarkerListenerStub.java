/*
 * Answers binder transactions for a marker listener whose kind is set by an int type. The
 * constructor picks the info-window adapter descriptor for type 1 and the marker-drag descriptor
 * for any other value. dispatchTransaction handles type 0 as drag events and every other type in
 * the default branch. Each accepted code reads a marker binder, builds a Marker and looks it up in
 * the HashMap held in the TaggedHolder's second field.
 */
package map.remote;

import android.os.Parcel;

import app.callbacks.TaggedHolder;
import app.measurement2.ListenerRegistry;

import ipc.RemoteStub;

import model.Marker;

import dynamic.ParcelableWrapper;

import java.util.HashMap;
import java.util.Objects;

import binder.MarkerDelegate;
import binder.MarkerDelegateStub;
import binder.Parcels;

public final class MarkerListenerStub extends RemoteStub {
    public final int type;
    public final TaggedHolder listener;

    /**
     * googleMap is only null-checked. taggedHolder must carry a HashMap in its second field, which
     * dispatchTransaction casts to without checking.
     */
    public MarkerListenerStub(MapWrapper googleMap, TaggedHolder taggedHolder, int type) {
        super(type == 1 ? "com.google.android.gms.maps.internal.IInfoWindowAdapter" : "com.google.android.gms.maps.internal.IOnMarkerDragListener", 4);
        this.type = type;
        this.listener = taggedHolder;
        Objects.requireNonNull(googleMap);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // The default label comes first, but cases match by value, so it serves every type except
        // 0. Each of its paths returns, so control never falls into case 0.
        switch (this.type) {
            default:

                TaggedHolder adapterHolder = this.listener;

                if (code != 1) {
                    if (code != 2) {
                        return false;
                    }
                    MarkerDelegate asInterface = MarkerDelegateStub.asInterface(data.readStrongBinder());
                    Parcels.readHeader(data);
                    Marker marker = new Marker(asInterface);
                    // The lookup finds an entry only if Marker's equals and hashCode treat this
                    // newly built Marker as equal to a stored key.
                    ListenerRegistry registry = (ListenerRegistry)((HashMap)adapterHolder.second).get(marker);
                    ParcelableWrapper parcelableWrapper = new ParcelableWrapper(null);
                    // Codes 1 and 2 reply the same way: a no-exception marker, then a
                    // ParcelableWrapper constructed with null.
                    reply.writeNoException();
                    Parcels.writeValue(reply, parcelableWrapper);
                    return true;
                }
                MarkerDelegate asInterface2 = MarkerDelegateStub.asInterface(data.readStrongBinder());
                Parcels.readHeader(data);
                Marker marker2 = new Marker(asInterface2);

                ListenerRegistry voidListener2 = (ListenerRegistry) ((HashMap) adapterHolder.second).get(marker2);
                ParcelableWrapper parcelableWrapper2 = new ParcelableWrapper(null);
                reply.writeNoException();
                Parcels.writeValue(reply, parcelableWrapper2);
                return true;
            case 0:
                TaggedHolder dragHolder = this.listener;
                // Codes 1, 2 and 3 run the same read-and-lookup steps; any other code returns
                // false without reading.
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            return false;
                        }
                        MarkerDelegate asInterface3 = MarkerDelegateStub.asInterface(data.readStrongBinder());
                        Parcels.readHeader(data);
                        Marker marker = new Marker(asInterface3);
                        ListenerRegistry registry = (ListenerRegistry) ((HashMap<?, ?>) dragHolder.second).get(marker);

                    } else {
                        MarkerDelegate asInterface4 = MarkerDelegateStub.asInterface(data.readStrongBinder());
                        Parcels.readHeader(data);
                        Marker marker = new Marker(asInterface4);
                        ListenerRegistry registry = (ListenerRegistry) ((HashMap<?, ?>) dragHolder.second).get(marker);

                    }
                } else {
                    MarkerDelegate asInterface5 = MarkerDelegateStub.asInterface(data.readStrongBinder());
                    Parcels.readHeader(data);
                    Marker marker = new Marker(asInterface5);
                    ListenerRegistry registry = (ListenerRegistry) ((HashMap<?, ?>) dragHolder.second).get(marker);

                }
                // All three drag codes share this reply, which carries nothing after the
                // no-exception marker.
                reply.writeNoException();
                return true;
        }
    }
}

/*
 * Exposes map operations by marshalling each call into a binder transaction on the wrapped
 * GoogleMapDelegate. Each method fills the request Parcel returned by the delegate's I() and sends
 * it with one fixed transaction code per operation. It uses H when a returned Parcel must be read
 * and recycled, and L when no reply is read. Every RemoteException is rethrown unchecked as
 * MapRuntimeException. Listener setters wrap callbacks in MapListenerStub objects, and
 * getUiSettings caches its result in the one mutable field.
 */
package map.remote;

import checks.Preconditions2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.compat2.MultiTypeHolder;
import app.proxy.ProxyHandler;
import app.tagged.TaggedWrapper;

import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.maps.model.AdvancedMarkerOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import delegates.GoogleMapDelegate;
import delegates.ProjectionDelegate;
import delegates.UiSettingsDelegate;

import model.AdvancedMarker;
import model.Marker;
import model.MapRuntimeException;

import dynamic.ObjectWrapper;

import java.util.HashMap;

import binder.MarkerDelegate;
import binder.MarkerDelegateStub;
import binder.Parcels;

public final class MapWrapper {
    /**
     * Held as GoogleMapDelegate but used through the F_2 type for every I, H and L call.
     */
    public final GoogleMapDelegate delegate;

    /**
     * Filled by the first getUiSettings call and returned as the same object afterwards; null
     * until then.
     */
    public MultiTypeHolder uiSettings;

    public MapWrapper(GoogleMapDelegate delegate) {
        new HashMap();
        new HashMap();
        Preconditions2.checkNotNull(delegate);
        this.delegate = delegate;
    }

    /**
     * Returns an AdvancedMarker when the options' q field equals 1 after the check below, a plain
     * Marker otherwise, or null when the reply carries no marker binder. Example:
     * AdvancedMarkerOptions gets q set to 1, which is marshalled with the options and then selects
     * AdvancedMarker. A plain MarkerOptions whose q is already 1 also yields AdvancedMarker.
     */
    public final Marker addMarker(MarkerOptions markerOptions) {
        if (markerOptions instanceof AdvancedMarkerOptions) {
            // This writes to the caller's options object, so the change stays on it after the
            // call.
            markerOptions.q = 1;
        }
        try {
            Parcel obtainAndWriteInterfaceToken = delegate.I();
            Parcels.writeParcelable(obtainAndWriteInterfaceToken, markerOptions);
            Parcel reply = delegate.H(obtainAndWriteInterfaceToken, 11);
            MarkerDelegate asInterface = MarkerDelegateStub.asInterface(reply.readStrongBinder());
            // The reply is recycled as soon as the binder is read, so nothing may read from it
            // afterwards.
            reply.recycle();
            if (asInterface == null) {
                return null;
            }
            return markerOptions.q == 1 ? new AdvancedMarker(asInterface) : new Marker(asInterface);
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Sends the camera update held in wrapper.value under code 4. value must be an ObjectWrapper,
     * or the cast throws ClassCastException before any Parcel is obtained.
     */
    public final void moveCamera(TaggedWrapper wrapper) {
        try {
            F_2 proxy = delegate;
            ObjectWrapper objectWrapper = (ObjectWrapper) wrapper.value;
            Parcel obtainAndWriteInterfaceToken = proxy.I();
            Parcels.writeValue(obtainAndWriteInterfaceToken, objectWrapper);
            proxy.L(obtainAndWriteInterfaceToken, 4);
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Sends only the request under code 14, with no arguments.
     */
    public final void clear() {
        try {
            F_2 proxy = delegate;
            proxy.L(proxy.I(), 14);
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Uses code 1 and unmarshals the reply through CameraPosition.CREATOR before recycling it.
     */
    public final CameraPosition getCameraPosition() {
        try {
            F_2 proxy = delegate;
            Parcel reply = proxy.H(proxy.I(), 1);
            CameraPosition cameraPosition = (CameraPosition) Parcels.readParcelable(reply, CameraPosition.CREATOR);
            reply.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Uses code 26. Unlike getUiSettings, the result is not cached, so each call makes a
     * transaction and returns a new ProxyHandler. A null binder in the reply gives a ProxyHandler
     * holding null.
     */
    public final ProxyHandler getProjection() {
        try {
            F_2 proxy = delegate;
            Parcel reply = proxy.H(proxy.I(), 26);
            IBinder readStrongBinder = reply.readStrongBinder();
            ProjectionDelegate projectionDelegate = null;
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                projectionDelegate = queryLocalInterface instanceof ProjectionDelegate ?
                        (ProjectionDelegate) queryLocalInterface :
                        new ProjectionDelegate(readStrongBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 4);
            }
            reply.recycle();
            return new ProxyHandler(4, projectionDelegate);
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Only the first call makes the code 25 transaction. Later calls return the stored holder
     * without touching the delegate, so a RemoteException can come only from that first call.
     */
    public final MultiTypeHolder getUiSettings() {
        try {
            if (uiSettings == null) {
                F_2 proxy = delegate;
                Parcel reply = proxy.H(proxy.I(), 25);
                IBinder readStrongBinder = reply.readStrongBinder();
                UiSettingsDelegate uiSettingsDelegate = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    uiSettingsDelegate = queryLocalInterface instanceof UiSettingsDelegate ?
                            (UiSettingsDelegate) queryLocalInterface :
                            new UiSettingsDelegate(readStrongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4);
                }
                reply.recycle();
                // Stored before returning so the next call takes the cached path. A null delegate
                // from the reply is cached as well.
                uiSettings = new MultiTypeHolder(3, uiSettingsDelegate);
            }
            return uiSettings;
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Same marshalling and cast rule as moveCamera, but under code 5.
     */
    public final void animateCamera(TaggedWrapper wrapper) {
        try {
            F_2 proxy = delegate;
            ObjectWrapper objectWrapper = (ObjectWrapper) wrapper.value;
            Parcel obtainAndWriteInterfaceToken = proxy.I();
            Parcels.writeValue(obtainAndWriteInterfaceToken, objectWrapper);
            proxy.L(obtainAndWriteInterfaceToken, 5);
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    // Always sends false.
    public final void setTrafficEnabled() {
        try {
            F_2 proxy = delegate;
            Parcel obtainAndWriteInterfaceToken = proxy.I();
            int flag = Parcels.FLAG;
            obtainAndWriteInterfaceToken.writeInt(0);
            // Code 22 carries the single int argument, and no reply is read.
            proxy.L(obtainAndWriteInterfaceToken, 22);
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Code 99 serves both cases: a stub for a non-null listener, a null value in its place
     * otherwise. Each non-null call builds a fresh MapListenerStub. This wrapper is passed to the
     * stub only to satisfy its non-null check.
     */
    public final void setOnCameraIdleListener(OnCameraIdleListener onCameraIdleListener) {
        try {
            F_2 proxy = delegate;
            if (onCameraIdleListener == null) {
                Parcel obtain = proxy.I();
                Parcels.writeValue(obtain, null);
                proxy.L(obtain, 99);
            } else {
                MapListenerStub mapListenerStub = new MapListenerStub(this, onCameraIdleListener);
                Parcel obtainAndWriteInterfaceToken = proxy.I();
                Parcels.writeValue(obtainAndWriteInterfaceToken, mapListenerStub);
                proxy.L(obtainAndWriteInterfaceToken, 99);
            }
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Sends only null, under code 96; no method in this class sends a drag listener stub.
     */
    public final void clearOnMarkerDragListener() {
        F_2 proxy = delegate;
        try {
            Parcel obtain = proxy.I();
            Parcels.writeValue(obtain, null);
            proxy.L(obtain, 96);
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Code 32, with the same null-or-stub pattern as setOnCameraIdleListener and a stub of type 2.
     */
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener onInfoWindowClickListener) {
        F_2 proxy = delegate;
        try {
            if (onInfoWindowClickListener == null) {
                Parcel obtain = proxy.I();
                Parcels.writeValue(obtain, null);
                proxy.L(obtain, 32);
            } else {
                MapListenerStub mapListenerStub = new MapListenerStub(this, onInfoWindowClickListener);
                Parcel obtainAndWriteInterfaceToken = proxy.I();
                Parcels.writeValue(obtainAndWriteInterfaceToken, mapListenerStub);
                proxy.L(obtainAndWriteInterfaceToken, 32);
            }
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }

    /**
     * Code 30, with a stub of type 0, so the listener's boolean result is written back into the
     * transaction reply.
     */
    public final void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        F_2 proxy = delegate;
        try {
            if (onMarkerClickListener == null) {
                Parcel obtain = proxy.I();
                Parcels.writeValue(obtain, null);
                proxy.L(obtain, 30);
            } else {
                MapListenerStub mapListenerStub = new MapListenerStub(this, onMarkerClickListener);
                Parcel obtainAndWriteInterfaceToken = proxy.I();
                Parcels.writeValue(obtainAndWriteInterfaceToken, mapListenerStub);
                proxy.L(obtainAndWriteInterfaceToken, 30);
            }
        } catch (RemoteException e) {
            throw new MapRuntimeException(0, e);
        }
    }
}

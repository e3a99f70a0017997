/*
 * Adapts one of six map callbacks to incoming binder transactions. Each constructor fixes three
 * things: the interface descriptor passed to RemoteStub, a type code and the listener object.
 * dispatchTransaction later switches on that type and accepts only transaction code 1. Where
 * needed it rebuilds a Marker or MapWrapper from the parcel, then calls the listener and writes a
 * no-exception reply. The map or holder argument to every constructor is only null-checked and is
 * not kept.
 */
package map.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import component.AppComponentHolder;
import ipc.RemoteStub;

import delegates.GoogleMapDelegate;

import model.Marker;

import com.ub.onlinetours.ui.hotelmap.HotelMapFragment;
import com.ub.onlinetours.ui.hotelmap.MapWindowInsetsListener;

import java.util.Objects;

import binder.MarkerDelegate;
import binder.MarkerDelegateStub;
import binder.Parcels;

public final class MapListenerStub extends RemoteStub {

    // Selects which listener kind the wrapped object is.
    public final int type;

    /**
     * Stored as Object and cast in dispatchTransaction back to the interface its constructor took.
     * Every constructor sets type and listener together, which keeps those casts from failing.
     */
    public final Object listener;

    public MapListenerStub(MapWrapper googleMap, OnMarkerClickListener onMarkerClickListener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 4);
        this.type = 0;
        this.listener = onMarkerClickListener;
        Objects.requireNonNull(googleMap);
    }

    public MapListenerStub(MapWrapper googleMap, OnCameraIdleListener onCameraIdleListener) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 4);
        this.type = 5;
        this.listener = onCameraIdleListener;
        Objects.requireNonNull(googleMap);
    }

    public MapListenerStub(MapWrapper googleMap, OnInfoWindowClickListener onInfoWindowClickListener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 4);
        this.type = 2;
        this.listener = onInfoWindowClickListener;
        Objects.requireNonNull(googleMap);
    }

    public MapListenerStub(MapWrapper googleMap, OnInfoWindowLongClickListener onInfoWindowLongClickListener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener", 4);
        this.type = 3;
        this.listener = onInfoWindowLongClickListener;
        Objects.requireNonNull(googleMap);
    }

    /**
     * Registers under the camera-move descriptor with type 4. Dispatch calls no listener method:
     * it passes the listener's fragment field to HotelMapFragment.reapplyMarkersFilter.
     */
    public MapListenerStub(MapWrapper googleMap, MapWindowInsetsListener mapWindowInsetsListener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 4);
        this.type = 4;
        this.listener = mapWindowInsetsListener;
        Objects.requireNonNull(googleMap);
    }

    /**
     * The only constructor that takes an AppComponentHolder rather than a MapWrapper; it yields
     * type 1.
     */
    public MapListenerStub(AppComponentHolder appComponentHolder, OnMapReadyCallback onMapReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 4);
        this.type = 1;
        this.listener = onMapReadyCallback;
        Objects.requireNonNull(appComponentHolder);
    }

    @Override // ipc.RemoteStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Type 5 is served by the default branch, since the constructors set no value outside 0 to
        // 5. Every branch returns, so none falls through. Any code other than 1 makes a branch
        // return false before it reads the parcel or touches the reply.
        switch (this.type) {
            case 0:
                if (code != 1) {
                    return false;
                }
                MarkerDelegate asInterface = MarkerDelegateStub.asInterface(data.readStrongBinder());
                Parcels.readHeader(data);
                boolean onMarkerClick = ((OnMarkerClickListener) this.listener).onMarkerClick(new Marker(asInterface));
                reply.writeNoException();
                // The listener's boolean travels as an int written after the no-exception marker:
                // true becomes 1 and false becomes 0.
                reply.writeInt(onMarkerClick ? 1 : 0);
                return true;
            case 1:
                if (code != 1) {
                    return false;
                }
                IBinder readStrongBinder = data.readStrongBinder();
                GoogleMapDelegate googleMapDelegate = null;
                // A null binder leaves the delegate null, and it is still passed to the MapWrapper
                // constructor.
                if (readStrongBinder != null) {
                    // If the binder is a local object in this process that already implements
                    // GoogleMapDelegate, it is used directly. Otherwise it is wrapped in a new
                    // GoogleMapDelegate proxy under the same descriptor.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    if (queryLocalInterface instanceof GoogleMapDelegate) {
                        googleMapDelegate = (GoogleMapDelegate) queryLocalInterface;
                    } else {
                        googleMapDelegate = new GoogleMapDelegate(readStrongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4);
                    }
                }
                Parcels.readHeader(data);
                ((OnMapReadyCallback) this.listener).onMapReady(new MapWrapper(googleMapDelegate));
                reply.writeNoException();
                return true;
            // The info-window click branch and the long-click branch read the marker like the
            // marker-click branch, but reply with nothing beyond the no-exception marker.
            case 2:
                if (code != 1) {
                    return false;
                }
                MarkerDelegate asInterface2 = MarkerDelegateStub.asInterface(data.readStrongBinder());
                Parcels.readHeader(data);
                ((OnInfoWindowClickListener) this.listener).onInfoWindowClick(new Marker(asInterface2));
                reply.writeNoException();
                return true;
            case 3:
                if (code != 1) {
                    return false;
                }
                MarkerDelegate asInterface3 = MarkerDelegateStub.asInterface(data.readStrongBinder());
                Parcels.readHeader(data);
                ((OnInfoWindowLongClickListener) this.listener).onInfoWindowLongClick(new Marker(asInterface3));
                reply.writeNoException();
                return true;
            case 4:
                if (code != 1) {
                    return false;
                }
                // Nothing is read from data here; the call uses only the fragment held by the
                // listener.
                HotelMapFragment.reapplyMarkersFilter(((MapWindowInsetsListener) this.listener).fragment);
                reply.writeNoException();
                return true;
            default:
                if (code != 1) {
                    return false;
                }
                ((OnCameraIdleListener) this.listener).onCameraIdle();
                reply.writeNoException();
                return true;
        }
    }
}

/*
 * Runs one of several unrelated short tasks, chosen by an integer action code and applied to an
 * untyped target object. The constructors only store the code and target. run() switches on the
 * code and casts the target to the type that branch expects, so the pair must match or run throws
 * a ClassCastException. The branches include placing a badge on the main activity's menu,
 * registering map listeners over a binder, expiring a stored app set ID and moving snowfall
 * particles by one frame.
 */
package com.ub.onlinetours.ui.main;

import operations.LineOperation;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.L_2;

import appset.ViewBindingDelegate;
import app.callbacks.TaggedHolder;
import listeners.WaitFinishedListener;
import app.tracking.ViewUtils;
import com.google.android.gms.internal.measurement.F_2;
import com.valderen.snowfall.SnowfallView;
import com.ub.onlinetours.ui.reviews.ReviewsFragment;
import com.ub.onlinetours.views.seekbar.TickSeekBar;
import com.yandex.metrica.g_2;
import errors.MapRuntimeException;
import handlers.MessageHandler;
import map.remote.MapListenerStub;
import map.remote.MapWrapper;
import map.remote.MarkerListenerStub;
import map.remote.OnInfoWindowLongClickListener;
import particles.Particle;
import ipc.Parcels;

public final class MainActionRunnable implements Runnable {
    /**
     * Codes 0–8 pick specific branches and every other value falls to the WaitFinishedListener
     * branch.
     */
    public final int action;

    /**
     * Cast only inside run(), so a target that does not match the action is not caught until the
     * runnable executes.
     */
    public final Object target;

    public MainActionRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Fixes action 1 so run() takes the ReviewsFragment branch; only the fragment is kept as
     * target.
     */
    public MainActionRunnable(ReviewsFragment fragment, View view) {
        this.action = 1;
        this.target = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // Skips the badge work once the activity is finishing or destroyed, so a runnable
                // that executes late leaves a dead activity's menu alone.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    mainActivity.attachFavoritesBadgeToMenuItem(2, ViewUtils.dpToPx(16), ViewUtils.dpToPx(4));
                }
                return;
            case 1:
                ((ReviewsFragment) this.target).getBinding().appBar.f(false, false, true);
                return;
            case 2:
                ((g_2) this.target).b.a();
                return;
            case 3:
                ((MessageHandler) this.target).sendEmptyMessage(1);
                return;
            case 4:
                ((ImageView) ((LineOperation) this.target).view).setVisibility(4);
                return;
            case 5:
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                MapWrapper mapWrapper = (MapWrapper) taggedHolder.first;
                // A null map ends the branch with no listener registered.
                if (mapWrapper != null) {
                    F_2 delegate = mapWrapper.delegate;
                    mapWrapper.setOnInfoWindowClickListener(taggedHolder);
                    // Each RemoteException becomes a MapRuntimeException, so a failure here stops
                    // every registration after it.
                    try {
                        // taggedHolder must also implement OnInfoWindowLongClickListener or this
                        // cast throws; the stub goes into a fresh parcel from the delegate and is
                        // sent under code 84.
                        MapListenerStub listenerStub = new MapListenerStub(mapWrapper, (OnInfoWindowLongClickListener) taggedHolder);
                        Parcel parcel = delegate.I();
                        Parcels.writeBinder(parcel, listenerStub);
                        delegate.L(parcel, 84);
                    } catch (RemoteException e) {
                        throw new MapRuntimeException(0, e);
                    }
                    mapWrapper.setOnMarkerClickListener(taggedHolder);
                    try {
                        // The third argument, 0 here and 1 below, is the only difference between
                        // the two marker stubs sent under codes 31 and 33.
                        MarkerListenerStub markerStub = new MarkerListenerStub(mapWrapper, taggedHolder, 0);
                        Parcel parcel = delegate.I();
                        Parcels.writeBinder(parcel, markerStub);
                        delegate.L(parcel, 31);
                    } catch (RemoteException e2) {
                        throw new MapRuntimeException(0, e2);
                    }
                    try {
                        MarkerListenerStub markerStub = new MarkerListenerStub(mapWrapper, taggedHolder, 1);
                        Parcel parcel = delegate.I();
                        Parcels.writeBinder(parcel, markerStub);
                        delegate.L(parcel, 33);
                    } catch (RemoteException e3) {
                        throw new MapRuntimeException(0, e3);
                    }
                } else {
                    return;
                }
                return;
            case 6:
                ((TickSeekBar) this.target).requestLayout();
                return;
            case 7: {
                // Drops the stored app set ID once it has not been used for 390 days
                ViewBindingDelegate appSetStore = (ViewBindingDelegate) this.target;
                long lastUsedTime = ViewBindingDelegate.getPreferences((Context) appSetStore.context)
                        .getLong("app_set_id_last_used_time", -1L);
                long expiryTime;
                // A stored -1 means no time was recorded, so expiryTime stays -1 and nothing is
                // removed; a lastUsedTime of 1,000,000,000,000 ms gives an expiryTime of
                // 1,033,696,000,000 ms.
                if (lastUsedTime != -1L) {
                    expiryTime = lastUsedTime + 33696000000L;
                } else {
                    expiryTime = -1L;
                }
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    Context context = (Context) appSetStore.context;
                    // commit() writes synchronously and returns false on failure; a failure is
                    // only logged, and the second removal still runs.
                    if (!ViewBindingDelegate.getPreferences(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName)
                                : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time")
                            .commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName)
                                : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }
            case 8:
                SnowfallView snowfallView = (SnowfallView) this.target;
                Particle[] particleArr = snowfallView.m;
                // A null particle array skips the frame and schedules no redraw.
                if (particleArr != null) {
                    boolean animating = false;
                    for (Particle particle : particleArr) {
                        // Only on-screen particles move, and only they count toward requesting
                        // another frame.
                        if (particle.isOnScreen()) {
                            particle.x += particle.dx;
                            particle.y += particle.dy;
                            L_2 params = particle.params;
                            // Once y passes params.b, a particle that is not initialized is parked
                            // at params.b plus its radius and paused. A paused particle is
                            // unpaused and reset with null, and any other particle is reset to
                            // minus its radius.
                            if (((double) particle.y) > ((double) params.b)) {
                                if (!particle.initialized) {
                                    particle.y = ((double) params.b) + particle.radius;
                                    particle.paused = true;
                                } else if (particle.paused) {
                                    particle.paused = false;
                                    particle.reset(null);
                                } else {
                                    particle.reset(-((double) particle.radius));
                                }
                            }
                            if (params.j) {
                                // Alpha fades linearly with y: params.b 1000, y 250 and alpha 200
                                // give (750 / 1000) * 200 = 150.
                                particle.getPaint().setAlpha((int) ((float) (params.b - particle.y) / params.b * particle.alpha));
                            }
                            animating = true;
                        }
                    }
                    // When no particle is on screen, no redraw is requested.
                    if (animating) {
                        snowfallView.postInvalidateOnAnimation();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((WaitFinishedListener) this.target).onWaitFinished();
                return;
        }
    }
}

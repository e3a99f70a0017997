/*
 * Implements HeaderBinding by forwarding each call to the g0_2 service: the method wraps its
 * arguments in an l0_2, m0_2, n0_2, h0_2, i0_2 or o0_2 request and passes it to service.b. Void
 * methods return right after that hand-off. Getters also pass in a fresh T_2 receiver, read the
 * answer back through receiver.d, and swap a null answer for a default. Apart from the final
 * service reference, the only state touched is the service field e, in getSessionId.
 */
package app.measurement;

import rxutil.HeaderBinding;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementClient implements HeaderBinding {
    public final g0_2 service;
    public MeasurementClient(g0_2 service) {
        this.service = service;
    }

    @Override // HeaderBinding
    public final int getIntProperty(String name) {
        g0_2 service = this.service;
        // getClass() is a bare null check: a null service throws NullPointerException here, before
        // any request is built, and every method opens the same way.
        service.getClass();
        T_2 receiver = new T_2();
        service.b(new n0_2(service, name, receiver));
        Integer value = (Integer)T_2.f(receiver.d(10000), Integer.class);
        // A null answer is replaced by 25 instead of failing on unboxing.
        return value == null ? 25 : value.intValue();
    }

    @Override // HeaderBinding
    public final void setUserId(String id) {
        g0_2 service = this.service;
        service.getClass();
        // The trailing 0 is what separates this l0_2 request from those of
        // setDefaultEventParameters (2) and setUserName (1).
        service.b(new l0_2(service, id, 0));
    }

    @Override // HeaderBinding
    public final String getAppInstanceId() {
        g0_2 service = this.service;
        service.getClass();
        T_2 receiver = new T_2();
        // The m0_2 getters differ only in their trailing int: 4 here, 3 in getSessionId, 1 in
        // getGmpAppId, 2 in getCurrentScreenName and 0 in getCurrentScreenClass.
        service.b(new m0_2(service, receiver, 4));
        return (String)T_2.f(receiver.d(500), String.class);
    }

    @Override // HeaderBinding
    public final void setDefaultEventParameters(Bundle parameters) {
        g0_2 service = this.service;
        service.getClass();
        service.b(new l0_2(service, parameters, 2));
    }

    @Override // HeaderBinding
    public final long getSessionId() {
        g0_2 service = this.service;
        service.getClass();
        T_2 receiver = new T_2();
        service.b(new m0_2(service, receiver, 3));
        Long id = (Long)T_2.f(receiver.d(500), Long.class);
        long l;
        if (id == null) {
            // No answer in time: generate a value locally
            long nanoTime = System.nanoTime();
            service.b.getClass();
            // The seed XORs the monotonic and wall clocks. Pre-incrementing service.e before the
            // add makes two fallbacks on one service differ even if their Random draws were equal.
            long seed = nanoTime ^ System.currentTimeMillis();
            l = new Random(seed).nextLong() + ++service.e;
        } else {
            // Reached only for a non-null answer, so the unboxing cannot throw.
            l = id;
        }
        return l;
    }

    @Override // HeaderBinding
    public final void logEvent(String origin, String name, Bundle bundle) {
        g0_2 service = this.service;
        service.getClass();
        service.b(new i0_2(service, origin, name, bundle, 1));
    }

    @Override // HeaderBinding
    public final List getConditionalUserProperties(String name, String prefix) {
        g0_2 service = this.service;
        service.getClass();
        T_2 receiver = new T_2();
        service.b(new i0_2(service, name, prefix, receiver, 0));
        List list = (List)T_2.f(receiver.d(5000), List.class);
        // An immutable empty list replaces null, so callers can iterate without checking.
        return list == null ? Collections.emptyList() : list;
    }

    @Override // HeaderBinding
    public final String getGmpAppId() {
        g0_2 service = this.service;
        service.getClass();
        T_2 receiver = new T_2();
        service.b(new m0_2(service, receiver, 1));
        return (String)T_2.f(receiver.d(500), String.class);
    }

    @Override // HeaderBinding
    public final void setUserName(String name) {
        g0_2 service = this.service;
        service.getClass();
        service.b(new l0_2(service, name, 1));
    }

    @Override // HeaderBinding
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        g0_2 service = this.service;
        service.getClass();
        T_2 receiver = new T_2();
        service.b(new h0_2(service, origin, prefix, includeInternal, receiver));
        BaseBundle bundle = receiver.d(5000);
        if(bundle != null) {
            if(bundle.size() != 0) {
                // Example: a bundle {a=1L, b=true, c="x"} yields {a=1L, c="x"}; null values also
                // fail every instanceof and are dropped.
                HashMap properties = new HashMap(bundle.size());
                // Only Double, Long and String values are kept
                for(Object key: bundle.keySet()) {
                    Object value = bundle.get(((String)key));
                    if(value instanceof Double || value instanceof Long || value instanceof String) {
                        properties.put(((String)key), value);
                    }
                }
                return properties;
            }
        }
        // Reached for a null or empty bundle; a non-empty bundle whose values are all filtered out
        // returns an empty, mutable HashMap instead.
        return Collections.emptyMap();
    }

    @Override // HeaderBinding
    public final String getCurrentScreenName() {
        g0_2 service = this.service;
        service.getClass();
        T_2 receiver = new T_2();
        service.b(new m0_2(service, receiver, 2));
        return (String)T_2.f(receiver.d(500), String.class);
    }

    @Override  // HeaderBinding
    public final void logEventInternal(String origin, String name, Bundle bundle) {
        g0_2 service = this.service;
        service.getClass();
        // Takes the same arguments as logEvent, but is built as o0_2 with a trailing true.
        service.b(new o0_2(service, origin, name, bundle, true));
    }

    @Override // HeaderBinding
    public final String getCurrentScreenClass() {
        g0_2 service = this.service;
        service.getClass();
        T_2 receiver = new T_2();
        service.b(new m0_2(service, receiver, 0));
        return (String)T_2.f(receiver.d(50), String.class);
    }
}

/*
 * Builds the shared signInApi value once when the class loads, from the key string, a b_2 made
 * with 1 and a new AppBarOffsetListener.
 */
package app.auth;

import I2.b_2;

import listeners.AppBarOffsetListener;

import com.google.android.gms.internal.measurement.H1_2;

/**
 * Holds the Google Sign-In API definition.
 */
public abstract class SignInApi {
    public static final H1_2 signInApi;
    static {
        AppBarOffsetListener listener = new AppBarOffsetListener();
        b_2 factory = new b_2(1);
        signInApi = new H1_2("Auth.GOOGLE_SIGN_IN_API", factory, listener);
    }
}

/*
 * Declares an empty public interface with no methods or constants.
 */
package com.ub.onlinetours.utils.galvenor;

public interface GalveNorAuth {
}

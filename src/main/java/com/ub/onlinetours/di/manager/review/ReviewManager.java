/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.ub.onlinetours.di.manager.review;

public interface ReviewManager {
}

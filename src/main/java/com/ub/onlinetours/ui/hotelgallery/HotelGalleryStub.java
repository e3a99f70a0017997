/*
 * Declares an empty final class with no members of its own.
 */
package com.ub.onlinetours.ui.hotelgallery;

public final class HotelGalleryStub {}

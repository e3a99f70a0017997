/*
 * Empty interface that declares no members, so implementing it adds no methods to a type.
 */
package com.ub.onlinetours.ui.hotelgallery.presenters;

public interface HotelGalleryContract {
}

/*
 * Coroutine continuation for HotelGalleryPresenter.getHotelPhotoGallery_gIAlu_s that holds the
 * presenter, the last resumed value and a label. On resumption it stores the value and calls that
 * method again, passing itself.
 */
package com.ub.onlinetours.ui.hotelgallery.presenters;

import coroutines.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import stdlib.Result;

import kotlin.coroutines.Continuation;

// Продолжение корутины для HotelGalleryPresenter.getHotelPhotoGallery
public final class HotelPhotoGalleryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HotelGalleryPresenter presenter;

    public HotelPhotoGalleryContinuation(HotelGalleryPresenter presenter, Continuation continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower bits of label intact while making the label the
        // re-entered method reads negative.
        this.label |= Integer.MIN_VALUE;
        Object hotelPhotoGallery_gIAlu_s = this.presenter.getHotelPhotoGallery_gIAlu_s(0, this);
        // A suspension marker is passed back untouched, and any other value is wrapped in a
        // Result.
        return hotelPhotoGallery_gIAlu_s == CoroutineSingletons.COROUTINE_SUSPENDED ? hotelPhotoGallery_gIAlu_s : new Result(hotelPhotoGallery_gIAlu_s);
    }
}

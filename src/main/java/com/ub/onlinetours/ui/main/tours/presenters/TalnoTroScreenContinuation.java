/*
 * Holds the suspended state of TourDataPresenter.navigateTalnoTroScreen. When resumed,
 * invokeSuspend records the value it receives, flags label and calls the method again with this
 * object, which continues from the step that label names, using savedPresenter and savedData.
 */
package com.ub.onlinetours.ui.main.tours.presenters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation state of {@link TourDataPresenter#navigateTalnoTroScreen(Continuation)}.
 */
public final class TalnoTroScreenContinuation extends ContinuationImpl {
  public TalnoTroScreenContinuation(TourDataPresenter tourDataPresenter,
      Continuation completion) {
    super(completion);
    this.tourDataPresenter = tourDataPresenter;
  }

  public TourDataPresenter savedPresenter;

  /**
   * Intermediate value kept across a suspension point, alongside savedPresenter.
   */
  public Object savedData;

  public Object result;

  /**
   * Resume point that the suspend function reads; invokeSuspend sets its high bit before re-entry.
   */
  public int label;

  public final TourDataPresenter tourDataPresenter;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit tells the suspend function that it is being resumed
    this.label |= Integer.MIN_VALUE;
    return this.tourDataPresenter.navigateTalnoTroScreen(this);
  }
}

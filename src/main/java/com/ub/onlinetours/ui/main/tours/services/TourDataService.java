/*
 * Holds one public flag, toursWelcomeShown, which callers read and write directly because the
 * class has no methods.
 */
package com.ub.onlinetours.ui.main.tours.services;

public final class TourDataService {
    public boolean toursWelcomeShown;

}

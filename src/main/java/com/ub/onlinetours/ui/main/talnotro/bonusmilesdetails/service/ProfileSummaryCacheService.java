/*
 * Holds a cached balance and favourites count as nullable Integers, null until set.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.service;

public final class ProfileSummaryCacheService {
    public Integer cacheBalance;
    public Integer cacheFavorites;
}

/*
 * Orders PreparedPhoto objects by getIndex ascending, so sorting puts photo 0 before photo 1;
 * compareValues boxes both indices before comparing them.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import com.ub.onlinetours.ui.reviews.models.PreparedPhoto;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PreparedPhotoIndexComparator implements Comparator {
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((PreparedPhoto) a).getIndex(), ((PreparedPhoto) b).getIndex());
    }
}

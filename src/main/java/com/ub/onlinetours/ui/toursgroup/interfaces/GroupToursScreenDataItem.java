/*
 * Screen items that report a type code beside their DiffComparable id.
 */
package com.ub.onlinetours.ui.toursgroup.interfaces;

import com.ub.onlinetours.utils.base.DiffComparable;

public interface GroupToursScreenDataItem extends DiffComparable {

    int getItemType();

}

/*
 * Sorts REFCURItem objects by invested amount, largest first, because next is compared against
 * current rather than the reverse.
 */
package com.torrora.activecash.utilities.comparator;

import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;

import java.util.Comparator;

public class CustomComparatorFour implements Comparator<REFCURItem> {

    @Override
    public int compare(REFCURItem current, REFCURItem next) {
        return next.getINVESTEDAMOUNT().compareTo(current.getINVESTEDAMOUNT());
    }
}

/*
 * Sorts REFCURItem objects by invested amount, smallest first, using the natural ordering of the
 * value getINVESTEDAMOUNT returns.
 */
package com.torrora.activecash.utilities.comparator;

import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;

import java.util.Comparator;

public class CustomComparatorThree implements Comparator<REFCURItem> {

    @Override
    public int compare(REFCURItem current, REFCURItem next) {
        return current.getINVESTEDAMOUNT().compareTo(next.getINVESTEDAMOUNT());
    }
}

/*
 * Sorts REFCURItem objects by the value getGAINLOSS returns, smallest first, using that value's
 * own natural ordering.
 */
package com.torrora.activecash.utilities.comparator;

import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;

import java.util.Comparator;

public class CustomComparatorTwo implements Comparator<REFCURItem> {

    @Override
    public int compare(REFCURItem current, REFCURItem next) {
        return current.getGAINLOSS().compareTo(next.getGAINLOSS());
    }
}

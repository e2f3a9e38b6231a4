/*
 * Sorts REFCURItem objects by market-value text, ascending; a null value counts as empty and sorts
 * first.
 */
package com.torrora.activecash.utilities.comparator;

import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;

import java.util.Comparator;

public class CustomComparatorFive implements Comparator<REFCURItem> {

    @Override
    public int compare(REFCURItem current, REFCURItem next) {
        String o1 = current.getMARKETVALUE() == null ? "" : current.getMARKETVALUE();
        String o2 = next.getMARKETVALUE() == null ? "" : next.getMARKETVALUE();
        // Text comparison, so "9" sorts after "10".
        return o1.compareTo(o2);
    }
}

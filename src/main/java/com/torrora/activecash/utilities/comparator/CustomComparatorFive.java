package com.torrora.activecash.utilities.comparator;

import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;

import java.util.Comparator;

public class CustomComparatorFive implements Comparator<REFCURItem> {

    @Override
    public int compare(REFCURItem REFCURItem, REFCURItem t1) {
        // A missing market value counts as an empty string, so it sorts before every other value.
        // Values compare as text, so "100" sorts before "99".
        String o1 = REFCURItem.getMARKETVALUE() == null ? "" : REFCURItem.getMARKETVALUE();
        String o2 = t1.getMARKETVALUE() == null ? "" : t1.getMARKETVALUE();
        return o1.compareTo(o2);
    }
}

package com.torrora.activecash.utilities.comparator;

import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;

import java.util.Comparator;

public class CustomComparatorTwo implements Comparator<REFCURItem> {

    @Override
    public int compare(REFCURItem acurrent, REFCURItem next) {
        // Gain/loss in its natural order, with current before next.
        return acurrent.getGAINLOSS().compareTo(next.getGAINLOSS());
    }
}

package com.torrora.activecash.utilities.comparator

import com.torrora.activecash.data.model.panCard.Folio
import java.util.Comparator

// Orders folios by market value, highest first, then by folio number, highest first
class FolioComparator : Comparator<Folio> {

    override fun compare(f1: Folio, f2: Folio): Int {

        var diff = (f2.totalMarketValue?.toDoubleOrNull() ?: 0.0).compareTo(
                f1.totalMarketValue?.toDoubleOrNull() ?: 0.0)

        if (diff == 0) {
            diff = (f2.folioNo?.toIntOrNull() ?: 0) - (f1.folioNo?.toIntOrNull() ?: 0)
        }

        return diff
    }

}

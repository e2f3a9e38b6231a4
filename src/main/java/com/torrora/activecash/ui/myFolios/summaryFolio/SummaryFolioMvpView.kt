/*
 * View contract for the folio summary screen; adds nothing to MvpView.
 */
package com.torrora.activecash.ui.myFolios.summaryFolio

import com.torrora.activecash.ui.base.MvpView

interface SummaryFolioMvpView : MvpView

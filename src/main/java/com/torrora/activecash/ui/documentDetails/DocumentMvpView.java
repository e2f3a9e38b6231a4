package com.torrora.activecash.ui.documentDetails;

import com.torrora.activecash.ui.base.MvpView;

/**
 * View contract of the document (PAN and appointment) fragments; results arrive as EventBus events.
 */
public interface DocumentMvpView extends MvpView {
}

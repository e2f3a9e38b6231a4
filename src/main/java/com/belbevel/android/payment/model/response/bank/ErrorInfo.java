package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;

public class ErrorInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String errorCode = "";
	private String errorDesc = "";
	/**
	 * Boxed, so setErrorDisplay(null) is accepted, and a caller that unboxes getErrorDisplay()
	 * would then throw NullPointerException.
	 */
	private Boolean errorDisplay = false;

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public Boolean getErrorDisplay() {
		return errorDisplay;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public void setErrorDisplay(Boolean errorDisplay) {
		this.errorDisplay = errorDisplay;
	}

	@Override
	public String toString() {
		return "Error [errorCode=" + errorCode + ", errorDesc=" + errorDesc
				+ ", errorDisplay=" + errorDisplay + "]";
	}
}

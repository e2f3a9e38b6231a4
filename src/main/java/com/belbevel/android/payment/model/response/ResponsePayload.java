/*
 * Holds a parsed gateway answer. PaymentServiceManager reads status and errorInfo to choose which
 * event to post.
 */
package com.belbevel.android.payment.model.response;

import com.belbevel.android.payment.model.response.bank.ErrorInfo;

import java.io.Serializable;

/**
 * A gateway answer. Status "F" is a failed transaction, described by errorInfo.
 */
public class ResponsePayload implements Serializable {
	private static final long serialVersionUID = 1L;
	private String status = "";
	private ErrorInfo errorInfo = new ErrorInfo();
	private String responseType = "";
	/**
	 * Unlike the other fields this one has no default, so an answer without paymentMethod leaves
	 * it null and callers check before use.
	 */
	private PaymentMethod paymentMethod;

	public ErrorInfo getErrorInfo() {
		return errorInfo;
	}

	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	public String getResponseType() {
		return responseType;
	}

	public String getStatus() {
		return status;
	}

	@Override
	public String toString() {
		// paymentMethod is left out of the text.
		return "ResponsePayload [status=" + status + ", errorInfo=" + errorInfo
				+ ", responseType=" + responseType + "]";
	}
}

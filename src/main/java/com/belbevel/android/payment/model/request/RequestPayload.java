/*
 * The getters hand out the live nested objects, so callers set values in place through
 * getTransaction() and getPayment().getInstrument(). Gson writes each field under its Java name,
 * so renaming a field changes the JSON key.
 */
package com.belbevel.android.payment.model.request;

import java.io.Serializable;

/**
 * The body of a gateway call, sent as Gson writes it. The caller fills it; the OTP screen sets
 * the request type and tokens before each call.
 */
public class RequestPayload implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Nested parts start non-null, so chained getters need no null checks.
	 */
	private Transaction transaction = new Transaction();
	private Payment payment = new Payment();

	public Payment getPayment() {
		return payment;
	}

	public Transaction getTransaction() {
		return transaction;
	}

	public static class Transaction implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * A string field that is never set is sent as an empty string rather than left out.
		 */
		private String requestType = "";
		private String token = "";
		/**
		 * Flags are "Y"/"N" strings. merchantInitiated has no setter, so in code it keeps "N".
		 */
		private String merchantInitiated = "N";
		private String forced3DSCall = "N";
		private String smsSending = "Y";

		public String getMerchantInitiated() {
			return merchantInitiated;
		}

		public void setForced3DSCall(String forced3DSCall) {
			this.forced3DSCall = forced3DSCall;
		}

		public void setRequestType(String requestType) {
			this.requestType = requestType;
		}

		public void setSmsSending(String smsSending) {
			this.smsSending = smsSending;
		}

		public void setToken(String token) {
			this.token = token;
		}
	}

	public static class Payment implements Serializable {
		private static final long serialVersionUID = 1L;
		private Instrument instrument = new Instrument();

		public Instrument getInstrument() {
			return instrument;
		}
	}

	public static class Instrument implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * This token is separate from Transaction.token, and each is set on its own.
		 */
		private String token = "";

		public void setToken(String token) {
			this.token = token;
		}
	}
}

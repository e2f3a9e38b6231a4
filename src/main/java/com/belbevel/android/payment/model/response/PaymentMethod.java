package com.belbevel.android.payment.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The payment method part of a gateway answer: its error, its authentication subtype and, for
 * 3-D Secure, the bank's ACS page with the fields to post to it.
 */
public class PaymentMethod implements Serializable {
	private static final long serialVersionUID = 1L;
	private ErrorDetail error = new ErrorDetail();
	private Authentication authentication = new Authentication();
	@SerializedName("ACS")
	private Acs acs = new Acs();

	public Acs getACS() {
		return acs;
	}

	public Authentication getAuthentication() {
		return authentication;
	}

	public ErrorDetail getError() {
		return error;
	}

	public static class Authentication implements Serializable {
		private static final long serialVersionUID = 1L;
		private String subType = "";

		public String getSubType() {
			return subType;
		}
	}

	public static class Acs implements Serializable {
		private static final long serialVersionUID = 1L;
		private String bankAcsUrl = "";
		private List<Map<String, String>> bankAcsParams = new ArrayList<Map<String, String>>();

		public List<Map<String, String>> getBankAcsParams() {
			return bankAcsParams;
		}

		public String getBankAcsUrl() {
			return bankAcsUrl;
		}
	}
}

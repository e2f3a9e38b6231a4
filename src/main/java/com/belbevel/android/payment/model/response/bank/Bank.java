/*
 * Bank code and name are filled by deserialization. Only toString reads them, giving "Bank
 * [bankCode=..., bankName=...]".
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;

public class Bank implements Serializable {
	private static final long serialVersionUID = 1L;
	private String bankCode = "";
	private String bankName = "";

	@Override
	public String toString() {
		return "Bank [bankCode=" + bankCode + ", bankName=" + bankName + "]";
	}
}

package com.belbevel.android.payment.model.response;

import java.io.Serializable;

/**
 * An error as the SDK reports it: an empty code means no error.
 */
public class ErrorDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code = "";
	private String desc = "";

	public ErrorDetail() {
	}

	public ErrorDetail(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}

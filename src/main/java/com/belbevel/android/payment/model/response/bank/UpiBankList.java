package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpiBankList implements Serializable {
	private static final long serialVersionUID = 1L;

	private int topBanksCount;
	private List<Bank> topBanks = new ArrayList<Bank>();

	private int otherBanksCount;
	private List<Bank> otherBanks = new ArrayList<Bank>();

	public List<Bank> getOtherBanks() {
		return otherBanks;
	}

	public int getOtherBanksCount() {
		return otherBanksCount;
	}

	public List<Bank> getTopBanks() {
		return topBanks;
	}

	public int getTopBanksCount() {
		return topBanksCount;
	}

	public void setOtherBanks(List<Bank> otherBanks) {
		this.otherBanks = otherBanks;
	}

	/**
	 * Only stores the number, so the caller must keep it in step with otherBanks; for example,
	 * after setOtherBanks with three banks it still reads 0 until it is set to 3.
	 */
	public void setOtherBanksCount(int otherBanksCount) {
		this.otherBanksCount = otherBanksCount;
	}

	public void setTopBanks(List<Bank> topBanks) {
		this.topBanks = topBanks;
	}

	public void setTopBanksCount(int topBanksCount) {
		this.topBanksCount = topBanksCount;
	}

	@Override
	public String toString() {
		// String concatenation prints a null list as the text null rather than throwing.
		return "UPI [topBanksCount=" + topBanksCount + ", topBanks="
				+ topBanks + ", otherBanksCount=" + otherBanksCount
				+ ", otherBanks=" + otherBanks + "]";
	}
}

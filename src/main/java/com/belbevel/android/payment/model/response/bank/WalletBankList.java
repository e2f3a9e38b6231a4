package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WalletBankList implements Serializable {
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

	public void setOtherBanksCount(int otherBanksCount) {
		this.otherBanksCount = otherBanksCount;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list appear here.
	 */
	public void setTopBanks(List<Bank> topBanks) {
		this.topBanks = topBanks;
	}

	public void setTopBanksCount(int topBanksCount) {
		this.topBanksCount = topBanksCount;
	}

	@Override
	public String toString() {
		// Calls toString() on each list explicitly, so if setTopBanks or setOtherBanks was given
		// null, this throws NullPointerException instead of printing null.
		return "Wallets [topBanksCount=" + topBanksCount + ", topBanks="
				+ topBanks.toString() + ", otherBanksCount=" + otherBanksCount
				+ ", otherBanks=" + otherBanks.toString() + "]";
	}
}

package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MVisaBankList implements Serializable {
	private static final long serialVersionUID = 1L;

	private int topBanksCount;
	private List<Bank> topBanks = new ArrayList<Bank>();

	private int otherBanksCount;
	private List<Bank> otherBanks = new ArrayList<Bank>();

	/**
	 * Returns the stored list itself, so a caller's changes show up here but are not reflected in
	 * otherBanksCount.
	 */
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
	 * Keeps the reference passed in rather than copying it, and leaves topBanksCount unchanged.
	 */
	public void setTopBanks(List<Bank> topBanks) {
		this.topBanks = topBanks;
	}

	public void setTopBanksCount(int topBanksCount) {
		this.topBanksCount = topBanksCount;
	}

	@Override
	public String toString() {
		return "mVISA [topBanksCount=" + topBanksCount + ", topBanks="
				+ topBanks + ", otherBanksCount=" + otherBanksCount
				+ ", otherBanks=" + otherBanks + "]";
	}
}

/*
 * Holds one bank listing split into a top group and an other group, each list paired with a count
 * that is set on its own. The object is serializable together with its lists, so the list elements
 * must be serializable too.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CashCardBankList implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Set independently of topBanks; nothing here keeps it equal to topBanks.size().
	 */
	private int topBanksCount;
	/**
	 * Starts empty, so the getter returns a non-null list until a setter passes null.
	 */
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

	public void setTopBanks(List<Bank> topBanks) {
		this.topBanks = topBanks;
	}

	public void setTopBanksCount(int topBanksCount) {
		this.topBanksCount = topBanksCount;
	}

	@Override
	public String toString() {
		return "CashCards [topBanksCount=" + topBanksCount + ", topBanks="
				+ topBanks + ", otherBanksCount=" + otherBanksCount
				+ ", otherBanks=" + otherBanks + "]";
	}
}

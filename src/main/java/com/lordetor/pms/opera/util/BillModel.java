/*
 * Mutable holder pairing a GTH and an RN value, both empty strings rather than null until a setter
 * changes them.
 */
package com.lordetor.pms.opera.util;

public class BillModel 
{
	private String GTH = "";
	private String RN = "";
	public String getGTH() {
		return GTH;
	}
	public void setGTH(String GTH) {
		this.GTH = GTH;
	}
	public String getRN() {
		return RN;
	}
	public void setRN(String RN) {
		this.RN = RN;
	}
	
}

/*
 * Mutable holder for one posting record of fourteen string fields, each read and written through a
 * getter and setter pair. The fields are declared after the accessors and start as empty strings,
 * so an unset field reads and prints as blank instead of null.
 */
package com.lordetor.pms.opera.util;

public class PostSimple {

	public String getDA() {
		return DA;
	}
	public void setDA(String dA) {
		DA = dA;
	}
	public String getTI() {
		return TI;
	}
	public void setTI(String tI) {
		TI = tI;
	}
	public String getDD() {
		return DD;
	}
	public void setDD(String dD) {
		DD = dD;
	}
	public String getDU() {
		return DU;
	}
	public void setDU(String dU) {
		DU = dU;
	}
	public String getMA() {
		return MA;
	}
	public void setMA(String mA) {
		MA = mA;
	}
	public String getMTH() {
		return MTH;
	}
	public void setMTH(String mTH) {
		MTH = mTH;
	}
	public String getMP() {
		return MP;
	}
	public void setMP(String mP) {
		MP = mP;
	}
	public String getPT() {
		return PT;
	}
	public void setPT(String pT) {
		PT = pT;
	}
	public String getRN() {
		return RN;
	}
	public void setRN(String rN) {
		RN = rN;
	}
	public String getSO() {
		return SO;
	}
	public void setSO(String sO) {
		SO = sO;
	}
	public String getTA() {
		return TA;
	}
	public void setTA(String tA) {
		TA = tA;
	}
	public String getPTH() {
		return PTH;
	}
	public void setPTH(String pTH) {
		PTH = pTH;
	}
	public String getCT() {
		return CT;
	}
	public void setCT(String cT) {
		CT = cT;
	}
	public String getPC() {
		return PC;
	}
	public void setPC(String pC) {
		PC = pC;
	}
	/**
	 * Defaults are empty strings, so getters return null only if a setter was given null.
	 */
	private String DA = "";
	private String TI = "";
	private String DD = "";
	private String DU = "";
	private String MA = "";
	private String MTH = "";
	private String MP = "";
	private String PT = "";
	private String RN = "";
	private String SO = "";
	private String TA = "";
	private String PTH = "";
	private String CT = "";
	private String PC = "";
	/**
	 * Lists every field in declaration order as name=value pairs. A record with only RN set to 101
	 * prints "PostSimple [DA=, TI=, ..." with RN=101 and every other value blank.
	 */
	@Override
	public String toString() {
		return "PostSimple [DA=" + DA + ", TI=" + TI + ", DD=" + DD + ", DU=" + DU + ", MA=" + MA + ", MTH=" + MTH
				+ ", MP=" + MP + ", PT=" + PT + ", RN=" + RN + ", SO=" + SO + ", TA=" + TA + ", PTH=" + PTH + ", CT="
				+ CT + ", PC=" + PC + "]";
	}

}

package com.lordetor.pms.opera.util;

/**
 * A change status request from FUNCTION_REQ: its key and its count.
 */
public class OjFunReq {
	private String key;
	/**
	 * An Integer, yet a count that isn't a number fails the whole getFunctionReq read rather than
	 * giving null.
	 */
	private Integer value;
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public Integer getValue() {
		return value;
	}
	public void setValue(Integer value) {
		this.value = value;
	}
	@Override
	public String toString() {
		return "OjFunReq [key=" + key + ", value=" + value + "]";
	}

}

/*
 * Stand-in for the maker's library class com.lordetor.DBI.SubProParam, which is not in this
 * repository: one parameter of a stored procedure call, with only the members that the DAO and
 * IMBroker use.
 */
package com.lordetor.DBI;

import java.util.Vector;

public class SubProParam {

	private String value;
	private Vector vector;
	private String typeName;
	// 0 is an IN parameter, 1 an OUT parameter.
	private int direction;

	public SubProParam(String value, int direction) {
		this.value = value;
		this.direction = direction;
	}

	public SubProParam(Vector vector, String typeName, int direction) {
		this.vector = vector;
		this.typeName = typeName;
		this.direction = direction;
	}

	public String getValue() {
		return value;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getDirection() {
		return direction;
	}

	public Vector getVector() {
		return vector;
	}

	public void setVector(Vector vector) {
		this.vector = vector;
	}
}

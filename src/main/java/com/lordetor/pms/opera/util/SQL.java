/*
 * Holds the PL/SQL anonymous blocks used to call stored procedures. Each ? is a bind position
 * filled in order, so a change to a procedure's parameter list must be matched here and in the
 * number of values the caller supplies.
 */
package com.lordetor.pms.opera.util;

/**
 * Tap hop cac statement goi procedure
 */
public class SQL {
	// Khai bao ten cac Procedure de goi
	public static final String FUNCTION_GI = "begin FUNCTION_GI(?,?,?,?,?,?,?,?,?); end;";

	public static final String FUNCTION_GC = "begin FUNCTION_GC(?,?,?,?,?,?,?,?,?); end;";
	public static final String FUNCTION_GO = "begin FUNCTION_GO(?,?); end;";
	public static final String FUNCTION_XL = "begin FUNCTION_XL(?,?,?,?,?,?); end;";
	public static final String FUNCTION_XD = "begin FUNCTION_XD(?,?,?); end;";
	
	public static final String FUNCTION_DELBILL = "begin FUNCTION_DELBILL(?,?); end;";
	/**
	 * These list procedures each take a single placeholder, while the service methods that read
	 * them pass no arguments to the DAO.
	 */
	public static final String FUNCTION_XR = "begin FUNCTION_XR(?); end;";
	public static final String FUNCTION_XI = "begin FUNCTION_XI(?,?,?,?,?,?,?); end;";
	public static final String FUNCTION_RG = "begin FUNCTION_RG(?,?,?,?,?); end;";
	public static final String FUNCTION_PS = "begin FUNCTION_PS(?); end;";

	public static final String FUNCTION_REQ = "begin FUNCTION_REQ(?); end;";
	
    /**
     * Seven placeholders, the same as the seven values functionPA forwards.
     */
    public static final String FUNCTION_PA ="begin FUNCTION_PA(?,?,?,?,?,?,?); end;";
    
	// yeu cau Message
    public static final String FUNCTION_XD_REQ="begin FUNCTION_XD_REQ(?); end;" ;
    
	public static final String FUCNTION_PS_INTERNET="begin FUCNTION_PS_INTERNET(?); end;";
	public static final String FUCNTION_PS_MINIBAR="begin FUCNTION_PS_MINIBAR(?); end;";
	public static final String FUCNTION_PS_ROOMSTATUS="begin FUNCTION_PS_ROOMSTATUS(?); end;";
}

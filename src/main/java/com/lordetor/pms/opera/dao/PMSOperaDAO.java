/*
 * Wraps stored-procedure calls made through the shared IMBroker singleton, with one public method
 * per procedure. Write methods copy their string arguments into a Vector of SubProParam in the
 * same order as the procedure's placeholders. They log the values, run an anonymous PL/SQL block,
 * and return true unless the call throws. Read methods bind one STRING_ARR output slot, cut the
 * flat vector that comes back into fixed-size groups, and map each group onto a model object or a
 * HashMap; they return null when anything in the try throws. The class holds no instance fields,
 * so the static log and broker are the only state the methods share.
 */
package com.lordetor.pms.opera.dao;

import com.lordetor.DBI.SubProParam;
import com.lordetor.Log.FileLog;
import com.lordetor.pms.opera.dbi.IMBroker;
import com.lordetor.pms.opera.util.BillModel;
import com.lordetor.pms.opera.util.OjFunReq;
import com.lordetor.pms.opera.util.OjMessReq;
import com.lordetor.pms.opera.util.PostSimple;
import com.lordetor.pms.opera.util.RoomData;
import com.lordetor.pms.opera.util.UnicodeConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class PMSOperaDAO {

	/**
	 * One static log file serves every instance. Each method writes its arguments before calling
	 * the database, so a failed call still leaves a record of the input it was given.
	 */
	static final FileLog log = new FileLog("log_PMSOperaDao.txt");
	/**
	 * Taken once when the class loads, so every instance and every method goes through the same
	 * broker.
	 */
	private static IMBroker broker = IMBroker.getInstance();

	/**
	 * Sends nine values to FUNCTION_GI, bound by position, so reordering the adds would silently
	 * swap fields in the procedure. It returns false only if executeSubPro throws. A null argument
	 * makes new String throw NullPointerException before the try, so that exception reaches the
	 * caller instead of a false result.
	 */
	public boolean functionGI(String RN, String GTH, String GS, String GF, String GN, String GL, String GT, String GA,
			String GD) {
		boolean flag = true;
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam param = null;

		// Only GT, GF and GN pass through encodeUnicode. Because they are reassigned here, the log
		// line below records the encoded forms, not the caller's raw text.
		GT = UnicodeConverter.encodeUnicode(GT);
		GF = UnicodeConverter.encodeUnicode(GF);
		GN = UnicodeConverter.encodeUnicode(GN);

		param = new SubProParam(new String(RN), 0);
		params.add(param);
		param = new SubProParam(new String(GTH), 0);
		params.add(param);
		param = new SubProParam(new String(GS), 0);
		params.add(param);
		param = new SubProParam(new String(GF), 0);
		params.add(param);
		param = new SubProParam(new String(GN), 0);
		params.add(param);
		param = new SubProParam(new String(GL), 0);
		params.add(param);
		param = new SubProParam(new String(GT), 0);
		params.add(param);
		param = new SubProParam(new String(GA), 0);
		params.add(param);
		param = new SubProParam(new String(GD), 0);
		params.add(param);

		log.write("GI | " + RN + " | " + GTH + " | " + GS + " | " + GF + " | " + GN + " | " + GL + " | " + GT + " | "
				+ GA + " | " + GD);
		try {
			// Success is judged only by the absence of an exception; the vector that comes back is
			// assigned but never read.
			params = broker.executeSubPro("begin FUNCTION_GI(?,?,?,?,?,?,?,?,?); end;", params);
		} catch (Exception e) {
			flag = false;
			log.write("Checkin write?????" + e);
		}
		return flag;

	}

	/**
	 * Has the same nine-parameter shape and binding order as functionGI but calls FUNCTION_GC. It
	 * also echoes the values to standard output as well as the log.
	 */
	public boolean functionGC(String RN, String GTH, String GS, String GF, String GN, String GL, String GT, String GA, String GD){
		boolean flag = true;
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam param = null;
		
		// The same three fields are encoded as in functionGI; the other six are bound exactly as
		// passed.
		GT = UnicodeConverter.encodeUnicode(GT);
		GF = UnicodeConverter.encodeUnicode(GF);
		GN = UnicodeConverter.encodeUnicode(GN);
				
		param = new SubProParam(new String(RN), 0);
		params.add(param);
		param = new SubProParam(new String(GTH), 0);
		params.add(param);
		param = new SubProParam(new String(GS), 0);
		params.add(param);
		param = new SubProParam(new String(GF), 0);
		params.add(param);
		param = new SubProParam(new String(GN), 0);
		params.add(param);
		param = new SubProParam(new String(GL), 0);
		params.add(param);
		param = new SubProParam(new String(GT), 0);
		params.add(param);
		param = new SubProParam(new String(GA), 0);
		params.add(param);
		param = new SubProParam(new String(GD), 0);
		params.add(param);
		
		log.write("GC | " + RN + " | " + GTH + " | " + GS + " | " + GF + " | " + GN + " | " + GL + " | " + GT + " | " + GA + " | " + GD);
		System.out.println("GC | " + RN + " | " + GTH + " | " + GS + " | " + GF + " | " + GN + " | " + GL + " | " + GT + " | " + GA + " | " + GD);
		try{
			params = broker.executeSubPro("begin FUNCTION_GC(?,?,?,?,?,?,?,?,?); end;", params);
		}catch(Exception e){
			flag = false;
			log.write("Update guest write?????" + e);
		}
		return flag;
	}

	/**
	 * Binds only two values, with no encoding. A null in either one throws before the try, as in
	 * the other write methods.
	 */
	public boolean functionGO(String RN, String GTH) {
		boolean flag = true;
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam param = null;
		param = new SubProParam(new String(RN), 0);
		params.add(param);
		param = new SubProParam(new String(GTH), 0);
		params.add(param);

		log.write("GO | " + RN + " | " + GTH);
		try {
			params = broker.executeSubPro("begin FUNCTION_GO(?,?); end;", params);
		} catch (Exception e) {
			flag = false;
			log.write("Checkout guest write?????" + e);
		}
		return flag;
	}

	/**
	 * Only MT is encoded. RN, GTH, MI, DA and TI are bound as given, and together the six values
	 * fill FUNCTION_XL's placeholders in this order.
	 */
	public boolean functionXL(String RN, String GTH, String MI, String MT, String DA, String TI) {
		boolean flag = true;
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam param = null;
		MT = UnicodeConverter.encodeUnicode(MT);
		param = new SubProParam(new String(RN), 0);
		params.add(param);
		param = new SubProParam(new String(GTH), 0);
		params.add(param);
		param = new SubProParam(new String(MI), 0);
		params.add(param);
		param = new SubProParam(new String(MT), 0);
		params.add(param);
		param = new SubProParam(new String(DA), 0);
		params.add(param);
		param = new SubProParam(new String(TI), 0);
		params.add(param);

		log.write("XL | " + RN + " | " + GTH + " | " + MI + " | " + MT + " | " + DA + " | " + TI);

		try {
			params = broker.executeSubPro("begin FUNCTION_XL(?,?,?,?,?,?); end;", params);
		} catch (Exception e) {
			flag = false;
			log.write("Send message to guest write?????" + e);
		}
		return flag;
	}

	/**
	 * The catch text is the same as in functionXL and functionDelBill, so the preceding "XD |" log
	 * line is what identifies which call failed.
	 */
	public boolean functionXD(String RN, String GTH, String MI) {
		boolean flag = true;
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam param = null;

		param = new SubProParam(new String(RN), 0);
		params.add(param);
		param = new SubProParam(new String(GTH), 0);
		params.add(param);
		param = new SubProParam(new String(MI), 0);
		params.add(param);

		log.write("XD | " + RN + " | " + GTH + " | " + MI);
		try {
			params = broker.executeSubPro("begin FUNCTION_XD(?,?,?); end;", params);
		} catch (Exception e) {
			flag = false;
			log.write("Send message to guest write?????" + e);
		}
		return flag;

	}

	/**
	 * Binds the room number first and the reservation id second, matching FUNCTION_DELBILL's two
	 * placeholders.
	 */
	public boolean functionDelBill(String room_number, String IDRESERVATION) {
		boolean flag = true;
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam param = null;

		param = new SubProParam(new String(room_number), 0);
		params.add(param);
		param = new SubProParam(new String(IDRESERVATION), 0);
		params.add(param);

		log.write("DelBill | " + room_number + " | " + IDRESERVATION);
		try {
			params = broker.executeSubPro("begin FUNCTION_DELBILL(?,?); end;", params);
		} catch (Exception e) {
			flag = false;
			log.write("Send message to guest write?????" + e);
		}
		return flag;

	}

	/**
	 * There are three possible results: a filled list on success, an empty list when the broker
	 * hands back an empty parameter vector, and null when anything throws. Callers must tell null
	 * apart from empty.
	 */
	public List<BillModel> functionXR() {
		log.write("XR");
		Vector outParam = new Vector();
		List<BillModel> list = new ArrayList<>();
		Vector<SubProParam> params = new Vector<SubProParam>();
		// The only bound parameter is the output slot. Results are read from element 0 of the
		// vector that executeSubPro returns, not from the local outParam.
		SubProParam subOut = new SubProParam(outParam, "STRING_ARR", 1);
		params.add(subOut);
		try {
			params = broker.executeSubPro("begin FUNCTION_XR(?); end;", params);
			// The single & evaluates both sides, so a null params throws NullPointerException
			// before size() is checked. The catch below then logs it and returns null.
			if (params != null & params.size() > 0) {
				subOut = params.get(0);
				outParam = subOut.getVector();
				log.write("Data from DB: " + outParam);
				// The flat vector holds pairs of room number and GTH. An odd count throws on the
				// last pair, and the catch returns null, so no partial list passes for a whole one.
				for (int i = 0; i < outParam.size(); i += 2) {
					BillModel bill = new BillModel();
					bill.setRN(outParam.get(i).toString());
					bill.setGTH(outParam.get(i + 1).toString());
					list.add(bill);
				}
				return list;
			}
		} catch (Exception e) {
			log.write("getFunctionReq write?????" + e);
			e.printStackTrace();
			return null;
		}
		// Reached only when the returned parameter vector is empty, so the caller gets the
		// still-empty list.
		return list;

	}

	/**
	 * Binds seven values for FUNCTION_XI, none of them encoded.
	 */
	public boolean functionXI(String RN, String GTH, String BD, String BI, String FD, String DA, String TI) {
		boolean flag = true;
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam param = null;

		param = new SubProParam(new String(RN), 0);
		params.add(param);
		param = new SubProParam(new String(GTH), 0);
		params.add(param);
		param = new SubProParam(new String(BD), 0);
		params.add(param);
		param = new SubProParam(new String(BI), 0);
		params.add(param);
		param = new SubProParam(new String(FD), 0);
		params.add(param);
		param = new SubProParam(new String(DA), 0);
		params.add(param);
		param = new SubProParam(new String(TI), 0);
		params.add(param);

		log.write("XI | " + RN + " | " + GTH + " | " + BD + " | " + BI + " | " + FD + " | " + DA + " | " + TI);
		try {
			params = broker.executeSubPro("begin FUNCTION_XI(?,?,?,?,?,?,?); end;", params);
		} catch (Exception e) {
			flag = false;
			log.write("Get bill request for guest write?????" + e);
		}
		return flag;
	}
	
	/**
	 * Unlike the other write methods, GTH comes first and RN third here; this order matches
	 * FUNCTION_RG's five placeholders.
	 */
	public boolean functionRG(String GTH,String GF,String RN,String RO,String WF){
		boolean flag = true;
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam param = null;
		
		param = new SubProParam(new String(GTH), 0);
		params.add(param);
		param = new SubProParam(new String(GF), 0);
		params.add(param);
		param = new SubProParam(new String(RN), 0);
		params.add(param);
		param = new SubProParam(new String(RO), 0);
		params.add(param);
		param = new SubProParam(new String(WF), 0);
		params.add(param);
		
		log.write("RG | GTH: " + GTH + " | GF: " + GF + " | RN: " + RN + " | RO: " + RO + " | WF: " + WF);
		try{
			params = broker.executeSubPro("begin FUNCTION_RG(?,?,?,?,?); end;", params);
		}catch(Exception e){
			flag = false;
			log.write("Guest room move write?????" + e);
		}
		return flag;
	}

	/**
	 * Has the same null-versus-empty contract as functionXR, but groups the output by eight.
	 */
	public List<PostSimple> functionPS() {
		log.write("PS");
		Vector outParam = new Vector();
		List<PostSimple> list = new ArrayList<>();
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam subOut = new SubProParam(outParam, "STRING_ARR", 1);
		params.add(subOut);
		try {
			params = broker.executeSubPro("begin FUNCTION_PS(?); end;", params);
			if (params != null & params.size() > 0) {
				subOut = params.get(0);
				outParam = subOut.getVector();
				log.write("Data from DB: " + outParam);
				System.out.println(outParam);
				// Each posting is returned as 8 consecutive values
				for (int i = 0; i < outParam.size(); i += 8) {
					// With 16 values the loop builds posts at i = 0 and i = 8. With 12 values, the
					// group at i = 8 reads index 12, which throws, and the catch returns null,
					// discarding the post already built.
					PostSimple post = new PostSimple();
					post.setRN(outParam.get(i).toString());
					post.setTA(outParam.get(i + 1).toString());
					post.setPT(outParam.get(i + 2).toString());
					post.setPTH(outParam.get(i + 3).toString());
					post.setDA(outParam.get(i + 4).toString());
					post.setTI(outParam.get(i + 5).toString());
					post.setDU(outParam.get(i + 6).toString());
					post.setSO(outParam.get(i + 7).toString());
					log.write("Data post: " + post.toString());
					list.add(post);
				}
				return list;
			}
		} catch (Exception e) {
			log.write("Post simple write?????" + e);
			e.printStackTrace();
			return null;
		}
		return list;
	}

	/**
	 * Makes no database call; it logs and returns a new empty list each time.
	 */
	public List<RoomData> functionRR() {
		log.write("RR");
		return new ArrayList<>();
	}

	/**
	 * Makes no database call. It logs the six values and returns true whatever they are.
	 */
	public boolean functionRE(String RN, String GTH, String CS, String ML, String MR, String TV) {
		log.write("RE | RN: " + RN + " | GTH: " + GTH + " | CS: " + CS + " | ML: " + ML + " | MR: " + MR + " | TV: "
				+ TV);

		return true;
	}

	/**
	 * Binds the seven answer fields in the order of the FUNCTION_PA placeholders. It returns false
	 * only when the call throws.
	 */
	public boolean functionPA(String Answer_status, String Clear_text, String Date, String Posting_seq_number,
			String Room_number, String Time, String Reservation_number) {
		boolean flag = true;
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam param = null;

		// As in the other write methods, a null argument throws from new String here, outside the
		// try, so the caller sees the exception instead of false.
		param = new SubProParam(new String(Answer_status), 0);
		params.add(param);
		param = new SubProParam(new String(Clear_text), 0);
		params.add(param);
		param = new SubProParam(new String(Date), 0);
		params.add(param);
		param = new SubProParam(new String(Posting_seq_number), 0);
		params.add(param);
		param = new SubProParam(new String(Room_number), 0);
		params.add(param);
		param = new SubProParam(new String(Time), 0);
		params.add(param);
		param = new SubProParam(new String(Reservation_number), 0);
		params.add(param);

		log.write("PA | AS: " + Answer_status + " | CT: " + Clear_text + " | DA: " + Date + " | P#: "
				+ Posting_seq_number + " | RN: " + Room_number + " | TI: " + Time + " | G#: " + Reservation_number);
		try {
			params = broker.executeSubPro("begin FUNCTION_PA(?,?,?,?,?,?,?); end;", params);
		} catch (Exception e) {
			flag = false;
			log.write("Posting answer write?????" + e);
		}
		return flag;

	}

	/**
	 * Reads FUNCTION_REQ's output as key and count pairs and returns them under the same
	 * null-versus-empty contract as the other readers.
	 */
	public List<OjFunReq> getFunctionReq() {
		log.write("getFunctionReq()");
		Vector outParam = new Vector();
		List<OjFunReq> list = new ArrayList<>();
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam subOut = new SubProParam(outParam, "STRING_ARR", 1);
		params.add(subOut);
		try {
			params = broker.executeSubPro("begin FUNCTION_REQ(?); end;", params);
			if (params != null & params.size() > 0) {
				subOut = params.get(0);
				outParam = subOut.getVector();
				log.write("Data from DB: " + outParam);
				// Each request is a pair of key and count. The second value must parse as an
				// integer, or the parse throws and the catch returns null.
				for (int i = 0; i < outParam.size(); i += 2) {
					// Example: the values "K", "3", "L", "x" build K with 3 first. The parse of
					// "x" then throws NumberFormatException, so the whole result is null, not a
					// one-element list.
					OjFunReq req = new OjFunReq();
					req.setKey(outParam.get(i).toString());
					req.setValue(new Integer(outParam.get(i + 1).toString()));
					log.write("Data post: " + req.toString());
					list.add(req);
				}
				return list;
			}
		} catch (Exception e) {
			log.write("getFunctionReq write?????" + e);
			e.printStackTrace();
			return null;
		}
		return list;
	}

	/**
	 * Each request takes three values in the order reservation number, message id, room number,
	 * and the setters below follow that order.
	 */
	public List<OjMessReq> functionXD_REQ() {
		log.write("XD REQ");
		Vector outParam = new Vector();
		List<OjMessReq> list = new ArrayList<>();
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam subOut = new SubProParam(outParam, "STRING_ARR", 1);
		params.add(subOut);
		try {
			params = broker.executeSubPro("begin FUNCTION_XD_REQ(?); end;", params);
			if (params != null & params.size() > 0) {
				subOut = params.get(0);
				outParam = subOut.getVector();
				log.write("Data from DB: " + outParam);
				// A vector whose size is not a multiple of 3 throws on its last group, and the
				// method then returns null.
				for (int i = 0; i < outParam.size(); i += 3) {
					OjMessReq req = new OjMessReq();
					req.setReservation_number(outParam.get(i).toString());
					req.setMessage_id(outParam.get(i + 1).toString());
					req.setRoom_number(outParam.get(i + 2).toString());
					list.add(req);
				}
				return list;
			}
		} catch (Exception e) {
			log.write("Post simple write?????" + e);
			e.printStackTrace();
			return null;
		}
		return list;
	}
	
	/**
	 * Uses the same eight-value layout and mapping as functionPS. The procedure name in the string
	 * must match the database object exactly, or the call throws and null is returned.
	 */
	public List<PostSimple> functionPSInternet(){
		log.write("PSInternet");
		Vector outParam = new Vector();
		List<PostSimple> list = new ArrayList<>();
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam subOut = new SubProParam(outParam, "STRING_ARR", 1);
		params.add(subOut);
		try {
			params = broker.executeSubPro("begin FUCNTION_PS_INTERNET(?); end;", params);
			if (params != null & params.size() > 0) {
				subOut = params.get(0);
				outParam = subOut.getVector();
				log.write("Data from DB: " + outParam);
				System.out.println(outParam);
				for (int i = 0; i < outParam.size(); i += 8) {
					PostSimple post = new PostSimple();
					post.setRN(outParam.get(i).toString());
					post.setTA(outParam.get(i + 1).toString());
					post.setPT(outParam.get(i + 2).toString());
					post.setPTH(outParam.get(i + 3).toString());
					post.setDA(outParam.get(i + 4).toString());
					post.setTI(outParam.get(i + 5).toString());
					post.setDU(outParam.get(i + 6).toString());
					post.setSO(outParam.get(i + 7).toString());
					log.write("Data post: " + post.toString());
					list.add(post);
				}
				return list;
			}
		} catch (Exception e) {
			log.write("Post simple internet write?????" + e);
			e.printStackTrace();
			return null;
		}
		return list;
	}
	
	/**
	 * Each row takes three values, folionum, code and amount, and gains date and time fields from
	 * the local clock instead of the database.
	 */
	public List<HashMap<String,String>> functionPSMinibar(){
		log.write("PSMinibar");
		Vector outParam = new Vector();
		List<HashMap<String, String>> list = new ArrayList<>();
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam subOut = new SubProParam(outParam, "STRING_ARR", 1);
		params.add(subOut);
		try {
			params = broker.executeSubPro("begin FUCNTION_PS_MINIBAR(?); end;", params);
			if (params != null & params.size() > 0) {
				subOut = params.get(0);
				outParam = subOut.getVector();
				log.write("Data from DB: " + outParam);
				for (int i = 0; i < outParam.size(); i += 3) {
					// A fresh map is built for each row. The five key strings are what callers
					// look up, so renaming one breaks them.
					HashMap<String, String> hm = new HashMap<>();
					hm.put("folionum", outParam.get(i).toString());
					hm.put("code", outParam.get(i + 1).toString());
					hm.put("amount", outParam.get(i + 2).toString());
					// The date and time come from one clock read, so a row read across midnight
					// keeps a date and time of the same instant.
					String stamp = new SimpleDateFormat("yyMMddHHmmss").format(Calendar.getInstance().getTime());
					// The pattern always yields 12 digits, so the first six are the yyMMdd part
					// and the rest are HHmmss.
					hm.put("date", stamp.substring(0, 6));
					hm.put("time", stamp.substring(6));
					list.add(hm);
				}
				return list;
			}
		} catch (Exception e) {
			log.write("Post simple minibar write?????" + e);
			e.printStackTrace();
			return null;
		}
		return list;
	}
	
	public List<HashMap<String,String>> functionPSRoomStatus(){
		log.write("PSRoomStatus");
		Vector outParam = new Vector();
		List<HashMap<String, String>> list = new ArrayList<>();
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam subOut = new SubProParam(outParam, "STRING_ARR", 1);
		params.add(subOut);
		try {
			params = broker.executeSubPro("begin FUNCTION_PS_ROOMSTATUS(?); end;", params);
			if (params != null & params.size() > 0) {
				subOut = params.get(0);
				outParam = subOut.getVector();
				log.write("Data from DB: " + outParam);
				for (int i = 0; i < outParam.size(); i += 2) {
					HashMap<String, String> hm = new HashMap<>();
					hm.put("folionum", outParam.get(i).toString());
					hm.put("status", outParam.get(i + 1).toString());
					// The clock is read once per row, so rows in one list can carry different
					// times if the loop crosses a second boundary.
					String stamp = new SimpleDateFormat("yyMMddHHmmss").format(Calendar.getInstance().getTime());
					hm.put("date", stamp.substring(0, 6));
					hm.put("time", stamp.substring(6));
					list.add(hm);
				}
				return list;
			}
		} catch (Exception e) {
			log.write("Post simple room status write?????" + e);
			e.printStackTrace();
			return null;
		}
		return list;
	}
	
	/**
	 * Returns the current date as yyMMdd for "date" and the current time as HHmmss for "time", and
	 * an empty string for any other value. A null type throws NullPointerException from equals.
	 * Separate calls read the clock separately, so a date and a time taken in two calls may not
	 * belong to the same instant.
	 */
	public String getDateTime(String type){
		String rs="";
		if(type.equals("date")){
			rs = new SimpleDateFormat("yyMMdd").format(Calendar.getInstance().getTime());
		}else if(type.equals("time")){
			rs = new SimpleDateFormat("HHmmss").format(Calendar.getInstance().getTime());
		}
		return rs;
	}

	/**
	 * Runs functionPSRoomStatus once and prints the resulting list, which is null if the call
	 * threw.
	 */
	public static void main(String[] args) {
		PMSOperaDAO p = new PMSOperaDAO();
		System.out.println(p.functionPSRoomStatus());
	}

}

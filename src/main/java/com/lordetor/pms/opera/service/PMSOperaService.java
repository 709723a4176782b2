/*
 * Static facade over the PMS database layer: most methods write one line naming the operation and
 * its arguments to a shared file log, then forward to a single shared PMSOperaDAO and return its
 * result unchanged. Write operations return the DAO's boolean, and read operations return its
 * lists of models or string maps. Nothing here validates input, so null or malformed values pass
 * straight to the DAO. The only changes are dropping or combining some arguments before the call.
 */
package com.lordetor.pms.opera.service;

import com.lordetor.Log.FileLog;
import com.lordetor.pms.opera.dao.PMSOperaDAO;
import com.lordetor.pms.opera.util.BillModel;
import com.lordetor.pms.opera.util.OjFunReq;
import com.lordetor.pms.opera.util.OjMessReq;
import com.lordetor.pms.opera.util.PostSimple;
import com.lordetor.pms.opera.util.RoomData;

import java.util.HashMap;
import java.util.List;

public class PMSOperaService {
	/**
	 * One log file shared by every method of the class; each logged call appends a single line.
	 */
	static final FileLog log = new FileLog("log_PMSOperaService.txt");
	/**
	 * One DAO instance, created when the class loads and shared by all static methods; the service
	 * holds no other state.
	 */
	private static PMSOperaDAO dao = new PMSOperaDAO();

	public static boolean functionGI(String RN, String GTH, String GS,
			String GF, String GN, String GL, String GG, String GT, String GA,
			String GD, String DA, String TI, String WF) {
		// String concatenation turns a null argument into the text null, so a missing value shows
		// up in the log instead of failing here.
		log.write("FunctionGI | RN: " + RN + " | G#: " + GTH + " | GS: " + GS
				+ " | GF: " + GF + " | GN: " + GN + " | GL: " + GL + " | GG: "
				+ GG + " | GT: " + GT + " | GA: " + GA + " | GD: " + GD
				+ " | DA: " + DA + " | TI: " + TI + " | WF: " + WF);
		// Only nine of the thirteen arguments reach the DAO: GG, DA, TI and WF appear only in the
		// log line. Nine is also the placeholder count of SQL.FUNCTION_GI.
		return dao.functionGI(RN, GTH, GS, GF, GN, GL, GT, GA, GD);
	}

	public static boolean functionGC(String RN, String GTH, String GS,
			String GF, String GN, String GL, String GG, String GT, String GA,
			String GD, String DA, String TI, String WF) {
		log.write("FunctionGC | RN: " + RN + " | G#: " + GTH + " | GS: " + GS
				+ " | GF: " + GF + " | GN: " + GN + " | GL: " + GL + " | GG: "
				+ GG + " | GT: " + GT + " | GA: " + GA + " | GD: " + GD
				+ " | DA: " + DA + " | TI: " + TI + " | WF: " + WF);
		// Forwards the same nine values as functionGI, while GG, DA, TI and WF are only logged.
		return dao.functionGC(RN, GTH, GS, GF, GN, GL, GT, GA, GD);
	}

	public static boolean functionGO(String RN, String GTH, String WF) {
		log.write("FunctionGO | RN: " + RN + " | G#: " + GTH + " | WF: " + WF);
		// WF is logged only, so the DAO gets just RN and GTH, matching the two placeholders of
		// SQL.FUNCTION_GO.
		return dao.functionGO(RN, GTH);
	}

	public static boolean functionXL(String RN, String GTH, String MI,
			String MT, String DA, String TI, String WF) {
		log.write("FunctionXL | RN: " + RN + " | G#: " + GTH + " | MI: " + MI
				+ " | MT: " + MT + " | DA: " + DA + " | TI: " + TI + " | WF: "
				+ WF);
		// The sixth DAO argument carries TI and WF joined together, so six values go out as
		// SQL.FUNCTION_XL has placeholders. For example, TI "1030" with WF "Y" becomes "1030 | WF:
		// Y".
		return dao.functionXL(RN, GTH, MI, MT, DA, TI + " | WF: " + WF);
	}

	public static boolean functionXD(String RN, String GTH, String MI, String WF) {
		log.write("FunctionXD | RN: " + RN + " | G#: " + GTH + " | MI: " + MI
				+ " | WF: " + WF);
		// WF is logged only; RN, GTH and MI line up with the three placeholders of
		// SQL.FUNCTION_XD.
		return dao.functionXD(RN, GTH, MI);

	}

	public static boolean functionDelBill(String room_number,
			String IDRESERVATION) {
		log.write("functionDelBill | room_number: " + room_number
				+ " | IDRESERVATION: " + IDRESERVATION);
		return dao.functionDelBill(room_number, IDRESERVATION);
	}

	public static boolean functionXB(String RN, String GTH, String BA, String WF) {
		log.write("FunctionXB | RN: " + RN + " | G#: " + GTH + " | BA: " + BA
				+ " | WF: " + WF);
		return true;
	}

	// lay danh sach Bill

	public static List<BillModel> functionXR() {
		log.write("FunctionXR");
		return dao.functionXR();
	}

	public static boolean functionXI(String RN, String GTH, String BD,
			String BI, String FD, String DA, String TI, String WF) {
		log.write("FunctionXI | RN: " + RN + " | G#: " + GTH + " | BD: " + BD
				+ " | BI: " + BI + " | FD: " + FD + " | DA: " + DA + " | TI: "
				+ TI + " | WF: " + WF);
		// WF is logged only; the other seven values go to the DAO in the same order, matching the
		// seven placeholders of SQL.FUNCTION_XI.
		return dao.functionXI(RN, GTH, BD, BI, FD, DA, TI);
	}

	public static boolean functionRG(String GuestExRoom,
			String GuestReservation, String GuestRoom, String RoomExShareFlag,
			String RoomShareFlag) {
		log.write("FunctionRG | GuestExRoom: " + GuestExRoom
				+ " | GuestReservation: " + GuestReservation + " | GuestRoom: "
				+ GuestRoom + " | RoomExShareFlag: " + RoomExShareFlag
				+ " | RoomShareFlag: " + RoomShareFlag);
		return dao.functionRG(GuestExRoom, GuestReservation, GuestRoom,
				RoomExShareFlag, RoomShareFlag);
	}

	public static List<PostSimple> functionPS() {
		log.write("FunctionPS");
		return dao.functionPS();
	}

	// lay danh sach trang thai phong
	public static List<RoomData> functionRR() {
		log.write("FunctionRR");
		return dao.functionRR();
	}

	public static boolean functionRE(String RN, String GTH, String CS,
			String ML, String MR, String TV) {
		log.write("FunctionRE | RN: " + RN + " | GTH: " + GTH + " | CS: " + CS
				+ " | ML: " + ML + " | MR: " + MR + " | TV: " + TV);
		return dao.functionRE(RN, GTH, CS, ML, MR, TV);
	}

	/**
	 * 
	 * Lay ve danh sach yeu cau Change Status trong bang FUNCTION_REQ
	 * 
	 */
	public static List<OjFunReq> getFunctionReq() {
		log.write("getFunctionReq");
		return dao.getFunctionReq();
	}

	public static List<OjMessReq> getFunctionXDReq() {
		log.write("getFunctionXDReq");
		return dao.functionXD_REQ();
	}

	public static boolean functionPA(String Answer_status, String Clear_text,
			String Date, String Posting_seq_number, String Room_number,
			String Time, String Reservation_number) {

		// Unlike its neighbours it writes no log entry, and it passes all seven values through in
		// order.
		return dao.functionPA(Answer_status, Clear_text, Date,
				Posting_seq_number, Room_number, Time, Reservation_number);
	}

	public static List<PostSimple> functionPSInternet() {
		log.write("FunctionPSInternet");
		return dao.functionPSInternet();
	}

	/**
	 * Rows come back as string maps rather than typed models, so the key names are whatever the
	 * DAO puts in them.
	 */
	public static List<HashMap<String, String>> functionPSMinibar() {
		log.write("FunctionPSMinibar");
		return dao.functionPSMinibar();
	}

	public static List<HashMap<String, String>> functionPSRoomStatus() {
		log.write("FunctionPSRoomStatus");
		return dao.functionPSRoomStatus();
	}

	public static void main(String[] args) {

		System.out.println("test");
	}
}

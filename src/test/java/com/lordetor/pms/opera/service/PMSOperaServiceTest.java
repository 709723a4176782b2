/*
 * Checks each PMSOperaService call end to end against the text-file database under
 * target/standin-db. Write calls must return true and leave exactly the expected tab-separated
 * line in their procedure's file. Read calls must turn the file's flat list of values back into
 * objects, and a row with missing or bad values must make the whole read return null. Each test
 * first resets its procedure's file through rows(). Tests still share the folder and the service's
 * log file.
 */
package com.lordetor.pms.opera.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lordetor.pms.opera.util.BillModel;
import com.lordetor.pms.opera.util.OjFunReq;
import com.lordetor.pms.opera.util.OjMessReq;
import com.lordetor.pms.opera.util.PostSimple;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * Runs each call through PMSOperaDAO and IMBroker to the stand-in database of
 * stubs/imbroker.properties, which keeps each procedure's rows in target/standin-db/NAME.txt.
 */
class PMSOperaServiceTest {

	/**
	 * Each test resets its procedure's file inside this folder before use.
	 */
	private static final Path DB = Paths.get("target/standin-db");

	/** Starts the procedure's file afresh, holding the given rows. */
	private static Path rows(String procedure, String... rows) throws IOException {
		Path file = DB.resolve(procedure + ".txt");
		Files.createDirectories(DB);
		// Deleting first drops any lines left by earlier runs, since the database only ever
		// appends.
		Files.deleteIfExists(file);
		// With no rows the file stays absent, so after a write call it holds just the line that
		// call appended, and a read of it gives no values.
		if (rows.length > 0) {
			Files.write(file, Arrays.asList(rows), StandardCharsets.UTF_8);
		}
		return file;
	}

	private static List<String> stored(Path file) throws IOException {
		return Files.readAllLines(file, StandardCharsets.UTF_8);
	}

	@Test
	void checkInStoresNineFieldsWithNamesEscaped() throws IOException {
		Path file = rows("FUNCTION_GI");
		assertTrue(PMSOperaService.functionGI("101", "G1", "S", "Nguyễn", "Trần", "EN", "GG", "Ông", "A", "D", "DA",
				"TI", "WF"));
		assertEquals(List.of("101\tG1\tS\tNguy\\u1ec5n\tTr\\u1ea7n\tEN\t\\u00d4ng\tA\tD"), stored(file));
	}

	@Test
	void guestChangeStoresNineFieldsWithNamesEscaped() throws IOException {
		Path file = rows("FUNCTION_GC");
		assertTrue(PMSOperaService.functionGC("102", "G2", "S", "Lê", "Đức", "VI", "GG", "Bà", "A", "D", "DA", "TI",
				"WF"));
		assertEquals(List.of("102\tG2\tS\tL\\u00ea\t\\u0110\\u1ee9c\tVI\tB\\u00e0\tA\tD"), stored(file));
	}

	@Test
	void checkOutStoresRoomAndGuest() throws IOException {
		Path file = rows("FUNCTION_GO");
		assertTrue(PMSOperaService.functionGO("101", "G1", "WF"));
		assertEquals(List.of("101\tG1"), stored(file));
	}

	@Test
	void messageStoresEscapedTextAndTimeWithFlag() throws IOException {
		Path file = rows("FUNCTION_XL");
		// The flag is not a field of its own: it ends up inside the time field as "1030 | WF: X".
		assertTrue(PMSOperaService.functionXL("101", "G1", "M1", "Chào", "261212", "1030", "X"));
		assertEquals(List.of("101\tG1\tM1\tCh\\u00e0o\t261212\t1030 | WF: X"), stored(file));
	}

	@Test
	void messageDeletionStoresRoomGuestAndMessage() throws IOException {
		Path file = rows("FUNCTION_XD");
		assertTrue(PMSOperaService.functionXD("101", "G1", "M1", "WF"));
		assertEquals(List.of("101\tG1\tM1"), stored(file));
	}

	@Test
	void billDeletionStoresRoomAndReservation() throws IOException {
		Path file = rows("FUNCTION_DELBILL");
		assertTrue(PMSOperaService.functionDelBill("101", "R1"));
		assertEquals(List.of("101\tR1"), stored(file));
	}

	@Test
	void billItemStoresSevenFields() throws IOException {
		Path file = rows("FUNCTION_XI");
		assertTrue(PMSOperaService.functionXI("101", "G1", "BD", "BI", "FD", "261212", "1030", "WF"));
		assertEquals(List.of("101\tG1\tBD\tBI\tFD\t261212\t1030"), stored(file));
	}

	@Test
	void roomMoveStoresGuestFirst() throws IOException {
		Path file = rows("FUNCTION_RG");
		// The five arguments are stored in the order given, guest first and room third.
		assertTrue(PMSOperaService.functionRG("G1", "F", "102", "N", "Y"));
		assertEquals(List.of("G1\tF\t102\tN\tY"), stored(file));
	}

	@Test
	void postingAnswerStoresSevenFieldsInArgumentOrder() throws IOException {
		Path file = rows("FUNCTION_PA");
		assertTrue(PMSOperaService.functionPA("OK", "Posted", "261212", "P7", "101", "1030", "R1"));
		assertEquals(List.of("OK\tPosted\t261212\tP7\t101\t1030\tR1"), stored(file));
	}

	@Test
	void billRequestsArePairsOfRoomAndGuest() throws IOException {
		// The two rows are read as one flat list 101, G1, 102, G2 and paired two at a time, so the
		// second bill is 102 and G2.
		rows("FUNCTION_XR", "101\tG1", "102\tG2");
		List<BillModel> bills = PMSOperaService.functionXR();
		assertEquals(2, bills.size());
		assertEquals("102", bills.get(1).getRN());
		assertEquals("G2", bills.get(1).getGTH());
	}

	@Test
	void postingsAreRowsOfEightValues() throws IOException {
		// Both posting reads go through the same check in assertPostings.
		assertPostings("FUNCTION_PS", PMSOperaService::functionPS);
	}

	@Test
	void internetPostingsAreRowsOfEightValues() throws IOException {
		assertPostings("FUCNTION_PS_INTERNET", PMSOperaService::functionPSInternet);
	}

	private static void assertPostings(String procedure, Supplier<List<PostSimple>> call) throws IOException {
		// The 16 values form two postings of eight, in file order.
		rows(procedure, "101\t12.50\tPT1\tP1\t261212\t1030\t5\tS1", "102\t7.00\tPT2\tP2\t261213\t1130\t6\tS2");
		List<PostSimple> posts = call.get();
		assertEquals(2, posts.size());
		PostSimple post = posts.get(1);
		assertEquals(List.of("102", "7.00", "PT2", "P2", "261213", "1130", "6", "S2"), List.of(post.getRN(),
				post.getTA(), post.getPT(), post.getPTH(), post.getDA(), post.getTI(), post.getDU(), post.getSO()));
		// 8 + 2 = 10 values is no whole number of postings, so the read returns null rather than a
		// partial list.
		rows(procedure, "101\t12.50\tPT1\tP1\t261212\t1030\t5\tS1", "102\t7.00");
		assertNull(call.get());
	}

	@Test
	void minibarPostingsAreStampedMaps() throws IOException {
		// Three values per row: room, code, amount.
		rows("FUCNTION_PS_MINIBAR", "101\tC1\t3.00", "102\tC2\t4.50");
		List<HashMap<String, String>> rows = PMSOperaService.functionPSMinibar();
		assertEquals(2, rows.size());
		HashMap<String, String> row = rows.get(1);
		assertEquals("102", row.get("folionum"));
		assertEquals("C2", row.get("code"));
		assertEquals("4.50", row.get("amount"));
		// Date and time are not in the file; the service stamps them with six digits each.
		assertTrue(row.get("date").matches("\\d{6}"));
		assertTrue(row.get("time").matches("\\d{6}"));
		// 3 + 2 = 5 values leaves a broken row, so the result is null.
		rows("FUCNTION_PS_MINIBAR", "101\tC1\t3.00", "102\tC2");
		assertNull(PMSOperaService.functionPSMinibar());
	}

	@Test
	void roomStatusPostingsAreStampedMaps() throws IOException {
		rows("FUNCTION_PS_ROOMSTATUS", "101\tOCC", "102\tVAC");
		List<HashMap<String, String>> rows = PMSOperaService.functionPSRoomStatus();
		assertEquals(2, rows.size());
		assertEquals("102", rows.get(1).get("folionum"));
		assertEquals("VAC", rows.get(1).get("status"));
		assertTrue(rows.get(1).get("date").matches("\\d{6}"));
		assertTrue(rows.get(1).get("time").matches("\\d{6}"));
		// 2 + 1 = 3 values is odd, so the result is null.
		rows("FUNCTION_PS_ROOMSTATUS", "101\tOCC", "102");
		assertNull(PMSOperaService.functionPSRoomStatus());
	}

	@Test
	void changeStatusRequestsHaveIntegerCounts() throws IOException {
		rows("FUNCTION_REQ", "K1\t3", "K2\t4");
		List<OjFunReq> requests = PMSOperaService.getFunctionReq();
		assertEquals(2, requests.size());
		assertEquals("K2", requests.get(1).getKey());
		// The second value of each pair is parsed into an Integer.
		assertEquals(Integer.valueOf(4), requests.get(1).getValue());
	}

	@Test
	void messageRequestsAreReservationMessageAndRoom() throws IOException {
		rows("FUNCTION_XD_REQ", "R1\tM1\t101", "R2\tM2\t102");
		List<OjMessReq> requests = PMSOperaService.getFunctionXDReq();
		assertEquals(2, requests.size());
		OjMessReq request = requests.get(1);
		assertEquals(List.of("R2", "M2", "102"),
				List.of(request.getReservation_number(), request.getMessage_id(), request.getRoom_number()));
		// 3 + 2 = 5 values, not a multiple of three, so the result is null.
		rows("FUNCTION_XD_REQ", "R1\tM1\t101", "R2\tM2");
		assertNull(PMSOperaService.getFunctionXDReq());
	}

	@Test
	void billingRoomListAndRoomStatusOnlyLog() throws IOException {
		Path log = Paths.get("log_PMSOperaService.txt");
		// The log's size before the calls marks where this test's own text begins, so older
		// entries can't satisfy the checks.
		int before = Files.exists(log) ? (int) Files.size(log) : 0;
		Files.createDirectories(DB);
		List<Path> filesBefore = listDb();
		// These three calls only log: the folder listing before and after must match, so none of
		// them creates or changes a procedure file.
		assertTrue(PMSOperaService.functionXB("101", "G1", "9.50", "WF"));
		assertTrue(PMSOperaService.functionRE("101", "G1", "CS", "ML", "MR", "TV"));
		assertTrue(PMSOperaService.functionRR().isEmpty());
		byte[] bytes = Files.readAllBytes(log);
		String written = new String(bytes, before, bytes.length - before, StandardCharsets.UTF_8);
		assertTrue(written.contains("FunctionXB | RN: 101 | G#: G1 | BA: 9.50 | WF: WF"));
		assertTrue(written.contains("FunctionRE | RN: 101 | GTH: G1 | CS: CS | ML: ML | MR: MR | TV: TV"));
		assertTrue(written.contains("FunctionRR"));
		assertEquals(filesBefore, listDb());
	}

	private static List<Path> listDb() throws IOException {
		try (Stream<Path> files = Files.list(DB)) {
			return files.sorted().collect(Collectors.toList());
		}
	}

	@Test
	void oddCountOfBillValuesIsAFailedRead() throws IOException {
		// Three values leave a room without a guest, so the read returns null.
		rows("FUNCTION_XR", "101\tG1", "102");
		assertNull(PMSOperaService.functionXR());
	}

	@Test
	void countThatIsNotANumberIsAFailedRead() throws IOException {
		// One count that won't parse fails the whole read, not just that row.
		rows("FUNCTION_REQ", "K1\t3", "K2\tmany", "K3\t5");
		assertNull(PMSOperaService.getFunctionReq());
	}

	@Test
	void refusedCallReturnsFalse() throws IOException {
		Path file = rows("FUNCTION_GO");
		// A directory at the file's path makes the append fail, and functionGO reports that as
		// false instead of throwing.
		Files.createDirectory(file);
		try {
			assertFalse(PMSOperaService.functionGO("101", "G1", "WF"));
		} finally {
			// Removed even if the assertion fails, so later runs of rows() start from a plain
			// path.
			Files.delete(file);
		}
	}
}

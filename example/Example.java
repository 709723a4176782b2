import com.lordetor.pms.opera.service.PMSOperaService;
import com.lordetor.pms.opera.util.BillModel;
import com.lordetor.pms.opera.util.PostSimple;

import java.util.List;

/**
 * A caller of PMSOperaService, as the program that receives the PMS's messages would be.
 */
public class Example {

	public static void main(String[] args) {
		// functionGI and the other writes return true on success, and false rather than an
		// exception when the database refuses the call.
		System.out.println("Check-in: " + PMSOperaService.functionGI("101", "G1001", "A", "Nguyễn", "Văn An", "VI",
				"M", "Ông", "1", "2", "261212", "1400", "Y"));
		System.out.println("Message: " + PMSOperaService.functionXL("101", "G1001", "M1", "Chào mừng", "261212",
				"1405", "Y"));
		// A read that fails returns null, and log_PMSOperaDao.txt holds the cause.
		List<BillModel> bills = PMSOperaService.functionXR();
		if (bills == null) {
			System.out.println("Bill requests could not be read");
		} else {
			for (BillModel bill : bills) {
				System.out.println("Bill request: room " + bill.getRN() + ", guest " + bill.getGTH());
			}
		}
		// As with functionXR, null means the read failed, e.g. when the values do not split into
		// whole rows of eight.
		List<PostSimple> posts = PMSOperaService.functionPS();
		if (posts == null) {
			System.out.println("Postings could not be read");
		} else {
			for (PostSimple post : posts) {
				System.out.println("Posting: " + post);
			}
		}
		System.out.println("Check-out: " + PMSOperaService.functionGO("101", "G1001", "Y"));
	}
}

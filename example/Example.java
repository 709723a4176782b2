import com.lordetor.pms.opera.service.PMSOperaService;
import com.lordetor.pms.opera.util.BillModel;
import com.lordetor.pms.opera.util.PostSimple;

/**
 * A caller of PMSOperaService, as the program that receives the PMS's messages would be.
 */
public class Example {

	public static void main(String[] args) {
		System.out.println("Check-in: " + PMSOperaService.functionGI("101", "G1001", "A", "Nguyễn", "Văn An", "VI",
				"M", "Ông", "1", "2", "261212", "1400", "Y"));
		System.out.println("Message: " + PMSOperaService.functionXL("101", "G1001", "M1", "Chào mừng", "261212",
				"1405", "Y"));
		for (BillModel bill : PMSOperaService.functionXR()) {
			System.out.println("Bill request: room " + bill.getRN() + ", guest " + bill.getGTH());
		}
		for (PostSimple post : PMSOperaService.functionPS()) {
			System.out.println("Posting: " + post);
		}
		System.out.println("Check-out: " + PMSOperaService.functionGO("101", "G1001", "Y"));
	}
}

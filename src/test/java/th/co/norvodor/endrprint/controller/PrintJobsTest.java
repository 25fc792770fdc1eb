/*
 * Exercises the print screens end to end. It loads and searches lists through the JSON endpoints,
 * then prints, reprints and rejects chosen task ids. It checks the .dat files written locally and
 * uploaded to the FTP home, and the status column of endr_data_print. The FTP server from
 * StandInHosts starts once per class, and both folders are wiped before each test, so any file
 * found must come from that test. Status W marks documents still in the ENDR001 list and R marks
 * rejected ones.
 */
package th.co.norvodor.endrprint.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.util.FileSystemUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import th.co.norvodor.endrprint.ControllerTestSupport;
import th.co.norvodor.endrprint.TestDatabase;
import th.co.norvodor.endrprint.controller.service.ENDR200Service;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.data.PrintingDataForm;
import stubs.hosts.StandInHosts;

/**
 * Printing and reprinting: load, search, print, reprint and reject, with the .dat files sent to the FTP host
 * stand-in (home /tmp/endrprint-ftp, server 1 writes to /print, server 3's password is wrong).
 */
public class PrintJobsTest extends ControllerTestSupport {
	/**
	 * Root of the FTP server's files; server directories appear beneath it, so the server's /print
	 * is FTP_HOME/print.
	 */
	private static final File FTP_HOME = new File("/tmp/endrprint-ftp");
	/**
	 * Local folder where job files are written before upload; after a print a copy of JOB_A.dat is
	 * expected here.
	 */
	private static final File LOCAL_FOLDER = new File("/tmp/endrprint");

	@BeforeClass
	public static void startFtp() throws Exception {
		StandInHosts.startFtp();
	}

	@Before
	public void emptyFolders() {
		FileSystemUtils.deleteRecursively(FTP_HOME);
		FileSystemUtils.deleteRecursively(LOCAL_FOLDER);
	}

	/**
	 * Collects one text field from each row in array order, so the assertions on the result also
	 * check the order of the rows.
	 */
	private static List<String> values(JsonNode list, String field) {
		List<String> values = new ArrayList<String>();
		for (JsonNode row : list) {
			values.add(row.get(field).getTextValue());
		}
		return values;
	}

	private JsonNode search(MockHttpSession session, String screen, String form) throws Exception {
		// Posts the filter JSON as schFormParam to /json/<screen>SchData and returns element 1 of
		// the answer, the row list.
		return postForJson(session, "/json/" + screen + "SchData", "schFormParam", form).get(1);
	}

	private JsonNode send(MockHttpSession session, String url, String tasks, String serverId) throws Exception {
		// Posts the chosen tasks as dataFormParam and an object naming the server as
		// dataPrintParam, then returns element 0, the message carrying errorFlag and errorDesc.
		// The server id is spliced in as plain text.
		return postForJson(session, url, "dataFormParam", tasks, "dataPrintParam", "{\"serverId\":\"" + serverId + "\"}").get(0);
	}

	@Test
	public void loadGivesTheListsOfTheUserOrOfItsProvince() throws Exception {
		// The regular user sees teams T01 to T03 and all three servers. provuser sees only team
		// T03 and server 2. Without a login the answer is an error message object ("out of
		// session") instead of the lists.
		JsonNode regular = postForJson(login("sampleuser", "sample-pass"), "/json/ENDR001LoadData");
		assertEquals("[T01, T02, T03]", values(regular.get(1), "team").toString());
		assertEquals("[1, 2, 3]", values(regular.get(2), "serverId").toString());

		JsonNode provincial = postForJson(login("provuser", "prov-pass"), "/json/ENDR001LoadData");
		assertEquals("[T03]", values(provincial.get(1), "team").toString());
		assertEquals("[2]", values(provincial.get(2), "serverId").toString());

		JsonNode outOfSession = postForJson(new MockHttpSession(), "/json/ENDR001LoadData").get(0);
		assertEquals(1, outOfSession.get("errorFlag").getIntValue());
		assertEquals("out of session", outOfSession.get("errorDesc").getTextValue());
	}

	@Test
	public void searchFindsWaitingDocumentsByEachFilter() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		// An empty team filter matches all four waiting tasks, and each later form narrows the
		// list by one field; the date is day/month/year. ENDR002, the printed list, is still empty
		// at this point.
		assertEquals("[TASK1, TASK2, TASK3, TASK4]", values(search(session, "ENDR001", "{\"team\":\"\"}"), "taskId").toString());
		assertEquals("[TASK1, TASK2, TASK3]", values(search(session, "ENDR001", "{\"approveDate\":\"15/12/2026\"}"), "taskId").toString());
		assertEquals("[TASK4]", values(search(session, "ENDR001", "{\"team\":\"T02\"}"), "taskId").toString());
		assertEquals("[TASK2]", values(search(session, "ENDR001", "{\"policyNo\":\"P0000002\"}"), "taskId").toString());
		assertEquals("[TASK3]", values(search(session, "ENDR001", "{\"clientNo\":\"C0000003\"}"), "taskId").toString());
		assertEquals("[]", values(search(session, "ENDR002", "{}"), "taskId").toString());
	}

	@Test
	public void printSendsOneDatFilePerJobAndMarksTheDocumentsPrinted() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		// The three tasks are grouped into job files by job code: TASK1 and TASK3 share JOB_A,
		// while TASK2 goes to JOB_B.
		JsonNode result = send(session, "/json/ENDR001Print", "[{\"taskId\":\"TASK1\"},{\"taskId\":\"TASK2\"},{\"taskId\":\"TASK3\"}]", "1");
		assertEquals("Process successful", result.get("errorDesc").getTextValue());

		// Each file is a printer line followed by one pipe-separated line per task, all with CRLF
		// endings. The bytes are encoded as TIS-620 so that Thai text compares byte for byte, and
		// the last field is ORIGINAL on a first print.
		byte[] jobA = ("PRN-HQ\r\n"
				+ "TASK1|P0000001|C0000001|สมชาย ใจดี|E01|Change of address|20261215|T01|ENDR|ORIGINAL\r\n"
				+ "TASK3|P0000003|C0000003|John Doe|E01|Change of address|20261215|T01|ENDR|ORIGINAL\r\n").getBytes("TIS-620");
		byte[] jobB = ("PRN-HQ\r\nTASK2|P0000002|C0000002|Jane Roe|E02|Change of beneficiary|20261215|T01|ENDR|ORIGINAL\r\n")
				.getBytes("TIS-620");
		// Identical bytes must land both in the server's print folder and in its backup subfolder.
		for (String folder : new String[] { "print", "print/backup" }) {
			assertArrayEquals(jobA, Files.readAllBytes(new File(FTP_HOME, folder + "/JOB_A.dat").toPath()));
			assertArrayEquals(jobB, Files.readAllBytes(new File(FTP_HOME, folder + "/JOB_B.dat").toPath()));
		}
		assertArrayEquals(jobA, Files.readAllBytes(new File(LOCAL_FOLDER, "JOB_A.dat").toPath()));

		// Printed tasks leave the waiting list and appear in ENDR002 with print count 1 and the
		// logged-in user as operator.
		assertEquals("[TASK4]", values(search(session, "ENDR001", "{}"), "taskId").toString());
		JsonNode printed = search(session, "ENDR002", "{}");
		assertEquals("[TASK1, TASK2, TASK3]", values(printed, "taskId").toString());
		assertEquals("[1, 1, 1]", values(printed, "printNo").toString());
		assertEquals("[sampleuser, sampleuser, sampleuser]", values(printed, "printOper").toString());
	}

	@Test
	public void emptySelectionOrFailedFtpLoginPrintsNothing() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		// An empty selection is refused with a message before any file is written.
		assertEquals("no data!!!", send(session, "/json/ENDR001Print", "[]", "1").get("errorDesc").getTextValue());

		// Server 3 refuses the FTP login. The reply flags an error, nothing reaches its locked
		// folder, and TASK1 keeps status W, so it remains printable.
		JsonNode refused = send(session, "/json/ENDR001Print", "[{\"taskId\":\"TASK1\"}]", "3");
		assertEquals(1, refused.get("errorFlag").getIntValue());
		assertEquals("Transfer file fail", refused.get("errorDesc").getTextValue());
		assertFalse(new File(FTP_HOME, "locked/JOB_A.dat").exists());
		assertEquals("W", TestDatabase.queryValue("SELECT status FROM endr_data_print WHERE task_id = 'TASK1'"));
	}

	@Test
	public void aJobFileThatCannotBeWrittenFailsThePrintAndFinishesNoDocument() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		String tasks = "[{\"taskId\":\"TASK1\"},{\"taskId\":\"TASK2\"}]";
		// A directory at the JOB_A.dat path makes writing that job file fail. JOB_B is still
		// uploaded, yet the answer is errorFlag 1 and no document is finished: all four tasks stay
		// waiting.
		File jobA = new File(LOCAL_FOLDER, "JOB_A.dat");
		jobA.mkdirs();
		assertEquals(1, send(session, "/json/ENDR001Print", tasks, "1").get("errorFlag").getIntValue());
		assertTrue(new File(FTP_HOME, "print/JOB_B.dat").exists());
		assertEquals("[TASK1, TASK2, TASK3, TASK4]", values(search(session, "ENDR001", "{}"), "taskId").toString());

		// ENDR200Service, which no screen calls, stages and sends in the same way
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setSession(session);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		try {
			List<PrintingDataForm> forms = new ArrayList<PrintingDataForm>();
			for (String taskId : new String[] { "TASK1", "TASK2" }) {
				forms.add(new PrintingDataForm());
				forms.get(forms.size() - 1).setTaskId(taskId);
			}
			// Called directly with the same two tasks and the same blocked JOB_A path, the service
			// also answers errorFlag 1, and TASK2 keeps status W.
			Object[] result = new ENDR200Service().insertOrUpdateData(request, forms, BigDecimal.ONE, BigDecimal.ZERO);
			assertEquals(BigDecimal.ONE, ((MsgErrorForm) result[0]).getErrorFlag());
			assertEquals("W", TestDatabase.queryValue("SELECT status FROM endr_data_print WHERE task_id = 'TASK2'"));
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}

		// With the blocking directory removed the print succeeds. The directory is then recreated
		// before a reprint, which fails and leaves both print counts at 1, so a failed reprint is
		// not counted.
		FileSystemUtils.deleteRecursively(jobA);
		assertEquals(0, send(session, "/json/ENDR001Print", tasks, "1").get("errorFlag").getIntValue());
		FileSystemUtils.deleteRecursively(jobA);
		jobA.mkdirs();
		assertEquals(1, send(session, "/json/ENDR002Reprint", tasks, "1").get("errorFlag").getIntValue());
		assertEquals("[1, 1]", values(search(session, "ENDR002", "{}"), "printNo").toString());
	}

	@Test
	public void reprintSendsThePrintedDocumentAgainAndCountsIt() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		// The ENDR002 load lists all three servers for the regular user, as ENDR001 does.
		assertEquals("[1, 2, 3]", values(postForJson(session, "/json/ENDR002LoadData").get(2), "serverId").toString());
		send(session, "/json/ENDR001Print", "[{\"taskId\":\"TASK4\"}]", "1");
		// Team and approve date filters combine on the printed list: T02 together with 16/12/2026
		// finds TASK4.
		assertEquals("[TASK4]", values(search(session, "ENDR002", "{\"team\":\"T02\",\"approveDate\":\"16/12/2026\"}"), "taskId").toString());

		// Reprinting to server 2 writes into its branch folder under printer PRN-BRANCH. The line
		// is marked COPY, and the print count goes from 1 to 2.
		JsonNode result = send(session, "/json/ENDR002Reprint", "[{\"taskId\":\"TASK4\"}]", "2");
		assertEquals("Process successful", result.get("errorDesc").getTextValue());
		assertEquals("[2]", values(search(session, "ENDR002", "{}"), "printNo").toString());
		String line = new String(Files.readAllBytes(new File(FTP_HOME, "branch/JOB_A.dat").toPath()), "TIS-620");
		assertEquals("PRN-BRANCH\r\nTASK4|P0000004|C0000004|Mary Major|E01|Change of address|20261216|T02|ENDR|COPY\r\n", line);
	}

	@Test
	public void rejectTakesTheDocumentsOffBothLists() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		// Reject answers errorFlag 0 and sets status R, after which the task is in neither the
		// waiting list nor the printed list.
		assertEquals(0, send(session, "/json/ENDR001RejectPrint", "[{\"taskId\":\"TASK2\"}]", "1").get("errorFlag").getIntValue());
		assertEquals("[TASK1, TASK3, TASK4]", values(search(session, "ENDR001", "{}"), "taskId").toString());
		assertEquals("[]", values(search(session, "ENDR002", "{}"), "taskId").toString());
		assertEquals("R", TestDatabase.queryValue("SELECT status FROM endr_data_print WHERE task_id = 'TASK2'"));
	}
}

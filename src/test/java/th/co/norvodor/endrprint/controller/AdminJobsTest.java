/*
 * Drives the admin screens through MockMvc over the reloaded test data: ENDR100 is a SQL console,
 * ENDR300 manages print servers, ENDR400 manages province printer links and ENDR500 manages
 * operator ids. Answers are JSON arrays whose element 0 carries errorFlag and errorDesc and whose
 * later elements carry data, read here by index. The counts rest on test-data.sql, which starts
 * each test with four endr_data_print rows and four print servers.
 */
package th.co.norvodor.endrprint.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import th.co.norvodor.endrprint.ControllerTestSupport;
import th.co.norvodor.endrprint.TestDatabase;

/** The SQL console, print servers, province printers and operator ids. */
public class AdminJobsTest extends ControllerTestSupport {
	/**
	 * Logged in lazily on first use; JUnit creates a new instance for each test, so each test that
	 * uses it logs in again.
	 */
	private MockHttpSession developer;

	/** A statement run by the developer user, whom getSessionLogin flags. */
	private JsonNode sql(String type, String system, String sql) throws Exception {
		if (developer == null) {
			developer = login("sampleuser", "sample-pass");
		}
		// processTypeCodeParam picks the mode (Q queries, E and U run statements). systemParam
		// picks the database: WF is the application's and ED the edas one, as the current_database
		// check below shows.
		return postForJson(developer, "/json/ENDR100Process", "processTypeCodeParam", type, "systemParam", system,
				"txtSqlParam", sql);
	}

	@Test
	public void sqlConsoleQueriesBothDatabases() throws Exception {
		// The load step answers with errorFlag 0 even without a login.
		assertEquals(0, postForJson(new MockHttpSession(), "/json/ENDR100LoadData").get(0).get("errorFlag").getIntValue());
		JsonNode query = sql("Q", "WF", "SELECT task_id, date '2026-12-15' AS approved, timestamp '2026-12-15 10:20:30' AS printed"
				+ " FROM endr_data_print WHERE task_id = 'TASK1'");
		// Element 1 holds the column names in select order; element 2 holds the rows, each as a
		// dataRow array of text.
		assertEquals("[\"task_id\",\"approved\",\"printed\"]", query.get(1).toString());
		// dates are written in the application's Thai locale, so in the Buddhist year
		assertEquals("[\"TASK1\",\"15/12/2569\",\"15/12/2569 10:20:30\"]", query.get(2).get(0).get("dataRow").toString());
		// A 1500-row result comes back as 1000 rows, so the console caps what it returns.
		assertEquals(1000, sql("Q", "WF", "SELECT generate_series(1, 1500) AS n").get(2).size());
		assertEquals("[{\"dataRow\":[\"edas\"]}]", sql("Q", "ED", "SELECT current_database()").get(2).toString());
	}

	@Test
	public void sqlConsoleExecutesAndReportsTheOutcome() throws Exception {
		String oneRow = "UPDATE endr_data_print SET team_code = 'T02' WHERE task_id = 'TASK1'";
		assertEquals("[{\"dataRow\":[\"Success\"]}]", sql("E", "WF", oneRow).get(2).toString());
		assertEquals("T02", TestDatabase.queryValue("SELECT team_code FROM endr_data_print WHERE task_id = 'TASK1'"));
		// Under E, the one-row update reports Success while this update of every row reports Not
		// Success.
		assertEquals("[{\"dataRow\":[\"Not Success\"]}]", sql("E", "WF", "UPDATE endr_data_print SET doc_type = 'X'").get(2).toString());
		assertEquals("[{\"dataRow\":[\"Success\"]}]", sql("U", "WF", "DELETE FROM endr_data_print WHERE task_id = 'TASK4'").get(2).toString());
		// The four starting rows minus TASK4 leave three.
		assertEquals("3", TestDatabase.queryValue("SELECT count(*) FROM endr_data_print"));
		// A failing statement under U reports Not Success as a row, not through errorFlag.
		assertEquals("[{\"dataRow\":[\"Not Success\"]}]", sql("U", "WF", "DELETE FROM no_such_table").get(2).toString());
	}

	@Test
	public void sqlConsoleRefusesOtherUsersAndReportsAFailingQuery() throws Exception {
		// Both a session that never logged in and the province user's session are refused with no
		// permission.
		for (MockHttpSession session : new MockHttpSession[] { new MockHttpSession(), login("provuser", "prov-pass") }) {
			JsonNode refused = postForJson(session, "/json/ENDR100Process", "processTypeCodeParam", "U", "systemParam", "WF",
					"txtSqlParam", "DELETE FROM endr_data_print");
			assertEquals("no permission", refused.get(0).get("errorDesc").getTextValue());
		}
		assertEquals("4", TestDatabase.queryValue("SELECT count(*) FROM endr_data_print"));

		// A failing query on either database sets errorFlag 1 instead of returning rows.
		assertEquals(1, sql("Q", "WF", "SELECT no_such_column FROM endr_data_print").get(0).get("errorFlag").getIntValue());
		assertEquals(1, sql("Q", "ED", "SELECT no_such_column").get(0).get("errorFlag").getIntValue());
	}

	@Test
	public void printServersAreSearchedAddedWithTheNextIdAndUpdated() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		assertEquals("sampleuser", postForJson(session, "/json/ENDR300LoadData").get(1).get(0).get("userId").getTextValue());
		assertEquals(4, postForJson(session, "/json/ENDR300SchData", "schFormParam", "{}").get(1).size());
		// Filtering on statusFlag 0 returns server 4 first; only the first 14 characters of the
		// JSON are compared.
		assertEquals("[{\"serverId\":4", postForJson(session, "/json/ENDR300SchData", "schFormParam", "{\"statusFlag\":0}").get(1)
				.toString().substring(0, 14));

		JsonNode added = postForJson(session, "/json/ENDR300doSaveData", "saveFormParam",
				"{\"serverName\":\"New office\",\"printerName\":\"PRN-NEW\",\"ipAddrProd\":\"127.0.0.1\",\"statusFlag\":1}");
		// A save without serverId inserts server 5, one past the highest existing id 4, stamps
		// createBy with the session user and returns the whole list.
		assertEquals(5, added.get(1).get(4).get("serverId").getIntValue());
		assertEquals("sampleuser", added.get(1).get(4).get("createBy").getTextValue());
		// The new server also appears in ENDR001's list, as text at index 3 of element 2.
		assertEquals("5", postForJson(session, "/json/ENDR001LoadData").get(2).get(3).get("serverId").getTextValue());

		// A save that carries serverId 2 updates that row instead of adding one, so the count
		// stays at five.
		postForJson(session, "/json/ENDR300doSaveData", "saveFormParam",
				"{\"serverId\":2,\"serverName\":\"Branch office\",\"printerName\":\"PRN-BRANCH\",\"statusFlag\":1}");
		JsonNode found = postForJson(session, "/json/ENDR300SchData", "schFormParam", "{\"serverName\":\"Branch\"}").get(1);
		assertEquals(1, found.size());
		assertEquals("Branch office", found.get(0).get("serverName").getTextValue());
		assertEquals("5", TestDatabase.queryValue("SELECT count(*) FROM endr_print_server"));

		// %0101d yields a 101-character name, which makes the save fail with Save error!!!
		JsonNode tooLong = postForJson(session, "/json/ENDR300doSaveData", "saveFormParam",
				"{\"serverName\":\"" + String.format("%0101d", 0) + "\",\"statusFlag\":1}");
		assertEquals("Save error!!!", tooLong.get(0).get("errorDesc").getTextValue());
	}

	@Test
	public void provincePrintersAreAddedOnceAndDeleted() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		JsonNode load = postForJson(session, "/json/ENDR400LoadData");
		assertEquals(2, load.get(2).size());
		assertEquals(4, load.get(3).size());

		JsonNode search = postForJson(session, "/json/ENDR400SchData", "schFormParam", "{\"provincialId\":10}").get(1);
		assertEquals("Chiang Mai", search.get(0).get("provincialDesc").getTextValue());
		assertEquals("Branch", search.get(0).get("serverName").getTextValue());

		JsonNode added = postForJson(session, "/json/ENDR400InsertData", "insertFormParam", "{\"provincialId\":20,\"serverId\":1}");
		// The insert returns the full link list, with the new link second and given id 2.
		assertEquals(2, added.get(1).get(1).get("id").getIntValue());
		// Linking province 10 to server 2 a second time is refused as Duplicate Data, so the table
		// keeps two rows.
		JsonNode duplicate = postForJson(session, "/json/ENDR400InsertData", "insertFormParam", "{\"provincialId\":10,\"serverId\":2}");
		assertEquals("Duplicate Data", duplicate.get(0).get("errorDesc").getTextValue());
		assertEquals("2", TestDatabase.queryValue("SELECT count(*) FROM endr_provincial_print"));

		JsonNode deleted = postForJson(session, "/json/ENDR400DeleteData", "deleteFormParam", "{\"id\":1,\"provincialId\":10,\"serverId\":2}");
		assertEquals("[2]", deleted.get(1).findValuesAsText("id").toString());
	}

	@Test
	public void operatorIdsAreSearchedSavedAndDeleted() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		assertEquals(0, postForJson(session, "/json/ENDR500LoadData").get(0).get("errorFlag").getIntValue());
		// operName matches a substring anywhere in the name; team matches the team code.
		assertEquals("[OP03]", postForJson(session, "/json/ENDR500SchData", "schFormParam", "{\"operName\":\"ince Us\"}").get(1)
				.findValuesAsText("operid").toString());
		assertEquals("[OP01]", postForJson(session, "/json/ENDR500SchData", "schFormParam", "{\"team\":\"T01\"}").get(1)
				.findValuesAsText("operid").toString());

		String operator = "{\"operid\":\"OP05\",\"userid\":\"newuser\",\"operName\":\"%s\",\"team\":\"T02\"}";
		// saveFlag A adds, E edits and D deletes the operator in saveFormParams, which is
		// identified by operid.
		postForJson(session, "/json/ENDR500SaveData", "saveFormParams", String.format(operator, "New Operator"), "saveFlag", "A");
		JsonNode saved = postForJson(session, "/json/ENDR500SaveData", "saveFormParams", String.format(operator, "Renamed"), "saveFlag", "E");
		assertEquals(0, saved.get(0).get("errorFlag").getIntValue());
		assertEquals("Renamed", TestDatabase.queryValue("SELECT oper_name FROM mst_operid_tab WHERE operid = 'OP05'"));

		postForJson(session, "/json/ENDR500SaveData", "saveFormParams", String.format(operator, "Renamed"), "saveFlag", "D");
		assertTrue(postForJson(session, "/json/ENDR500SchData", "schFormParam", "{\"operid\":\"OP05\"}").get(1).size() == 0);
	}
}

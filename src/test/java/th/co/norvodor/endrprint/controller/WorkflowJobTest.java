/*
 * Posts a policy number with document type ENDR to /callProcessWFMT while WorkflowStandIn serves
 * SOAP endpoints on StandInHosts.WORKFLOW_PORT. It checks the two-element answer: the application
 * number, then the viewer URL built from it. An unmatched policy, an empty number and unreachable
 * endpoints all give two empty strings.
 */
package th.co.norvodor.endrprint.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.xml.ws.Endpoint;

import org.codehaus.jackson.JsonNode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import th.co.norvodor.endrprint.ControllerTestSupport;
import stubs.hosts.StandInHosts;
import stubs.hosts.WorkflowStandIn;

/** A policy's application number from SearchPolicyDetail, then its document URL from MTLGetUrlWS. */
public class WorkflowJobTest extends ControllerTestSupport {
	/**
	 * The endpoints published for the whole class; stopWorkflow stops them and startWorkflow
	 * replaces the list.
	 */
	private static List<Endpoint> workflow;

	@BeforeClass
	public static void startWorkflow() {
		workflow = WorkflowStandIn.start(StandInHosts.WORKFLOW_PORT);
	}

	@AfterClass
	public static void stopWorkflow() {
		for (Endpoint endpoint : workflow) {
			endpoint.stop();
		}
	}

	private JsonNode open(String policyNo) throws Exception {
		return postForJson(new MockHttpSession(), "/callProcessWFMT", "policyNoParam", policyNo, "documentTypeParam", "ENDR");
	}

	@Test
	public void knownPolicyGivesItsApplicationNumberAndDocumentUrl() throws Exception {
		JsonNode answer = open("P0000001");
		assertEquals("A0000001", answer.get(0).getTextValue());
		// The URL carries the application number, the document type and page number 1.
		assertEquals("http://localhost:7003/mtlwf108/viewer?applicationNumber=A0000001&documentType=ENDR&pageNumber=1",
				answer.get(1).getTextValue());
	}

	@Test
	public void onlyTheFirstRowOfStatusOneCounts() throws Exception {
		// P0000002 resolves to A0000022. P0000003, an unknown number and an empty string each
		// answer two empty strings.
		assertEquals("A0000022", open("P0000002").get(0).getTextValue());
		assertEquals("[\"\",\"\"]", open("P0000003").toString());
		assertEquals("[\"\",\"\"]", open("P9999999").toString());
		assertEquals("[\"\",\"\"]", open("").toString());
	}

	@Test
	public void unreachableWorkflowGivesEmptyAnswersAtOnce() throws Exception {
		// Stops the endpoints so that the service is unreachable. The call must return the empty
		// answer within ten seconds, and finally republishes the endpoints for later tests.
		stopWorkflow();
		try {
			long start = System.currentTimeMillis();
			assertEquals("[\"\",\"\"]", open("P0000001").toString());
			assertTrue(System.currentTimeMillis() - start < 10000);
		} finally {
			startWorkflow();
		}
	}
}

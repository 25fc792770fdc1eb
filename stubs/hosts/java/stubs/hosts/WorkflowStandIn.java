/*
 * Stand-in for the workflow server's SOAP services: JAX-WS endpoints implementing the project's own
 * SearchPolicyDetailPtt and MTLGetUrlWS. The policy search answers from workflow-policies.csv
 * (policy number, application number, status code, policy status, client number; several rows
 * for some policies); getUrl builds the document's URL from the request.
 */
package stubs.hosts;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import th.co.norvodor.endrprint.wfurlxml.MTLGetUrlWS;
import th.co.norvodor.endrprint.wfurlxml.RequestMessage;
import th.co.norvodor.endrprint.wfurlxml.ResponseMessage;
import th.co.norvodor.endrprint.wfxml.SearchPolicyDetailAdapterInput;
import th.co.norvodor.endrprint.wfxml.SearchPolicyDetailAdapterOutput;
import th.co.norvodor.endrprint.wfxml.SearchPolicyDetailAdapterOutputCollection;
import th.co.norvodor.endrprint.wfxml.SearchPolicyDetailPtt;

public class WorkflowStandIn {

	@WebService(endpointInterface = "th.co.norvodor.endrprint.wfxml.SearchPolicyDetailPtt",
			targetNamespace = "http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter",
			serviceName = "SearchPolicyDetailPttSOAP11BindingQSService", portName = "SearchPolicyDetailPttSOAP11BindingQSPort")
	public static class SearchPolicyDetail implements SearchPolicyDetailPtt {
		public SearchPolicyDetailAdapterOutputCollection searchPolicyDetailProcess(SearchPolicyDetailAdapterInput input) {
			SearchPolicyDetailAdapterOutputCollection collection = new SearchPolicyDetailAdapterOutputCollection();
			for (String[] row : policies()) {
				if (row[0].equals(input.getPPolicyNo())) {
					SearchPolicyDetailAdapterOutput output = new SearchPolicyDetailAdapterOutput();
					output.setPOLICYNUMBER(row[0]);
					output.setAPPLICATIONNO(row[1]);
					output.setSTATUSCODE(row[2]);
					output.setPOLICYSTATUS(row[3]);
					output.setCLIENTNUMBER(row[4]);
					collection.getSearchPolicyDetailAdapterOutput().add(output);
				}
			}
			return collection;
		}
	}

	@WebService(endpointInterface = "th.co.norvodor.endrprint.wfurlxml.MTLGetUrlWS",
			targetNamespace = "http://wf108.edas.scc.com/", serviceName = "MTLGetUrlWS", portName = "MTLGetUrlWSPort")
	public static class GetUrl implements MTLGetUrlWS {
		private final String viewer;

		public GetUrl(String viewer) {
			this.viewer = viewer;
		}

		public ResponseMessage getUrl(RequestMessage imageDocument) {
			ResponseMessage response = new ResponseMessage();
			response.setMessageCode("0");
			response.setMessageStatus("SUCCESS");
			response.setUrl(viewer + "?applicationNumber=" + imageDocument.getApplicationNumber() + "&documentType="
					+ imageDocument.getDocumentType() + "&pageNumber=" + imageDocument.getPageNumber());
			return response;
		}
	}

	/** Rows of workflow-policies.csv, its header left out. */
	static List<String[]> policies() {
		List<String[]> rows = new ArrayList<String[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				WorkflowStandIn.class.getResourceAsStream("/workflow-policies.csv"), "UTF-8"))) {
			reader.readLine();
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				rows.add(line.split(",", -1));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return rows;
	}

	/** Publishes both services on localhost:port, at the addresses of eapp.properties. */
	public static List<Endpoint> start(int port) {
		String base = "http://localhost:" + port;
		List<Endpoint> endpoints = new ArrayList<Endpoint>();
		endpoints.add(Endpoint.publish(base + "/wf/SearchPolicyDetail", new SearchPolicyDetail()));
		endpoints.add(Endpoint.publish(base + "/mtlwf108/MTLGetUrlWS", new GetUrl(base + "/mtlwf108/viewer")));
		return endpoints;
	}
}

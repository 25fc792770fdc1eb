/*
 * Builds the JAX-WS client of the policy detail search. A static initializer resolves the WSDL
 * location once, when the class loads. Each new service instance reads that WSDL, and
 * getSearchPolicyDetailPttSOAP11BindingQSPort returns a SearchPolicyDetailPtt proxy bound to the
 * port named there.
 */
package th.co.norvodor.endrprint.wfxml;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

import th.co.norvodor.endrprint.util.TextContent;

/**
 * Client of the policy detail search. The WSDL address is the setting wsdl.searchPolicyDetail of
 * eapp.properties; the WSDL is read when the service is created.
 */
@WebServiceClient(name = "SearchPolicyDetailPttSOAP11BindingQSService", targetNamespace = "http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter")
public class SearchPolicyDetailPttSOAP11BindingQSService
    extends Service
{

    private final static URL SEARCHPOLICYDETAIL_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(th.co.norvodor.endrprint.wfxml.SearchPolicyDetailPttSOAP11BindingQSService.class.getName());

    static {
        // A malformed setting leaves the location null; the error is only logged, so loading the
        // class itself does not fail.
        URL url = null;
        String location = TextContent.getEAppResourceBundle("wsdl.searchPolicyDetail");
        try {
            url = new URL(location);
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: '" + location + "'");
            logger.warning(e.getMessage());
        }
        SEARCHPOLICYDETAIL_WSDL_LOCATION = url;
    }

    public SearchPolicyDetailPttSOAP11BindingQSService() {
        super(SEARCHPOLICYDETAIL_WSDL_LOCATION, new QName("http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", "SearchPolicyDetailPttSOAP11BindingQSService"));
    }

    @WebEndpoint(name = "SearchPolicyDetailPttSOAP11BindingQSPort")
    public SearchPolicyDetailPtt getSearchPolicyDetailPttSOAP11BindingQSPort() {
        // The service and port names share the adapter's namespace and must match the names the
        // WSDL declares, or no proxy can be built for this port.
        return super.getPort(new QName("http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", "SearchPolicyDetailPttSOAP11BindingQSPort"), SearchPolicyDetailPtt.class);
    }

}

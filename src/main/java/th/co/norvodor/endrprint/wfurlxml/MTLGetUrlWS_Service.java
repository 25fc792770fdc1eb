/*
 * Builds client proxies for the getUrl service. A static block resolves the WSDL location once,
 * when the class loads; the no-argument constructor binds to that location, and either
 * getMTLGetUrlWSPort overload then returns an MTLGetUrlWS proxy to call. The location string comes
 * from a resource-bundle key and is resolved against this class's own package directory.
 */
package th.co.norvodor.endrprint.wfurlxml;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "MTLGetUrlWS", targetNamespace = "http://wf108.edas.scc.com/", wsdlLocation = "http://10.1.2.19:7003/mtlwf108/MTLGetUrlWS?wsdl")
public class MTLGetUrlWS_Service
    extends Service
{

    private final static URL MTLGETURLWS_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(th.co.norvodor.endrprint.wfurlxml.MTLGetUrlWS_Service.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = th.co.norvodor.endrprint.wfurlxml.MTLGetUrlWS_Service.class.getResource(".");
            // A relative value from the bundle resolves against the package directory, while an
            // absolute URL replaces the base entirely.
            url = new URL(baseUrl, th.co.norvodor.endrprint.util.TextContent.getEAppResourceBundle("wsdl.mtlGetUrlWS"));
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://10.1.2.19:7003/mtlwf108/MTLGetUrlWS?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If building the URL throws, this stays null, and the no-argument constructor then passes
        // null as the WSDL location.
        MTLGETURLWS_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller supply a different WSDL and service name, which bypasses the bundle lookup.
     */
    public MTLGetUrlWS_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public MTLGetUrlWS_Service() {
        super(MTLGETURLWS_WSDL_LOCATION, new QName("http://wf108.edas.scc.com/", "MTLGetUrlWS"));
    }

    /**
     * 
     * @return
     *     returns MTLGetUrlWS
     */
    @WebEndpoint(name = "MTLGetUrlWSPort")
    public MTLGetUrlWS getMTLGetUrlWSPort() {
        // The port QName is matched against the WSDL this service was built with.
        return super.getPort(new QName("http://wf108.edas.scc.com/", "MTLGetUrlWSPort"), MTLGetUrlWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns MTLGetUrlWS
     */
    @WebEndpoint(name = "MTLGetUrlWSPort")
    public MTLGetUrlWS getMTLGetUrlWSPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://wf108.edas.scc.com/", "MTLGetUrlWSPort"), MTLGetUrlWS.class, features);
    }

}

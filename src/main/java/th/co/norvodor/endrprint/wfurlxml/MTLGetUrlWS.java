/*
 * Declares the remote getUrl operation as a JAX-WS service endpoint interface: a caller passes one
 * RequestMessage and gets back one ResponseMessage, while the runtime wraps them in GetUrl and
 * GetUrlResponse elements on the wire.
 */
package th.co.norvodor.endrprint.wfurlxml;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "MTLGetUrlWS", targetNamespace = "http://wf108.edas.scc.com/")
@XmlSeeAlso({
    // Listing the ObjectFactory lets JAXB find the wrapper and message types when the proxy's
    // binding context is built.
    ObjectFactory.class
})
public interface MTLGetUrlWS {


    /**
     * 
     * @param imageDocument
     * @return
     *     returns th.co.norvodor.endrprint.wfurlxml.ResponseMessage
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUrl", targetNamespace = "http://wf108.edas.scc.com/", className = "th.co.norvodor.endrprint.wfurlxml.GetUrl")
    @ResponseWrapper(localName = "getUrlResponse", targetNamespace = "http://wf108.edas.scc.com/", className = "th.co.norvodor.endrprint.wfurlxml.GetUrlResponse")
    public ResponseMessage getUrl(
        @WebParam(name = "imageDocument", targetNamespace = "")
        RequestMessage imageDocument);

}

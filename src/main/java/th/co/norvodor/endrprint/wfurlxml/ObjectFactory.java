/*
 * Registers the getUrl message types with JAXB. The no-argument create methods return empty
 * instances. The two JAXBElement overloads wrap a GetUrl or GetUrlResponse under its fixed
 * qualified root name, so the object can be marshalled as a standalone element.
 */
package th.co.norvodor.endrprint.wfurlxml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetUrl_QNAME = new QName("http://wf108.edas.scc.com/", "getUrl");
    private final static QName _GetUrlResponse_QNAME = new QName("http://wf108.edas.scc.com/", "getUrlResponse");

    public ObjectFactory() {
    }

    public GetUrl createGetUrl() {
        return new GetUrl();
    }

    public ResponseMessage createResponseMessage() {
        return new ResponseMessage();
    }

    public RequestMessage createRequestMessage() {
        return new RequestMessage();
    }

    public GetUrlResponse createGetUrlResponse() {
        return new GetUrlResponse();
    }

    @XmlElementDecl(namespace = "http://wf108.edas.scc.com/", name = "getUrl")
    public JAXBElement<GetUrl> createGetUrl(GetUrl value) {
        // The null scope marks this as a global element rather than one local to an enclosing
        // type.
        return new JAXBElement<GetUrl>(_GetUrl_QNAME, GetUrl.class, null, value);
    }

    @XmlElementDecl(namespace = "http://wf108.edas.scc.com/", name = "getUrlResponse")
    public JAXBElement<GetUrlResponse> createGetUrlResponse(GetUrlResponse value) {
        return new JAXBElement<GetUrlResponse>(_GetUrlResponse_QNAME, GetUrlResponse.class, null, value);
    }

}

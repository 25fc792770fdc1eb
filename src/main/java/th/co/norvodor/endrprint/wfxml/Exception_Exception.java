/*
 * Carries the SOAP fault of the policy detail search: JAX-WS throws it from
 * SearchPolicyDetailPtt's operation, and getFaultInfo returns the fault detail that the
 * constructor was given.
 */
package th.co.norvodor.endrprint.wfxml;

import javax.xml.ws.WebFault;

/**
 * The SOAP fault of the policy detail search. Its detail is this package's Exception element.
 */
@WebFault(name = "Exception", targetNamespace = "http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter")
public class Exception_Exception extends java.lang.Exception {

    /**
     * The fault detail element, set only by the constructors and never reassigned afterwards.
     */
    private th.co.norvodor.endrprint.wfxml.Exception faultInfo;

    public Exception_Exception(String message, th.co.norvodor.endrprint.wfxml.Exception faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public Exception_Exception(String message, th.co.norvodor.endrprint.wfxml.Exception faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public th.co.norvodor.endrprint.wfxml.Exception getFaultInfo() {
        return faultInfo;
    }

}

/*
 * Declares the single operation of the policy detail search as JAX-WS sees it.
 * SearchPolicyDetailPttSOAP11BindingQSService hands out a proxy of this interface. A call sends
 * the input element as the whole SOAP body and returns the output collection element. A fault from
 * the service surfaces as Exception_Exception.
 */
package th.co.norvodor.endrprint.wfxml;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Client contract of the workflow's policy detail search. Document/literal, bare: the input and
 * the output collection travel as the adapter's elements declared in ObjectFactory.
 */
@WebService(name = "SearchPolicyDetailPtt", targetNamespace = "http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    ObjectFactory.class
})
public interface SearchPolicyDetailPtt {

    // The action is sent as the SOAPAction of each request, and the operation name ties this
    // method to the operation of the same name in the WSDL.
    @WebMethod(operationName = "SearchPolicyDetailProcess", action = "SearchPolicyDetailProcess")
    @WebResult(name = "SearchPolicyDetailAdapterOutputCollection", targetNamespace = "http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", partName = "SearchPolicyDetailAdapterOutputCollection")
    public SearchPolicyDetailAdapterOutputCollection searchPolicyDetailProcess(
        @WebParam(name = "SearchPolicyDetailAdapterInput", targetNamespace = "http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", partName = "SearchPolicyDetailAdapterInput")
        SearchPolicyDetailAdapterInput searchPolicyDetailAdapterInput)
        throws Exception_Exception
    ;

}

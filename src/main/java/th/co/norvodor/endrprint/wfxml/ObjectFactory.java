/*
 * Registers the policy-detail lookup types with JAXB so they can be read and written as XML. The
 * plain create methods return empty SearchPolicyDetailAdapterInput,
 * SearchPolicyDetailAdapterOutput, SearchPolicyDetailAdapterOutputCollection and Exception
 * instances. The three overloads that take a value wrap it in a JAXBElement whose qualified name
 * is one of the static constants, which gives the object the root element a message needs.
 */
package th.co.norvodor.endrprint.wfxml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * These constants share the namespace of the XmlElementDecl annotations below and supply the
     * element names the wrappers are written under.
     */
    private final static QName _SearchPolicyDetailAdapterInput_QNAME = new QName("http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", "SearchPolicyDetailAdapterInput");
    private final static QName _SearchPolicyDetailAdapterOutputCollection_QNAME = new QName("http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", "SearchPolicyDetailAdapterOutputCollection");
    private final static QName _Exception_QNAME = new QName("http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", "Exception");

    public ObjectFactory() {
    }

    public SearchPolicyDetailAdapterOutput createSearchPolicyDetailAdapterOutput() {
        return new SearchPolicyDetailAdapterOutput();
    }

    public SearchPolicyDetailAdapterInput createSearchPolicyDetailAdapterInput() {
        return new SearchPolicyDetailAdapterInput();
    }

    /**
     * Exception here is this package's own XML bean, not java.lang.Exception, so it cannot be
     * thrown.
     */
    public Exception createException() {
        return new Exception();
    }

    public SearchPolicyDetailAdapterOutputCollection createSearchPolicyDetailAdapterOutputCollection() {
        return new SearchPolicyDetailAdapterOutputCollection();
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", name = "SearchPolicyDetailAdapterInput")
    public JAXBElement<SearchPolicyDetailAdapterInput> createSearchPolicyDetailAdapterInput(SearchPolicyDetailAdapterInput value) {
        return new JAXBElement<SearchPolicyDetailAdapterInput>(_SearchPolicyDetailAdapterInput_QNAME, SearchPolicyDetailAdapterInput.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", name = "SearchPolicyDetailAdapterOutputCollection")
    public JAXBElement<SearchPolicyDetailAdapterOutputCollection> createSearchPolicyDetailAdapterOutputCollection(SearchPolicyDetailAdapterOutputCollection value) {
        // In this factory SearchPolicyDetailAdapterOutput has no wrapper of its own, so it reaches
        // XML only as items in this collection.
        return new JAXBElement<SearchPolicyDetailAdapterOutputCollection>(_SearchPolicyDetailAdapterOutputCollection_QNAME, SearchPolicyDetailAdapterOutputCollection.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/pcbpel/adapter/db/SearchPolicyDetailAdapter", name = "Exception")
    public JAXBElement<Exception> createException(Exception value) {
        return new JAXBElement<Exception>(_Exception_QNAME, Exception.class, null, value);
    }

}

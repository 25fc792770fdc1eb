package th.co.norvodor.endrprint.wfxml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchPolicyDetailAdapterOutputCollection", propOrder = {
    "searchPolicyDetailAdapterOutput"
})
public class SearchPolicyDetailAdapterOutputCollection {

    // Each list entry is one repeated SearchPolicyDetailAdapterOutput element, kept in the order
    // the elements arrive.
    @XmlElement(name = "SearchPolicyDetailAdapterOutput")
    protected List<SearchPolicyDetailAdapterOutput> searchPolicyDetailAdapterOutput;

    /**
     * Gets the value of the searchPolicyDetailAdapterOutput property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the searchPolicyDetailAdapterOutput property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSearchPolicyDetailAdapterOutput().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SearchPolicyDetailAdapterOutput }
     * 
     * 
     */
    public List<SearchPolicyDetailAdapterOutput> getSearchPolicyDetailAdapterOutput() {
        // Created on first access, so a reply with no rows reads as an empty list; this getter
        // never returns null.
        if (searchPolicyDetailAdapterOutput == null) {
            searchPolicyDetailAdapterOutput = new ArrayList<SearchPolicyDetailAdapterOutput>();
        }
        return this.searchPolicyDetailAdapterOutput;
    }

}

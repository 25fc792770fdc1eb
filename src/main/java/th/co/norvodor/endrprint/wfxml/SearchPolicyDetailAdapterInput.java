package th.co.norvodor.endrprint.wfxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input for the policy detail search, carrying a single policy number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchPolicyDetailAdapterInput", propOrder = {
    "pPolicyNo"
})
public class SearchPolicyDetailAdapterInput {

    // Required and nillable: the element is always written, and a null policy number is sent as an
    // empty element marked xsi:nil rather than omitted.
    @XmlElement(name = "p_policy_no", required = true, nillable = true)
    protected String pPolicyNo;

    /**
     * Gets the value of the pPolicyNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPPolicyNo() {
        return pPolicyNo;
    }

    /**
     * Sets the value of the pPolicyNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPPolicyNo(String value) {
        this.pPolicyNo = value;
    }

}

package th.co.norvodor.endrprint.wfurlxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUrlResponse", propOrder = {
    "_return"
})
public class GetUrlResponse {

    // The Java field has an underscore because return is a reserved word. On the wire the element
    // is still named return, and propOrder must list _return to match the field.
    @XmlElement(name = "return")
    protected ResponseMessage _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ResponseMessage }
     *     
     */
    public ResponseMessage getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResponseMessage }
     *     
     */
    public void setReturn(ResponseMessage value) {
        this._return = value;
    }

}

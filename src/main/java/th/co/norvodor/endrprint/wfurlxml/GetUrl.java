package th.co.norvodor.endrprint.wfurlxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the getUrl operation. Field access binds imageDocument directly, so its name
 * must stay identical to the propOrder entry, and the element keeps that same name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUrl", propOrder = {
    "imageDocument"
})
public class GetUrl {

    protected RequestMessage imageDocument;

    /**
     * Gets the value of the imageDocument property.
     * 
     * @return
     *     possible object is
     *     {@link RequestMessage }
     *     
     */
    public RequestMessage getImageDocument() {
        return imageDocument;
    }

    /**
     * Sets the value of the imageDocument property.
     * 
     * @param value
     *     allowed object is
     *     {@link RequestMessage }
     *     
     */
    public void setImageDocument(RequestMessage value) {
        this.imageDocument = value;
    }

}

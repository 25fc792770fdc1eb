package th.co.norvodor.endrprint.wfxml;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchPolicyDetailAdapterOutput", propOrder = {
    "policynumber",
    "applicationno",
    "statuscode",
    "policystatus",
    "issuestate",
    "channel",
    "channelname",
    "issuedate",
    "paidtodate",
    "modepremiumstr",
    "m2PAYT",
    "modx",
    "modepremium",
    "aplamount",
    "subcode",
    "cardholder",
    "brncod",
    "brnh3",
    "ref1",
    "branch",
    "segment",
    "approvedate",
    "miscsuspense",
    "pomiscsuspensedate",
    "miscsuspensedate",
    "premiumsuspense",
    "premsuspensedate",
    "basicplancode",
    "plan",
    "clientnumber",
    "address",
    "owner",
    "insure",
    "faceamount"
})
public class SearchPolicyDetailAdapterOutput {

    // Every field here is required and nillable. On output each element is always written, with a
    // null becoming an empty element marked xsi:nil; on input a nil element reads back as null.
    // Any getter in this class can therefore return null.
    @XmlElement(name = "POLICY_NUMBER", required = true, nillable = true)
    protected String policynumber;
    @XmlElement(name = "APPLICATION_NO", required = true, nillable = true)
    protected String applicationno;
    @XmlElement(name = "STATUS_CODE", required = true, nillable = true)
    protected String statuscode;
    @XmlElement(name = "POLICY_STATUS", required = true, nillable = true)
    protected String policystatus;
    @XmlElement(name = "ISSUE_STATE", required = true, nillable = true)
    protected String issuestate;
    @XmlElement(name = "CHANNEL", required = true, nillable = true)
    protected String channel;
    @XmlElement(name = "CHANNELNAME", required = true, nillable = true)
    protected String channelname;
    // Issue, paid-to, approve and suspense dates are plain strings held exactly as received.
    // Nothing here parses, validates or reformats them, so any date arithmetic needs its own
    // parsing and its own handling of null.
    @XmlElement(name = "ISSUE_DATE", required = true, nillable = true)
    protected String issuedate;
    @XmlElement(name = "PAID_TO_DATE", required = true, nillable = true)
    protected String paidtodate;
    // The premium appears twice, as this string and as the BigDecimal in modepremium. They are
    // separate fields: setting one leaves the other unchanged, so the two can disagree.
    @XmlElement(name = "MODEPREMIUMSTR", required = true, nillable = true)
    protected String modepremiumstr;
    // The field keeps its mixed-case name; its accessors are getM2PAYT and setM2PAYT.
    @XmlElement(name = "M2PAYT", required = true, nillable = true)
    protected String m2PAYT;
    @XmlElement(name = "MODX", required = true, nillable = true)
    protected String modx;
    // Amounts use BigDecimal so decimal digits are kept exactly. Compare them with compareTo, not
    // equals: equals also compares scale, so 150.0 and 150.00 are unequal by equals, while
    // compareTo returns 0.
    @XmlElement(name = "MODE_PREMIUM", required = true, nillable = true)
    protected BigDecimal modepremium;
    // Like every amount here, this is null when the element was nil. getAPLAMOUNT().add(x) throws
    // NullPointerException without a prior null check.
    @XmlElement(name = "APL_AMOUNT", required = true, nillable = true)
    protected BigDecimal aplamount;
    @XmlElement(name = "SUBCODE", required = true, nillable = true)
    protected String subcode;
    @XmlElement(name = "CARD_HOLDER", required = true, nillable = true)
    protected String cardholder;
    @XmlElement(name = "BRNCOD", required = true, nillable = true)
    protected String brncod;
    @XmlElement(name = "BRNH3", required = true, nillable = true)
    protected String brnh3;
    @XmlElement(name = "REF1", required = true, nillable = true)
    protected String ref1;
    @XmlElement(name = "BRANCH", required = true, nillable = true)
    protected String branch;
    @XmlElement(name = "SEGMENT", required = true, nillable = true)
    protected String segment;
    @XmlElement(name = "APPROVEDATE", required = true, nillable = true)
    protected String approvedate;
    // The misc suspense amount has two date fields, PO_MISC_SUSPENSE_DATE and MISC_SUSPENSE_DATE,
    // held separately. Neither is derived from the other or from this amount.
    @XmlElement(name = "MISC_SUSPENSE", required = true, nillable = true)
    protected BigDecimal miscsuspense;
    @XmlElement(name = "PO_MISC_SUSPENSE_DATE", required = true, nillable = true)
    protected String pomiscsuspensedate;
    @XmlElement(name = "MISC_SUSPENSE_DATE", required = true, nillable = true)
    protected String miscsuspensedate;
    // The premium suspense amount and its date are independent; nothing ties a non-null date to a
    // non-null amount.
    @XmlElement(name = "PREMIUM_SUSPENSE", required = true, nillable = true)
    protected BigDecimal premiumsuspense;
    @XmlElement(name = "PREM_SUSPENSE_DATE", required = true, nillable = true)
    protected String premsuspensedate;
    @XmlElement(name = "BASIC_PLAN_CODE", required = true, nillable = true)
    protected String basicplancode;
    @XmlElement(name = "PLAN", required = true, nillable = true)
    protected String plan;
    @XmlElement(name = "CLIENT_NUMBER", required = true, nillable = true)
    protected String clientnumber;
    // The address is a single string; it is not split into lines or parts here.
    @XmlElement(name = "ADDRESS", required = true, nillable = true)
    protected String address;
    @XmlElement(name = "OWNER", required = true, nillable = true)
    protected String owner;
    @XmlElement(name = "INSURE", required = true, nillable = true)
    protected String insure;
    // This is the last entry in propOrder, so it is written after INSURE. propOrder, not the order
    // of field declarations, decides element order on output.
    @XmlElement(name = "FACE_AMOUNT", required = true, nillable = true)
    protected BigDecimal faceamount;

    /**
     * Gets the value of the pOLICYNUMBER property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPOLICYNUMBER() {
        // Accessor names follow the upper-case element names, while the fields are lower case.
        // With field access JAXB binds the fields directly, so renaming these methods does not
        // change the XML.
        return policynumber;
    }

    /**
     * Sets the value of the pOLICYNUMBER property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPOLICYNUMBER(String value) {
        // Setters store the reference as given, with no trimming, length check or null check.
        this.policynumber = value;
    }

    /**
     * Gets the value of the aPPLICATIONNO property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAPPLICATIONNO() {
        return applicationno;
    }

    /**
     * Sets the value of the aPPLICATIONNO property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAPPLICATIONNO(String value) {
        this.applicationno = value;
    }

    /**
     * Gets the value of the sTATUSCODE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSTATUSCODE() {
        return statuscode;
    }

    /**
     * Sets the value of the sTATUSCODE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSTATUSCODE(String value) {
        this.statuscode = value;
    }

    /**
     * Gets the value of the pOLICYSTATUS property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPOLICYSTATUS() {
        return policystatus;
    }

    /**
     * Sets the value of the pOLICYSTATUS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPOLICYSTATUS(String value) {
        this.policystatus = value;
    }

    /**
     * Gets the value of the iSSUESTATE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getISSUESTATE() {
        return issuestate;
    }

    /**
     * Sets the value of the iSSUESTATE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setISSUESTATE(String value) {
        this.issuestate = value;
    }

    /**
     * Gets the value of the cHANNEL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCHANNEL() {
        return channel;
    }

    /**
     * Sets the value of the cHANNEL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCHANNEL(String value) {
        this.channel = value;
    }

    /**
     * Gets the value of the cHANNELNAME property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCHANNELNAME() {
        return channelname;
    }

    /**
     * Sets the value of the cHANNELNAME property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCHANNELNAME(String value) {
        this.channelname = value;
    }

    /**
     * Gets the value of the iSSUEDATE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getISSUEDATE() {
        return issuedate;
    }

    /**
     * Sets the value of the iSSUEDATE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setISSUEDATE(String value) {
        this.issuedate = value;
    }

    /**
     * Gets the value of the pAIDTODATE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPAIDTODATE() {
        return paidtodate;
    }

    /**
     * Sets the value of the pAIDTODATE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPAIDTODATE(String value) {
        this.paidtodate = value;
    }

    /**
     * Gets the value of the mODEPREMIUMSTR property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMODEPREMIUMSTR() {
        // Returns the text form only; it is not kept in step with getMODEPREMIUM.
        return modepremiumstr;
    }

    /**
     * Sets the value of the mODEPREMIUMSTR property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMODEPREMIUMSTR(String value) {
        this.modepremiumstr = value;
    }

    /**
     * Gets the value of the m2PAYT property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getM2PAYT() {
        return m2PAYT;
    }

    /**
     * Sets the value of the m2PAYT property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setM2PAYT(String value) {
        this.m2PAYT = value;
    }

    /**
     * Gets the value of the mODX property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMODX() {
        return modx;
    }

    /**
     * Sets the value of the mODX property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMODX(String value) {
        this.modx = value;
    }

    /**
     * Gets the value of the mODEPREMIUM property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getMODEPREMIUM() {
        // BigDecimal is immutable, so callers cannot change the stored amount through the returned
        // value.
        return modepremium;
    }

    /**
     * Sets the value of the mODEPREMIUM property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setMODEPREMIUM(BigDecimal value) {
        this.modepremium = value;
    }

    /**
     * Gets the value of the aPLAMOUNT property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAPLAMOUNT() {
        return aplamount;
    }

    /**
     * Sets the value of the aPLAMOUNT property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAPLAMOUNT(BigDecimal value) {
        this.aplamount = value;
    }

    /**
     * Gets the value of the sUBCODE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSUBCODE() {
        return subcode;
    }

    /**
     * Sets the value of the sUBCODE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSUBCODE(String value) {
        this.subcode = value;
    }

    /**
     * Gets the value of the cARDHOLDER property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCARDHOLDER() {
        return cardholder;
    }

    /**
     * Sets the value of the cARDHOLDER property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCARDHOLDER(String value) {
        this.cardholder = value;
    }

    /**
     * Gets the value of the bRNCOD property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBRNCOD() {
        return brncod;
    }

    /**
     * Sets the value of the bRNCOD property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBRNCOD(String value) {
        this.brncod = value;
    }

    /**
     * Gets the value of the bRNH3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBRNH3() {
        return brnh3;
    }

    /**
     * Sets the value of the bRNH3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBRNH3(String value) {
        this.brnh3 = value;
    }

    /**
     * Gets the value of the rEF1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getREF1() {
        return ref1;
    }

    /**
     * Sets the value of the rEF1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setREF1(String value) {
        this.ref1 = value;
    }

    /**
     * Gets the value of the bRANCH property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBRANCH() {
        return branch;
    }

    /**
     * Sets the value of the bRANCH property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBRANCH(String value) {
        this.branch = value;
    }

    /**
     * Gets the value of the sEGMENT property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSEGMENT() {
        return segment;
    }

    /**
     * Sets the value of the sEGMENT property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSEGMENT(String value) {
        this.segment = value;
    }

    /**
     * Gets the value of the aPPROVEDATE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAPPROVEDATE() {
        return approvedate;
    }

    /**
     * Sets the value of the aPPROVEDATE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAPPROVEDATE(String value) {
        this.approvedate = value;
    }

    /**
     * Gets the value of the mISCSUSPENSE property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getMISCSUSPENSE() {
        return miscsuspense;
    }

    /**
     * Sets the value of the mISCSUSPENSE property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setMISCSUSPENSE(BigDecimal value) {
        this.miscsuspense = value;
    }

    /**
     * Gets the value of the pOMISCSUSPENSEDATE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPOMISCSUSPENSEDATE() {
        // Reads the PO_MISC_SUSPENSE_DATE element, which is separate from the one returned by
        // getMISCSUSPENSEDATE.
        return pomiscsuspensedate;
    }

    /**
     * Sets the value of the pOMISCSUSPENSEDATE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPOMISCSUSPENSEDATE(String value) {
        this.pomiscsuspensedate = value;
    }

    /**
     * Gets the value of the mISCSUSPENSEDATE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMISCSUSPENSEDATE() {
        // Reads the MISC_SUSPENSE_DATE element, which is separate from the one returned by
        // getPOMISCSUSPENSEDATE.
        return miscsuspensedate;
    }

    /**
     * Sets the value of the mISCSUSPENSEDATE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMISCSUSPENSEDATE(String value) {
        this.miscsuspensedate = value;
    }

    /**
     * Gets the value of the pREMIUMSUSPENSE property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPREMIUMSUSPENSE() {
        return premiumsuspense;
    }

    /**
     * Sets the value of the pREMIUMSUSPENSE property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPREMIUMSUSPENSE(BigDecimal value) {
        this.premiumsuspense = value;
    }

    /**
     * Gets the value of the pREMSUSPENSEDATE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPREMSUSPENSEDATE() {
        return premsuspensedate;
    }

    /**
     * Sets the value of the pREMSUSPENSEDATE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPREMSUSPENSEDATE(String value) {
        this.premsuspensedate = value;
    }

    /**
     * Gets the value of the bASICPLANCODE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBASICPLANCODE() {
        return basicplancode;
    }

    /**
     * Sets the value of the bASICPLANCODE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBASICPLANCODE(String value) {
        this.basicplancode = value;
    }

    /**
     * Gets the value of the pLAN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPLAN() {
        return plan;
    }

    /**
     * Sets the value of the pLAN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPLAN(String value) {
        this.plan = value;
    }

    /**
     * Gets the value of the cLIENTNUMBER property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCLIENTNUMBER() {
        return clientnumber;
    }

    /**
     * Sets the value of the cLIENTNUMBER property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCLIENTNUMBER(String value) {
        this.clientnumber = value;
    }

    /**
     * Gets the value of the aDDRESS property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getADDRESS() {
        return address;
    }

    /**
     * Sets the value of the aDDRESS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setADDRESS(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the oWNER property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOWNER() {
        return owner;
    }

    /**
     * Sets the value of the oWNER property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOWNER(String value) {
        this.owner = value;
    }

    /**
     * Gets the value of the iNSURE property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getINSURE() {
        return insure;
    }

    /**
     * Sets the value of the iNSURE property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setINSURE(String value) {
        this.insure = value;
    }

    /**
     * Gets the value of the fACEAMOUNT property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getFACEAMOUNT() {
        // Null when FACE_AMOUNT came back nil, so check before arithmetic or comparison.
        return faceamount;
    }

    /**
     * Sets the value of the fACEAMOUNT property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setFACEAMOUNT(BigDecimal value) {
        this.faceamount = value;
    }

}

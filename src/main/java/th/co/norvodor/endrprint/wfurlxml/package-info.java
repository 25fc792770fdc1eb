/**
 * Sets the schema namespace for this package's JAXB-mapped types.
 */
@XmlSchema(namespace = "http://wf108.edas.scc.com/")
package th.co.norvodor.endrprint.wfurlxml;

import javax.xml.bind.annotation.XmlSchema;

/*
 * Adds no members; gives the temporary print-data bean a form type.
 */
package th.co.norvodor.endrprint.model.bean.form.tmp;

import th.co.norvodor.endrprint.model.bean.tmp.EndrTmpDataPrintBean;

public class EndrTmpDataPrintForm extends EndrTmpDataPrintBean {
	
}

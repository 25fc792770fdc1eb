package th.co.norvodor.endrprint.model.bean.form.master;

import th.co.norvodor.endrprint.model.bean.master.MstOperidTabBean;

/**
 * Empty subclass; it behaves exactly like MstOperidTabBean.
 */
public class EndrOperidTabForm extends MstOperidTabBean {

}

package th.co.norvodor.endrprint.model.bean.form.master;

import th.co.norvodor.endrprint.model.bean.master.MstEndrcodeTabBean;

/**
 * Empty subclass; it behaves exactly like MstEndrcodeTabBean.
 */
public class EndrCodeTabForm extends MstEndrcodeTabBean {

}

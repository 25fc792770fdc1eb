package th.co.norvodor.endrprint.model.bean.form.master;

import th.co.norvodor.endrprint.model.bean.master.MstTeamTabBean;

/**
 * Empty subclass; it behaves exactly like MstTeamTabBean.
 */
public class MstTeamTabForm extends MstTeamTabBean {

}

package th.co.norvodor.endrprint.model.bean.form.master;

import th.co.norvodor.endrprint.model.bean.master.EndrProvincialTeamBean;

/**
 * Empty subclass; it behaves exactly like EndrProvincialTeamBean.
 */
public class EndrProvincialTeamForm extends EndrProvincialTeamBean {

}

/*
 * Carries the filters of the workflow task search as a plain serializable bean. Its fields mirror
 * the WFTASK columns held by WftaskBean, and each of the two date columns is split into a From and
 * a To bound.
 */
package th.co.norvodor.endrprint.model.bean.form;

import java.io.Serializable;
import java.util.Date;

/**
 * Filters of the workflow task search (CommonServiceInterface.searchEndr900Result). Each date range
 * applies only when both of its ends are given.
 */
public class Endr900RequestForm implements Serializable {

	/**
	 * createddateFrom and createddateTo bound the created date of a task, the value WftaskBean
	 * holds in createddate.
	 */
	private Date createddateFrom;
	private Date createddateTo;
	/**
	 * enddateFrom and enddateTo bound the end date of a task, WftaskBean's enddate.
	 */
	private Date enddateFrom;
	private Date enddateTo;
	/**
	 * outcome and ownergroup correspond to the WFTASK columns of the same names.
	 */
	private String outcome;
	private String ownergroup;
	/**
	 * The three text attributes keep the column numbers of WFTASK (TEXTATTRIBUTE3, 7 and 9), so
	 * they line up with WftaskBean's fields one for one.
	 */
	private String textattribute3;
	private String textattribute7;
	private String textattribute9;
	/**
	 * Corresponds to WFTASK.ACQUIREDBY. Like every filter here it may be left null.
	 */
	private String acquiredby;

	public Date getCreateddateFrom() {
		return createddateFrom;
	}

	public void setCreateddateFrom(Date createddateFrom) {
		this.createddateFrom = createddateFrom;
	}

	public Date getCreateddateTo() {
		return createddateTo;
	}

	public void setCreateddateTo(Date createddateTo) {
		this.createddateTo = createddateTo;
	}

	public Date getEnddateFrom() {
		return enddateFrom;
	}

	public void setEnddateFrom(Date enddateFrom) {
		this.enddateFrom = enddateFrom;
	}

	public Date getEnddateTo() {
		return enddateTo;
	}

	public void setEnddateTo(Date enddateTo) {
		this.enddateTo = enddateTo;
	}

	public String getOutcome() {
		return outcome;
	}

	public void setOutcome(String outcome) {
		this.outcome = outcome;
	}

	public String getOwnergroup() {
		return ownergroup;
	}

	public void setOwnergroup(String ownergroup) {
		this.ownergroup = ownergroup;
	}

	public String getTextattribute3() {
		return textattribute3;
	}

	public void setTextattribute3(String textattribute3) {
		this.textattribute3 = textattribute3;
	}

	public String getTextattribute7() {
		return textattribute7;
	}

	public void setTextattribute7(String textattribute7) {
		this.textattribute7 = textattribute7;
	}

	public String getTextattribute9() {
		return textattribute9;
	}

	public void setTextattribute9(String textattribute9) {
		this.textattribute9 = textattribute9;
	}

	public String getAcquiredby() {
		return acquiredby;
	}

	public void setAcquiredby(String acquiredby) {
		this.acquiredby = acquiredby;
	}

}

/*
 * Maps one row of USER_LOGIN as a plain JPA and Jackson bean. The string key is the login name,
 * and the two audit dates are written to JSON through JsonDateSerializer.
 */
package th.co.norvodor.endrprint.model.bean.master;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.annotate.JsonSerialize;

import th.co.norvodor.endrprint.util.JsonDateSerializer;

/**
 * One application user. USER_ID is the directory login name and the key.
 */
@JsonAutoDetect
@Entity
@Table(name = "USER_LOGIN")
public class EndrUserLoginBean implements Serializable {
	/**
	 * String primary key with no generator, so a row is created under the login name it belongs
	 * to.
	 */
	@Id
	@Column(name = "USER_ID")
	private String userId;
	/**
	 * Mapped like any other column. The bean does nothing to this value on read or write.
	 */
	@Column(name = "USER_PASSWORD")
	private String userPassword;
	/**
	 * FIRSTNAME, LASTNAME and USER_NAME are separate columns. Nothing here derives one from the
	 * others.
	 */
	@Column(name = "FIRSTNAME")
	private String firstname;
	@Column(name = "LASTNAME")
	private String lastname;
	@Column(name = "TEL")
	private String tel;
	@Column(name = "USER_NAME")
	private String userName;
	/**
	 * Audit columns, never filled by the bean itself.
	 */
	@Column(name = "CREATE_BY")
	private String createBy;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "UPDATE_BY")
	private String updateBy;
	@Column(name = "UPDATE_DATE")
	private Date updateDate;
	/**
	 * Kept as plain text, with no relation mapping to another table.
	 */
	@Column(name = "OPER_ID")
	private String operId;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getTel() {
		return tel;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Only the getters carry the serializer, so JSON output is formatted and the setters accept
	 * any Date.
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getCreateDate() {
		return createDate;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * Same formatting as getCreateDate.
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getUpdateDate() {
		return updateDate;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getOperId() {
		return operId;
	}

}

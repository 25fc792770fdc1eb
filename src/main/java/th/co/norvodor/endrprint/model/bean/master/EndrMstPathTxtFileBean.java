/*
 * JPA entity for table endr_mst_path_txt_file, also marked for Jackson auto-detection. It holds a
 * production path, a UAT path, a description and a numeric flag, keyed by a BigDecimal id.
 */
package th.co.norvodor.endrprint.model.bean.master;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
@Entity
@Table(name = "endr_mst_path_txt_file")
public class EndrMstPathTxtFileBean implements Serializable {
	/**
	 * No generator is declared, so the id must be set before the entity is saved.
	 */
	@Id
	@Column(name = "MST_PATH_TXT_FILE_ID")
	private java.math.BigDecimal mstPathTxtFileId;
	@Column(name = "PATH_FILE_PRO")
	private String pathFilePro;
	@Column(name = "PATH_FILE_UAT")
	private String pathFileUat;
	@Column(name = "PATH_FILE_DESC")
	private String pathFileDesc;
	/**
	 * Mapped as BigDecimal, so a NULL column loads as null rather than zero.
	 */
	@Column(name = "PATH_FILE_FLAG")
	private BigDecimal pathFileFlag;

	public void setMstPathTxtFileId(java.math.BigDecimal mstPathTxtFileId) {
		this.mstPathTxtFileId = mstPathTxtFileId;
	}

	public java.math.BigDecimal getMstPathTxtFileId() {
		return mstPathTxtFileId;
	}

	public void setPathFilePro(String pathFilePro) {
		this.pathFilePro = pathFilePro;
	}

	public String getPathFilePro() {
		return pathFilePro;
	}

	public void setPathFileUat(String pathFileUat) {
		this.pathFileUat = pathFileUat;
	}

	public String getPathFileUat() {
		return pathFileUat;
	}

	public void setPathFileDesc(String pathFileDesc) {
		this.pathFileDesc = pathFileDesc;
	}

	public String getPathFileDesc() {
		return pathFileDesc;
	}

	public void setPathFileFlag(BigDecimal pathFileFlag) {
		this.pathFileFlag = pathFileFlag;
	}

	public BigDecimal getPathFileFlag() {
		return pathFileFlag;
	}

}

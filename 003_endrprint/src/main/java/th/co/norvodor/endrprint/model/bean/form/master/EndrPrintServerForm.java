package th.co.norvodor.endrprint.model.bean.form.master;

import java.sql.ResultSet;

import th.co.norvodor.endrprint.model.bean.master.EndrPrintServerBean;

public class EndrPrintServerForm extends EndrPrintServerBean {
  /**
   * Copies the current row of rs, so the caller must have moved the cursor onto a row first. If
   * any column read fails, the remaining setters are skipped and earlier fields keep their values.
   */
  public void setEndrPrintServerData(ResultSet rs) {
    try {
      setServerId(rs.getBigDecimal("SERVER_ID"));
      setServerName(rs.getString("SERVER_NAME"));
      setPrinterName(rs.getString("PRINTER_NAME"));
      setIpAddrUat(rs.getString("IP_ADDR_UAT"));
      setIpAddrProd(rs.getString("IP_ADDR_PROD"));
      setFtpUsername(rs.getString("FTP_USERNAME"));
      setFtpPassword(rs.getString("FTP_PASSWORD"));
      setFtpDirectory(rs.getString("FTP_DIRECTORY"));
      setCreateBy(rs.getString("CREATE_BY"));
      setCreateDate(rs.getDate("CREATE_DATE"));
      setUpdateBy(rs.getString("UPDATE_BY"));
      setUpdateDate(rs.getDate("UPDATE_DATE"));
      setStatusFlag(rs.getBigDecimal("STATUS_FLAG"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }	
}

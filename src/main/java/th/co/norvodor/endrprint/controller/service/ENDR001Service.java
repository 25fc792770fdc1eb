/*
 * Sends print jobs to printers by FTP and records each run in a temporary print table.
 * insertOrUpdateData stores one row per selected task under a new process id and reads the rows
 * back with their job data. It groups those rows by datJob, writes each group to a local .dat file
 * through writeTxtFile and uploads it through ftpUploadFile, then marks the process finished only
 * when every group succeeded. rejectData stores the same kind of rows and marks the process
 * rejected instead. Every public method reports its outcome in a MsgErrorForm at index 0 of a
 * returned Object array, catching exceptions into that form.
 */
package th.co.norvodor.endrprint.controller.service;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;

import th.co.norvodor.endrprint.controller.AbstractMasterController;
import th.co.norvodor.endrprint.controller.service.ftp.FTPUtil;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.data.PrinterDataTxtForm;
import th.co.norvodor.endrprint.model.bean.form.data.PrintingDataForm;
import th.co.norvodor.endrprint.model.bean.master.EndrUserLoginBean;
import th.co.norvodor.endrprint.model.bean.tmp.EndrTmpDataPrintBean;
import th.co.norvodor.endrprint.util.DateUtil;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

/**
 * Takes the logged-in user, the process sequence and commonService from what it inherits from
 * AbstractMasterController.
 */
public class ENDR001Service extends AbstractMasterController {
	private Logger log = Logger.getLogger(ENDR001Service.class);

	/**
	 * One FTPUtil per service instance, used for every upload made through ftpUploadFile.
	 */
	FTPUtil ftpService = new FTPUtil();

	/**
	 * Returns a one-element array holding the outcome; the form starts as OK and is overwritten on
	 * failure. serverId goes onto every inserted row, and sType selects which rows are read back
	 * and later finished.
	 */
	public Object[] insertOrUpdateData(HttpServletRequest request, List<PrintingDataForm> lstPrintingData,
			BigDecimal serverId, BigDecimal sType) {
		Object[] obj = new Object[1];
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Save successful");
		obj[0] = msgErrorForm;
		List<PrinterDataTxtForm> printerDataTxtFormList = new ArrayList<PrinterDataTxtForm>();
		try {
			EndrUserLoginBean loginForm = getUserLoginBean(request);
			Date dateSave = new Date();

			List<EndrTmpDataPrintBean> endrTmpDataPrintList = new ArrayList<EndrTmpDataPrintBean>();
			EndrTmpDataPrintBean endrTmpDataPrintForm = new EndrTmpDataPrintBean();
			// processId links the rows inserted here to the later search and to updateFinishFtp.
			// It is 14 digits, day first, down to the second, then a sequence number that keeps
			// two calls in the same second apart.
			String processId = DateUtil.toFormatString(new Date(), "ddMMyyyyHHmmss") + getProcessSeq();

			// With a null or empty selection no rows are built, and the empty list still goes to
			// insertEndrTmpDataPrint.
			if (VSMUtil.isNotEmptyLst(lstPrintingData) && lstPrintingData.size() > 0) {
				for (int i = 0; i < lstPrintingData.size(); i++) {
					PrintingDataForm printingDataFormSet = new PrintingDataForm();
					// Only the copy's taskId is read, so the caller's list items are not changed
					// here.
					BeanUtils.copyProperties(lstPrintingData.get(i), printingDataFormSet);

					endrTmpDataPrintForm = new EndrTmpDataPrintBean();
					endrTmpDataPrintForm.setProcessId(processId);
					endrTmpDataPrintForm.setTaskId(printingDataFormSet.getTaskId());
					endrTmpDataPrintForm.setUserId(loginForm.getUserId());
					endrTmpDataPrintForm.setServerId(serverId);
					// set for insert / update
					endrTmpDataPrintForm.setCreateBy(loginForm.getUserId());
					endrTmpDataPrintForm.setCreateDate(dateSave);
					endrTmpDataPrintForm.setUpdateBy(loginForm.getUserId());
					endrTmpDataPrintForm.setUpdateDate(dateSave);

					endrTmpDataPrintList.add(endrTmpDataPrintForm);
				}
			}
			// *** insert EndrTmpDataPrint ***//
			log.info("endrTmpDataPrintList size --> " + endrTmpDataPrintList.size());
			log.info("processId --> " + processId);
			boolean saved = commonService.insertEndrTmpDataPrint(endrTmpDataPrintList);
			// When the insert fails, nothing is read back, written or uploaded.
			if (saved == false) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Save error!!!");
				log.info("Save EndrTmpDataPrint error. ");
			} else {

				// *** get data form EndrTmpDataPrint for gen file ***//
				// The rows read back for this processId and sType come from the insert above. Each
				// row carries its own FTP settings.
				printerDataTxtFormList = commonService.searchPrinterDataTxtFormPkg(processId, sType);
				log.info("printerDataTxtFormList size --> " + printerDataTxtFormList.size());
				if (VSMUtil.isNotEmptyLst(printerDataTxtFormList)) {
					List<PrinterDataTxtForm> printerDataTxtFormListWrite = new ArrayList<PrinterDataTxtForm>();
					// Rows are grouped by datJob. A group closes at a row whose datJob differs
					// from the next row's, or at the last row, and it then takes every row in the
					// list with that datJob. For datJobs A, A, B: i=0 matches its neighbour and
					// adds nothing, i=1 closes group [A, A] headed by the second row, and i=2
					// closes [B].
					for (int i = 0; i < printerDataTxtFormList.size(); i++) {
						// case 1 record
						List<PrinterDataTxtForm> printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
						PrinterDataTxtForm form = null;
						// A single row forms its own group even without a datJob; writeTxtFile
						// then reports the missing file name.
						if (printerDataTxtFormList.size() == 1) {
							printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
							form = printerDataTxtFormList.get(i);
							printerDataTxtList.add(form);
							form.setPrinterDataTxtLst(printerDataTxtList);
							printerDataTxtFormListWrite.add(form);
						} else if (printerDataTxtFormList.size() > i + 1) {
							// case 2 find team
							if (VSMUtil.isNotEmpty(printerDataTxtFormList.get(i).getDatJob())) {
								if (!printerDataTxtFormList.get(i).getDatJob()
										.equals(printerDataTxtFormList.get(i + 1).getDatJob())) {
									form = printerDataTxtFormList.get(i);
									printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
									for (int j = 0; j < printerDataTxtFormList.size(); j++) {
										if (form.getDatJob().equals(printerDataTxtFormList.get(j).getDatJob())) {
											printerDataTxtList.add(printerDataTxtFormList.get(j));
										}
									}
									// The head row carries its group list, and only head rows go
									// into printerDataTxtFormListWrite.
									form.setPrinterDataTxtLst(printerDataTxtList);
									printerDataTxtFormListWrite.add(form);
								}
							} else {
								// case 3 team = null
								msgErrorForm.setErrorFlag(TextContent.errorFlagER);
								msgErrorForm.setErrorDesc("record is not team");
								obj[0] = msgErrorForm;
							}
						} else if (VSMUtil.isNotEmpty(printerDataTxtFormList.get(i).getDatJob())) {
							// The last row always closes its own group.
							form = printerDataTxtFormList.get(i);
							printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
							for (int j = 0; j < printerDataTxtFormList.size(); j++) {
								if (form.getDatJob().equals(printerDataTxtFormList.get(j).getDatJob())) {
									printerDataTxtList.add(printerDataTxtFormList.get(j));
								}
							}
							form.setPrinterDataTxtLst(printerDataTxtList);
							printerDataTxtFormListWrite.add(form);
						} else {
							// case 3 team = null
							msgErrorForm.setErrorFlag(TextContent.errorFlagER);
							msgErrorForm.setErrorDesc("record is not team");
						}

					}
					if (printerDataTxtFormListWrite.size() > 0) {
						List<PrinterDataTxtForm> lst = new ArrayList<PrinterDataTxtForm>();
						for (PrinterDataTxtForm data : printerDataTxtFormListWrite) {
							lst = data.getPrinterDataTxtLst();
							// A failure of an earlier group, or a row without a team, stays the
							// outcome, so updateFinishFtp below runs only when every group was sent.
							MsgErrorForm failure = TextContent.errorFlagER.equals(msgErrorForm.getErrorFlag()) ? msgErrorForm : null;

							// *** write data to text ***//
							Object[] objWriteTxt = writeTxtFile(lst, request);
							msgErrorForm = (MsgErrorForm) objWriteTxt[0];
							String filePath = (String) objWriteTxt[1];
							PrinterDataTxtForm dataSetting = (PrinterDataTxtForm) objWriteTxt[2];

							String hostname = "";
							// Upload happens only when the file was written.
							if (TextContent.errorFlagOK.equals(msgErrorForm.getErrorFlag())) {
								hostname = dataSetting.getIpAddrProd();
								// Port is fixed at 21, and the remote name is the datJob plus
								// .dat, the same name the local file has.
								int port = 21;
								String username = dataSetting.getFtpUsername();
								String password = dataSetting.getFtpPassword();
								String fileName = dataSetting.getDatJob() + ".dat";
								String ftpDirectory = dataSetting.getFtpDirectory();
								// *** Call function upload FTP ***//
								Object[] objFtpUpload = ftpUploadFile(hostname, port, username, password, filePath,
										fileName, ftpDirectory);
								msgErrorForm = (MsgErrorForm) objFtpUpload[0];

								if (TextContent.errorFlagOK.equals(msgErrorForm.getErrorFlag())) {
									msgErrorForm.setErrorDesc("Process successful");
								}

								// A second copy goes to the FTP directory plus the path configured
								// under 100001, when one is set; its result is ignored and does
								// not change the outcome.
								String ftpDirectoryTmp = SessionUtil.getPathFile("100001");
								if (VSMUtil.isNotEmpty(ftpDirectoryTmp)) {
									// *** Call function upload FTP ***//
									ftpUploadFile(hostname, port, username, password, filePath, fileName,
											ftpDirectory + ftpDirectoryTmp);
								}
							}
							if (failure != null) {
								msgErrorForm = failure;
							}
						}
					}
					// *** update 1 process completed *** //
					if (msgErrorForm.getErrorFlag().equals(TextContent.errorFlagOK)) {
						commonService.updateFinishFtp(processId, sType);
					}
				} else {
					// *** no data found *** //
					msgErrorForm.setErrorFlag(TextContent.errorFlagER);
					msgErrorForm.setErrorDesc("No data found");
				}
			}
		} catch (Exception e) {
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc("Data not found ,Invalid team");
			log.error(e.toString(), e);
		}
		obj[0] = msgErrorForm;
		return obj;

	}

	/**
	 * Writes one group to a .dat file named after the first row's datJob, in the directory
	 * configured under 100000, and returns the outcome, the file path and the first row. With an
	 * empty list the path stays empty and the settings row is a new, blank form.
	 */
	public Object[] writeTxtFile(List<PrinterDataTxtForm> printerDataTxtFormList, HttpServletRequest request) {
		Object[] obj = new Object[3];
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Save successful");
		obj[0] = msgErrorForm;
		String filePath = "";
		PrinterDataTxtForm dataSetting = new PrinterDataTxtForm();
		try {
			EndrUserLoginBean loginForm = getUserLoginBean(request);
			if (printerDataTxtFormList.size() > 0) {
				// Only the first row is taken; it supplies both the file name and the FTP settings
				// for the whole group.
				for (PrinterDataTxtForm dataSet : printerDataTxtFormList) {
					dataSetting = dataSet;
					filePath = SessionUtil.getPathFile("100000") + dataSetting.getDatJob() + ".dat";
					break;
				}
			}
			log.info("writing file to " + filePath + " start ...");
			log.info("writing file by " + loginForm.getUserId());

			if (VSMUtil.isNotEmpty(dataSetting.getDatJob())) {
				File createPath = new File(SessionUtil.getPathFile("100000"));
				if (!createPath.exists()) {
					// mkdir creates only the last directory level, so the parent path has to exist
					// already.
					createPath.mkdir();
				}
				// The file is written in the TIS-620 charset, and opening the stream replaces any
				// file of the same name.
				BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath), "TIS-620"));
				try {
					if (printerDataTxtFormList.size() > 0) {
						for (int i = 0; i < printerDataTxtFormList.size(); i++) {
							PrinterDataTxtForm data = printerDataTxtFormList.get(i);
							// add printer line when i == 0 .
							if (i == 0) {
								if (VSMUtil.isNotEmpty(data.getDatPrinter())) {
									out.write(data.getDatPrinter());
								}
								out.write("\r\n");
							}
							// add data line
							out.write(data.getDatData());
							out.write("\r\n");
						}
					}
				} finally {
					// Closing in finally releases the file even when a write throws; the exception
					// then reaches the outer catch.
					out.close();
				}
				log.info("write file to " + filePath + " successful ...");
			} else {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("FileName is null !!!");
				log.info("write file to " + filePath + " fail ,Invalid FileName.");
			}

		} catch (Exception e) {
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc(e.getMessage());
			log.error(e.toString(), e);
		}
		obj[0] = msgErrorForm;
		obj[1] = filePath;
		obj[2] = dataSetting;
		return obj;

	}

	/**
	 * Passes the arguments to FTPUtil.putFile and turns its boolean, or any exception, into the
	 * outcome. insertOrUpdateData passes the local file path as localFileNames and the .dat name
	 * as remotePath.
	 */
	public Object[] ftpUploadFile(String hostname, int port, String username, String password, String localFileNames,
			String remotePath, String ftpDirectory) {
		Object[] obj = new Object[1];
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Transfer file successful");
		obj[0] = msgErrorForm;
		try {
			boolean uploaded = ftpService.putFile(hostname, port, username, password, remotePath, localFileNames, ftpDirectory);
			if (uploaded) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
				msgErrorForm.setErrorDesc("Transfer file successful");
			} else {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Transfer file fail");
			}
		} catch (Exception e) {
			// The exception message becomes the description returned to the caller.
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc(e.getMessage());
			log.error(e.toString() + " ==> User or Password is incorrect." , e);
		} finally {
			obj[0] = msgErrorForm;
		}
		return obj;
	}

	public Object[] deleteTxtFile(String pathFile) {
		Object[] obj = new Object[3];
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Delete successful");
		obj[0] = msgErrorForm;
		try {
			String pathFileForDelete = pathFile.replace("//", "\\");
			pathFileForDelete = pathFileForDelete.replace("/", "\\");
			File f = new File(pathFileForDelete);
			log.info("Delete file " + f + " start...");
			// File.delete returns false both when the file is missing and when it cannot be
			// removed, so both cases give Delete fail.
			boolean success = f.delete();
			if (success) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
				msgErrorForm.setErrorDesc("Delete successful");
				log.info("Delete file " + f + " successful...");
			} else {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Delete fail");
				log.info("Delete file " + f + " fail...");
			}

		} catch (Exception e) {
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc(e.getMessage());
			log.error(e.toString(), e);
		}
		obj[0] = msgErrorForm;
		return obj;
	}
	
	/**
	 * Records the selected tasks the same way as insertOrUpdateData but, instead of writing and
	 * sending files, marks the process rejected for sType.
	 */
	public Object[] rejectData(HttpServletRequest request, List<PrintingDataForm> lstPrintingData,
			BigDecimal serverId, BigDecimal sType) {
		Object[] obj = new Object[1];
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Save successful");
		obj[0] = msgErrorForm;
		try {
			EndrUserLoginBean loginForm = getUserLoginBean(request);
			Date dateSave = new Date();

			List<EndrTmpDataPrintBean> endrTmpDataPrintList = new ArrayList<EndrTmpDataPrintBean>();
			EndrTmpDataPrintBean endrTmpDataPrintForm = new EndrTmpDataPrintBean();
			// This id is epoch milliseconds and a sequence number, unlike the day-first timestamp
			// used in insertOrUpdateData. It only has to tie the rows inserted here to updateReject.
			String processId = (new Date()).getTime() + getProcessSeq();

			if (VSMUtil.isNotEmptyLst(lstPrintingData) && lstPrintingData.size() > 0) {
				for (int i = 0; i < lstPrintingData.size(); i++) {
					PrintingDataForm printingDataFormSet = new PrintingDataForm();
					BeanUtils.copyProperties(lstPrintingData.get(i), printingDataFormSet);

					endrTmpDataPrintForm = new EndrTmpDataPrintBean();
					endrTmpDataPrintForm.setProcessId(processId);
					endrTmpDataPrintForm.setTaskId(printingDataFormSet.getTaskId());
					endrTmpDataPrintForm.setUserId(loginForm.getUserId());
					endrTmpDataPrintForm.setServerId(serverId);
					// set for insert / update
					endrTmpDataPrintForm.setCreateBy(loginForm.getUserId());
					endrTmpDataPrintForm.setCreateDate(dateSave);
					endrTmpDataPrintForm.setUpdateBy(loginForm.getUserId());
					endrTmpDataPrintForm.setUpdateDate(dateSave);

					endrTmpDataPrintList.add(endrTmpDataPrintForm);
				}
			}
			// *** insert EndrTmpDataPrint ***//
			boolean saved = commonService.insertEndrTmpDataPrint(endrTmpDataPrintList);
			// updateReject runs only after the insert succeeded.
			if (saved == false) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Save error!!!");
			} else {

				// *** mark the inserted process as rejected ***//
				commonService.updateReject(processId, sType);
			}
		} catch (Exception e) {
			// Any exception gives the description Data not found.
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc("Data not found");
			log.error(e.toString(), e);
		}
		obj[0] = msgErrorForm;
		return obj;

	}

}

/*
 * Turns a user's selected print tasks into job files on print servers, or marks those tasks
 * rejected. insertOrUpdateData stages one temp row per task under a shared process id and reads
 * back the printer records for that id. It groups those records by job, then for each group calls
 * writeTxtFile to write a local .dat file and ftpUploadFile to send it; it marks the process
 * finished only when every step reports OK. rejectData stages the rows the same way and marks them
 * rejected instead. Every public method returns an Object array whose slot 0 holds a MsgErrorForm
 * status, and turns its own exceptions into that status.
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

public class ENDR200Service extends AbstractMasterController {
	private Logger log = Logger.getLogger(ENDR200Service.class);
	
	/**
	 * Shared by all uploads of this instance; in this class only ftpUploadFile uses it.
	 */
	FTPUtil ftpService = new FTPUtil();
		
	/**
	 * Returns a one-slot array holding the final status. sType goes to the record search and to
	 * updateFinishFtp, while serverId is only stored on the staged rows.
	 */
	public Object[] insertOrUpdateData(HttpServletRequest request, List<PrintingDataForm> lstPrintingData, BigDecimal serverId, BigDecimal sType) {
		Object[] obj = new Object[1];
		
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Save successful");
		obj[0] = msgErrorForm;
		
		List<PrinterDataTxtForm> printerDataTxtFormList = new ArrayList<PrinterDataTxtForm>();
				
		try {
			
			EndrUserLoginBean loginForm = getUserLoginBean(request);
	        // All staged rows share this one timestamp, so their create and update dates are
	        // equal.
	        Date dateSave = new Date();
			
	        List<EndrTmpDataPrintBean> endrTmpDataPrintList = new ArrayList<EndrTmpDataPrintBean>();
			EndrTmpDataPrintBean endrTmpDataPrintForm = new EndrTmpDataPrintBean();
			
	        // The process id has 14 digits, day first, with second resolution, then a sequence number
	        // that keeps calls in the same second apart. The same value tags every staged row and
	        // is the key for the search and for updateFinishFtp below.
	        String processId = DateUtil.toFormatString(new Date(), "ddMMyyyyHHmmss") + getProcessSeq();
	        
            // A null or empty input leaves the list empty, and the insert below is still called
            // with that empty list.
            if (VSMUtil.isNotEmptyLst(lstPrintingData) && lstPrintingData.size() > 0) {
            	for (int i = 0; i < lstPrintingData.size(); i++) {
    				PrintingDataForm printingDataFormSet = new PrintingDataForm();
    				// Only taskId is read from the copy; the caller's item is not written to.
    				BeanUtils.copyProperties(lstPrintingData.get(i), printingDataFormSet);
    				
    				endrTmpDataPrintForm = new EndrTmpDataPrintBean();
                    endrTmpDataPrintForm.setProcessId(processId);
                    endrTmpDataPrintForm.setTaskId(printingDataFormSet.getTaskId()); 
                    endrTmpDataPrintForm.setUserId(loginForm.getUserId());
                    endrTmpDataPrintForm.setServerId(serverId);
                    endrTmpDataPrintForm.setCreateBy(loginForm.getUserId());
                    endrTmpDataPrintForm.setCreateDate(dateSave);
                    endrTmpDataPrintForm.setUpdateBy(loginForm.getUserId());
                    endrTmpDataPrintForm.setUpdateDate(dateSave);
                    endrTmpDataPrintList.add(endrTmpDataPrintForm);
				}
			}
            log.info("endrTmpDataPrintList size --> " + endrTmpDataPrintList.size());
            log.info("processId --> " + processId);
            
	        boolean saved = commonService.insertEndrTmpDataPrint(endrTmpDataPrintList);
			if (!saved) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Save error!!!");
			} else {
				
				// Reads back, by processId and sType, the printer records that belong to the rows
				// just staged.
				printerDataTxtFormList = commonService.searchPrinterDataTxtFormPkg(processId, sType);
		        log.info("printerDataTxtFormList size --> " + printerDataTxtFormList.size());
				if (VSMUtil.isNotEmptyLst(printerDataTxtFormList)) {
					List<PrinterDataTxtForm> printerDataTxtFormListWrite = new ArrayList<PrinterDataTxtForm>();
					List<PrinterDataTxtForm> printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
					PrinterDataTxtForm form = null;
					// Group records by job: one entry per job, carrying all records of that job
					for (int i = 0; i < printerDataTxtFormList.size(); i++) {
						// A single record forms its own group. Otherwise a group is emitted at the
						// last record of each run of equal jobs, and it collects every record in
						// the list with that job. For example, jobs A, A, B give group A at record
						// 1 holding records 0 and 1, then group B at record 2 holding record 2.
						if (printerDataTxtFormList.size() == 1) {
							printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
							form = printerDataTxtFormList.get(i);
							
							printerDataTxtList.add(form);
							
							form.setPrinterDataTxtLst(printerDataTxtList);
							printerDataTxtFormListWrite.add(form);
							
						} else {
							if (printerDataTxtFormList.size() > i + 1) {
								// A record other than the last that has no job sets the error
								// status, but grouping carries on with the next record.
								if (VSMUtil.isNotEmpty(printerDataTxtFormList.get(i).getDatJob())) {		
									if (!printerDataTxtFormList.get(i).getDatJob().equals(printerDataTxtFormList.get(i + 1).getDatJob())) {							
										form = printerDataTxtFormList.get(i);
										
										printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
										for (int j = 0; j < printerDataTxtFormList.size(); j++) {
											if (form.getDatJob().equals(printerDataTxtFormList.get(j).getDatJob())) {
												printerDataTxtList.add(printerDataTxtFormList.get(j));
											}
										}
										// The representative record is also in its own list, since
										// it matches its own job.
										form.setPrinterDataTxtLst(printerDataTxtList);
										printerDataTxtFormListWrite.add(form);
									}
								}
								else {
									msgErrorForm.setErrorFlag(TextContent.errorFlagER);
									msgErrorForm.setErrorDesc("record is not team");
									obj[0] = msgErrorForm;
								}
							} else if (VSMUtil.isNotEmpty(printerDataTxtFormList.get(i).getDatJob())) {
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
								msgErrorForm.setErrorFlag(TextContent.errorFlagER);
								msgErrorForm.setErrorDesc("record is not team");
							}
						}
					}
					
					if (printerDataTxtFormListWrite.size() > 0) {
						List<PrinterDataTxtForm> lst = new ArrayList<PrinterDataTxtForm>();
						
						for (PrinterDataTxtForm data : printerDataTxtFormListWrite) {
							
							lst = data.getPrinterDataTxtLst();
							// A failure of an earlier group, or a record without a job, stays the
							// status returned.
							MsgErrorForm failure = TextContent.errorFlagER.equals(msgErrorForm.getErrorFlag()) ? msgErrorForm : null;
							
							// Writes the group to a local file. Slot 1 holds the file's path and
							// slot 2 the group's first record, whose settings drive the upload.
							Object[] objWriteTxt = writeTxtFile(lst, request);
							// Each call replaces the status object with its own result, which is
							// why the earlier failure is saved above and put back below.
							msgErrorForm = (MsgErrorForm) objWriteTxt[0];
				            String filePath = (String) objWriteTxt[1];
				            PrinterDataTxtForm dataSetting = (PrinterDataTxtForm) objWriteTxt[2];

		            		if (TextContent.errorFlagOK.equals(msgErrorForm.getErrorFlag())) {
		            			String hostname = dataSetting.getIpAddrProd();
		            			// Fixed at 21, the standard FTP control port.
		            			int port = 21;
		            			String username = dataSetting.getFtpUsername();
		            			String password = dataSetting.getFtpPassword();
		            			// The remote file gets the same job-based name as the local file.
		            			String fileName = dataSetting.getDatJob() + ".dat";
		            			String ftpDirectory = dataSetting.getFtpDirectory(); 
		            			
		            			Object[] objFtpUpload = ftpUploadFile(hostname, port, username, password, filePath, fileName, ftpDirectory);
		            			msgErrorForm =  (MsgErrorForm) objFtpUpload[0];
				
		            			if (TextContent.errorFlagOK.equals(msgErrorForm.getErrorFlag())) {
		            				msgErrorForm.setErrorDesc("Process successful");
		            			}
		            			
	            				// When the path keyed by "100001" is set, the file is also sent to
	            				// that subdirectory of the FTP directory. The result of this
	            				// second upload is not checked and does not change the status.
	            				String ftpDirectoryTmp = SessionUtil.getPathFile("100001");
	            				if (VSMUtil.isNotEmpty(ftpDirectoryTmp)) {
	    	            			ftpUploadFile(hostname, port, username, password, filePath, fileName, ftpDirectory + ftpDirectoryTmp);
	    						}
	            			}
	            			if (failure != null) {
	            				msgErrorForm = failure;
	            			}
						}
					}
					
					// The staged rows are finished only when every group was written and sent.
					if (msgErrorForm.getErrorFlag().equals(TextContent.errorFlagOK)) {
						commonService.updateFinishFtp(processId, sType);
					}
				}
				else {
					// The rows were staged but no printer records matched them, so they are not
					// marked finished.
					msgErrorForm.setErrorFlag(TextContent.errorFlagER);
					msgErrorForm.setErrorDesc("No data found");
				}
			}
		}
		catch (Exception e) {
			// Any exception gives this fixed text; the cause goes only to the log.
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc("Data not found ,Invalid team");
			log.error(e.toString(),e);
		}
		obj[0]=msgErrorForm;
		return obj;
	}
	
	/**
	 * Writes one group's records to a .dat file named after the job of the first record, in the
	 * directory keyed by "100000". Returns [status, file path, first record]. With an empty list,
	 * the path stays empty and the record stays a fresh form.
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
			
			// Only the first record is taken; it sets the file name here and the FTP settings in
			// the caller.
			if (printerDataTxtFormList.size() > 0) {
				for (PrinterDataTxtForm dataSet : printerDataTxtFormList) {
					dataSetting = dataSet;
					filePath = SessionUtil.getPathFile("100000") + dataSetting.getDatJob() + ".dat";
					break;
				}
			}
			
			log.info("writing file to " + filePath + " start ...");
			log.info("writing file by " + loginForm.getUserId());
			// If the first record has no job, no file is written and the status is an error.
			if (VSMUtil.isNotEmpty(dataSetting.getDatJob())) {

				File createPath = new File(SessionUtil.getPathFile("100000"));
				if (!createPath.exists()) {
					// mkdir creates only the last directory level. If a parent is missing, the
					// directory is not created, and opening the file below then throws into the
					// catch.
					createPath.mkdir();
				}
				
                // Opening the stream truncates any existing file of the same name, and the text is
                // encoded as TIS-620.
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(filePath), "TIS-620"));
				try {
				
					if (printerDataTxtFormList.size() > 0) {
						for (int i = 0; i < printerDataTxtFormList.size(); i++) {
							PrinterDataTxtForm data = printerDataTxtFormList.get(i);
							// The first line holds the first record's printer data, and its line
							// break is written even when that data is empty. Each record then adds
							// one data line, and every line ends in CRLF, so two records give
							// three lines.
							if (i == 0) {
								if (VSMUtil.isNotEmpty(data.getDatPrinter()))
									out.write(data.getDatPrinter());
					            out.write("\r\n");
							}
							out.write(data.getDatData());
					        out.write("\r\n");
						}
					}
				} finally {
					// Closing in finally releases the file even when a write fails.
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
			// The exception message becomes the status text.
			msgErrorForm.setErrorDesc(e.getMessage());
			log.error(e.toString(),e);
		}
		obj[0]=msgErrorForm;
		obj[1]=filePath;
		obj[2]=dataSetting;
		return obj;
	}
	
	/**
	 * insertOrUpdateData passes the local file path as localFileNames and the job file name as
	 * remotePath. Both go to putFile together with ftpDirectory, and its boolean result, or an
	 * exception's message, becomes the status in slot 0.
	 */
	public Object[] ftpUploadFile(String hostname, int port, String username,
			String password, String localFileNames, String remotePath, String ftpDirectory) {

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
			}
			else {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Transfer file fail");
			}
		} catch (Exception e) {
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc(e.getMessage());
			log.error(e.toString(),e);
		}
		obj[0]=msgErrorForm;
		return obj;
	}
	
	public Object[] deleteTxtFile(String pathFile) {

		Object[] obj = new Object[3];
		
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Delete successful");
		obj[0] = msgErrorForm;
		
		try {
			// Double slashes are replaced first, so each pair becomes one backslash and not two.
			String pathFileForDelete = pathFile.replace("//", "\\");
			pathFileForDelete = pathFileForDelete.replace("/", "\\");
			
			File file = new File(pathFileForDelete);
			
			log.info("Delete file " + file + " start...");
			// delete returns false for a file that does not exist, which gives "Delete fail".
			boolean success = file.delete();
			if (success) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
				msgErrorForm.setErrorDesc("Delete successful");
				log.info("Delete file " + file + " successful...");
			}
			else {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Delete fail");
				log.info("Delete file " + file + " fail...");
			}
		  
		} catch (Exception e) {
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc(e.getMessage());
			log.error(e.toString(),e);
		}
		obj[0] = msgErrorForm;
		return obj;
	}
	
	/**
	 * Stages the tasks the same way insertOrUpdateData does, then marks that process rejected by
	 * sType; nothing is written or uploaded.
	 */
	public Object[] rejectData(HttpServletRequest request, List<PrintingDataForm> lstPrintingData, BigDecimal serverId, BigDecimal sType) {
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
			
	        // Unlike insertOrUpdateData, the process id here is epoch milliseconds and a sequence
	        // number. It only has to match between the insert and updateReject.
	        String processId = new Date().getTime() + getProcessSeq();
			
            if (VSMUtil.isNotEmptyLst(lstPrintingData) && lstPrintingData.size() > 0) {
            	for (int i = 0; i < lstPrintingData.size(); i++) {
    				PrintingDataForm printingDataFormSet = new PrintingDataForm();
    				BeanUtils.copyProperties(lstPrintingData.get(i), printingDataFormSet);
    				
    				endrTmpDataPrintForm = new EndrTmpDataPrintBean();
                    endrTmpDataPrintForm.setProcessId(processId);
                    endrTmpDataPrintForm.setTaskId(printingDataFormSet.getTaskId()); 
                    endrTmpDataPrintForm.setUserId(loginForm.getUserId());
                    endrTmpDataPrintForm.setServerId(serverId);
                    endrTmpDataPrintForm.setCreateBy(loginForm.getUserId());
                    endrTmpDataPrintForm.setCreateDate(dateSave);
                    endrTmpDataPrintForm.setUpdateBy(loginForm.getUserId());
                    endrTmpDataPrintForm.setUpdateDate(dateSave);
                    endrTmpDataPrintList.add(endrTmpDataPrintForm);
				}
			}
			
	        boolean saved = commonService.insertEndrTmpDataPrint(endrTmpDataPrintList);
	        if (!saved) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Save error!!!");
			} else {
				// Runs only after a successful insert, so rows exist under processId.
				commonService.updateReject(processId, sType);
			}
            
		}
		catch (Exception e) {
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc("Data not found");
			log.error(e.toString(),e);
		}
		obj[0]=msgErrorForm;
		return obj;
	}

}

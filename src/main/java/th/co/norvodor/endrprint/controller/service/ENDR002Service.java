/*
 * Turns a user's selected print tasks into printer job files and sends them to FTP servers.
 * insertOrUpdateData stores one temp row per task under a shared process id, reads the printable
 * records back by that id, and groups them by dat job. For each group it calls writeTxtFile to
 * produce a local .dat file and ftpUploadFile to send it, and it marks the batch finished only
 * when the flag is still OK at the end. Every method reports through an Object array whose first
 * slot is a MsgErrorForm with an OK or ER flag and a message, instead of throwing. deleteTxtFile
 * is a standalone helper that removes a local file by path.
 */
package th.co.norvodor.endrprint.controller.service;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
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
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

/**
 * getUserLoginBean, getProcessSeq and commonService are not declared here, so they come from the
 * AbstractMasterController base.
 */
public class ENDR002Service extends AbstractMasterController{

	private Logger log = Logger.getLogger(ENDR002Service.class);
	/**
	 * A single FTP helper held by this service instance and reused by every ftpUploadFile call.
	 */
	FTPUtil ftpService = new FTPUtil();
	
	/**
	 * Saves the print tasks, writes one .dat file per job and uploads it by FTP.
	 * 
	 * @return Object [--> MsgErrorForm]
	 * 
	 * */
	public Object[] insertOrUpdateData(HttpServletRequest request, List<PrintingDataForm> lstPrintingData, BigDecimal serverId, BigDecimal sType){
		
		// Slot 0 is always overwritten with the final MsgErrorForm before returning, so callers
		// read the outcome only from there.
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
			// The millisecond timestamp and a sequence number are the batch key. Every temp row
			// saved below gets it, and searchPrinterDataTxtFormPkg reads the rows back by it.
			String processId = new Date().getTime() + getProcessSeq();
			
			if(VSMUtil.isNotEmptyLst(lstPrintingData) && lstPrintingData.size()>0){
				for(int i=0; i<lstPrintingData.size(); i++){
					PrintingDataForm printingDataFormSet = new PrintingDataForm();
					// Only the task id of each copied form is used; every row shares the same
					// process id, login user, server id and timestamp.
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
			
			log.info("endrTmpDataPrintList reprint size --> "+endrTmpDataPrintList.size());
			log.info("processId --> "+processId);
			// The rows are saved as one batch, and a false result reports a save error before any
			// file is written.
			boolean isSaved = commonService.insertEndrTmpDataPrint(endrTmpDataPrintList);

			if(!isSaved){
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Save error!!!");
			}
			else{
		
				// Records come back filtered by sType, and the grouping below emits one entry per
				// run of consecutive records sharing a dat job, so its output depends on the order
				// this query returns.
				printerDataTxtFormList = commonService.searchPrinterDataTxtFormPkg(processId, sType);
				log.info("printerDataTxtFormList reprint size --> "+printerDataTxtFormList.size());
				
				if(VSMUtil.isNotEmptyLst(printerDataTxtFormList)){
					List<PrinterDataTxtForm> printerDataTxtFormListWrite = new ArrayList<PrinterDataTxtForm>();
					List<PrinterDataTxtForm> printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
					PrinterDataTxtForm form = null;
					// group the records by job, one entry per job
					for(int i=0; i<printerDataTxtFormList.size(); i++){
						// A lone record forms its own group, and its dat job is not checked on
						// this path.
						if(printerDataTxtFormList.size()==1){
							printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
							form = printerDataTxtFormList.get(i);
							
							printerDataTxtList.add(form);
							form.setPrinterDataTxtLst(printerDataTxtList);
							printerDataTxtFormListWrite.add(form);
						}
						else if(printerDataTxtFormList.size()>i+1){
							if(VSMUtil.isNotEmpty(printerDataTxtFormList.get(i).getDatJob())){
								// A record closes its run when the next record's job differs; it
								// becomes the group head and collects every record in the whole
								// list with the same job.
								if(!printerDataTxtFormList.get(i).getDatJob().equals(printerDataTxtFormList.get(i+1).getDatJob())){
									form = printerDataTxtFormList.get(i);
									printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
								
									for(int j=0; j<printerDataTxtFormList.size(); j++){
										if(form.getDatJob().equals(printerDataTxtFormList.get(j).getDatJob())){
											printerDataTxtList.add(printerDataTxtFormList.get(j));
										}
									}
									form.setPrinterDataTxtLst(printerDataTxtList);
									printerDataTxtFormListWrite.add(form);
								}
							}else{
								// An empty job sets the error flag but the loop continues, so
								// other jobs are still grouped and sent while the flag keeps
								// updateFinishFtp from running.
								msgErrorForm.setErrorFlag(TextContent.errorFlagER);
	  							msgErrorForm.setErrorDesc("record is not team");
	  							obj[0] = msgErrorForm;
							}
						}else if(VSMUtil.isNotEmpty(printerDataTxtFormList.get(i).getDatJob())){
							form = printerDataTxtFormList.get(i);
							printerDataTxtList = new ArrayList<PrinterDataTxtForm>();
						
							for(int j=0; j<printerDataTxtFormList.size(); j++){
								if(form.getDatJob().equals(printerDataTxtFormList.get(j).getDatJob())){
									printerDataTxtList.add(printerDataTxtFormList.get(j));
								}
							}
							form.setPrinterDataTxtLst(printerDataTxtList);
							printerDataTxtFormListWrite.add(form);
						}else{
							msgErrorForm.setErrorFlag(TextContent.errorFlagER);
							msgErrorForm.setErrorDesc("record is not team");
						}
						
					}
					
					if(printerDataTxtFormListWrite.size()>0){
						Object[] objWriteTxt ;
						List<PrinterDataTxtForm> lst = new ArrayList<PrinterDataTxtForm>();
						PrinterDataTxtForm dataSetting ;
						String filePath ;
						
						for(PrinterDataTxtForm data : printerDataTxtFormListWrite){
							lst = data.getPrinterDataTxtLst();
							// An earlier job's failure, or a record without a team, stays the
							// outcome, so the tasks are finished only when every job was sent.
							MsgErrorForm failure = TextContent.errorFlagER.equals(msgErrorForm.getErrorFlag()) ? msgErrorForm : null;
							
							// writeTxtFile returns the message, the local file path and the
							// group's first record, whose FTP settings drive the upload.
							objWriteTxt = writeTxtFile(lst, request);
							msgErrorForm = (MsgErrorForm) objWriteTxt[0];
							filePath = (String) objWriteTxt[1];
							dataSetting = (PrinterDataTxtForm) objWriteTxt[2];
							
							if(TextContent.errorFlagOK.equals(msgErrorForm.getErrorFlag())){
								String hostname = dataSetting.getIpAddrProd();
								// Uploads always use the standard FTP control port, and the remote
								// name is the dat job plus .dat, matching the local file name.
								int port = 21;
								String username = dataSetting.getFtpUsername();
								String password = dataSetting.getFtpPassword();
								String fileName = dataSetting.getDatJob()+".dat";
								String ftpDirectory = dataSetting.getFtpDirectory();
						
								//upload file
								Object[] objFtpUpload = ftpUploadFile(hostname, port, username, password, filePath, fileName, ftpDirectory);
								msgErrorForm = (MsgErrorForm) objFtpUpload[0];
								if(TextContent.errorFlagOK.equals(msgErrorForm.getErrorFlag())){
									msgErrorForm.setErrorDesc("Process successful");
								}
						
								//upload a second copy into the configured sub-directory
								String ftpDirectoryTmp = SessionUtil.getPathFile("100001");
								if(VSMUtil.isNotEmpty(ftpDirectoryTmp)){
									// The result of this second copy is ignored, so a failed
									// upload here leaves the outcome unchanged.
									ftpUploadFile(hostname, port, username, password, filePath, fileName, ftpDirectory+ftpDirectoryTmp);
								}
							}
							if(failure != null){
								msgErrorForm = failure;
							}
						}
					}
					//End insert data txt file
					
					if(msgErrorForm.getErrorFlag().equals(TextContent.errorFlagOK)){
						// The batch is finished by process id only when the flag is still OK after
						// every job.
						commonService.updateFinishFtp(processId, sType);
					}
			
					
				}else{
					msgErrorForm.setErrorFlag(TextContent.errorFlagER);
					msgErrorForm.setErrorDesc("No data found");
				}
				
			} 
		
		} catch (Exception e) {
			// Any exception from the steps above is reported with this one fixed message and skips
			// the remaining jobs.
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc("Data not found ,Invalid team");
			
			log.error(e.toString(), e);
		}		
		obj[0] = msgErrorForm;
		
		return obj;
	}
	
	
	/**
	 * Writes one job's records to a local .dat file named after the first record's dat job and
	 * returns the message, the path and that record. The path and record are returned even on
	 * error; with an empty list the path stays empty and the record is a fresh bean, which fails
	 * the job check below.
	 */
	public Object[] writeTxtFile(List<PrinterDataTxtForm> printerDataTxtFormList, HttpServletRequest request){
		Object[] obj = new Object[3];
		
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Save successful");
		obj[0] = msgErrorForm;
		
		String filePath = "";
		
		PrinterDataTxtForm dataSetting = new PrinterDataTxtForm();
		try {
			
			EndrUserLoginBean  loginForm = getUserLoginBean(request);
			
			// the first record carries the job settings
			Iterator iterator ;
			if(printerDataTxtFormList.size()>0){
				iterator = printerDataTxtFormList.iterator();
				while(iterator.hasNext()){
					PrinterDataTxtForm dataSet = (PrinterDataTxtForm) iterator.next();
					
	 				dataSetting = dataSet;
					// The file lives in the directory configured under key 100000; job J1 gives
					// that value followed by J1.dat, so the value must end with a separator for
					// the file to land inside it.
					filePath = SessionUtil.getPathFile("100000") +dataSetting.getDatJob()+".dat";
					break ;
				}
			}		
			
			log.info("writing file to "+filePath +" start ...");
			log.info("writing file by "+loginForm.getUserId());
			if(VSMUtil.isNotEmpty(dataSetting.getDatJob())){
				File createPath = new File(SessionUtil.getPathFile("100000"));
				if(!createPath.exists()){
					// mkdir creates only the last directory level; if a parent is missing it
					// returns false and the FileOutputStream below throws into the catch.
					createPath.mkdir();
				}
				
				// Create file 
				BufferedWriter  out  = new BufferedWriter(  
						new OutputStreamWriter(new FileOutputStream(filePath), "TIS-620"));  
				// The file is written in TIS-620 with CRLF line ends, any existing file of the
				// same name is overwritten, and closing in finally releases it even when a write
				// throws.
				try {
				
					if(printerDataTxtFormList.size()>0){
						for(int i=0; i< printerDataTxtFormList.size() ; i++){
							PrinterDataTxtForm data = printerDataTxtFormList.get(i);
						
							// Only the first record's printer line heads the file, as an empty
							// line if it has none; two records give three lines: printer, data 1,
							// data 2.
							if(i==0){
								if(VSMUtil.isNotEmpty(data.getDatPrinter())){
									out.write(data.getDatPrinter());
								}
								out.write("\r\n");
							}
						
							// A null data value makes Writer.write throw, which the outer catch
							// turns into an ER flag carrying the exception message.
							out.write(data.getDatData());
							out.write("\r\n");
						
						}
					}
				
				} finally {
					//Close the output stream
					out.close();
				}
			     
				log.info("write file to "+filePath + " successful ...");
			}else{
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("FileName is null !!!");
				log.info("write file to "+filePath + " fail ,Invalid FileName.");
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
	 * Sends one local file via putFile and maps its boolean or exception to an OK or ER
	 * MsgErrorForm in slot 0. The caller passes the local path as localFileNames and the remote
	 * file name as remotePath, and putFile receives the remote name first, then the local path.
	 */
	public Object[] ftpUploadFile(String hostname, int port, String username, String password, String localFileNames, String remotePath, String ftpDirectory){
		Object[] obj = new Object[1];
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Transfer file successful");
		obj[0] = msgErrorForm;

		try {
			boolean success = ftpService.putFile(hostname, port, username, password, remotePath, localFileNames, ftpDirectory);
			if(success){
				msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
				msgErrorForm.setErrorDesc("Transfer file successful");
			}
			else{
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Transfer file fail");
			}
		} catch(Exception e){
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc(e.getMessage());
			
			log.error(e.toString()+" ==> User or Password is incorrect.", e);
			// The finally block still runs before this return, so slot 0 holds the error message
			// either way.
			return obj;
		}
		finally{
			obj[0] = msgErrorForm;
		}
		
		return obj;
	}
	
	/**
	 * Deletes one local file after turning slash separators into backslashes, and reports through
	 * slot 0 of a three-slot array whose other slots stay null.
	 */
	public Object[] deleteTxtFile(String pathFile){
		Object[] obj = new Object[3];
		
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Delete successful");
		obj[0] = msgErrorForm;
		
		try{
			// convert to Windows path separators
			String pathFileForDelete = pathFile.replace("//", "\\");
			pathFileForDelete = pathFileForDelete.replace("/", "\\");
			File f = new File(pathFileForDelete);
			
			log.info("Delete file "+f+" start...");
			// Attempt to delete pathFile
			boolean success = f.delete();
		
			// File.delete returns false both for a missing file and for one that cannot be
			// removed, so both cases report Delete fail.
			if (success){
			      msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
				  msgErrorForm.setErrorDesc("Delete successful");
				  log.info("Delete file "+f+" successful...");
			}
			else{
			      msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				  msgErrorForm.setErrorDesc("Delete fail");
				  log.info("Delete file "+f+" fail...");
			}
		}catch(Exception e){
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc(e.getMessage());
			log.error(e.toString(), e);
		}
		obj[0] = msgErrorForm;
		
		return obj;
	}
	
}

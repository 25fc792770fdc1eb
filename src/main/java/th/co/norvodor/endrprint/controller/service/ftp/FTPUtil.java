/*
 * Wraps an FtpClient to upload, download, list and delete files and to create directories on an
 * FTP server. Each public operation opens its own session through openFtpServer and hands the
 * client to closeFtpServer in a finally block, so no connection is shared between calls. mkdir and
 * deleteFile open further sessions of their own, so putFile and putMultipleFile can hold two
 * connections at once. Transfers copy one byte at a time between streams. Failures are logged and
 * reported as false, null or nothing at all. openFtpServer instead rethrows, and callers catch
 * that.
 */
package th.co.norvodor.endrprint.controller.service.ftp;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import stubs.net.TelnetInputStream;
import stubs.net.TelnetOutputStream;
import stubs.net.ftp.FtpClient;

public class FTPUtil {

	/**
	 * Returns a logged-in client, or null when serverIsOpen reports false after login. The
	 * one-second connect timeout is set before openServer is called. Every exception closes the
	 * client and then propagates.
	 */
	public static FtpClient openFtpServer(String hostname, int port, String username, String password) throws Exception {
		Logger log = Logger.getLogger(FTPUtil.class);
		FtpClient ftp = null;
		try {
			ftp = new FtpClient();
			ftp.setConnectTimeout(1000);
			ftp.openServer(hostname, port);
			log.info("FTP Connected "+hostname+" port "+port);
			log.info("FTP logging on "+username);
			ftp.login(username, password);
			// Because of this path, every caller checks for null as well as serverIsOpen before
			// using the client.
			if(!ftp.serverIsOpen())
				return null;
			log.info("FTP logged on "+username);
			return ftp;
		}
        catch(Exception ex) {
        	// The connection is closed and the exception rethrown unchanged, so each caller's own
        	// catch decides the result.
        	closeFtpServer(ftp);
        	throw ex;
        }
	}
	
	/**
	 * A null client or one that is not open is ignored. closeServer runs on a new thread, so this
	 * method returns before the close finishes. The "success" log only means that thread was
	 * started. Errors from closeServer are printed on that thread and never reach the caller.
	 */
	public static void closeFtpServer(FtpClient ftp) {
		Logger log = Logger.getLogger(FTPUtil.class);
		try{
			if(ftp != null && ftp.serverIsOpen()){
				log.info("close ftp server start...");
				
				// the connection is closed on a separate thread
				Thread  t = new Thread(new Runnable()
				{
				    public void run() 
				    {
				    	try {
							// ftp is a parameter that is never reassigned, so the anonymous
							// Runnable can capture it.
							ftp.closeServer();
						} catch (Exception ex) {
							ex.printStackTrace();
						} 
				    }
				});
				t.start();
				
				log.info("close ftp server success...");
			}
		}catch(Exception ex){
			ex.printStackTrace();
			log.error(ex);
		}
	}
	
	/**
	 * Uploads localFileName into ftpDirectory under remoteFileName. Returns true only after every
	 * byte has been copied and both streams closed. Any exception, including one from
	 * openFtpServer, is caught and the result stays false.
	 */
	public boolean putFile(
			String hostname,
			int port,
			String username,
			String password,
			String remoteFileName,
			String localFileName,
			String ftpDirectory) {
		Logger log = Logger.getLogger(FTPUtil.class);
		FtpClient ftp = null;
		boolean putFileStatus = false;
		try {
			log.info("start putFile to FTP ...");
			log.info("opening ftp server " + hostname + " port " + port);
			ftp = openFtpServer(hostname, port, username, password);
			if (ftp == null || !ftp.serverIsOpen()) {
				log.info("PutFile to FTP Fail...");
				return putFileStatus = false;
			}
			try{
				ftp.cd(ftpDirectory);
			}catch(IOException e){
				log.info(ftpDirectory+" dose not exist try to create directory......");
				// A cd that throws IOException is taken to mean the directory is missing. mkdir
				// sends MKD on a separate connection, and then cd is retried on this one. If the
				// retry also throws, the outer catch leaves the result false.
				mkdir(hostname, port, username, password,ftpDirectory);
				ftp.cd(ftpDirectory);
			}
			
			// Binary mode sends the bytes unchanged instead of translating line endings, as FTP
			// ASCII mode would.
			ftp.binary();
			log.info("uploading file " + localFileName);
			TelnetOutputStream out = ftp.put(remoteFileName);
			DataInputStream input = new DataInputStream(new FileInputStream(
					localFileName));
			int b;
			long count = 0;
			// read returns 0 to 255 for a byte and -1 at end of file. count only feeds the log: a
			// 3-byte file logs "(3)bytes".
			while ((b = input.read()) > -1) {
				out.write(b);
				count++;
			}
			input.close();
			out.close();
			log.info("upload file " + localFileName + "(" + count + ")"
					+ "bytes to " + remoteFileName + " done.");
			log.info("PutFile to FTP Success...");
			putFileStatus= true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.toString()+" ==> User or Password is incorrect.");
		} finally {
			closeFtpServer(ftp);
		}
		return putFileStatus;
	}

	/**
	 * Uploads an arbitrary InputStream to remoteFileName. It does not cd anywhere, so the name is
	 * resolved against the login directory unless it carries a path. On success the caller's
	 * stream is closed here.
	 */
	public static boolean putFile(String hostname, int port, String username,
			String password, String remoteFileName, InputStream localStream) {
		Logger log = Logger.getLogger(FTPUtil.class);
		FtpClient ftp = null;
		try {
			log.info("opening ftp server " + hostname + " port " + port);
			ftp = openFtpServer(hostname, port, username, password);

			if (ftp != null && ftp.serverIsOpen()) {
				ftp.binary();
				log.info("uploading file to " + remoteFileName);
				TelnetOutputStream out = ftp.put(remoteFileName);
				DataInputStream input = new DataInputStream(localStream);
				int b;
				while((b=input.read())>-1){
					out.write(b);
				}
				input.close();
				out.close();
				log.info("upload file Stream data to " + remoteFileName + " done.");
				return true;
			} else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
			return false;
		} finally {
			closeFtpServer(ftp);
		}
	}

	/**
	 * Downloads one file to localFileName. FileOutputStream creates the file or truncates an
	 * existing one. The buffered wrapper batches the single-byte writes.
	 */
	public static boolean getFile(String hostname, int port, String username,
			String password, String remoteFileName, String localFileName) {
		Logger log = Logger.getLogger(FTPUtil.class);
		FtpClient ftp = null;
		try {
			log.info("opening ftp server " + hostname + " port " + port);
			ftp = openFtpServer(hostname, port, username, password);
			if (ftp == null || !ftp.serverIsOpen()) {
				return false;
			}
			log.info("downloading file " + remoteFileName + " to " + localFileName + ".");
			ftp.binary();
			TelnetInputStream telNetInputStream = ftp.get(remoteFileName);
			File localFile = new File(localFileName);
			BufferedOutputStream bOut = new BufferedOutputStream(
					new FileOutputStream(localFile));
			int b;
			long count = 0;
			while ((b = telNetInputStream.read()) > -1) {
				bOut.write(b);
				count++;
			}
			bOut.close();
			telNetInputStream.close();
			log.info("download file " + remoteFileName + "(" + count + ")bytes to " + localFileName + " done.");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
			return false;
		} finally {
			closeFtpServer(ftp);
		}
	}
	
	/**
	 * Downloads each remote path into localPath and keeps only the text after the last backslash
	 * as the local name. A failure on one file is logged and the loop moves on. True therefore
	 * means only that login succeeded, not that every file arrived.
	 */
	public static boolean getMultipleFileForBpgsResult(String hostname, int port, String username,
			String password, String[] remoteFileName, String localPath) {
		Logger log = Logger.getLogger(FTPUtil.class);
		FtpClient ftp = null;
		try {
			log.info("opening ftp server " + hostname + " port " + port);
			ftp = openFtpServer(hostname, port, username, password);
			if (ftp == null || !ftp.serverIsOpen()) {
				return false;
			}
			ftp.binary();
			for (int i = 0; i < remoteFileName.length; i++) {
				try {
					String remoteFile = remoteFileName[i];
					log.info("downloading file " + remoteFile);
					TelnetInputStream telNetInputStream = ftp.get(remoteFile);
					// With no backslash, lastIndexOf gives -1 and the substring starts at 0, so
					// the whole name is kept. "out\\r1.txt" becomes "r1.txt" and is written to
					// localPath/r1.txt.
					String actualFileName = remoteFile.substring(remoteFile.lastIndexOf("\\")+1, remoteFile.length());
					log.info("actualFileName : "+actualFileName);
					File localFile = new File(localPath + "/"+ actualFileName);
					log.info("local file name : "+localPath + "/"+ actualFileName);
					BufferedOutputStream bOut = new BufferedOutputStream(new FileOutputStream(localFile));
					int b;
					long count = 0;
					while ((b = telNetInputStream.read()) > -1) {
						bOut.write(b);
						count++;
					}
					bOut.close();
					telNetInputStream.close();
					log.info("download file " + remoteFileName[i] + "(" + count + ")bytes to " + localFile.getAbsolutePath() + " done.");
				}catch (Exception e) {
					log.error("Download file "+remoteFileName[i]+" error " + e.getMessage(), e);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
			return false;
		} finally {
			closeFtpServer(ftp);
		}
	}
	
	/**
	 * Same per-file download loop as getMultipleFileForBpgsResult, with two differences. It first
	 * empties localPath of regular files, leaving subdirectories, or creates localPath when it is
	 * not a directory. It also takes the local name after the last forward slash.
	 */
	public static boolean getMultipleFile(String hostname, int port, String username,
			String password, String[] remoteFileName, String localPath) {
		Logger log = Logger.getLogger(FTPUtil.class);
		FtpClient ftp = null;
		try {
			log.info("opening ftp server " + hostname + " port " + port);
			ftp = openFtpServer(hostname, port, username, password);
			if (ftp == null || !ftp.serverIsOpen()) {
				return false;
			}
			ftp.binary();
			
			// When localPath is null this preparation is skipped, and the concatenation below then
			// builds local names beginning with the text "null/".
			if (localPath != null) {
				File inputDir = new File (localPath);
				if (inputDir.isDirectory()) {
					File[] files = inputDir.listFiles();
					for (File file : files) {
						if (file.isFile()) {
							log.info("Deleting file " + file.getAbsolutePath());
							boolean delResult = file.delete();
							log.info(" file " + file.getAbsolutePath() + " delete " + (delResult?" success.": "failed."));												
						}
					}
				}else {
					inputDir.mkdirs();
				}
			}
			
			
			for (int i = 0; i < remoteFileName.length; i++) {
				try {
					String remoteFile = remoteFileName[i];
					log.info("downloading file " + remoteFile);
					TelnetInputStream telNetInputStream = ftp.get(remoteFile);
					// "/in/a.csv" becomes "a.csv". A name with no slash is kept whole, because -1
					// + 1 is 0.
					String actualFileName = remoteFile.substring(remoteFile.lastIndexOf("/")+1, remoteFile.length());
					log.info("actualFileName : "+actualFileName);
					File localFile = new File(localPath + "/"+ actualFileName);
					log.info("local file name : "+localPath + "/"+ actualFileName);
					BufferedOutputStream bOut = new BufferedOutputStream(new FileOutputStream(localFile));
					int b;
					long count = 0;
					while ((b = telNetInputStream.read()) > -1) {
						bOut.write(b);
						count++;
					}
					bOut.close();
					telNetInputStream.close();
					log.info("download file " + remoteFileName[i] + "(" + count + ")bytes to " + localFile.getAbsolutePath() + " done.");
				}catch (Exception e) {
					log.error("Download file "+remoteFileName[i]+" error " + e.getMessage(), e);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
			return false;
		} finally {
			closeFtpServer(ftp);
		}
	}

	/**
	 * Changes into remotePath, creating it through mkdir if cd throws. Each local file is uploaded
	 * under its base name. Per-file errors are logged and skipped, so true means only that login
	 * and the cd succeeded.
	 */
	public boolean putMultipleFile(String hostname, int port, String username,
			String password, String remotePath, String[] localFileNames) {
		Logger log = Logger.getLogger(FTPUtil.class);
		FtpClient ftp = null;
		try {
			log.info("opening ftp server " + hostname + " port " + port);
			ftp = openFtpServer(hostname, port, username, password);
			if (ftp == null || !ftp.serverIsOpen()) {
				return false;
			}
			ftp.binary();
			try{
				ftp.cd(remotePath);
			}catch(IOException e){
				log.info(remotePath+" dose not exist try to create directory......");
				mkdir(hostname, port, username, password,remotePath);
				ftp.cd(remotePath);
				
			}
			for (int i = 0; i < localFileNames.length; i++) {
				try {
					String actualFileName = localFileNames[i];
					log.info("uploading file from " + actualFileName);
					File localFile = new File(actualFileName);
					// getName keeps the last path element, so "/tmp/out/x.pdf" is stored remotely
					// as "x.pdf".
					String remoteFile = localFile.getName();
					try{
						// Any existing remote copy is removed first over a separate connection.
						// deleteFile reports failure by returning false, and that result is
						// ignored, so the upload goes ahead either way.
						deleteFile(hostname, port, username, password, remotePath + "/"+ remoteFile);
					}catch(Exception e){
						log.info("delete ftp file error " + e.getMessage(), e);
					}
					TelnetOutputStream out = ftp.put(remoteFile);
					DataInputStream input = new DataInputStream(new FileInputStream(localFile));
					int b;
					long count = 0;
					while ((b = input.read()) > -1) {
						out.write(b);
						count++;
					}
					input.close();
					out.close();
					log.info("uploaded file " + localFile.getAbsolutePath() + "(" + count + ")" + "bytes to " + remotePath + "/" + remoteFile + " done.");
				}catch (Exception e) {
					log.error("upload file error " + e.getMessage(), e);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
			return false;
		} finally {
			closeFtpServer(ftp);
		}
	}
	
	/**
	 * Sends a raw MKD command, ended with CRLF as FTP commands require. The server's reply is not
	 * read. If login returns null, the call on ftp throws and the catch only logs it, so the
	 * caller never learns whether the directory exists.
	 */
	public static void mkdir(String hostname, int port, String username, String password, String remotePath){
		Logger log = Logger.getLogger(FTPUtil.class);
		try{
			FtpClient ftp = openFtpServer(hostname, port, username, password);
			String EOL = "\r\n";
			String command = "mkd "+remotePath+EOL;
			ftp.sendServer(command);
			closeFtpServer(ftp);
		}catch(Exception ex){
			ex.printStackTrace();
			log.error(ex);
		}
	}

	
	/**
	 * Streams a remote file into the caller's Writer. write(int) takes each byte value 0 to 255 as
	 * a char with the same code. The Writer is neither flushed nor closed here; the caller owns
	 * it. Errors are only logged, since the method returns nothing.
	 */
	public static void getFileToStream(String hostname, int port, String username,
			String password, String remoteFileName, Writer out) {
		Logger log = Logger.getLogger(FTPUtil.class);
		FtpClient ftp = null;
		try {
			log.debug("opening ftp server " + hostname + " port " + port);

			ftp = openFtpServer(hostname, port, username, password);
			if (ftp != null && ftp.serverIsOpen()) {
				ftp.binary();
				TelnetInputStream telNetInputStream = ftp.get(remoteFileName);
				int b;
				long count = 0;
				while ((b = telNetInputStream.read()) > -1) {
					out.write(b);
					count++;
				}
				telNetInputStream.close();
				log.info("download file " + remoteFileName + "(" + count
						+ ")bytes done.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
		} finally {
			closeFtpServer(ftp);
		}
	}

	/**
	 * Returns the name-list lines for remotePath exactly as the server sends them. An empty
	 * listing gives an empty list. A failed login or any exception gives null, and a
	 * FileNotFoundException is printed without being logged.
	 */
	public static List<String> listFile(String hostname, int port, String username,
			String password, String remotePath) {
		Logger log = Logger.getLogger(FTPUtil.class);
		List list = null;
		FtpClient ftp = null;
		try {
			log.info("opening ftp server " + hostname + " port " + port);
			ftp = openFtpServer(hostname, port, username, password);
			if (ftp == null || !ftp.serverIsOpen()) {
				return null;
			}

			ftp.binary();
			TelnetInputStream telNetInputStream = ftp.nameList(remotePath);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					telNetInputStream));
			String line = null;
			list = new ArrayList();
			while ((line = reader.readLine()) != null) {
				list.add(line);
			}
			telNetInputStream.close();
			return list;
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
			return null;
		} finally {
			closeFtpServer(ftp);
		}
	}
	
	
	/**
	 * Like listFile, but each line is cut to its last path component and prefixed with remotePath
	 * and a slash, so the result holds full remote paths ready for the download methods.
	 */
	public static List<String> listAllFile(String hostname, int port, String username, String password, String remotePath) {
		Logger log = Logger.getLogger(FTPUtil.class);
		List list = null;
		FtpClient ftp = null;
		try {
			log.info("opening ftp server " + hostname + " port " + port);
			ftp = openFtpServer(hostname, port, username, password);
			if (ftp == null || !ftp.serverIsOpen()) {
				return null;
			}
			ftp.binary();
			TelnetInputStream telNetInputStream = ftp.nameList(remotePath);
			BufferedReader reader = new BufferedReader(new InputStreamReader(telNetInputStream));
			String line = null;
			list = new ArrayList();
			while ((line = reader.readLine()) != null) {
				String actualFileName = null;
				String realPath = null;
				log.info("line is "+line);
				// Both separators are stripped in turn. With remotePath "/in", the line
				// "in\\sub/a.txt" becomes "sub/a.txt", then "a.txt", and the entry added is
				// "/in/a.txt".
				if (line.lastIndexOf("\\") >= 0){
					actualFileName = line.substring(line.lastIndexOf("\\")+1, line.length());
				}
				if (actualFileName == null){
					actualFileName = line;
				}
				if (actualFileName.lastIndexOf("/") >= 0){
					actualFileName = actualFileName.substring(actualFileName.lastIndexOf("/")+1, actualFileName.length());
				}
				log.info("actualFileName is "+ actualFileName);
				realPath = remotePath+"/"+actualFileName;
				log.info("----Real Path---- : "+realPath);
				
				list.add(realPath);
			}
			telNetInputStream.close();
			return list;
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
			return null;
		} finally {
			closeFtpServer(ftp);
		}
	}
	
	
	/**
	 * Delete the file from the remote file.
	 * @param hostname the hostname to be login
	 * @param port the port use to login
	 * @param username the user name to be login
	 * @param password the password to be login.
	 * @param remoteFileName the file to be deleted.
	 * @return a status of the delete file      
	 */
	public static boolean deleteFile(String hostname, int port, String username,
			String password, String remoteFileName) {
		// Sends a raw DELE command. A true result means the command was sent without an exception;
		// the server's reply is not read here.
		Logger log = Logger.getLogger(FTPUtil.class);
		String EOL = "\r\n";
		FtpClient ftp = null;
		try {
			log.info("opening ftp server " + hostname + " port " + port);
			log.info("remote file name " + remoteFileName);
			ftp = openFtpServer(hostname, port, username, password);
			if (ftp == null || !ftp.serverIsOpen()) {
				return false;
			}
			ftp.binary();
			ftp.sendServer("DELE "+remoteFileName+EOL);
			log.info("delete file from remote file " + remoteFileName);
			return true;
		} catch (Exception e) {
			log.error("Delete FTP file error"+e.getMessage(),e);
			return false;
		} finally {
			closeFtpServer(ftp);
		}
	}
	
	
	
}

/*
 * Opens implicit-TLS FTP sessions with Apache Commons Net and uses them for binary downloads,
 * uploads and directory listings. Both connectSecure overloads build the client with key and trust
 * managers taken from a JKS keystore on the classpath, then connect, log in, and set up
 * data-channel protection and passive mode. Each transfer method opens its own session through the
 * four-argument overload and closes it in a finally block through disconnect. In the multi-file
 * methods a single file's failure is logged and skipped, so their boolean reports only whether the
 * session and setup succeeded.
 */
package th.co.norvodor.endrprint.controller.service.ftp;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.log4j.Logger;

public class FTPSecureUtil {

	/**
	 * One password both opens the keystore and recovers its private keys.
	 */
	private static final String KEYSTORE_PASS = "changeit";
	/**
	 * The leading slash makes getResourceAsStream resolve the name from the classpath root rather
	 * than from this class's package.
	 */
	private static final String KEYSTORE_FILE_NAME = "/ftp-cacerts.jks";
	/**
	 * Protocol name handed to FTPSClient for building its SSL context.
	 */
	private static final String DEFAULT_PROTOCOL = "SSL";

	/**
	 * Used by every transfer method. It protects the data channel only after a successful login,
	 * always enters local passive mode, and allows ten minutes (600000 ms) for data reads.
	 */
	public static FTPSClient connectSecure(String hostname, int port, String username, String password) throws Exception {
		Logger log = Logger.getLogger(FTPSecureUtil.class);
		try {
			
			// The true argument selects implicit mode, where TLS starts as soon as the socket
			// opens instead of after an AUTH command.
			FTPSClient ftps = new FTPSClient(DEFAULT_PROTOCOL, true);
			// Makes the client check that each data connection comes from the same host as the
			// control connection.
			ftps.setRemoteVerificationEnabled(true);
			ftps.setDataTimeout(600000);
			
			// Only the first manager from each factory array is installed.
			KeyManager keyManager = getKeyManagers()[0];
			TrustManager trustManager = getTrustManagers()[0];
			ftps.setKeyManager(keyManager);
			ftps.setTrustManager(trustManager);

			log.debug("Connecting to " + hostname + " port " + port + ".");
			ftps.connect(hostname, port);
			log.debug("Connected to " + hostname + " port " + port + ".");
			// After connect, the reply code is the server's greeting.
			int reply = ftps.getReplyCode();
			if (!FTPReply.isPositiveCompletion(reply)) {
				ftps.disconnect();
				log.error("FTP server refused connection.");
			}
			if (!ftps.login(username, password)) {
				ftps.logout();
				ftps.disconnect();
			} else {
				// the data channel is encrypted too: PBSZ 0, then PROT P
				ftps.execPBSZ(0);
				ftps.execPROT("P");
			}
            
			
			log.debug("enterLocalPassiveMode");
            // Local passive mode makes the client open the data connection to the address and port
            // the server gives for each transfer.
            ftps.enterLocalPassiveMode();
			
            return ftps;

		} catch (Exception ex) {
			log.error("Secure FTP connection error " + ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Mode "LP" uses local passive and "RP" uses remote passive. Any other value keeps the
	 * active-mode default. protType "P" sends PBSZ 0 and PROT P so the data channel is encrypted;
	 * other values leave the server's default.
	 */
	public static FTPSClient connectSecure(String hostname, int port, String username, String password, String mode, String protType) throws Exception {
		Logger log = Logger.getLogger(FTPSecureUtil.class);
		try {
			FTPSClient ftps = new FTPSClient(DEFAULT_PROTOCOL, true);
			ftps.setRemoteVerificationEnabled(true);
			// Ten seconds here, compared with ten minutes in the four-argument overload.
			ftps.setDataTimeout(10000);
			
			KeyManager keyManager = getKeyManagers()[0];
			TrustManager trustManager = getTrustManagers()[0];
			ftps.setKeyManager(keyManager);
			ftps.setTrustManager(trustManager);

			log.debug("Connecting to " + hostname + " port " + port + ".");
			ftps.connect(hostname, port);
			log.debug("Connected to " + hostname + " port " + port + ".");
			int reply = ftps.getReplyCode();
			if (!FTPReply.isPositiveCompletion(reply)) {
				ftps.disconnect();
				log.error("FTP server refused connection.");
			}
			if (!ftps.login(username, password)) {
				ftps.logout();
				ftps.disconnect();
			}
            
			// PROT is sent only after login, on the authenticated control connection, and after
			// the PBSZ 0 that it needs.
			if("P".equalsIgnoreCase(protType)){
				ftps.execPBSZ(0);
				ftps.execPROT("P");
	        }
			if("LP".equalsIgnoreCase(mode)){
				log.debug("enterLocalPassiveMode");
				ftps.enterLocalPassiveMode();
	        }else if("RP".equalsIgnoreCase(mode)){
	        	log.debug("enterRemotePassiveMode");
	        	ftps.enterRemotePassiveMode();
	        }
			
			
			return ftps;
		} catch (Exception ex) {
			log.error("Secure FTP connection error " + ex.getMessage(), ex);
			throw ex;
		}

	}

	/**
	 * Logout and disconnect sit in separate try blocks, so a failed logout still lets the socket
	 * close; all errors are swallowed so this can run from finally blocks, and a null client is
	 * ignored.
	 */
	private static void disconnect(FTPSClient ftps) {
		if (ftps != null) {
			try {
				ftps.logout();
			} catch (Exception e) {
			}
			try {
				ftps.disconnect();
			} catch (Exception f) {
			}
		}
	}

	/**
	 * This method get multiple files from FTP server.
	 * 
	 * @param hostname
	 * @param port
	 * @param username
	 * @param password
	 * @param remoteFileName
	 * @param localPath
	 * 
	 * @return boolean ความสำเร็จ
	 */
	public static boolean getMultipleFile(String hostname, int port, String username, String password, String[] remoteFileName, String localPath) {
		Logger log = Logger.getLogger(FTPSecureUtil.class);
		FTPSClient ftps = null;
		try {
			log.debug("opening ftp server " + hostname + " port " + port);
			ftps = connectSecure(hostname, port, username, password);

			// Returns false before any file is touched when no session could be opened.
			if (ftps == null || !ftps.isConnected()) {
				return false;
			}
			ftps.setFileType(FTPClient.BINARY_FILE_TYPE);

			// Each remote file is saved under localPath using its own base name; files are handled
			// one at a time on the same session.
			for (int i = 0; i < remoteFileName.length; i++) {
				try {
					// keep only the file name of the remote path
					String remoteFile = remoteFileName[i];
					// Keeps the text after the last slash, so "/out/a.pdf" gives "a.pdf"; a name
					// with no slash gives -1 + 1 = 0 and is kept whole.
					String actualFileName = remoteFile.substring((remoteFile.lastIndexOf("/") + 1), remoteFile.length());
					File localFile = new File(localPath + "/" + actualFileName);
					// An existing local file with the same name is overwritten.
					OutputStream output = new FileOutputStream(localFile);
					
					// A false result is only logged, and the loop moves on to the next file.
					if (!ftps.retrieveFile(remoteFile, output)) {
						log.debug("Download file " + remoteFile + " Failed......");
					} else {
						log.debug("Download file " + remoteFile + " Success......");
					}

					output.close();

				} catch (Exception e) {
					log.error("Download file error " + e.getMessage(), e);
				}
			}

			// True means only that the session was opened; it does not mean every file arrived.
			return true;
		} catch (Exception e) {
			log.error("getMultipleFile error " + e.getMessage(), e);
			return false;
		} finally {
			disconnect(ftps);
		}
	}

	/**
	 * This method get a file from FTP server.
	 * 
	 * @param hostname
	 * @param port
	 * @param username
	 * @param password
	 * @param remoteFileName
	 * @param localPath
	 * 
	 * @return boolean ความสำเร็จ
	 */
	public static boolean getFile(String hostname, int port, String username, String password, String remoteFileName, String localPath) {
		Logger log = Logger.getLogger(FTPSecureUtil.class);
		FTPSClient ftps = null;

		try {
			log.debug("opening ftp server " + hostname + " port " + port);
			ftps = connectSecure(hostname, port, username, password);

			if (ftps == null || !ftps.isConnected()) {
				return false;
			}
			ftps.setFileType(FTPClient.BINARY_FILE_TYPE);

			try {
				// keep only the file name of the remote path
				String remoteFile = remoteFileName;
				String actualFileName = remoteFile.substring((remoteFile.lastIndexOf("/") + 1), remoteFile.length());
				File localFile = new File(localPath + "/" + actualFileName);
				
				OutputStream output = new FileOutputStream(localFile);

				// Unlike getMultipleFile, a failed retrieval makes this method return false.
				if (!ftps.retrieveFile(remoteFile, output)) {
					log.debug("Download file " + remoteFile + " Failed......");

					output.close();
					return false;
				} else {
					log.debug("Download file " + remoteFile + " Success......");
				}

				output.close();

			} catch (Exception e) {
				log.error("Download file error " + e.getMessage(), e);
				return false;
			}

			return true;
		} catch (Exception e) {
			log.error("getMultipleFile error " + e.getMessage(), e);
			return false;
		} finally {
			disconnect(ftps);
		}
	}

	/**
	 * Upload Multiple files to ftps server
	 * 
	 * @param hostname
	 * @param port
	 * @param username
	 * @param password
	 * @param remotePath
	 * @param localFileNames
	 * @return boolean
	 */
	public static boolean putMultipleFile(String hostname, int port, String username, String password, String remotePath, String[] localFileNames) {
		Logger log = Logger.getLogger(FTPSecureUtil.class);
		FTPSClient ftps = null;
		boolean error = false;
		try {
			log.debug("opening ftp server " + hostname + " port " + port);
			ftps = connectSecure(hostname, port, username, password);

			if (ftps == null || !ftps.isConnected()) {
				return false;
			}
			ftps.setFileType(FTPClient.BINARY_FILE_TYPE);
			try{
				// If changing into remotePath fails, the method sends one MKD for the whole path
				// and tries again; when either step fails, error is set and nothing is uploaded.
				if(!ftps.changeWorkingDirectory(remotePath)){
					log.debug(remotePath + " dose not exist trying to create new directory......");
					int mkdCode = ftps.mkd(remotePath);
					if (FTPReply.isPositiveCompletion(mkdCode)){
						log.debug(" trying to change directory to " + remotePath);
						error = !ftps.changeWorkingDirectory(remotePath);
						if(error){
							log.error("can not change working directory to "+remotePath);
						}else{
							log.debug("change working directory to "+remotePath+" success.");
						}
					}else{
						error = true;
					}
				}
			}catch(IOException e){
				log.debug(remotePath + " dose not exist trying to create new directory......");
				int mkdCode = ftps.mkd(remotePath);
				if (FTPReply.isPositiveCompletion(mkdCode)){
					log.debug(" trying to change directory to " + remotePath);
					error = !ftps.changeWorkingDirectory(remotePath);
					if(error){
						log.error("can not change working directory to "+remotePath);
					}else{
						log.debug("change working directory to "+remotePath+" success.");
					}
				}else{
					error = true;
				}
			}
			if (error) {
				return false;
			}

			// Each local file is stored under its base name in the working directory, which is now
			// remotePath.
			for (int i = 0; i < localFileNames.length; i++) {
				try {
					String actualFileName = localFileNames[i];
					log.debug("uploading file from "+actualFileName);
					File localFile = new File(actualFileName);
					String remoteFile = localFile.getName();
					try{
						// Any older copy is deleted first, and a failed delete is only logged
						// because the file may not exist yet.
						if (!ftps.deleteFile(remotePath + "/" + remoteFile)) {
							log.error("delete ftps file " + remotePath + "/" + remoteFile + " failed.");
						}
					}catch(Exception e){
						log.error("delete ftps file error " + e.getMessage());
					}
					DataInputStream input = new DataInputStream(new FileInputStream(localFile));
					if(ftps.storeFile(remoteFile, input)){
						log.debug("uploaded file " + localFile.getAbsolutePath() + " to " + remotePath + "/" + remoteFile + " done.");
					}
					input.close();

				} catch (Exception e) {
					log.error("upload file error " + e.getMessage(), e);
				}
			}

			// True even when individual uploads failed, since those are logged inside the loop.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error("putMultipleFile error " + e.getMessage(), e);
			return false;
		} finally {
			disconnect(ftps);
		}
	}

	/**
	 * List files on ftps server
	 * 
	 * @param hostname
	 * @param port
	 * @param username
	 * @param password
	 * @param remotePath
	 * @return List of files listing from remotePath
	 */
	public static List<String> listFile(String hostname, int port, String username, String password, String remotePath) {
		Logger log = Logger.getLogger(FTPSecureUtil.class);
		List list = new ArrayList<String>();
		FTPSClient ftps = null;
		try {
			log.debug("opening ftp server " + hostname + " port " + port);
			ftps = connectSecure(hostname, port, username, password);

			if (ftps == null || !ftps.isConnected()) {
				return list;
			}
			ftps.setFileType(FTPClient.BINARY_FILE_TYPE);

			// Each entry is returned with remotePath and a slash prepended, so remotePath "/in"
			// and entry "a.txt" give "/in/a.txt".
			FTPFile[] listNames = ftps.listFiles(remotePath);
			// A null or empty listing, like a failed connection, yields an empty list; only an
			// exception makes the method return null.
			list = new ArrayList<String>();
			if (listNames != null && listNames.length > 0) {
				log.debug("File on ftps "+remotePath+" founds.");
				for (int i = 0; i < listNames.length; i++) {
					FTPFile fname = listNames[i];
					log.debug("File: " + fname.getName());
					list.add(remotePath+"/"+fname.getName());
				}
			} else {
				log.debug("File on ftps "+remotePath+" not found.");
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
			return null;
		} finally {
			disconnect(ftps);
		}

	}
	
	/**
	 * Manual check that connects in local passive mode and prints the names in the server's
	 * initial working directory.
	 */
	public static void main(String[] args) {
		try{
			FTPSClient ftps = connectSecure("10.28.103.145",990,"USERNAME","PASSWORD","LP","");
			FTPFile[] ftpFiles = ftps.listFiles();
			for(int i=0; i<ftpFiles.length; i++){
				FTPFile fTPFile = ftpFiles[i];
				System.out.println(fTPFile.getName());
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}

	/**
	 * Reloads the keystore resource on each call and builds key managers with the platform's
	 * default key-manager algorithm.
	 */
	private static KeyManager[] getKeyManagers() throws KeyStoreException,
	NoSuchAlgorithmException, CertificateException, FileNotFoundException,
	IOException, UnrecoverableKeyException {
		KeyStore ks = KeyStore.getInstance("JKS");
		ks.load(FTPSecureUtil.class.getResourceAsStream(KEYSTORE_FILE_NAME), KEYSTORE_PASS.toCharArray());

		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, KEYSTORE_PASS.toCharArray());

		return kmf.getKeyManagers();
	}

	private static TrustManager[] getTrustManagers() throws KeyStoreException,
	NoSuchAlgorithmException, CertificateException, FileNotFoundException,
	IOException, UnrecoverableKeyException {
		// The trust store is the same keystore resource read again, so the server's certificate
		// chain must lead to an entry in it.
		KeyStore ks = KeyStore.getInstance("JKS");
		ks.load(FTPSecureUtil.class.getResourceAsStream(KEYSTORE_FILE_NAME), KEYSTORE_PASS.toCharArray());

		TrustManagerFactory tmf = TrustManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		tmf.init(ks);

		return tmf.getTrustManagers();
	}

}

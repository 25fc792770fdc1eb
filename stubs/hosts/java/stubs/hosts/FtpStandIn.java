/*
 * Stand-in for the print servers' FTP host: Apache FtpServer with the users of ftp-users.properties
 * (the FTP user, password and home folder of the print server rows whose address is 127.0.0.1).
 * It listens for plain FTP (FTPUtil) and for implicit FTPS (FTPSecureUtil) with the certificate of
 * ftpserver.jks, which the application's /ftp-cacerts.jks trusts.
 */
package stubs.hosts;

import java.io.File;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.filesystem.nativefs.NativeFileSystemFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;

public class FtpStandIn {

	public static FtpServer start(int port, int implicitSslPort) throws Exception {
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory plain = new ListenerFactory();
		plain.setPort(port);
		serverFactory.addListener("default", plain.createListener());

		SslConfigurationFactory ssl = new SslConfigurationFactory();
		ssl.setKeystoreFile(new File(FtpStandIn.class.getResource("/ftpserver.jks").toURI()));
		ssl.setKeystorePassword("changeit");
		ListenerFactory secure = new ListenerFactory();
		secure.setPort(implicitSslPort);
		secure.setImplicitSsl(true);
		secure.setSslConfiguration(ssl.createSslConfiguration());
		serverFactory.addListener("implicit-ftps", secure.createListener());

		PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
		users.setUrl(FtpStandIn.class.getResource("/ftp-users.properties"));
		users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
		serverFactory.setUserManager(users.createUserManager());
		NativeFileSystemFactory files = new NativeFileSystemFactory();
		files.setCreateHome(true);
		serverFactory.setFileSystem(files);

		FtpServer server = serverFactory.createServer();
		server.start();
		return server;
	}
}

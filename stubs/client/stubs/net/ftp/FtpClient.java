/*
 * Stand-in for JDK 6's sun.net.ftp.FtpClient, which no JDK that runs here has (and a class in a
 * sun.net package would be shadowed by the JDK's own). It has the members FTPUtil calls and hands
 * each on to commons-net's FTPClient. As FTPUtil expects, a refused connection, a failed login or
 * a failed cd throws an IOException.
 */
package stubs.net.ftp;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import stubs.net.TelnetInputStream;
import stubs.net.TelnetOutputStream;

public class FtpClient {
	private final FTPClient client = new FTPClient();

	public void setConnectTimeout(int timeout) {
		client.setConnectTimeout(timeout);
	}

	public void openServer(String host, int port) throws IOException {
		client.connect(host, port);
		if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
			String reply = client.getReplyString();
			client.disconnect();
			throw new IOException(reply);
		}
	}

	public void login(String user, String password) throws IOException {
		if (!client.login(user, password)) {
			throw new IOException(client.getReplyString());
		}
		client.enterLocalPassiveMode();
	}

	public boolean serverIsOpen() {
		return client.isConnected();
	}

	public void closeServer() throws IOException {
		try {
			client.logout();
		} finally {
			client.disconnect();
		}
	}

	public void cd(String remoteDirectory) throws IOException {
		if (!client.changeWorkingDirectory(remoteDirectory)) {
			throw new IOException(client.getReplyString());
		}
	}

	public void binary() throws IOException {
		if (!client.setFileType(FTP.BINARY_FILE_TYPE)) {
			throw new IOException(client.getReplyString());
		}
	}

	public TelnetOutputStream put(String remoteFileName) throws IOException {
		OutputStream out = client.storeFileStream(remoteFileName);
		if (out == null) {
			throw new IOException(client.getReplyString());
		}
		return new TelnetOutputStream(out, client);
	}

	public TelnetInputStream get(String remoteFileName) throws IOException {
		InputStream in = client.retrieveFileStream(remoteFileName);
		if (in == null) {
			throw new FileNotFoundException(client.getReplyString());
		}
		return new TelnetInputStream(in, client);
	}

	/**
	 * The names in remotePath, one per line.
	 */
	public TelnetInputStream nameList(String remotePath) throws IOException {
		String[] names = client.listNames(remotePath);
		if (names == null) {
			throw new FileNotFoundException(client.getReplyString());
		}
		StringBuilder lines = new StringBuilder();
		for (String name : names) {
			lines.append(name).append("\r\n");
		}
		return new TelnetInputStream(new ByteArrayInputStream(lines.toString().getBytes("UTF-8")), null);
	}

	/**
	 * Sends one raw command line, such as "DELE name\r\n", and reads its reply.
	 */
	public void sendServer(String command) throws IOException {
		client.sendCommand(command.trim());
	}
}

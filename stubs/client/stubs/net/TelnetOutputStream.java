/*
 * Stand-in for JDK 6's sun.net.TelnetOutputStream, which no JDK that runs here has: the data stream
 * of one FTP upload from FtpClient. Closing it ends the transfer and reads the server's reply.
 */
package stubs.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;

public class TelnetOutputStream extends FilterOutputStream {
	private final FTPClient client;

	public TelnetOutputStream(OutputStream out, FTPClient client) {
		super(out);
		this.client = client;
	}

	@Override
	public void close() throws IOException {
		super.close();
		if (!client.completePendingCommand()) {
			throw new IOException(client.getReplyString());
		}
	}
}

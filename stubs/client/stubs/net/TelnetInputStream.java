/*
 * Stand-in for JDK 6's sun.net.TelnetInputStream, which no JDK that runs here has: the data stream
 * of one FTP transfer from FtpClient. Closing it ends the transfer and reads the server's reply.
 */
package stubs.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTPClient;

public class TelnetInputStream extends FilterInputStream {
	private final FTPClient client;

	public TelnetInputStream(InputStream in, FTPClient client) {
		super(in);
		this.client = client;
	}

	@Override
	public void close() throws IOException {
		super.close();
		if (client != null && !client.completePendingCommand()) {
			throw new IOException(client.getReplyString());
		}
	}
}

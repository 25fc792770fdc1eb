/*
 * Uploads two small local files to the StandInHosts FTP server, on port 21 through FTPUtil and on
 * port 990 with implicit FTPS through FTPSecureUtil. The tests then list, download and delete
 * them. Before each test the local folder and the server home are wiped and a.txt and b.txt are
 * rewritten, so every test starts from the same two files. The classes differ: FTPUtil.listFile
 * gives bare names while FTPSecureUtil.listFile gives full paths, and FTPSecureUtil.getFile takes
 * a target folder.
 */
package th.co.norvodor.endrprint.controller.service.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.util.FileSystemUtils;

import stubs.hosts.StandInHosts;

/** FTPUtil's and FTPSecureUtil's transfers against the FTP host stand-in (plain and implicit FTPS). */
public class FtpTransfersTest {
	private static final File LOCAL = new File("/tmp/endrprint-transfers");
	/**
	 * Absolute paths of the two files written before each test, handed to the multi-file uploads.
	 */
	private String[] files;

	@BeforeClass
	public static void startFtp() throws Exception {
		StandInHosts.startFtp();
	}

	@Before
	public void writeFiles() throws Exception {
		FileSystemUtils.deleteRecursively(LOCAL);
		FileSystemUtils.deleteRecursively(new File("/tmp/endrprint-ftp"));
		// Created up front as the local download folder for the multi-file and secure downloads.
		new File(LOCAL, "in").mkdirs();
		Files.write(new File(LOCAL, "a.txt").toPath(), "first".getBytes("UTF-8"));
		Files.write(new File(LOCAL, "b.txt").toPath(), "second".getBytes("UTF-8"));
		files = new String[] { LOCAL + "/a.txt", LOCAL + "/b.txt" };
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	@Test
	public void plainFtpPutsListsGetsAndDeletes() throws Exception {
		assertTrue(new FTPUtil().putMultipleFile("127.0.0.1", 21, "printer", "printer-pass", "/multi", files));
		List<String> names = FTPUtil.listFile("127.0.0.1", 21, "printer", "printer-pass", "/multi");
		// Listings are sorted before comparison because the server's order is not relied on.
		Collections.sort(names);
		assertEquals("[a.txt, b.txt]", names.toString());
		List<String> paths = FTPUtil.listAllFile("127.0.0.1", 21, "printer", "printer-pass", "/multi");
		Collections.sort(paths);
		assertEquals("[/multi/a.txt, /multi/b.txt]", paths.toString());

		// getFile writes to the exact target file given, while getMultipleFile keeps each remote
		// name inside the target folder.
		assertTrue(FTPUtil.getFile("127.0.0.1", 21, "printer", "printer-pass", "/multi/a.txt", LOCAL + "/copy.txt"));
		assertEquals("first", read(LOCAL + "/copy.txt"));
		assertTrue(FTPUtil.getMultipleFile("127.0.0.1", 21, "printer", "printer-pass", new String[] { "/multi/a.txt", "/multi/b.txt" },
				LOCAL + "/in"));
		assertEquals("second", read(LOCAL + "/in/b.txt"));

		assertTrue(FTPUtil.deleteFile("127.0.0.1", 21, "printer", "printer-pass", "/multi/a.txt"));
		assertEquals("[b.txt]", FTPUtil.listFile("127.0.0.1", 21, "printer", "printer-pass", "/multi").toString());
	}

	@Test
	public void plainFtpWithAWrongPasswordGivesFalseOrNull() {
		// With a wrong password, getFile answers false and listFile answers null, not an empty
		// list.
		assertFalse(FTPUtil.getFile("127.0.0.1", 21, "printer", "wrong", "/multi/a.txt", LOCAL + "/copy.txt"));
		assertNull(FTPUtil.listFile("127.0.0.1", 21, "printer", "wrong", "/"));
	}

	@Test
	public void implicitFtpsPutsListsAndGets() throws Exception {
		assertTrue(FTPSecureUtil.putMultipleFile("127.0.0.1", 990, "printer", "printer-pass", "/secure", files));
		List<String> names = FTPSecureUtil.listFile("127.0.0.1", 990, "printer", "printer-pass", "/secure");
		Collections.sort(names);
		// The secure listing returns full remote paths, unlike the bare names FTPUtil.listFile
		// gives.
		assertEquals("[/secure/a.txt, /secure/b.txt]", names.toString());
		assertTrue(FTPSecureUtil.getFile("127.0.0.1", 990, "printer", "printer-pass", "/secure/b.txt", LOCAL + "/in"));
		assertEquals("second", read(LOCAL + "/in/b.txt"));
	}

	@Test
	public void implicitFtpsRefusalsAndFailuresGiveFalse() throws Exception {
		// A wrong password and a missing remote folder both answer false. No file may appear at
		// the server root, so a failed upload does not fall back to the home folder.
		assertFalse(FTPSecureUtil.putMultipleFile("127.0.0.1", 990, "printer", "wrong", "/secure", files));
		assertFalse(FTPSecureUtil.putMultipleFile("127.0.0.1", 990, "printer", "printer-pass", "/no/such/folder", files));
		assertFalse(new File("/tmp/endrprint-ftp/a.txt").exists());

		assertTrue(FTPSecureUtil.putMultipleFile("127.0.0.1", 990, "printer", "printer-pass", "/secure", files));
		// A download into a local folder that does not exist answers false, even though the remote
		// file was just uploaded.
		assertFalse(FTPSecureUtil.getFile("127.0.0.1", 990, "printer", "printer-pass", "/secure/b.txt", LOCAL + "/no-such-folder"));
	}
}

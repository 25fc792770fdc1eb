/*
 * Starts the stand-in hosts on this machine, where eapp.properties and the print server rows point:
 * the directory (LDAP, port 10389), the print servers' FTP host (FTP 21, implicit FTPS 990) and the
 * workflow's SOAP services (port 7003). Each starts once per JVM; the tests start what they need,
 * scripts/start.sh runs main.
 */
package stubs.hosts;

public class StandInHosts {
	public static final int LDAP_PORT = 10389;
	public static final int FTP_PORT = 21;
	public static final int FTPS_PORT = 990;
	public static final int WORKFLOW_PORT = 7003;

	private static boolean directory, ftp, workflow;

	public static synchronized void startDirectory() throws Exception {
		if (!directory) {
			DirectoryStandIn.start(LDAP_PORT);
			directory = true;
		}
	}

	public static synchronized void startFtp() throws Exception {
		if (!ftp) {
			FtpStandIn.start(FTP_PORT, FTPS_PORT);
			ftp = true;
		}
	}

	public static synchronized void startWorkflow() {
		if (!workflow) {
			WorkflowStandIn.start(WORKFLOW_PORT);
			workflow = true;
		}
	}

	public static void main(String[] args) throws Exception {
		startDirectory();
		startFtp();
		startWorkflow();
		System.out.println("stand-in hosts ready: LDAP " + LDAP_PORT + ", FTP " + FTP_PORT + ", FTPS " + FTPS_PORT
				+ ", workflow " + WORKFLOW_PORT);
		Thread.currentThread().join();
	}
}

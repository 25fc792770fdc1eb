package th.co.norvodor.endrprint.util.dbfactory;

/**
 * Connection settings shared by every DBGenerateFactory. The URL is an Oracle thin URL, so the
 * driver is Oracle's.
 */
public class Dbms {
	public static String driverClass = "oracle.jdbc.driver.OracleDriver";
	public static String url;
	public static String username;
	public static String password;
}

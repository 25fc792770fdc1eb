/*
 * Stand-in for the Oracle JDBC client's oracle.jdbc.OracleTypes, which goes with the Oracle server
 * this machine lacks. It names the JDBC standard types that PostgreSQL's driver accepts for the
 * OUT parameters CommonServiceImp registers: a cursor is Types.REF_CURSOR.
 */
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes {
	public static final int CURSOR = Types.REF_CURSOR;
	public static final int VARCHAR = Types.VARCHAR;
}

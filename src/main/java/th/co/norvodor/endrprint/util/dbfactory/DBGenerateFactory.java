/*
 * Generates Java bean source, Hibernate mapping XML and text snippets from the column metadata of
 * an Oracle table or query. A constructor stores connection settings in the static Dbms fields and
 * tests them. Each generating method, directly or through its overload, then opens its own
 * connection and runs a query only to read ResultSetMetaData. It looks up primary-key columns
 * through DatabaseMetaData and turns each column into a MetaBean holding name, Java type and key
 * flag. That list goes to a bean writer, which writes a file under PATH_OUTPUT, or to a print
 * method, which logs text or writes a mapping file; connection settings, connection and package
 * line are static and shared by all instances.
 */
package th.co.norvodor.endrprint.util.dbfactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.apache.log4j.Logger;

public class DBGenerateFactory extends Dbms {

	static Logger log = Logger.getLogger(DBGenerateFactory.class);

	/**
	 * Directory every bean writer creates its file in, also passed as path to the print methods.
	 * It is not created here, so when it is missing FileWriter throws and the writers only print
	 * the stack trace.
	 */
	String PATH_OUTPUT = "c:\\logging";

	/**
	 * Static, so it is shared by all instances. The constructor stores its test connection here,
	 * and each generating method replaces it with a fresh connection that it closes before any
	 * output is written.
	 */
	private static Connection conn = null;
	/**
	 * When true, wrietBeanFile adds JsonAutoDetect, Entity, Table and a Column per field, while
	 * wrietBeanFileP and wrietBeanFileP2 add only JsonAutoDetect.
	 */
	private boolean annotationFlag = false;
	/**
	 * Template selectors read only by genResultSetText: 1 logs ResultSet setter lines, 2 logs
	 * af:column markup and 4 logs PL/SQL null assignments.
	 */
	public static final int TYPE_RESULTSET = 1;
	public static final int TYPE_HIBERNATE_XML = 2;
	public static final int TYPE_HIBERNATE = 3;
	public static final int TYPE_PL = 4;

	/**
	 * Output targets read only by printHibernateMapping; the bean writers write a file whatever
	 * this is set to.
	 */
	public static final int PRINT_FILE = 1;
	public static final int PRINT_OUT = 2;

	private int printType = PRINT_OUT;
	/**
	 * Complete package statement, written verbatim as the first line of every generated bean, so
	 * the caller must supply the keyword and the trailing semicolon.
	 */
	private static String partPackage;

	/**
	 * Any value other than PRINT_FILE makes printHibernateMapping log the document instead of
	 * writing it.
	 */
	public void setPrintType(int printType) {
		this.printType = printType;
	}

	/**
	 * Static setter, so one value serves every instance and stays in force across later calls
	 * until changed.
	 */
	public static void setPartPackage(String partPackage) {
		DBGenerateFactory.partPackage = partPackage;
	}

	public boolean isAnnotationFlag() {
		return annotationFlag;
	}

	public void setAnnotationFlag(boolean annotationFlag) {
		this.annotationFlag = annotationFlag;
	}

	public DBGenerateFactory() {

	}

	/**
	 * Stores credentials and a thin URL in the static Dbms fields that later generating methods
	 * reuse, then loads the driver and opens a connection as a check. Any failure is rethrown
	 * wrapped in RuntimeException, so construction fails rather than yielding an instance with
	 * unreachable settings. The password is masked in the log.
	 */
	public DBGenerateFactory(String host, String sid, String username,
			String password) {
		Dbms.username = username;
		Dbms.password = password;

		// For example host dbhost and SID SALES give jdbc:oracle:thin:@dbhost:1521/SALES.
		Dbms.url = "jdbc:oracle:thin:@" + host + ":1521/" + sid;


		try {
			log.info("Testing connection...");
			log.info("Host \t: " + host);
			log.info("SID \t: " + sid);
			log.info("User Name \t: " + username);
			log.info("Password \t: ******");

			Class.forName(driverClass);
			conn = DriverManager.getConnection(Dbms.url, Dbms.username,
					Dbms.password);
			log.info("OK.");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads the columns of tableName and writes a bean class for it through wrietBeanFile. Driver,
	 * SQL and metadata exceptions reach the caller; errors while writing the file are only printed
	 * by the writer.
	 */
	public void genBean(String tableName) throws Exception {
		List<String> listOfPK = new ArrayList<String>();
		String meta;
		List<MetaBean> listOfMetaBean = new ArrayList<MetaBean>();

		// The rows are never read; the query exists only so ResultSetMetaData can describe each
		// column's name, type and scale.
		String sql = " select * from " + tableName;
		try {
			Class.forName(driverClass);
			conn = DriverManager.getConnection(Dbms.url, Dbms.username,
					Dbms.password);
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			ResultSetMetaData rsmd = rs.getMetaData();
			DatabaseMetaData databaseMetaData = conn.getMetaData();
			// Catalog and schema are null, so keys are looked up by table name alone; the name is
			// passed as given, with no case change, and must match the spelling the database
			// stores.
			ResultSet primaryKeys = databaseMetaData.getPrimaryKeys(null, null,
					tableName);
			while (primaryKeys.next()) {
				String primaryKeyColumn = primaryKeys.getString("COLUMN_NAME");
				listOfPK.add(primaryKeyColumn);
			}

			// JDBC columns are numbered from 1, so the loop runs from 1 through getColumnCount
			// inclusive.
			for (int i = 1; i < rsmd.getColumnCount() + 1; i++) {
				meta = null;
				String col = rsmd.getColumnName(i);
				String type = rsmd.getColumnTypeName(i);
				int scale = rsmd.getScale(i);

				boolean pk = false;
				log.info("col " + col);
				// Exact, case-sensitive match against each key column. A table without a primary
				// key leaves pk false for every column, so all of them get the non-key type
				// mapping.
				for (int k = 0; k < listOfPK.size(); k++) {
					log.info("PK : " + listOfPK.get(k));
					if (col.equals(listOfPK.get(k))) {
						pk = true;
					}
				}
				log.info("Have PK : " + pk);

				MetaBean metaBean = new MetaBean();
				if (pk) {
					// meta only feeds the log; getName with flag 0 appends a semicolon, so a
					// NUMBER key column TASK_ID logs as BigDecimal taskId;.
					meta = getType(type, scale, true) + " " + getName(col, 0);
					metaBean.setKey(true);
					// The raw column name is stored, which wrietBeanFile later puts into each
					// Column annotation.
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, true));

				} else {
					meta = getType(type, scale, false) + " " + getName(col, 0);
					metaBean.setKey(false);
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, false));
				}
				log.info("meta : " + meta + "\n\n");
				listOfMetaBean.add(metaBean);

			}

			// Database work ends here; the file step below needs only the MetaBean list.
			rs.close();
			stmt.close();
			conn.close();

			String path = PATH_OUTPUT;
			// getName with flag 1 camel-cases the table name and the writer upper-cases its first
			// letter, so table WF_TASK becomes class WfTaskBean in WfTaskBean.java.
			wrietBeanFile(path, getName(tableName, 1), listOfMetaBean, tableName);

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Same metadata pass as genBean, but the list goes to wrietBeanFileP, whose output has no
	 * Entity, Table or Column annotations.
	 */
	public void genBeanP(String tableName) throws Exception {
		List<String> listOfPK = new ArrayList<String>();
		String meta;
		List<MetaBean> listOfMetaBean = new ArrayList<MetaBean>();

		// As in genBean, only the metadata of this query is used.
		String sql = " select * from " + tableName;
		try {
			Class.forName(driverClass);
			conn = DriverManager.getConnection(Dbms.url, Dbms.username,
					Dbms.password);
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			ResultSetMetaData rsmd = rs.getMetaData();
			DatabaseMetaData databaseMetaData = conn.getMetaData();
			ResultSet primaryKeys = databaseMetaData.getPrimaryKeys(null, null,
					tableName);
			while (primaryKeys.next()) {
				String primaryKeyColumn = primaryKeys.getString("COLUMN_NAME");
				listOfPK.add(primaryKeyColumn);
			}

			for (int i = 1; i < rsmd.getColumnCount() + 1; i++) {
				meta = null;
				String col = rsmd.getColumnName(i);
				String type = rsmd.getColumnTypeName(i);
				int scale = rsmd.getScale(i);

				boolean pk = false;
				log.info("col " + col);
				for (int k = 0; k < listOfPK.size(); k++) {
					log.info("PK : " + listOfPK.get(k));
					if (col.equals(listOfPK.get(k))) {
						pk = true;
					}
				}
				log.info("Have PK : " + pk);

				MetaBean metaBean = new MetaBean();
				if (pk) {
					meta = getType(type, scale, true) + " " + getName(col, 0);
					metaBean.setKey(true);
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, true));

				} else {
					meta = getType(type, scale, false) + " " + getName(col, 0);
					metaBean.setKey(false);
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, false));
				}
				log.info("meta : " + meta + "\n\n");
				listOfMetaBean.add(metaBean);

			}

			rs.close();
			stmt.close();
			conn.close();
			String path = PATH_OUTPUT;
			// Output file name is derived exactly as in genBean, so both methods overwrite the
			// same file for the same table.
			wrietBeanFileP(path, getName(tableName, 1), listOfMetaBean, tableName);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Same metadata pass as genBean, handed to wrietBeanFileP2, which writes the fields followed
	 * by one null-setter statement per column instead of accessors.
	 */
	public void genBeanP2(String tableName) throws Exception {
		List<String> listOfPK = new ArrayList<String>();
		String meta;
		List<MetaBean> listOfMetaBean = new ArrayList<MetaBean>();

		String sql = " select * from " + tableName;
		try {
			Class.forName(driverClass);
			conn = DriverManager.getConnection(Dbms.url, Dbms.username,
					Dbms.password);
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			ResultSetMetaData rsmd = rs.getMetaData();
			DatabaseMetaData databaseMetaData = conn.getMetaData();
			ResultSet primaryKeys = databaseMetaData.getPrimaryKeys(null, null,
					tableName);
			while (primaryKeys.next()) {
				String primaryKeyColumn = primaryKeys.getString("COLUMN_NAME");
				listOfPK.add(primaryKeyColumn);
			}

			for (int i = 1; i < rsmd.getColumnCount() + 1; i++) {
				meta = null;
				String col = rsmd.getColumnName(i);
				String type = rsmd.getColumnTypeName(i);
				int scale = rsmd.getScale(i);

				boolean pk = false;
				log.info("col " + col);
				for (int k = 0; k < listOfPK.size(); k++) {
					log.info("PK : " + listOfPK.get(k));
					if (col.equals(listOfPK.get(k))) {
						pk = true;
					}
				}
				log.info("Have PK : " + pk);

				MetaBean metaBean = new MetaBean();
				if (pk) {
					meta = getType(type, scale, true) + " " + getName(col, 0);
					metaBean.setKey(true);
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, true));

				} else {
					meta = getType(type, scale, false) + " " + getName(col, 0);
					metaBean.setKey(false);
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, false));
				}
				log.info("meta : " + meta + "\n\n");
				listOfMetaBean.add(metaBean);

			}

			rs.close();
			stmt.close();
			conn.close();
			String path = PATH_OUTPUT;
			// Same file name rule as genBean, so it overwrites a bean generated by genBean or
			// genBeanP for this table.
			wrietBeanFileP2(path, getName(tableName, 1), listOfMetaBean, tableName);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Columns come from the caller's sql, while tableName serves only for the primary-key lookup
	 * and the output file name. A query column is flagged as a key only when its name equals a key
	 * column of that table.
	 */
	public void genOracleFromSql(String tableName, String sql) throws Exception {
		List<String> listOfPK = new ArrayList<String>();
		String meta;
		List<MetaBean> listOfMetaBean = new ArrayList<MetaBean>();

		try {
			Class.forName(driverClass);
			conn = DriverManager.getConnection(Dbms.url, Dbms.username,
					Dbms.password);
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			ResultSetMetaData rsmd = rs.getMetaData();
			DatabaseMetaData databaseMetaData = conn.getMetaData();
			ResultSet primaryKeys = databaseMetaData.getPrimaryKeys(null, null,
					tableName);
			while (primaryKeys.next()) {
				String primaryKeyColumn = primaryKeys.getString("COLUMN_NAME");
				listOfPK.add(primaryKeyColumn);
			}

			for (int i = 1; i < rsmd.getColumnCount() + 1; i++) {
				meta = null;
				String col = rsmd.getColumnName(i);
				String type = rsmd.getColumnTypeName(i);
				int scale = rsmd.getScale(i);

				boolean pk = false;
				log.info("col " + col);
				for (int k = 0; k < listOfPK.size(); k++) {
					log.info("PK : " + listOfPK.get(k));
					if (col.equals(listOfPK.get(k))) {
						pk = true;
					}
				}
				log.info("Have PK : " + pk);

				MetaBean metaBean = new MetaBean();
				if (pk) {
					meta = getType(type, scale, true) + " " + getName(col, 0);
					metaBean.setKey(true);
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, true));

				} else {
					meta = getType(type, scale, false) + " " + getName(col, 0);
					metaBean.setKey(false);
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, false));
				}
				log.info("meta : " + meta + "\n\n");
				listOfMetaBean.add(metaBean);

			}

			rs.close();
			stmt.close();
			conn.close();
			String path = PATH_OUTPUT;
			// Written through the same writer as genBean, so annotationFlag applies here too.
			wrietBeanFile(path, getName(tableName, 1), listOfMetaBean, tableName);

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Convenience overload that selects every column of tableName.
	 */
	public void genResultSetText(String tableName, int templateType) throws Exception {
		genResultSetText(tableName, "select * from " + tableName, templateType);
	}

	/**
	 * Builds the MetaBean list like genBean, also filling length from precision and scale, then
	 * logs one text template chosen by templateType. Any value other than TYPE_RESULTSET,
	 * TYPE_HIBERNATE_XML or TYPE_PL logs nothing once the metadata is read.
	 */
	public void genResultSetText(String tableName, String sql, int templateType) throws Exception {
		List<String> listOfPK = new ArrayList<String>();
		List<MetaBean> listOfMetaBean = new ArrayList<MetaBean>();
		log.info("Show Sql : ");
		log.info("-----------------------------------------------------");
		log.info(sql);
		log.info("-----------------------------------------------------");
		try {
			Class.forName(driverClass);
			conn = DriverManager.getConnection(Dbms.url, Dbms.username,
					Dbms.password);
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			ResultSetMetaData rsmd = rs.getMetaData();
			DatabaseMetaData databaseMetaData = conn.getMetaData();
			// Unlike the other generators, the key lookup is limited to one fixed schema, so a
			// table outside it reports no key columns and every column gets the non-key mapping.
			ResultSet primaryKeys = databaseMetaData.getPrimaryKeys(null,
					"hr_owner1", tableName);
			log.info("Key Count : " + primaryKeys.toString());

			while (primaryKeys.next()) {
				String primaryKeyColumn = primaryKeys.getString("COLUMN_NAME");
				listOfPK.add(primaryKeyColumn);
			}

			for (int i = 1; i < rsmd.getColumnCount() + 1; i++) {

				String meta = null;
				String col = rsmd.getColumnName(i);
				String type = rsmd.getColumnTypeName(i);
				int scale = rsmd.getScale(i);

				boolean pk = false;
				MetaBean metaBean = new MetaBean();
				log.info("col " + col);
				for (int k = 0; k < listOfPK.size(); k++) {
					log.info("PK : " + listOfPK.get(k));
					if (col.equals(listOfPK.get(k))) {
						pk = true;
						metaBean.setKey(true);
					}
				}
				log.info("Have PK : " + pk);

				// Zero values are skipped, leaving length unset by this method.
				if (rsmd.getPrecision(i) != 0) {
					metaBean.setLength(rsmd.getPrecision(i));
				}
				if (rsmd.getScale(i) != 0) {
					metaBean.setLength(rsmd.getScale(i));
				}

				if (pk) {
					meta = getType(type, scale, true) + " " + getName(col, 0);
					metaBean.setKey(true);
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, true));

				} else {
					meta = getType(type, scale, false) + " " + getName(col, 0);
					metaBean.setKey(false);
					metaBean.setName(col);
					metaBean.setType(getType(type, scale, false));
				}
				log.info("meta : " + meta + "\n\n");
				listOfMetaBean.add(metaBean);

			}

			rs.close();
			stmt.close();
			conn.close();
			String path = PATH_OUTPUT;
			if (templateType == TYPE_RESULTSET) {
				printResultsetText(path, getName(tableName, 1),
						listOfMetaBean, tableName);
			} else if (templateType == TYPE_HIBERNATE_XML) {
				printTableText(path, getName(tableName, 1), listOfMetaBean,
						tableName);
			} else if (templateType == TYPE_PL) {
				printPLText(path, getName(tableName, 1), listOfMetaBean,
						tableName);
			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Logs one bean setter line per column, reading the value with getString, getDate or
	 * getBigDecimal by the raw column name. Columns whose Java type is none of those three add no
	 * line.
	 */
	public void printResultsetText(String path, String nameFile,
			List<MetaBean> metaList, String tableName) {

		try {
			String NEW_LINE = System.getProperty("line.separator");
			String text = "";

			for (MetaBean metaBean : metaList) {


				if (metaBean.getType().equals("String")) {
					text = text + "bean.set" + metaBean.getNameHUpper()
							+ "(rs.getString(\"" + metaBean.getName() + "\")"
							+ ");" + NEW_LINE;
				} else if (metaBean.getType().equals("Date")) {
					text = text + "bean.set" + metaBean.getNameHUpper()
							+ "(rs.getDate(\"" + metaBean.getName() + "\")"
							+ ");" + NEW_LINE;
				} else if (metaBean.getType().equals("BigDecimal")) {
					text = text + "bean.set" + metaBean.getNameHUpper()
							+ "(rs.getBigDecimal(\"" + metaBean.getName() + "\")"
							+ ");" + NEW_LINE;
				}

			}

			log.info(text);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs one PL/SQL assignment per column: table wftask with column TASK_ID gives
	 * v_wftask.task_id := null;. The table name is used as given while the column name is
	 * lower-cased.
	 */
	public void printPLText(String path, String nameFile,
			List<MetaBean> metaList, String tableName) {
		try {
			String NEW_LINE = System.getProperty("line.separator");
			String text = "";

			for (MetaBean metaBean : metaList) {
				String field = "v_" + tableName + "."
						+ metaBean.getName().toLowerCase() + " := null;";
				text += field;
				text += NEW_LINE;
			}
			log.info(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs one af:column block per column; String.replace substitutes every {###}, so sortProperty
	 * and the row binding both receive getNameHLower.
	 */
	public void printTableText(String path, String nameFile,
			List<MetaBean> metaList, String tableName) {
		try {
			String NEW_LINE = System.getProperty("line.separator");
			String temp = "  <af:column sortable=\"true\" headerText=\"xxxxxxx\""
					+ "  sortProperty=\"{###}\">"
					+ NEW_LINE
					+ "                <af:outputText value=\"#{row.{###}}\"/>"
					+ NEW_LINE + "     </af:column>";

			String text = "";

			for (MetaBean metaBean : metaList) {
				String field = temp.replace("{###}", metaBean.getNameHLower());
				text += field;
				text += NEW_LINE;
			}
			log.info(text);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a hibernate-mapping document for tableName. Key columns become key-property elements
	 * inside composite-id and the rest become property elements with a nested column. With
	 * PRINT_FILE it overwrites the .hbm.xml file under path, otherwise the text is logged; every
	 * exception, including write failures, is only printed.
	 */
	public void printHibernateMapping(String path, String nameFile,
			List<MetaBean> metaList, String tableName) {
		try {
			String NEW_LINE = System.getProperty("line.separator");
			String text = "";
			text += "";
			
			// The class attribute is a fixed package prefix plus getName2(tableName), so table
			// MST_BANK maps to class name ending in MstBank.
			text += "<?xml version=\"1.0\"?>\n"
					+ "<!DOCTYPE hibernate-mapping PUBLIC \"-//Hibernate/Hibernate Mapping DTD 3.0//EN\"\n"
					+ "\"http://hibernate.sourceforge.net/hibernate-mapping-3.0.dtd\">\n"
					+ "<hibernate-mapping>\n"
					+ "    <class name=\"vsm.hrpost.bean."
					+ getName2(tableName) + "\" table=\"" + tableName + "\">";
			text += NEW_LINE;


			// composite-id is emitted even when no column is a key, in which case it stays empty.
			text += "\t<composite-id>";
			for (MetaBean metaBean : metaList) {
				if (metaBean.isKey()) {
					text += NEW_LINE;
					text += "\t\t<key-property name=\""
							+ metaBean.getNameHLower() + "\" column=\""
							+ metaBean.getName() + "\"  type=\""
							+ metaBean.getHibernateType().toLowerCase()
							+ "\" length=\"" + metaBean.getLength() + "\" />";
					text += NEW_LINE;
				}
			}
			text += "\t</composite-id>";

			for (MetaBean metaBean : metaList) {
				if (!metaBean.isKey()) {
					text += NEW_LINE;

					// Date columns always get length 7, others take the MetaBean length, and a
					// length of -127 drops the attribute entirely.
					String length = metaBean.getType().equals("Date") ? "length=\""
							+ 7 + "\""
							: "length=\"" + metaBean.getLength() + "\"";
					if (metaBean.getLength() == -127) {
						length = "";
					}
					text += "\t\t<property name=\""
							+ metaBean.getNameHLower()
							+ "\" type=\""
							+ metaBean.getHibernateType().toLowerCase()
							+ "\">\n"
							+ "            \t\t\t<column name=\""
							+ metaBean.getName()
							+ "\" "
							+ length
							+ "/>\n" + "        \t\t</property>";
					text += NEW_LINE;
				}
			}

			text += "</class>\n" + "</hibernate-mapping>";

			if (this.printType == PRINT_FILE) {
				// File name matches the class name, e.g. table MST_BANK gives MstBank.hbm.xml.
				File file = new File(path, getName2(tableName) + ".hbm.xml");

				BufferedWriter writer = new BufferedWriter(new FileWriter(file,
						false));
				writer.write(text);
				// Closing flushes the BufferedWriter; without it the text could stay in the buffer
				// and never reach the file.
				writer.close();
				log.info("file --> " + file.getPath());
			} else {
				log.info(text);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs a table cell with an input per column, substituting getNameHLower for both {###}
	 * markers; the list and bean names inside the template are fixed literals.
	 */
	public void printSpecial1(String path, String nameFile,
			List<MetaBean> metaList, String tableName) {
		try {
			String NEW_LINE = System.getProperty("line.separator");
			String temp = " <td align=\"center\">\n"
					+ "\t\t<input name=\"listMcDomRtDBean[${idx}].{###}\" class=\"txtOrgCode\" value=\"${mcDomRtDBean.{###}}\"/>\n"
					+ "\t    </td>\n";

			String text = "";

			for (MetaBean metaBean : metaList) {
				String field = temp.replace("{###}", metaBean.getNameHLower());
				text += field;
				text += NEW_LINE;
			}
			log.info(text);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the Bean.java file under path, replacing any existing one: package line, a fixed
	 * import block, optional annotations, one private field per column, then a setter and a getter
	 * per column. nameFile must be non-empty, since its first character is taken outside the try
	 * and a StringIndexOutOfBoundsException would reach the caller; I/O errors inside the try are
	 * only printed.
	 */
	public void wrietBeanFile(String path, String nameFile,
			List<MetaBean> metaList, String tableName) {
		Writer writer = null;
		String nameCalss = "public class "
				+ nameFile.substring(0, 1).toUpperCase()
				+ nameFile.substring(1, nameFile.length())
				+ "Bean implements Serializable { ";
		String nameBean = nameFile.substring(0, 1).toUpperCase()
				+ nameFile.substring(1, nameFile.length()) + "Bean.java";

		try {
			File file = new File(path, nameBean);

			String NEW_LINE = System.getProperty("line.separator");
			
			// false opens the file for overwrite rather than append.
			writer = new BufferedWriter(new FileWriter(file, false));

			
			// If partPackage was never set, Writer.append writes the text null here.
			writer.append(partPackage);
			writer.append(NEW_LINE);
			writer.append(NEW_LINE);

			// Imports are fixed and written whether or not the columns or the annotations use
			// those types.
			writer.append("import javax.persistence.Column;");
			writer.append(NEW_LINE);
			writer.append("import javax.persistence.Entity;");
			writer.append(NEW_LINE);
			writer.append("import javax.persistence.Table;");
			writer.append(NEW_LINE);
			writer.append("import java.math.BigDecimal;");
			writer.append(NEW_LINE);
			writer.append("import java.util.Date;");
			writer.append(NEW_LINE);
			writer.append("import java.io.Serializable;");
			writer.append(NEW_LINE);
			writer.append("import org.codehaus.jackson.annotate.JsonAutoDetect;");
			writer.append(NEW_LINE);
			writer.append("import org.codehaus.jackson.map.annotate.JsonSerialize;");
			writer.append(NEW_LINE);
			writer.append("import th.co.norvodor.util.JsonDateSerializer;");
			writer.append(NEW_LINE);
			writer.append(NEW_LINE);
			
			if (this.annotationFlag) {
				writer.append("@JsonAutoDetect" + NEW_LINE);
				writer.append("@Entity" + NEW_LINE);
				// Table takes the raw table name, so it keeps the database spelling rather than
				// the class name.
				writer.append("@Table(name = \"" + tableName + "\")");
			}
			// Written in both cases: with annotations it ends the Table line, otherwise it is a
			// blank line.
			writer.append(NEW_LINE);
			writer.write(nameCalss + NEW_LINE);
			writer.append(NEW_LINE);

			for (MetaBean metaBean : metaList) {
				if (this.annotationFlag) {
					writer.append("\t@Column(name = \"" + metaBean.getName()
							+ "\")" + NEW_LINE);
				}
				writer.append("\tprivate " + metaBean.getType() + " "
						+ metaBean.getNameHLower() + ";" + NEW_LINE);
			}
			writer.append(NEW_LINE);

			// Accessors follow the metadata column order, each setter directly followed by its
			// getter.
			for (MetaBean metaBean : metaList) {
				writer.append("\tpublic void set" + metaBean.getNameHUpper()
						+ "(" + metaBean.getType() + " "
						+ metaBean.getNameHLower() + ") {" + NEW_LINE);
				writer.append("\t\tthis." + metaBean.getNameHLower() + " = "
						+ metaBean.getNameHLower() + ";" + NEW_LINE);
				writer.append("\t}" + NEW_LINE);
				writer.append(NEW_LINE);

				// A boolean type gets an is-prefixed getter, any other type a get-prefixed one.
				if ("boolean".equals(metaBean.getType().toLowerCase())) {
					writer.append("\tpublic " + metaBean.getType() + " is"
							+ metaBean.getNameHUpper() + "() {" + NEW_LINE);
				} else {
					// Only Date getters receive JsonSerialize, routing date output through
					// JsonDateSerializer.
					if ("Date".equals(metaBean.getType())) {
						writer.append("\t@JsonSerialize(using = JsonDateSerializer.class)"
								+ NEW_LINE);
					}
					writer.append("\tpublic " + metaBean.getType() + " get"
							+ metaBean.getNameHUpper() + "() {" + NEW_LINE);

				}
				writer.append("\t\treturn this." + metaBean.getNameHLower()
						+ ";" + NEW_LINE);
				writer.append("\t}" + NEW_LINE);
				writer.append(NEW_LINE);

			}

			writer.write(NEW_LINE + "}");

		} catch (FileNotFoundException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally flushes the BufferedWriter on success and on error; without it
			// the buffered text would never reach the file.
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same layout as wrietBeanFile except that annotationFlag adds only JsonAutoDetect; no Entity,
	 * Table or Column lines are ever written.
	 */
	public void wrietBeanFileP(String path, String nameFile,
			List<MetaBean> metaList, String tableName) {
		Writer writer = null;
		String nameCalss = "public class "
				+ nameFile.substring(0, 1).toUpperCase()
				+ nameFile.substring(1, nameFile.length())
				+ "Bean implements Serializable { ";
		String nameBean = nameFile.substring(0, 1).toUpperCase()
				+ nameFile.substring(1, nameFile.length()) + "Bean.java";

		try {
			File file = new File(path, nameBean);

			String NEW_LINE = System.getProperty("line.separator");
			writer = new BufferedWriter(new FileWriter(file, false));
			writer.append(partPackage);
			writer.append(NEW_LINE);
			writer.append(NEW_LINE);

			writer.append("import javax.persistence.Column;");
			writer.append(NEW_LINE);
			writer.append("import javax.persistence.Entity;");
			writer.append(NEW_LINE);
			writer.append("import javax.persistence.Table;");
			writer.append(NEW_LINE);
			writer.append("import java.math.BigDecimal;");
			writer.append(NEW_LINE);
			writer.append("import java.util.Date;");
			writer.append(NEW_LINE);
			writer.append("import java.io.Serializable;");
			writer.append(NEW_LINE);
			writer.append("import org.codehaus.jackson.annotate.JsonAutoDetect;");
			writer.append(NEW_LINE);
			writer.append("import org.codehaus.jackson.map.annotate.JsonSerialize;");
			writer.append(NEW_LINE);
			writer.append("import th.co.norvodor.util.JsonDateSerializer;");
			writer.append(NEW_LINE);
			writer.append(NEW_LINE);

			if (this.annotationFlag) {
				writer.append("@JsonAutoDetect" + NEW_LINE);
			}
			writer.append(NEW_LINE);

			writer.write(nameCalss + NEW_LINE);
			writer.append(NEW_LINE);

			for (MetaBean metaBean : metaList) {

				writer.append("\tprivate " + metaBean.getType() + " "
						+ metaBean.getNameHLower() + ";" + NEW_LINE);
			}
			writer.append(NEW_LINE);

			for (MetaBean metaBean : metaList) {
				writer.append("\tpublic void set" + metaBean.getNameHUpper()
						+ "(" + metaBean.getType() + " "
						+ metaBean.getNameHLower() + ") {" + NEW_LINE);
				writer.append("\t\tthis." + metaBean.getNameHLower() + " = "
						+ metaBean.getNameHLower() + ";" + NEW_LINE);
				writer.append("\t}" + NEW_LINE);
				writer.append(NEW_LINE);

				if ("boolean".equals(metaBean.getType().toLowerCase())) {
					writer.append("\tpublic " + metaBean.getType() + " is"
							+ metaBean.getNameHUpper() + "() {" + NEW_LINE);
				} else {
					if ("Date".equals(metaBean.getType())) {
						writer.append("\t@JsonSerialize(using = JsonDateSerializer.class)"
								+ NEW_LINE);
					}
					writer.append("\tpublic " + metaBean.getType() + " get"
							+ metaBean.getNameHUpper() + "() {" + NEW_LINE);

				}
				writer.append("\t\treturn this." + metaBean.getNameHLower()
						+ ";" + NEW_LINE);
				writer.append("\t}" + NEW_LINE);
				writer.append(NEW_LINE);

			}

			writer.write(NEW_LINE + "}");

		} catch (FileNotFoundException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the same header and private fields as wrietBeanFileP, then one setter call with null
	 * per column in place of accessor methods.
	 */
	public void wrietBeanFileP2(String path, String nameFile,
			List<MetaBean> metaList, String tableName) {
		Writer writer = null;
		String nameCalss = "public class "
				+ nameFile.substring(0, 1).toUpperCase()
				+ nameFile.substring(1, nameFile.length())
				+ "Bean implements Serializable { ";
		String nameBean = nameFile.substring(0, 1).toUpperCase()
				+ nameFile.substring(1, nameFile.length()) + "Bean.java";

		try {
			File file = new File(path, nameBean);

			String NEW_LINE = System.getProperty("line.separator");
			writer = new BufferedWriter(new FileWriter(file, false));
			writer.append(partPackage);
			writer.append(NEW_LINE);
			writer.append(NEW_LINE);

			writer.append("import javax.persistence.Column;");
			writer.append(NEW_LINE);
			writer.append("import javax.persistence.Entity;");
			writer.append(NEW_LINE);
			writer.append("import javax.persistence.Table;");
			writer.append(NEW_LINE);
			writer.append("import java.math.BigDecimal;");
			writer.append(NEW_LINE);
			writer.append("import java.util.Date;");
			writer.append(NEW_LINE);
			writer.append("import java.io.Serializable;");
			writer.append(NEW_LINE);
			writer.append("import org.codehaus.jackson.annotate.JsonAutoDetect;");
			writer.append(NEW_LINE);
			writer.append("import org.codehaus.jackson.map.annotate.JsonSerialize;");
			writer.append(NEW_LINE);
			writer.append("import th.co.norvodor.util.JsonDateSerializer;");
			writer.append(NEW_LINE);
			writer.append(NEW_LINE);

			if (this.annotationFlag) {
				writer.append("@JsonAutoDetect" + NEW_LINE);
			}
			writer.append(NEW_LINE);

			writer.write(nameCalss + NEW_LINE);
			writer.append(NEW_LINE);

			for (MetaBean metaBean : metaList) {

				writer.append("\tprivate " + metaBean.getType() + " "
						+ metaBean.getNameHLower() + ";" + NEW_LINE);
			}
			writer.append(NEW_LINE);

			for (MetaBean metaBean : metaList) {
				// One statement per column, in metadata order, e.g. column TASK_ID contributes a
				// set call for its camel-cased name with null.
				writer.append("\tset" + metaBean.getNameHUpper() + "( null );"
						+ NEW_LINE);

			}

			writer.write(NEW_LINE + "}");

		} catch (FileNotFoundException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Camel-cases with getName flag 1, then upper-cases the first letter: MST_BANK gives mstBank,
	 * then MstBank. Empty input throws in getName.
	 */
	public String getName2(String field) {
		String name = getName(field, 1);
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}

	// Converts an underscore name to camel case; flag 0 appends ";".
	public String getName(String input, int flag) {
		// split drops trailing empty strings, so a trailing underscore is ignored, but a leading
		// or doubled underscore yields an empty part on which substring(0, 1) throws
		// StringIndexOutOfBoundsException.
		String[] parts = input.split("_");
		String nameTable = "";
		String prefix = "";
		String last = "";
		for (int i = 0; i < parts.length; i++) {
			// Only the first part starts lower-case; each later part starts upper-case and the
			// rest of every part is lower-cased, so BANK_ACCOUNT_NO becomes bank, Account, No,
			// joined as bankAccountNo.
			if (i == 0) {
				prefix = parts[i].substring(0, 1).toLowerCase();
			} else if (i > 0) {
				prefix = parts[i].substring(0, 1).toUpperCase();
			}
			// A one-letter part leaves last empty, so N_A gives nA.
			last = parts[i].substring(1, parts[i].length());
			String text = prefix + last.toLowerCase();
			nameTable += text;
		}
		if (flag == 0) {
			return nameTable + ";";
		} else {
			return nameTable;
		}
	}

	/**
	 * Maps an Oracle type name to a Java type name. NUMBER always maps to BigDecimal whatever its
	 * scale or key status. INTEGER maps to Long only for key columns. NVARCHAR2 and CLOB map to
	 * String, and TIMESTAMP to Date. Unlisted types return null.
	 */
	public String getType(String typeName, int scale, boolean pk) {
		String javaType = null;
		// Branches are tested in order; the !pk tests send non-key INTEGER and NUMBER to the early
		// branches, so a key INTEGER falls through to the Long branch near the end.
		if (typeName.equals("VARCHAR2") || typeName.equals("NVARCHAR2") || typeName.equals("CLOB")) {
			javaType = "String";
		} else if (typeName.equals("INTEGER") && !pk) {
			javaType = "BigDecimal";
		} else if (typeName.equals("NUMBER") && scale <= 0 && !pk) {
			javaType = "BigDecimal";
		} else if (typeName.equals("NUMBER") && scale > 0 && !pk) {
			javaType = "BigDecimal";
		} else if (typeName.equals("DATE") || typeName.startsWith("TIMESTAMP")) {
			javaType = "Date";
		} else if (typeName.equals("CHAR")) {
			javaType = "Character";
		} else if (typeName.equals("INTEGER") && pk) {
			javaType = "Long";
		} else if (typeName.equals("NUMBER") && pk) {
			javaType = "BigDecimal";
		}
		return javaType;
	}

	/**
	 * Alternative mapping to boxed numbers: non-key NUMBER gives Integer for scale 0 or below and
	 * Double above, key NUMBER or INTEGER gives Long, and only VARCHAR2 maps to String, so
	 * NVARCHAR2, CLOB and TIMESTAMP return null.
	 */
	public String getType1(String typeName, int scale, boolean pk) {
		String javaType = null;
		if (typeName.equals("VARCHAR2")) {

			javaType = "String";
		} else if (typeName.equals("INTEGER") && !pk) {
			javaType = "Integer";
		} else if (typeName.equals("NUMBER") && scale <= 0 && !pk) {
			javaType = "Integer";
		} else if (typeName.equals("NUMBER") && scale > 0 && !pk) {
			javaType = "Double";
		} else if (typeName.equals("DATE")) {
			javaType = "Date";
		} else if (typeName.equals("CHAR")) {
			javaType = "Character";
		} else if (typeName.equals("INTEGER") && pk) {
			javaType = "Long";
		} else if (typeName.equals("NUMBER") && pk) {
			javaType = "Long";
		}
		return javaType;
	}

	/**
	 * Sample run: connects with fixed settings, sets the package line and annotations, then
	 * generates one bean into PATH_OUTPUT. PRINT_OUT has no effect on genBean, which writes its
	 * result only to a file.
	 */
	public static void main(String[] args) {
		try {




			String host = "10.1.0.250";
			String sid = "WFPOSUAT";
			String userName = "db_user";
			String password = "YOUR_PASSWORD";
			
			
			log.info("Start...");
			// Throws RuntimeException if the connection test fails, which the catch below reports.
			DBGenerateFactory work = new DBGenerateFactory(host, sid, userName,
					password);


			String sql = "select ba.bank_code,\n"
					+ "       b.bank_name,\n"
					+ "       ba.bank_account_no,\n"
					+ "       (select 1\n"
					+ "          from data_statement s\n"
					+ "         where s.account_no = ba.bank_account_no\n"
					+ "           and s.effective_date = to_date('04042013', 'ddmmyyyy')\n"
					+ "           and rownum = 1) as exists_row_flag\n"
					+ "  from mst_bank_account ba\n" + "  join mst_bank b\n"
					+ "    on ba.bank_code = b.bank_code\n"
					+ " order by exists_row_flag nulls last, ba.bank_code, ba.bank_account_no";
			String tableName = "wftask";
			// Assigned directly because main sits inside the class; other callers go through
			// setPartPackage before generating.
			partPackage = "package th.co.norvodor.model.bean.master;";
			work.setPrintType(PRINT_OUT);
			work.setAnnotationFlag(true);
			work.genBean(tableName);
		} catch (Exception ex) {
			ex.printStackTrace();
			// A failure is reported twice, as a printed stack trace and through java.util.logging
			// at SEVERE.
			java.util.logging.Logger.getLogger(DBGenerateFactory.class.getName())
					.log(Level.SEVERE, null, ex);
		}
		// Logged whether the try completed or an Exception was caught.
		log.info("End...");
	}
}

package th.co.norvodor.endrprint;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Scanner;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.springframework.mock.jndi.SimpleNamingContext;

/**
 * The tests' database: binds the application's JNDI data sources (as WEB-INF/jetty-env.xml does
 * under Jetty) to the local PostgreSQL that scripts/db-setup.sh prepares, and reloads the test data.
 */
public class TestDatabase {
	private static final Hashtable<String, Object> BINDINGS = new Hashtable<String, Object>();
	private static DataSource application;

	/**
	 * The default JNDI context of the tests. Contexts that name their own factory, as
	 * ADAuthenticator's LDAP context does, keep it.
	 */
	public static class ContextFactory implements InitialContextFactory {
		public Context getInitialContext(Hashtable<?, ?> environment) {
			return new SimpleNamingContext("", BINDINGS, new Hashtable<String, Object>()) {
				@Override
				public NameParser getNameParser(String name) {
					return new NameParser() {
						public Name parse(String text) throws NamingException {
							return new CompositeName(text);
						}
					};
				}

				@Override
				public Object lookup(Name name) throws NamingException {
					return lookup(name.toString());
				}
			};
		}
	}

	public static synchronized DataSource bind() throws Exception {
		if (application == null) {
			application = dataSource("endrprint");
			BINDINGS.put("jdbc/EndrprintConnection", application);
			BINDINGS.put("jdbc/EdasConnection", dataSource("edas"));
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, ContextFactory.class.getName());
		}
		return application;
	}

	private static DataSource dataSource(String database) {
		BasicDataSource dataSource = new BasicDataSource();
		dataSource.setDriverClassName("org.postgresql.Driver");
		dataSource.setUrl("jdbc:postgresql://localhost:5432/" + database);
		dataSource.setUsername("endrprint");
		dataSource.setPassword("endrprint");
		dataSource.setDefaultAutoCommit(true);
		return dataSource;
	}

	/** Empties the data tables (the path settings stay) and loads test-data.sql. */
	public static void reload() throws Exception {
		execute("TRUNCATE user_login, mst_operid_tab, endr_print_server, endr_provincial, endr_provincial_print,"
				+ " endr_provincial_team, mst_endrcode_tab, mst_team_tab, wftask, endr_tmp_data_print, endr_data_print");
		InputStream in = TestDatabase.class.getResourceAsStream("/test-data.sql");
		execute(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
	}

	public static void execute(String sql) throws Exception {
		try (Connection connection = bind().getConnection(); Statement statement = connection.createStatement()) {
			statement.execute(sql);
		}
	}

	/** The first column of the first row, as text. */
	public static String queryValue(String sql) throws Exception {
		try (Connection connection = bind().getConnection(); Statement statement = connection.createStatement();
				ResultSet rs = statement.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}
}

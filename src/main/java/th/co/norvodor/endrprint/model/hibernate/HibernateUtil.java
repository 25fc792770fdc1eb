package th.co.norvodor.endrprint.model.hibernate;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.service.ServiceRegistry;
import org.hibernate.service.ServiceRegistryBuilder;

/**
 * Static helper. One SessionFactory and one DataSource are shared by the whole JVM and are built
 * lazily on the first getCurrentSession call.
 */
public class HibernateUtil {

	/** Hibernate ServiceRegistry */
	private static ServiceRegistry serviceRegistry;

	/** Hibernate SessionFactory */
	private static SessionFactory sessionFactory;

	/** Datasource */
	public static DataSource ds;

	/** Log4j */
	private static Logger log = Logger.getLogger(HibernateUtil.class);

	/** Datasource flag */
	private static boolean dataSourceFlag = false;

	/** Tracking Connection flag */
	private static boolean monitorConnectionFlag = false;

	/** Hibernate Properties */
	private static Properties hibernateProperties;

	/**
	 * Create a new Hibernate SessionFactory. The DataSource is built from the
	 * connection properties, or looked up through JNDI when
	 * connection.datasource is set.
	 */
	private static void createFactory() {
		Configuration configuration = new Configuration();
		// Reads hibernate.cfg.xml from the classpath root.
		configuration.configure();

		// The registry must be built from the same properties before the factory.
		serviceRegistry = new ServiceRegistryBuilder().applySettings(configuration.getProperties()).buildServiceRegistry();
		sessionFactory = configuration.buildSessionFactory(serviceRegistry);
		BasicDataSource bds = new BasicDataSource();

		// set Hibernate Properties
		hibernateProperties = configuration.getProperties();

		// With no connection.datasource, a DBCP pool is built from connection.username, password
		// and url. Otherwise that value is used as a JNDI name. dataSourceFlag records which path
		// was taken.
		if (null == configuration.getProperty("connection.datasource")) {
			dataSourceFlag = false;
			// The driver is fixed to Oracle, whatever the URL says.
			bds.setDriverClassName("oracle.jdbc.driver.OracleDriver");
			bds.setUsername(configuration.getProperty("connection.username"));
			bds.setPassword(configuration.getProperty("connection.password"));
			bds.setUrl(configuration.getProperty("connection.url"));
			ds = bds;
		} else {
			try {
				dataSourceFlag = true;
				Context ctx = new InitialContext();
				// If the lookup fails, ds keeps its earlier value, which is null on the first run.
				ds = (DataSource) ctx.lookup(configuration.getProperty("connection.datasource"));
			} catch (Exception e) {
				log.error(e.toString(), e);
			}
		}
	}

	/** Count of opened connections */
	private static int countOpenConnection = 0;

	/** Count of closed connections */
	private static int countCloseConnection = 0;

	/**
	 * Get Database Connection from DataSource
	 */
	public static Connection getConnection() throws SQLException {
		Connection conn = null;

		// Precondition: getCurrentSession must have run once so that ds is set.
		conn = ds.getConnection();
		if (monitorConnectionFlag) {
			countOpenConnection++;
			// Index 2 is the caller of this method, after getStackTrace and getConnection.
			StackTraceElement[] stack = Thread.currentThread().getStackTrace();
			log.info("\nopen connection : "
					+ stack[2].getClassName() + " : "
					+ stack[2].getMethodName());
			log.info("connection #" + countOpenConnection);
		}
		return conn;
	}

	/**
	 * Close Database Connection
	 */
	public static void closeConnection(Connection conn) throws SQLException {
		// Null or already closed connections are skipped, so closing twice does nothing.
		if (null != conn && !conn.isClosed()) {
			conn.close();
			if (monitorConnectionFlag) {
				StackTraceElement[] stack = Thread.currentThread()
						.getStackTrace();
				log.info("\nclose connection : "
						+ stack[2].getClassName() + " : "
						+ stack[2].getMethodName());
				countCloseConnection++;
				log.info("closed connection #" + countCloseConnection);
			}
		}
	}

	/**
	 * Close ResultSet and CallableStatement
	 */
	public static void close(ResultSet rs, CallableStatement cstm)
			throws SQLException {
		// rs and cstm are closed independently. Failures are logged and never thrown.
		if (null != rs) {
			try {
				rs.close();
			} catch (Exception e) {
				log.error(e.toString(), e);
			}
		}
		if (null != cstm) {
			try {
				cstm.close();
			} catch (Exception e) {
				log.error(e.toString(), e);
			}
		}
	}

	/*************************************************************************************
	 * HIBERNATE
	 ************************************************************************************/

	/**
	 * Get {@link SessionFactory}
	 */
	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/** Count of opened sessions */
	private static int countOpenSession = 0;

	/**
	 * Get {@link Session}. Utilize this method when manipulate database by
	 * using Entity Bean. If SessionFactory is null or closed try to create a
	 * new one.
	 */
	public static synchronized Session getCurrentSession() {

		// Runs on the first call, or after the factory was closed. It rebuilds the registry,
		// factory and DataSource.
		if (sessionFactory == null || sessionFactory.isClosed()) {
			createFactory();
		}
		Session session = null;
		try {
			// Each call opens a new session; the caller must close it with closeSession. If
			// opening fails, null is returned.
			session = sessionFactory.openSession();
			if (monitorConnectionFlag) {
				countOpenSession++;
				Thread.currentThread().getStackTrace();
			}
		} catch (Exception e) {
			log.error(e.toString(), e);
		}
		return session;
	}

	/** Count of closed sessions */
	private static int countCloseSession = 0;

	/**
	 * Close {@link Session}
	 */
	public static void closeSession(Session session) {

		// session must not be null.
		if (session.isOpen()) {
			session.close();
			if (monitorConnectionFlag) {
				Thread.currentThread().getStackTrace();
				countCloseSession++;
			}
		}
	}

	/*************************************************************************************
	 * HIBERNATE ENTITY BEAN MANIPULATE
	 ************************************************************************************/

	/**
	 * Load value from database to Bean provided.
	 */
	public static Object load(Object object, Serializable id) {

		Object loadedObject = null;
		// A session of its own, which closes below, so the entity is read at once (get, not a
		// lazy proxy) with an id of the entity's identifier type. A missing row gives null.
		Session session = getCurrentSession();
		try {
			session.beginTransaction();
			loadedObject = session.get(object.getClass(), id);
			session.getTransaction().commit();
		} finally {
			closeSession(session);
		}
		return loadedObject;
	}

	/**
	 * Insert {@link Object}
	 * 
	 * @param object
	 *            {@link Object}
	 * @return object after insert
	 */
	public static Object save(Object object) {

		Session session = getCurrentSession();
		try {
			session.beginTransaction();
			// save assigns the identifier to the given instance, which is what is returned.
			session.save(object);
			session.getTransaction().commit();
		} finally {
			closeSession(session);
		}
		return object;
	}

	/**
	 * Update {@link Object}
	 */
	public static Object update(Object object) {
		Session session = getCurrentSession();
		try {
			session.beginTransaction();
			// The object's id must be set for update to find its row.
			session.update(object);
			session.getTransaction().commit();
		} finally {
			closeSession(session);
		}
		return object;
	}

	/**
	 * Delete {@link Object}
	 * 
	 * @param object
	 *            {@link Object}
	 * @param id
	 *            database id to be delete
	 * @return {@link Object}
	 */
	public static Object delete(Object object, Serializable id) {
		Session session = getCurrentSession();

		try {
			session.beginTransaction();
			// The id must have the entity's identifier type; a missing row deletes nothing.
			Object loadedObject = session.get(object.getClass(), id);
			if (null != loadedObject) {
				session.delete(loadedObject);
			}
			session.getTransaction().commit();
		} finally {
			closeSession(session);
		}

		// Returns the argument, not the deleted entity.
		return object;
	}

	/**
	 * Retrieve data from data from database and return as a List
	 */
	public static List list(Class entityClass) {
		Session session = getCurrentSession();
		session.beginTransaction();
		List objectList = null;
		try {
			// Query by the full class name. If a HibernateException occurs, the transaction is
			// rolled back and the result is null.
			objectList = session.createQuery(
					"from " + entityClass.getName()).list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			e.printStackTrace();
			session.getTransaction().rollback();
		} finally {
			closeSession(session);
		}
		return objectList;
	}

	/*************************************************************************************
	 * CONVENIENCE METHOD
	 ************************************************************************************/

	/**
	 * Attach group id sequence number
	 * 
	 * @return group key sequence number
	 */
	public static BigDecimal getSequence() {
		List list = new ArrayList();
		BigDecimal seq = null;

		Session session = getCurrentSession();

		try {
			// Each call consumes one GROUP_SEQ value, even if it goes unused.
			Query query = session
					.createSQLQuery(" select GROUP_SEQ.nextval from dual ");
			list = query.list();

		} catch (Exception ex) {
			log.error(ex.toString(), ex);
		} finally {
			closeSession(session);
		}
		// If the query failed, null is returned. A result of 42 becomes new BigDecimal("42").
		if (list.size() > 0) {
			seq = new BigDecimal(list.get(0).toString());
		}
		return seq;
	}

	/**
	 * Next value of the named sequence
	 * 
	 * @return sequence number, or null if it could not be read
	 */
	public static BigDecimal getSequenceInputName(String sequenceName) {
		List list = new ArrayList();
		BigDecimal seq = null;

		// the name is concatenated into SQL, so only plain identifiers are accepted
		if (sequenceName == null || !sequenceName.matches("[A-Za-z][A-Za-z0-9_$#.]*")) {
			// For example APP.ORDER_SEQ passes, but 1SEQ is rejected and null is returned before
			// any session opens.
			log.error("Invalid sequence name: " + sequenceName);
			return seq;
		}

		Session session = getCurrentSession();

		try {
			Query query = session
					.createSQLQuery(" select " + sequenceName
							+ ".nextval from dual ");
			list = query.list();

		} catch (Exception ex) {
			log.error(ex.toString(), ex);
		} finally {
			closeSession(session);
		}
		if (list.size() > 0) {
			seq = new BigDecimal(list.get(0).toString());
		}
		return seq;
	}

	/**
	 * Get Hibernate Properties
	 * 
	 */
	public static Properties getHibernateProperties() {
		// Returns null until createFactory has run.
		return hibernateProperties;
	}
}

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
public class DatasourceUtil {

	/** Hibernate ServiceRegistry */
	private static ServiceRegistry serviceRegistry;
	
	/** Hibernate SessionFactory */
	private static SessionFactory sessionFactory;
	
	/** Datasource */
	public static DataSource ds;
	
	/** Log4j */
	private static Logger log = Logger.getLogger(DatasourceUtil.class);
	
	/** Datasource flag */
	private static boolean dataSourceFlag = false;
	
	/** Tracking Connection flag */
	private static boolean monitorConnectionFlag = false;
	
	/** Hibernate Properties */
	private static Properties hibernateProperties;

	/**
	 * Create a new Hibernate SessionFactory and look up the DataSource
	 * through JNDI.
	 */
	private static void createFactory() {
		Configuration configuration = new Configuration();
		// Reads hibernate.cfg.xml from the classpath root.
		configuration.configure();
		
		// The registry is built from the same properties and must exist before
		// buildSessionFactory.
		serviceRegistry = new ServiceRegistryBuilder().applySettings(configuration.getProperties()).buildServiceRegistry();
		sessionFactory = configuration.buildSessionFactory(serviceRegistry);
		
		/** set Hibernate Properties */
		hibernateProperties = configuration.getProperties();
		
		try {
			dataSourceFlag = true;
			Context ctx = new InitialContext();
			// The JNDI name is fixed and independent of the Hibernate settings. If the lookup
			// fails, ds keeps its earlier value, which is null on the first run.
			ds = (DataSource) ctx.lookup("jdbc/EdasConnection");
		} catch (Exception e) {
			log.error(e.toString(), e);
		}
	}

	/** Count of opened connections */
	private static int countOpenConnection = 0;
	
	/** Count of closed connections */
	private static int countCloseConnection = 0;

	/**
	 * Get Database Connection from DataSource 
	 * @return {@link Connection}
	 * @throws SQLException
	 */
	public static Connection getConnection() throws SQLException {
		Connection conn = null;
		
		// Precondition: createFactory must already have run, through getCurrentSession, because it
		// is the only place ds is set.
		conn = ds.getConnection();
		if (monitorConnectionFlag) {
			countOpenConnection++;
			// stack[0] is getStackTrace, [1] this method and [2] its caller, whose class and
			// method are logged.
			StackTraceElement[] stack = Thread.currentThread()
					.getStackTrace();
			log.info("\nopen connection : " + stack[2].getClassName() + " : " + stack[2].getMethodName());
			log.info("connection #" + countOpenConnection);
		}
		return conn;
	}

	/** 
	 * Close Database Connection
	 * @param conn {@link Connection} to be closed.
	 * @throws SQLException
	 */
	public static void closeConnection(Connection conn) throws SQLException {
		// Null or already closed connections are skipped, so closing twice does nothing.
		if (null != conn && !conn.isClosed()) {
			conn.close();
			if (monitorConnectionFlag) {
				StackTraceElement[] stack = Thread.currentThread()
						.getStackTrace();
				log.info("\nclose connection : " + stack[2].getClassName() + " : " + stack[2].getMethodName());
				countCloseConnection++;
				log.info("closed connection #" + countCloseConnection);
			}
		}
	}

	/**
	 * Close ResultSet and CallableStatement 
	 * @param rs {@link ResultSet} to be closed
	 * @param cstm {@link CallableStatement} to be closed
	 * @throws SQLException
	 */
	public static void close(ResultSet rs, CallableStatement cstm) throws SQLException {
		// Each resource is closed on its own, so a failure on rs still lets cstm close. Errors are
		// logged, not thrown.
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
	 *	HIBERNATE
	 ************************************************************************************/
	
	/**
	 * Get {@link SessionFactory}
	 * @return {@link SessionFactory}
	 */
	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/** Count of opened sessions */
	private static int countOpenSession = 0;
	
	/**
	 * Get {@link Session}. Utilize this method when manipulate database by 
	 * using Entity Bean. If SessionFactory is null or closed try to create
	 * a new one.
	 * @return {@link Session}
	 */
	public static synchronized Session getCurrentSession() {
		
		// Runs on the first call, or after the factory was closed. It rebuilds the registry,
		// factory and DataSource.
		if (sessionFactory == null || sessionFactory.isClosed()) {
			createFactory();
		}
		Session session = null;
		try {
			// Each call opens a new session that is not bound to the thread. The caller owns it
			// and must pass it to closeSession. If opening fails, null is returned.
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
	 * @param session {@link Session} to be closed
	 */
	public static void closeSession(Session session) {
		
		// session must not be null. An already closed session is left as it is.
		if (session.isOpen()) {
			session.close();
			if (monitorConnectionFlag) {
				Thread.currentThread().getStackTrace();
				countCloseSession++;
			}
		}
	}

	/*************************************************************************************
	 *	HIBERNATE ENTITY BEAN MANIPULATE
	 ************************************************************************************/
	
	/**
	 * Load value from database to Bean provided.
	 * @param object {@link Object}
	 * @param id database id to be load
	 * @return data value pass from database into an object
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
	 * @param object {@link Object}
	 * @return object after insert
	 */
	public static Object save(Object object) {
		
		Session session = getCurrentSession();
		try {
			session.beginTransaction();
			// save assigns the identifier to the given instance, so the object returned is that
			// same instance.
			session.save(object);
			session.getTransaction().commit();
		} finally {
			closeSession(session);
		}
		return object;
	}

	/**
	 * Update {@link Object}
	 * @param object
	 * @return {@link Object}
	 */
	public static Object update(Object object) {
		Session session = getCurrentSession();
		try {
			session.beginTransaction();
			// update reattaches the object by its id, so the id must already be set.
			session.update(object);
			session.getTransaction().commit();
		} finally {
			closeSession(session);
		}
		return object;
	}
	
	/**
	 * Delete {@link Object}
	 * @param object {@link Object}
	 * @param id database id to be delete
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
	 * @param entityClass {@link Class}
	 * @return List {@link Object}
	 */
	public static List list(Class entityClass) {
		Session session = getCurrentSession();
		session.beginTransaction();
		List objectList = null;
		try {
			// The HQL uses the class's full name, so entityClass must be a mapped entity. If a
			// HibernateException occurs, the transaction is rolled back and null is returned.
			objectList = session.createQuery("from " + entityClass.getName()).list();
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
	 * 	CONVENIENCE METHOD
	 ************************************************************************************/
	
	/**
	 * Attach group id sequence number
	 * @return group key sequence number
	 */
	public static BigDecimal getSequence() {
		List list = new ArrayList();
		BigDecimal seq = null;
		
		Session session = getCurrentSession();
		
		try {
			// Oracle syntax. Every call consumes one GROUP_SEQ value, even if the caller discards
			// it.
			Query query = session.createSQLQuery(" select GROUP_SEQ.nextval from dual ");
			list = query.list();

		}catch (Exception ex) {
			log.error(ex.toString(), ex);
		} finally {
			closeSession(session);
		}
		// If the query failed, list is still empty and null is returned. A result of 42 becomes
		// new BigDecimal("42").
		if (list.size() > 0) {
			seq = new BigDecimal(list.get(0).toString());
		}
		return seq;
	}
	
	/**
	 * Next value of the named sequence
	 * @return sequence number, or null if it could not be read
	 */
	public static BigDecimal getSequenceInputName(String sequenceName) {
		List list = new ArrayList();
		BigDecimal seq = null;
		
		// the name is concatenated into SQL, so only plain identifiers are accepted
		if (sequenceName == null || !sequenceName.matches("[A-Za-z][A-Za-z0-9_$#.]*")) {
			// For example APP.ORDER_SEQ passes, but 1SEQ or "a seq" fail and return null without
			// opening a session.
			log.error("Invalid sequence name: " + sequenceName);
			return seq;
		}
		
		Session session = getCurrentSession();
		
		try {
			Query query = session.createSQLQuery(" select " + sequenceName + ".nextval from dual ");
			list = query.list();

		}catch (Exception ex) {
			log.error(ex.toString(), ex);
		} finally {
			closeSession(session);
		}
		// If the query failed, the list stays empty and the result is null.
		if (list.size() > 0) {
			seq = new BigDecimal(list.get(0).toString());
		}
		return seq;
	}
	
	/**
	 * Get Hibernate Properties
	 * @return {@link Properties}
	 */
	public static Properties getHibernateProperties(){
		// Returns null until createFactory has run.
		return hibernateProperties;
	}
}

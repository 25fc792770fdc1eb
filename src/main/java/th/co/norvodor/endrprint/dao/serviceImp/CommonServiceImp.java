/*
 * Provides the application's database access in three styles: Hibernate Criteria queries and save,
 * saveOrUpdate or delete calls on mapped beans; stored procedures in PKG_WF_ENDR_AD whose Oracle
 * ref cursor results are copied row by row into form objects; and free SQL text run through plain
 * JDBC. Each method gets its own session from HibernateUtil (DatasourceUtil for searchTxtSqlEdas),
 * plus a JDBC connection where needed, and releases them in finally. Beyond what those utilities
 * hold, calls share no state. Writes run in a session transaction that commits on success and
 * rolls back on exception. Most methods turn failures into a log entry and an empty list, null, 0
 * or false; updateTable with five arguments, searchTxtSql and searchTxtSqlEdas rethrow them as
 * RuntimeException.
 */
package th.co.norvodor.endrprint.dao.serviceImp;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import th.co.norvodor.endrprint.dao.serviceInterface.CommonServiceInterface;
import th.co.norvodor.endrprint.model.bean.form.Endr900RequestForm;
import th.co.norvodor.endrprint.model.bean.form.SqlShowForm;
import th.co.norvodor.endrprint.model.bean.form.data.PrinterDataTxtForm;
import th.co.norvodor.endrprint.model.bean.form.data.PrintingDataForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrCodeTabForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrOperidTabForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrPrintServerForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrProvincialForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrProvincialPrintForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrProvincialTeamForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrUserLoginForm;
import th.co.norvodor.endrprint.model.bean.form.master.MstTeamTabForm;
import th.co.norvodor.endrprint.model.bean.form.master.PrinterForm;
import th.co.norvodor.endrprint.model.bean.form.master.TeamForm;
import th.co.norvodor.endrprint.model.bean.master.EndrPrintServerBean;
import th.co.norvodor.endrprint.model.bean.master.EndrProvincialBean;
import th.co.norvodor.endrprint.model.bean.master.EndrProvincialPrintBean;
import th.co.norvodor.endrprint.model.bean.master.EndrProvincialTeamBean;
import th.co.norvodor.endrprint.model.bean.master.MstEndrcodeTabBean;
import th.co.norvodor.endrprint.model.bean.master.MstOperidTabBean;
import th.co.norvodor.endrprint.model.bean.master.MstTeamTabBean;
import th.co.norvodor.endrprint.model.bean.master.WftaskBean;
import th.co.norvodor.endrprint.model.bean.tmp.EndrTmpDataPrintBean;
import th.co.norvodor.endrprint.model.hibernate.DatasourceUtil;
import th.co.norvodor.endrprint.model.hibernate.HibernateUtil;
import th.co.norvodor.endrprint.util.DateUtil;
import th.co.norvodor.endrprint.util.VSMUtil;

import oracle.jdbc.OracleTypes;

public class CommonServiceImp implements CommonServiceInterface {
	private Logger log = Logger.getLogger(CommonServiceImp.class);
	
	/**
	 * Returns true when HibernateUtil can hand out a session and false when getting one throws.
	 * The session is closed again at once, and this method runs no query of its own.
	 */
	public boolean chkConnectDB() {
		Session session=null;
		try{
			session = HibernateUtil.getCurrentSession();
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}finally{
			HibernateUtil.closeSession(session);
		}
		
		return true;
	}

	/**
	 * Accepts either one mapped entity or a List of them and passes each element to saveOrUpdate.
	 * Hibernate then inserts or updates each one depending on whether it looks persisted. All
	 * elements share one transaction, so a failure on any element rolls back the whole batch and
	 * returns false. An empty list commits nothing and returns true.
	 */
	public boolean updateTable(Object obj) {
		// The session and transaction are obtained before the try, so an exception while getting
		// them propagates to the caller instead of producing false.
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			// Only a top-level List is unwrapped. Each element, even a nested list, goes to
			// saveOrUpdate as it is.
			if (obj instanceof List) {
				Iterator iter = ((List) obj).iterator();
				while (iter.hasNext()) {
					session.saveOrUpdate(iter.next());
				}
			} else {
				session.saveOrUpdate(obj);
			}
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		} finally {
			HibernateUtil.closeSession(session);
		}
		return true;
	}

	/**
	 * Saves up to five arguments in order, obj first and obj5 last, all in one transaction. Each
	 * argument may be an entity, a List of entities, or null, which is skipped. For example,
	 * updateTable(header, lines, null, null, null) saves header, then every element of lines, then
	 * commits once. Unlike the one-argument version, a failure is rolled back and rethrown, so
	 * callers get either true or an exception, never false.
	 */
	public boolean updateTable(Object obj,Object obj2,Object obj3,Object obj4,Object obj5) {
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			if(null!=obj) {
				if (obj instanceof List) {
					Iterator iter = ((List) obj).iterator();
					while (iter.hasNext()) {
						session.saveOrUpdate(iter.next());
					}
				} else {
					session.saveOrUpdate(obj);
				}
			}
			if(null!=obj2) {
				if (obj2 instanceof List) {
					Iterator iter = ((List) obj2).iterator();
					while (iter.hasNext()) {
						session.saveOrUpdate(iter.next());
					}
				} else {
					session.saveOrUpdate(obj2);
				}
			}
			
			if(null!=obj3) {
				if (obj3 instanceof List) {
					Iterator iter = ((List) obj3).iterator();
					while (iter.hasNext()) {
						session.saveOrUpdate(iter.next());
					}
				} else {
					session.saveOrUpdate(obj3);
				}
			}
			
			if(null!=obj4) {
				if (obj4 instanceof List) {
					Iterator iter = ((List) obj4).iterator();
					while (iter.hasNext()) {
						session.saveOrUpdate(iter.next());
					}
				} else {
					session.saveOrUpdate(obj4);
				}
			}
			
			if(null!=obj5) {
				if (obj5 instanceof List) {
					Iterator iter = ((List) obj5).iterator();
					while (iter.hasNext()) {
						session.saveOrUpdate(iter.next());
					}
				} else {
					session.saveOrUpdate(obj5);
				}
			}
			// Commit happens only after all five arguments have been queued, so the five writes
			// land together or not at all.
			tx.commit();
		} catch (Exception e) {
			log.error(e.toString(),e);
			tx.rollback();
			// The cause is wrapped rather than swallowed, and the finally block still closes the
			// session before the exception leaves.
			throw new RuntimeException(e.toString(),e);
		} finally {
			HibernateUtil.closeSession(session);
		}
		return true;
	}
	
	/**
	 * obj is used only for its runtime class, and the row is loaded by primary key through
	 * session.get, which yields null when no row has that key. If VSMUtil.isNotEmpty rejects pk,
	 * no lookup runs and the result is null. An exception during the lookup also leaves the result
	 * null.
	 */
	public Object searchClassByPK(Object obj, BigDecimal pk) {
		Object searchObj = null;
		Session session = HibernateUtil.getCurrentSession();
		try {
			if(VSMUtil.isNotEmpty(pk)){
			searchObj = session.get(obj.getClass(), pk);}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return searchObj;
		
	}
	
	/**
	 * Performs the same class-and-key lookup as the BigDecimal overload of searchClassByPK, with
	 * the same null results for a rejected key, a missing row or an error.
	 */
	public Object searchClassByPKBigDecimal(Object obj, BigDecimal pk) {
		Object searchObj = null;
		Session session = HibernateUtil.getCurrentSession();
		try {
			if(VSMUtil.isNotEmpty(pk))
			{searchObj = session.get(obj.getClass(), pk);}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return searchObj;
		
	}


	/**
	 * The String key is handed to session.get unchanged, so it only finds rows for classes whose
	 * mapped identifier type is a String. A rejected key, a missing row or an error all give null.
	 */
	public Object searchClassByPK(Object obj, String pk) {
		Object searchObj = null;
		Session session = HibernateUtil.getCurrentSession();
		try {
			if(VSMUtil.isNotEmpty(pk)){
			searchObj = session.get(obj.getClass(), pk);}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return searchObj;
		
	}


	/**
	 * Calls sp_sch_user_login with userId and password as IN parameters 2 and 3 and reads the ref
	 * cursor returned in OUT parameter 1. A new form is built for every cursor row, so when
	 * several rows come back the last one is returned. No rows, or any exception, gives null.
	 */
	public EndrUserLoginForm searchUserLoginBeanByUserId(String userId, String passWord) {
		log.info("searchUserLoginBeanByUserId");
	    EndrUserLoginForm dbn=null;
	    Session session=null;
	    Connection conn=null;
	    CallableStatement cstm=null;
	    ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			// The session and the JDBC connection are both taken from HibernateUtil, and both are
			// released in finally together with the cursor and the statement.
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_user_login(?,?,?)}");
			// The cursor OUT parameter must be registered before execute. After execution,
			// getObject(1) returns the open cursor as a ResultSet.
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setString(2,userId);
			cstm.setString(3,passWord);
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			while(rs.next())
			{
			dbn=new EndrUserLoginForm();
			dbn.setUserId(rs.getString("user_id"));
			dbn.setUserPassword(rs.getString("user_password"));
			dbn.setFirstname(rs.getString("firstname"));
			
			dbn.setLastname(rs.getString("lastname"));
			
			dbn.setTel(rs.getString("tel"));
			dbn.setUserName(rs.getString("user_name"));
			dbn.setCreateBy(rs.getString("create_by"));
			dbn.setCreateDate(rs.getTimestamp("create_date"));
			dbn.setUpdateBy(rs.getString("update_by"));
			dbn.setUpdateDate(rs.getTimestamp("update_date"));
			dbn.setOperId(rs.getString("oper_id"));
			// depcode is copied only in this single-user lookup; the list search below leaves it
			// unset on every form.
			dbn.setDepcode(rs.getString("depcode"));
			}
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				// Resources close in order: cursor and statement, then connection, then session.
				// If one of these throws a SQLException, it is logged and the closes after it in
				// this block do not run.
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return dbn;
		
	}
	
	/**
	 * Binds the four filter strings as IN parameters 2 to 5 of sp_sch_user_login_lst, and the
	 * procedure decides how null filters are treated. Each cursor row becomes a new form in the
	 * list. If an exception occurs partway through, the returned list keeps the rows added before
	 * it.
	 */
	public List<EndrUserLoginForm> searchLstUserLoginBeanFormPkg(String userId, String firstname, String lastname, String operId) {
		log.info("searchLstUserLoginBeanFormPkg");
	    EndrUserLoginForm dbn=null;
	    Session session=null;
	    Connection conn=null;
	    CallableStatement cstm=null;
	    ResultSet rs=null;
	    List<EndrUserLoginForm> lst = new ArrayList<EndrUserLoginForm>();
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_user_login_lst(?,?,?,?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setString(2,userId);
			cstm.setString(3,firstname);
			cstm.setString(4,lastname);
			cstm.setString(5,operId);
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			while(rs.next())
			{
			dbn=new EndrUserLoginForm();
			dbn.setUserId(rs.getString("user_id"));
			dbn.setUserPassword(rs.getString("user_password"));
			dbn.setFirstname(rs.getString("firstname"));
			
			dbn.setLastname(rs.getString("lastname"));
			
			dbn.setTel(rs.getString("tel"));
			dbn.setUserName(rs.getString("user_name"));
			dbn.setCreateBy(rs.getString("create_by"));
			dbn.setCreateDate(rs.getTimestamp("create_date"));
			dbn.setUpdateBy(rs.getString("update_by"));
			dbn.setUpdateDate(rs.getTimestamp("update_date"));
			dbn.setOperId(rs.getString("oper_id"));
			lst.add(dbn);
			}
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return lst;
		
	}
	
	public List<PrintingDataForm> searchPrintingDataFormPkg(PrintingDataForm dataForm) {
		
		// The list is created before the try, so a failure at any step still returns a list,
		// possibly empty, rather than null.
		List<PrintingDataForm> lst=new ArrayList<PrintingDataForm>();
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_data_print(?,?,?,?,?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setString(2,dataForm.getTeam());
			cstm.setString(3,dataForm.getPolicyNo());
			cstm.setString(4,dataForm.getClientNo());
			// Parameter 5 is first bound to SQL null so it always has a value, then replaced when
			// a type is present. For example, type "2" binds BigDecimal 2. Non-numeric text such
			// as "A1" makes new BigDecimal throw NumberFormatException, which the catch below
			// logs, returning an empty list.
			cstm.setBigDecimal(5,null);
			if(VSMUtil.isNotEmpty(dataForm.getType())){
				cstm.setBigDecimal(5,new BigDecimal(dataForm.getType()));}
			// Parameter 6 follows the same pattern: null unless an approve date is given.
			cstm.setString(6,null);
			if(VSMUtil.isNotEmpty(dataForm.getApproveDate())){
				// The text returned by DateUtil.convertToBCCheckLocal2 is what the procedure
				// receives, not the raw form value.
				String approveDate = DateUtil.convertToBCCheckLocal2(dataForm.getApproveDate());
				cstm.setString(6,approveDate);}
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			PrintingDataForm dbn=null;
			while(rs.next())
			{
				
				dbn=new PrintingDataForm();
				// setPrintingData reads its columns from the row the cursor currently sits on, so
				// it must run after each rs.next() and before the next one.
				dbn.setPrintingData(rs);
				lst.add(dbn);
				
			}
			
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return lst;
	}
	
	/**
	 * Calls sp_sch_team for userId and maps each cursor row with TeamForm.setTeamData. No rows, or
	 * any failure, gives an empty list.
	 */
	public List<TeamForm> searchTeamFormPkg(String userId) {
		
		List<TeamForm> lst=new ArrayList<TeamForm>();
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_team(?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setString(2,userId);
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			TeamForm dbn=null;
			while(rs.next())
			{
				
				dbn=new TeamForm();
				dbn.setTeamData(rs);
				lst.add(dbn);
				
			}
			
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return lst;
	}
	
	/**
	 * Calls sp_sch_printer for userId and maps each cursor row with PrinterForm.setPrinterData. No
	 * rows, or any failure, gives an empty list.
	 */
	public List<PrinterForm> searchPrinterFormPkg(String userId) {
		
		List<PrinterForm> lst=new ArrayList<PrinterForm>();
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_printer(?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setString(2,userId);
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			PrinterForm dbn=null;
			while(rs.next())
			{
				
				dbn=new PrinterForm();
				dbn.setPrinterData(rs);
				lst.add(dbn);
				
			}
			
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return lst;
	}
	
	/**
	 * Returns a single form even though the cursor may hold several rows. Each row replaces the
	 * previous form, so the last row wins. An empty cursor or an exception gives null.
	 */
	public EndrProvincialForm searchProvincialFormPkg(String userId) {
		
		EndrProvincialForm form=null;
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_provincial(?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setString(2,userId);
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			while(rs.next())
			{
				
				form=new EndrProvincialForm();
				form.setProvincialData(rs);
				
			}
			
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return form;
	}
	
	/**
	 * Maps rows with the same TeamForm.setTeamData as searchTeamFormPkg, so sp_sch_provincial_team
	 * must return the columns that method reads.
	 */
	public List<TeamForm> searchProvincialTeamFormPkg(String userId) {
		
		List<TeamForm> lst=new ArrayList<TeamForm>();
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_provincial_team(?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setString(2,userId);
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			TeamForm dbn=null;
			while(rs.next())
			{
				
				dbn=new TeamForm();
				dbn.setTeamData(rs);
				lst.add(dbn);
				
			}
			
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return lst;
	}
	
	/**
	 * Shares PrinterForm.setPrinterData with searchPrinterFormPkg, so sp_sch_provincial_printer
	 * must return the same columns that method reads.
	 */
	public List<PrinterForm> searchProvincialPrinterFormPkg(String userId) {
		
		List<PrinterForm> lst=new ArrayList<PrinterForm>();
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_provincial_printer(?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setString(2,userId);
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			PrinterForm dbn=null;
			while(rs.next())
			{
				
				dbn=new PrinterForm();
				dbn.setPrinterData(rs);
				lst.add(dbn);
				
			}
			
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return lst;
	}
	
	/**
	 * Binds all nine form fields positionally as parameters 2 to 10, in the order the procedure
	 * declares them. Fields left null are passed as SQL null. Each cursor row is mapped by
	 * setEndrPrintServerData. A failure returns the rows collected so far, or an empty list.
	 */
	public List<EndrPrintServerForm> searchEndrPrintServerFormPkg(EndrPrintServerForm dataForm) {
		
		List<EndrPrintServerForm> lst=new ArrayList<EndrPrintServerForm>();
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_endr_print_server(?,?,?,?,?,?,?,?,?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setBigDecimal(2,dataForm.getServerId());
			cstm.setString(3,dataForm.getServerName());
			cstm.setString(4,dataForm.getPrinterName());
			cstm.setString(5,dataForm.getIpAddrUat());
			cstm.setString(6,dataForm.getIpAddrProd());
			cstm.setString(7,dataForm.getFtpUsername());
			cstm.setString(8,dataForm.getFtpPassword());
			cstm.setString(9,dataForm.getFtpDirectory());
			cstm.setBigDecimal(10,dataForm.getStatusFlag());
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			EndrPrintServerForm dbn=null;
			while(rs.next())
			{
				
				dbn=new EndrPrintServerForm();
				dbn.setEndrPrintServerData(rs);
				lst.add(dbn);
				
			}
			
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return lst;
	}

	/**
	 * A null form returns false without touching the database. Otherwise the procedure returns
	 * text in a VARCHAR OUT parameter, not a cursor. Boolean.parseBoolean yields true only for
	 * "true" in any letter case, so "TRUE" gives true while "Y", "1" or null give false.
	 * Exceptions also give false.
	 */
	public boolean isProvincialFormPkg(EndrProvincialForm form) {
		
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		boolean isProvincial = false;
		if(null==form){return isProvincial;}
		try{
			session =  HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_chk_provincial(?,?)}");
			cstm.registerOutParameter(1,OracleTypes.VARCHAR);
			cstm.setBigDecimal(2,form.getProvincialId());
			cstm.execute();
			String result = (String)cstm.getObject(1);
			isProvincial = Boolean.parseBoolean(result);
			
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return isProvincial;
	}
	
	/**
	 * Adds a restriction only for each non-null field of b. Id and description use exact match.
	 * The abbreviation goes to like exactly as given, so it only acts as a pattern when the caller
	 * supplies wildcards, e.g. "BK%". A null b returns every row. Results are ordered by
	 * provincialId ascending, and a failure returns an empty list.
	 */
	public List<EndrProvincialBean> searchEndrProvincialByBean(EndrProvincialForm b) {
		List<EndrProvincialBean> lst = new ArrayList<EndrProvincialBean>();
		Session session = null;
		try{
			session = HibernateUtil.getCurrentSession();
			Criteria criteria = session.createCriteria(EndrProvincialBean.class);
			if(b != null){
				if(null!=b.getProvincialId()){criteria.add(Restrictions.eq("provincialId",b.getProvincialId()));}
				if(null!=b.getProvincialDesc()){criteria.add(Restrictions.eq("provincialDesc",b.getProvincialDesc()));}
				if(null!=b.getProvincialAbbr()){criteria.add(Restrictions.like("provincialAbbr",b.getProvincialAbbr()));}
			}
			criteria.addOrder(Order.asc("provincialId"));
			lst = criteria.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return lst;
	}
	
	/**
	 * Server id and server name use exact match. The other text fields go to like exactly as
	 * given, so they match exactly unless the caller includes % or _. statusFlag is tested with
	 * VSMUtil.isNotEmpty rather than a plain null check. Rows are ordered by serverId ascending,
	 * and a failure returns an empty list.
	 */
	public List<EndrPrintServerBean> searchEndrPrintServerByBean(EndrPrintServerForm b) {
		List<EndrPrintServerBean> lst = new ArrayList<EndrPrintServerBean>();
		Session session = null;
		try{
			session = HibernateUtil.getCurrentSession();
			Criteria criteria = session.createCriteria(EndrPrintServerBean.class);
			if(b != null){
				if(null!=b.getServerId()){criteria.add(Restrictions.eq("serverId",b.getServerId()));}
				if(null!=b.getServerName()){criteria.add(Restrictions.eq("serverName",b.getServerName()));}
				if(null!=b.getPrinterName()){criteria.add(Restrictions.like("printerName",b.getPrinterName()));}
				if(null!=b.getIpAddrUat()){criteria.add(Restrictions.like("ipAddrUat",b.getIpAddrUat()));}
				if(null!=b.getIpAddrProd()){criteria.add(Restrictions.like("ipAddrProd",b.getIpAddrProd()));}
				if(null!=b.getFtpUsername()){criteria.add(Restrictions.like("ftpUsername",b.getFtpUsername()));}
				if(null!=b.getFtpPassword()){criteria.add(Restrictions.like("ftpPassword",b.getFtpPassword()));}
				if(null!=b.getFtpDirectory()){criteria.add(Restrictions.like("ftpDirectory",b.getFtpDirectory()));}
				if(VSMUtil.isNotEmpty(b.getStatusFlag())){criteria.add(Restrictions.eq("statusFlag",b.getStatusFlag()));}
			}
			criteria.addOrder(Order.asc("serverId"));
			lst = criteria.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return lst;
	}

	/**
	 * Uses session.save, which inserts each bean as a new row, and commits the whole list in one
	 * transaction. Any failure rolls back every insert from this call and returns false. A list
	 * that fails the emptiness check commits an empty transaction and returns true.
	 */
	public boolean insertEndrTmpDataPrint(List<EndrTmpDataPrintBean> lstEndrTmpDataPrintBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			// A JDBC connection is taken here and released in finally, but the saves go through
			// the session, not through this connection.
			conn=HibernateUtil.getConnection();
			if(VSMUtil.isNotEmptyLst(lstEndrTmpDataPrintBean)&& lstEndrTmpDataPrintBean.size()>0)
			{
				for (int i = 0; i < lstEndrTmpDataPrintBean.size(); i++){
					session.save(lstEndrTmpDataPrintBean.get(i));
				}
			}
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}
	
	/**
	 * Inserts one bean with session.save inside its own transaction. On failure it rolls back and
	 * returns false.
	 */
	public boolean insertEndrProvincialPrint(EndrProvincialPrintBean endrProvincialPrintBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.save(endrProvincialPrintBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}
	
	/**
	 * Uses saveOrUpdate, so a bean Hibernate treats as already persisted is updated, and a new one
	 * is inserted.
	 */
	public boolean insertEndrPrintServer(EndrPrintServerBean endrPrintServerBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.saveOrUpdate(endrPrintServerBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}
	
	/**
	 * The bean must carry the identifier of an existing row for Hibernate to delete it. Any
	 * failure rolls back and returns false.
	 */
	public boolean deleteEndrProvincialPrint(EndrProvincialPrintBean endrProvincialPrintBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.delete(endrProvincialPrintBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}
	
	/**
	 * Passes the process id and type to sp_update_data_print and maps the cursor from OUT
	 * parameter 1 into PrinterDataTxtForm objects. No transaction is begun or committed in this
	 * method. A failure returns the rows collected so far.
	 */
	public List<PrinterDataTxtForm> searchPrinterDataTxtFormPkg(String sProcessID,BigDecimal sType) {
		List<PrinterDataTxtForm> lst=new ArrayList<PrinterDataTxtForm>();
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_update_data_print(?,?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setString(2, sProcessID);
			cstm.setBigDecimal(3, sType);
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);			
			PrinterDataTxtForm dbn=null;
			while(rs.next())
			{
				dbn=new PrinterDataTxtForm();
				dbn.setPrinterDataTxt(rs);
				lst.add(dbn);
			}
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				// Closes the cursor and statement directly. The null checks cover a failure that
				// happened before either was assigned.
				if(rs != null){rs.close();}				
				if (cstm != null) {
					cstm.close();
				}	
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}		
		}
		return lst;
	}
	
	/**
	 * Calls sp_finish_data_print with the process id and type as parameters 1 and 2; it registers
	 * no OUT parameter. Returns true when execute completes and false when it throws. Even after
	 * return false, the finally block still releases the statement, connection and session.
	 */
	public boolean updateFinishFtp(String sProcessID,BigDecimal sType) {
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_finish_data_print(?,?)}");
			cstm.setString(1, sProcessID);
			cstm.setBigDecimal(2, sType);
			cstm.execute();
		}catch(Exception e){
			log.error(e.toString(),e);
			return false;
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}		
		}
		return true;
	}
	
	/**
	 * Same call shape as updateFinishFtp, but against sp_reject_data_print: true when execute
	 * completes, false when it throws.
	 */
	public boolean updateReject(String sProcessID,BigDecimal sType) {
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_reject_data_print(?,?)}");
			cstm.setString(1, sProcessID);
			cstm.setBigDecimal(2, sType);
			cstm.execute();
		}catch(Exception e){
			log.error(e.toString(),e);
			return false;
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}		
		}
		return true;
	}
	
	/**
	 * Builds a raw map from each row's mst_path_txt_file_id (a BigDecimal) to its path_file. If
	 * two rows share an id, the later row overwrites the earlier. Lookups must use a BigDecimal
	 * with the same scale, because BigDecimal.equals compares scale: new BigDecimal("1") does not
	 * find a key stored as 1.0. A failure returns the entries read so far.
	 */
	public Map getPathFile() {
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		Map mapPathFile =new HashMap();
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_path_txt_file(?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);			
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			
			while(rs.next()){
				mapPathFile.put(rs.getBigDecimal("mst_path_txt_file_id"), rs.getString("path_file"));
			}
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}		
		}
		return mapPathFile;
	}
	
	/**
	 * Runs the caller's SQL text as given, with no bound parameters. Returns a two-element array:
	 * a list of column names, then a list of SqlShowForm rows, each holding one string per column
	 * in column order. A SQLException is logged and rethrown as RuntimeException.
	 */
	public Object[] searchTxtSql(String sql) {
		// SimpleDateFormat is not thread-safe, so each call has its own formatters.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",VSMUtil.LOCALE);
		// Date-only output is switched to this date-and-time pattern when a value has a
		// non-midnight time.
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss",VSMUtil.LOCALE);
		// Used only to test whether a value's time of day is exactly 00:00:00.
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss",VSMUtil.LOCALE);
		Session session = null;
		Connection conn=null;
		ResultSet rs=null;
		PreparedStatement stmt=null;
		ResultSetMetaData rsmd = null;
		List<String> columnLst = new ArrayList<String>();
		List<SqlShowForm> dataLst = new ArrayList<SqlShowForm>();
		try {
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			// The statement is scroll-insensitive and read-only, but the loop below only ever
			// moves forward.
			stmt = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery();
			rsmd = rs.getMetaData();
			int numCol = rsmd.getColumnCount();
			// For each column, [0] holds its name and [1] holds "1" for a Date or Timestamp column
			// or "0" otherwise. JDBC columns start at 1, hence the i-1. For example, SELECT id,
			// created yields {{"id","0"},{"created","1"}}, assuming created is a date column.
			String[][] rowCol = new String[numCol][2];
			for (int i=1;i<=numCol ;i++ ) {
				String name = rsmd.getColumnName(i);				
				rowCol[i-1][0] = name;
				rowCol[i-1][1] = "0";
				if("java.sql.Timestamp".equals(rsmd.getColumnClassName(i)) || "java.sql.Date".equals(rsmd.getColumnClassName(i))){
					rowCol[i-1][1] = "1";
				}
				columnLst.add(name);
			}
			
			int maxCol = rowCol.length;
			// A new row list is created for every record, so each SqlShowForm keeps its own values
			// instead of all forms sharing one list.
			List<String> dataRowLst = new ArrayList<String>();
			int countRow = 0;
			while(rs.next()){
				countRow++;
				dataRowLst = new ArrayList<String>();
				
				for(int i =0;i<maxCol;i++){
					 String type = rowCol[i][1];
					 if("1".equals(type)){
						 // Columns are read by name. When two result columns share a name, JDBC
						 // returns the first match, so both entries show the first column's value.
						 Date dd = rs.getTimestamp(rowCol[i][0]);
						 if(VSMUtil.isNotEmpty(dd)){
							 try {
								 DateUtil.toFormatStringWebTh3(dd);
								 String formattedDate = dateFormat.format(dd);
								// A value at 00:00:00 prints as dd/MM/yyyy only. A value at
								// 14:05:09 prints as dd/MM/yyyy HH:mm:ss.
								if(!"00:00:00".equals(timeFormat.format(dd))){
									formattedDate = dateFormat2.format(dd);			    	 
								}
								dataRowLst.add(formattedDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}	
						 }else{
							 // A null date becomes an empty string, while a null in any other
							 // column stays null from getString.
							 dataRowLst.add("");
						 } 
					 }else{
						 dataRowLst.add(rs.getString(rowCol[i][0]));
					 }
				}
				// Each SqlShowForm carries one row's values in the same order as the column names
				// list.
				SqlShowForm dbean = new SqlShowForm();
				dbean.setDataRow(dataRowLst);
				dataLst.add(dbean);
				// return at most 1000 rows
				if(countRow == 1000){break;}
			}
		}catch (SQLException e) {
			log.error(e.toString(),e);
			throw new RuntimeException(e);
		}finally {
			try {
				// The cursor is closed through the helper and the statement separately.
				// SQLExceptions while closing are ignored here.
				HibernateUtil.close(rs,null);
				if(null != stmt){
					stmt.close();
				}
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {

			}
		}
		// Callers read index 0 as the column names and index 1 as the row forms.
		return new Object[]{columnLst,dataLst};
	}
	
	/**
	 * Runs the SQL text with executeUpdate inside a session transaction and returns its update
	 * count. A statement that changes no rows and a statement that fails with SQLException (after
	 * rollback) both return 0, so the value cannot tell them apart. Exceptions other than
	 * SQLException are not caught and propagate after the finally block.
	 */
	public int executeTxtSql(String sql) {
		int ret = 0;
		Session session = null;
		Connection conn=null;
		PreparedStatement stmt=null;
		Transaction tx = null;
		try {
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			conn=HibernateUtil.getConnection();
			stmt = conn.prepareStatement(sql);
			ret = stmt.executeUpdate();
			tx.commit();
		}catch (SQLException ex) {
			tx.rollback();
		}finally {
			try {
				if(null != stmt){
					stmt.close();
				}
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {

			}
		}
		
		return ret;
	}
	
	/**
	 * Uses execute, so any statement type runs, including a call or PL/SQL block. Returns true
	 * when it completes, or false after rolling back on a SQLException.
	 */
	public boolean executeTxtSqlUpdatePkg(String sql) {
		
		Session session = null;
		Connection conn=null;
		PreparedStatement stmt=null;
		Transaction tx = null;
		try {
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			conn=HibernateUtil.getConnection();
			stmt = conn.prepareStatement(sql);
			stmt.execute();
			tx.commit();
		}catch (SQLException ex) {
			tx.rollback();
			return false;
		}finally {
			try {
				if(null != stmt){
					stmt.close();
				}
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {

			}
		}
		
		return true;
	}
	
	/**
	 * Behaves exactly like searchTxtSql, with the same formatting and the same 1000-row limit, but
	 * takes its session and connection from DatasourceUtil instead of HibernateUtil. Any change to
	 * the row format needs to be made in both methods.
	 */
	public Object[] searchTxtSqlEdas(String sql) {
		// SimpleDateFormat is not thread-safe, so each call has its own formatters.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",VSMUtil.LOCALE);
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss",VSMUtil.LOCALE);
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss",VSMUtil.LOCALE);
		Session session = null;
		Connection conn=null;
		ResultSet rs=null;
		PreparedStatement stmt=null;
		ResultSetMetaData rsmd = null;
		List<String> columnLst = new ArrayList<String>();
		List<SqlShowForm> dataLst = new ArrayList<SqlShowForm>();
		try {
			session = DatasourceUtil.getCurrentSession();
			conn=DatasourceUtil.getConnection();
			stmt = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery();
			rsmd = rs.getMetaData();
			int numCol = rsmd.getColumnCount();
			String[][] rowCol = new String[numCol][2];
			for (int i=1;i<=numCol ;i++ ) {
				String name = rsmd.getColumnName(i);				
				rowCol[i-1][0] = name;
				rowCol[i-1][1] = "0";
				if("java.sql.Timestamp".equals(rsmd.getColumnClassName(i)) || "java.sql.Date".equals(rsmd.getColumnClassName(i))){
					rowCol[i-1][1] = "1";
				}
				columnLst.add(name);
			}
			
			int maxCol = rowCol.length;
			List<String> dataRowLst = new ArrayList<String>();
			int countRow = 0;
			while(rs.next()){
				countRow++;
				dataRowLst = new ArrayList<String>();
				
				for(int i =0;i<maxCol;i++){
					 String type = rowCol[i][1];
					 if("1".equals(type)){
						 Date dd = rs.getTimestamp(rowCol[i][0]);
						 if(VSMUtil.isNotEmpty(dd)){
							 try {
								 DateUtil.toFormatStringWebTh3(dd);
								 String formattedDate = dateFormat.format(dd);
								if(!"00:00:00".equals(timeFormat.format(dd))){
									formattedDate = dateFormat2.format(dd);			    	 
								}
								dataRowLst.add(formattedDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}	
						 }else{
							 dataRowLst.add("");
						 } 
					 }else{
						 dataRowLst.add(rs.getString(rowCol[i][0]));
					 }
				}
				SqlShowForm dbean = new SqlShowForm();
				dbean.setDataRow(dataRowLst);
				dataLst.add(dbean);
				// return at most 1000 rows
				if(countRow == 1000){break;}
			}
		}catch (SQLException e) {
			log.error(e.toString(),e);
			throw new RuntimeException(e);
		}finally {
			try {
				DatasourceUtil.close(rs,null);
				if(null != stmt){
					stmt.close();
				}
				DatasourceUtil.closeConnection(conn);
				DatasourceUtil.closeSession(session);
			} catch (SQLException e) {

			}
		}
		return new Object[]{columnLst,dataLst};
	}
	
	/**
	 * Orders all rows by id descending and keeps only the first, so uniqueResult returns the row
	 * with the highest id. An empty table or an exception gives null. The finally block closes the
	 * session even when the return happens inside the try.
	 */
	public EndrProvincialTeamBean getProvincialTeamMaxId() 
	{
			Session session=null;
			try{
				session = HibernateUtil.getCurrentSession();
				Criteria criteria = session.createCriteria(EndrProvincialTeamBean.class);
				criteria.addOrder(Order.desc("id"));
				criteria.setMaxResults(1);
				return (EndrProvincialTeamBean) criteria.uniqueResult();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return null;
	}
	
	/**
	 * Queries MstOperidTabBean and adds a restriction only for fields VSMUtil.isNotEmpty accepts.
	 * operName is a contains match: "som" becomes "%som%". Every other field uses exact match. No
	 * order is set, so row order is left to the database, and a failure returns an empty list.
	 */
	public List<EndrOperidTabForm> searchMstOperidTabBeanByBean(EndrOperidTabForm b) {
		List lst = new ArrayList();
		Session session = null;
		try{
			session = HibernateUtil.getCurrentSession();
			Criteria criteria = session.createCriteria(MstOperidTabBean.class);
			if(b != null){
				if(VSMUtil.isNotEmpty(b.getOperid())){criteria.add(Restrictions.eq("operid",b.getOperid()));}
				if(VSMUtil.isNotEmpty(b.getUserid())){criteria.add(Restrictions.eq("userid",b.getUserid()));}
				if(VSMUtil.isNotEmpty(b.getIdentifield())){criteria.add(Restrictions.eq("identifield",b.getIdentifield()));}
				if(VSMUtil.isNotEmpty(b.getOperName())){criteria.add(Restrictions.like("operName","%"+b.getOperName()+"%"));}
				if(VSMUtil.isNotEmpty(b.getLicienseName())){criteria.add(Restrictions.eq("licienseName",b.getLicienseName()));}
				if(VSMUtil.isNotEmpty(b.getDepcode())){criteria.add(Restrictions.eq("depcode",b.getDepcode()));}
				if(VSMUtil.isNotEmpty(b.getDepartment())){criteria.add(Restrictions.eq("department",b.getDepartment()));}
				if(VSMUtil.isNotEmpty(b.getTeam())){criteria.add(Restrictions.eq("team",b.getTeam()));}
				if(VSMUtil.isNotEmpty(b.getFlag())){criteria.add(Restrictions.eq("flag",b.getFlag()));}
				if(VSMUtil.isNotEmpty(b.getOperidRef())){criteria.add(Restrictions.eq("operidRef",b.getOperidRef()));}
			}
			lst = criteria.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return lst;
	}
	
	/**
	 * Persists the bean with saveOrUpdate, so it inserts or updates, in its own transaction. A
	 * failure rolls back and returns false.
	 */
	public boolean insertEndrOperidTab(MstOperidTabBean endrOperidTabBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.saveOrUpdate(endrOperidTabBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}
	
	/**
	 * Deletes the row identified by the bean inside its own transaction. A failure rolls back and
	 * returns false.
	 */
	public boolean deleteEndrOperidTab(MstOperidTabBean endrOperidTabBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.delete(endrOperidTabBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}
	
	/**
	 * Persists the bean with saveOrUpdate in its own transaction. A failure rolls back and returns
	 * false.
	 */
	public boolean insertEndrProvincialTeam(EndrProvincialTeamBean endrProvincialTeamBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.saveOrUpdate(endrProvincialTeamBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}
	
	/**
	 * Deletes the row identified by the bean. A failure rolls back and returns false.
	 */
	public boolean deleteEndrProvincialTeam(EndrProvincialTeamBean endrProvincialTeamBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.delete(endrProvincialTeamBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}

	/**
	 * Binds the three ids as parameters 2 to 4, with a null argument bound as SQL null, and maps
	 * each cursor row with setEndrProvincialPrintData. A failure returns the rows collected so
	 * far.
	 */
	public List<EndrProvincialPrintForm> searchEndrProvincialPrintByPkg(BigDecimal provincialId,BigDecimal serverId,BigDecimal statusFlag) {
		
		List<EndrProvincialPrintForm> lst=new ArrayList<EndrProvincialPrintForm>();
		Session session=null;
		Connection conn=null;
		CallableStatement cstm=null;
		ResultSet rs=null;
		try{
			session = HibernateUtil.getCurrentSession();
			conn=HibernateUtil.getConnection();
			cstm=conn.prepareCall("{call PKG_WF_ENDR_AD.sp_sch_endr_provincial_print(?,?,?,?)}");
			cstm.registerOutParameter(1,OracleTypes.CURSOR);
			cstm.setBigDecimal(2,provincialId);
			cstm.setBigDecimal(3,serverId);
			cstm.setBigDecimal(4,statusFlag);
			cstm.execute();
			rs=(ResultSet)cstm.getObject(1);
			EndrProvincialPrintForm dbn=null;
			while(rs.next())
			{
				
				dbn=new EndrProvincialPrintForm();
				dbn.setEndrProvincialPrintData(rs);
				lst.add(dbn);
				
			}
			
		}catch(Exception e){
			log.error(e.toString(),e);
		}finally{
			try {
				HibernateUtil.close(rs,cstm);
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return lst;
	}
	
	/**
	 * endrDesc and jobDesc are contains matches wrapped in %; the other fields use exact match.
	 * Only values VSMUtil.isNotEmpty accepts are added as restrictions. No order is set, and a
	 * failure returns an empty list.
	 */
	public List<EndrCodeTabForm> searchMstCodeTabBeanByBean(EndrCodeTabForm b) {
		List lst = new ArrayList();
		Session session = null;
		try{
			session = HibernateUtil.getCurrentSession();
			Criteria criteria = session.createCriteria(MstEndrcodeTabBean.class);
			if(b != null){
				if(VSMUtil.isNotEmpty(b.getEndrCode())){criteria.add(Restrictions.eq("endrCode",b.getEndrCode()));}
				if(VSMUtil.isNotEmpty(b.getEndrDesc())){criteria.add(Restrictions.like("endrDesc","%"+b.getEndrDesc()+"%"));}
				if(VSMUtil.isNotEmpty(b.getJobCode())){criteria.add(Restrictions.eq("jobCode",b.getJobCode()));}
				if(VSMUtil.isNotEmpty(b.getJobDesc())){criteria.add(Restrictions.like("jobDesc","%"+b.getJobDesc()+"%"));}
				if(VSMUtil.isNotEmpty(b.getFlag())){criteria.add(Restrictions.eq("flag",b.getFlag()));}
				if(VSMUtil.isNotEmpty(b.getPriority())){criteria.add(Restrictions.eq("priority",b.getPriority()));}
				if(VSMUtil.isNotEmpty(b.getScanCode())){criteria.add(Restrictions.eq("scanCode",b.getScanCode()));}
			}
			lst = criteria.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return lst;
	}
	
	/**
	 * Inserts or updates the code row via saveOrUpdate. A failure rolls back and returns false.
	 */
	public boolean insertEndrCodeTab(MstEndrcodeTabBean endrcodeTabBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.saveOrUpdate(endrcodeTabBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}

	/**
	 * Deletes the code row identified by the bean. A failure rolls back and returns false.
	 */
	public boolean deleteEndrCodeTab(MstEndrcodeTabBean endrcodeTabBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.delete(endrcodeTabBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}
	
	/**
	 * Team, bpmTeam and flag use exact match. Description goes to like as given, so it needs
	 * caller-supplied wildcards to match partially. A failure returns an empty list.
	 */
	public List<MstTeamTabForm> searchMstTeamTabBeanByBean(MstTeamTabForm b) {
		List lst = new ArrayList();
		Session session = null;
		try{
			session = HibernateUtil.getCurrentSession();
			Criteria criteria = session.createCriteria(MstTeamTabBean.class);
			if(b != null){
				if(VSMUtil.isNotEmpty(b.getTeam())){criteria.add(Restrictions.eq("team",b.getTeam()));}
				if(VSMUtil.isNotEmpty(b.getBpmTeam())){criteria.add(Restrictions.eq("bpmTeam",b.getBpmTeam()));}
				if(VSMUtil.isNotEmpty(b.getFlag())){criteria.add(Restrictions.eq("flag",b.getFlag()));}
				if(VSMUtil.isNotEmpty(b.getDescription())){criteria.add(Restrictions.like("description",b.getDescription()));}
			}
			lst = criteria.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return lst;
	}
	
	/**
	 * Persists the team row with saveOrUpdate in its own transaction. A failure rolls back and
	 * returns false.
	 */
	public boolean insertTeamTab(MstTeamTabBean mstTeamTabBean){		
		
		Connection conn=null;
		Session session = null;
		session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			conn=HibernateUtil.getConnection();
			session.saveOrUpdate(mstTeamTabBean);
			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			tx.rollback();
			return false;
		}finally{
			
			try {
				HibernateUtil.closeConnection(conn);
				HibernateUtil.closeSession(session);
			} catch (SQLException e) {
				log.error(e.toString(),e);
			}
		
		}
		return true;
	}

	/**
	 * Filters by id, provincialId and team with exact match, each only when VSMUtil.isNotEmpty
	 * accepts it. A null b returns every row.
	 */
	public List<EndrProvincialTeamForm> searchEndrProvincialTeamBeanByBean(EndrProvincialTeamBean b) {
		List lst = new ArrayList();
		Session session = null;
		try{
			session = HibernateUtil.getCurrentSession();
			Criteria criteria = session.createCriteria(EndrProvincialTeamBean.class);
			if(b != null){
				if(VSMUtil.isNotEmpty(b.getId())){criteria.add(Restrictions.eq("id",b.getId()));}
				if(VSMUtil.isNotEmpty(b.getProvincialId())){criteria.add(Restrictions.eq("provincialId",b.getProvincialId()));}
				if(VSMUtil.isNotEmpty(b.getTeam())){criteria.add(Restrictions.eq("team",b.getTeam()));}
			}
			lst = criteria.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return lst;
	}
	
	/**
	 * Every restriction, including the fixed processid value, applies only when b is non-null.
	 * With a null b, every row is returned and no order is set. Each date range is added only when
	 * both of its ends are present. A bad date string makes parse throw, which is caught, and the
	 * method returns an empty list.
	 */
	public List<WftaskBean> searchEndr900Result(Endr900RequestForm b) {
		List lst = new ArrayList();
		Session session = null;
		// A new formatter is created per call. It parses in English locale the text produced by
		// DateUtil.convertToBCCheckLocal.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
		try{
			session = HibernateUtil.getCurrentSession();
			Criteria criteria = session.createCriteria(WftaskBean.class);
			if(b != null){
				criteria.add(Restrictions.eq("processid","EndrPosWFProcess"));
				if(VSMUtil.isNotEmpty(b.getCreateddateFrom()) && VSMUtil.isNotEmpty(b.getCreateddateTo())){
					String s1 = DateUtil.convertToBCCheckLocal(b.getCreateddateFrom());
					String s2 = DateUtil.convertToBCCheckLocal(b.getCreateddateTo());
					// between includes both ends, and each parsed bound falls at midnight. A row
					// created at 09:30 on the "to" day is therefore later than the upper bound and
					// is left out.
					criteria.add(Restrictions.between("createddate", formatter.parse(s1), formatter.parse(s2)));
			    }
				if(VSMUtil.isNotEmpty(b.getEnddateFrom()) && VSMUtil.isNotEmpty(b.getEnddateTo())){
					String s1 = DateUtil.convertToBCCheckLocal(b.getEnddateFrom());
					String s2 = DateUtil.convertToBCCheckLocal(b.getEnddateTo());
					criteria.add(Restrictions.between("enddate", formatter.parse(s1), formatter.parse(s2)));
			    }
				// outcome is passed to like unchanged. The fields below get a trailing %, making
				// them prefix matches: "AB" matches "AB" and "ABC".
				if(VSMUtil.isNotEmpty(b.getOutcome())){criteria.add(Restrictions.like("outcome",b.getOutcome()));}
				if(VSMUtil.isNotEmpty(b.getOwnergroup())){criteria.add(Restrictions.like("ownergroup",b.getOwnergroup()+"%"));}
				if(VSMUtil.isNotEmpty(b.getTextattribute3())){criteria.add(Restrictions.like("textattribute3",b.getTextattribute3()+"%"));}
				if(VSMUtil.isNotEmpty(b.getTextattribute7())){criteria.add(Restrictions.like("textattribute7",b.getTextattribute7()+"%"));}
				if(VSMUtil.isNotEmpty(b.getTextattribute9())){criteria.add(Restrictions.like("textattribute9",b.getTextattribute9()+"%"));}
				if(VSMUtil.isNotEmpty(b.getAcquiredby())){criteria.add(Restrictions.like("acquiredby",b.getAcquiredby()+"%"));}
				// Results come back newest first by createddate.
				criteria.addOrder(Order.desc("createddate"));
			}

			lst = criteria.list();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			HibernateUtil.closeSession(session);
		}
		return lst;
	}
}

/*
 * Declares the data-access contract that the print application uses, so callers never see how an
 * implementation reaches the database. It groups a connection check, generic updates and
 * primary-key lookups, master-data searches with inserts and deletes, temporary print-data
 * handling keyed by process and task, and raw SQL text execution. Results come back as form or
 * bean objects, or as lists of them. Each write reports its outcome as a boolean, except
 * executeTxtSql, which returns an int.
 */
package th.co.norvodor.endrprint.dao.serviceInterface;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import th.co.norvodor.endrprint.model.bean.form.Endr900RequestForm;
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

public abstract interface CommonServiceInterface {
	public abstract boolean chkConnectDB();

	public abstract boolean updateTable(Object bean);

	/**
	 * All five beans are typed Object, so the compiler cannot check their kinds or their order; a
	 * caller must pass them in the order the implementation expects.
	 */
	public abstract boolean updateTable(Object bean1, Object bean2, Object bean3, Object bean4, Object bean5);

	/**
	 * The String overload below shares this name, and Java picks between them by the compile-time
	 * type of id; a bare null literal matches both and fails to compile, so cast it first.
	 */
	public abstract Object searchClassByPK(Object bean, BigDecimal id);

	/**
	 * Needs its own name because its parameter types are the same as searchClassByPK(Object,
	 * BigDecimal), and Java rejects two methods with one signature.
	 */
	public abstract Object searchClassByPKBigDecimal(Object bean, BigDecimal id);

	public abstract Object searchClassByPK(Object bean, String id);

	public abstract EndrUserLoginForm searchUserLoginBeanByUserId(String userId, String appCode);

	public abstract List<PrintingDataForm> searchPrintingDataFormPkg(PrintingDataForm printingDataForm);

	public abstract List<EndrPrintServerForm> searchEndrPrintServerFormPkg(EndrPrintServerForm endrPrintServerForm);

	public abstract List<EndrPrintServerBean> searchEndrPrintServerByBean(EndrPrintServerForm endrPrintServerForm);

	public abstract List<EndrProvincialBean> searchEndrProvincialByBean(EndrProvincialForm endrProvincialForm);

	/**
	 * All three arguments are BigDecimal, so swapping provincialId, serverId or priorityNo still
	 * compiles; keep the declared order.
	 */
	public abstract List<EndrProvincialPrintForm> searchEndrProvincialPrintByPkg(BigDecimal provincialId, BigDecimal serverId,
			BigDecimal priorityNo);

	public abstract boolean insertEndrPrintServer(EndrPrintServerBean endrPrintServerBean);

	public abstract boolean insertEndrProvincialPrint(EndrProvincialPrintBean endrProvincialPrintBean);

	public abstract boolean deleteEndrProvincialPrint(EndrProvincialPrintBean endrProvincialPrintBean);

	public abstract List<TeamForm> searchTeamFormPkg(String teamCode);

	public abstract List<PrinterForm> searchPrinterFormPkg(String priPrinterCode);

	/**
	 * Returns one boolean for the whole list, so a caller cannot tell from it which element
	 * failed.
	 */
	public abstract boolean insertEndrTmpDataPrint(List<EndrTmpDataPrintBean> endrTmpDataPrintBeanLst);

	/**
	 * PrinterDataTxtForm holds taskId as a String while this takes BigDecimal, so a caller that
	 * reuses a form's task id must convert it first, e.g. new BigDecimal(form.getTaskId()).
	 */
	public abstract List<PrinterDataTxtForm> searchPrinterDataTxtFormPkg(String processId, BigDecimal taskId);

	/**
	 * Uses the same processId and taskId pair as searchPrinterDataTxtFormPkg, so both calls
	 * address the same task's rows.
	 */
	public abstract boolean updateFinishFtp(String processId, BigDecimal taskId);

	public abstract boolean updateReject(String processId, BigDecimal taskId);

	/**
	 * Returns a raw Map, so callers must cast its keys and values themselves.
	 */
	public abstract Map getPathFile();

	/**
	 * Takes SQL as text and returns an untyped Object array, so callers must know the column
	 * layout to read it.
	 */
	public abstract Object[] searchTxtSql(String sql);

	public abstract int executeTxtSql(String sql);

	public abstract boolean executeTxtSqlUpdatePkg(String sql);

	public abstract Object[] searchTxtSqlEdas(String sql);

	public abstract EndrProvincialForm searchProvincialFormPkg(String provincialCode);

	public abstract boolean isProvincialFormPkg(EndrProvincialForm endrProvincialForm);

	public abstract List<TeamForm> searchProvincialTeamFormPkg(String provincialCode);

	public abstract List<PrinterForm> searchProvincialPrinterFormPkg(String provincialCode);

	/**
	 * All four filters are Strings, so passing them in the wrong order still compiles; keep
	 * regionCode, appCode, userId, status.
	 */
	public abstract List<EndrUserLoginForm> searchLstUserLoginBeanFormPkg(String regionCode, String appCode, String userId, String status);

	public abstract List<EndrOperidTabForm> searchMstOperidTabBeanByBean(EndrOperidTabForm endrOperidTabForm);

	public abstract boolean insertEndrOperidTab(MstOperidTabBean mstOperidTabBean);

	public abstract boolean deleteEndrOperidTab(MstOperidTabBean mstOperidTabBean);

	public abstract List<EndrCodeTabForm> searchMstCodeTabBeanByBean(EndrCodeTabForm endrCodeTabForm);

	public abstract boolean insertEndrCodeTab(MstEndrcodeTabBean mstEndrcodeTabBean);

	public abstract boolean deleteEndrCodeTab(MstEndrcodeTabBean mstEndrcodeTabBean);

	public abstract List<MstTeamTabForm> searchMstTeamTabBeanByBean(MstTeamTabForm mstTeamTab);

	public abstract boolean insertTeamTab(MstTeamTabBean mstTeamTabBean);

	public abstract List<EndrProvincialTeamForm> searchEndrProvincialTeamBeanByBean(EndrProvincialTeamBean endrProvincialTeamBean);

	/**
	 * Returns a whole bean instead of a number, so the caller reads the maximum id from the bean's
	 * fields.
	 */
	public abstract EndrProvincialTeamBean getProvincialTeamMaxId();

	public abstract boolean insertEndrProvincialTeam(EndrProvincialTeamBean endrProvincialTeamBean);

	public abstract boolean deleteEndrProvincialTeam(EndrProvincialTeamBean endrProvincialTeamBean);

	public abstract List<WftaskBean> searchEndr900Result(Endr900RequestForm endr900RequestForm);
}

/*
 * Calls CommonServiceImp directly against the test database, which is reloaded before each test.
 * It covers staging, finishing and rejecting documents, the user, province and path lookups, and
 * loading and deleting through HibernateUtil and DatasourceUtil. Tasks are staged under a process
 * id, and that id then selects what searchPrinterDataTxtFormPkg returns and what updateFinishFtp
 * and updateReject change. For the second BigDecimal argument, lines staged here come back for
 * ZERO but not ONE, and only a finish with ZERO changes their status.
 */
package th.co.norvodor.endrprint.dao.serviceImp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import th.co.norvodor.endrprint.TestDatabase;
import th.co.norvodor.endrprint.model.bean.form.data.PrinterDataTxtForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrProvincialForm;
import th.co.norvodor.endrprint.model.bean.master.EndrPrintServerBean;
import th.co.norvodor.endrprint.model.bean.master.EndrUserLoginBean;
import th.co.norvodor.endrprint.model.bean.master.MstEndrcodeTabBean;
import th.co.norvodor.endrprint.model.bean.tmp.EndrTmpDataPrintBean;
import th.co.norvodor.endrprint.model.hibernate.DatasourceUtil;
import th.co.norvodor.endrprint.model.hibernate.HibernateUtil;

/** The database rules the jobs rest on, through CommonServiceImp and the package PKG_WF_ENDR_AD. */
public class CommonServiceImpTest {
	private final CommonServiceImp service = new CommonServiceImp();

	@Before
	public void reload() throws Exception {
		TestDatabase.reload();
	}

	/**
	 * Stages the tasks in the given order under one process id, for sampleuser and server 1, and
	 * fails the test if the insert answers false.
	 */
	private void stage(String processId, String... taskIds) {
		List<EndrTmpDataPrintBean> staged = new ArrayList<EndrTmpDataPrintBean>();
		for (String taskId : taskIds) {
			EndrTmpDataPrintBean bean = new EndrTmpDataPrintBean();
			bean.setProcessId(processId);
			bean.setTaskId(taskId);
			bean.setUserId("sampleuser");
			bean.setServerId(BigDecimal.ONE);
			staged.add(bean);
		}
		assertTrue(service.insertEndrTmpDataPrint(staged));
	}

	private static String status(String taskId) throws Exception {
		return TestDatabase.queryValue("SELECT status FROM endr_data_print WHERE task_id = '" + taskId + "'");
	}

	@Test
	public void stagedDocumentsGiveTheirPrintLinesByJobAndFinishOnlyForTheirType() throws Exception {
		// The tasks are staged out of order, yet the lines come back grouped by job (JOB_A, JOB_A,
		// JOB_B) with TASK1 first.
		stage("P1", "TASK2", "TASK1", "TASK3");
		assertEquals(0, service.searchPrinterDataTxtFormPkg("P1", BigDecimal.ONE).size());
		List<PrinterDataTxtForm> lines = service.searchPrinterDataTxtFormPkg("P1", BigDecimal.ZERO);
		assertEquals(3, lines.size());
		assertEquals("JOB_A JOB_A JOB_B", lines.get(0).getDatJob() + " " + lines.get(1).getDatJob() + " " + lines.get(2).getDatJob());
		PrinterDataTxtForm first = lines.get(0);
		// Besides the data line, each line carries its server's FTP connection and the printer and
		// operator id for the file header.
		assertEquals("127.0.0.1 printer printer-pass /print PRN-HQ OP01", first.getIpAddrProd() + " " + first.getFtpUsername() + " "
				+ first.getFtpPassword() + " " + first.getFtpDirectory() + " " + first.getDatPrinter() + " " + first.getDatOperid());
		assertEquals("TASK1|P0000001|C0000001|สมชาย ใจดี|E01|Change of address|20261215|T01|ENDR|ORIGINAL", first.getDatData());

		// Finishing with ONE answers true but leaves TASK1 at W. Finishing with ZERO sets status
		// P, print count 1, the staging user as operator and server 1, while unstaged TASK4 stays
		// W.
		assertTrue(service.updateFinishFtp("P1", BigDecimal.ONE));
		assertEquals("W", status("TASK1"));
		assertTrue(service.updateFinishFtp("P1", BigDecimal.ZERO));
		assertEquals("P 1 sampleuser 1", TestDatabase.queryValue(
				"SELECT status || ' ' || print_no || ' ' || print_oper || ' ' || print_server FROM endr_data_print WHERE task_id = 'TASK3'"));
		assertEquals("W", status("TASK4"));
		// After the finish, the process's lines come back for ONE, where they gave none before.
		assertEquals(3, service.searchPrinterDataTxtFormPkg("P1", BigDecimal.ONE).size());
	}

	@Test
	public void rejectTouchesOnlyTheStagedDocuments() throws Exception {
		stage("P2", "TASK2");
		// Only the staged TASK2 becomes R; TASK1, which was never staged, keeps W.
		assertTrue(service.updateReject("P2", BigDecimal.ZERO));
		assertEquals("R", status("TASK2"));
		assertEquals("W", status("TASK1"));
	}

	@Test
	public void provinceCountsAsProvincialOnlyWithAServerMapped() {
		// provuser maps to province 10, which counts as provincial. Changing the id to 20 makes it
		// not provincial. sampleuser has no province and gets null, and a null province answers
		// false.
		EndrProvincialForm province = service.searchProvincialFormPkg("provuser");
		assertEquals(new BigDecimal(10), province.getProvincialId());
		assertTrue(service.isProvincialFormPkg(province));
		province.setProvincialId(new BigDecimal(20));
		assertFalse(service.isProvincialFormPkg(province));
		assertEquals(null, service.searchProvincialFormPkg("sampleuser"));
		assertFalse(service.isProvincialFormPkg(null));
	}

	@Test
	public void pathSettingsAreTheActiveRows() throws Exception {
		// This added row, with 0 in its last column, must not appear in the result, which holds
		// only the other two rows keyed by BigDecimal id.
		TestDatabase.execute("INSERT INTO endr_mst_path_txt_file VALUES (100002, '/old', '/old', 'retired', 0)");
		try {
			Map paths = service.getPathFile();
			assertEquals(2, paths.size());
			assertEquals("/tmp/endrprint/", paths.get(new BigDecimal(100000)));
			assertEquals("/backup", paths.get(new BigDecimal(100001)));
		} finally {
			TestDatabase.execute("DELETE FROM endr_mst_path_txt_file WHERE mst_path_txt_file_id = 100002");
		}
	}

	@Test
	public void userIsFoundByIdAloneAndListedByEachFilter() {
		// The bean sets no depcode, yet D01 survives the update, so updateTable leaves that
		// existing column in place.
		EndrUserLoginBean user = new EndrUserLoginBean();
		user.setUserId("sampleuser");
		user.setUserPassword("xxxxx");
		user.setFirstname("Sample User");
		user.setCreateDate(new Date());
		Date updated = new Date(1797000000000L);
		user.setUpdateDate(updated);
		assertTrue(service.updateTable(user));
		// The lookup ignores the password argument, even when it is null, and both lookups see the
		// new update date.
		assertEquals("D01", service.searchUserLoginBeanByUserId("sampleuser", "any password").getDepcode());
		assertEquals(updated, service.searchUserLoginBeanByUserId("sampleuser", null).getUpdateDate());
		assertEquals(updated, service.searchLstUserLoginBeanFormPkg(null, "Sample", null, null).get(0).getUpdateDate());
		assertEquals(1, service.searchLstUserLoginBeanFormPkg(null, "Sample", null, null).size());
		// Empty strings act like null filters and match the single user row, while provuser
		// matches none.
		assertEquals(1, service.searchLstUserLoginBeanFormPkg("", "", "", "").size());
		assertEquals(0, service.searchLstUserLoginBeanFormPkg("provuser", null, null, null).size());
	}

	@Test
	public void entitiesAreLoadedAndDeletedByTheirOwnIds() throws Exception {
		// Both utilities load by primary key into the bean type passed in: server 1 by its numeric
		// id, and code E02 by its text code.
		EndrPrintServerBean server = (EndrPrintServerBean) HibernateUtil.load(new EndrPrintServerBean(), BigDecimal.ONE);
		assertEquals("Head office", server.getServerName());
		MstEndrcodeTabBean code = (MstEndrcodeTabBean) DatasourceUtil.load(new MstEndrcodeTabBean(), "E02");
		assertEquals("JOB_B", code.getJobCode());

		// Deleting server 4 removes it. Deleting the absent id 99 does not throw, so three servers
		// remain.
		DatasourceUtil.delete(new EndrPrintServerBean(), new BigDecimal(4));
		HibernateUtil.delete(new EndrPrintServerBean(), new BigDecimal(99));
		assertEquals("3", TestDatabase.queryValue("SELECT count(*) FROM endr_print_server"));

		// Deleting code E02 leaves only E01, and mst_operid_tab still holds its two rows.
		assertTrue(service.deleteEndrCodeTab(code));
		assertEquals("E01", TestDatabase.queryValue("SELECT string_agg(endr_code, ',') FROM mst_endrcode_tab"));
		assertEquals("2", TestDatabase.queryValue("SELECT count(*) FROM mst_operid_tab"));
	}
}

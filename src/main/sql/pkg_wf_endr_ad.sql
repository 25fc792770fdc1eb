-- The package PKG_WF_ENDR_AD as a PostgreSQL schema: one function per procedure the application
-- calls, with the same parameters in the same order. A procedure that returns rows hands back a
-- cursor as its first, OUT parameter. The application reads that cursor after the call returns,
-- with auto-commit on, so the cursor is declared WITH HOLD: an ordinary cursor would close with
-- the call's transaction.

CREATE SCHEMA pkg_wf_endr_ad;

-- Opens the held cursor p_name over p_query, whose parameter $1 is the text array p_args (so
-- $1[1], $1[2], ...). An open cursor of that name in this session is closed first.
CREATE FUNCTION pkg_wf_endr_ad.open_cursor(p_name text, p_query text, p_args text[]) RETURNS refcursor AS $$
BEGIN
	IF EXISTS (SELECT 1 FROM pg_cursors WHERE name = p_name) THEN
		EXECUTE 'CLOSE ' || quote_ident(p_name);
	END IF;
	EXECUTE 'DECLARE ' || quote_ident(p_name) || ' CURSOR WITH HOLD FOR ' || p_query USING p_args;
	RETURN p_name;
END
$$ LANGUAGE plpgsql;

-- The user's row, matched on the user id alone (directory users keep "xxxxx" as the password),
-- with the department code of the user's operator row.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_user_login(OUT p_cursor refcursor, IN p_user_id varchar, IN p_password varchar) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_user_login', $q$
		SELECT u.*, (SELECT o.depcode FROM mst_operid_tab o WHERE o.userid = u.user_id ORDER BY o.operid LIMIT 1) AS depcode
		FROM user_login u WHERE u.user_id = $1[1]
	$q$, ARRAY[p_user_id]);
END
$$ LANGUAGE plpgsql;

-- The users; each filter applies only when given.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_user_login_lst(OUT p_cursor refcursor, IN p_user_id varchar, IN p_firstname varchar, IN p_lastname varchar, IN p_oper_id varchar) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_user_login_lst', $q$
		SELECT u.* FROM user_login u
		WHERE (coalesce($1[1], '') = '' OR u.user_id = $1[1])
		AND (coalesce($1[2], '') = '' OR u.firstname LIKE '%' || $1[2] || '%')
		AND (coalesce($1[3], '') = '' OR u.lastname LIKE '%' || $1[3] || '%')
		AND (coalesce($1[4], '') = '' OR u.oper_id = $1[4])
		ORDER BY u.user_id
	$q$, ARRAY[p_user_id, p_firstname, p_lastname, p_oper_id]);
END
$$ LANGUAGE plpgsql;

-- The active teams.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_team(OUT p_cursor refcursor, IN p_user_id varchar) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_team', $q$
		SELECT t.team, t.description FROM mst_team_tab t WHERE t.flag = 'Y' ORDER BY t.team
	$q$, ARRAY[]::text[]);
END
$$ LANGUAGE plpgsql;

-- The active print servers.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_printer(OUT p_cursor refcursor, IN p_user_id varchar) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_printer', $q$
		SELECT s.server_id, s.server_name, s.printer_name FROM endr_print_server s WHERE s.status_flag = 1 ORDER BY s.server_id
	$q$, ARRAY[]::text[]);
END
$$ LANGUAGE plpgsql;

-- The province of the user's team (MST_OPERID_TAB.TEAM through ENDR_PROVINCIAL_TEAM).
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_provincial(OUT p_cursor refcursor, IN p_user_id varchar) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_provincial', $q$
		SELECT DISTINCT p.provincial_id, p.provincial_abbr, p.provincial_desc
		FROM endr_provincial p
		JOIN endr_provincial_team pt ON pt.provincial_id = p.provincial_id
		JOIN mst_operid_tab o ON o.team = pt.team
		WHERE o.userid = $1[1]
		ORDER BY p.provincial_id
	$q$, ARRAY[p_user_id]);
END
$$ LANGUAGE plpgsql;

-- 'true' when the province has a print server mapped, else 'false'.
CREATE FUNCTION pkg_wf_endr_ad.sp_chk_provincial(OUT p_result varchar, IN p_provincial_id numeric) AS $$
BEGIN
	p_result := CASE WHEN EXISTS (SELECT 1 FROM endr_provincial_print pp WHERE pp.provincial_id = p_provincial_id)
		THEN 'true' ELSE 'false' END;
END
$$ LANGUAGE plpgsql;

-- The active teams of the user's province.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_provincial_team(OUT p_cursor refcursor, IN p_user_id varchar) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_provincial_team', $q$
		SELECT DISTINCT t.team, t.description
		FROM mst_team_tab t
		JOIN endr_provincial_team pt ON pt.team = t.team
		JOIN endr_provincial_team mine ON mine.provincial_id = pt.provincial_id
		JOIN mst_operid_tab o ON o.team = mine.team
		WHERE o.userid = $1[1] AND t.flag = 'Y'
		ORDER BY t.team
	$q$, ARRAY[p_user_id]);
END
$$ LANGUAGE plpgsql;

-- The active print servers mapped to the user's province.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_provincial_printer(OUT p_cursor refcursor, IN p_user_id varchar) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_provincial_printer', $q$
		SELECT DISTINCT s.server_id, s.server_name, s.printer_name
		FROM endr_print_server s
		JOIN endr_provincial_print pp ON pp.server_id = s.server_id
		JOIN endr_provincial_team pt ON pt.provincial_id = pp.provincial_id
		JOIN mst_operid_tab o ON o.team = pt.team
		WHERE o.userid = $1[1] AND s.status_flag = 1
		ORDER BY s.server_id
	$q$, ARRAY[p_user_id]);
END
$$ LANGUAGE plpgsql;

-- The endorsement documents: type 0 those waiting to print, type 1 the printed ones. Each other
-- filter applies only when given; the approve date comes as yyyyMMdd.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_data_print(OUT p_cursor refcursor, IN p_team varchar, IN p_policy_no varchar, IN p_client_no varchar, IN p_type numeric, IN p_approve_date varchar) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_data_print', $q$
		SELECT d.task_id AS taskid, d.policy_no, d.client_no, d.insured_name AS inusured_name,
			d.endr_code, c.endr_desc, d.status, d.team_code, d.print_oper, d.print_server, d.print_no,
			to_char(d.approve_date, 'DD/MM/YYYY') AS approve_date,
			to_char(d.print_date, 'DD/MM/YYYY HH24:MI:SS') AS print_date, d.doc_type
		FROM endr_data_print d
		LEFT JOIN mst_endrcode_tab c ON c.endr_code = d.endr_code
		WHERE d.status = CASE WHEN $1[4] = '1' THEN 'P' ELSE 'W' END
		AND (coalesce($1[1], '') = '' OR d.team_code = $1[1])
		AND (coalesce($1[2], '') = '' OR d.policy_no = $1[2])
		AND (coalesce($1[3], '') = '' OR d.client_no = $1[3])
		AND (coalesce($1[5], '') = '' OR to_char(d.approve_date, 'YYYYMMDD') = $1[5])
		ORDER BY d.team_code, d.approve_date, d.policy_no, d.task_id
	$q$, ARRAY[p_team, p_policy_no, p_client_no, p_type::text, p_approve_date]);
END
$$ LANGUAGE plpgsql;

-- The print servers; each filter applies only when given, the texts as a contains-match.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_endr_print_server(OUT p_cursor refcursor, IN p_server_id numeric, IN p_server_name varchar, IN p_printer_name varchar, IN p_ip_addr_uat varchar, IN p_ip_addr_prod varchar, IN p_ftp_username varchar, IN p_ftp_password varchar, IN p_ftp_directory varchar, IN p_status_flag numeric) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_endr_print_server', $q$
		SELECT s.* FROM endr_print_server s
		WHERE ($1[1] IS NULL OR s.server_id = $1[1]::numeric)
		AND (coalesce($1[2], '') = '' OR s.server_name LIKE '%' || $1[2] || '%')
		AND (coalesce($1[3], '') = '' OR s.printer_name LIKE '%' || $1[3] || '%')
		AND (coalesce($1[4], '') = '' OR s.ip_addr_uat LIKE '%' || $1[4] || '%')
		AND (coalesce($1[5], '') = '' OR s.ip_addr_prod LIKE '%' || $1[5] || '%')
		AND (coalesce($1[6], '') = '' OR s.ftp_username LIKE '%' || $1[6] || '%')
		AND (coalesce($1[7], '') = '' OR s.ftp_password LIKE '%' || $1[7] || '%')
		AND (coalesce($1[8], '') = '' OR s.ftp_directory LIKE '%' || $1[8] || '%')
		AND ($1[9] IS NULL OR s.status_flag = $1[9]::numeric)
		ORDER BY s.server_id
	$q$, ARRAY[p_server_id::text, p_server_name, p_printer_name, p_ip_addr_uat, p_ip_addr_prod, p_ftp_username, p_ftp_password, p_ftp_directory, p_status_flag::text]);
END
$$ LANGUAGE plpgsql;

-- The province-to-server mappings with their province and server; each filter applies only when
-- given, the status on the server's status flag.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_endr_provincial_print(OUT p_cursor refcursor, IN p_provincial_id numeric, IN p_server_id numeric, IN p_status_flag numeric) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_endr_provincial_print', $q$
		SELECT pp.id, pp.provincial_id, p.provincial_desc, p.provincial_abbr, pp.server_id, s.server_name,
			s.printer_name, s.ip_addr_uat, s.ip_addr_prod, s.ftp_username, s.ftp_password, s.ftp_directory,
			s.status_flag AS printer_status
		FROM endr_provincial_print pp
		LEFT JOIN endr_provincial p ON p.provincial_id = pp.provincial_id
		LEFT JOIN endr_print_server s ON s.server_id = pp.server_id
		WHERE ($1[1] IS NULL OR pp.provincial_id = $1[1]::numeric)
		AND ($1[2] IS NULL OR pp.server_id = $1[2]::numeric)
		AND ($1[3] IS NULL OR s.status_flag = $1[3]::numeric)
		ORDER BY pp.id
	$q$, ARRAY[p_provincial_id::text, p_server_id::text, p_status_flag::text]);
END
$$ LANGUAGE plpgsql;

-- The print lines of the documents staged under the process (type 0 those waiting, type 1 the
-- printed ones for a reprint): the chosen server's FTP settings, the print job of the
-- endorsement code (DAT_JOB), the server's printer (DAT_PRINTER) and the document's line
-- (DAT_DATA), ordered by print job.
CREATE FUNCTION pkg_wf_endr_ad.sp_update_data_print(OUT p_cursor refcursor, IN p_process_id varchar, IN p_type numeric) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_update_data_print', $q$
		SELECT s.ip_addr_uat, s.ip_addr_prod, s.ftp_username, s.ftp_password, s.ftp_directory,
			t.process_id, t.task_id, t.user_id, t.server_id,
			c.job_code AS dat_job, s.printer_name AS dat_printer, d.team_code AS dat_team, d.status AS dat_status,
			o.operid AS dat_operid, o.oper_name AS dat_opername,
			CASE WHEN $1[2] = '1' THEN 'COPY' ELSE 'ORIGINAL' END AS dat_cp_log,
			t.create_by, t.create_date, t.update_by, t.update_date,
			concat_ws('|', d.task_id, d.policy_no, d.client_no, d.insured_name, d.endr_code, c.endr_desc,
				to_char(d.approve_date, 'YYYYMMDD'), d.team_code, d.doc_type,
				CASE WHEN $1[2] = '1' THEN 'COPY' ELSE 'ORIGINAL' END) AS dat_data
		FROM endr_tmp_data_print t
		JOIN endr_data_print d ON d.task_id = t.task_id
		JOIN endr_print_server s ON s.server_id = t.server_id
		LEFT JOIN mst_endrcode_tab c ON c.endr_code = d.endr_code
		LEFT JOIN LATERAL (SELECT x.operid, x.oper_name FROM mst_operid_tab x WHERE x.userid = t.user_id ORDER BY x.operid LIMIT 1) o ON true
		WHERE t.process_id = $1[1]
		AND d.status = CASE WHEN $1[2] = '1' THEN 'P' ELSE 'W' END
		ORDER BY dat_job, d.policy_no, t.task_id
	$q$, ARRAY[p_process_id, p_type::text]);
END
$$ LANGUAGE plpgsql;

-- The documents staged under the process become printed: one more print, its date, operator and
-- server.
CREATE FUNCTION pkg_wf_endr_ad.sp_finish_data_print(IN p_process_id varchar, IN p_type numeric) RETURNS void AS $$
BEGIN
	UPDATE endr_data_print d
	SET status = 'P', print_no = coalesce(d.print_no, 0) + 1, print_date = now(), print_oper = t.user_id, print_server = t.server_id
	FROM endr_tmp_data_print t
	WHERE t.process_id = p_process_id AND d.task_id = t.task_id
	AND d.status = CASE WHEN p_type = 1 THEN 'P' ELSE 'W' END;
END
$$ LANGUAGE plpgsql;

-- The documents staged under the process become rejected and leave both lists.
CREATE FUNCTION pkg_wf_endr_ad.sp_reject_data_print(IN p_process_id varchar, IN p_type numeric) RETURNS void AS $$
BEGIN
	UPDATE endr_data_print d
	SET status = 'R', print_oper = t.user_id
	FROM endr_tmp_data_print t
	WHERE t.process_id = p_process_id AND d.task_id = t.task_id
	AND d.status = CASE WHEN p_type = 1 THEN 'P' ELSE 'W' END;
END
$$ LANGUAGE plpgsql;

-- The active path settings (production path) by id.
CREATE FUNCTION pkg_wf_endr_ad.sp_sch_path_txt_file(OUT p_cursor refcursor) AS $$
BEGIN
	p_cursor := pkg_wf_endr_ad.open_cursor('sp_sch_path_txt_file', $q$
		SELECT f.mst_path_txt_file_id, f.path_file_pro AS path_file FROM endr_mst_path_txt_file f WHERE f.path_file_flag = 1
	$q$, ARRAY[]::text[]);
END
$$ LANGUAGE plpgsql;

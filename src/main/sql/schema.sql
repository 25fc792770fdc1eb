-- Tables of the print application (PostgreSQL), as the entities and PKG_WF_ENDR_AD use them.

CREATE TABLE user_login (
	user_id        varchar(50) PRIMARY KEY,
	user_password  varchar(100),
	firstname      varchar(200),
	lastname       varchar(200),
	tel            varchar(50),
	user_name      varchar(200),
	create_by      varchar(50),
	create_date    timestamp,
	update_by      varchar(50),
	update_date    timestamp,
	oper_id        varchar(20)
);

CREATE TABLE mst_operid_tab (
	operid         varchar(20) PRIMARY KEY,
	userid         varchar(50),
	identifield    varchar(20),
	oper_name      varchar(200),
	liciense_name  varchar(200),
	depcode        varchar(20),
	department     varchar(200),
	team           varchar(20),
	flag           varchar(1),
	operid_ref     varchar(20)
);

-- status_flag 1 = active
CREATE TABLE endr_print_server (
	server_id      numeric PRIMARY KEY,
	server_name    varchar(100),
	printer_name   varchar(100),
	ip_addr_uat    varchar(50),
	ip_addr_prod   varchar(50),
	ftp_username   varchar(50),
	ftp_password   varchar(50),
	ftp_directory  varchar(200),
	create_by      varchar(50),
	create_date    timestamp,
	update_by      varchar(50),
	update_date    timestamp,
	status_flag    numeric
);

CREATE TABLE endr_provincial (
	provincial_id    numeric PRIMARY KEY,
	provincial_desc  varchar(200),
	provincial_abbr  varchar(20)
);

CREATE TABLE endr_provincial_print (
	id             numeric PRIMARY KEY,
	provincial_id  numeric,
	server_id      numeric,
	created_by     varchar(50),
	created_date   timestamp,
	updated_by     varchar(50),
	updated_date   timestamp
);

CREATE TABLE endr_provincial_team (
	id             numeric PRIMARY KEY,
	provincial_id  numeric,
	team           varchar(20)
);

-- job_code is the print job, and so the .dat file, of the endorsement's documents
CREATE TABLE mst_endrcode_tab (
	endr_code  varchar(20) PRIMARY KEY,
	endr_desc  varchar(200),
	job_code   varchar(20),
	job_desc   varchar(200),
	flag       varchar(1),
	priority   numeric,
	scan_code  varchar(20)
);

-- flag Y = active
CREATE TABLE mst_team_tab (
	team         varchar(20) PRIMARY KEY,
	bpm_team     varchar(50),
	flag         varchar(1),
	description  varchar(200)
);

CREATE TABLE wftask (
	taskid          varchar(64) PRIMARY KEY,
	processid       varchar(100),
	createddate     timestamp,
	enddate         timestamp,
	outcome         varchar(50),
	ownergroup      varchar(100),
	textattribute3  varchar(200),
	textattribute7  varchar(200),
	textattribute9  varchar(200),
	acquiredby      varchar(50)
);

-- the documents of one print or reject, staged under one process id
CREATE TABLE endr_tmp_data_print (
	process_id   varchar(20),
	task_id      varchar(64),
	user_id      varchar(50),
	server_id    numeric,
	create_by    varchar(50),
	create_date  timestamp,
	update_by    varchar(50),
	update_date  timestamp,
	PRIMARY KEY (process_id, task_id)
);

-- path_file_flag 1 = active; path_file_pro is the production path
CREATE TABLE endr_mst_path_txt_file (
	mst_path_txt_file_id  numeric PRIMARY KEY,
	path_file_pro         varchar(500),
	path_file_uat         varchar(500),
	path_file_desc        varchar(200),
	path_file_flag        numeric
);

-- Endorsement documents the workflow has approved and handed over for printing.
-- status W = waiting to print, P = printed, R = rejected
CREATE TABLE endr_data_print (
	task_id       varchar(64) PRIMARY KEY,
	policy_no     varchar(20),
	client_no     varchar(20),
	insured_name  varchar(200),
	endr_code     varchar(20),
	approve_date  date,
	team_code     varchar(20),
	status        varchar(1) DEFAULT 'W',
	print_oper    varchar(50),
	print_server  numeric,
	print_no      numeric DEFAULT 0,
	print_date    timestamp,
	doc_type      varchar(20)
);

-- Path settings: 100000 the local folder of the .dat files, 100001 the FTP sub-directory of the
-- second copy.
INSERT INTO endr_mst_path_txt_file VALUES (100000, '/tmp/endrprint/', '/tmp/endrprint/', 'local folder of the .dat files', 1);
INSERT INTO endr_mst_path_txt_file VALUES (100001, '/backup', '/backup', 'FTP sub-directory of the second copy', 1);

-- Test data, loaded before each test into the emptied tables (the path settings stay).
-- sampleuser works in team T01, which belongs to no province; provuser works in team T03 of
-- province 10, which has print server 2 mapped.
INSERT INTO mst_team_tab VALUES ('T01', 'BPM01', 'Y', 'Team one'), ('T02', 'BPM02', 'Y', 'Team two'),
	('T03', 'BPM03', 'Y', 'Team three'), ('T09', 'BPM09', 'N', 'Closed team');
INSERT INTO mst_operid_tab VALUES ('OP01', 'sampleuser', 'ID01', 'Sample User', 'Sample User', 'D01', 'Endorsement', 'T01', 'Y', NULL),
	('OP03', 'provuser', 'ID03', 'Province User', 'Province User', 'D03', 'Branch', 'T03', 'Y', NULL);
INSERT INTO endr_print_server VALUES
	(1, 'Head office', 'PRN-HQ', '127.0.0.1', '127.0.0.1', 'printer', 'printer-pass', '/print', 'seed', now(), 'seed', now(), 1),
	(2, 'Branch', 'PRN-BRANCH', '127.0.0.1', '127.0.0.1', 'printer', 'printer-pass', '/branch', 'seed', now(), 'seed', now(), 1),
	(3, 'Locked', 'PRN-LOCKED', '127.0.0.1', '127.0.0.1', 'printer', 'wrong-pass', '/locked', 'seed', now(), 'seed', now(), 1),
	(4, 'Retired', 'PRN-OLD', '127.0.0.2', '127.0.0.2', 'old', 'old', '/old', 'seed', now(), 'seed', now(), 0);
INSERT INTO endr_provincial VALUES (10, 'Chiang Mai', 'CM'), (20, 'Phuket', 'PK');
INSERT INTO endr_provincial_team VALUES (1, 10, 'T03');
INSERT INTO endr_provincial_print VALUES (1, 10, 2, 'seed', now(), 'seed', now());
INSERT INTO mst_endrcode_tab VALUES ('E01', 'Change of address', 'JOB_A', 'Job A', 'Y', 1, 'S01'),
	('E02', 'Change of beneficiary', 'JOB_B', 'Job B', 'Y', 2, 'S02');
INSERT INTO endr_data_print (task_id, policy_no, client_no, insured_name, endr_code, approve_date, team_code, doc_type) VALUES
	('TASK1', 'P0000001', 'C0000001', 'สมชาย ใจดี', 'E01', '2026-12-15', 'T01', 'ENDR'),
	('TASK2', 'P0000002', 'C0000002', 'Jane Roe', 'E02', '2026-12-15', 'T01', 'ENDR'),
	('TASK3', 'P0000003', 'C0000003', 'John Doe', 'E01', '2026-12-15', 'T01', 'ENDR'),
	('TASK4', 'P0000004', 'C0000004', 'Mary Major', 'E01', '2026-12-16', 'T02', 'ENDR');

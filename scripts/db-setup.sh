#!/usr/bin/env bash
# PostgreSQL for the application (it stands in for the Oracle database): installs it from Debian's
# packages when it is missing, starts it, and creates the role endrprint and the databases
# endrprint (tables, the package PKG_WF_ENDR_AD, the path settings) and edas when they are absent.
# With --fresh both databases are dropped and made again.
set -euo pipefail
sql=$(cd "$(dirname "$0")/../src/main/sql" && pwd)

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
version=$(ls /usr/lib/postgresql | sort -V | tail -1)
pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
pg_lsclusters -h | grep -q "^$version main .* online" || pg_ctlcluster "$version" main start

as_postgres() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -qAt "$@"; }
for _ in $(seq 30); do as_postgres -c 'SELECT 1' >/dev/null 2>&1 && break; sleep 1; done

if [ "${1:-}" = --fresh ]; then
	as_postgres -c 'DROP DATABASE IF EXISTS endrprint' -c 'DROP DATABASE IF EXISTS edas'
fi
[ -n "$(as_postgres -c "SELECT 1 FROM pg_roles WHERE rolname = 'endrprint'")" ] ||
	as_postgres -c "CREATE ROLE endrprint LOGIN PASSWORD 'endrprint'"
for db in endrprint edas; do
	[ -n "$(as_postgres -c "SELECT 1 FROM pg_database WHERE datname = '$db'")" ] ||
		as_postgres -c "CREATE DATABASE $db OWNER endrprint"
done
if [ -z "$(as_postgres -d endrprint -c "SELECT to_regclass('public.user_login')")" ]; then
	PGPASSWORD=endrprint psql -h localhost -U endrprint -d endrprint -v ON_ERROR_STOP=1 -q \
		-f "$sql/schema.sql" -f "$sql/pkg_wf_endr_ad.sql"
fi

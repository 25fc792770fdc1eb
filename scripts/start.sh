#!/usr/bin/env bash
# Starts the program on this machine: PostgreSQL (scripts/db-setup.sh), the stand-in hosts of
# stubs/hosts (directory, FTP host, workflow services) and the application under jetty:run at
# http://localhost:8080/endrprint/. Ctrl-C stops all of it.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db-setup.sh
mvn -B -q test-compile
mvn -B -q exec:java &
hosts=$!
trap 'kill $hosts 2>/dev/null' EXIT
mvn -B jetty:run

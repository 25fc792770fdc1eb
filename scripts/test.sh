#!/usr/bin/env bash
# Builds the war and runs the tests: a fresh PostgreSQL database (scripts/db-setup.sh --fresh),
# then mvn verify. The tests start the stand-in hosts they need (FTP on ports 21 and 990 needs root).
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db-setup.sh --fresh
mvn -B verify

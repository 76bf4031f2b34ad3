#!/usr/bin/env bash
# The start command: starts the stand-in server of stubs/ on this machine and launches MainActivity
# under Robolectric with RetrofitClient pointed at it. Extra arguments go to Maven, e.g.
# ./start.sh -Dweath.zip=80202 -Dweath.units=metric
set -euo pipefail
cd "$(dirname "$0")"
port=${WEATH_STUB_PORT:-18090}
python3 stubs/server.py "$port" &
server=$!
trap 'kill $server' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.2; done
mvn -B -q test -Dtest=Launcher -Dweath.api.url="http://127.0.0.1:$port/" "$@"

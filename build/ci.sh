#!/usr/bin/env bash
# The one command, for CI and developers: makes sure aapt (v1) and the API-29 framework
# resources are installed (Debian packages), starts the stand-in server when there is one,
# then runs the Maven build and its tests.
#   build/ci.sh                 # = mvn -B test
#   build/ci.sh -o              # offline, after a first run
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  SUDO=""
  if [ "$(id -u)" != 0 ]; then SUDO="sudo"; fi
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res
fi
if [ -x stubs/server/run.sh ]; then
  stubs/server/run.sh start
  trap 'stubs/server/run.sh stop' EXIT
fi
# a failed run ends with the top of each failing test's trace and its most repeated frames,
# where CI's shortened log still shows them
mvn -B test "$@" || { rc=$?; R=target/surefire-reports
  grep -h -A8 "<<< \(FAILURE\|ERROR\)" $R/*.txt 2>/dev/null | head -30
  grep -l "<<< \(FAILURE\|ERROR\)" $R/*.txt 2>/dev/null | xargs -r grep -h "^\s*at " | sort | uniq -c | sort -rn | head -12
  exit $rc; }

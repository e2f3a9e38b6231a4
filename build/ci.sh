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
mvn -B test "$@"

#!/usr/bin/env bash
# The start command: build/ci.sh's set-up and stand-in server, then the app from its launcher
# (ActivitySplashScreen) under Robolectric, printing each screen it reaches (src/test/java/.../StartApp).
exec "$(dirname "$0")/ci.sh" -q -Dtest=StartApp "$@"

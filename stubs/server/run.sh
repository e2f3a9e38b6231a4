#!/usr/bin/env bash
# Stand-in server for every host the app and its SDKs call (server.py, seed.json beside it).
#   stubs/server/run.sh start   make target/tls (key, cert, trust store, hosts file), start in the background
#   stubs/server/run.sh stop    stop the server that start began
#   stubs/server/run.sh run     same as start, in the foreground
# The JVM side reads target/tls/hosts and target/tls/truststore.p12 (password changeit), see pom.xml's tls.argLine.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=${TLS_DIR:-target/tls}
PY=/usr/bin/python3
[ -x "$PY" ] || PY=python3
HOSTS="primary.example portal.example gateway.example settings.example portal.fundhouse.example
  mobile.pushapi.example push.service.example analytics.pushpanel.example analytics.sdk-tracker.example
  mobile.welmetix.com push.welmetix.com livechat.welmetix.com mobile.samplevendor.example www.samplevendor.example
  mobile.exampleco.example www.exampleco.example api.razorpay.com app.example assets.example funds.example
  investor-portal.example bom-col.eum-appdynamics.com bom-image.eum-appdynamics.com
  live.fundapp.example mobile.fundapp.example esb.fundapp.example live.fundcompany.example api.fundcompany.example
  mobile.fundcompany.example esbapi.fundcompany.example web.fundgroup.example localhost $(hostname)"
HOSTS=$(echo $HOSTS)

running() { [ -f $T/server.pid ] && kill -0 "$(cat $T/server.pid)" 2>/dev/null; }

keys() {
  mkdir -p $T
  rm -f $T/truststore.p12
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=primary.example \
    -addext "subjectAltName=$(printf 'DNS:%s,' $HOSTS)IP:127.0.0.1" \
    -keyout $T/server.key -out $T/server.pem 2>/dev/null
  keytool -importcert -noprompt -alias standin -file $T/server.pem -keystore $T/truststore.p12 \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
  echo "127.0.0.1 $HOSTS" > $T/hosts
}

case "${1:-}" in
  start)
    if running; then echo "stand-in server already running (pid $(cat $T/server.pid))"; exit 0; fi
    keys
    nohup "$PY" -u stubs/server/server.py $T/server.pem $T/server.key > $T/server.log 2>&1 &
    echo $! > $T/server.pid
    for _ in $(seq 50); do
      grep -q listening $T/server.log 2>/dev/null && { echo "stand-in server on https://127.0.0.1:443 (log $T/server.log)"; exit 0; }
      running || break
      sleep 0.2
    done
    cat $T/server.log >&2
    rm -f $T/server.pid
    exit 1 ;;
  stop)
    if running; then kill "$(cat $T/server.pid)"; fi
    rm -f $T/server.pid ;;
  run)
    keys
    exec "$PY" -u stubs/server/server.py $T/server.pem $T/server.key ;;
  *) echo "usage: $0 start|stop|run" >&2; exit 2 ;;
esac

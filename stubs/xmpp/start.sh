#!/bin/bash
# Stand-in for the app's chat server (test/run only): starts Debian's ejabberd for chat.example on 127.0.0.1 in target/ejabberd.
#
# Idempotent: installs ejabberd if missing, stops the package's own system service, prepares target/ejabberd (config
# from stubs/xmpp/ejabberd.yml, TLS key as PEM from target/stub-tls.p12 - made here like the build's stub-tls step if
# the build has not made it yet -, spool, logs, Erlang cookie), starts the node
# in the background as the current user and waits until 5222 (XMPP), 5443 (upload) and 5280 (HTTP API) answer.
# Stop it with stubs/xmpp/stop.sh.
set -euo pipefail

ROOT="$(cd "$(dirname "$0")/../.." && pwd)"
RUN="$ROOT/target/ejabberd"

if [ ! -x /usr/sbin/ejabberdctl ] || ! ls -d /usr/lib/erlang/lib/p1_oauth2-* >/dev/null 2>&1; then
    # erlang-p1-oauth2 is only a suggestion of the package, but ejabberd's OAuth tokens need it.
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y ejabberd erlang-p1-oauth2
fi

# The package's own service (user ejabberd, /etc/ejabberd) would hold the same ports: stop it and keep it off.
if pgrep -u ejabberd beam >/dev/null 2>&1; then
    /usr/sbin/ejabberdctl stop >/dev/null 2>&1 || true
    /usr/sbin/ejabberdctl stopped >/dev/null 2>&1 || true
fi
update-rc.d ejabberd disable >/dev/null 2>&1 || true
systemctl disable ejabberd >/dev/null 2>&1 || true

mkdir -p "$RUN/spool" "$RUN/logs" "$RUN/upload"

# The key pair of the stand-ins, made the same way as the build's stub-tls step when start.sh runs first.
P12="$ROOT/target/stub-tls.p12"
if [ ! -f "$ROOT/target/stub-trust.p12" ]; then
    SANS="$(grep '^127\.' "$ROOT/stubs/hosts" | sed -E 's/[[:space:]]+$//; s/^[^[:space:]]+[[:space:]]+/,dns:/; s/[[:space:]]+/,dns:/g' | tr -d '\n')"
    rm -f "$P12"
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -storetype PKCS12 \
        -storepass changeit -keypass changeit -ext "SAN=ip:127.0.0.1$SANS" -keystore "$P12"
    keytool -exportcert -alias stub -storepass changeit -rfc -keystore "$P12" -file "$ROOT/target/stub-cert.pem"
    keytool -importcert -noprompt -alias stub -storetype PKCS12 -storepass changeit \
        -file "$ROOT/target/stub-cert.pem" -keystore "$ROOT/target/stub-trust.p12"
fi
{
    openssl pkcs12 -in "$P12" -passin pass:changeit -nokeys -clcerts | openssl x509
    openssl pkcs12 -in "$P12" -passin pass:changeit -nocerts -nodes | openssl pkey
} > "$RUN/stub.pem.new"
mv "$RUN/stub.pem.new" "$RUN/stub.pem"
chmod 600 "$RUN/stub.pem"

sed "s|@RUN@|$RUN|g" "$ROOT/stubs/xmpp/ejabberd.yml" > "$RUN/ejabberd.yml"
cp /etc/ejabberd/inetrc "$RUN/inetrc"
# Erlang distribution (ejabberdctl's link to the node) on 127.0.0.1:5210 without epmd.
cat > "$RUN/ejabberdctl.cfg" <<CFG
ERLANG_NODE=ejabberd-stub@localhost
ERL_DIST_PORT=5210
INET_DIST_INTERFACE=127.0.0.1
ERL_OPTIONS="-env ERL_CRASH_DUMP_BYTES 0"
EJABBERD_BYPASS_WARNINGS=true
CFG
# Debian's wrapper switches to the user ejabberd when run as root; this copy runs as the current user.
sed 's/^INSTALLUSER=ejabberd$/INSTALLUSER=/' /usr/sbin/ejabberdctl > "$RUN/ejabberdctl"
chmod +x "$RUN/ejabberdctl"

# The Erlang cookie goes to $HOME/.erlang.cookie: keep it in the run folder.
export HOME="$RUN"
ctl() {
    "$RUN/ejabberdctl" --config-dir "$RUN" --config "$RUN/ejabberd.yml" --ctl-config "$RUN/ejabberdctl.cfg" \
        --logs "$RUN/logs" --spool "$RUN/spool" "$@" 2>/dev/null
}

if ! ctl status >/dev/null; then
    # A node of this folder that does not answer (target/ cleaned under it) still holds the ports.
    bash "$ROOT/stubs/xmpp/stop.sh"
    ctl start
    ctl started || { echo "ejabberd did not start; see $RUN/logs" >&2; exit 1; }
fi

answers() {
    (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null
}
for port in 5222 5443 5280; do
    for _ in $(seq 1 60); do
        answers "$port" && break
        sleep 1
    done
    answers "$port" || { echo "ejabberd does not answer on 127.0.0.1:$port; see $RUN/logs" >&2; exit 1; }
done
echo "ejabberd for chat.example runs (127.0.0.1: xmpp 5222, upload 5443, api 5280; folder $RUN)"

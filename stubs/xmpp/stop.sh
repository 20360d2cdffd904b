#!/bin/bash
# Stand-in for the app's chat server (test/run only): stops the ejabberd that stubs/xmpp/start.sh started in target/ejabberd.
#
# Asks the node to stop through ejabberdctl; a node that does not answer (e.g. target/ was cleaned under it, taking its
# cookie and spool) is ended by its pid: the beam process whose command line names this folder and the node.
set -uo pipefail

ROOT="$(cd "$(dirname "$0")/../.." && pwd)"
RUN="$ROOT/target/ejabberd"
NODE=ejabberd-stub@localhost

export HOME="$RUN"
if [ -x "$RUN/ejabberdctl" ] && [ -f "$RUN/.erlang.cookie" ]; then
    ctl() {
        "$RUN/ejabberdctl" --config-dir "$RUN" --config "$RUN/ejabberd.yml" --ctl-config "$RUN/ejabberdctl.cfg" \
            --logs "$RUN/logs" --spool "$RUN/spool" "$@" 2>/dev/null
    }
    if ctl status >/dev/null; then
        ctl stop >/dev/null
        ctl stopped >/dev/null || true
    fi
fi

node_pids() {
    local d cmd
    for d in /proc/[0-9]*; do
        cmd="$(tr '\0' ' ' 2>/dev/null < "$d/cmdline")" || continue
        case "$cmd" in
            *beam*" -home $RUN "*" -sname $NODE "*) echo "${d#/proc/}" ;;
        esac
    done
}
pids="$(node_pids)"
if [ -n "$pids" ]; then
    kill $pids 2>/dev/null
    for _ in $(seq 1 20); do
        pids="$(node_pids)"
        [ -z "$pids" ] && break
        sleep 0.5
    done
    [ -n "$pids" ] && kill -9 $pids 2>/dev/null
fi
exit 0

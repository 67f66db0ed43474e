#!/bin/sh
# Stand-in for the app's server: compiles and starts the stub server (default port 8099).
# Usage (from the project root): stubs/server/run.sh [port]
set -e
cd "$(dirname "$0")/../.."
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
OUT="${TMPDIR:-/tmp}/stub-server-classes"
mkdir -p "$OUT"
javac -nowarn -encoding UTF-8 -d "$OUT" -cp "$GSON" $(find stubs/server/java -name '*.java')
exec java -cp "$OUT:$GSON" stubserver.StubServer "${1:-8099}"

#!/usr/bin/env bash
# Starts the app in Robolectric (com.solnetec.caipu.phone.Phone) with the recipe server stand-in
# from stubs/server, which the app reaches as its HTTP proxy. Commands come from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${RECIPE_SERVER_PORT:-18095}
mvn -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null >&2
java stubs/server/RecipeServer.java "$port" stubs/server/recipes.tsv </dev/null >&2 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 100); do (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null && break; sleep 0.1; done
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  -cp "target/test-classes:target/classes:target/aar-classes:target/robolectric-config:$(cat target/classpath.txt)" \
  com.solnetec.caipu.phone.Phone

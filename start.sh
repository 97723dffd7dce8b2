#!/usr/bin/env bash
# Starts the app under Robolectric (see StartApp): bash start.sh [activity class] [key=value ...] [click=view_id | back | push=key:value,... ...]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >/dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stdout -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    com.teltavik.ficread.free.book.us.gp.StartApp "$@"

#!/usr/bin/env bash
# Quick check while bringing files in: javac's errors for the given Java files against the built
# app (run `mvn -B -o package -DskipTests` first). Usage: tools/check.sh FILE.java ... | less
set -e
cd "$(dirname "$0")/.."
[ -s app/target/cp.txt ] || (cd app && mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null)
rm -rf app/target/check && mkdir -p app/target/check
javac -J-Xmx2g -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d app/target/check \
    -cp "$(cat app/target/cp.txt):app/target/classes" -sourcepath "" "$@" 2>&1 || true

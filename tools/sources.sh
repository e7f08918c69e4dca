#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: copies src/main/java into target/main-src, leaving out
# every file that left-out.txt names (first field of each line, a path under src/main/java; the rest
# of the line is the reason; '#' starts a comment line). The compilers read target/main-src.
set -euo pipefail
cd "${1:?basedir}"
OUT=target/main-src
rm -rf "$OUT"; mkdir -p "$OUT"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > target/all-sources.txt
grep -v -e '^#' -e '^[[:space:]]*$' left-out.txt | awk '{print $1}' | sort -u > target/left-out-paths.txt
unknown=$(comm -13 target/all-sources.txt target/left-out-paths.txt)
[ -z "$unknown" ] || { echo "left-out.txt names files not in src/main/java:" >&2; echo "$unknown" >&2; exit 1; }
comm -23 target/all-sources.txt target/left-out-paths.txt > target/built-sources.txt
(cd src/main/java && tar cf - -T ../../../target/built-sources.txt) | (cd "$OUT" && tar xf -)
echo "sources: $(wc -l < target/built-sources.txt) built, $(wc -l < target/left-out-paths.txt) left out (left-out.txt)"

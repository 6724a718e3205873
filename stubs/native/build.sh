#!/bin/sh
# Builds the native stand-ins (liblibrosetta.so, libexidlicense.so) with gcc for this machine's own
# architecture into OUTDIR, the folder the tests and the start put on java.library.path.
# usage: build.sh OUTDIR [JAVA_HOME]
set -e
OUT=$1
JH=${2:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}}
SRC=$(dirname "$0")
mkdir -p "$OUT"
for lib in rosetta:liblibrosetta exidlicense:libexidlicense; do
  gcc -shared -fPIC -O2 -Wall -Wno-unused-parameter -I"$JH/include" -I"$JH/include/linux" \
      -o "$OUT/${lib#*:}.so" "$SRC/${lib%%:*}.c"
done

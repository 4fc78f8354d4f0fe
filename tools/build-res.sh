#!/bin/bash
# Android resource build for Maven: run by exec-maven-plugin in generate-sources.
#   usage: build-res.sh <basedir> <builddir> <java.home>
# Needs Debian's aapt2 and framework-res.apk:  apt-get install -y aapt android-framework-res
set -euo pipefail
BASE=$1; T=$2; JH=$3
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
PKG=com.evvilix.plugin.trade
RJAVA=$BASE/src/main/java/com/evvilix/plugin/trade/R.java
AAR=$T/aar                          # maven-dependency-plugin:copy-dependencies put the .aar files in main/ and test/
OUT=$T/res
GEN=$T/generated-sources/aapt       # registered as a compile source root by exec-maven-plugin <sourceRoot>
for f in "$AAPT2" "$FW"; do
  [ -e "$f" ] || { echo "build-res.sh: missing $f (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
done
mkdir -p "$OUT/flat" "$OUT/assets" "$GEN"

# 1. Extract each AAR to $AAR/<artifactId>/ (classes.jar, res/, AndroidManifest.xml).
#    Classes of the compile-scope AARs go into target/classes: javac and surefire always have the
#    build's own output directory on the class path, so no system-scope dependency is needed.
#    Classes of the test-scope AARs (androidx.test monitor, ...) go to $AAR/test-classes
#    (surefire <additionalClasspathElements>).
extract() {  # extract <file.aar> <classes-dir>
  local aar=$1 dest=$2 n d
  n=$(basename "$aar" .aar); n=${n%-*}; d=$AAR/$n
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d/classes"
    (cd "$d" && "$JH/bin/jar" xf "$aar")
    (cd "$d/classes" && "$JH/bin/jar" xf ../classes.jar && rm -rf META-INF)
    touch "$d/.done"
  fi
  mkdir -p "$dest"; cp -a "$d/classes/." "$dest/"
}
for a in "$AAR"/main/*.aar; do extract "$a" "$T/classes"; done
for a in "$AAR"/test/*.aar; do extract "$a" "$AAR/test-classes"; done

# Libraries that carry resources (support libraries, fgelv), lowest first (later -R overlays win, as in a Gradle merge),
# and the Java packages of their R classes (from each AAR's manifest).
LIBS=(); EXTRA=()
for l in support-compat support-media-compat support-core-utils support-core-ui support-fragment support-v4 \
         support-vector-drawable animated-vector-drawable appcompat-v7 recyclerview-v7 transition design fgelv; do
  if [ -n "$(find "$AAR/$l/res" -type f 2>/dev/null | head -1)" ]; then
    LIBS+=("$l")
    EXTRA+=("$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$AAR/$l/AndroidManifest.xml" | head -1)")
  fi
done

# 2. --stable-ids from the checked-in R.java. R.java shows '.' in style names as '_', so the real
#    dotted names are taken from the res XML.
{ grep -rhoE '<style[^>]* name="[^"]*\.[^"]*"' "$BASE/src/main/res" || true; } \
  | sed -E 's/.*name="([^"]*)"/style \1/' > "$OUT/dotted-names.txt"
awk -v pkg=$PKG -f "$BASE/tools/stable-ids.awk" "$OUT/dotted-names.txt" "$RJAVA" > "$OUT/stable-ids.txt"

# 3. aapt2 compile (the libraries' flat files are kept until their AAR changes)
OVERLAYS=()
for l in "${LIBS[@]}"; do
  if [ ! -f "$OUT/flat/$l.zip" ] || [ "$AAR/$l/.done" -nt "$OUT/flat/$l.zip" ]; then
    "$AAPT2" compile --dir "$AAR/$l/res" -o "$OUT/flat/$l.zip"
  fi
  OVERLAYS+=(-R "$OUT/flat/$l.zip")
done
rm -f "$OUT/flat/plugin.zip" "$OUT/flat/host.zip"
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$OUT/flat/plugin.zip"
"$AAPT2" compile --dir "$BASE/stubs/host-res/res" -o "$OUT/flat/host.zip"

# 4. Link the plug-in: package 0x77, ids pinned to R.java, support library resources merged in.
#    The R classes are written for the support libraries' packages only (main one: --custom-package
#    android.support.v7.appcompat), never for com.evvilix.plugin.trade: the checked-in R.java stays the
#    only R of the plug-in. --output-text-symbols (R.txt) is for StableIdsTest.
rm -rf "$OUT/java"
RARGS=(--java "$OUT/java" --custom-package "${EXTRA[0]}")
[ ${#EXTRA[@]} -gt 1 ] && RARGS+=(--extra-packages "$(IFS=:; echo "${EXTRA[*]:1}")")
"$AAPT2" link -o "$OUT/plugin-res.apk" \
  --manifest "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  --package-id 0x77 --allow-reserved-package-id --min-sdk-version 15 --target-sdk-version 25 \
  --stable-ids "$OUT/stable-ids.txt" --emit-ids "$OUT/emitted-ids.txt" \
  --auto-add-overlay --no-version-vectors \
  "${RARGS[@]}" \
  --output-text-symbols "$OUT/R.txt" \
  "${OVERLAYS[@]}" -R "$OUT/flat/plugin.zip"
# copy only changed R files, so javac's stale-source check does not recompile everything each build
(cd "$OUT/java" && find . -name '*.java') | while read -r f; do
  cmp -s "$OUT/java/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$OUT/java/$f" "$GEN/$f"; }
done

# 5. The host stand-in: default package id 0x7f, the raw ids the plug-in code uses.
"$AAPT2" link -o "$OUT/host-res.apk" \
  --manifest "$BASE/stubs/host-res/AndroidManifest.xml" -I "$FW" \
  --stable-ids "$BASE/stubs/host-res/stable-ids.txt" "$OUT/flat/host.zip"

# 6. The given R.java and aapt2 must agree on every id that both hold.
awk -f "$BASE/tools/stable-ids.awk" -v pkg=$PKG "$OUT/dotted-names.txt" "$RJAVA" \
  | sed -E 's/^[^:]*:([a-z]+)\/([^ ]*) = 0x(.*)$/\1 \2 \3/; s/\./_/' | sort > "$OUT/rjava-ids.txt"
awk '$1 == "int" { n = $3; gsub(/\./, "_", n); v = tolower($4); sub(/^0x/, "", v); print $2, n, v }' "$OUT/R.txt" \
  | sort > "$OUT/aapt-ids.txt"
join -j1 <(awk '{print $1"/"$2, $3}' "$OUT/rjava-ids.txt" | sort) <(awk '{print $1"/"$2, $3}' "$OUT/aapt-ids.txt" | sort) \
  | awk '$2 != $3 { print "build-res.sh: id of " $1 " is 0x" $2 " in R.java but 0x" $3 " in aapt2" > "/dev/stderr"; bad = 1 } END { exit bad }'

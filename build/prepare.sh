#!/usr/bin/env bash
# Runs in generate-sources: explodes the AARs onto the class paths, links the resources with
# Debian's aapt (resources apk for Robolectric + R classes), and lays out the sources to compile:
# src/main/java less the files named in build/out-of-build.txt, plus stubs/.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1
fw=/usr/share/android-framework-res/framework-res.apk

explode() { # aar-dir classes-dir
  local dir=$1 out=$2
  mkdir -p "$out" "$target/libres"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local work="$target/aar-x/$name"
    [ -e "$work/.done" ] && continue
    rm -rf "$work"; mkdir -p "$work"
    (cd "$work" && jar xf "$aar")
    for j in "$work"/classes.jar "$work"/libs/*.jar; do
      [ -e "$j" ] && (cd "$out" && jar xf "$j")
    done
    if [ -d "$work/res" ] && [ "$dir" = "$target/aars/main" ]; then
      python3 "$base/build/fixres.py" "$work/res" "$target/libres/$name"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1 > "$target/libres/$name.pkg"
    fi
    touch "$work/.done"
  done
  rm -rf "$out/META-INF/"*.SF "$out/META-INF/"*.RSA 2>/dev/null || true
}
# exploded once into aar-classes; the class dirs start from them on each build, so that
# classes of app files since left out or moved do not linger (a local build is as clean as CI's)
explode "$target/aars/main" "$target/aar-classes"
explode "$target/aars/test" "$target/aar-test-classes"
rm -rf "$target/classes" "$target/test-classes"
cp -al "$target/aar-classes" "$target/classes"
cp -al "$target/aar-test-classes" "$target/test-classes"

# aapt 1 shim for android:attr/lStar
if [ ! -e "$target/lstar.apk" ]; then
  aapt package -f -x -M "$base/build/lstar/AndroidManifest.xml" -S "$base/build/lstar/res" -F "$target/lstar.apk"
fi

# every @+id used anywhere, declared up front (aapt 1 fails on @id/x used before its @+id/x)
libres=$(ls -d "$target"/libres/*/ 2>/dev/null | sort)
mkdir -p "$target/ids/values"
python3 "$base/build/ids.py" "$target/ids/values/ids.xml" "$base/src/main/res" $libres

pkgs=$( (cat "$target"/libres/*.pkg; cat "$base/build/r-packages.txt") | grep -v '^#' | grep -v '^$' | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
sargs=(-S "$base/src/main/res")
for d in $libres; do sargs+=(-S "$d"); done
sargs+=(-S "$target/ids")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" -I "$target/lstar.apk" \
  "${sargs[@]}" -A "$base/src/main/assets" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$pkgs" > "$target/aapt.log" 2>&1 || { cat "$target/aapt.log"; exit 1; }

# sources: src/main/java less out-of-build.txt, plus stubs/
rm -rf "$target/app-src"; mkdir -p "$target/app-src"
cp -r "$base/src/main/java/." "$target/app-src/"
grep -v '^#' "$base/build/out-of-build.txt" | sed 's/[[:space:]].*//' | grep -v '^$' | while read -r f; do rm -f "$target/app-src/$f"; done
[ -d "$base/stubs" ] && cp -r "$base/stubs/." "$target/app-src/"
cp -r "$target/generated-sources/r/." "$target/app-src/"
find "$target/app-src" -type f ! -name '*.kt' ! -name '*.java' -delete

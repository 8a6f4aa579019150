#!/usr/bin/env bash
# Unpacks the aars that Maven copied under target/aar, patches the resource syntax that Debian's
# aapt 10 cannot read, runs aapt for R (app and library packages) and target/resources.ap_, and
# puts the aars' classes into target/classes (test aars into target/test-classes).
# Usage: android-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$(cd "$1" && pwd)
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar-unpacked
mkdir -p "$target/tmp" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

unpack() { # aar file, destination
    rm -rf "$2"; mkdir -p "$2"
    (cd "$2" && unzip -qo "$1" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true)
}

res_args=()
packages=()
for aar in "$target"/aar/main/*/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/main/$name
    unpack "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || true)
    done
    if [ -d "$dir/res" ]; then
        rm -rf "$dir"/res/*-v3[0-9]*
        find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
            s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
            s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
            s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;'
        find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's/="\@id\//="\@+id\//g'
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

for aar in "$target"/aar/test/*/*.aar; do
    [ -f "$aar" ] || continue
    dir=$unpacked/test/$(basename "$aar" .aar)
    unpack "$aar" "$dir"
    [ -f "$dir/classes.jar" ] && (cd "$target/test-classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/aapt" \
    -F "$target/resources.ap_"

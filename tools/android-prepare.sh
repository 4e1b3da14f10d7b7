#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks every AAR of the resolved set,
# puts its classes on the class path (target/classes), runs aapt for R and the
# resource apk, and writes Robolectric's test_config.properties.
# Usage: android-prepare.sh <build dir>
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
out="$1"
fwk=/usr/share/android-framework-res/framework-res.apk
gen="$out/generated-sources/r"
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/aar-unpacked" "$gen"

res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
    [ -e "$aar" ] || continue
    dir="$out/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$out/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" --auto-add-overlay \
    ${extra:+--extra-packages "$extra"} -I "$fwk" -F "$out/oa.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/oa.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.prinotro.oa
PROPS

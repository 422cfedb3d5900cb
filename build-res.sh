#!/usr/bin/env bash
# Runs in generate-sources (maven-antrun-plugin), after the AARs are copied to target/aars.
# Unpacks each AAR's classes into target/classes, then links the app's and the AARs' resources
# with Debian's aapt: R for every package and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
unpacked=target/aars-unpacked
gen=target/generated-sources/r
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" target/classes target/test-classes/com/android/tools

res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
    dir="$unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -q -o "$jar" -d target/classes -x 'META-INF/*'
        fi
    done
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F target/resources.ap_

# Where Robolectric finds the manifest and the linked resources.
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.raltanix.hdvideoplayerapp
EOF

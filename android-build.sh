#!/usr/bin/env bash
# Android's part of the Maven build: unpacks the AARs that Maven copied into target/aars and
# target/test-aars, puts their classes where javac and the tests find them, builds R and the
# resource package with Debian's aapt, and writes the test_config.properties Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
unpack() { # aar, folder its classes go to
    local d=$t/aar/$(basename "$1" .aar)
    mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*'; fi
    # androidx res needs a newer framework than Debian's; only its classes are used
    if [ -d "$d/res" ] && [[ $(basename "$1") != androidx.* ]]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
}
for aar in $t/aars/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-classes; done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/pilotjetapp.ap_ --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/pilotjetapp.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.talviren.pilotjetapp
EOF

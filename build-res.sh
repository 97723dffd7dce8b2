#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aars (their classes into target/classes,
# their resources for aapt), then compiles the app's resources with Debian's aapt into the R
# classes (the app's and each library's) and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar"
args=()
pkgs=butterknife
for aar in "$T"/aars/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
        done
        # aapt v1 takes no <id name="x"/> in library values
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*values*' -name '*.xml' -exec \
                sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        fi
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs=$pkgs:$pkg
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        args+=(-S "$d/res")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${args[@]}" "${assets[@]}" -I "$FW" --extra-packages "$pkgs" -F "$T/app.ap_"
# The libraries' R classes go apart: the Kotlin compile reads only the app's R (library R classes
# in the libraries' packages would hide the libraries' own classes from it).
rm -rf "$T/generated-sources/r-libs"
mkdir -p "$T/generated-sources/r-libs"
(cd "$T/generated-sources/r" && find . -name R.java ! -path './com/teltavik/ficread/free/book/us/gp/R.java' \
    -exec cp --parents {} "$T/generated-sources/r-libs/" \; -delete)
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.teltavik.ficread.free.book.us.gp
PROPS

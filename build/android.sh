#!/bin/bash
# Called by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies put in
# target/aars, builds the bundled database from its SQL file, and runs Debian's aapt twice: once
# for the app's R (final ids) and the resource apk that Robolectric reads, once for the libraries' R.
set -e
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.veldevex.zarkofly.pravoslvanikalendar

unpack() { # $1: folder of AARs, $2: where their classes go
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        d="${aar%.aar}"
        rm -rf "$d" && unzip -q -o "$aar" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x 'META-INF/*'; fi
        done
    done
}
unpack $T/aars/main $T/classes
unpack $T/aars/test $T/test-classes

# aapt1 reads neither <id name=".."/> nor a format on an android: attribute.
for f in $T/aars/main/*/res/values*/*.xml; do
    sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
           -e '/<attr[^>]*name="android:/s/ format="[^"]*"//' "$f"
done

rm -rf $T/assets && mkdir -p $T/assets && cp -r src/main/assets/. $T/assets/
sqlite3 $T/assets/kalendar11.sqlite < src/main/sql/kalendar11.sql

RES="-S src/main/res"
for r in $(ls -d $T/aars/main/*/res | sort); do RES="$RES -S $r"; done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW $RES -A $T/assets \
    -J $T/generated-sources/r -F $T/resources.ap_

# The sources hold androidx.lifecycle.runtime.R themselves.
PKGS=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aars/main/*/AndroidManifest.xml | grep -vx 'androidx.lifecycle.runtime' | sort -u)
aapt package -m --non-constant-id --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW $RES \
    -J $T/generated-sources/r --custom-package $(echo "$PKGS" | head -1) \
    --extra-packages $(echo "$PKGS" | tail -n +2 | paste -sd:)

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
PROPS

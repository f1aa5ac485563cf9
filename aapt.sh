#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class path, has aapt make R and the resource package from src/main/res
# with the AARs' res/, and tells Robolectric where that package and the manifest are.
set -e
cd "$(dirname "$0")"
T=${1:-$PWD/target}
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=()
PKGS=()
for a in "$T"/aar/*.aar; do
    d=$T/aar-x/$(basename "$a" .aar)
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' || [ $? = 11 ]; fi
    done
    # androidx.core (FlexboxLayout calls its ViewCompat): only its ids, as its attrs clash with the support library's
    if [[ $d == */androidx.core.core ]]; then
        mkdir -p "$d/ids/values"
        { echo '<resources>'; grep 'type="id"' "$d/res/values/values.xml"; echo '</resources>'; } > "$d/ids/values/ids.xml"
        RES+=(-S "$d/ids")
    elif [ -d "$d/res" ]; then
        RES+=(-S "$d/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f --auto-add-overlay -m -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sr.pineapple
PROPS

#!/bin/bash
# Puts the AARs' classes on the classpath and packages the app's resources with Debian's aapt:
# target/forum.ap_ holds src/main/res with the AARs' res/, R.java goes to
# target/generated-sources/r, and Robolectric finds both through test_config.properties.
set -e
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=
for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
    name=$(basename "$aar" .aar)
    out=$T/classes
    if [[ $aar == */test-aars/* ]]; then
        [ -f "$T/aars/$name.aar" ] && continue
        out=$T/test-classes
    fi
    x=$T/aar-x/$name
    unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$out" = "$T/classes" ] || continue
    if [ -d "$x/res" ]; then
        # aapt takes ids only as <item type="id">
        find "$x/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$x/res")
    fi
    if [ -d "$x/res" ] || [ -s "$x/R.txt" ]; then
        pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/forum.ap_" --extra-packages "${pkgs#:}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/forum.ap_
android_custom_package=com.pelvetec.forum
PROPS

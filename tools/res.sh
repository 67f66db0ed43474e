#!/bin/sh
# Unpacks the Android libraries (AARs) into the class output and links all resources with aapt,
# generating R for the app and for every library package, and Robolectric's test_config.properties.
set -e
t=$1
S=''; P=''
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$t/aar/$n" "$t/classes"
  unzip -qo "$f" -d "$t/aar/$n"
  [ -f "$t/aar/$n/classes.jar" ] && unzip -qo "$t/aar/$n/classes.jar" -d "$t/classes"
  [ -d "$t/aar/$n/res" ] && S="$S -S $t/aar/$n/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$n/AndroidManifest.xml" | head -1)"
done
# A library R class the code names only for an id (it holds the app's value in a non-namespaced build).
P="$P:com.youth.banner"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res $S $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${P#:}" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.brareren.wiselearn\n' \
  "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"

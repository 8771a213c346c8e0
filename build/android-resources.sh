#!/bin/bash
# Puts the unpacked AARs' classes on the class path and makes R and the resource package with Debian's aapt.
# Usage: android-resources.sh <build directory> <framework-res.apk>
set -e
T=$1; A=$T/aars; cd "$(dirname "$0")/.."
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for f in "$A"/*.aar; do rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"; done
rm -rf "$A/core-splashscreen/res/values-v31"   # API 31 attributes: framework-res.apk is API 29
RES=(); PKGS=""
for d in "$A"/*/; do
  n=$(basename "$d")
  case $n in monitor|espresso-idling-resource) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
  [ "$dest" = "$T/classes" ] && [ -d "$d/res" ] || continue
  RES+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case $pkg in androidx.drawerlayout|androidx.recyclerview) ;; *) PKGS="$PKGS:$pkg" ;; esac  # their R is in src/main/java
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -I "$2" \
  -J "$T/generated-sources/r" --extra-packages "${PKGS#:}" -F "$T/locator.ap_"
echo "android_resource_apk=$(cd "$T" && pwd)/locator.ap_" > "$T/test-classes/com/android/tools/test_config.properties"

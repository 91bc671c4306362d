#!/bin/bash
# Unpack the AARs Maven resolved (target/aars.txt, in resolution order), put their classes
# on the class path (target/classes), merge their res/ with aapt v1 and write R.java for
# the app, com.belvinex.shejiao and every library package, plus the resource apk for Robolectric.
set -euo pipefail
T=$PWD/target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S src/main/res)
# packages whose R the code imports but no AAR brings: the app's own library modules and two stand-ins
pkgs=com.belvinex.shejiao:com.belvinex.library.chattoolbar:com.belvinex.library.picturecombine:com.belvinex.library.ui:com.tapadoo.alerter:com.bm.library
IFS=: read -ra aars < "$T/aars.txt" || true  # file has no final newline
for a in "${aars[@]}"; do
  d=$T/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  # the old support library is there for SmartRefreshLayout's classes only: its attrs clash with androidx core's
  case $a in *support-compat*) continue;; esac
  if [ -d "$d/res" ]; then res+=(-S "$d/res")
    # aapt2-only syntax that aapt v1 rejects: <id name=".."/>, and a format on a framework attr
    find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e 's/<id name=/<item type="id" name=/g;
      s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g' {} +
    # aapt v1 allows no forward reference @id/x to an @+id/x further down a layout
    # android:lStar (API 31) is unknown to the API 29 framework-res: declare it locally instead
    find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e 's/<attr name="android:lStar"\/>/<attr name="lStar" format="float"\/>/g; s/android:lStar=/app:lStar=/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs=$pkgs:$p
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $FW \
  -m -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
# The pom excludes the given com/belvinex/shejiao/R.java in every source root; the one aapt wrote
# moves where that pattern does not reach it, so javac compiles it rather than the given file
mkdir -p "$T/generated-sources/r/com/belvinex/shejiao/aapt"
mv "$T/generated-sources/r/com/belvinex/shejiao/R.java" "$T/generated-sources/r/com/belvinex/shejiao/aapt/R.java"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.netc.ayhjy\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"

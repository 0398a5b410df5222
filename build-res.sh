#!/bin/sh
# Unpacks the aars that Maven copied into target/aar (and target/aar-test), then runs aapt:
# R.java for the app, com.app.general and every aar package, and the resource apk for Robolectric,
# with the aars' assets (such as the date picker's font) merged under the app's own.
set -e
FW="$1"
T=target
rm -rf $T/aar-x $T/assets
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r $T/assets
extra=com.app.general
res=""
unpack() { # aar, classes dir
  d=$T/aar-x/$(basename "$1" .aar)
  mkdir -p "$d"
  unzip -qo "$1" 'classes.jar' 'AndroidManifest.xml' 'res/*' 'libs/*.jar' 'assets/*' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; }
  done
  return 0
}
for a in $T/aar/*.aar; do
  unpack "$a" $T/classes
  d=$T/aar-x/$(basename "$a" .aar)
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && extra="$extra:$pkg"
done
for a in $T/aar-test/*.aar; do
  [ -f "$T/aar/$(basename "$a")" ] || unpack "$a" $T/test-classes
done
cp -r src/main/assets/. $T/assets/
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A $T/assets $res \
  --extra-packages "$extra:sample.bpositive.sparkleappz_" -I "$FW" -J $T/generated-sources/r -F $T/sparkleappz.ap_
# aapt also writes Manifest.java for the declared permission; the committed one is that class.
rm -f $T/generated-sources/r/sample/bpositive/sparkleappz/Manifest.java

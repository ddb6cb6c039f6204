#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes into the class output (androidx.test's
# into the test output) and has aapt make R for the app and every AAR package.
# Usage: aars.sh <folder of copied AARs> <folder for R sources>
set -e
aars=$1 gen=$2
S=() P=com.pribevel.corasproject
for aar in $(find "$aars" -name '*.aar' | sort); do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -q -o "$aar" -d "$d"
  case $d in
    */androidx/test/*) out=target/test-classes ;;
    # flexbox's androidx.core: classes only, its resources clash with the support library's
    */androidx/core/*) out=target/classes ;;
    *) out=target/classes
       [ -d "$d/res" ] && S+=(-S "$d/res")
       P+=":$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)" ;;
  esac
  mkdir -p "$out"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out"
  done
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$P" \
  -F target/resources.ap_
# the app keeps its own copy of the Manifest class that aapt writes for the code's package
rm -f "$gen/com/pribevel/corasproject/Manifest.java"

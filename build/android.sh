#!/usr/bin/env bash
# Build step run by Maven in generate-sources: puts the AARs' classes on the class path, makes R with Debian's
# aapt over the app's and the AARs' resources, writes Robolectric's test_config.properties, builds native-lib.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aapt $T/generated-sources/r
mkdir -p $T/aar $T/aapt $T/classes $T/generated-sources/r $T/native

res_args=(-S src/main/res)
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qq -o "$a" -d "$d" -x "jni/*" 2>&1 | grep -v "not matched" || true
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    # aapt 1 reads neither <id name=".."/> nor format= on android: attributes inside declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#\(<attr name="android:[^"]*"\)\s*format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s*\(name="android:[^"]*"\)#<attr \1#g' {} +
    res_args+=(-S "$d/res")
  fi
done

# API 35 attributes that the API 29 framework-res.apk lacks (e.g. android:lStar), as a second framework package
aapt package -f -x -M build/android35/AndroidManifest.xml -S build/android35/res -I $FRAMEWORK -F $T/aapt/android35.apk

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK -I $T/aapt/android35.apk \
  "${res_args[@]}" --custom-package com.britetro.b4kpro \
  --output-text-symbols $T/aapt -J $T/generated-sources/r -F $T/aapt/resources.ap_ 2>&1 | grep -v 'beyond type entryCount' || true
[ -f $T/aapt/resources.ap_ ] || { echo "aapt failed"; exit 1; }

# one small R per library package, with this build's ids
for d in $T/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.britetro.b4kpro ] || continue
  out=$T/generated-sources/r/${pkg//.//}
  mkdir -p "$out"
  awk -v pkg="$pkg" 'NR == FNR { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; app[$2 " " $3] = $1 " " v; next }
    ($2 " " $3) in app && !seen[$2 " " $3]++ {
      split(app[$2 " " $3], p, " "); t = p[1]; v = substr(app[$2 " " $3], length(t) + 2)
      body[$2] = body[$2] "    public static final " t " " $3 " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
      for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]
      print "}" }' $T/aapt/R.txt "$d/R.txt" > "$out/R.java"
done

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.britetro.b4kpro
PROPS

if [ -d src/main/cpp ]; then
  jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  gcc -shared -fPIC -I"$jh/include" -I"$jh/include/linux" -o $T/native/libnative-lib.so src/main/cpp/*.c
fi

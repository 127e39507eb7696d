# Run by the build in target/aar: unpacks every AAR that Maven copied there (classes for javac and
# the tests, res for aapt), then aapt makes R for the app and for each library package, and the
# resource apk that Robolectric reads. The committed R classes of com.drarevel.blinkup and
# com.hannesdorfmann.sqlbrite.dao are source, so aapt makes none for those packages.
set -e
rm -rf jars classes && mkdir -p jars classes ../generated-sources/r ../test-classes/com/android/tools
S="" P=""
for f in *.aar; do
  n=${f%.aar}
  rm -rf "$n" && mkdir "$n" && (cd "$n" && unzip -q -o "../$f")
  [ -f "$n/classes.jar" ] && cp "$n/classes.jar" "jars/$n.jar" && (cd classes && unzip -q -o "../$n/classes.jar" -x 'META-INF/*' || [ $? = 11 ])
  for j in "$n"/libs/*.jar; do [ -f "$j" ] && cp "$j" "jars/$n-$(basename "$j")"; done
  if [ -d "$n/res" ] && [ -n "$(ls -A "$n/res")" ]; then
    S="$S -S $n/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml \
  -S ../../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk \
  $([ -d ../../src/main/assets ] && echo -A ../../src/main/assets) -J ../generated-sources/r -F ../resources.ap_ --extra-packages "${P#:}"
printf "android_resource_apk=%s\nandroid_merged_manifest=%s\n" "$(cd .. && pwd)/resources.ap_" "$(cd ../.. && pwd)/src/main/AndroidManifest.xml" > ../test-classes/com/android/tools/test_config.properties

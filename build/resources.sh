#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies left in target/aars, links the app's and their
# resources with Debian's aapt into R classes and a resource APK, puts the AARs' classes on
# the class path, and tells Robolectric where the APK is.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    # aapt reads no <id name=".."/> tags: write them as items.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -F $t/resources.apk
printf 'android_resource_apk=%s\nandroid_custom_package=com.norbevo.youyuan\n' "$PWD/$t/resources.apk" \
  > $t/test-classes/com/android/tools/test_config.properties
# The backend stand-in answers the update address over TLS with this key; the tests trust it.
[ -f $t/update-server.p12 ] || keytool -genkeypair -keystore $t/update-server.p12 -storetype PKCS12 \
  -storepass youyuan -alias update-server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=www.update-server.example -ext SAN=dns:www.update-server.example

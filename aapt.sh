#!/usr/bin/env bash
# Packages the app's resources with those of every library AAR (copied by Maven into target/aars):
# writes R.java for ba.pujanpujari and each library package, the resource apk, the libraries' classes
# (target/aar-classes) and the test_config.properties through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-classes $t/aar-unpacked $t/generated-sources/r
mkdir -p $t/aar-classes $t/generated-sources/r $t/test-config/com/android/tools
for f in $(cd $t/aars && find . -name '*.aar'); do mkdir -p "$t/aar-unpacked/$f" && unzip -qo "$t/aars/$f" -d "$t/aar-unpacked/$f"; done
res=(-S src/main/res)
packages=()
for aar in $(find $t/aar-unpacked -name AndroidManifest.xml -printf '%h\n' | sort); do
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d $t/aar-classes; fi
  if [ -d "$aar/res" ]; then res+=(-S "$aar/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The assets go in with aapt add: aapt package refuses names that differ only in case, and the
# code asks for both fonts/Roboto-Regular.ttf and fonts/Roboto-regular.ttf.
(cd src/main && aapt add "$OLDPWD/$t/resources.ap_" $(find assets -type f) >/dev/null)
cat > $t/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=ba.pujanpujari
PROPS

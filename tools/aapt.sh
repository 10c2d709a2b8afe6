#!/usr/bin/env bash
# Run by Maven in generate-sources with the local Maven repository as $1. Each AAR dependency of
# pom.xml (one a line, <type>aar</type>) is unpacked into target/aar: its classes.jar goes into
# target/classes (so javac and the tests see it), its res/ into aapt, and its package gets an R class. Debian's aapt (apt-get install aapt android-framework-res)
# then makes R.java and the resource APK that Robolectric reads (test_config.properties).
# That aapt is older than the AARs, so their res/ is adjusted first: <id> tags become
# <item type="id">, formats on android: attributes are dropped, and forward @id/ references in
# layouts become @+id/.
set -euo pipefail
target=target
res_args=(-S src/main/res)
packages=()
rm -rf "$target/aar"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
sed -nE 's#.*<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>.*#\1 \2 \3#p' pom.xml |
while read -r group name version; do
  file="$1/${group//.//}/$name/$version/$name-$version.aar"
  aar="$target/aar/$name"
  mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  [ -d "$aar/res" ] || continue
  find "$aar/res" -path '*values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$aar/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
done
for aar in "$target"/aar/*/; do
  packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# aapt refuses the Arabic font file names, so the assets are added to the APK with jar instead.
jar uMf "$target/resources.ap_" -C src/main assets
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.app.pro.zad.muslim
PROPS

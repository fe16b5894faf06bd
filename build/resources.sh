#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET_DIR/aar-files, then compiles src/main/res, with the
# res/ of every AAR, through Debian's aapt (v1) against
# framework-res.apk. Writes R for the app and for each library package, the resource apk, and the
# test_config.properties through which Robolectric finds them. Usage: resources.sh TARGET_DIR
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
app=com.zenvevia.cloud.contact.recovery
fixed=$out/aar-res
rm -rf "$fixed" "$out/generated-sources/r"
mkdir -p "$fixed" "$out/generated-sources/r"
for aar in "$out"/aar-files/*.aar; do
  dir=$out/aars/$(basename "$aar" .aar)
  [ "$dir/classes.jar" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] || (cd "$dir" && jar cf classes.jar -C "$dir" AndroidManifest.xml)
  touch "$dir/classes.jar"
done
overlays=()
packages=()
for dir in "$out"/aars/*/; do
  name=$(basename "$dir")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages+=("$package")
  [ -d "$dir/res" ] || continue
  # aapt v1 can't read some of what newer AARs hold: a rewritten copy of each res/ fixes that.
  # android:lStar (API 31) is not in framework-res (API 29): an attr named android_lStar keeps the
  # styleable field ColorStateListItem_android_lStar that androidx.core reads, never set.
  cp -r "$dir/res" "$fixed/$name"
  find "$fixed/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
  find "$fixed/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  overlays+=(-S "$fixed/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${overlays[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
config=$out/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$app
PROPS

#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by maven-antrun in generate-sources.
# Usage: android-resources.sh TARGET_DIR AAR...
#  - unpacks each AAR and puts its classes.jar (and libs/*.jar) into TARGET_DIR/classes, so both class paths see them;
#  - compiles each AAR's res/ and src/main/res with aapt2 and links them with the app's manifest against Debian's
#    framework-res.apk, writing the R classes of the app and of every library package, and the resource APK;
#  - writes com/android/tools/test_config.properties, which tells Robolectric where that APK and manifest are.
set -euo pipefail
target=$1; shift
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars flat=$target/res-flat gen=$target/generated-sources/r apk=$target/resources.ap_
mkdir -p "$aars" "$flat" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

packages=()
libs=()
for aar in "$@"; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    fi
    touch "$dir/.done"
  fi
  [ -f "$flat/$name.zip" ] && libs+=(-R "$flat/$name.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
if [ -f "$apk" ] && [ -z "$(find "$manifest" "$res" "$base/build/android-resources.sh" -newer "$apk" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -f "$flat/app.zip"
aapt2 compile --dir "$res" -o "$flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -o "$apk" -I "$framework" --manifest "$manifest" --auto-add-overlay \
  "${libs[@]}" -R "$flat/app.zip" "${assets[@]}" --extra-packages "$extra" --java "$gen"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=com.almevik.trainnr.member
EOF

#!/usr/bin/env bash
# Called by Maven (generate-sources). Turns the AAR dependencies that Maven copied to
# target/aars into something javac and Robolectric can use:
#  - each AAR's classes.jar is unpacked into target/classes (Maven puts no AAR on a class path);
#  - the AARs' res/ and src/main/res are compiled and linked with Debian's aapt2 against
#    framework-res.apk into target/res.apk, with an R class for the app and every library package;
#  - target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$framework" ] || { echo "needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }
# target/classes starts empty each build, so that no class of a file out of the build is left there.
rm -rf "$t/aar" "$t/compiled" "$t/generated-sources/r" "$t/classes" "$t/aar-classes"
mkdir -p "$t/aar" "$t/compiled" "$t/generated-sources/r" "$t/classes" "$t/aar-classes" "$t/test-classes/com/android/tools"
packages=()
declare -A res
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/aar-classes"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/compiled/$name.zip"
    res[$name]="$t/compiled/$name.zip"
  fi
done
cp -r "$t/aar-classes/." "$t/classes/"
# Base libraries first, each later one as an overlay (-R), the app last.
order=(support-compat support-media-compat transition coordinatorlayout recyclerview-v7 cardview-v7 constraint-layout appcompat-v7 design)
inputs=()
for prefix in "${order[@]}"; do
  for name in "${!res[@]}"; do
    if [[ "$name" == *."$prefix"-[0-9]* ]]; then inputs+=("${res[$name]}"); unset "res[$name]"; fi
  done
done
for name in $(printf '%s\n' "${!res[@]}" | sort); do inputs+=("${res[$name]}"); done
aapt2 compile --dir "$base/src/main/res" -o "$t/compiled/app.zip"
link=("${inputs[0]}")
for f in "${inputs[@]:1}" "$t/compiled/app.zip"; do link+=(-R "$f"); done
# The app's assets (fonts) go into the same apk, where Robolectric reads them.
[ -d "$base/src/main/assets" ] && link+=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" com.hms s.com.dalrofen.okimgxuanze | grep -v '^$' | sort -u | paste -sd:)
aapt2 link -o "$t/res.apk" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$t/generated-sources/r" --auto-add-overlay --extra-packages "$extra" "${link[@]}"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/res.apk
android_custom_package=com.ralsatra
PROPS

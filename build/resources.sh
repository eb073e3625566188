#!/usr/bin/env bash
# Maven's generate-sources step (ANDROID-BUILD.md): puts the classes of the AARs that Maven copied to target/aars/
# on the class paths, makes R with Debian's aapt over the app's res/ and the AARs' res/, and tells Robolectric where
# the manifest and the resource table are.
set -euo pipefail
root=$(pwd)
t=$root/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar-res"

unpack() { # $1 aar, $2 class folder
  local d=$t/aar-res/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$1")
    if [ -d "$d/res" ]; then python3 "$root/build/fix-aar-res.py" "$d/res"; fi
  fi
  (cd "$2" && { [ ! -f "$d/classes.jar" ] || jar xf "$d/classes.jar"; }
   for j in "$d"/libs/*.jar; do [ ! -f "$j" ] || jar xf "$j"; done)
}

res=() packages=()
for aar in "$t"/aars/main/*.aar; do
  unpack "$aar" "$t/classes"
  d=$t/aar-res/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$t"/aars/test/*.aar; do [ ! -f "$aar" ] || unpack "$aar" "$t/test-classes"; done
rm -rf "$t/classes/META-INF"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --custom-package solnono.recharge.solnono --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=solnono.recharge.solnono
EOF

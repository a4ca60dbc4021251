#!/usr/bin/env bash
# Android build step that Maven has no plugin for: unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aars (classes onto the class path, res/ into the
# resource link), links the app's resources with Debian's aapt (R.java and a resources .ap_),
# tells Robolectric where they are, and makes the stand-in server's keystore.
set -euo pipefail
root="$(cd "$(dirname "$0")" && pwd)"
target="$1"
framework=/usr/share/android-framework-res/framework-res.apk
unpacked="$target/aar-unpacked"
classes="$target/classes"
mkdir -p "$unpacked" "$classes" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' >/dev/null
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*' >/dev/null
    done
  fi
  if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -A "$root/src/main/assets" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.zendedex.family
PROPS

if [ ! -f "$target/stub-keystore.jks" ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -storetype JKS \
    -dname CN=api.app.example -storepass changeit -keypass changeit \
    -ext SAN=dns:api.app.example,dns:api.service.example,dns:api.example,dns:upload.app.example,ip:127.0.0.1 \
    -keystore "$target/stub-keystore.jks" >/dev/null 2>&1
fi

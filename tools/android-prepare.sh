#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the unpacked AARs' classes on the class path, makes the R
# classes and resources.ap_ with Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
  dir=${aar%.aar}
  [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; }
done
for dir in "$target"/aars/*/ "$target"/test-aars/*/; do
  dir=${dir%/}
  out="$target/classes"; case "$dir" in "$target"/test-aars/*) out="$target/test-classes";; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"
  done
done

# Every R package the code imports, and each AAR's own manifest package.
packages=(com.renneza.cmai.baselib com.renneza.cmai.learn com.renneza.cmai.train com.renneza.cmai.knowledge
          com.renneza.cmai.mine com.tencent.liteav.demo.trtc com.bigkoo.pickerview)
res=(-S src/main/res)
for dir in "$target"/aars/*/; do
  dir=${dir%/}
  case "$(basename "$dir")" in support-*) continue;; esac   # classes only: ARouter wants android.support
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"

base=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$target/resources.ap_
android_custom_package=com.renneza.cmai.doctor
PROPS

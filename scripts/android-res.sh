#!/usr/bin/env bash
# Build step called by pom.xml: unpacks the AndroidX AARs that Maven copied, puts their classes
# on the class path, and runs Debian's aapt to make R and the resource apk for Robolectric.
set -euo pipefail
t=$1            # target folder
fw=/usr/share/android-framework-res/framework-res.apk
unpack() {      # folder of AARs, folder for their classes
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$t/aar/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d" "$2"
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*'; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*'; fi; done
  done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"
res=(-S src/main/res); pkgs=()
for d in "$t"/aar/*/; do
  if [ -d "$d/res" ]; then
    # aapt1 can't read these in the libraries' res: rewrite the unpacked copies
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$d/res" -name "*.xml" -path "*layout*" -exec sed -i -E "s#\"@id/#\"@+id/#g" {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$t/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$(realpath "$t/resources.ap_")" \
  "$(realpath src/main/AndroidManifest.xml)" > "$t/test-classes/com/android/tools/test_config.properties"

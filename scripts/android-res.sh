#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, resources into
# target/aar/<name>/res), rewrites what Debian's aapt1 cannot read, and runs aapt to write R
# (target/generated-sources/r) and the resource package Robolectric loads (target/resources.ap_).
set -euo pipefail
target=${1:-target}
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r"

for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # exit code 11: nothing matched the exclusions
    [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$target/classes" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
      -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # material's <macro name="m">value</macro>: put each value in place of @macro/m, then drop them
    macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir/res" || true)
    if [ -n "$macros" ]; then
      script=$(echo "$macros" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1"|\2"|g;s|>@macro/\1<|>\2<|g#')
      grep -rl '@macro/' "$dir/res" | xargs -r sed -i "$script"
      find "$dir/res" -name '*.xml' -exec sed -i -E '/<macro name=/d' {} +
    fi
  fi
  touch "$dir/.done"
done

packages=com.minibugdev.sheetselection
resdirs=()
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    resdirs+=(-S "$dir/res")
    packages="$packages:$(grep -oP 'package="\K[^"]+' "$dir/AndroidManifest.xml")"
  fi
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${resdirs[@]}" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"

# the lStar attr was left out for aapt1: its styleable index points at the app's own lStar
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
  's#^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)#\1 public static int ColorStateListItem_android_lStar=\3;#' {} +

#!/usr/bin/env bash
# Unpacks each fetched AAR (target/aar) into target/unpacked/<name>, rewrites the <id name=".."/> tags that
# Debian's aapt v1 rejects, and merges every classes.jar and libs/*.jar into target/classes.
set -euo pipefail
target=$1
rm -rf "$target/unpacked" "$target/classes"
mkdir -p "$target/unpacked" "$target/classes"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/unpacked/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
done
cd "$target/classes" && rm -rf META-INF/*.SF META-INF/*.RSA META-INF/*.DSA META-INF/MANIFEST.MF META-INF/versions module-info.class

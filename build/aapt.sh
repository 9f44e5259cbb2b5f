#!/usr/bin/env bash
# Links the app's resources with every unpacked AAR's resources through Debian's aapt (v1): writes the R
# classes of com.renvolin, com.renvolin.application and each library package into GEN_DIR, and the resource
# package that Robolectric reads into AP_FILE.
# Usage: aapt.sh UNPACKED_AARS_DIR MANIFEST RES_DIR GEN_DIR AP_FILE
set -euo pipefail
unpacked=$1 manifest=$2 res=$3 gen=$4 ap=$5
args=() packages=com.renvolin.application
for dir in "$unpacked"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
packages=$(tr ':' '\n' <<<"$packages" | sort -u | paste -sd:)
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$ap")"
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$ap" --extra-packages "$packages"

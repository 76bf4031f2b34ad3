#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied: their classes go to target/classes, where the
# compile and test class paths look (META-INF/*.kotlin_module kept, so the -ktx extensions resolve).
# Then Debian's aapt links src/main/res with every library's res into the resource apk that
# Robolectric loads, and writes the R class of each library package. The two checked-in R classes,
# org.fenrevan.weath.R and androidx.recyclerview.R, are not generated.
set -euo pipefail
base=$1 target=$2
lib=$target/aar-res classes=$target/classes gen=$target/generated-sources/aapt
rm -rf "$lib" "$gen"
mkdir -p "$lib" "$classes" "$gen" "$target/assets"

dirs=() packages=()
for aar in "$target"/aar/*.aar; do
    dir=$lib/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ "$package" = androidx.recyclerview ] || packages+=("$package")
    [ -d "$dir/res" ] && dirs+=("$dir/res")
done

# aapt v1 rejects some library values as they ship; mend the copies, never src/main/res.
find "${dirs[@]}" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"[^>]*/>|<item type="id" name="\1"/>|g' \
    -e 's|(<attr name="android:[^"]*")[^>]*format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" (name="android:)|<attr \1|g' {} +
# Layouts use some ids before their @+id: declare every library id up front.
mkdir -p "$lib/ids/values"
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "${dirs[@]}" | sort -u | sed -E 's|@\+id/(.*)|<item type="id" name="\1"/>|'
    echo '</resources>'
} > "$lib/ids/values/ids.xml"

sources=(-S "$base/src/main/res" -S "$lib/ids")
for dir in "${dirs[@]}"; do sources+=(-S "$dir"); done
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${sources[@]}" \
    -F "$target/resources.ap_" -J "$lib" --custom-package R
# aapt v1 writes the R class of one package only: copy it to every library package but the checked-in one.
for package in "${packages[@]}"; do
    mkdir -p "$gen/${package//.//}"
    sed "s/^package R;/package $package;/" "$lib/R.java" > "$gen/${package//.//}/R.java"
done

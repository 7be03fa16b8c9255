#!/usr/bin/env bash
# Does what Android's build plugin would do for this Maven build: unpacks each AAR's classes into
# target/classes (test-only AARs into target/test-classes), and runs Debian's aapt (v1) over
# src/main/res and every AAR's res/, making R for the app, for net.ixreno.operate.lib and for each
# AAR's package, and the resource APK that Robolectric loads (target/resources.ap_).
set -euo pipefail
target=$1
out=$target/aar
rdir=$target/generated-sources/r
rm -rf "$out" "$rdir"
mkdir -p "$out" "$rdir" "$target/classes" "$target/test-classes"
packages=net.ixreno.operate.lib
resargs=()
for aar in "$target"/aars-test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/$name
    unzip -q -o "$aar" -d "$dir"
    classes=$target/test-classes
    [ -f "$target/aars/$name.aar" ] && classes=$target/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ -f "$target/aars/$name.aar" ] || continue
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$package" ] && packages=$packages:$package
    [ -d "$dir/res" ] || continue
    # aapt v1 with the API-29 framework rejects some newer resource forms: rewrite them.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' -e '/android:lStar=/d' {} +
    resargs+=(-S "$dir/res")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${resargs[@]}" "${assets[@]}" \
    -J "$rdir" --extra-packages "$packages" \
    -F "$target/resources.ap_"

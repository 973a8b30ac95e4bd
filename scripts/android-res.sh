#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries (AARs) that Maven
# copied, puts their classes on the class paths, and links the app's and the libraries'
# resources with Debian's aapt into R classes and a resource apk for Robolectric.
# Usage: android-res.sh BUILD_DIR
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar"

# Libraries whose resources override those of the libraries after them (aapt: first -S wins).
order="material appcompat appcompat-resources constraintlayout recyclerview viewpager2 drawerlayout
coordinatorlayout cardview transition fragment activity vectordrawable-animated vectordrawable core"

unpack() { # AAR_DIR CLASSES_DIR
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$out/aar/$name"
        if [ ! -d "$dir" ]; then
            unzip -qq -o "$aar" -d "$dir"
            # Debian's aapt 10 rejects three forms that newer tools write.
            if [ -d "$dir/res" ]; then
                find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
                    's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
                     s/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/$1/g;
                     s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
                find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
            fi
        fi
        if [ -f "$dir/classes.jar" ]; then
            unzip -qq -o "$dir/classes.jar" -d "$2"
        fi
    done
}
unpack "$out/aars/main" "$out/classes"
# Test-only AARs: their classes go to the test class path.
mkdir -p "$out/aars/testonly"
for aar in "$out"/aars/all/*.aar; do
    [ -e "$out/aars/main/$(basename "$aar")" ] || cp -f "$aar" "$out/aars/testonly/"
done
unpack "$out/aars/testonly" "$out/test-classes"

resdirs=(-S "$base/src/main/res")
packages=()
add_lib() {
    local dir=$1
    [ -d "$dir/res" ] || return 0
    for seen in "${resdirs[@]}"; do [ "$seen" != "$dir/res" ] || return 0; done
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
}
for lib in $order; do
    for dir in "$out"/aar/"$lib"-[0-9]*; do [ -d "$dir" ] && add_lib "$dir"; done
done
for aar in "$out"/aars/main/*.aar; do add_lib "$out/aar/$(basename "$aar" .aar)"; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" -A "$base/src/main/assets" \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$extra"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.rennetra.englishidioms
PROPS

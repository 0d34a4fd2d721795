#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Unpacks the library AARs that
# maven-dependency-plugin listed, compiles the app's and the libraries' resources with aapt
# (R classes for every package and the resource package Robolectric loads), and copies the
# AARs' classes where javac and the tests find them.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/assets"

# unpack AAR into DIR, once
unpack() {
    local dir=$aars/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt v1 rejects a few newer idioms in library resources.
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#"@id/#"@+id/#g' {} +
        fi
    fi
    echo "$dir"
}

# copy the classes of the AAR unpacked in DIR into OUT
classes() {
    local jar
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

res_args=()
packages=()
IFS=: read -r -a main_aars < "$aars/main.txt" || true
for aar in "${main_aars[@]}"; do
    dir=$(unpack "$aar")
    classes "$dir" "$target/classes"
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# AARs that only the tests use (Robolectric's androidx.test ones)
IFS=: read -r -a test_aars < "$aars/test.txt" || true
for aar in "${test_aars[@]}"; do
    case ":$(cat "$aars/main.txt"):" in *":$aar:"*) continue ;; esac
    classes "$(unpack "$aar")" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/securevpn.ap_"

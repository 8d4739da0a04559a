#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (and target/aar-test) into the class folders, then
# runs aapt over the app's and the AARs' resources: R classes and target/resources.ap_.
set -e
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/aar-x target/classes target/test-classes target/generated-sources/r target/generated-sources/greendao
res=(); pkgs=()
unpack() {  # $1 AAR folder, $2 class folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        x=target/aar-x/$(basename "$aar" .aar); mkdir -p "$x"
        unzip -qo "$aar" -d "$x"
        for jar in "$x"/classes.jar "$x"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ -d "$x/res" ] && [ "$2" = target/classes ]; then
            res+=(-S "$x/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
        fi
    done
}
unpack target/aar target/classes
unpack target/aar-test target/test-classes
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${res[@]}" \
    -J target/generated-sources/r --extra-packages "$extra" -F target/resources.ap_

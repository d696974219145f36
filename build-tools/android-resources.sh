#!/usr/bin/env bash
# android-resources.sh <basedir> <buildDir> <appPackage> [extra R packages]  (run by exec-maven-plugin)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(mkdir -p "$2" && cd "$2" && pwd); PKG=$3; EXTRA_PKGS=${4:-}
A=$OUT/android; GEN=$OUT/generated-sources/aapt; TC=$OUT/test-classes/com/android/tools
MANIFEST=$BASE/src/main/AndroidManifest.xml; RES=$BASE/src/main/res; ASSETS=$BASE/src/main/assets
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  [ "$(id -u)" = 0 ] || { echo "run: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
  apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res unzip >/dev/null
fi
[ -f "$A/.stamp" ] && [ -z "$(find "$BASE/src/main" "$BASE/pom.xml" "$A"/aars-*.txt -newer "$A/.stamp" \
  ! -name '*.kt' ! -name '*.java' | head -1)" ] && { echo "[android] up to date"; exit 0; }
rm -rf "$A/aars" "$A/app-res" "$GEN"; mkdir -p "$A/aars" "$GEN" "$TC" "$OUT/classes"
aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
aars "$A/aars-main.txt" > "$A/main.lst"
aars "$A/aars-test.txt" | grep -vxF -f "$A/main.lst" > "$A/test.lst" || true
NAVS=()
fix_res() {  # make aapt2-era res acceptable to aapt1
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  local d f
  for d in "$1"/navigation*; do  # no 'navigation' type in aapt1: use xml
    [ -d "$d" ] || continue; mkdir -p "$1/xml${d##*/navigation}"
    for f in "$d"/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$1/xml${d##*/navigation}/"; done; rmdir "$d"
  done
  find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
}
LIBRES=(); LIBPKGS=()
unpack() { # <aar> <classes dir> <library res: yes|no>
  local d=$A/aars/$(basename "$1" .aar) j
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  [ "$3" = yes ] || return 0
  LIBPKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then fix_res "$d/res"; LIBRES+=(-S "$d/res"); fi
}
while read -r f; do unpack "$f" "$OUT/classes" yes; done < "$A/main.lst"
while read -r f; do unpack "$f" "$OUT/test-classes" no; done < "$A/test.lst"
RES_ARGS=(); ASSET_ARGS=(); NAVS=()
if [ -d "$RES" ]; then cp -r "$RES" "$A/app-res"; fix_res "$A/app-res"; RES_ARGS=(-S "$A/app-res"); fi
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${RES_ARGS[@]}" "${LIBRES[@]}" "${ASSET_ARGS[@]}" \
  -I "$FW" -J "$GEN" -F "$A/resources.ap_"
R=$GEN/${PKG//.//}/R.java
sed -i 's/public static final class \([a-zA-Z_]*\) {/public static class \1 {/' "$R"  # extendable
if [ ${#NAVS[@]} -gt 0 ]; then  # R.navigation.x = R.xml.x
  { sed '$d' "$R"; echo "public static class navigation {"
    for n in "${NAVS[@]}"; do
      echo "public static final int $n=$(awk -v n="$n" '/public static class xml \{/{x=1} x&&/^    \}/{x=0} x&&$0~"int "n"=" {sub(/.*=/,"");sub(/;.*/,"");print;exit}' "$R");"
    done; echo "}}"; } > "$R.tmp" && mv "$R.tmp" "$R"
fi
TYPES=$(sed -n 's/^ *public static class \([a-zA-Z_]*\) {.*/\1/p' "$R")
for p in $(printf '%s\n' "${LIBPKGS[@]}" $EXTRA_PKGS | grep -vx "$PKG" | sort -u); do  # library R = app R
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p; public final class R { private R() {}"
    for t in $TYPES; do echo "public static final class $t extends $PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$A/resources.ap_" "$PKG" > "$TC/test_config.properties"
touch "$A/.stamp"; echo "[android] $(wc -l < "$A/main.lst") AARs, aapt OK"

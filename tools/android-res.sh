#!/usr/bin/env bash
# Explodes the AARs that maven-dependency-plugin copied to target/aars/{main,test},
# puts their classes.jar + libs/*.jar on the class path (unzipped into target/classes or
# target/test-classes), and runs Debian's aapt (v1) over the app res + every AAR res to
# generate R.java (app package + --extra-packages) and a binary resource apk for Robolectric.
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
APP_PKG=${APP_PKG:-com.soldanix.oxygenspace}
EXTRA_PKGS=${EXTRA_PKGS:-com.zaltavik}
APP_RES=${APP_RES:-$BASE/src/main/res}
MANIFEST=${MANIFEST:-$BASE/src/main/AndroidManifest.xml}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$(mkdir -p "${2:-$BASE/target}" && cd "${2:-$BASE/target}" && pwd)
ASM_CP=$(ls "$T"/tools/asm-*.jar | tr '\n' ':')
X=$T/aars/exploded
SAN=$T/aapt/res
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$T/test-classes"
rm -rf "$X" "$SAN" "$GEN"; mkdir -p "$X" "$SAN" "$GEN"

explode() { # $1 = scope dir (main|test), $2 = class output dir
  local a d j
  shopt -s nullglob
  for a in "$T/aars/$1"/*.aar; do
    d=$X/$1/$(basename "${a%.aar}")
    mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # support-library builds (e.g. all io.github.scwang90 SmartRefreshLayout versions on Central)
      if (set +o pipefail; unzip -p "$j" | grep -a -q -E 'android/support/(annotation|design|v4/(view|content|widget)|v7)/'); then
        java -cp "$ASM_CP" "$BASE/tools/Jetify.java" "$j" "$j.jetified" && mv "$j.jetified" "$j"
        echo "jetified $(basename "$d")/$(basename "$j")"
      fi
      # keep META-INF/*.kotlin_module (Kotlin needs them for top-level functions);
      # drop signatures, manifests and module-info
      unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' || true
    done
  done
}
explode main "$T/classes"
explode test "$T/test-classes"

# ---- resources: sanitize every main AAR's res/ for aapt v1, collect library packages ----
RES_ARGS=(); PKGS=$EXTRA_PKGS
for d in "$X"/main/*; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS="$PKGS:$p"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    n=$(basename "$d"); cp -r "$d/res" "$SAN/$n"; RES_ARGS+=(-S "$SAN/$n")
  fi
done
# aapt2-only syntax -> aapt v1 syntax:
#  1. <id name="x"/>                      -> <item type="id" name="x"/>   (savedstate 1.2, lifecycle 2.5)
#  2. <attr format=".." name="android:x"> -> <attr name="android:x">      (constraintlayout 2.0.x styleables)
#  3. "@id/x" forward refs in layouts     -> "@+id/x"                     (material 1.4 layouts)
#  4. android attrs newer than API 29 (framework-res.apk in Debian is API 29) are dropped
NEWER_ATTRS='lStar|windowSplashScreen[A-Za-z]*|attributionTags|requireDeviceScreenOn'
find "$SAN" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e "s#<attr name=\"android:($NEWER_ATTRS)\"[[:space:]]*/>##g" \
  -e "s#<item name=\"android:($NEWER_ATTRS)\">[^<]*</item>##g" {} +
find "$SAN" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
find "$SAN" -path '*/color*/*.xml' -exec sed -i -E "s#android:($NEWER_ATTRS)=\"[^\"]*\"##g" {} +

APP_RES_ARGS=(); [ -d "$APP_RES" ] && APP_RES_ARGS=(-S "$APP_RES")
mkdir -p "$T/aapt"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" "${APP_RES_ARGS[@]}" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" --custom-package "$APP_PKG" --extra-packages "$PKGS" \
  -J "$GEN" -F "$T/aapt/resources.ap_"

# ---- Robolectric "build system API" config (read by org.robolectric.internal.DefaultManifestFactory) ----
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: $(ls "$X/main" | wc -l) main AARs, $(ls "$X/test" 2>/dev/null | wc -l) test AARs, $(find "$GEN" -name R.java | wc -l) R classes"

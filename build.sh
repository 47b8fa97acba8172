#!/usr/bin/env bash
# Builds the app and runs its tests:   ./build.sh [maven goals...]   (default: test)
# Starts the app under Robolectric:    ./build.sh start
# 1. copies the AARs of aars/pom.xml to target/aars and puts their classes into target/android-libs.jar;
# 2. makes R (for the app and every library) and the resource apk with Debian's aapt;
# 3. writes Robolectric's test config and runs Maven.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T
if [ ! -f $T/android-libs.jar ] || [ aars/pom.xml -nt $T/android-libs.jar ]; then
  rm -rf $T/aars $T/aar-x $T/libs-classes
  mvn -q -f aars/pom.xml dependency:copy-dependencies -DoutputDirectory="$PWD/$T/aars"
  mkdir -p $T/libs-classes
  for f in $T/aars/*; do
    name=$(basename "${f%.*}")
    if [[ $f == *.aar ]]; then
      mkdir -p $T/aar-x/$name && unzip -q -o "$f" -d $T/aar-x/$name
      [ -f $T/aar-x/$name/classes.jar ] && unzip -q -o $T/aar-x/$name/classes.jar -d $T/libs-classes
    else
      unzip -q -o "$f" -d $T/libs-classes
    fi
  done
  rm -rf $T/libs-classes/module-info.class $T/libs-classes/META-INF
  (cd $T/libs-classes && jar cf ../android-libs.jar .)
fi

# aapt v1 can't read the short <id name="x"/> form.
RES_ARGS=() PKGS=()
for d in $T/aar-x/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  RES_ARGS+=(-S "$d/res")
  PKGS+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/test-config/com/android/tools
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I $FRAMEWORK -F $T/app.ap_ --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=photo.editor.anonymous.mask
PROPS

if [ "${1:-}" = start ]; then
  exec mvn -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -Dmaven.test.redirectTestOutputToFile=false
fi
exec mvn "${@:-test}"

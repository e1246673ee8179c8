#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied to $T/aar-files, puts their
# classes on the class path ($T/classes, or $T/test-classes for test AARs) and makes R with aapt.
set -euo pipefail
T=${1:-target}
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p $T/aar/$n; unzip -qo "$f" -d $T/aar/$n
  dest=$T/classes; case $n in androidx.test.*) dest=$T/test-classes;; esac
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -d $dest -x 'META-INF/*' || [ $? -eq 1 ]; }
  done
done
# The old support library is there for its classes only (SmartRefreshLayout names them); androidx.cardview's
# and com.lib.czxing's R are first-commit files.
res=(); pk=(com.drabenex.lib.web com.drabenex.panda.parent.main com.drabenex.panda.me com.drabenex.panda.component.account
  com.drabenex.panda.component.guard com.drabenex.panda.component.home com.drabenex.panda.component.manager
  com.drabenex.panda.component.supervise com.lib.core com.lib.data com.lib.utils com.lib.widgets)
for d in $T/aar/*/; do
  case $(basename $d) in com.android.support.*|androidx.test.*) continue;; esac
  [ -d $d/res ] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ "$p" = androidx.cardview ] || pk+=($p)
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pk[*]}")"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.drabenex.panda.parent
P

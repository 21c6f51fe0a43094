# Run by Maven (exec-maven-plugin, generate-sources) from the project root.
# 1. unzips each AAR that copy-dependencies put in target/aar: its classes.jar goes into target/classes
#    (javac sees the output folder on its class path), its res/ joins the aapt run below;
# 2. aapt makes R.java for the app and for every library package that has resources, and the
#    resource APK that Robolectric loads;
# 3. writes Robolectric's test_config.properties;
# 4. builds the JNI library with gcc.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for a in $T/aar/*.aar; do d=$T/aar/x/$(basename $a .aar)/; mkdir -p $d; (cd $d && unzip -q -o $OLDPWD/$a)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/*')
  if [ -d $d/res ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
done
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S --auto-add-overlay --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zenvelin.effectsvideostatusmaker
P
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p $T/native && gcc -shared -fPIC -I$JH/include -I$JH/include/linux src/main/cpp/native-lib.c -o $T/native/libnative-lib.so

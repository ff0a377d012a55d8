#!/bin/sh
# Run by Maven at generate-sources: unpacks the AARs in target/aar, puts their classes on the class
# path, makes R and the resource apk with aapt, and points Robolectric at them.
set -e
t=target
res= pkgs=
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for a in $t/aar/*.aar; do
    d=${a%.aar}
    rm -rf $d && unzip -qo $a -d $d
    [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
    [ -n "$(ls $d/res 2>/dev/null)" ] || continue
    # What aapt v1 rejects: <id> in values, a format on an android: attr, a forward @id/.
    find $d/res -path '*/values*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' {} +
    find $d/res -path '*/layout*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk \
    -m -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=rotating.disc.with
EOF

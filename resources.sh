#!/bin/sh
# Unpacks the AARs, links the resources with aapt and compiles R into target/classes.
set -e
cd target
mkdir -p aar gen classes
for aar in dependency/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    libraries="$libraries -S $dir/res"
  fi
done
aapt p -fm --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $libraries \
  --extra-packages "${packages#:}" -J gen -F app.apk
javac -d classes $(find gen -name R.java)

# Packs src/main/res and the npm assets that R names into target/app.apk, each under R.java's id.
# $1, $2: the android-all jar and the monitor AAR.
set -e
mkdir -p target/monitor
(cd target/monitor && jar xf $2 classes.jar)
awk '/final class/ {t = $5} /static int/ {n = $4; if (t == "style") gsub("_", ".", n);
  print "com.calrolin.driver:" t "/" n " = " substr($6, 1, 10)}' src/main/java/com/calrolin/driver/R.java > target/ids.txt
rm -rf target/res
cp -r src/main/res target/res
fetch() {
  local d=target/npm/$1
  [ -d $d/package ] || (mkdir -p $d && cd $d && npm pack -q $1@$2 > /dev/null && tar xzf *.tgz)
  for f in $d/package/$3/*.$4; do
    [[ ${f##*/} == *@* ]] && continue
    n=$(echo node_modules/$1/$3/$(basename ${f%.*}) | tr A-Z a-z | tr -cd 'a-z0-9_/' | tr / _)
    cp $f target/res/$5/__$n.$4
  done
}
fetch @expo/vector-icons 14.1.0 build/vendor/react-native-vector-icons/Fonts ttf raw
fetch @react-navigation/elements 2.9.47 lib/module/assets png drawable
fetch @react-navigation/drawer 7.14.2 lib/module/views/assets png drawable
aapt2 compile --dir target/res -o target/res.zip
aapt2 link -o target/app.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt \
  -I $1 target/res.zip

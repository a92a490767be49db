# Builds the app, packs its resources at R.java's numbers and runs its test under Robolectric.
set -e
mvn -q test-compile
awk '/class [a-z]+ \{/{t=$5}/ int /{sub(";","",$6);print "com.sellerex.books23326:"t"/"$4" = "$6}' src/main/java/com/sellerex/books23326/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
cd target/test-classes
jar xf ~/.m2/repository/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
jar xf classes.jar
cd ../..
mvn surefire:test

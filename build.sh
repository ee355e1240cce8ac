#!/bin/sh
set -e
mvn -B test-compile
mkdir -p target/res/values
awk '/ class /{t=$5} / int /{n=$5; if (t == "style") gsub("_", ".", n); sub(";", "", $7)
    print "<public type=\"" t "\" name=\"" n "\" id=\"" $7 "\" />"}
    BEGIN{print "<resources>"} END{print "</resources>"}' src/main/java/com/mileza/app/R.java > target/res/values/public.xml
m2=~/.m2/repository
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S target/res -S src/main/res \
    -I $m2/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/app.apk
unzip -p $m2/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn -B surefire:test

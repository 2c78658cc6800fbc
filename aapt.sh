#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aars (compile+runtime scope) and target/aars-test (test scope). Unpacks them, puts their
# classes on the class path (target/classes; test AARs: target/test-classes), compiles
# src/main/res + every main AAR's res/ with aapt v1 into target/resources.ap_ + R.java files,
# and writes the file that tells Robolectric where the manifest and resources are.
set -e
cd "$(dirname "$0")"; B=$(pwd); T=$B/target; G=$T/generated-sources/r
[ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml \
  "$T/aars" "$T/aars-test" "$0" -newer "$T/resources.ap_" 2>/dev/null | head -1)" ] && exit 0
D=$(ls "$T"/aars "$T"/aars-test 2>/dev/null | sed -n 's/-[0-9].*\.aar$//p' | sort | uniq -d)
[ -z "$D" ] || { echo "aapt.sh: two versions of $D in target/aars*: run mvn clean" >&2; exit 1; }
S=""; rm -rf "$G" "$T/rtxt"; mkdir -p "$G" "$T/rtxt" "$T/test-classes/com/android/tools"
for f in "$T"/aars/*.aar "$T"/aars-test/*.aar; do
  [ -f "$f" ] || continue
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt v1 knows neither aapt2's <id name=".."/> nor a format= on an android: attr ...
      find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      # ... nor an @id/x used before the @+id/x that makes it
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  case "$f" in */aars-test/*) C="$T/test-classes" ;; *) C="$T/classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$C"; done
  [ "$C" = "$T/classes" ] || continue
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$T/rtxt/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
# the manifest's package gets an R, and so does every other package the code imports R from
P=app:app.ads:app.base.preference:app.core.workouts.main:app.dialog2:app.res:app.resources.strings
P=$P:app.ui.preference:com.drabedex.home.workouts.database:com.drabedex.home.workouts.res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml --extra-packages $P \
  -S src/main/res $S $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$G" --output-text-symbols "$T" -F "$T/resources.ap_.tmp"
# an R class for each AAR package with the symbols of its R.txt files and the final ids (target/R.txt)
for r in "$T"/rtxt/*; do
  p=$(basename "$r"); o="$G/$(echo "$p" | tr . /)"; mkdir -p "$o"
  awk -v pkg="$p" 'NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[$2 " " $3] = v; next }
    ($2 " " $3) in id && !seen[$2 " " $3]++ { out[$2] = out[$2] "    public static final " $1 " " $3 " = " id[$2 " " $3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in out) print "  public static final class " t " {\n" out[t] "  }"
          print "}" }' "$T/R.txt" "$r" > "$o/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.drabedex.home.workouts
P
mv "$T/resources.ap_.tmp" "$T/resources.ap_"   # last: its date marks a complete run

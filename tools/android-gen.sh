#!/usr/bin/env bash
# Android code generation for a plain Maven build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# wrote the AAR lists (build-classpath, includeTypes=aar).
#
#   android-gen.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK [MODULE_PACKAGES]
#   (MODULE_PACKAGES: ':'-separated packages that get an R of the app's resources too)
#
# 1. unzips every AAR (main: target/aar/main/<name>, test: target/aar/test/<name>)
#    and its classes.jar + libs/*.jar into target/classes resp. target/test-classes
# 2. aapt: R.java for the app and every library with resources (-J), resources.ap_ (-F)
# 3. aidl: src/main/aidl/**/*.aidl -> target/generated-sources/aidl
set -euo pipefail

base=$1
target=$2
framework=$3
modules=${4:-}

for tool in aapt aidl unzip; do
  command -v "$tool" >/dev/null || { echo "android-gen: '$tool' not found (apt-get install aapt aidl android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-gen: $framework missing (apt-get install android-framework-res)" >&2; exit 1; }

# ---------------------------------------------------------------- 1. AARs
# $1: file written by dependency:build-classpath (':'-separated .aar paths, classpath order)
# $2: where to unpack the AARs   $3: where their classes go
extract_aars() {
  local list=$1 out=$2 classes=$3 aar name
  local stamp="$out.list"
  [ -f "$list" ] || : > "$list"
  if [ -f "$stamp" ] && cmp -s "$list" "$stamp" && [ -f "$classes/.aar-classes" ]; then
    return 0  # same AAR set as last time: nothing to do
  fi
  echo "android-gen: unpacking AARs of $(basename "$list" .txt) scope"
  rm -rf "$out"
  # classes of a previous AAR set may be stale: start the class folder afresh
  if [ -f "$classes/.aar-classes" ]; then rm -rf "$classes"; fi
  mkdir -p "$out" "$classes"
  IFS=: read -r -a aars < "$list" || true
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    # .../<group>/<artifactId>/<version>/<artifactId>-<version>.aar -> <group-last>.<artifactId>-<version>
    name="$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)"
    mkdir -p "$out/$name"
    unzip -qo "$aar" -d "$out/$name"
    echo "$name" >> "$out/order.txt"
    # Library resources are compiled by aapt2 upstream; rewrite what aapt (v1) rejects:
    #  <id name="x"/>                                -> <item type="id" name="x"/>
    #  <attr format="float" name="android:alpha"/>  -> <attr name="android:alpha"/>   (re-declared framework attr)
    #  <dimen name="x">30%</dimen>                   -> <item name="x" type="dimen" format="fraction">30%</item>
    #  <attr name="android:lStar"/> (API 31, core >= 1.7) -> dropped; its R index is aliased below
    #  "@id/x" used before "@+id/x" in a layout      -> "@+id/x"   (aapt2 collects ids first)
    if [ -d "$out/$name/res" ]; then
      find "$out/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
      find "$out/$name/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$out/$name/classes.jar" "$out/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
  done
  touch "$classes/.aar-classes"
  cp "$list" "$stamp"
}

extract_aars "$target/aar/main.txt" "$target/aar/main" "$target/classes"
extract_aars "$target/aar/test.txt" "$target/aar/test" "$target/test-classes"

# ---------------------------------------------------------------- 2. aapt
manifest="$base/src/main/AndroidManifest.xml"
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
app_pkg=$(pkg_of "$manifest")

# With several -S (and -A) aapt gives the FIRST folder precedence: the app's, then the
# libraries in Maven's classpath order (a library before the ones it depends on).
res_args=()
asset_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
libs=()      # "package dir" of every library with resources
if [ -f "$target/aar/main/order.txt" ]; then
  while read -r name; do
    dir="$target/aar/main/$name"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      p=$(pkg_of "$dir/AndroidManifest.xml")
      [ -n "$p" ] && [ "$p" != "$app_pkg" ] && libs+=("$p $dir")
    fi
    if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  done < "$target/aar/main/order.txt"
fi

# libraries without an R.txt get a full R from aapt (--extra-packages)
extra=()
[ -z "$modules" ] || extra+=("$modules")
for l in "${libs[@]+"${libs[@]}"}"; do
  [ -f "${l#* }/R.txt" ] || extra+=("${l%% *}")
done
extra_joined=$(IFS=:; echo "${extra[*]-}")

gen_r="$target/generated-sources/r"
rm -rf "$gen_r" && mkdir -p "$gen_r" "$target/aapt"
echo "android-gen: aapt package ($(( ${#res_args[@]} / 2 )) res folders, ${#libs[@]} libraries with resources)"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]+"${asset_args[@]}"}" \
  ${extra_joined:+--extra-packages "$extra_joined"} \
  -J "$gen_r" \
  --output-text-symbols "$target/aapt" \
  -F "$target/resources.ap_"

# A library's R class holds only the symbols its R.txt lists (like the Android Gradle plugin
# does), valued from the app's final table: 18 full copies of R.java would be 2 MB each.
write_lib_r() { # package lib-R.txt
  local out="$gen_r/${1//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$1" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    {
      key = $2 " " $3
      if (!(key in val) && $2 == "styleable" && $3 ~ /_android_lStar$/) {
        # X_android_lStar was dropped (see above): give it the index of the library own lStar
        alias = $3; sub(/_android_lStar$/, "_lStar", alias)
        if (("styleable " alias) in val) val[key] = val["styleable " alias]
      }
      if (!(key in val)) { missing++; next }
      if (seen[key]++) next
      t = $2
      if (!(t in known)) { known[t] = 1; types[++n] = t }
      v = val[key]
      if ($1 == "int[]") { gsub(/[{}]/, "", v); body[t] = body[t] "    public static final int[] " $3 " = {" v "};\n" }
      else body[t] = body[t] "    public static final int " $3 " = " v ";\n"
    }
    END {
      print "/* generated by android-gen.sh from R.txt */"
      print "package " pkg ";"
      print "public final class R {"
      print "  private R() {}"
      for (i = 1; i <= n; i++) {
        t = types[i]
        print "  public static final class " t " {"
        print "    private " t "() {}"
        printf "%s", body[t]
        print "  }"
      }
      print "}"
      if (missing) print "android-gen: note: " missing " symbols in the R.txt of " pkg " are not in the merged resources (removed in the newer dependency versions used here)" > "/dev/stderr"
    }' "$target/aapt/R.txt" "$2" > "$out"
}
rm -f "$target"/aapt/lib-*.txt
for l in "${libs[@]+"${libs[@]}"}"; do
  p=${l%% *}; dir=${l#* }
  # two AARs declaring the same package get one R class: merge their R.txt
  if [ -f "$dir/R.txt" ]; then cat "$dir/R.txt" >> "$target/aapt/lib-$p.txt"; fi
done
for f in "$target"/aapt/lib-*.txt; do
  [ -f "$f" ] || continue
  p=$(basename "$f" .txt); p=${p#lib-}
  write_lib_r "$p" "$f"
  rm -f "$f"
done

# ---------------------------------------------------------------- 3. aidl
aidl_src="$base/src/main/aidl"
gen_aidl="$target/generated-sources/aidl"
rm -rf "$gen_aidl" && mkdir -p "$gen_aidl"
# Debian's aidl has no framework.aidl: framework parcelables used in .aidl files (Bundle, ...)
# need declarations such as "parcelable android.os.Bundle;" in tools/framework.aidl
aidl_pre=()
[ -f "$base/tools/framework.aidl" ] && aidl_pre=(-p"$base/tools/framework.aidl")
if [ -d "$aidl_src" ]; then
  mapfile -d '' aidl_files < <(find "$aidl_src" -name '*.aidl' -print0 | sort -z)
  # files that only declare a parcelable ("parcelable Foo;") produce no output
  [ ${#aidl_files[@]} -eq 0 ] || aidl --lang=java -I"$aidl_src" "${aidl_pre[@]+"${aidl_pre[@]}"}" -o"$gen_aidl" "${aidl_files[@]}"
fi
echo "android-gen: done"

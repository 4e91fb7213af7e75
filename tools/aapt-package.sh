#!/bin/sh
# aapt-package.sh MODULE_DIR AARS_DIR OUT_DIR
# Links the module's res/ + the res/ of every unpacked AAR (AARS_DIR/*/res) with Debian's aapt (v1)
# against Android 10's framework-res.apk and writes:
#   OUT_DIR/generated-sources/r/**/R.java       (module package + every AAR package, --extra-packages)
#   OUT_DIR/resources.ap_                       (binary resources + manifest, for Robolectric)
#   OUT_DIR/generated-test-resources/com/android/tools/test_config.properties  (Robolectric config)
set -e
mod=$(cd "$1" && pwd); aars=$2; out=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$fw" ] || { echo "missing $fw: apt-get install aapt android-framework-res" >&2; exit 1; }
manifest="$mod/src/main/AndroidManifest.xml"
res=$out/aapt-res
rm -rf "$res" "$out/generated-sources/r"; mkdir -p "$res" "$out/generated-sources/r"
S=""; pkgs=""
for d in "$aars"/*/; do
  n=$(basename "$d")
  # the old support library (android.support.*) declares the same attributes as AndroidX in other
  # formats, which aapt refuses: its res is left out (its classes stay on the class path)
  grep -q 'package="android.support' "$d/AndroidManifest.xml" 2>/dev/null && continue
  if [ -d "$d/res" ]; then cp -R "$d/res" "$res/$n"; S="$S -S $res/$n"; fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && case ":$pkgs:" in *":$p:"*) ;; *) pkgs="${pkgs:+$pkgs:}$p";; esac
  fi
done
# the project's own packages that the code imports R from get the app's R too
for p in $(grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?$' "$mod/src/main/java" 2>/dev/null | sed -E 's/^import //; s/\.R;?$//' | sort -u); do
  [ "$p" = "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)" ] && continue
  case ":$pkgs:" in *":$p:"*) ;; *) pkgs="${pkgs:+$pkgs:}$p";; esac
done
# aapt2-only syntax in AAR resources that aapt v1 rejects:
#  <id name="x"/>  -> <item type="id" name="x"/>;  android:lStar (API 31) is unknown to Android 10's framework
find "$res" -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr name="android:lStar"[[:space:]]*\/>/d' -e 's# android:lStar="[^"]*"##g' {} +
#  folders for API 30 and later (-v30 ...) name attributes Android 10's framework lacks: left out;
find "$res" -mindepth 2 -maxdepth 2 -type d -regex '.*-v[3-9][0-9]\(-.*\)?' -exec rm -rf {} +
#  aapt v1 wants @+id/ where a layout names an id before it is declared;
find "$res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
#  a <dimen> given as a fraction (30%) is written as an item of format fraction;
find "$res" -name '*.xml' -exec sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
#  <attr format="x" name="android:y"/> -> <attr name="android:y"/> (framework attributes keep their own format);
#  <macro> (material 1.12): each @macro/NAME is replaced by its value and the macros dropped
find "$res" -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
python3 - "$res" <<'PY'
import os, re, sys
macros, files = {}, []
for root, _, names in os.walk(sys.argv[1]):
    for n in names:
        if n.endswith('.xml'):
            f = os.path.join(root, n); t = open(f, encoding='utf-8').read(); files.append((f, t))
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
if macros:
    for f, t in files:
        u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(3):
            u = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), u)
        if u != t: open(f, 'w', encoding='utf-8').write(u)
PY
# assets: the AARs' (e.g. libphonenumber's metadata) and the app's (last, so its own win), in one folder
assets=$out/merged-assets; rm -rf "$assets"; mkdir -p "$assets"
for d in "$aars"/*/assets "$mod/src/main/assets"; do [ -d "$d" ] && cp -R "$d"/. "$assets"/; done
A="-A $assets"
# app res first: for aapt v1 the first -S wins
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$mod/src/main/res" $S $A \
  -I "$fw" -J "$out/generated-sources/r" -F "$out/resources.ap_" ${pkgs:+--extra-packages $pkgs}
# android:lStar (0x01010647, dropped above) goes back into each R.java styleable that declares it, in id order
python3 - "$out/generated-sources/r" "$mod"/src/main/res/values*/*.xml "$aars"/*/res/values*/*.xml <<'PY'
import os, re, sys
names = {s.replace('.', '_') for f in sys.argv[2:] if os.path.isfile(f) for s, b in re.findall(
         r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', open(f, encoding='utf-8').read(), re.S) if '"android:lStar"' in b}
for root, _, fs in os.walk(sys.argv[1]):
    for f in [os.path.join(root, n) for n in fs if n == 'R.java']:
        t = u = open(f, encoding='utf-8').read()
        for s in names:
            m = re.search(r'\n( +)public static final int\[\] %s = \{([^}]*)\};' % s, u)
            if not m: continue
            ids = re.findall(r'0x[0-9a-f]+', m.group(2)); i = sum(int(x, 16) < 0x01010647 for x in ids); w = m.group(1)
            u = re.sub(r'(public static final int %s_\w+ = )(\d+);' % s, lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= i)) + ';', u)
            u = u.replace(m.group(0), '\n%spublic static final int[] %s = {\n%s    %s\n%s};\n%spublic static final int %s_android_lStar = %d;'
                          % (w, s, w, ', '.join(ids[:i] + ['0x01010647'] + ids[i:]), w, w, s, i))
        if u != t: open(f, 'w', encoding='utf-8').write(u)
PY
cfg="$out/generated-test-resources/com/android/tools"; mkdir -p "$cfg"
{ echo "android_resource_apk=$out/resources.ap_"
  echo "android_merged_manifest=$manifest"
  echo "android_merged_assets=$assets"
  true; } > "$cfg/test_config.properties"
echo "aapt: $(find "$out/generated-sources/r" -name R.java | wc -l) R.java files, $(wc -c < "$out/resources.ap_") bytes resources.ap_"

#!/usr/bin/env python3
"""Android build step of pom.xml (generate-sources): the work that the Android Gradle plugin does elsewhere.

0. Copies src/main/java less the Ant patterns of excluded-sources.txt (one a line, relative to src/main/java,
   # for comments) into target/compile-src, the tree that kotlinc and javac compile.
1. Unpacks the libraries that Ivy retrieved into target/libs (each AAR's classes.jar and libs/*.jar, and the plain
   jars) into target/classes, where kotlinc, javac and surefire see them; Robolectric's own AARs (target/test-aars)
   go into target/test-classes.
2. Copies each AAR's res/ into target/aar-res/<lib>, filtered so that Debian's aapt 10 takes it.
3. Runs aapt: R.java for the app and for every library package, and the resource apk.
4. Writes Robolectric's test_config.properties (resource apk, merged manifest, package).

Usage: android.py <target dir> <framework-res.apk>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = sys.argv[2]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIBS = os.path.join(TARGET, "libs")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
AAR_RES = os.path.join(TARGET, "aar-res")
R_SRC = os.path.join(TARGET, "generated-sources", "r")
ANDROID_OUT = os.path.join(TARGET, "android")
APP_PACKAGE = "com.ub.onlinetours"
MAX_API = 29  # framework-res.apk of Debian's aapt is API 29

SKIPPED_ENTRIES = re.compile(r"^(META-INF/.*\.(SF|RSA|DSA|EC)|module-info\.class|META-INF/versions/.*)$")


def unzip_classes(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or SKIPPED_ENTRIES.match(entry.filename):
                continue
            out = os.path.join(dest, entry.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with jar.open(entry) as src, open(out, "wb") as dst:
                shutil.copyfileobj(src, dst)


def lib_name(path):
    return os.path.splitext(os.path.basename(path))[0]


# ---- resource filter for aapt 10 -------------------------------------------------------------------------------

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ID_TAG_EMPTY = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
ANDROID_ATTR = re.compile(r'<attr\s[^>]*name="android:[^"]+"[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>')
LSTAR_ATTR = re.compile(r'<attr\s+name="android:lStar"\s*/>')
LSTAR_XML_ATTR = re.compile(r'\s+android:lStar="[^"]*"')
FORWARD_ID = re.compile(r'"@id/')
QUALIFIED_API = re.compile(r"-v(\d+)(?:-|$)")


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if not folder.startswith("values"):
                continue
            for name in os.listdir(os.path.join(res, folder)):
                with open(os.path.join(res, folder, name), encoding="utf-8") as f:
                    for m in MACRO.finditer(f.read()):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def filter_res(src, dest, macros):
    for folder in sorted(os.listdir(src)):
        m = QUALIFIED_API.search(folder)
        if m and int(m.group(1)) > MAX_API:
            continue
        is_values = folder.startswith("values")
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            for key, value in macros.items():
                text = text.replace("@macro/" + key, value)
            text = LSTAR_XML_ATTR.sub("", text)
            if is_values:
                text = MACRO.sub("", text)
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = ID_TAG_EMPTY.sub(r'<item type="id" name="\1"/>', text)
                text = ANDROID_ATTR.sub(lambda m: FORMAT.sub("", m.group(0)), text)
                text = PERCENT_DIMEN.sub(r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = LSTAR_ATTR.sub('<attr name="android_lStar"/>', text)
            else:
                text = FORWARD_ID.sub('"@+id/', text)
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def ant_pattern(pattern):
    if pattern.endswith("/"):
        pattern += "**"
    out = ""
    i = 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out += "(?:.*/)?"
            i += 3
        elif pattern.startswith("**", i):
            out += ".*"
            i += 2
        elif pattern[i] == "*":
            out += "[^/]*"
            i += 1
        elif pattern[i] == "?":
            out += "[^/]"
            i += 1
        else:
            out += re.escape(pattern[i])
            i += 1
    return out


def copy_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(TARGET, "compile-src")
    with open(os.path.join(ROOT, "excluded-sources.txt"), encoding="utf-8") as f:
        patterns = [l.strip() for l in f if l.strip() and not l.strip().startswith("#")]
    excluded = re.compile("|".join("(?:%s)" % ant_pattern(p) for p in patterns) or "(?!)")
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src).replace(os.sep, "/")
            if not excluded.fullmatch(rel):
                out = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(os.path.join(folder, name), out)
    os.makedirs(dest, exist_ok=True)


def main():
    copy_sources()
    libs = sorted(os.listdir(LIBS)) if os.path.isdir(LIBS) else []
    stamp = os.path.join(CLASSES, ".unpacked-libs")
    listing = "\n".join(libs)
    fresh = not (os.path.exists(stamp) and open(stamp).read() == listing and os.path.isdir(AAR_RES))
    packages = []
    res_dirs = []
    if fresh:
        shutil.rmtree(AAR_RES, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    raw_res = {}
    for name in libs:
        path = os.path.join(LIBS, name)
        if name.endswith(".jar"):
            if fresh:
                unzip_classes(path, CLASSES)
            continue
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(path) as aar:
            names = aar.namelist()
            if fresh:
                for entry in names:
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        import io
                        unzip_classes(io.BytesIO(aar.read(entry)), CLASSES)
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if "R.txt" in names and aar.read("R.txt").strip():
                packages.append(package)
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                dest = os.path.join(AAR_RES, lib_name(name))
                res_dirs.append(dest)
                if fresh:
                    raw = os.path.join(TARGET, "aar-res-raw", lib_name(name))
                    shutil.rmtree(raw, ignore_errors=True)
                    for entry in names:
                        if entry.startswith("res/") and not entry.endswith("/"):
                            out = os.path.join(raw, entry[4:])
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, "wb") as f:
                                f.write(aar.read(entry))
                    raw_res[dest] = raw
    if fresh:
        macros = collect_macros(raw_res.values())
        for dest, raw in raw_res.items():
            filter_res(raw, dest, macros)
        # android:lStar (API 31) is not in API 29's framework: one local attr keeps the generated field's name.
        lstar = os.path.join(AAR_RES, "zz-lstar", "values")
        os.makedirs(lstar, exist_ok=True)
        with open(os.path.join(lstar, "lstar.xml"), "w") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                    '    <attr name="android_lStar" format="float"/>\n</resources>\n')
        shutil.rmtree(os.path.join(TARGET, "aar-res-raw"), ignore_errors=True)
        with open(stamp, "w") as f:
            f.write(listing)
    res_dirs.append(os.path.join(AAR_RES, "zz-lstar"))

    # Robolectric's own AARs (androidx.test monitor, espresso idling resource).
    test_aars = os.path.join(TARGET, "test-aars")
    if os.path.isdir(test_aars):
        os.makedirs(TEST_CLASSES, exist_ok=True)
        for name in sorted(os.listdir(test_aars)):
            if name.endswith(".aar"):
                import io
                with zipfile.ZipFile(os.path.join(test_aars, name)) as aar:
                    unzip_classes(io.BytesIO(aar.read("classes.jar")), TEST_CLASSES)

    # aapt: the app's res first (leftmost -S wins), then each library's.
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC, exist_ok=True)
    os.makedirs(ANDROID_OUT, exist_ok=True)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(ANDROID_OUT, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", R_SRC, "-F", apk]
    app_res = os.path.join(ROOT, "src", "main", "res")
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for res in res_dirs:
        cmd += ["-S", res]
    extra = sorted(set(p for p in packages if p != APP_PACKAGE))
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    os.makedirs(os.path.join(TEST_CLASSES, "com", "android", "tools"), exist_ok=True)
    with open(os.path.join(TEST_CLASSES, "com", "android", "tools", "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()

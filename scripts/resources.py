#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt (v1), as Maven's generate-sources step.

usage: resources.py BUILD_DIR [AARS_DIR]   or   resources.py --unpack AARS_DIR

AARS_DIR (default BUILD_DIR/aars) holds the AARs that Maven copied there. Each is unpacked once
into AARS_DIR/<name>/ (classes.jar, libs/, AndroidManifest.xml, R.txt, and res/ rewritten so
that aapt v1 reads it), and their classes are merged into AARS_DIR/classes. Then one aapt run over src/main/res and every AAR's res gives
BUILD_DIR/resources.ap_ and R.java for the app and for each AAR package whose code uses R
(its R.txt names the fields), in BUILD_DIR/generated-sources/r, and
BUILD_DIR/test-classes/com/android/tools/test_config.properties, through which Robolectric
finds the manifest and the resources.
"""
import hashlib, os, re, shutil, subprocess, sys, tempfile, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.prilavel.castlevideos"
LSTAR = 0x01010647


def qualifier_too_new(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in folder.split("-")[1:])


def rewrite_res(res, macros):
    """Rewrites an AAR's res/ in place into what aapt v1 accepts."""
    for folder in os.listdir(res):
        if qualifier_too_new(folder):
            shutil.rmtree(os.path.join(res, folder))
    for top, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(top, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"\s*<macro\b[^>]*(/>|>.*?</macro>)", "", text, flags=re.S)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', "", text)
            text = re.sub(r'\s*<item\s+name="android:lStar"\s*>[^<]*</item>', "", text)
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = re.sub(r"<id\b([^>]*?)\s*(/>|>\s*</id>)", r'<item type="id"\1/>', text)
            text = text.replace('="@id/', '="@+id/')
            text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%)\s*</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def unpack(aar, dest):
    """Unpacks one AAR into dest, atomically, so that parallel builds can share AARS_DIR."""
    tmp = tempfile.mkdtemp(prefix=".tmp-", dir=os.path.dirname(dest))
    with zipfile.ZipFile(aar) as z:
        z.extractall(tmp)
    jar = os.path.join(tmp, "classes.jar")
    if not os.path.exists(jar):
        zipfile.ZipFile(jar, "w").close()
    res = os.path.join(tmp, "res")
    if os.path.isdir(res):
        macros = {}
        for top, _, files in os.walk(res):
            for name in files:
                if name.endswith(".xml") and os.path.basename(top).startswith("values"):
                    with open(os.path.join(top, name), encoding="utf-8") as f:
                        macros.update(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', f.read()))
        while any(v.startswith("@macro/") for v in macros.values()):
            macros = {k: macros[v[7:]] if v.startswith("@macro/") else v for k, v in macros.items()}
        rewrite_res(res, macros)
    open(os.path.join(tmp, ".done"), "w").close()
    try:
        os.rename(tmp, dest)
    except OSError:  # another build unpacked it first
        shutil.rmtree(tmp, ignore_errors=True)


def merge_classes(aars, libs):
    """Merges every AAR's classes.jar and libs/*.jar into AARS_DIR/classes, the one class path entry
    that the compiler, surefire and devc add for the AARs. Rebuilt when the set of AARs changes."""
    dest = os.path.join(aars, "classes")
    key = "\n".join(libs)
    stamp = os.path.join(dest, ".aars")
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    tmp = tempfile.mkdtemp(prefix=".tmp-", dir=aars)
    for lib in libs:
        jars = [os.path.join(lib, "classes.jar")]
        if os.path.isdir(os.path.join(lib, "libs")):
            jars += sorted(os.path.join(lib, "libs", j) for j in os.listdir(os.path.join(lib, "libs")) if j.endswith(".jar"))
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                z.extractall(tmp, [n for n in z.namelist() if not os.path.exists(os.path.join(tmp, n))])
    with open(os.path.join(tmp, ".aars"), "w") as f:
        f.write(key)
    old = tempfile.mkdtemp(prefix=".old-", dir=aars)
    try:
        if os.path.exists(dest):
            os.rename(dest, os.path.join(old, "classes"))
        os.rename(tmp, dest)
    except OSError:  # another build merged them at the same time
        pass
    shutil.rmtree(old, ignore_errors=True)
    shutil.rmtree(tmp, ignore_errors=True)


def parse_r(text):
    """R.java from aapt -> {class: {field: value}}; values are ints or lists of ints."""
    text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
    classes, current = {}, None
    for m in re.finditer(r"public static final class (\w+)|public static (?:final )?int(\[\])?\s+(\w+)\s*=\s*(\{[^}]*\}|[^;]+);", text):
        if m.group(1):
            current = classes.setdefault(m.group(1), {})
        elif m.group(2):
            current[m.group(3)] = [int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", m.group(4))]
        else:
            current[m.group(3)] = int(m.group(4).strip(), 0)
    return classes


def add_lstar(styleable):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar, which aapt v1 can't give."""
    ids = styleable.get("ColorStateListItem")
    if ids is None or "ColorStateListItem_android_lStar" in styleable:
        return
    names = {i: k for k, i in styleable.items() if k.startswith("ColorStateListItem_")}
    pairs = sorted([(ids[i], names[i]) for i in range(len(ids))] + [(LSTAR, "ColorStateListItem_android_lStar")])
    styleable["ColorStateListItem"] = [v for v, _ in pairs]
    for index, (_, name) in enumerate(pairs):
        styleable[name] = index


def write_r(out, package, classes, keep=None):
    lines = ["package %s;" % package, "", "public final class R {"]
    for cls in sorted(classes):
        fields = classes[cls]
        if keep is not None:
            fields = {k: v for k, v in fields.items() if (cls, k) in keep}
        if not fields:
            continue
        lines.append("    public static final class %s {" % cls)
        for k in sorted(fields):
            v = fields[k]
            if isinstance(v, list):
                lines.append("        public static final int[] %s = {%s};" % (k, ", ".join("0x%08x" % i for i in v)))
            else:
                lines.append("        public static final int %s = 0x%x;" % (k, v))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    unpack_only = sys.argv[1] == "--unpack"  # resources.py --unpack AARS_DIR: the AARs alone
    build = os.path.abspath(sys.argv[-1] if unpack_only else sys.argv[1])
    aars = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.join(build, "aars"))
    libs = []
    for aar in sorted(f for f in os.listdir(aars) if f.endswith(".aar")):
        dest = os.path.join(aars, aar[:-4])
        if not os.path.exists(os.path.join(dest, ".done")):
            shutil.rmtree(dest, ignore_errors=True)
            unpack(os.path.join(aars, aar), dest)
        libs.append(dest)
    merge_classes(aars, libs)
    if unpack_only:
        return 0

    gen = os.path.join(build, "generated-sources", "r")
    apk = os.path.join(build, "resources.ap_")
    inputs = hashlib.sha1(open(__file__, "rb").read())
    for top, dirs, files in os.walk(APP_RES):
        dirs.sort()
        for name in sorted(files):
            st = os.stat(os.path.join(top, name))
            inputs.update(("%s %d %d\n" % (os.path.join(top, name), st.st_size, st.st_mtime_ns)).encode())
    inputs.update(open(MANIFEST, "rb").read() + "\n".join(libs).encode())
    stamp = os.path.join(build, "resources.stamp")
    if os.path.exists(apk) and os.path.exists(stamp) and open(stamp).read() == inputs.hexdigest():
        return 0

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(build, exist_ok=True)
    with tempfile.TemporaryDirectory(dir=build) as java:
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", APP_RES]
        for lib in libs:
            if os.path.isdir(os.path.join(lib, "res")):
                cmd += ["-S", os.path.join(lib, "res")]
        cmd += ["-I", FRAMEWORK, "-J", java, "-F", apk]
        if subprocess.call(cmd) != 0:
            return 1
        with open(os.path.join(java, *PACKAGE.split("."), "R.java")) as f:
            classes = parse_r(f.read())
    add_lstar(classes.get("styleable", {}))
    write_r(gen, PACKAGE, classes)
    for lib in libs:
        rtxt = os.path.join(lib, "R.txt")
        keep = set()
        if os.path.exists(rtxt):
            keep = {tuple(l.split()[1:3]) for l in open(rtxt) if l.strip()}
            if ("styleable", "ColorStateListItem") in keep:
                keep.add(("styleable", "ColorStateListItem_android_lStar"))
        if keep:
            package = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml")).read()).group(1)
            write_r(gen, package, classes, keep)

    config = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, apk, PACKAGE))
    with open(stamp, "w") as f:
        f.write(inputs.hexdigest())
    return 0


if __name__ == "__main__":
    sys.exit(main())

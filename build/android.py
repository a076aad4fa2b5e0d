#!/usr/bin/env python3
"""The Android steps of the Maven build, run by exec-maven-plugin in generate-sources, before kapt.

1. Unzips every AAR's classes (target/aars) into target/classes, the test AARs' into
   target/test-classes.
2. Compiles each AAR's res/ and the app's src/main/res with Debian's aapt2 and links them with the
   manifest into target/resources.ap_, pinning the ids of the committed R.java. The build fails if
   an id in the apk differs from R.java.
3. Writes and compiles the libraries' own R classes, and Robolectric's test_config.properties.
Usage: android.py <target dir> <local Maven repository>"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, 'target'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.cyterex.retailer'
MAIN = os.path.join(BASE, 'src', 'main')
R_JAVA = os.path.join(MAIN, 'java', *APP_PACKAGE.split('.'), 'R.java')
# AARs that Maven fetches alone (dependency:get), since their POMs cannot be read as dependencies.
FETCHED = ['com/tbuonomo/dotsindicator/5.1.0/dotsindicator-5.1.0.aar',
           'se/warting/signature/signature-view/0.1.4/signature-view-0.1.4.aar',
           'se/warting/signature/signature-core/0.1.4/signature-core-0.1.4.aar']


def run(*cmd, **kw):
    result = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if result.returncode != 0:
        sys.exit(f'{" ".join(cmd[:3])} … failed:\n{result.stdout}{result.stderr}')
    return result.stdout


def unzip_classes(aar_dir, out):
    os.makedirs(out, exist_ok=True)
    for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    tmp = os.path.join(TARGET, 'tmp.jar')
                    with open(tmp, 'wb') as f:
                        f.write(z.read(name))
                    with zipfile.ZipFile(tmp) as jar:
                        for entry in jar.namelist():
                            if entry.endswith('/') or entry in ('META-INF/MANIFEST.MF', 'module-info.class'):
                                continue
                            jar.extract(entry, out)
                    os.remove(tmp)


def android_stub():
    """The android.R fields of android-all that framework-res.apk (API 29) lacks, as a second
    public 'android' package with their real ids, so that newer libraries' references link."""
    out = os.path.join(TARGET, 'android-stub.apk')
    if os.path.exists(out):
        return out
    have = set(re.findall(r'resource 0x[0-9a-f]+ (\S+)', run('aapt2', 'dump', 'resources', FRAMEWORK)))
    jar = os.path.join(TARGET, 'tools', 'android-all.jar')
    with zipfile.ZipFile(jar) as z:
        classes = [n[:-6].replace('/', '.') for n in z.namelist() if re.match(r'android/R\$\w+\.class$', n)]
    text = run('javap', '-constants', '-cp', jar, *classes)
    values, ids = [], []
    for cls, body in re.findall(r'class android\.R\$(\w+) \{(.*?)\n\}', text, re.S):
        fields = re.findall(r'public static final int (\w+) = (-?\d+);', body)
        if not fields:
            continue
        bytes_ = [(int(v) >> 16) & 0xff for _, v in fields]
        common = max(set(bytes_), key=bytes_.count)
        for (name, value), type_byte in zip(fields, bytes_):
            real = name.replace('_', '.') if cls == 'style' else name
            if type_byte != common or f'{cls}/{real}' in have:
                continue
            xml = {'attr': f'<attr name="{real}"/>', 'style': f'<style name="{real}" parent=""/>',
                   'color': f'<color name="{real}">#000000</color>', 'dimen': f'<dimen name="{real}">0dp</dimen>',
                   'string': f'<string name="{real}">{real}</string>', 'bool': f'<bool name="{real}">false</bool>',
                   'integer': f'<integer name="{real}">0</integer>', 'id': f'<item type="id" name="{real}"/>',
                   'drawable': f'<drawable name="{real}">#000000</drawable>'}.get(cls)
            if xml:
                values.append(xml)
                ids.append(f'<public type="{cls}" name="{real}" id="0x{int(value) & 0xffffffff:08x}"/>')
    work = os.path.join(TARGET, 'android-stub')
    os.makedirs(os.path.join(work, 'res', 'values'), exist_ok=True)
    with open(os.path.join(work, 'res', 'values', 'values.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(values + ids) + '\n</resources>\n')
    with open(os.path.join(work, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt2', 'compile', '--dir', os.path.join(work, 'res'), '-o', os.path.join(work, 'res.zip'))
    run('aapt2', 'link', '-x', '-o', out, '--manifest', os.path.join(work, 'AndroidManifest.xml'),
        os.path.join(work, 'res.zip'))
    return out


def library_res(aar_dir):
    """Compiles each AAR's res/ (Android 10's aapt2 cannot read <macro>: references are replaced by
    the macros' text). Returns [(zip, package, R.txt)] in a stable order."""
    libs = []
    for aar in sorted(os.listdir(aar_dir)):
        name = aar[:-4]
        work = os.path.join(TARGET, 'aar-res', name)
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode() if 'AndroidManifest.xml' in names else ''
            package = re.search(r'package="([^"]+)"', manifest)
            rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            out = os.path.join(work, 'res.zip')
            if res and not os.path.exists(out):
                shutil.rmtree(work, ignore_errors=True)
                for n in res:
                    z.extract(n, work)
                macros = {}
                for root, _, files in os.walk(os.path.join(work, 'res')):
                    for f in files:
                        text = open(os.path.join(root, f), encoding='utf-8', errors='surrogateescape').read() \
                            if f.endswith('.xml') else ''
                        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                            macros[m.group(1)] = m.group(2).strip()
                if macros:
                    for root, _, files in os.walk(os.path.join(work, 'res')):
                        for f in (f for f in files if f.endswith('.xml')):
                            path = os.path.join(root, f)
                            text = open(path, encoding='utf-8', errors='surrogateescape').read()
                            new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
                            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
                            if new != text:
                                open(path, 'w', encoding='utf-8', errors='surrogateescape').write(new)
                run('aapt2', 'compile', '--dir', os.path.join(work, 'res'), '-o', out)
        libs.append((out if res else None, package.group(1) if package else None, rtxt))
    return libs


def committed_ids():
    """(type, name) -> value of the committed R.java, styleable indexes included."""
    ids, cls = {}, None
    for line in open(R_JAVA):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
        m = re.match(r'\s*public static int (\w+) = (-?\d+);', line)
        if m:
            ids[(cls, m.group(1))] = int(m.group(2))
    return ids


def parse_rtxt(text):
    ints, arrays = {}, {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        if parts[0] == 'int':
            ints[(parts[1], parts[2])] = int(parts[3], 0)
        elif parts[0] == 'int[]':
            arrays[(parts[1], parts[2])] = [v.strip() for v in parts[3].strip('{} ').split(',') if v.strip()]
    return ints, arrays


def link(libs, stub):
    app_zip = os.path.join(TARGET, 'app-res.zip')
    run('aapt2', 'compile', '--dir', os.path.join(MAIN, 'res'), '-o', app_zip)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt2', 'link', '-o', apk, '-I', FRAMEWORK, '-I', stub,
           '--manifest', os.path.join(MAIN, 'AndroidManifest.xml'), '--auto-add-overlay',
           '--no-version-vectors', '--min-sdk-version', '24', '--target-sdk-version', '34']
    for zip_, _, _ in libs:
        if zip_:
            cmd += ['-R', zip_]
    cmd += ['-R', app_zip]
    # A first pass gives the resources' real names (R.java writes '.' as '_'), the second pins
    # the committed ids.
    emitted = os.path.join(TARGET, 'ids-emitted.txt')
    run(*cmd, '--emit-ids', emitted)
    wanted = committed_ids()
    stable = []
    for line in open(emitted):
        m = re.match(r'(\S+):(\w+)/(\S+) = (0x[0-9a-f]+)', line.strip())
        if m and (m.group(2), m.group(3).replace('.', '_')) in wanted:
            value = wanted[(m.group(2), m.group(3).replace('.', '_'))]
            stable.append(f'{m.group(1)}:{m.group(2)}/{m.group(3)} = 0x{value & 0xffffffff:08x}')
    stable_ids = os.path.join(TARGET, 'ids-stable.txt')
    with open(stable_ids, 'w') as f:
        f.write('\n'.join(stable) + '\n')
    rtxt = os.path.join(TARGET, 'R.txt')
    run(*cmd, '--stable-ids', stable_ids, '--output-text-symbols', rtxt)
    ints, arrays = parse_rtxt(open(rtxt).read())
    differ = [f'{t}/{n}: R.java {v}, apk {ints[(t, n)]}' for (t, n), v in sorted(wanted.items())
              if (t, n) in ints and ints[(t, n)] != v]
    if differ:
        sys.exit('ids that differ from the committed R.java:\n' + '\n'.join(differ))
    missing = [f'{t}/{n}' for (t, n) in sorted(wanted) if (t, n) not in ints]
    if missing:
        print(f'android.py: {len(missing)} resources of R.java are not defined yet: '
              + ' '.join(missing[:40]) + (' …' if len(missing) > 40 else ''))
    return ints, arrays


def library_r_classes(libs, ints, arrays):
    """Each library's R class, with the final values of the linked apk, compiled into target/classes."""
    src = os.path.join(TARGET, 'generated-sources', 'lib-r')
    shutil.rmtree(src, ignore_errors=True)
    done, files = set(), []
    for _, package, rtxt in libs:
        if not package or package in done or package == APP_PACKAGE or not rtxt.strip():
            continue
        done.add(package)
        lib_ints, lib_arrays = parse_rtxt(rtxt)
        by_type = {}
        for (t, n) in lib_ints:
            if (t, n) in ints:
                by_type.setdefault(t, []).append(f'public static final int {n} = 0x{ints[(t, n)] & 0xffffffff:x};')
        for (t, n) in lib_arrays:
            if (t, n) in arrays:
                by_type.setdefault(t, []).append(f'public static final int[] {n} = {{ {", ".join(arrays[(t, n)])} }};')
        path = os.path.join(src, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write(f'package {package};\npublic final class R {{\n')
            for t, fields in sorted(by_type.items()):
                f.write(f'public static final class {t} {{\n' + '\n'.join(fields) + '\n}\n')
            f.write('}\n')
        files.append(path)
    if files:
        run('javac', '-nowarn', '-d', os.path.join(TARGET, 'classes'), *files)


def test_config():
    path = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n'
                f'android_merged_manifest={os.path.join(MAIN, "AndroidManifest.xml")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def main():
    for path in FETCHED:
        shutil.copy2(os.path.join(sys.argv[2], path), os.path.join(TARGET, 'aars'))
    unzip_classes(os.path.join(TARGET, 'aars'), os.path.join(TARGET, 'classes'))
    unzip_classes(os.path.join(TARGET, 'test-aars'), os.path.join(TARGET, 'test-classes'))
    stub = android_stub()
    libs = library_res(os.path.join(TARGET, 'aars'))
    ints, arrays = link(libs, stub)
    library_r_classes(libs, ints, arrays)
    test_config()


if __name__ == '__main__':
    main()

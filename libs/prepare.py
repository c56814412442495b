"""Unpacks the AARs that maven-dependency-plugin copied to target/aars: merges their classes into target/classes
(jetifying the ones still built against android.support), and copies each res/ to target/res/<name>, rewritten so
Debian's aapt (v10) links it. Writes target/libs.txt: one line per AAR with its package, res folder and R.txt.
Usage: python3 prepare.py <target dir>"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
classes = os.path.join(target, 'classes')
work = os.path.join(target, 'aar')
res_root = os.path.join(target, 'res')
os.makedirs(classes, exist_ok=True)
shutil.rmtree(res_root, ignore_errors=True)
jetifier_cp = open(os.path.join(target, 'jetifier.classpath')).read().strip()
here = os.path.dirname(os.path.abspath(__file__))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

# The android: attributes API 29 knows; newer ones can't stand in a styleable for aapt v10.
dump = subprocess.run(['aapt', 'd', '--values', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
known_attrs = set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', dump))


def merge_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if (n.endswith('.class') and not n.startswith('META-INF/')) or n.endswith('.kotlin_module'):
                z.extract(n, classes)


def rewrite_values(text, macros):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'(<attr[^>]*name="android:\w+")[^>]*?(/?>)', lambda m: re.sub(r'\sformat="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'(<attr\s+)format="[^"]*"(\s+name="android:\w+")', r'\1\2', text)

    def styleable(m):
        seen, out = set(), []
        for a in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen or (name.startswith('android:') and name[8:] not in known_attrs):
                continue
            seen.add(name)
            out.append(a)
        return m.group(1) + '\n'.join(out) + '</declare-styleable>'
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)


lines = []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            support = not name.startswith(('core-', 'media-')) and any(
                b'android/support/' in z.read(n) for n in z.namelist() if n.endswith('.class'))
        if support:
            fixed = jar[:-4] + '-jetified.jar'
            subprocess.run(['java', '-cp', jetifier_cp, os.path.join(here, 'Jetify.java'), jar, fixed], check=True)
            jar = fixed
        merge_jar(jar)
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, 'res')
    dest = os.path.join(res_root, name)
    if os.path.isdir(res) and os.listdir(res):
        macros = {}
        for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
            for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[k] = v.strip()
        os.makedirs(dest)
        for folder in os.listdir(res):
            api = re.search(r'-v(\d+)$', folder)
            if api and int(api.group(1)) >= 30:
                continue
            os.makedirs(os.path.join(dest, folder))
            for f in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, f)
                if f.endswith('.xml'):
                    text = open(src, encoding='utf-8').read()
                    text = rewrite_values(text, macros) if folder.startswith('values') else \
                        re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                    open(os.path.join(dest, folder, f), 'w', encoding='utf-8').write(text)
                else:
                    shutil.copy(src, os.path.join(dest, folder, f))
    else:
        dest = '-'
    rtxt = os.path.join(out, 'R.txt')
    lines.append(f'{name} {package} {dest} {rtxt if os.path.exists(rtxt) else "-"}')

# One ids.xml for every id the libraries name, since aapt v10 refuses an @id/x used before it is defined.
ids = set()
for f in glob.glob(os.path.join(res_root, '*', '*', '*.xml')):
    ids.update(re.findall(r'@id/([\w.]+)', open(f, encoding='utf-8').read()))
os.makedirs(os.path.join(res_root, '_ids', 'values'))
open(os.path.join(res_root, '_ids', 'values', 'ids.xml'), 'w').write(
    '<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
lines.append(f'_ids - {os.path.join(res_root, "_ids")} -')
open(os.path.join(target, 'libs.txt'), 'w').write('\n'.join(lines) + '\n')
print(f'prepare.py: {len(aars)} AARs unpacked')

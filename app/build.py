"""The Android side of the app's build, run by Maven before compiling:
1. copies the sources that are in the build (src/main/java and stubs/sdk, less the files that pom.xml still lists as
   not yet in) to target/app-src;
2. links src/main/res with the libraries' res (prepared by libs/prepare.py) through Debian's aapt into
   target/resources.ap_, and generates the R classes: the app's (and the other packages its code imports R from)
   by aapt, each library's from its R.txt with the linked values;
3. writes the file that points Robolectric at those resources.
Usage: python3 build.py <app basedir> <target> <excluded paths, one per line>"""
import os, re, shutil, subprocess, sys

base, target, excluded = sys.argv[1], sys.argv[2], sys.argv[3]
root = os.path.dirname(os.path.abspath(base))
APP = 'com.bolan.android.international'
EXTRA = ['com.norvivel.zysx', 'com.mob.newssdk', 'com.mob.gamesdk']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = 0x01010647

# Maven reads $$ in the pom as $, so names are compared with each $$ folded to $.
skip = {l.strip().replace('$$', '$') for l in excluded.splitlines() if l.strip()}
src = os.path.join(target, 'app-src')
shutil.rmtree(src, ignore_errors=True)
for tree in (os.path.join(root, 'src', 'main', 'java'), os.path.join(root, 'stubs', 'sdk')):
    for d, _, files in os.walk(tree):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), tree)
            # A screen's ARouter injector stays out with its screen.
            screen = re.sub(r'\$+ARouter\$+Autowired\.(java|kt)$', '', rel.replace('$$', '$'))
            if rel.replace('$$', '$') in skip or not f.endswith(('.java', '.kt')) or \
                    {screen + '.java', screen + '.kt'} & skip:
                continue
            os.makedirs(os.path.join(src, os.path.dirname(rel)), exist_ok=True)
            shutil.copy(os.path.join(d, f), os.path.join(src, rel))

libs = [l.split() for l in open(os.path.join(root, 'libs', 'target', 'libs.txt')) if l.strip()]
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
main = os.path.join(root, 'src', 'main')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--custom-package', APP,
       '--extra-packages', ':'.join(EXTRA), '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', FRAMEWORK,
       '-S', os.path.join(main, 'res')]
for _, _, res, _ in libs:
    if res != '-':
        cmd += ['-S', res]
if os.path.isdir(os.path.join(main, 'assets')):
    cmd += ['-A', os.path.join(main, 'assets')]
cmd += ['-J', gen, '--output-text-symbols', target, '-F', os.path.join(target, 'resources.ap_')]
r = subprocess.run(cmd, capture_output=True, text=True)
errors = [l for l in (r.stdout + r.stderr).splitlines() if 'libpng warning' not in l]
if r.returncode:
    sys.exit('aapt failed:\n' + '\n'.join(errors))

# The linked values, by type and name.
values = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, typ, name, value = line.split(' ', 3)
    values[(typ, name)] = value.strip()


def library_r(package, rtxt):
    own = [l.split(' ', 3) for l in open(rtxt) if l.strip()]
    body = {}
    for kind, typ, name, value in own:
        if typ == 'styleable':
            continue
        body.setdefault(typ, []).append(f'    public static int {name} = {values.get((typ, name), "0")};')
    # AARs' R.txt give ids as placeholders, so each styleable entry is found by name: the attr named by the
    # library's index field, at the id the app's linked array has for it (android:lStar, dropped for aapt, put back).
    fields = {name: [] for kind, typ, name, value in own if typ == 'styleable' and kind == 'int[]'}
    for kind, typ, name, value in own:
        owners = [n for n in fields if name.startswith(n + '_')]
        if typ == 'styleable' and kind == 'int' and owners:
            fields[max(owners, key=len)].append((int(value), name))
    lines = body.setdefault('styleable', [])
    for name, entries in fields.items():
        linked = re.findall(r'0x[0-9a-fA-F]+', values.get(('styleable', name), ''))
        ids = {}
        for index, field in entries:
            at = values.get(('styleable', field))
            ids[index] = int(linked[int(at)], 16) if at is not None and int(at) < len(linked) else \
                (LSTAR if field.endswith('_android_lStar') else 0)
        order = sorted(ids, key=lambda i: ids[i])
        lines.append(f'    public static int[] {name} = {{ ' + ', '.join(f'0x{ids[i]:08x}' for i in order) + ' };')
        lines += [f'    public static int {field} = {order.index(index)};' for index, field in entries]
    out = [f'package {package};', '', 'public final class R {']
    for typ, fields in body.items():
        out += [f'  public static final class {typ} {{'] + (fields if typ == 'styleable' else sorted(set(fields))) + ['  }']
    out.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(out) + '\n')


done = {APP, *EXTRA}
for _, package, _, rtxt in libs:
    if rtxt != '-' and package not in done:
        done.add(package)
        library_r(package, rtxt)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
            f'android_merged_manifest={os.path.join(main, "AndroidManifest.xml")}\n'
            f'android_merged_assets={os.path.join(main, "assets")}\n'
            f'android_custom_package={APP}\n')
print(f'build.py: sources copied, resources linked, {len(done)} R classes')

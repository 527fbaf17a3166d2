#!/usr/bin/env python3
"""The Android libraries' resources for the app, from the AARs that the aars module unpacked.

  lib_r.py res AAR_DIR OUT_RES      the libraries' default strings, as one values file that aapt
                                    adds to the app's resource table
  lib_r.py r AAR_DIR OUT_SRC R_TXT  an R class for each library package from its R.txt: a name
                                    that the app's table (aapt's R_TXT) holds takes that id, so
                                    the library finds its strings; others get one id each

An AAR's classes.jar lacks its package's R, which the library reads at run time. Styleable
indexes keep their values.
"""
import html, os, re, sys
import xml.etree.ElementTree as ET


def libs(src):
    for lib in sorted(os.listdir(src)):
        yield lib, os.path.join(src, lib)


def strings(src, out):
    seen, lines = set(), []
    for lib, path in libs(src):
        values = os.path.join(path, 'res', 'values', 'values.xml')
        if not os.path.exists(values):
            continue
        for el in ET.parse(values).getroot():
            name = el.get('name')
            if el.tag == 'string' and name not in seen and '@' not in (el.text or '')[:1]:
                seen.add(name)
                inner = html.escape(''.join(el.itertext()), quote=False)
                lines.append('    <string name="%s" formatted="false">%s</string>' % (name, inner))
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'lib_strings.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))


def r_classes(src, out, app_r):
    app = {}
    for line in open(app_r):
        parts = line.split(None, 3)
        if parts[0] == 'int' and parts[1] != 'styleable':
            app[(parts[1], parts[2])] = int(parts[3], 16)
    ids, per_type, by_package = dict(app), {}, {}
    for lib, path in libs(src):
        rtxt, manifest = os.path.join(path, 'R.txt'), os.path.join(path, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(manifest)):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        entries = by_package.setdefault(package, {})
        old = {}
        lines = [l.split(None, 3) for l in open(rtxt) if l.strip()]
        for kind, rtype, name, value in lines:
            if kind == 'int' and rtype != 'styleable':
                old[value.strip()] = (rtype, name)
                if (rtype, name) not in ids:
                    t = per_type.setdefault(rtype, [len(per_type) + 1, 0])
                    t[1] += 1
                    ids[(rtype, name)] = 0x7e000000 | (t[0] << 16) | t[1]
        for kind, rtype, name, value in lines:
            if kind == 'int[]':
                vals = [v.strip() for v in value.strip().strip('{}').split(',') if v.strip()]
                vals = [hex(ids[old[v]]) if v in old else v for v in vals]
                entries[(rtype, name)] = 'int[] %s = { %s }' % (name, ', '.join(vals))
            elif rtype == 'styleable':
                entries[(rtype, name)] = 'int %s = %s' % (name, value.strip())
            else:
                entries[(rtype, name)] = 'int %s = %s' % (name, hex(ids[(rtype, name)]))
    for package, entries in by_package.items():
        path = os.path.join(out, *package.split('.'))
        os.makedirs(path, exist_ok=True)
        with open(os.path.join(path, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for t in sorted({t for t, _ in entries}):
                f.write('    public static final class %s {\n' % t)
                for (rt, name), decl in sorted(entries.items()):
                    if rt == t:
                        f.write('        public static final %s;\n' % decl)
                f.write('    }\n')
            f.write('}\n')


if sys.argv[1] == 'res':
    strings(sys.argv[2], sys.argv[3])
else:
    r_classes(sys.argv[2], sys.argv[3], sys.argv[4])

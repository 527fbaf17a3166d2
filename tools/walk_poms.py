#!/usr/bin/env python3
"""Lists every AAR and jar that the given Android artifacts need, by walking their POMs once.

Maven resolves an AAR's transitive AARs as jars, which fails; so the aars module copies each AAR
and the app names every artifact without transitives. Usage: walk_poms.py g:a:v ... > deps.tsv
Prints one line per artifact: groupId artifactId version packaging (highest version wins).
"""
import os, re, subprocess, sys, urllib.request, xml.etree.ElementTree as ET

REPO = 'https://repo.maven.apache.org/maven2/'
CACHE = os.path.expanduser('~/.m2/pomwalk')
SKIP = ('org.jetbrains.compose', 'org.jetbrains.androidx', 'org.jetbrains.skiko')
NS = '{http://maven.apache.org/POM/4.0.0}'


def fetch(g, a, v, ext='pom'):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(CACHE, path)
    if not os.path.exists(local):
        os.makedirs(os.path.dirname(local), exist_ok=True)
        try:
            data = urllib.request.urlopen(REPO + path, timeout=60).read()
        except Exception:
            data = b''
        with open(local, 'wb') as f:
            f.write(data)
    with open(local, 'rb') as f:
        return f.read()


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


POMS = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    data = fetch(g, a, v)
    if not data:
        sys.exit(f'no POM for {g}:{a}:{v}')
    root = ET.fromstring(data)
    props, managed = {}, {}
    parent = root.find(NS + 'parent')
    if parent is not None:
        pp = pom(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
        props.update(pp['props'])
        managed.update(pp['managed'])
    props['project.version'] = v
    props['project.groupId'] = g
    pe = root.find(NS + 'properties')
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, '')] = (p.text or '').strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        return s

    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            dg, da, dv = sub(text(d, 'groupId')), sub(text(d, 'artifactId')), sub(text(d, 'version'))
            if text(d, 'scope') == 'import':
                managed.update(pom(dg, da, dv)['managed'])
            else:
                managed[(dg, da)] = dv
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            if text(d, 'optional') == 'true' or (text(d, 'scope') or 'compile') not in ('compile', 'runtime'):
                continue
            dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
            dv = sub(text(d, 'version')) or managed.get((dg, da))
            dv = re.sub(r'^[\[(]([^,\])]+).*$', r'\1', dv or '')
            deps.append((dg, da, dv))
    packaging = text(root, 'packaging') or 'jar'
    POMS[key] = {'props': props, 'managed': managed, 'deps': deps, 'packaging': sub(packaging)}
    return POMS[key]


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def platform(g, a, v):
    """The -android or -jvm twin of a multiplatform umbrella, where the registry has one."""
    if not a.endswith(('-android', '-jvm')):
        for twin in (a + '-android', a + '-jvm'):
            if fetch(g, twin, v):
                return twin
    return a


def main():
    best = {}
    for spec in sys.argv[1:]:
        g, a, v = spec.split(':')
        best[(g, platform(g, a, v))] = v
    pinned = dict(best)
    while True:
        seen, stack, changed = set(), list(best.items()), False
        while stack:
            (g, a), v = stack.pop()
            if (g, a) in seen:
                continue
            seen.add((g, a))
            for dg, da, dv in pom(g, a, best[(g, a)])['deps']:
                if dg.startswith(SKIP) or dv == 'unspecified':
                    continue
                da = platform(dg, da, dv)
                if not fetch(dg, da, dv):
                    print(f'skipped {dg}:{da}:{dv}: not served', file=sys.stderr)
                elif (dg, da) not in best or ((dg, da) not in pinned and vkey(dv) > vkey(best[(dg, da)])):
                    best[(dg, da)] = dv
                    changed = True
                if (dg, da) in best:
                    stack.append(((dg, da), best[(dg, da)]))
        for (g, a), v in list(best.items()):
            # Gradle aligns an androidx group to one version through its module metadata
            top = max((w for (h, _), w in best.items() if h == g), key=vkey)
            if g.startswith('androidx.') and (g, a) not in pinned and vkey(top) > vkey(v) and fetch(g, a, top):
                best[(g, a)] = top
                changed = True
        if not changed:
            break
    names = {(g, a) for (g, a) in seen}
    for (g, a) in sorted(seen):
        v = best[(g, a)]
        if (g, a + '-android') in names or (g, a + '-jvm') in names or (g.startswith(SKIP) and (g, a) not in pinned):
            continue  # a multiplatform umbrella whose platform twin is listed, or a desktop build
        kind = pom(g, a, v)['packaging']
        if kind not in ('aar', 'jar', 'bundle'):
            kind = 'aar' if fetch(g, a, v, 'aar') else 'jar'
        print(g, a, v, 'aar' if kind == 'aar' else 'jar', sep='\t')


main()

#!/usr/bin/env python3
"""Writes the artifact lists of aars/pom.xml and app/pom.xml from tools/deps.tsv (walk_poms.py's output).

The lists stand between the markers <!-- deps:begin --> and <!-- deps:end --> of each POM.
"""
import os, re

here = os.path.dirname(os.path.abspath(__file__))
rows = [l.split() for l in open(os.path.join(here, 'deps.tsv')) if l.strip()]


def put(pom, body):
    path = os.path.join(here, '..', pom)
    text = open(path).read()
    text = re.sub(r'(<!-- deps:begin -->).*?(\s*<!-- deps:end -->)', lambda m: m.group(1) + body + m.group(2), text, flags=re.S)
    open(path, 'w').write(text)


items, deps = [], []
for g, a, v, kind in rows:
    if kind == 'aar':
        items.append(f'''
                <artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></artifactItem>''')
        deps.append(f'''
        <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><scope>system</scope>
            <systemPath>${{project.basedir}}/../aars/target/aar/{a}-{v}/classes.jar</systemPath></dependency>''')
    else:
        deps.append(f'''
        <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>
            <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>''')
put('aars/pom.xml', ''.join(items))
put('app/pom.xml', ''.join(deps))

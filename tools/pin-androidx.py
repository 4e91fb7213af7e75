#!/usr/bin/env python3
"""Make a module's androidx (Google Maven) dependency graph resolvable by plain Maven, Gradle-like.
Runs `mvn dependency:tree -Dverbose` on the given pom repeatedly and edits the pom until stable:
 1. "Could not resolve version conflict among [...]" (Gradle-style exact ranges [x.y.z] that
    disagree)                               -> pin the highest version seen (dependencyManagement)
 2. "No versions available for g:a:t:[v] within specified range" (registry metadata lacks v)
                                            -> pin v (dependencyManagement)
 3. "could not be resolved: g:a:jar:v" (a POM references an AAR without <type>aar</type>)
    -> manage g:a:jar as scope system -> ${empty.jar} (an empty jar), and, if no g:a:aar node is
       left in the graph, add g:a:v:aar as a direct dependency
 4. once it resolves: every g:a:type seen at several versions is pinned to the highest one
    (Gradle semantics; Maven would take the nearest)
Pins go between <!-- PINS-BEGIN --> / <!-- PINS-END -->, direct AARs between
<!-- AARS-BEGIN --> / <!-- AARS-END -->, in the module's pom or its parent (../pom.xml).
Usage: tools/pin-androidx.py android-deps/pom.xml"""
import re, subprocess, sys, os, tempfile
pom = os.path.abspath(sys.argv[1])
tree_file = os.path.join(tempfile.mkdtemp(), 'tree.txt')
def key(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]
parent = os.path.join(os.path.dirname(os.path.dirname(pom)), 'pom.xml')
def insert(p, marker, text):
    return p.replace('<!-- %s -->' % marker, text + '<!-- %s -->' % marker, 1)
def dep(g, a, v, extra=''):
    return f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}</dependency>\n'
for it in range(100):
    if os.path.exists(tree_file): os.remove(tree_file)
    # two runs: in one run the resolve goal would overwrite the tree's outputFile with its flat list
    out = subprocess.run(['mvn', '-B', '-q', '-f', pom, 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:resolve'],
                         capture_output=True, text=True).stdout
    out += subprocess.run(['mvn', '-B', '-q', '-f', pom, 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree',
                           '-Dverbose', '-DoutputFile=' + tree_file], capture_output=True, text=True).stdout
    p = open(pom).read() + '\n<!--PARENT-->\n' + (open(parent).read() if os.path.exists(parent) else '')
    pins, shims, aars = {}, [], []
    m = re.search(r'Could not resolve version conflict among \[(.*)\] -> \[Help', out)
    if m:
        for chain in m.group(1).split(', '):
            g, a, t, v = chain.split(' -> ')[-1].strip().split(':')
            v = v.strip('[]').split(',')[0]
            if (g, a, t) not in pins or key(v) > key(pins[(g, a, t)]):
                pins[(g, a, t)] = v
    for g, a, t, v in re.findall(r'No versions available for ([^:\s]+):([^:\s]+):([^:\s]+):\[([^\],]+)[^\]]*\] within specified range', out):
        pins[(g, a, t)] = v
    m = re.search(r'could not be resolved: (.*?): (\S+ (was not found|could not)|Could not find)', out)
    if not pins and m:
        for gatv in m.group(1).split(', '):
            g, a, t, v = gatv.split(':')
            if t != 'jar':
                sys.exit('missing in the registry: ' + gatv)
            shims.append((g, a, v))
    if not pins and not shims:
        if 'ERROR' in out or not os.path.exists(tree_file):
            sys.exit(out[-3000:])
        tree = open(tree_file).read()
        seen, chosen = {}, {}
        for line in tree.splitlines():
            mm = re.search(r'[-\\] (\(?)([^:\s()]+):([^:\s()]+):([^:\s()]+):([^:\s()]+)', line)
            if not mm: continue
            g, a, t, v = mm.group(2, 3, 4, 5)
            seen.setdefault((g, a, t), set()).add(v)
            if not mm.group(1): chosen[(g, a, t)] = v
        for k, vs in seen.items():
            best = max(vs, key=key)
            if k in chosen and chosen[k] != best and k[0].startswith('androidx'):
                pins[k] = best
        for g, a, v in re.findall(r'<dependency><groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><scope>system</scope>', p):
            if (g, a, 'aar') not in chosen and dep(g, a, v, '<type>aar</type>') not in p:
                aars.append((g, a, v))
    if not pins and not shims and not aars:
        print('stable after', it, 'rounds'); break
    for (g, a, t), v in pins.items():
        pat = re.compile(r'      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>[^<]+</version>%s</dependency>\n'
                         % (re.escape(g), re.escape(a), re.escape(f'<type>{t}</type>') if t != 'jar' else ''))
        p = pat.sub('', p)
        p = insert(p, 'PINS-END', dep(g, a, v, f'<type>{t}</type>' if t != 'jar' else '') + '      ')
    for g, a, v in shims:
        p = insert(p, 'PINS-END', dep(g, a, v, '<scope>system</scope><systemPath>${empty.jar}</systemPath>') + '      ')
    for g, a, v in aars:
        if dep(g, a, v, '<type>aar</type>') in p: continue
        p = insert(p, 'AARS-END', dep(g, a, v, '<type>aar</type>') + '    ')
    print('round', it, 'pinned', pins, 'shimmed', shims, 'added aars', aars)
    mod, par = p.split('\n<!--PARENT-->\n')
    open(pom, 'w').write(mod)
    if os.path.exists(parent): open(parent, 'w').write(par)

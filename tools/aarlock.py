#!/usr/bin/env python3
"""Resolve Android (aar + jar) dependencies the way Gradle would (highest version wins,
Gradle-style strict versions "[x]" treated as plain requests, androidx dependencyManagement
constraints applied to artifacts already in the graph) and write the flattened closure into
pom.xml between the markers
    <!-- BEGIN aarlock:NAME -->  ...  <!-- END aarlock:NAME -->
Every written dependency has the right <type> (aar or jar) and excludes *:* so Maven does no
transitive resolution of its own (Google's POMs mix exact ranges and jar-typed references to
aar-only artifacts, which plain Maven cannot resolve).

usage: tools/aarlock.py pom.xml android-deps.txt
android-deps.txt: blocks "[NAME scope]" followed by roots "group:artifact:version" (one per line).
Artifacts already written by an earlier block are not repeated in later ones.
Needs: mvn on PATH (fetches POMs into ~/.m2 with maven-dependency-plugin:get).
"""
import os, re, sys, subprocess, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor
from collections import defaultdict

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
GET = 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:get'
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_GA = {'org.jetbrains.kotlin:kotlin-stdlib-common', 'org.jetbrains.kotlin:kotlin-test-common',
           'org.jetbrains.kotlin:kotlin-test-annotations-common'}

def path(g, a, v, ext):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.{ext}')

def mvn_get(coord):
    r = subprocess.run(['mvn', '-B', '-q', GET, '-Dtransitive=false', f'-Dartifact={coord}'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return r.returncode == 0

def fetch(coords):
    """coords: list of (g,a,v,ext); fetch the missing ones in parallel; return set of failures"""
    todo = [c for c in coords if not os.path.exists(path(*c))]
    if not todo:
        return set()
    print(f'  fetching {len(todo)} files ...', file=sys.stderr)
    with ThreadPoolExecutor(8) as ex:
        res = list(ex.map(lambda c: mvn_get(':'.join(c[:2]) + f':{c[2]}:{c[3]}'), todo))
    return {c for c, ok in zip(todo, res) if not ok or not os.path.exists(path(*c))}

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ''))
        else:  # alpha/beta/rc sort below release
            m = re.match(r'([a-zA-Z]+)(\d*)', p)
            q = {'alpha': -3, 'beta': -2, 'rc': -1}.get(m.group(1).lower() if m else '', -4)
            out.append((0, q, int(m.group(2)) if m and m.group(2) else 0))
    out.append((1, 0, ''))  # release > prerelease of same prefix
    return out

def clean_version(v):
    v = v.strip()
    if v and v[0] in '[(':
        lo = v[1:-1].split(',')[0].strip()
        return lo or None
    return v

_pom_cache = {}
def read_pom(g, a, v):
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    root = ET.parse(path(g, a, v, 'pom')).getroot()
    def t(el, name, d=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else d
    props = {'project.version': v, 'version': v, 'project.groupId': g}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, '')] = (p.text or '').strip()
    def interp(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    def deps(container):
        out = []
        if container is None:
            return out
        for d in container.findall(NS + 'dependency'):
            dg, da, dv = interp(t(d, 'groupId')), interp(t(d, 'artifactId')), interp(t(d, 'version'))
            scope, opt = t(d, 'scope', 'compile'), t(d, 'optional', 'false')
            excl = {(interp(t(e, 'groupId')), interp(t(e, 'artifactId')))
                    for e in d.findall(f'{NS}exclusions/{NS}exclusion')}
            out.append(dict(g=dg, a=da, v=clean_version(dv) if dv else None, scope=scope,
                            optional=opt == 'true', type=t(d, 'type', 'jar'), excl=excl))
        return out
    info = dict(packaging=t(root, 'packaging', 'jar'),
                deps=deps(root.find(NS + 'dependencies')),
                mgmt=deps(root.find(f'{NS}dependencyManagement/{NS}dependencies')))
    _pom_cache[key] = info
    return info

def resolve(roots, fixed):
    """roots: list of (g,a,v). fixed: ga->version already chosen by an earlier block."""
    sel = {}
    unavailable = set()
    for rnd in range(20):
        req = defaultdict(set)
        for g, a, v in roots:
            req[f'{g}:{a}'].add(v)
        def cur(ga):
            if ga in fixed:
                return fixed[ga]
            cands = (set(req[ga]) | ({sel[ga]} if ga in sel else set())) - {(v) for (x, v) in unavailable if x == ga}
            return max(cands, key=vkey) if cands else None
        visited = {}
        frontier = [f'{g}:{a}' for g, a, _ in roots]
        while frontier:
            frontier = [ga for ga in dict.fromkeys(frontier) if ga not in visited]
            vmap = {ga: cur(ga) for ga in frontier}
            for ga in [ga for ga in frontier if vmap[ga] is None]:
                print(f'  WARNING: no served version of {ga} among {sorted(req[ga])}; left out', file=sys.stderr)
                frontier.remove(ga)
            need = [(*ga.split(':'), vmap[ga], 'pom') for ga in frontier]
            bad = fetch(need)
            nxt = []
            for c in bad:
                print(f'  note: {c[0]}:{c[1]}:{c[2]} is not served; falling back to a lower requested version', file=sys.stderr)
                unavailable.add((f'{c[0]}:{c[1]}', c[2]))
                nxt.append(f'{c[0]}:{c[1]}')
            for ga in frontier:
                g, a = ga.split(':'); v = vmap[ga]
                if (g, a, v, 'pom') in bad:
                    continue
                visited[ga] = v
                for d in read_pom(g, a, v)['deps']:
                    dga = f"{d['g']}:{d['a']}"
                    if d['scope'] not in ('compile', 'runtime') or d['optional'] or dga in SKIP_GA:
                        continue
                    if not d['v'] or '$' in d['v']:
                        print(f'  WARNING: {ga}:{v} -> {dga} has no usable version {d["v"]}', file=sys.stderr)
                        continue
                    req[dga].add(d['v'])
                    nxt.append(dga)
            frontier = nxt
        # constraints (androidx version alignment): only for artifacts already in the graph
        for ga, v in list(visited.items()):
            g, a = ga.split(':')
            if not os.path.exists(path(g, a, v, 'pom')):
                continue
            for d in read_pom(g, a, v)['mgmt']:
                dga = f"{d['g']}:{d['a']}"
                if dga in visited and d['v'] and '$' not in d['v']:
                    req[dga].add(d['v'])
        new = {ga: cur(ga) for ga in visited}
        if new == sel:
            return sel
        sel = new
    raise SystemExit('resolution did not converge')

def artifact_types(sel):
    out = {}
    first = []
    for ga, v in sel.items():
        g, a = ga.split(':')
        if not os.path.exists(path(g, a, v, 'pom')):
            continue
        pk = read_pom(g, a, v)['packaging']
        if pk == 'pom':
            continue
        first.append((g, a, v, 'aar' if pk == 'aar' else 'jar'))
    bad = fetch(first)
    retry = [(g, a, v, 'jar' if e == 'aar' else 'aar') for g, a, v, e in bad]
    bad2 = fetch(retry)
    for c in first:
        out[f'{c[0]}:{c[1]}'] = c[3]
    for c in retry:
        if c in bad2:
            print(f'  WARNING: no file for {c[0]}:{c[1]}:{c[2]} (aar or jar); left out', file=sys.stderr)
            out.pop(f'{c[0]}:{c[1]}', None)
        else:
            out[f'{c[0]}:{c[1]}'] = c[3]
    return out

def main():
    pom_file, deps_file = sys.argv[1], sys.argv[2]
    blocks, cur = [], None
    for line in open(deps_file):
        line = line.split('#')[0].strip()
        if not line:
            continue
        m = re.match(r'\[(\S+)\s+(\S+)\]', line)
        if m:
            cur = (m.group(1), m.group(2), []); blocks.append(cur); continue
        g, a, v = line.split(':')
        cur[2].append((g, a, v))
    pom = open(pom_file).read()
    fixed = {}
    for name, scope, roots in blocks:
        print(f'[{name}] resolving {len(roots)} roots', file=sys.stderr)
        sel = resolve(roots, fixed)
        types = artifact_types({ga: v for ga, v in sel.items() if ga not in fixed})
        lines = []
        for ga in sorted(types):
            g, a = ga.split(':')
            lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                         f'<version>{sel[ga]}</version><type>{types[ga]}</type><scope>{scope}</scope>'
                         f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        fixed.update(sel)
        print(f'[{name}] {len(lines)} artifacts ({sum(1 for t in types.values() if t=="aar")} aar)', file=sys.stderr)
        begin, end = f'<!-- BEGIN aarlock:{name} -->', f'<!-- END aarlock:{name} -->'
        i, j = pom.find(begin), pom.find(end)
        if i < 0 or j < 0:
            raise SystemExit(f'markers for {name} not found in {pom_file}')
        pom = pom[:i + len(begin)] + '\n' + '\n'.join(lines) + '\n    ' + pom[j:]
    open(pom_file, 'w').write(pom)

if __name__ == '__main__':
    main()

#!/usr/bin/env python3
"""Writes src/main/res from the R references of the files in the build.

usage: python3 tools/genres.py .
Strings get words from their names, colours and drawables plain placeholders, layouts the views that
the code looks up (typed by its casts), laid out for a phone's screen (lists and pagers take the
room that is left, a screen scrolls, bars are one row, tapped controls show a shape or a word),
values/public.xml the ids of the first commit's R classes and of the literal numbers in the code.
Files listed in tools/keep.txt are hand-written and kept.
"""
import os, re, sys, subprocess, zlib, struct, hashlib, colorsys

repo = sys.argv[1]
SRC = [os.path.join(repo, 'src/main/java'), os.path.join(repo, 'stubs/sdk')]
RES = os.path.join(repo, 'src/main/res')
KEEP = {l.strip() for l in open(os.path.join(repo, 'tools/keep.txt')) if l.strip() and not l.startswith('#')}
def first_commit_file(path):
    first = subprocess.run(['git', '-C', repo, 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[0]
    return subprocess.run(['git', '-C', repo, 'show', f'{first}:{path}'], capture_output=True, text=True).stdout

# ---- first commit's R values
RV = {}   # (type,name) -> int
base = 'src/main/java/com/rallevel/alrozo/'
txt = first_commit_file(base + 'R.java')
for m in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', txt):
    RV[('string', m.group(1))] = int(m.group(2), 0)
for t in ['anim', 'array', 'attr', 'color', 'dimen', 'layout', 'style', 'xml']:
    txt = first_commit_file(base + f'R${t}.java')
    for m in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', txt):
        RV[(t, m.group(1))] = int(m.group(2), 0)
BYVAL = {v: k for k, v in RV.items()}

# resources the first commit wrote as bare numbers, with no name in its R classes
LITERAL_NAMES = {
    2131493501: ('id', 'splash_webview', 'WebView'),
    2131493295: ('id', 'mine_item_icon', 'ImageView'),
    2131493296: ('id', 'mine_item_title', 'TextView'),
    2131493298: ('id', 'mine_item_remind', 'TextView'),
    2131493299: ('id', 'mine_item_identification_icon', 'ImageView'),
    2131493300: ('id', 'mine_item_money', 'TextView'),
    2131493301: ('id', 'mine_item_identification', 'ImageView'),
    2131493302: ('id', 'mine_item_detail', 'TextView'),
    2130837815: ('drawable', 'mine_icon_red_bag', None),
    2130837590: ('drawable', 'mine_icon_identity', None),
    2130837807: ('drawable', 'mine_icon_tickets', None),
    2130837811: ('drawable', 'mine_icon_wallet', None),
    2130837533: ('drawable', 'mine_icon_bill', None),
    2130837813: ('drawable', 'mine_icon_transactions', None),
    2130837812: ('drawable', 'mine_icon_info', None),
    2130837806: ('drawable', 'mine_icon_settings', None),
    2130837814: ('drawable', 'mine_icon_messages', None),
    2130837805: ('drawable', 'mine_icon_help', None),
    2130837648: ('drawable', 'banner_dot_normal', None),
    2130837649: ('drawable', 'banner_dot_selected', None),
    2130837581: ('drawable', 'eliteloan_step_done', None),
    2130837582: ('drawable', 'eliteloan_step_current', None),
    2130837583: ('drawable', 'eliteloan_step_todo', None),
}
LITERAL_ID_TYPES = {n: typ for t, n, typ in LITERAL_NAMES.values() if t == 'id'}
TYPE_BYTE = {'attr': 1, 'drawable': 2, 'layout': 3, 'anim': 4, 'xml': 5, 'string': 6, 'color': 7,
             'style': 8, 'dimen': 9, 'array': 0xb, 'id': 0xc}

# ---- which files are in the build
pom = open(os.path.join(repo, 'pom.xml')).read()
excl = re.findall(r'<exclude>([^<]+)</exclude>', pom.split('<artifactId>maven-compiler-plugin</artifactId>')[1].split('</excludes>')[0])
def excluded(rel):
    for p in excl:
        pat = p.replace('.', '\x02').replace('$', '\x03').replace('**/', '\x00').replace('**', '\x01').replace('*', '[^/]*').replace('\x00', '(.*/)?').replace('\x01', '.*').replace('\x02', r'\.').replace('\x03', r'\$')
        if re.fullmatch(pat, rel):
            return True
    return False
files = []
for root in SRC:
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.java'):
                rel = os.path.relpath(os.path.join(d, f), root)
                if root.endswith('java') and excluded(rel):
                    continue
                files.append(os.path.join(d, f))

WIDGETS = {'android.widget', 'android.view', 'android.webkit'}
ABSTRACT = {'View': None, 'ViewGroup': 'LinearLayout', 'AbsListView': 'ListView', 'AdapterView': 'ListView',
            'CompoundButton': 'CheckBox', 'AbsoluteLayout': 'FrameLayout', 'ViewStub': None}
SUB = {'Button': 'TextView', 'EditText': 'TextView', 'CheckBox': 'TextView', 'RadioButton': 'TextView',
       'CheckedTextView': 'TextView', 'ImageButton': 'ImageView', 'AutoCompleteTextView': 'TextView'}

used = {}      # (type,name) -> set(files)
fmtargs = {}   # string name -> n args
classes = {}   # fqn -> info
for path in files:
    src = open(path, encoding='utf-8', errors='replace').read()
    pkg = (re.search(r'^\s*package\s+([\w.]+)', src, re.M) or [None, ''])[1]
    cname = os.path.basename(path)[:-5]
    imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^\s*import\s+([\w.$]+)\s*;', src, re.M)}
    ext = re.search(r'class\s+' + re.escape(cname) + r'\b[^{]*?\bextends\s+([\w.]+)', src)
    info = {'path': path, 'pkg': pkg, 'imports': imports, 'extends': ext.group(1) if ext else None,
            'layouts': [], 'ids': []}
    classes[pkg + '.' + cname] = info
    for m in re.finditer(r'\bR\.(\w+)\.(\w+)', src):
        used.setdefault((m.group(1), m.group(2)), set()).add(path)
        if m.group(1) == 'layout':
            info['layouts'].append((m.start(), m.group(2)))
    # resources looked up by name (com.alrozo.sdk.liveness.ResourceUtil)
    RU = {'Layout': 'layout', 'String': 'string', 'Style': 'style', 'Drawable': 'drawable', 'Color': 'color', 'Anim': 'anim'}
    for m in re.finditer(r'ResourceUtil\s*\.\s*get(\w*?)Id\s*\(\s*[\w.]+\s*,\s*"(\w+)"', src):
        t = RU.get(m.group(1))
        if t:
            used.setdefault((t, m.group(2)), set()).add(path)
            if t == 'layout':
                info['layouts'].append((m.start(), m.group(2)))
    for m in re.finditer(r'\b(21[0-9]{8})\b', src):
        v = int(m.group(1))
        if v in LITERAL_NAMES:
            t, n, _ = LITERAL_NAMES[v]
        elif v in BYVAL:
            t, n = BYVAL[v]
        else:
            continue
        used.setdefault((t, n), set()).add(path)
        if t == 'layout':
            info['layouts'].append((m.start(), n))
    # ids with their view types
    info['src'] = src
    info['content'] = [(m.start(), m.group(1) or BYVAL.get(int(m.group(2)), (None, None))[1])
                       for m in re.finditer(r'(?:setContentView\s*\(|getLayoutResID\s*\(\s*\)\s*\{\s*return)\s*(?:R\.layout\.(\w+)|(\d{10}))', src)]
    def addid(pos, name, typ):
        info['ids'].append((pos, name, typ))
    idref = r'(?:R\.id\.(\w+)|(2131[0-9]{6}))'
    for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*(?:[\w.()\[\]]+\s*\.\s*)?(?:findViewById|findCachedView|findView|get)\s*\(\s*(?:[\w.]+\s*,\s*)?' + idref, src):
        name = m.group(2) or LITERAL_NAMES.get(int(m.group(3)), (None, None))[1]
        if name: addid(m.start(2) - 5 if m.group(2) else m.start(3), name, m.group(1))
    for m in re.finditer(r'@ViewInject\s*\(\s*(?:id\s*=\s*)?' + idref + r'[^)]*\)\s*(?:(?:private|public|protected|static|final)\s+)*([A-Z][\w.]*)', src):
        name = m.group(1) or LITERAL_NAMES.get(int(m.group(2)), (None, None))[1]
        if name: addid(m.start(), name, m.group(3))
    for m in re.finditer(r'\bset(TextViewText|ProgressBar|ImageViewResource|ImageViewBitmap)\s*\(\s*R\.id\.(\w+)', src):
        addid(m.start(2) - 5, m.group(2), {'TextViewText': 'TextView', 'ProgressBar': 'ProgressBar'}.get(m.group(1), 'ImageView'))
    for m in re.finditer(r'R\.id\.(\w+)', src):
        addid(m.start(), m.group(1), None)
    for m in re.finditer(r'(?:\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.()]+\.)?findViewById\s*\(\s*)?ResourceUtil\s*\.\s*getId\s*\(\s*[\w.]+\s*,\s*"(\w+)"', src):
        used.setdefault(('id', m.group(2)), set()).add(path)
        addid(m.start(), m.group(2), m.group(1))
    for m in re.finditer(r'\b(2131[0-9]{6})\b', src):
        v = int(m.group(1))
        if v in LITERAL_NAMES and LITERAL_NAMES[v][0] == 'id':
            addid(m.start(), LITERAL_NAMES[v][1], LITERAL_NAMES[v][2])
    for m in re.finditer(r'R\.id\.(\w+)', src):
        if m.group(1) in LITERAL_ID_TYPES:
            addid(m.start(), m.group(1), LITERAL_ID_TYPES[m.group(1)])
    for m in re.finditer(r'getString\s*\(\s*R\.string\.(\w+)\s*,', src):
        # count top level commas of the call
        i, depth, n = m.end(), 1, 1
        while i < len(src) and depth:
            c = src[i]
            if c in '([{': depth += 1
            elif c in ')]}': depth -= 1
            elif c == ',' and depth == 1: n += 1
            i += 1
        fmtargs[m.group(1)] = max(fmtargs.get(m.group(1), 0), n)
    for m in re.finditer(r'String\.format\s*\(\s*(?:[\w.]+\.)?getString\s*\(\s*R\.string\.(\w+)\s*\)', src):
        i, depth, n = m.end(), 1, 0
        while i < len(src) and depth:
            c = src[i]
            if c in '([{': depth += 1
            elif c in ')]}': depth -= 1
            elif c == ',' and depth == 1: n += 1
            i += 1
        fmtargs[m.group(1)] = max(fmtargs.get(m.group(1), 0), n)

def resolve(info, t):
    if t is None: return None
    if '.' in t: return t
    if t in info['imports']: return info['imports'][t].replace('$', '.')
    if info['pkg'] + '.' + t in classes: return info['pkg'] + '.' + t
    return t

def tag_for(info, t, idname):
    fq = resolve(info, t)
    if fq is None or fq.split('.')[-1] in ABSTRACT and (fq == fq.split('.')[-1] or fq.rsplit('.', 1)[0] in WIDGETS):
        s = (fq or 'View').split('.')[-1]
        if ABSTRACT.get(s): return ABSTRACT[s]
        return 'Button' if re.search(r'btn|button', idname, re.I) else 'LinearLayout'
    if '.' not in fq or fq.rsplit('.', 1)[0] in WIDGETS:
        return fq.split('.')[-1]
    if fq in ('android.support.v4.view.ViewPager',) or fq.startswith('com.') or fq.startswith('net.') or fq.startswith('android.support'):
        return fq
    return fq.split('.')[-1]

def merge(a, b):
    if a is None: return b
    if b is None or a == b: return a
    if a in ('LinearLayout', 'Button') and b not in ('LinearLayout', 'Button'): return b
    if b in ('LinearLayout', 'Button'): return a
    if SUB.get(b) == a: return b
    if SUB.get(a) == b: return a
    return a

# ---- ids to layouts
NAVSET = set()
for info in classes.values():
    src = open(info['path'], encoding='utf-8', errors='replace').read()
    for m in re.finditer(r'setNavigationBar(?:View)?\(\s*(?:R\.layout\.(\w+)|(\d{10})|ResourceUtil\s*\.\s*getLayoutId\s*\(\s*[\w.]+\s*,\s*"(\w+)")', src):
        lay = m.group(1) or m.group(3) or BYVAL.get(int(m.group(2)), (None, None))[1]
        if lay: NAVSET.add(lay)
for info in classes.values():
    content = [(p, l) for p, l in info['layouts'] if l not in NAVSET]
    if content and len(content) < len(info['layouts']):
        info['layouts'] = content
layout_ids = {}   # layout -> {id: tag}
orphans = {}
def sub_layouts(fqn, seen):
    out = []
    for f2, i2 in classes.items():
        if f2 not in seen and i2['extends'] and resolve(i2, i2['extends']) == fqn:
            seen.add(f2)
            out += [l for _, l in i2['layouts']] or sub_layouts(f2, seen)
    return out

def cls_layouts(fqn, seen=None):
    info = classes.get(fqn)
    if not info: return []
    if info['layouts']: return [l for _, l in info['layouts']]
    seen = seen or set()
    if fqn in seen: return []
    seen.add(fqn)
    # the layouts of its subclasses first, then its superclass's
    out = sub_layouts(fqn, set())
    ext = resolve(info, info['extends'])
    if not out and ext:
        out = cls_layouts(ext, seen)
    if not out:
        # a holder class looks its ids up on the row that its maker inflated just before making it
        for f2, i2 in classes.items():
            for m in re.finditer(r'\bnew\s+' + re.escape(fqn.split('.')[-1]) + r'\s*\(', i2['src']):
                prev = [l for p, l in i2['layouts'] if p <= m.start()]
                if prev and resolve(i2, fqn.split('.')[-1]) == fqn:
                    out.append(prev[-1])
    return out

for fqn, info in classes.items():
    per = {}
    looked = set()
    refs = []
    for pos, name, typ in info['ids']:
        before = info['src'][max(0, pos - 160):pos]
        lookup = typ is not None or re.search(r'(?:findViewById|findCachedView|findView|getId)\s*\(\s*(?:[\w.]+\s*,\s*)?$|@ViewInject\s*\(\s*$', before)
        if lookup:
            looked.add(name)
        refs.append((pos, name, typ, lookup))
    for pos, name, typ, lookup in refs:
        if not lookup and name in looked:
            continue
        tag = tag_for(info, typ, name) if typ else None
        before = info['src'][max(0, pos - 160):pos]
        qm = re.search(r'([\w)\]]+)\s*\.\s*(?:findViewById|findCachedView|findView)\s*\(\s*(?:[\w.]+\s*,\s*)?$', before)
        unqualified = re.search(r'(?:findViewById|findView)\s*\(\s*$', before) and (not qm or re.fullmatch(r'this|\w*[Aa]ctivity|getActivity\(\)', qm.group(1)))
        content = [(p, l) for p, l in info['content'] if l]
        if unqualified and content:
            prevc = [l for p, l in content if p <= pos]
            targets = [prevc[-1] if prevc else content[0][1]]
        elif info['layouts']:
            prev = [l for p, l in info['layouts'] if p <= pos]
            lay = prev[-1] if prev else info['layouts'][0][1]
            targets = [lay]
        else:
            targets = cls_layouts(fqn)
        if not targets:
            orphans.setdefault(name, set()).add(fqn)
            layout_ids.setdefault(None, {})
            continue
        for lay in targets:
            d = layout_ids.setdefault(lay, {})
            d[name] = merge(d.get(name), tag)
for l in [l for (t, l) in used if t == 'layout']:
    layout_ids.setdefault(l, {})
# navigation bars get the views that BaseActivity / BaseNewFragment look up in them
NAV = {'iv_back': 'ImageView', 'back': 'LinearLayout', 'tv_title': 'TextView', 'butn_right': 'Button', 'tv_navigation_close': 'TextView'}
for info in classes.values():
    src = open(info['path'], encoding='utf-8', errors='replace').read()
    for m in re.finditer(r'setNavigationBar(?:View)?\(\s*(?:R\.layout\.(\w+)|(\d{10}))', src):
        lay = m.group(1) or BYVAL.get(int(m.group(2)), (None, None))[1]
        if lay:
            d = layout_ids.setdefault(lay, {})
            for k, v in NAV.items():
                d.setdefault(k, v)
layout_ids.pop(None, None)
# ids that sit in some layout with a type there are not orphans
placed = {i for d in layout_ids.values() for i in d}
orphans = {k: v for k, v in orphans.items() if k not in placed}

# ---- write
def words(name):
    s = re.sub(r'([a-z])([A-Z])', r'\1 \2', name).replace('_', ' ').strip()
    s = re.sub(r'\s+', ' ', s)
    return s[:1].upper() + s[1:].lower() if s else name

def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')

def write(path, content):
    rel = os.path.relpath(path, RES)
    if rel in KEEP and os.path.exists(path):
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(content)

def color_for(name):
    n = name.lower()
    for k, v in [('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#212121'), ('red', '#E53935'),
                 ('orange', '#FB8C00'), ('yellow', '#FDD835'), ('green', '#43A047'), ('blue', '#1E88E5'),
                 ('gray', '#9E9E9E'), ('grey', '#9E9E9E'), ('line', '#DDDDDD'), ('divider', '#DDDDDD'),
                 ('bg', '#F5F5F5'), ('background', '#F5F5F5'), ('text', '#333333'), ('title', '#333333')]:
        if k in n: return v
    return '#607D8B'

def hue_colour(name, lightness, saturation):
    """A colour of its own for name: the hue from its hash."""
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65535.0
    r, g, b = colorsys.hls_to_rgb(h, lightness, saturation)
    return int(r * 255), int(g * 255), int(b * 255)

def png(path, rgb, w=24, h=24):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    rel = os.path.relpath(path, RES)
    if rel in KEEP and os.path.exists(path):
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)

# clean generated folders (except kept files)
for d, _, fs in os.walk(RES):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), RES)
        if rel not in KEEP:
            os.remove(os.path.join(d, f))

names = {}
for (t, n) in used:
    names.setdefault(t, set()).add(n)
# names that hand-kept values files define are not generated again
KEPT = {}
for k in KEEP:
    if k.startswith('values/'):
        kt = open(os.path.join(repo, 'src/main/res', k), encoding='utf-8').read()
        for m in re.finditer(r'<(string|color|dimen|style|item type="id")\s+name="([^"]+)"', kt):
            KEPT.setdefault(m.group(1).replace('item type="id"', 'id'), set()).add(m.group(2))
GEN = {t: v - KEPT.get(t, set()) for t, v in names.items()}

hdr = '<?xml version="1.0" encoding="utf-8"?>\n'
# strings
out = [hdr + '<resources>']
for n in sorted(GEN.get('string', ())):
    text = words(n)
    k = fmtargs.get(n, 0)
    if k:
        text += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
    out.append(f'    <string name="{n}">{esc(text)}</string>')
out.append('</resources>\n')
write(os.path.join(RES, 'values/strings.xml'), '\n'.join(out))
# colors
out = [hdr + '<resources>'] + [f'    <color name="{n}">{color_for(n)}</color>' for n in sorted(GEN.get('color', ()))] + ['</resources>\n']
write(os.path.join(RES, 'values/colors.xml'), '\n'.join(out))
# dimens
out = [hdr + '<resources>'] + [f'    <dimen name="{n}">16dp</dimen>' for n in sorted(GEN.get('dimen', ()))] + ['</resources>\n']
write(os.path.join(RES, 'values/dimens.xml'), '\n'.join(out))
# styles
out = [hdr + '<resources>']
for n in sorted(GEN.get('style', ())):
    if re.search(r'dialog', n, re.I):
        out.append(f'    <style name="{n}" parent="@android:style/Theme.Dialog">\n        <item name="android:windowNoTitle">true</item>\n    </style>')
    elif re.search(r'theme', n, re.I):
        out.append(f'    <style name="{n}" parent="@android:style/Theme.Light.NoTitleBar"/>')
    else:
        out.append(f'    <style name="{n}"/>')
out.append('</resources>\n')
write(os.path.join(RES, 'values/styles.xml'), '\n'.join(out))
# anims
for n in sorted(names.get('anim', ())):
    write(os.path.join(RES, f'anim/{n}.xml'), hdr + '<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n    android:duration="200" android:fromAlpha="1.0" android:toAlpha="1.0"/>\n')
# xml: keyboards (android.inputmethodservice.Keyboard), digits and a delete key
for n in sorted(names.get('xml', ())):
    keys = ''.join(f'<Key android:codes="{48+i}" android:keyLabel="{i}"/>' for i in range(10))
    write(os.path.join(RES, f'xml/{n}.xml'), hdr + '<Keyboard xmlns:android="http://schemas.android.com/apk/res/android"\n    android:keyWidth="10%p" android:keyHeight="48dp">\n    <Row>' + keys + '<Key android:codes="-5" android:keyLabel="Del"/></Row>\n</Keyboard>\n')
# drawables that the code puts behind white text: dark, so that the text stays readable
DARK = set()
for info in classes.values():
    lines = info['src'].split('\n')
    for k, line in enumerate(lines):
        for m in re.finditer(r'setBackgroundResource\s*\(\s*R\.drawable\.(\w+)', line):
            # the text colour set nearest to it
            near = sorted((abs(j - k), j) for j in range(max(0, k - 3), min(len(lines), k + 4)) if 'setTextColor' in lines[j])
            if near and re.search(r'#ffffff|#FFFFFF|Color\.WHITE|R\.color\.white\b', lines[near[0][1]]):
                DARK.add(m.group(1))
# drawables: one solid colour each, light enough to keep dark text readable
for n in sorted(names.get('drawable', ())):
    png(os.path.join(RES, f'drawable/{n}.png'), hue_colour(n, 0.3 if n in DARK else 0.72, 0.6))
# ids
allids = sorted(names.get('id', set()) | {i for d in layout_ids.values() for i in d})
out = [hdr + '<resources>'] + [f'    <item type="id" name="{n}"/>' for n in allids] + ['</resources>\n']
write(os.path.join(RES, 'values/ids.xml'), '\n'.join(out))
# layouts
def ids_called(call):
    """The ids on whose view the code makes a call that matches call: on the lookup itself, on the
    variable it was assigned to, or on the field injected with it."""
    found = set()
    for info in classes.values():
        src = info['src']
        for m in re.finditer(r'R\.id\.(\w+)\s*\)\s*\)?\s*\.\s*' + call, src):
            found.add(m.group(1))
        for m in re.finditer(r'(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?\(?\s*[\w.()]*?(?:findViewById|findView)\s*\(\s*R\.id\.(\w+)\s*\)', src):
            if re.search(r'\b' + re.escape(m.group(1)) + r'\s*\.\s*' + call, src):
                found.add(m.group(2))
        for m in re.finditer(r'@ViewInject\s*\(\s*(?:id\s*=\s*)?R\.id\.(\w+)[^)]*\)\s*(?:(?:private|public|protected|static|final)\s+)*[\w.<>]+\s+(\w+)', src):
            if re.search(r'\b' + re.escape(m.group(2)) + r'\s*\.\s*' + call, src):
                found.add(m.group(1))
    return found

# ids the code makes clickable: a listener set on the view it looked up, or a case of an onClick switch
CLICK = ids_called(r'setOn(?:Click|Touch|LongClick)Listener')
for info in classes.values():
    CLICK.update(re.findall(r'case\s+R\.id\.(\w+)\s*:', info['src']))
# ids whose text the code sets
TEXTSET = ids_called(r'setText\b')

# ids that the code hides as soon as it has looked them up: no hint shows for them
HIDDEN = set()
for info in classes.values():
    src = info['src']
    for m in re.finditer(r'(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?\(?\s*[\w.()]*?findViewById\s*\(\s*R\.id\.(\w+)\s*\)', src):
        if re.match(r'(?:[^;]*;){0,4}?\s*' + re.escape(m.group(1)) + r'\s*\.\s*setVisibility\s*\(\s*(?:View\.)?GONE', src[m.end():], re.S):
            HIDDEN.add(m.group(2))

# layouts shown in a dialog whose window the code makes transparent: the layout is the panel
# (an alert dialog's content replaced by setContentView loses the alert's panel too); layouts
# shown in any dialog get the width of one, as its window only wraps them
PANELS = set()
DIALOGS = set()
for info in classes.values():
    src = info['src']
    is_dialog = re.search(r'\bextends\s+(?:\w+\.)*(?:Dialog|AlertDialog|DialogFragment)\b', src)
    for m in re.finditer(r'(?:inflate|setContentView)\s*\(\s*(?:[\w.]+\s*,\s*)?R\.layout\.(\w+)', src):
        lines = src[:m.start()].split('\n')
        before = '\n'.join(lines[-12:])
        after = '\n'.join(src[m.end():].split('\n')[:60])
        if re.search(r'dialogOperation\(|dialogFreezOperation\(|android\.R\.color\.transparent\)|new ColorDrawable\(\s*(?:0|Color\.TRANSPARENT)\s*\)', after) \
                or 'AlertDialog' in before and re.search(r'\.show\(\)\s*;[^}]*\.setContentView\(', after, re.S):
            PANELS.add(m.group(1))
        if is_dialog or re.search(r'new\s+(?:Alert)?Dialog\b|AlertDialog\.Builder', before + after):
            DIALOGS.add(m.group(1))

def widget_base(tag):
    """The framework widget a tag is, through the project's own subclasses."""
    seen = set()
    while tag and tag not in seen:
        seen.add(tag)
        info = classes.get(tag)
        if not info or not info['extends']:
            break
        tag = resolve(info, info['extends'])
    return (tag or '').split('.')[-1]

# the layouts that fill a screen, a fragment or a dialog
SCREENS = set()
for info in classes.values():
    SCREENS.update(l for _, l in info['content'] if l)
    SCREENS.update(re.findall(r'inflate\(\s*R\.layout\.(\w+)\s*,\s*container', info['src']))

# views that scroll their own content and take the room that is left
FILLERS = {'ListView', 'GridView', 'ExpandableListView', 'ViewPager', 'WebView', 'ScrollView', 'ViewFlipper'}
# the height each view takes on a screen, to tell which layouts need to scroll
HEIGHT = {'EditText': 48, 'Button': 48, 'CheckBox': 48, 'RadioButton': 48, 'Spinner': 48, 'TextView': 22,
          'ImageView': 24, 'ImageButton': 48, 'AutoCompleteTextView': 48}
CONTAINERS = {'LinearLayout', 'RelativeLayout', 'FrameLayout', 'RadioGroup', 'TableLayout'}

def shape(i):
    # a plain shape for a control that has no picture: its own light colour, so that taps tell apart
    return '#%02X%02X%02X' % hue_colour(i, 0.75, 0.35)

def view_xml(i, tag, extra, attrs, indent):
    pad = ' ' * indent
    a = ''.join(f'\n{pad}    {k}="{v}"' for k, v in attrs)
    return f'{pad}<{tag}\n{pad}    android:id="@id/{i}"{a}{extra}/>'

for lay, ids in sorted(layout_ids.items()):
    items = []
    for i, tag in sorted(ids.items()):
        tag = tag or ('Button' if re.search(r'btn|button', i, re.I) else 'LinearLayout')
        extra = ''
        base = widget_base(tag)
        if tag in ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton', 'CheckedTextView'):
            label = '_'.join(t for t in re.split(r'_', i) if t.lower() not in ('btn', 'butn', 'bt', 'button', 'tv', 'iv', 'cb', 'rb', 'et', 'edit')) or i
            if tag == 'Button' or tag == 'CheckBox' or tag == 'RadioButton' or (tag != 'EditText' and i in CLICK and i not in TEXTSET):
                extra = f'\n        android:text="{esc(words(label))}"'
            elif tag == 'EditText' or i in CLICK and i not in HIDDEN:
                # what the user types or picks there, as a hint (the code's text replaces it)
                extra = f'\n        android:hint="{esc(words(label))}"'
        if lay in NAVSET and i in ('butn_right', 'tv_navigation_close'):
            # shown by setNavigationDoneButtonVisible / setNavigationTextViewColseVisible
            extra += '\n        android:visibility="gone"'
        items.append((i, tag, base, extra))
    def attrs_for(i, tag, base, nav=False):
        click = i in CLICK
        if nav:
            if i == 'tv_title':
                return [('android:layout_width', '0dp'), ('android:layout_height', 'wrap_content'),
                        ('android:layout_weight', '1'), ('android:gravity', 'center'), ('android:textSize', '18sp')]
            out = [('android:layout_width', 'wrap_content'), ('android:layout_height', 'match_parent'),
                   ('android:minWidth', '48dp')]
            if base == 'ImageView':
                out += [('android:scaleType', 'center')] + ([('android:background', shape(i))] if click else [])
            else:
                out += [('android:gravity', 'center')]
            return out
        if base in FILLERS:
            return [('android:layout_width', 'match_parent'), ('android:layout_height', '0dp'), ('android:layout_weight', '1')]
        if base in ('ImageView', 'ImageButton') and len(items) == 1:
            return [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent'), ('android:scaleType', 'fitXY')]
        out = [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')]
        if base == 'LinearLayout':
            # the code fills it: a row of dots or marks side by side, anything else one under another
            out += [('android:orientation', 'horizontal' if re.search(r'dot|indicator|point|mark', i, re.I) else 'vertical')]
        if base in ('ImageView', 'ImageButton') or (base in CONTAINERS and click):
            # a place the code fills or taps, seen before anything fills it; a tapped one shows a plain shape
            side = '48dp' if click else '24dp'
            if click:
                out[0] = ('android:layout_width', 'wrap_content')
                out += [('android:background', shape(i))]
            out += [('android:minWidth', side), ('android:minHeight', side)]
        return out
    nav = lay in NAVSET
    if nav:
        # a bar: the back button, the title between, the right button and the close text
        body = []
        rest = [it for it in items if it[0] not in ('back', 'iv_back')]
        byid = {it[0]: it for it in items}
        if 'back' in byid:
            inner = ''
            if 'iv_back' in byid:
                i, tag, base, extra = byid['iv_back']
                inner = '\n' + view_xml(i, tag, extra, attrs_for(i, tag, base, True), 8) + '\n    '
            i, tag, base, extra = byid['back']
            a = ''.join(f'\n        {k}="{v}"' for k, v in attrs_for(i, tag, base, True))
            body.append(f'    <{tag}\n        android:id="@id/{i}"{a}>{inner}</{tag}>')
        elif 'iv_back' in byid:
            i, tag, base, extra = byid['iv_back']
            body.append(view_xml(i, tag, extra, attrs_for(i, tag, base, True), 4))
        for i, tag, base, extra in sorted(rest, key=lambda it: it[0] != 'tv_title'):
            body.append(view_xml(i, tag, extra, attrs_for(i, tag, base, True), 4))
        write(os.path.join(RES, f'layout/{lay}.xml'), hdr +
              '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
              '    android:layout_width="match_parent"\n    android:layout_height="48dp"\n'
              '    android:gravity="center_vertical"\n'
              '    android:orientation="horizontal">\n' + '\n'.join(body) + ('\n' if body else '') + '</LinearLayout>\n')
        continue
    scrolls = any(base in FILLERS for _, _, base, _ in items)
    tall = sum(HEIGHT.get(base, 0) for _, _, base, _ in items) > 600 or lay in SCREENS
    ind = 8 if tall and not scrolls else 4
    body = [view_xml(i, tag, extra.replace('\n        ', '\n' + ' ' * (ind + 4)), attrs_for(i, tag, base), ind) for i, tag, base, extra in items]
    panel = ('    android:background="#FFFFFF"\n' if lay in PANELS else '') + ('    android:minWidth="288dp"\n' if lay in DIALOGS else '')
    lin = ('<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
           '    android:layout_width="match_parent"\n    android:layout_height="match_parent"\n' + panel +
           '    android:orientation="vertical">\n' + '\n'.join(body) + ('\n' if body else '') + '</LinearLayout>\n')
    if ind == 8:
        # a screen, or more than a screen holds, with nothing that scrolls: the page scrolls
        lin = ('<ScrollView xmlns:android="http://schemas.android.com/apk/res/android"\n'
               '    android:layout_width="match_parent"\n    android:layout_height="match_parent"' + ('\n' + panel).replace('\n    ', '\n    ').rstrip('\n') + '>\n'
               '    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n'
               '        android:orientation="vertical">\n' + '\n'.join(body) + '\n    </LinearLayout>\n</ScrollView>\n')
    write(os.path.join(RES, f'layout/{lay}.xml'), hdr + lin)
# public.xml
pins = []
for (t, n), v in sorted(RV.items(), key=lambda kv: kv[1]):
    if n in names.get(t, ()):
        pins.append((t, n, v))
for v, (t, n, _) in sorted(LITERAL_NAMES.items()):
    if n in names.get(t, ()) or (t == 'id' and n in allids):
        pins.append((t, n, v))
out = [hdr + '<resources>'] + [f'    <public type="{t}" name="{n}" id="0x{v:08x}"/>' for t, n, v in pins] + ['</resources>\n']
write(os.path.join(RES, 'values/public.xml'), '\n'.join(out))
print('files', len(files), 'layouts', len(layout_ids), 'ids', len(allids), 'drawables', len(names.get('drawable', ())),
      'strings', len(names.get('string', ())), 'pins', len(pins), file=sys.stderr)
print('orphan ids', len(orphans), file=sys.stderr)

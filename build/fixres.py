#!/usr/bin/env python3
"""Copies a library's res folder with the fix-ups that Debian's aapt 1 needs (see BUILD-NOTES)."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
for root, dirs, files in os.walk(src):
    rel = os.path.relpath(root, src)
    m = re.search(r'-v(\d+)', rel)
    if m and int(m.group(1)) >= 30:
        continue
    os.makedirs(os.path.join(dst, rel), exist_ok=True)
    for f in files:
        s, d = os.path.join(root, f), os.path.join(dst, rel, f)
        if rel.startswith('values') and f.endswith('.xml'):
            t = open(s, encoding='utf-8').read()
            t = re.sub(r'<attr (format="[^"]*" )?name="android:([^"]*)"( format="[^"]*")?', r'<attr name="android:\2"', t)
            t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            open(d, 'w', encoding='utf-8').write(t)
        else:
            shutil.copy(s, d)

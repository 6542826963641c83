#!/usr/bin/env python3
"""Writes one values file declaring every @+id/x found in the given res folders."""
import os, re, sys

out, roots = sys.argv[1], sys.argv[2:]
ids = set()
for r in roots:
    for root, _, files in os.walk(r):
        for f in files:
            if f.endswith('.xml'):
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(os.path.join(root, f), encoding='utf-8', errors='replace').read()))
with open(out, 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(ids):
        o.write(f'  <item type="id" name="{i}"/>\n')
    o.write('</resources>\n')

#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ (a copy under target/) into what Debian's aapt v1 reads (ANDROID-BUILD.md):
<id name=x/> becomes <item type="id" name=x/>; a repeated <attr> inside one declare-styleable keeps the first;
format= on an android: attr inside a styleable is dropped; every @id/x or @+id/x the AAR's XML uses is declared."""
import os
import re
import sys

res = sys.argv[1]
ids = set()
for folder, _, files in os.walk(res):
    for name in files:
        if not name.endswith(".xml"):
            continue
        path = os.path.join(folder, name)
        with open(path, encoding="utf-8") as f:
            text = f.read()
        ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
        if os.path.basename(folder).startswith("values"):
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

            def styleable(m):
                seen = set()

                def attr(a):
                    name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                    if name in seen:
                        return ""
                    seen.add(name)
                    if name.startswith("android:"):
                        return re.sub(r'\s+format="[^"]*"', "", a.group(0))
                    return a.group(0)
                return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
            text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)

if ids:
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "aapt-ids.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(ids):
            if not name.startswith("android:"):
                f.write(f'  <item type="id" name="{name}"/>\n')
        f.write("</resources>\n")

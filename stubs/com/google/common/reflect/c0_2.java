// Stand-in for Guava's ToStringHelper value holder (obfuscated c0_2), merged with a split-compat entry collector.
package com.google.common.reflect;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.zip.ZipFile;

public final class c0_2 implements x5.d_2 {
    public Object d;
    public Object q;
    public Object r;

    public c0_2(int variant, boolean flag) {
    }

    // Collector: d = the collected files, q = the split, r = its zip.
    public c0_2(HashSet collected, x5.b_2 split, ZipFile zip, int variant) {
        d = collected;
        q = split;
        r = zip;
    }

    @Override
    public void a(String entry, File target) throws IOException {
        ZipFile zip = (ZipFile) r;
        try (InputStream in = zip.getInputStream(zip.getEntry(entry))) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ((HashSet) d).add(target);
    }
}

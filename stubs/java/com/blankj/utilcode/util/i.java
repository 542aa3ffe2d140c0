// Stand-in for an obfuscated copy of utilcodex's FileUtils calls; hands on to the real FileUtils.
package com.blankj.utilcode.util;

import java.io.File;

public final class i {
    public static boolean k(File file) {
        return FileUtils.isFileExists(file);
    }

    public static boolean l(String path) {
        return FileUtils.isFileExists(path);
    }
}

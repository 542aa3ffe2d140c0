// Stand-in for an obfuscated utilcodex constant that the app reads and never uses.
package com.blankj.utilcode.util;

public final class m_2 {
    public static int a;
}

package cn.pridedex.plugin.stringobfuscator;

/**
 * Stand-in for the string-obfuscator build plug-in's runtime decoder, which can't be had here.
 * It decodes nothing: it returns what it is given, so hidden strings stay hidden.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}

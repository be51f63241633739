package cn.pridedex.phonemirrorBox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a string constant that the build's string obfuscator hides. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ObfuscateString {
}

package com.jallatec.eas.framework.sdk.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * This annotation is used to constraint not obfuscate,
 * and the corresponding variable or method will not be renamed
 * when the project use proguard.
 *
 */

@Documented
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface KeepName {
}

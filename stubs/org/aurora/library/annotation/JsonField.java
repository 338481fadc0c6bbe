/*
 * Stand-in for the aurora library's JSON annotation, which can't be had here: the JSON name of a
 * field, read by JsonUtils.
 */
package org.aurora.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String name();
}

/*
 * Runtime-retained marker for ApiInterface methods, holding a max count that defaults to 2;
 * runtime retention lets it be read by reflection.
 */
package com.renvolin.retrofit;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RetryAnnotation {
    int max() default 2;
}

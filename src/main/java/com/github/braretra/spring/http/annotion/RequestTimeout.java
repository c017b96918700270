/*
 * Annotation, kept at runtime, that puts connect, read and write timeout values on a type or a
 * method.
 */
package com.github.braretra.spring.http.annotion;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RequestTimeout {

   // Each timeout uses -1 when the attribute is not given, so callers can tell an unset value from
   // a set one.
   int connectTimeout() default -1;

   int readTimeout() default -1;

   int writeTimeout() default -1;

}

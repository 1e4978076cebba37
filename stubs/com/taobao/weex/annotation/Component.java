/*
 * Stand-in for the weex engine's component annotation (not served by any registry): marks a
 * WXComponent class and whether its view is created lazily.
 */
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Component {

    boolean lazyload() default true;
}

// Stand-in for the xiaojinzi Component router's @RouterAnno: marks an activity reached at
// host/path. The route tables in com.xiaojinzi.component.impl hold what it declares.
package com.xiaojinzi.component.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterAnno {

    /**
     * Empty means the host of the module the activity is in.
     */
    String host() default "";

    String path();

}

// Stand-in for the xiaojinzi Component router's @FragmentAnno: marks a fragment reached by
// Router.with(flag).navigate(). The fragment tables in com.xiaojinzi.component.impl hold it.
package com.xiaojinzi.component.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface FragmentAnno {

    String value();

}

// Stand-in for the xiaojinzi Component router's Inject: implemented by the generated
// {Class}_inject helpers that fill an activity's fields from its extras.
package com.xiaojinzi.component.support;

import android.os.Bundle;

public interface Inject<T> {

    void injectService(T target);

    void injectAttrValue(T target);

    void injectAttrValue(T target, Bundle bundle);

}

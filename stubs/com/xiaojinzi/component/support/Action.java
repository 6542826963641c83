// Stand-in for the xiaojinzi Component router's Action: a task with no argument and no result.
package com.xiaojinzi.component.support;

public interface Action {

    void run();

}

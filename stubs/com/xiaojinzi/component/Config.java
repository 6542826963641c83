// Stand-in for the xiaojinzi Component router's config (com.xiaojinzi.component.Config): the
// scheme that prefixes every route key.
package com.xiaojinzi.component;

public final class Config {

    private final String defaultScheme;

    Config(String defaultScheme) {
        this.defaultScheme = defaultScheme;
    }

    public String getDefaultScheme() {
        return defaultScheme;
    }

}

/*
 * Wires the application's object graph in a single constructor pass. It wraps the Application and
 * the BuildInfo with RequestHeaders.wrap, then builds providers in dependency order. Most are
 * wrapped by Providers.singleton, and several take providers built just before them. Every field
 * is public and final, so callers read the finished providers directly once the constructor
 * returns. The order of assignments keeps each dependency set before it is passed on.
 */
package app.module;

import android.app.Application;

import app.adapter2.AdCallback;
import app.bridge.RequestHeaders;
import app.browser.action.TaggedDispatcher;
import app.buildinfo.BuildInfo;
import app.exit.ExitProvider;
import app.exit.ExitProviderFactory;
import app.holder.ProviderHolder;
import app.media2.ServiceFactory;
import app.provision.ProvisionFactory;
import app.ssl.SslIcons;
import app.wrapper.MultiWrapper;
import core.ConfigurableHelper;
import di.Provider;
import di.ProviderBuilder;
import di.Providers;

/** Builds and holds the application's providers. */
public final class AppConfig {
    /**
     * Self-reference: it always holds the same object as this.
     */
    public final AppConfig config = this;
    public final Application application;
    /**
     * The Application wrapped by RequestHeaders.wrap. It is built first because most factories
     * below receive it.
     */
    public final RequestHeaders appStorage;

    public final Provider gsonProvider;

    public final Provider interceptorProvider;

    /**
     * ObjectProvider kind 0, not wrapped by Providers.singleton, so each get() builds a new
     * Reserved1. secondFactory (kind 1) likewise yields a new Reserved2 each time.
     */
    public final ObjectProvider firstFactory;

    public final Provider cacheProvider;

    public final ObjectProvider secondFactory;

    public final Provider loggerProvider;

    public final Provider networkProvider;

    public final Provider configProvider;

    public final Provider clientProvider;

    public final Provider defaultProvider;

    public final DaoProvider throwsFactory;

    public final ProviderFactory publicFactory;

    public final Provider retrofitProvider;

    /**
     * Kind 2 has no case of its own in ObjectProvider, so get() falls to the default branch and
     * returns a new Reserved4.
     */
    public final ObjectProvider staticFactory;

    public final Provider dispatcherProvider;

    public final Provider okHttpProvider;

    public final TaggedDispatcher transientProvider;

    public final Provider importProvider;

    public final Provider switchProvider;

    public final DaoProvider daoProvider;

    public final Provider returnProvider;

    public AppConfig(AppComponent serviceComponent, Application application,
              BuildInfo buildInfo) {
        this.application = application;
        this.appStorage = RequestHeaders.wrap(application);
        cacheProvider =
                Providers.singleton(
                        new LoadNotepadLambda(this.appStorage, 3));
        okHttpProvider = Providers.singleton(
                new ServiceFactory(serviceComponent, 24));
        interceptorProvider =
                Providers.singleton(
                        new AdCallback(serviceComponent, 23));
        // BuildInfo wrapped the same way as the Application; only retrofitProvider receives it.
        final RequestHeaders markerX =
                RequestHeaders.wrap(buildInfo);
        retrofitProvider =
                Providers.singleton(
                        new LoadNotepadLambda(serviceComponent, markerX, 0));
        gsonProvider =
                Providers.singleton(
                        new LoadNotepadLambda(this.appStorage, 4));
        loggerProvider =
                Providers.singleton(
                        new ConfigurableHelper(serviceComponent, 24));
        networkProvider =
                Providers.singleton(
                        new MultiWrapper(3, serviceComponent, this.appStorage));
        // Local provider used only to build apiProvider; it is not kept in a field.
        final Provider markerY =
                Providers.singleton(
                        new ServiceFactory(serviceComponent, 25));
        final Provider apiProvider =
                Providers.singleton(
                        new MultiWrapper(4, serviceComponent, markerY));
        // Must come after networkProvider, apiProvider and retrofitProvider because it takes all
        // three. Reading one of those fields above its assignment would hand null to the factory.
        // This one goes through ProviderBuilder.build rather than Providers.singleton.
        clientProvider = ProviderBuilder.build(
                new ExitProviderFactory(this.networkProvider, apiProvider, this.appStorage, retrofitProvider));
        dispatcherProvider = Providers.singleton(
                new ExitProvider(this.appStorage, retrofitProvider, 1));
        daoProvider = new DaoProvider(serviceComponent, this.appStorage, 1);
        configProvider =
                Providers.singleton(
                        new ConfigurableHelper(serviceComponent, 23));
        firstFactory = new ObjectProvider(serviceComponent, 0);
        secondFactory = new ObjectProvider(serviceComponent, 1);
        importProvider =
                Providers.singleton(
                        new ProviderFactory(this.appStorage, 3));
        transientProvider = new TaggedDispatcher(serviceComponent, 23);
        publicFactory = new ProviderFactory(serviceComponent, this.appStorage, 0);
        // Wraps an existing static value, SslIcons.sslIconCache, rather than a new factory.
        // switchProvider does the same with ProviderHolder.provider.
        returnProvider =
                Providers.singleton(SslIcons.sslIconCache);
        staticFactory = new ObjectProvider(serviceComponent, 2);
        switchProvider =
                Providers.singleton(ProviderHolder.provider);
        throwsFactory = new DaoProvider(serviceComponent, this.appStorage, 0);
        // Local factory, not wrapped by Providers.singleton, consumed only by defaultProvider.
        final LoadNotepadLambda markerZ =
                new LoadNotepadLambda(serviceComponent, this.appStorage, 1);
        // Assigned last because it needs markerZ, loggerProvider, interceptorProvider and
        // retrofitProvider, all built above.
        defaultProvider = Providers.singleton(
                new ProvisionFactory(4, markerZ, loggerProvider, interceptorProvider, retrofitProvider));
    }
}

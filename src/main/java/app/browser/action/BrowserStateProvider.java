/*
 * A factory that builds a new BrowserState on every get() call from its injected sources. The
 * constructor only stores the nineteen sources and resolves none of them. When get() runs, it asks
 * each Provider or factory for its value, in the argument order BrowserState expects, and casts
 * each result to a concrete type. A source that returns another type causes a ClassCastException
 * at that call, not at construction. The last argument does not come from a provider: it is the
 * delegate field of a RequestHeaders object, cast to Boolean.
 */
package app.browser.action;

import appearance.AppearanceHolder;
import app.bridge.RequestHeaders;
import app.callback.Callback;
import app.download.DownloadsRepository;
import export.HistoryExporterFactory;
import app.file.HistoryExporter;
import history.HistoryStore;
import app.holder.VerifierHolder;
import inject.Factory;
import inject.Provider;
import listener.ListenerHolder;
import logging.Logger;
import module.DaoProvider;
import module.DaoProviderFactory;
import scheduler.DatabaseScheduler;
import storage.HistoryStoreFactory;
import suggest.SuggestionSourceFactory;
import verify.VerifierHolderFactory;
import app.browser.web.ElseRequestHandler;
import app.browser.web.TryRequestHandler;
import web.WebInterface;
import web.WebNavigator;

public final class BrowserStateProvider
        implements Factory {

    /**
     * This field is typed as new__2 rather than Provider. Its get() result is cast to
     * WebInterface.
     */
    public final com.google.android.material.datepicker.new__2 webInterface;
    /**
     * Its get() result is cast to TextStateHolder.
     */
    public final FlexibleHolder textState;

    /**
     * The value it supplies is passed as a Callback.
     */
    public final Provider sessionController;
    /**
     * Whatever the name suggests, the value it supplies is cast to DownloadsRepository.
     */
    public final Provider tabsState;

    /**
     * The value it supplies is cast to ListenerHolder.
     */
    public final Provider bookmarksState;
    /**
     * This source, downloadState and suggestionState all supply DatabaseScheduler values into
     * three separate constructor slots. Because the three types are identical, swapping them would
     * still compile.
     */
    public final Provider historyState;
    public final Provider downloadState;

    public final Provider suggestionState;
    public final HistoryStoreFactory historyStoreFactory;

    public final DaoProviderFactory daoProviderFactory;
    /**
     * The value it supplies is cast to WebNavigator.
     */
    public final Provider webNavigatorProvider;

    public final Provider elseRequestHandlerProvider;
    public final Provider tryRequestHandlerProvider;

    public final Provider appearanceHolderProvider;

    public final Provider suggestionSourceFactoryProvider;
    public final HistoryExporterFactory historyExporterFactory;

    public final VerifierHolderFactory verifierHolderFactory;
    public final Provider loggerProvider;

    /**
     * Only its delegate field is used, and it is read each time get() runs rather than when this
     * factory is constructed.
     */
    public final RequestHeaders flagHolder;


    public BrowserStateProvider(
            com.google.android.material.datepicker.new__2 webInterface,
            FlexibleHolder textState,

            Provider sessionController,
            Provider tabsState,

            Provider bookmarksState,
            Provider historyState,
            Provider downloadState,

            Provider suggestionState,
            HistoryStoreFactory historyStoreFactory,

            DaoProviderFactory daoProviderFactory,
            Provider webNavigatorProvider,

            Provider elseRequestHandlerProvider,
            Provider tryRequestHandlerProvider,

            Provider appearanceHolderProvider,

            Provider suggestionSourceFactoryProvider,
            HistoryExporterFactory historyExporterFactory,

            VerifierHolderFactory verifierHolderFactory,
            Provider loggerProvider,

            RequestHeaders flagHolder
    ) {
        this.webInterface = webInterface;
        this.textState = textState;

        this.sessionController = sessionController;
        this.tabsState = tabsState;

        this.bookmarksState = bookmarksState;
        this.historyState = historyState;
        this.downloadState = downloadState;

        this.suggestionState = suggestionState;
        this.historyStoreFactory = historyStoreFactory;

        this.daoProviderFactory = daoProviderFactory;
        this.webNavigatorProvider = webNavigatorProvider;

        this.elseRequestHandlerProvider = elseRequestHandlerProvider;
        this.tryRequestHandlerProvider =
                tryRequestHandlerProvider;

        this.appearanceHolderProvider = appearanceHolderProvider;

        this.suggestionSourceFactoryProvider = suggestionSourceFactoryProvider;
        this.historyExporterFactory =
                historyExporterFactory;

        this.verifierHolderFactory = verifierHolderFactory;
        this.loggerProvider = loggerProvider;

        this.flagHolder =
                flagHolder;
    }

    /**
     * Each call constructs a separate BrowserState. Whether the dependencies inside it are shared
     * between calls depends on the providers, not on this method.
     */
    @Override
    public final Object get() {

        // The arguments are matched by position only. Reordering the same-typed DatabaseScheduler
        // arguments, or any other pair with the same type, compiles but wires the wrong source
        // into the slot.
        return new BrowserState(

                (WebInterface) webInterface.get(),
                (TextStateHolder) textState.get(),

                (Callback) sessionController.get(),
                (DownloadsRepository) tabsState.get(),

                (ListenerHolder) bookmarksState.get(),
                (DatabaseScheduler) historyState.get(),
                (DatabaseScheduler) downloadState.get(),

                (DatabaseScheduler) suggestionState.get(),
                (HistoryStore) historyStoreFactory.get(),

                (DaoProvider) daoProviderFactory.get(),
                (WebNavigator) webNavigatorProvider.get(),

                (ElseRequestHandler) elseRequestHandlerProvider.get(),
                (TryRequestHandler) tryRequestHandlerProvider.get(),

                (AppearanceHolder) appearanceHolderProvider.get(),

                (SuggestionSourceFactory) suggestionSourceFactoryProvider.get(),
                (HistoryExporter) historyExporterFactory.get(),

                (VerifierHolder) verifierHolderFactory.get(),
                (Logger) loggerProvider.get(),

                (Boolean) flagHolder.delegate
        );
    }
}

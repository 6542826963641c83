/*
 * Hosts the browser screen and wires it to a BrowserPresenter. onCreate picks the theme, inflates
 * the layout, builds the tab manager over a WebViewContainer and hands the presenter its
 * repositories, schedulers and page factories from the app config. User input from click
 * listeners, the page menu, key shortcuts and option dialogs becomes presenter calls. The
 * presenter drives the screen back through the BrowserContract.View render and show methods. The
 * lateinit fields are set in onCreate, so those methods and listeners rely on it having run.
 * Subclasses fix incognito mode and may add clean-up through onExit, which runs only when the
 * activity is finishing.
 */
package com.me.browser.browser

import activity.ThemeHolder
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.http.SslCertificate
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BookmarkListAdapter
import app.browser.action.BrowserPresenter
import app.browser.action.DownloadOptionAction
import app.browser.action.FileChooserResult
import app.browser.action.HistoryOptionAction
import app.browser.action.NameEntryAction
import app.browser.action.TabAdapter
import app.browser.web.TabManager
import app.browser.web.TabViewState
import app.browser.web.WebViewContainer
import app.callbacks.DeleteOptionCallback
import app.download.DownloadEntry
import app.download.DownloadHandler
import app.file.HistoryExporter
import app.history.HistoryApi
import app.icon.LetterIconFactory
import app.history.HistoryRecorder
import app.longpress.LongPressInfo
import app.reader.PageLoader
import app.ssl.SslCertificateInfo
import app.ssl.SslState
import app.webview.ContextMenuHandler
import app.webview.WebViewScrollCoordinator
import appstate.LazyHolder
import bookmarks.BookmarkPageFactory
import browser.BookmarkEntry
import browser.BookmarkItem
import browser.HistoryEntry
import browser.HistoryItem
import browser.SearchSuggestion
import browser.UrlItem
import browser.title
import browser.url
import com.me.browser.AppTheme
import com.me.browser.browser.BrowserContract.BookmarkOptionEvent
import com.me.browser.browser.BrowserContract.CloseTabEvent
import com.me.browser.browser.BrowserContract.FolderOptionEvent
import com.me.browser.browser.BrowserContract.HistoryOptionEvent
import com.me.browser.browser.BrowserContract.ImageLongPressEvent
import com.me.browser.browser.BrowserContract.LinkLongPressEvent
import com.me.browser.browser.keys.KeyCombo
import com.me.browser.browser.menu.MenuSelection
import com.me.browser.browser.ui.BookmarkConfiguration
import com.me.browser.browser.ui.TabConfiguration
import com.me.browser.browser.view.targetUrl.LongPress
import com.me.mod_browser.R
import com.me.mod_browser.databinding.BrowserActivityBinding
import com.me.mod_browser.databinding.DialogEditBookmarkBinding
import config.AppConfig
import dialog.InputDialog
import folders.Folders
import app.file2.HtmlTemplate
import app.homepage.HomePageReader
import pages.ListPageReader
import preferences.AgentSettings
import suggest.SuggestionsAdapter
import tabs.TabModel
import tabs.UrlInitializer
import java.text.DateFormat

/**
 * The browser screen: a toolbar with the tab count, the search box and the page menu; the shown
 * tab's page below it; the tab list (in a drawer or as a strip) and the bookmark drawer. Its
 * logic is in the presenter; the normal and the incognito browser differ in [isIncognito].
 */
abstract class BrowserActivity : AppCompatActivity(), BrowserContract.View {

    /** True for the incognito browser: no history, no cache, no cookies. */
    abstract fun isIncognito(): Boolean

    /**
     * Readable from outside but assigned only here, in onCreate, right after the theme is set.
     */
    lateinit var binding: BrowserActivityBinding
        private set

    /**
     * Receives the user's actions; built in onCreate after the tab manager, which it is given.
     */
    private lateinit var presenter: BrowserPresenter

    /**
     * Owns the tabs and the WebViewContainer they are shown in; the find bar, key shortcuts and
     * lifecycle calls all act on its current tab.
     */
    private lateinit var tabManager: TabManager

    private lateinit var suggestionsAdapter: SuggestionsAdapter

    /**
     * One adapter serves both the visible tab list and the container, so both see the same
     * rendered tabs.
     */
    private lateinit var tabAdapter: TabAdapter

    private lateinit var bookmarkAdapter: BookmarkListAdapter

    /**
     * Chosen once from the settings in setUpTabList; the tab list layout and the home button
     * branch on it.
     */
    private lateinit var tabConfiguration: TabConfiguration

    /**
     * Last state given to renderSslState, kept so showSslInfo can list the certificate's errors;
     * starts as None, which hides the status icon.
     */
    private var sslState: SslState = SslState.None

    /**
     * Made before setUpTabList and setUpBookmarkDrawer, because the tab and bookmark adapters both
     * draw letter icons with it.
     */
    private lateinit var letterIcons: LetterIconFactory

    /** Answers the shown tab's file request with the files picked, or with none. */
    private val fileChooser = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FileChooserResult(this))

    /**
     * Lets users of the contract reach this screen as an Activity.
     */
    override val activity: Activity
        get() = this

    /**
     * Valid only after onCreate has assigned the presenter; the same holds for tabManager below.
     */
    fun presenter(): BrowserPresenter = presenter

    fun tabManager(): TabManager = tabManager

    /** A dialog builder themed for this screen. */
    fun dialogBuilder(): AlertDialog.Builder = AlertDialog.Builder(this)

    /**
     * Order matters: the theme comes first, the presenter is built before the lists and search box
     * are wired, and setupTabs runs last so the first tab renders into views that already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and inflation so the layout is inflated with it; incognito
        // wins over the stored setting, so an incognito screen with DARK stored still gets the
        // incognito theme.
        setTheme(
            when {
                isIncognito() -> R.style.Theme_IncognitoTheme
                AgentSettings.getTheme() == AppTheme.DARK -> R.style.Theme_DarkTheme
                AgentSettings.getTheme() == AppTheme.BLACK -> R.style.Theme_BlackTheme
                else -> R.style.Theme_LightTheme
            }
        )
        super.onCreate(savedInstanceState)
        binding = BrowserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // App-wide services; its repositories and schedulers feed the presenter, the suggestions
        // and the page factories below.
        val config: AppConfig = LazyHolder.lazyAppConfig.value
        letterIcons = LetterIconFactory(application, config.logger)
        val themeHolder = ThemeHolder(this)
        val listPageReader = ListPageReader()

        // The long-press handler reads presenter and tabManager only when a press happens, after
        // onCreate has assigned both; with no current tab the press is dropped.
        val container = WebViewContainer(
            binding.contentFrame,
            WebViewScrollCoordinator(binding.toolbarLayout),
            ContextMenuHandler { info -> presenter.onLongPress(tabManager.getCurrent() ?: return@ContextMenuHandler, info) }
        )
        tabManager = TabManager(container)

        // Incognito gets a recorder whose addHistory does nothing, so its visits are never written
        // to the history repository.
        val historyRecorder: HistoryApi = if (isIncognito()) {
            object : HistoryApi {
                override fun addHistory(title: String, url: String) = Unit
            }
        } else {
            HistoryRecorder(config.historyRepository, config.databaseScheduler)
        }

        // From here on the presenter drives the screen through the BrowserContract.View methods
        // below.
        presenter = BrowserPresenter(
            view = this,
            isIncognito = isIncognito(),
            tabManager = tabManager,
            bookmarkRepository = config.bookmarkRepository,
            historyRepository = config.historyRepository,
            downloadRepository = config.downloadsRepository,
            searchEngineProvider = config.searchEngineProvider,
            navigator = BrowserNavigator(this),
            historyRecorder = historyRecorder,
            downloadHandler = DownloadHandler(application, config.downloadsRepository, config.networkScheduler, config.databaseScheduler),
            homePageFactory = HtmlTemplate(application, config.searchEngineProvider, HomePageReader(), themeHolder),
            historyPageFactory = HistoryExporter(listPageReader, application, config.historyRepository, themeHolder),
            downloadPageFactory = PageLoader(application, config.downloadsRepository, listPageReader, themeHolder),
            bookmarkPageFactory = BookmarkPageFactory(application, config.bookmarkRepository, themeHolder),
            databaseScheduler = config.databaseScheduler,
            mainScheduler = config.mainScheduler
        )

        setUpTabList()
        setUpBookmarkDrawer()
        setUpSearch(config)
        setUpButtons()

        // Starts the tabs with the launching intent's URL, or with null when the intent has none.
        presenter.setupTabs(intent?.dataString)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent to the running browser opens its URL in a new tab; an intent without data
        // is ignored.
        intent.dataString?.let { presenter.newTab(UrlInitializer(it), true) }
    }

    private fun setUpTabList() {
        // Drawer mode lists tabs vertically in the side drawer. Otherwise a horizontal strip is
        // shown and the tab drawer is locked closed so it cannot be swiped open.
        tabConfiguration = if (AgentSettings.isDrawerTab()) TabConfiguration.DRAWER else TabConfiguration.DESKTOP
        // A tap switches to the tab and closes the drawer, a long press offers the close options,
        // and the close button deletes the tab.
        tabAdapter = TabAdapter(
            letterIcons = letterIcons,
            onClick = { id ->
                presenter.switchToTab(id)
                closeDrawers()
            },
            onLongClick = { id -> showCloseTabOptions(id) },
            onCloseClick = { id -> presenter.deleteTab(id) }
        )
        container().tabAdapter = tabAdapter
        val list = when (tabConfiguration) {
            TabConfiguration.DRAWER -> {
                binding.desktopTabsList.visibility = View.GONE
                binding.drawerTabsList.layoutManager = LinearLayoutManager(this)
                binding.drawerTabsList
            }
            TabConfiguration.DESKTOP -> {
                binding.desktopTabsList.visibility = View.VISIBLE
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.tabDrawer)
                binding.desktopTabsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.desktopTabsList
            }
        }
        list.adapter = tabAdapter
    }

    private fun container(): WebViewContainer = tabManager.webViewContainer

    private fun setUpBookmarkDrawer() {
        // The two drawers always take opposite sides: LEFT puts bookmarks at START and tabs at
        // END, RIGHT does the reverse.
        val bookmarkConfiguration =
            if (AgentSettings.isLeftBookmark()) BookmarkConfiguration.LEFT else BookmarkConfiguration.RIGHT
        (binding.bookmarkDrawer.layoutParams as DrawerLayout.LayoutParams).gravity =
            if (bookmarkConfiguration == BookmarkConfiguration.LEFT) Gravity.START else Gravity.END
        (binding.tabDrawer.layoutParams as DrawerLayout.LayoutParams).gravity =
            if (bookmarkConfiguration == BookmarkConfiguration.LEFT) Gravity.END else Gravity.START
        bookmarkAdapter = BookmarkListAdapter(
            letterIcons = letterIcons,
            onItemClick = { presenter.onBookmarkClick(it) },
            onItemLongClick = { presenter.onBookmarkLongClick(it) }
        )
        binding.bookmarkListView.layoutManager = LinearLayoutManager(this)
        binding.bookmarkListView.adapter = bookmarkAdapter
        // The header's back button goes up one bookmark folder through the presenter.
        binding.bookmarkBackButton.setOnClickListener { presenter.onBookmarkBackClick() }
    }

    private fun setUpSearch(config: AppConfig) {
        // Suggestions come from bookmarks, history and the configured suggestion source, using the
        // database and network schedulers for the work and the main scheduler for delivery.
        suggestionsAdapter = SuggestionsAdapter(
            this,
            config.bookmarkRepository,
            config.historyRepository,
            { config.suggestionSource() },
            config.databaseScheduler,
            config.networkScheduler,
            config.mainScheduler
        )
        suggestionsAdapter.onItemClick = { item -> onSuggestionClick(item) }
        // Completed text is shown with the cursor placed after its last character.
        suggestionsAdapter.onSearchComplete = { text ->
            binding.search.showText(text)
            binding.search.setSelection(text.length)
        }
        binding.search.setAdapter(suggestionsAdapter)
        binding.search.onSubmit = { text -> searchTheWeb(text) }
    }

    /**
     * A search suggestion is searched by its title; any other item is an address, which is shown
     * in the box and loaded in the current tab.
     */
    private fun onSuggestionClick(item: HistoryItem) {
        if (item is SearchSuggestion) {
            searchTheWeb(item.title)
        } else {
            binding.search.showText(item.url)
            hideKeyboard()
            binding.search.dismissDropDown()
            presenter.loadUrlInCurrentTab(item.url)
        }
    }

    /** Loads what was typed: an address, or a search with the chosen engine. */
    fun searchTheWeb(query: String) {
        // Keyboard, drop-down and focus are cleared before the presenter loads, so renderUrl,
        // which leaves a focused box alone, can show the new address.
        hideKeyboard()
        binding.search.dismissDropDown()
        binding.search.clearFocus()
        presenter.onSearch(query)
    }

    private fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.search.windowToken, 0)
    }

    private fun setUpButtons() {
        binding.homeButton.setOnClickListener {
            // In drawer mode the home button opens the tab list; in strip mode it loads the home
            // page.
            if (tabConfiguration == TabConfiguration.DRAWER) {
                binding.drawerLayout.openDrawer(binding.tabDrawer)
            } else {
                presenter.onHome()
            }
        }
        binding.newTabButton.setOnClickListener { newTab() }
        binding.tabHeaderButton.setOnClickListener { newTab() }
        binding.exitBrowserButton.setOnClickListener { closeBrowser() }
        binding.actionBack.setOnClickListener { presenter.onBack() }
        binding.actionForward.setOnClickListener { presenter.onForward() }
        binding.actionHome.setOnClickListener { presenter.onHome() }
        binding.actionAddBookmark.setOnClickListener { presenter.onAddBookmark() }
        binding.actionPageTools.setOnClickListener { showMenu(it) }
        binding.searchRefresh.setOnClickListener { presenter.onRefreshOrStop() }
        binding.searchSslStatus.setOnClickListener { showSslInfo() }
        // The find buttons do nothing when there is no current tab.
        binding.findNext.setOnClickListener { tabManager.getCurrent()?.findNext() }
        binding.findPrevious.setOnClickListener { tabManager.getCurrent()?.findPrevious() }
        binding.findQuit.setOnClickListener { hideFindBar() }
    }

    private fun newTab() {
        // Opens a tab on the home page and closes any open drawer.
        presenter.newTab(presenter.homePageInitializer(), true)
        closeDrawers()
    }

    // The page menu

    private fun showMenu(anchor: View) {
        val popup = PopupMenu(this, anchor)
        // getValue throws for a selection without a title, so every MenuSelection needs an entry
        // here.
        val titles = mapOf(
            MenuSelection.NEW_TAB to R.string.action_new_tab,
            MenuSelection.NEW_INCOGNITO_TAB to R.string.action_new_incognito_tab,
            MenuSelection.SHARE to R.string.action_share,
            MenuSelection.HISTORY to R.string.action_history,
            MenuSelection.DOWNLOADS to R.string.action_downloads,
            MenuSelection.FIND to R.string.action_find,
            MenuSelection.COPY_LINK to R.string.action_copy,
            MenuSelection.BOOKMARKS to R.string.action_bookmarks,
            MenuSelection.ADD_BOOKMARK to R.string.action_add_bookmark,
            MenuSelection.SETTINGS to R.string.settings,
            MenuSelection.BACK to R.string.action_back,
            MenuSelection.FORWARD to R.string.action_forward
        )
        MenuSelection.values().forEach { selection ->
            if (selection != MenuSelection.NEW_INCOGNITO_TAB || !isIncognito()) {
                // Each item's id and order are the selection's ordinal, so the click handler maps
                // back with values()[itemId]. Items after NEW_INCOGNITO_TAB keep their ids even
                // when the incognito browser leaves that entry out.
                popup.menu.add(0, selection.ordinal, selection.ordinal, titles.getValue(selection))
            }
        }
        popup.setOnMenuItemClickListener { item ->
            onMenuSelection(MenuSelection.values()[item.itemId])
            true
        }
        popup.show()
    }

    fun onMenuSelection(selection: MenuSelection) {
        // Read once for the whole choice; share and copy do nothing when there is no tab or it has
        // no URL.
        val currentUrl = tabManager.getCurrent()?.url()
        when (selection) {
            MenuSelection.NEW_TAB -> newTab()
            MenuSelection.NEW_INCOGNITO_TAB -> presenter.navigator.openIncognito(null)
            MenuSelection.SHARE -> currentUrl?.let { presenter.navigator.shareLink(it, tabManager.getCurrent()?.title) }
            MenuSelection.HISTORY -> presenter.openHistory()
            MenuSelection.DOWNLOADS -> presenter.openDownloads()
            // Asks for the text to find, then opens the find bar with it.
            MenuSelection.FIND -> InputDialog.show(this, R.string.action_find, R.string.search_hint, null, R.string.action_ok) {
                showFindBar(it)
            }
            MenuSelection.COPY_LINK -> currentUrl?.let {
                presenter.navigator.copyLink(it)
                showMessage(R.string.message_link_copied)
            }
            MenuSelection.BOOKMARKS -> binding.drawerLayout.openDrawer(binding.bookmarkDrawer)
            MenuSelection.ADD_BOOKMARK -> presenter.onAddBookmark()
            MenuSelection.SETTINGS -> presenter.navigator.openSettings()
            MenuSelection.BACK -> presenter.onBack()
            MenuSelection.FORWARD -> presenter.onForward()
        }
    }

    private fun showFindBar(text: String) {
        // Without a current tab the bar stays hidden.
        val tab = tabManager.getCurrent() ?: return
        binding.findBar.visibility = View.VISIBLE
        binding.findQuery.text = text
        tab.find(text)
    }

    private fun hideFindBar() {
        // Clears the highlighted matches before hiding the bar.
        tabManager.getCurrent()?.clearFindMatches()
        binding.findBar.visibility = View.GONE
    }

    // Keyboard shortcuts

    private fun keyCombo(keyCode: Int, event: KeyEvent): KeyCombo? = when {
        // Ctrl+Shift+Tab is tested first; otherwise the plain Ctrl branch would take it as
        // CTRL_TAB.
        event.isCtrlPressed && event.isShiftPressed && keyCode == KeyEvent.KEYCODE_TAB -> KeyCombo.CTRL_SHIFT_TAB
        event.isCtrlPressed -> when (keyCode) {
            KeyEvent.KEYCODE_F -> KeyCombo.CTRL_F
            KeyEvent.KEYCODE_T -> KeyCombo.CTRL_T
            KeyEvent.KEYCODE_W -> KeyCombo.CTRL_W
            KeyEvent.KEYCODE_Q -> KeyCombo.CTRL_Q
            KeyEvent.KEYCODE_R -> KeyCombo.CTRL_R
            KeyEvent.KEYCODE_TAB -> KeyCombo.CTRL_TAB
            else -> null
        }
        keyCode == KeyEvent.KEYCODE_SEARCH -> KeyCombo.SEARCH
        // Alt plus a digit maps by offset, which needs ALT_0 to ALT_9 declared consecutively in
        // KeyCombo. For example, Alt+3 gives ALT_0's ordinal plus 3, which is ALT_3.
        event.isAltPressed && keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ->
            KeyCombo.values()[KeyCombo.ALT_0.ordinal + keyCode - KeyEvent.KEYCODE_0]
        else -> null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A key that is no shortcut goes to the default handling; a handled shortcut returns true
        // so it is consumed.
        val combo = keyCombo(keyCode, event) ?: return super.onKeyDown(keyCode, event)
        val tabs = tabManager.getTabs()
        // indexOf gives -1 when the current tab is not in the list.
        val index = tabs.indexOf(tabManager.getCurrent())
        // The remaining combos are the Alt digits. Alt+1 picks the first tab. Alt+0 gives index
        // -1, which getOrNull ignores, as it does a digit past the tab count.
        when (combo) {
            KeyCombo.CTRL_F -> onMenuSelection(MenuSelection.FIND)
            KeyCombo.CTRL_T -> newTab()
            KeyCombo.CTRL_W -> tabManager.getCurrent()?.let { presenter.deleteTab(it.id) }
            KeyCombo.CTRL_Q -> closeBrowser()
            KeyCombo.CTRL_R -> tabManager.getCurrent()?.reload()
            // Wraps around. With 3 tabs and the third shown, next is (2+1)%3 = 0, the first tab.
            // Previous from the first is (0-1+3)%3 = 2, the last tab.
            KeyCombo.CTRL_TAB -> tabs.getOrNull((index + 1) % tabs.size)?.let { presenter.switchToTab(it.id) }
            KeyCombo.CTRL_SHIFT_TAB -> tabs.getOrNull((index - 1 + tabs.size) % tabs.size)?.let { presenter.switchToTab(it.id) }
            KeyCombo.SEARCH -> binding.search.requestFocus()
            else -> tabs.getOrNull(combo.ordinal - KeyCombo.ALT_1.ordinal)?.let { presenter.switchToTab(it.id) }
        }
        return true
    }

    // BrowserContract.View

    override fun showTab(tab: TabModel) {
        // Showing another tab closes the find bar and clears the matches on the current tab.
        hideFindBar()
    }

    override fun renderTabs(tabs: List<TabViewState>) {
        tabAdapter.showTabs(tabs)
    }

    override fun renderTabCount(count: Int) {
        binding.tabCountView.updateCount(count)
    }

    override fun renderUrl(url: String) {
        // While the box has focus the user may be typing, so the page address does not overwrite
        // the input.
        if (!binding.search.hasFocus()) {
            binding.search.showText(url)
        }
    }

    override fun renderProgress(progress: Int) {
        binding.progressView.setProgress(progress)
        // Below 100, while the page loads, the button shows the delete icon; at 100 it shows the
        // refresh icon. The click goes to onRefreshOrStop either way.
        binding.searchRefresh.setImageResource(if (progress < 100) R.drawable.ic_action_delete else R.drawable.ic_action_refresh)
    }

    override fun renderSslState(sslState: SslState) {
        // Stored before rendering so showSslInfo can use it; None hides the status icon.
        this.sslState = sslState
        when (sslState) {
            is SslState.None -> binding.searchSslStatus.visibility = View.GONE
            is SslState.Valid -> {
                binding.searchSslStatus.visibility = View.VISIBLE
                binding.searchSslStatus.setImageResource(R.drawable.ic_secured)
            }
            is SslState.Invalid -> {
                binding.searchSslStatus.visibility = View.VISIBLE
                binding.searchSslStatus.setImageResource(R.drawable.ic_unsecured)
            }
        }
    }

    override fun renderBookmarkState(isBookmark: Boolean) {
        binding.actionAddBookmark.setImageResource(if (isBookmark) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border)
    }

    override fun renderBookmarks(items: List<BookmarkItem>, folder: String?) {
        bookmarkAdapter.showItems(items)
        // The suggestions reload bookmarks so the search box matches the drawer.
        suggestionsAdapter.refreshBookmarks()
        // A null folder is the top level: the back button turns invisible but keeps its space, and
        // the title falls back to the bookmarks label.
        binding.bookmarkBackButton.visibility = if (folder == null) View.INVISIBLE else View.VISIBLE
        binding.bookmarkTitleLayout.findViewById<android.widget.TextView>(R.id.bookmark_title).text =
            folder ?: getString(R.string.action_bookmarks)
    }

    /**
     * The index passed on is the chosen position in options, so callers keep their option lists in
     * the order of the enum they index with it.
     */
    private fun showOptions(title: String, options: List<Int>, onChoice: (Int) -> Unit) {
        dialogBuilder()
            .setTitle(title)
            .setItems(options.map { getString(it) }.toTypedArray()) { _, which -> onChoice(which) }
            .show()
    }

    override fun showBookmarkOptions(entry: BookmarkEntry) {
        val options = listOf(
            R.string.dialog_open_new_tab, R.string.dialog_open_background_tab, R.string.dialog_open_incognito_tab,
            R.string.action_share, R.string.action_copy, R.string.dialog_remove_bookmark, R.string.action_edit
        )
        // The options must stay in BookmarkOptionEvent's order, because which is used as its
        // ordinal.
        showOptions(entry.title, options) { which ->
            presenter.onBookmarkOptionClick(BookmarkOptionEvent.values()[which], entry)
        }
    }

    override fun showFolderOptions(folder: UrlItem) {
        // Position 0 maps to RENAME and 1 to REMOVE through FolderOptionEvent's order; rename asks
        // for the new name with the old one filled in.
        showOptions(folder.title, listOf(R.string.action_rename, R.string.dialog_remove_folder)) { which ->
            when (FolderOptionEvent.values()[which]) {
                FolderOptionEvent.RENAME -> InputDialog.show(
                    this, R.string.title_rename_folder, R.string.hint_title, folder.title, R.string.action_ok,
                    NameEntryAction(presenter::onBookmarkFolderRenameConfirmed, folder.title)
                )
                FolderOptionEvent.REMOVE -> presenter.onFolderOptionClick(FolderOptionEvent.REMOVE, folder)
            }
        }
    }

    override fun showEditBookmarkDialog(entry: BookmarkEntry, folders: List<String>) {
        val dialogView = View.inflate(this, R.layout.dialog_edit_bookmark, null)
        // This local binding shadows the activity's binding inside this method.
        val binding = DialogEditBookmarkBinding.bind(dialogView)
        binding.bookmarkTitle.setText(entry.title)
        binding.bookmarkUrl.setText(entry.url)
        binding.bookmarkFolder.setText(entry.folder.title)
        binding.bookmarkFolder.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, folders))
        // The edit keeps the old position, trims each field and resolves the folder from its typed
        // name; the presenter gets both the old and the edited entry.
        dialogBuilder()
            .setTitle(R.string.dialog_edit_bookmark)
            .setView(dialogView)
            .setPositiveButton(R.string.action_ok) { _, _ ->
                val edited = BookmarkEntry(
                    binding.bookmarkUrl.text.toString().trim(),
                    binding.bookmarkTitle.text.toString().trim(),
                    entry.position,
                    Folders.fromName(binding.bookmarkFolder.text.toString().trim())
                )
                presenter.onBookmarkEditConfirmed(entry, edited)
            }
            .setNegativeButton(R.string.action_cancel, null)
            .show()
    }

    override fun showLongPressOptions(info: LongPressInfo) {
        // Prefers targetUrl over hitUrl; a press with neither shows no dialog.
        val url = info.targetUrl ?: info.hitUrl ?: return
        // Images get one option more than links, download image, after the five shared ones.
        if (info.hitCategory == LongPress.Category.IMAGE) {
            val options = listOf(
                R.string.dialog_open_new_tab, R.string.dialog_open_background_tab, R.string.dialog_open_incognito_tab,
                R.string.action_share, R.string.action_copy, R.string.dialog_download_image
            )
            showOptions(url, options) { presenter.onImageLongPressEvent(ImageLongPressEvent.values()[it], url) }
        } else {
            val options = listOf(
                R.string.dialog_open_new_tab, R.string.dialog_open_background_tab, R.string.dialog_open_incognito_tab,
                R.string.action_share, R.string.action_copy
            )
            showOptions(url, options) { presenter.onLinkLongPressEvent(LinkLongPressEvent.values()[it], url) }
        }
    }

    override fun showHistoryEntry(entry: HistoryEntry) {
        val options = listOf(
            R.string.dialog_open_new_tab, R.string.dialog_open_background_tab, R.string.dialog_open_incognito_tab,
            R.string.action_share, R.string.action_copy, R.string.dialog_remove_from_history
        )
        // A blank title falls back to the URL as the dialog title.
        showOptions(entry.title.ifBlank { entry.url }, options) { HistoryOptionAction(this, entry)(HistoryOptionEvent.values()[it]) }
    }

    override fun showDownloadOptions(entry: DownloadEntry) {
        val action = DownloadOptionAction(this, entry)
        // Positions match the option list: delete at 0, delete all at 1.
        val choices = listOf(DeleteOptionCallback(action, 1), DeleteOptionCallback(action, 0))
        showOptions(entry.title, listOf(R.string.action_delete, R.string.action_delete_all)) { choices[it]() }
    }

    private fun showCloseTabOptions(id: Int) {
        // Long-pressing a tab offers close, close others and close all, each for that tab's id.
        showOptions(
            getString(R.string.action_tabs),
            listOf(R.string.dialog_close_tab, R.string.close_other_tabs, R.string.close_all_tabs)
        ) { presenter.onCloseTabEvent(CloseTabEvent.values()[it], id) }
    }

    /** The certificate of the shown page, with its problems when it has any. */
    private fun showSslInfo() {
        val certificate: SslCertificate? = tabManager.getCurrent()?.webView?.certificate
        // When there is no tab or the tab has no certificate, only a notice is shown.
        if (certificate == null) {
            dialogBuilder().setTitle(R.string.title_ssl_certificate).setMessage(R.string.ssl_no_certificate)
                .setPositiveButton(R.string.action_ok, null).show()
            return
        }
        val info = SslCertificateInfo(
            issuedByCommonName = certificate.issuedBy.cName,
            issuedToCommonName = certificate.issuedTo.cName,
            issuedToOrganizationName = certificate.issuedTo.oName,
            issueDate = certificate.validNotBeforeDate,
            expireDate = certificate.validNotAfterDate,
            sslState = sslState
        )
        // Dates use the default locale's date format.
        val format = DateFormat.getDateInstance()
        // Four lines: issued to, issued by, valid from and valid until. An Invalid state then adds
        // one indented line per SSL error.
        val message = StringBuilder()
            .append(getString(R.string.ssl_issued_to, info.issuedToCommonName)).append('\n')
            .append(getString(R.string.ssl_issued_by, info.issuedByCommonName)).append('\n')
            .append(getString(R.string.ssl_valid_from, format.format(info.issueDate))).append('\n')
            .append(getString(R.string.ssl_valid_until, format.format(info.expireDate)))
        (info.sslState as? SslState.Invalid)?.let { invalid ->
            app.browser.web.BrowserWebClient.sslErrorMessages(invalid.sslError).forEach {
                message.append("\n - ").append(getString(it))
            }
        }
        dialogBuilder().setTitle(R.string.title_ssl_certificate).setMessage(message)
            .setPositiveButton(R.string.action_ok, null).show()
    }

    override fun showFileChooser(intent: Intent): Boolean {
        // Returns false instead of throwing when no activity can handle the chooser intent.
        return try {
            fileChooser.launch(intent)
            true
        } catch (exception: ActivityNotFoundException) {
            false
        }
    }

    override fun showMessage(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun closeDrawers() {
        binding.drawerLayout.closeDrawers()
    }

    override fun closeBrowser() {
        // finish makes isFinishing true, so onDestroy goes on to run onExit.
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open tab drawer closes first. In the bookmark drawer, back goes up a folder while one
        // is open, or else closes the drawer. Next it goes back in the page's history, and only
        // then does it leave the screen.
        when {
            binding.drawerLayout.isDrawerOpen(binding.tabDrawer) -> binding.drawerLayout.closeDrawer(binding.tabDrawer)
            binding.drawerLayout.isDrawerOpen(binding.bookmarkDrawer) -> {
                if (presenter.folderCache != null) presenter.onBookmarkBackClick()
                else binding.drawerLayout.closeDrawer(binding.bookmarkDrawer)
            }
            tabManager.getCurrent()?.canGoBack() == true -> presenter.onBack()
            else -> {
                @Suppress("DEPRECATION")
                super.onBackPressed()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The current tab pauses and resumes with the screen; resuming also reloads the bookmark
        // list.
        tabManager.getCurrent()?.onPause()
    }

    override fun onResume() {
        super.onResume()
        tabManager.getCurrent()?.onResume()
        presenter.refreshBookmarks()
    }

    override fun onDestroy() {
        // The adapter is disposed and the presenter detached on every destroy. onExit runs only
        // when finishing, not when the activity is destroyed to be recreated, as on rotation.
        suggestionsAdapter.dispose()
        presenter.onViewDetached()
        if (isFinishing) {
            onExit()
        }
        super.onDestroy()
    }

    /** Clean-up when the browser is left for good. */
    protected open fun onExit() = Unit
}

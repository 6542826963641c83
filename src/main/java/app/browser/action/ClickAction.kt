/*
 * ClickAction is one callable type that picks its behaviour from the integer kind and casts the
 * captured target and payload, plus the incoming value, to the types that branch expects. The
 * branches cover browser bookmark, folder, history and download menus, tab favicon and title
 * updates, hidden-file and recycle-bin screens, notepad clicks, settings toggles and
 * security-question selection. Some branches build further ClickAction instances as callbacks, so
 * flows chain. Bookmark option 6 queries the database and then runs kind 6, which shows the edit
 * dialog, and folder rename hands kind 7 to the input dialog. Many kinds forward the same three
 * values unchanged to separate helper action classes.
 */
package app.browser.action

import android.graphics.Bitmap
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import bookmarks.BookmarkDatabase
import bookmarks.BookmarkDatabaseAction
import bookmarks.BookmarkDatabaseCallable
import bookmarks.BookmarkQuery
import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import com.me.browser.Capabilities
import com.me.browser.browser.BrowserActivity
import com.me.browser.browser.BrowserContract.BookmarkOptionEvent
import com.me.browser.browser.BrowserContract.DownloadOptionEvent
import com.me.browser.browser.BrowserContract.FolderOptionEvent
import com.me.browser.browser.BrowserContract.HistoryOptionEvent
import com.me.mod_browser.R
import com.me.mod_browser.databinding.DialogEditBookmarkBinding
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import com.me.mod_hidevideo.R as HideR
import com.me.mod_hidevideo.ui.base.file_list.BaseHideFragment
import com.me.mod_hidevideo.ui.base.infolder_activity.BaseInFolderActivity
import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderFragment
import com.me.mod_notepad.preview.NotepadAdapter
import com.me.mod_notepad.preview.NotepadViewHolder
import com.me.mod_notepad.preview.ResourceHelper
import com.me.mod_recycle_bin.base.BaseRecycleFragment
import com.me.mod_surface.calculator.CalculatorActivity
import com.almevio.framework.R as FrameworkR
import browser.BookmarkEntry
import browser.HistoryEntry
import browser.UrlItem
import dialog.DialogClickListener
import dialog.InputDialog
import downloads.DownloadDatabaseCallable
import app.download.DownloadEntry
import downloads.DownloadsDatabase
import functions.PresenterMapper
import helpers.DialogSetup
import history.HistoryDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import listeners.GroupedClickListener
import recyclebin.NotepadHolder
import app.recyclebin.ui2.RecycleBinAdapter
import settings.PrivacySettingsController
import browser.settings.dialog.SearchSettingsController
import browser.settings.dialog.SummaryUpdater
import state.RecycleState
import storage.PreferenceStore
import support.IncognitoSupport
import tabs.TabModel
import tabs.UrlInitializer
import utils.ByteArrayHolder
import utils.GroupedAction
import utils.UrlUtils
import values.ValueUtils
import fileselection.video.callbacks.FolderButtonAction

/**
 * Shared callback whose behaviour is selected by [kind]; [target] and [payload] are the captured values.
 */
class ClickAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {
    /**
     * Each branch trusts that the caller captured matching types: a wrong type throws
     * ClassCastException, and a null target or payload fails every non-nullable cast.
     */
    override fun invoke(value: Any?) {
        // Kinds 0 through 26 are matched explicitly; any other value, negatives included, falls
        // through to the security-question branch at the end.
        when (kind) {
            0 -> {
                val action = value as BookmarkOptionEvent
                val activity = target as BrowserActivity
                val bm = payload as BookmarkEntry
                // Running inside the presenter's scope lets newTab, navigator, bookmarkRepository,
                // the schedulers and compositeDisposable resolve on the presenter rather than on
                // the activity.
                with (activity.presenter()) {
                    // Options are handled by their position in the event enum
                    when (action.ordinal) {
                        // Because dispatch is by ordinal, reordering or inserting constants in
                        // BookmarkOptionEvent silently remaps these actions, and any ordinal above
                        // 6 does nothing.
                        0 -> newTab(UrlInitializer(bm.url), true, false)
                        1 -> newTab(UrlInitializer(bm.url), false, false)
                        2 -> navigator.openIncognito(bm.url)
                        3 -> navigator.shareLink(bm.url, bm.title)
                        4 -> navigator.copyLink(bm.url)
                        5 -> {
                            // This only works when the presenter's repository is a
                            // BookmarkDatabase; another implementation throws here.
                            val database = bookmarkRepository as BookmarkDatabase
                            // The callable runs on databaseScheduler, and the mapped result is
                            // consumed on mainScheduler; adding the subscription to
                            // compositeDisposable ties its lifetime to the presenter's other
                            // subscriptions.
                            compositeDisposable += Single.fromCallable(BookmarkDatabaseCallable(database, bm, 0))
                                .map(PresenterMapper(this, 2))
                                .subscribeOn(databaseScheduler)
                                .observeOn(mainScheduler)
                                .subscribe(PresenterConsumer(this, 2))
                        }
                        6 -> {
                            val database = bookmarkRepository as BookmarkDatabase
                            // The query result is delivered on the main thread to a kind 6
                            // ClickAction with the presenter as target and this bookmark as
                            // payload, so that branch receives the list as its value.
                            compositeDisposable += Single.fromCallable(BookmarkQuery(database, 1))
                                .subscribeOn(databaseScheduler)
                                .observeOn(mainScheduler)
                                .subscribeBy(onSuccess = ClickAction(6, this, bm))
                        }
                    }
                }
            }
            1 -> {
                val action = value as FolderOptionEvent
                val activity = target as BrowserActivity
                val folder = payload as UrlItem
                with (activity.presenter()) {
                    when (action) {
                        FolderOptionEvent.RENAME -> {
                            // With no attached view nothing is shown, and the rename is dropped.
                            view?.let { browserView ->
                                val title = folder.title
                                val browserActivity = browserView.activity as BrowserActivity
                                browserActivity.dialogBuilder()
                                // The dialog's confirm callback is a kind 7 ClickAction, which
                                // forwards to NameEntryAction with this bound presenter function
                                // as target and the old folder title as payload.
                                val onSave = browserActivity.presenter()::onBookmarkFolderRenameConfirmed
                                InputDialog.show(
                                    browserActivity,
                                    R.string.title_rename_folder,
                                    R.string.hint_title,
                                    title,
                                    R.string.action_ok,
                                    ClickAction(7, onSave, title)
                                )
                            }
                        }
                        FolderOptionEvent.REMOVE -> {
                            val title = folder.title
                            val repository = bookmarkRepository
                            val database = repository as BookmarkDatabase
                            // A folder is removed by renaming it to an empty name
                            val renameToEmpty = Completable.fromAction(BookmarkDatabaseAction(database, title, "", 1))
                            // The folder list is reloaded only after the rename completes, because
                            // andThen subscribes to loadFolders once the first Completable
                            // finishes; the refreshed folders therefore reflect the removal.
                            val deletion = Completable.fromAction(BackgroundAction(renameToEmpty, 3))
                            compositeDisposable += deletion.andThen(BrowserPresenter.loadFolders(folderCache, repository))
                                .subscribeOn(databaseScheduler)
                                .observeOn(mainScheduler)
                                .subscribe(PresenterConsumer(this, 3))
                        }
                    }
                }
            }
            // Kinds 2, 3, 5, 7, 14, 16, 17, 21 and 24 forward the same target, payload and value
            // to their own helper action classes.
            2 -> DownloadOptionAction(target, payload)(value)
            3 -> HistoryOptionAction(target, payload)(value)
            // Kind 4 expects a Pair of the new title string and a ByteArrayHolder favicon.
            4 -> {
                val detail = value as Pair<*, *>
                val presenter = target as BrowserPresenter
                val tab = payload as TabModel
                with (presenter) {
                    val contentDescription = detail.first as String
                    val favicon = detail.second as ByteArrayHolder
                    // Only the tab whose id matches is copied with the new icon and title, while
                    // every other tab is kept as is; the unwrapped icon may be null.
                    val updatedTab = tabs.map {
                        if (it.id == tab.id) it.copy(icon = ValueUtils.unwrap(favicon) as Bitmap?, title = contentDescription) else it
                    }
                    syncUITabs(view, updatedTab)

                    // A blank or special URL yields null here, so the title bar is left unchanged
                    // for those tabs, while syncUITabs above still runs.
                    val url = tab.url().takeUnless { UrlUtils.isSpecialUrl(it) || it.isBlank() }
                    if (url != null) {
                        uiActions.updateTitle(contentDescription, url)
                    }
                }
            }
            5 -> HistoryEntryLookup(target, payload)(value)
            // The value is the list produced by BookmarkQuery in the kind 0 branch, and it feeds
            // the folder field's dropdown suggestions.
            6 -> {
                val list = value as List<*>
                val presenter = target as BrowserPresenter
                val bm = payload as BookmarkEntry
                with (presenter) {
                    view?.let { browserView ->
                        val title = bm.title
                        val folderTitle = bm.folder.title
                        val url = bm.url
                        val browserActivity = browserView.activity as BrowserActivity
                        browserActivity.dialogBuilder()
                        val onSave = browserActivity.presenter()::onBookmarkEditConfirmed
                        val builder = AlertDialog.Builder(browserActivity)
                        builder.setTitle(R.string.dialog_edit_bookmark)
                        val dialogView = View.inflate(browserActivity, R.layout.dialog_edit_bookmark, null)
                        val binding = DialogEditBookmarkBinding.bind(dialogView)
                        binding.bookmarkTitle.setText(title)
                        binding.bookmarkUrl.setText(url)
                        binding.bookmarkFolder.setText(folderTitle)
                        // ArrayAdapter shows each list element through its toString text.
                        val adapter = ArrayAdapter(browserActivity, android.R.layout.simple_dropdown_item_1line, list)
                        binding.bookmarkFolder.setAdapter(adapter)
                        builder.setView(dialogView)
                        builder.setPositiveButton(
                            browserActivity.getString(R.string.action_ok),
                            DialogClickListener(1, onSave, binding)
                        )
                        val dialog = builder.show()
                        DialogSetup.setUp(builder, "getContext(...)", dialog, dialog)
                    }
                }
            }
            7 -> NameEntryAction(target, payload)(value)
            // Kind 8 passes the nullable Boolean value straight to addDevice together with the
            // captured RecyclerView.
            8 -> {
                val recycle = payload as RecyclerView
                val isIncognito = value as Boolean?
                BaseHideFragment.addDevice(target as BaseHideFragment, recycle, isIncognito)
            }
            // The payload is cast to a list only when the value is true; on false it is never
            // touched.
            9 -> {
                val downloadIds = value as Boolean
                val selected = payload
                val frag = target as BaseHideFragment
                if (downloadIds) BaseHideFragment.handleFileChoices(frag, selected as List<*>)
            }
            // Kind 10 toggles between two layouts. An unset flag counts as true, so the first
            // click sets false, shows the short-view icon and applies the false layout manager,
            // and the next click switches back.
            10 -> {
                val cx = target as InFolderFragment
                val binding = payload as ImageView
                val layoutFlag = cx.theViewModel.layoutFlag()
                when (layoutFlag.value) {
                    true, null -> {
                        layoutFlag.value = false
                        binding.setImageResource(HideR.drawable.ic_view_short)
                        cx.setFolderLayoutManagerIsFalse()
                    }
                    false -> {
                        layoutFlag.value = true
                        binding.setImageResource(HideR.drawable.ic_view_big)
                        cx.setFolderLayoutManagerIsTrue()
                    }
                }
            }
            // Kind 11 hands the nullable Boolean, the fragment and its RecyclerView to
            // handleItemSelection unchanged.
            11 -> {
                val download = value as Boolean?
                val st = target as InFolderFragment
                val loading = payload as RecyclerView
                InFolderFragment.handleItemSelection(st, loading, download)
            }
            // The incoming value is ignored, and a null onItemClick makes the click a no-op.
            12 -> {
                val item = target as NotepadAdapter
                val frag = payload as NotepadViewHolder
                item.onItemClick?.invoke(frag.noteId)
            }
            // Only an explicit true reloads the recycle bin list; false or null does nothing.
            13 -> {
                val isIncognito = value as Boolean?
                if (isIncognito == true) {
                    val vm = target as BaseRecycleFragment
                    val recycle = payload as List<*>
                    vm.faViewModel.loadRecycleBinList(recycle)
                }
            }
            14 -> BookmarkPageFill(target, payload)(value)
            // A null itemId skips the callback; otherwise the id is widened to Long before the
            // adapter's long-click handler runs.
            15 -> {
                val item = target as NotepadHolder
                val adapter = payload as RecycleBinAdapter
                item.itemId?.let { id -> adapter.onItemLongClick?.invoke(id.toLong()) }
            }
            16 -> DownloadPageFill(target, payload)(value)
            17 -> HistoryPageFill(target, payload)(value)
            18 -> app.calculator.PercentKeyToggle(target as Button, payload as CalculatorActivity)(value as Boolean)
            // The kind is passed through unchanged, and the non-null assertion throws
            // NullPointerException on a null target.
            19 -> selection.ClickAction(kind, target!!, payload as PhotoSelectionActivity)(value)
            // Kinds 20 and 22 both forward to FolderButtonAction with the same arguments.
            20 -> FolderButtonAction(target, payload)(value)
            21 -> UrlLoadAction(target, payload)(value)
            22 -> FolderButtonAction(target, payload)(value)
            // The incognito setting is always stored, but the switch preference is only updated
            // when full incognito support is reported.
            23 -> {
                val state = value as Boolean
                val node = target as PrivacySettingsController
                val requester = payload as SwitchPreference
                node.settings.incognitoEnabled = state
                if (IncognitoSupport.isSupported(Capabilities.FULL_INCOGNITO)) {
                    requester.isChecked = state
                }
            }
            24 -> ThemeChoiceAction(target, payload)(value)
            // Kind 25 saves the chosen suggestion to the repository first and then refreshes the
            // preference summary with the same string.
            25 -> {
                val suggestion = value as String
                val node = target as SearchSettingsController
                val pref = payload as SummaryUpdater
                node.repository.save(suggestion)
                pref.update(suggestion)
            }
            // Nothing happens unless the box is checked and the state's mode equals 1, and only
            // then is the view model flag set to true.
            26 -> {
                val isChecked = value as Boolean
                val st = payload as BaseInFolderActivity
                if (isChecked && (target as RecycleState).mode == 1) {
                    st.viewModel().flag.value = true
                }
            }
            else -> {
                val sheetBinding = target as SecurityQuestionGuideActivity
                val entry = payload as Map.Entry<*, *>
                val index = (entry.key as Number).toInt()
                sheetBinding.viewModel().selectedQuestion.value = index
                // save value to persist
                PreferenceStore.instance.putInt(index, "nowSecurityQuestionIntKey")
                // After this block isEnabled is true, so later picks only update and store the
                // index without collapsing the selection again.
                if (!sheetBinding.isEnabled) {
                    sheetBinding.setSelectionVisible(false)
                    sheetBinding.setArrowRotated(false)
                    sheetBinding.isEnabled = true
                }
            }
        }
    }
}

/*
 * Shows one OPDS publication and acts on it. PublicationViewModel fetches the publication JSON
 * from the catalogue entry's URL, wraps it as a LicenseRequest, and checks whether the account has
 * bookmarked it. Everything it learns goes into PublicationUiState. Bookmarks and Assignments
 * write xAPI statements to the account's statement store; a bookmark is removed by voiding and
 * counts only while no voiding statement refers to it. Opening links and other publications goes
 * through the events channel, which PublicationScreen collects to start a viewer or hand over a
 * LicenseEntry. The link helpers choose which of a publication's links to open, download or offer
 * as other languages.
 */
package world.respect.content

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.FeedLink
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.MultiStepCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import unnamed.LicenseEntry
import unnamed.LicenseInfo
import unnamed.LicenseRequest
import unnamed.Publication
import unnamed.AccountRef
import unnamed.ActiveAccount
import unnamed.DataErrorResult
import unnamed.HttpStatement
import unnamed.QueryOptions
import unnamed.StatementQuery
import unnamed.XapiActivity
import unnamed.XapiActivityStatementObject
import unnamed.XapiAgent
import unnamed.XapiContext
import unnamed.XapiContextActivities
import unnamed.XapiStatementStore
import unnamed.XapiVerb
import unnamed.dataOrNull
import unnamed.ASSIGNMENT_RECIPE
import unnamed.ClassListParams
import unnamed.ClassLocalDataSource
import unnamed.QueryBuilder
import unnamed.SchoolClass
import androidx.paging.PagingSource
import world.respect.di.accountGuidOf
import world.respect.di.accountScope
import world.respect.di.schoolUrlOf

/** A publication loaded from its URL ([request] once read, [error] if it could not be); [bookmarked] by the account. */
data class PublicationUiState(
    val request: LicenseRequest? = null, val error: Throwable? = null, val bookmarked: Boolean = false,
    val classes: List<SchoolClass>? = null, val assignedTo: String? = null, val publication: Publication? = null,
) {
    /** Loading until the publication is read; its error when it could not be. */
    val screenState get() = unnamed.ScreenLoad(request == null && error == null, if (request == null) error?.let(unnamed.ErrorTexts::of) else null)
}

/** The link that opens a publication: its acquisition link, else an HTML one, else the first. */
fun openLinkOf(request: LicenseRequest): LicenseInfo? = request.links.firstOrNull { r -> r.rel.orEmpty().any { it.startsWith("http://opds-spec.org/acquisition") } }
    ?: request.links.firstOrNull { it.type == "text/html" } ?: request.links.firstOrNull()

/** The same publication in other languages (its `alternate` links). */
fun otherLanguagesOf(request: LicenseRequest): List<LicenseInfo> = request.links.filter { "alternate" in it.rel.orEmpty() }

/** A file to download (a link whose type is not a web page or an OPDS document), or null. */
fun downloadLinkOf(request: LicenseRequest): LicenseInfo? = request.links.firstOrNull { l ->
    val type = l.type ?: return@firstOrNull false
    // Untyped links never qualify. For example, of links typed "text/html",
    // "application/opds+json" and "application/epub+zip", the EPUB is picked, but not if it is an
    // alternate.
    type != "text/html" && !type.startsWith("application/opds") && "alternate" !in l.rel.orEmpty()
}

/** A publication's licence link (rel `license`), or null. */
fun licenseLinkOf(p: Publication): FeedLink? = p.links.firstOrNull { "license" in it.rel.orEmpty() }

/** The xAPI verb of a bookmark, and the category (recipe) that bookmark statements carry. */
const val BOOKMARKED_VERB = "http://id.tincanapi.com/verb/bookmarked"
const val BOOKMARK_RECIPE = "https://id.records.example/recipes/bookmark"

@OptIn(kotlin.uuid.ExperimentalUuidApi::class)
/** Bookmarks as xAPI statements of the active account (actor: its account at the school) in its statement store. */
class Bookmarks(private val koin: org.koin.core.Koin) {
    /**
     * Read on every use; with no active account it throws IllegalStateException.
     */
    val scopeId get() = koin.get<ActiveAccount>().scopeId ?: error("No active account")
    /**
     * The actor is named by the account GUID at the school's URL, so statements follow the account
     * and not an email address.
     */
    val agent get() = XapiAgent(account = AccountRef(schoolUrlOf(scopeId), accountGuidOf(scopeId)))
    /**
     * Taken from the account's scope on each call, so it follows the active account.
     */
    fun store(): XapiStatementStore = koin.accountScope(scopeId).get()

    /**
     * Filters by agent and verb, and by activity when one is given. A failed or empty query gives
     * an empty list rather than an error.
     */
    private suspend fun statements(verb: String, activityId: String? = null) =
        (store().load(StatementQuery(agent = agent, verb = verb, activity = activityId), QueryOptions()).dataOrNull()?.statements).orEmpty()

    /** The account's bookmarks of [activityId] that no voiding statement of the account refers to. */
    private suspend fun liveBookmarks(activityId: String): List<HttpStatement> {
        // Voiding statements are read without an activity filter, so every statement the account
        // has voided is collected by the id its statement reference points to.
        val voided = statements("http://adlnet.gov/expapi/verbs/voided").mapNotNull { (it.`object` as? unnamed.XapiStatementRef)?.id }.toSet()
        // For example, with bookmarks B1 and B2 and a void of B1, only B2 is left, so the
        // publication still counts as bookmarked.
        return statements(BOOKMARKED_VERB, activityId).filter { it.id !in voided }
    }

    /**
     * Two store queries each call: the voids and the bookmarks.
     */
    suspend fun isBookmarked(activityId: String): Boolean = liveBookmarks(activityId).isNotEmpty()

    /** Voids the account's bookmarks of [activityId] through the account's BookmarkVoider. */
    suspend fun unbookmark(activityId: String) = koin.getScope(scopeId).get<unnamed.BookmarkVoider>().voidBookmarks(liveBookmarks(activityId))

    suspend fun bookmark(activityId: String, title: String) {
        // One bookmark statement, named after the title in English and categorised with
        // BOOKMARK_RECIPE.
        val result = store().save(listOf(HttpStatement(
            actor = agent, verb = XapiVerb(BOOKMARKED_VERB, mapOf("en" to "bookmarked")),
            `object` = XapiActivityStatementObject(id = activityId, definition = XapiActivity(name = mapOf("en" to title))),
            context = XapiContext(contextActivities = XapiContextActivities(category = listOf(XapiActivityStatementObject(id = BOOKMARK_RECIPE)))),
        )))
        // A failed save is thrown so that the caller's catch can show it.
        if (result is DataErrorResult) throw result.error
    }
}

const val ASSIGN_VERB = "http://activitystrea.ms/schema/1.0/assign"

/**
 * Assignments as XapiStatementStore.observeQuery reads them back: an "assign" statement by the account (the
 * teacher) whose object is a new assignment activity named after the publication, with [ASSIGNMENT_RECIPE] as
 * its category, the class as its grouping and the publication as its other activity. The classes offered are
 * those the account's person may see (the class list, QueryBuilder kind 1).
 */
@OptIn(kotlin.uuid.ExperimentalUuidApi::class)
class Assignments(private val bookmarks: Bookmarks) {
    suspend fun classes(): List<SchoolClass> {
        // Only the first page is read, at most 100 classes, through the class data source in the
        // account's scope.
        val page = QueryBuilder(GlobalContext.get().getScope(bookmarks.scopeId).get<ClassLocalDataSource>(), ClassListParams(), 1).build()
            .load(PagingSource.LoadParams.Refresh(null, 100, false))
        // A result that is not a Page, such as an error, gives no classes.
        return (page as? PagingSource.LoadResult.Page)?.data.orEmpty().filterIsInstance<SchoolClass>()
    }

    /** Assigns the publication [activityId] ([title]) to [schoolClass]; returns the assignment's activity id. */
    suspend fun assign(activityId: String, title: String, schoolClass: SchoolClass): String {
        val school = schoolUrlOf(bookmarks.scopeId)
        // The school URL is joined directly to "assignment/", so a school URL ending in "/" gives
        // "<school>/assignment/<uuid>". A random id makes each call a new assignment.
        val assignment = "${school}assignment/${kotlin.uuid.Uuid.random()}"
        // The class goes in as the grouping, named by its title; the publication's activity id
        // goes in as the other activity.
        val result = bookmarks.store().save(listOf(HttpStatement(
            actor = bookmarks.agent, verb = XapiVerb(ASSIGN_VERB, mapOf("en" to "assigned")),
            `object` = XapiActivityStatementObject(id = assignment, definition = XapiActivity(name = mapOf("en" to title))),
            context = XapiContext(contextActivities = XapiContextActivities(
                grouping = listOf(XapiActivityStatementObject(id = "${school}class/${schoolClass.guid}", definition = XapiActivity(name = mapOf("en" to schoolClass.title)))),
                category = listOf(XapiActivityStatementObject(id = ASSIGNMENT_RECIPE)),
                other = listOf(XapiActivityStatementObject(id = activityId)))),
        )))
        // A failed save is thrown, and no assignment id is returned.
        if (result is DataErrorResult) throw result.error
        return assignment
    }
}

/** The publication screen's model: reads the OPDS publication that a catalogue entry points to; open, download, bookmark, assign to a class, other languages. */
class PublicationViewModel(private val http: HttpClient, val entry: LicenseEntry, private val bookmarks: Bookmarks) : ViewModel() {
    /**
     * Starts as loading: no request and no error.
     */
    val uiState = MutableStateFlow(PublicationUiState())
    private val assignments = Assignments(bookmarks)

    /** Assign: offers the classes to assign the publication to. */
    fun onClickAssign() = launchCatching { uiState.value = uiState.value.copy(classes = assignments.classes()) }

    /**
     * Ignored until the publication has loaded, because the statement is named after its licence
     * title.
     */
    fun onClickClass(schoolClass: SchoolClass) {
        val request = uiState.value.request ?: return
        launchCatching {
            assignments.assign(entry.url.text, request.license.title, schoolClass)
            // Clearing classes hides the class buttons once the assignment is saved.
            uiState.value = uiState.value.copy(classes = null, assignedTo = schoolClass.title)
        }
    }

    /**
     * Any failure becomes the screen's error; cancellation is rethrown so leaving the screen is
     * not shown as a failure.
     */
    private fun launchCatching(block: suspend () -> Unit) = viewModelScope.launch {
        try { block() } catch (e: Exception) {
            if (e is CancellationException) throw e
            uiState.value = uiState.value.copy(error = e)
        }
    }

    /** Bookmarks the publication, or (when bookmarked) voids its bookmarks (MultiStepCoroutine step 17, a failure goes to [errorSink]). */
    fun onClickBookmark() {
        // Ignored until loaded, because a bookmark is named after the publication's title.
        val request = uiState.value.request ?: return
        viewModelScope.launch {
            // When already bookmarked, MultiStepCoroutine does the removal with the entry's URL,
            // and the launch returns so the bookmark branch does not also run.
            if (uiState.value.bookmarked) {
                @Suppress("UNCHECKED_CAST")
                (MultiStepCoroutine(this@PublicationViewModel, entry.url.text, null, 17.toByte()) as suspend CoroutineScope.() -> Unit).invoke(this)
                return@launch
            }
            try {
                bookmarks.bookmark(entry.url.text, request.license.title)
                // Shown as bookmarked only after the save succeeded.
                uiState.value = uiState.value.copy(bookmarked = true)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                uiState.value = uiState.value.copy(error = e)
            }
        }
    }

    /** Voids the account's bookmarks of [activityId] and shows the publication as not bookmarked. */
    suspend fun removeBookmark(activityId: String) {
        bookmarks.unbookmark(activityId)
        // If unbookmark throws, the state keeps bookmarked = true.
        uiState.value = uiState.value.copy(bookmarked = false)
    }

    /** Where a failed bookmark removal is shown. */
    val errorSink: (Throwable) -> Unit = { uiState.value = uiState.value.copy(error = it) }

    init {
        viewModelScope.launch {
            // The whole state is replaced, so a finished load also clears any earlier error.
            uiState.value = try {
                val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
                val publication = json.decodeFromString(Publication.serializer(), http.get(entry.url.url).bodyAsText())
                // A failed bookmark check reads as not bookmarked rather than hiding a publication
                // that did load.
                PublicationUiState(LicenseRequest.of(publication), publication = publication, bookmarked = runCatching { bookmarks.isBookmarked(entry.url.text) }.getOrDefault(false))
            } catch (e: Exception) {
                // Cancellation is rethrown and is never shown as a load error.
                if (e is CancellationException) throw e
                PublicationUiState(error = e)
            }
        }
    }

    /** What the screen is asked to do: view a URL (String), open another publication (LicenseEntry). */
    val events = Channel<Any>(Channel.UNLIMITED)

    /**
     * Does nothing until loaded, or when the publication has no link to open.
     */
    fun onClickOpen() { uiState.value.request?.let(::openLinkOf)?.let(::open) }

    /**
     * Does nothing when no link qualifies as a download.
     */
    fun onClickDownload() { uiState.value.request?.let(::downloadLinkOf)?.let(::download) }

    /** Opens [publication] in its app (its opening link, with the xAPI launch parameters). */
    fun onClickApp(publication: Publication) { openLinkOf(LicenseRequest.of(publication))?.let(::open) }

    /** Shows [publication]'s licence (its `license` link). */
    fun onClickLicense(publication: Publication) { licenseLinkOf(publication)?.let { events.trySend(resolve(LicenseInfo.of(it))) } }

    /** Opens the version of the publication in another language ([link]: its `alternate` link). */
    fun onClickAlternativeLangVersion(link: LicenseInfo) {
        // The other-language entry keeps this entry's referrer and filter, takes the link's title,
        // and its URL is resolved against this publication.
        events.trySend(LicenseEntry(unnamed.NamedText(io.ktor.http.Url(resolve(link))), entry.referrer, null, link.title, entry.filter))
    }

    /** Downloads [link]'s file and opens it, through the activity's download use case. */
    fun download(link: LicenseInfo) {
        // If no download handler is set, the safe call skips it and nothing happens.
        GlobalContext.get().get<world.respect.ActivityActions>().downloadAndOpenFile?.invoke(downloadEntry(link))
    }

    /** Cancels [link]'s download if it is under way, through the activity's cancel-download use case. */
    fun cancelDownload(link: LicenseInfo) {
        // Does nothing when no cancel handler is set.
        GlobalContext.get().get<world.respect.ActivityActions>().cancelDownload?.invoke(downloadEntry(link))
    }

    private fun downloadEntry(link: LicenseInfo): world.respect.ContainerEntryWithManifestUrl {
        val url = resolve(link)
        // The file name is the URL's last path segment ("books/a.epub" gives "a.epub"), or
        // "download" when the URL ends in "/". The type is required here; links picked by
        // downloadLinkOf always have one.
        return world.respect.ContainerEntryWithManifestUrl(entry.url.text, url, url.substringAfterLast('/').ifEmpty { "download" }, link.type!!)
    }

    /**
     * java.net.URI resolution against the entry's URL: with entry "a/b/item.json", href
     * "book.epub" gives "a/b/book.epub", and an absolute href is kept as it is.
     */
    fun resolve(link: LicenseInfo): String = java.net.URI(entry.url.text).resolve(link.href).toString()

    /** Opens the publication with the xAPI launch parameters of a new local session. */
    fun open(link: LicenseInfo) = launchCatching { events.trySend(XapiLaunch.launchUrl(GlobalContext.get(), resolve(link))) }
}

/**
 * The publication screen: the first commit's PublicationActions draws the publication and its actions
 * ([PublicationBody]); below it the screen's own parts: cancel a download, the classes to assign to, the outcome.
 */
@Composable
fun PublicationScreen(entry: LicenseEntry, onOpenOther: (LicenseEntry) -> Unit) {
    val context = LocalContext.current
    // Keyed by the entry's URL, so each publication gets its own view model under the same owner.
    val vm = viewModel(key = "publication:" + entry.url.text) { PublicationViewModel(GlobalContext.get().get(), entry, Bookmarks(GlobalContext.get())) }
    LaunchedEffect(vm) {
        // A LicenseEntry goes to onOpenOther; every other event is a URL string opened in a
        // viewer.
        vm.events.receiveAsFlow().collect { event ->
            if (event is LicenseEntry) onOpenOther(event)
            else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event as String)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
    val state by vm.uiState.collectAsState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        unnamed.PublicationActions(vm, currentComposer, 0)
        // Nothing below the actions shows until the publication has loaded.
        val request = state.request ?: return@Column
        // Cancel is offered whenever the publication has a download link, whether or not a
        // download is running.
        downloadLinkOf(request)?.let { link -> TextButton({ vm.cancelDownload(link) }) { Text("Cancel") } }
        // The class list appears only after Assign; tapping a class assigns the publication to it.
        state.classes?.forEach { c -> TextButton({ vm.onClickClass(c) }) { Text(c.title) } }
        state.assignedTo?.let { Text("Assigned to $it") }
        // Errors from loading, bookmarking or assigning all show here, as ErrorTexts words them.
        state.error?.let { Text(unnamed.ErrorTexts.of(it), color = MaterialTheme.colors.error) }
    }
}

/** The publication's title, description and actions: open, download, bookmark, assign, its licence, other languages. */
@Composable
fun PublicationBody(state: PublicationUiState, onOpen: () -> Unit, onDownload: () -> Unit, onBookmark: () -> Unit, onAssign: () -> Unit,
                    onLicense: (Publication) -> Unit, onOtherLanguage: (LicenseInfo) -> Unit) {
    // Draws nothing until the publication has loaded.
    val request = state.request ?: return
    Text(request.license.title, style = MaterialTheme.typography.h5)
    request.license.description?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
    Row {
        // Open and Download show only when a link qualifies for them.
        if (openLinkOf(request) != null) Button(onOpen) { Text("Open") }
        if (downloadLinkOf(request) != null) TextButton(onDownload) { Text("Download") }
        TextButton(onBookmark) { Text(if (state.bookmarked) "Bookmarked" else "Bookmark") }
        TextButton(onAssign) { Text("Assign") }
    }
    // The licence needs the parsed Publication, because its links are looked at and not the
    // request's.
    state.publication?.takeIf { licenseLinkOf(it) != null }?.let { p -> TextButton({ onLicense(p) }) { Text("Licence") } }
    // An alternate link with no title is shown by its href.
    otherLanguagesOf(request).forEach { link -> TextButton({ onOtherLanguage(link) }) { Text(link.title ?: link.href) } }
}

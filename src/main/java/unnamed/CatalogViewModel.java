/*
 * Holds a catalog screen's UI state and turns taps on feed entries into selection changes,
 * navigation events or sign-in requests. The constructor reads a PlayerItem (name, region, feed)
 * from the saved-state handle, seeds uiState and the inherited settingsState from it, and then
 * launches two CatalogLoader coroutines. navigateToLink and openPublication find an entry in the
 * current feed by a LinkPosition. They then either toggle its selection, send an EventMessage
 * through eventSink, load the publication directly when offline, or send a SignInRequest. Every
 * state write is a compare-and-set retry loop, so an update computed from a stale value is
 * recomputed rather than applied.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import io.ktor.client.HttpClient;
import java.util.List;
import java.util.Set;

public final class CatalogViewModel extends ScopeLauncher implements CatalogContract {
    /**
     * Also handed to linkFetcher, which the constructor builds from it.
     */
    public final FeedSource feedSource;
    public final HttpClient httpClient;
    public final LinkFetcher linkFetcher;
    public final LazyValue lazyStore;
    public final MutableState uiState;
    public final Store uiStateFlow;
    /**
     * Screen arguments, read once from viewScope; its feed chooses the branch taken on a tap, and
     * its name's URL is the base for resolving hrefs.
     */
    public final PlayerItem locatorState;
    /**
     * Must be an EventChannelHolder at runtime, because openPublication casts it to send a
     * SignInRequest on its events channel.
     */
    public final EventSource intentSender;
    /**
     * Receives every navigation EventMessage, and is passed to PublicationLoader when a
     * publication is opened offline.
     */
    public final EventSink eventSink = new EventSink();
    public final ResultBus resultBus;

    public CatalogViewModel(HttpClient httpClient, FeedSource feedSource, SavedStateHandle viewScope, EventSource intentSender, ResultBus resultBus) {
        super(viewScope);
        this.resultBus = resultBus;
        this.feedSource = feedSource;
        this.httpClient = httpClient;
        this.intentSender = intentSender;
        this.linkFetcher = new LinkFetcher(feedSource);

        LazyInitializer lazyInitializer = new LazyInitializer(this, (byte) 13);
        LazyValue lazyValue = LazyFactory.create(LockMode.SYNCHRONIZED, lazyInitializer);
        this.lazyStore = lazyValue;

        // Starting state with empty paging state, empty collections, the current account from
        // AccountStore and an empty string; the loop below fills in the locator-dependent fields.
        AboutState catalogAboutState = new AboutState(
                new PagingState<>(null, null, null, null, 15),
                EmptyItems.INSTANCE,
                new AccountHolder((AccountData) AccountStore.current.getValue(), 1, Boolean.TRUE),
                true,
                false,
                EmptyEntries.INSTANCE,
                EmptyEntries.INSTANCE,
                EmptyEntries.INSTANCE,
                false,
                "",
                false,
                null
        );

        this.uiState = StateHolders.create(catalogAboutState);
        // Lookups read through uiStateFlow.state, while every write goes through compareAndSet on
        // uiState.
        this.uiStateFlow = StoreFactory.create(this.uiState);
        // Fetches the arguments stored under PlayerItem's class in viewScope; the cast requires
        // that type.
        PlayerItem nextScreen = (PlayerItem) ViewModelLocator.get(viewScope, Reflection.of(PlayerItem.class));
        this.locatorState = nextScreen;

        // retry until the state update is applied without a concurrent change
        Object obj3;
        AboutState catalogState;
        boolean noRegion;
        do {
            obj3 = this.uiState.getValue();
            catalogState = (AboutState) obj3;
            // noRegion is true when the locator carries no region, and the copy also takes the
            // locator's feed.
            noRegion = this.locatorState.region == null;
        } while (!this.uiState.compareAndSet(obj3, AboutState.copy(catalogState, null, null, noRegion, false, null, null, null, null, false, this.locatorState.feed, 2039)));

        // Mirrors the locator into settingsState; here hasRegion is the inverse of noRegion above.
        MutableState settingsFlow = this.settingsState;
        Object obj2;
        SettingsState settings;
        boolean hasRegion;
        Object account;
        do {
            obj2 = settingsFlow.getValue();
            settings = (SettingsState) obj2;
            PlayerItem screen = this.locatorState;
            hasRegion = screen.region != null;
            CatalogFeed feedType = screen.feed;
            AccountData licenseData;
            // A feed that AccountMapper maps to account data replaces the account; otherwise
            // settings.account is kept. Example: a null feed skips the mapper and keeps
            // settings.account.
            if (feedType != null && (licenseData = AccountMapper.accountOf(feedType)) != null) {
                account = new AccountInfo(licenseData);
            } else {
                account = settings.account;
            }
        } while (!settingsFlow.compareAndSet(obj2, SettingsState.copy(
                settings,
                null,
                null,
                account,
                false,
                hasRegion,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                65515
        )));

        // Both loaders start only after uiState and settingsState reflect the locator; they differ
        // only in the kind byte.
        CoroutineLauncher.launch(ScopeProvider.scopeOf(this), null, null, new CatalogLoader(this, null, (byte) 0), 3);
        CoroutineLauncher.launch(ScopeProvider.scopeOf(this), null, null, new CatalogLoader(this, null, (byte) 1), 3);
    }

    @Override
    public final LinkFetcher getLinkFetcher() {
        return this.linkFetcher;
    }

    /**
     * Sends the tapped navigation link as a new screen. A groupIndex of 0 or more selects links
     * inside that group, and a negative groupIndex selects the feed's top-level navigations;
     * itemIndex picks the entry. Indices must be in range, because List.get throws before the null
     * checks can report. Example: groupIndex -1 and itemIndex 2 read navigations.get(2).
     */
    public final void navigateToLink(LinkPosition linkPosition) {
        Store uiStateFlow = this.uiStateFlow;

        ListHandler catalogFeedResult = (ListHandler) OptionalWrapper.unwrap(((AboutState) uiStateFlow.state.getValue()).feed);
        // No feed loaded yet, so the tap is ignored without a report.
        if (catalogFeedResult == null) return;

        int activeResourceIndex = linkPosition.itemIndex;
        int selectedLinkIndex = linkPosition.groupIndex;
        LicenseInfo licenseReturnLink;

        if (selectedLinkIndex >= 0) {
            List linkGroups = catalogFeedResult.groups;
            FeedGroup visibleItem;
            List navigationLinks;
            if (linkGroups == null
                    || (visibleItem = (FeedGroup) linkGroups.get(selectedLinkIndex)) == null
                    || (navigationLinks = visibleItem.links) == null
                    || (licenseReturnLink = (LicenseInfo) navigationLinks.get(activeResourceIndex)) == null) {
                // A missing groups list, group, links list or entry is reported with the position,
                // and the tap is dropped.
                ValidationUtils.report("No navigation link at ", linkPosition);
                return;
            }
        } else {
            List baseLinks = catalogFeedResult.navigations;
            if (baseLinks == null || (licenseReturnLink = (LicenseInfo) baseLinks.get(activeResourceIndex)) == null) {
                ValidationUtils.report("No navigation at ", linkPosition);
                return;
            }
        }

        PlayerItem nextScreen = this.locatorState;

        // In the catalog feed, a tap while selection mode is on toggles the entry's selection
        // instead of navigating.
        if (nextScreen.feed == CatalogFeed.CATALOG_FEED && ((AboutState) uiStateFlow.state.getValue()).isSelectionMode()) {
            toggleFeedItem(linkPosition);
            return;
        }
        NamedText parsedTitleResult = nextScreen.name;
        // The href is resolved against the current screen's URL to give the new screen its
        // address.
        NamedText nextScreenTitle = new NamedText(WebResourceUtils.resolveRelative(parsedTitleResult.getUrl(), licenseReturnLink.href));

        // The new screen keeps the current region and feed type; only its name differs.
        PlayerItem nextScreen2 = PlayerItemFactory.create(nextScreenTitle, nextScreen.region, nextScreen.feed);

        EventSink eventSinkX = this.eventSink;
        EventMessage eventMessage = new EventMessage(nextScreen2, false, null, null, 62);
        eventSinkX.send(eventMessage);
    }

    /**
     * Uses the same group and item lookup as navigateToLink, but over publications, and sends
     * failures to Preconditions.fail. For CATALOG_FEED nothing happens after the lookup. For
     * PUBLICATION in selection mode the tap toggles selection. In every other case, offline loads
     * the publication directly, while online sends a LicenseEntry screen for the first acquisition
     * link, or a SignInRequest when that link or its href is missing.
     */
    public final void openPublication(LinkPosition linkPosition) {
        Store uiStateFlow = this.uiStateFlow;

        ListHandler catalogFeedResult = (ListHandler) OptionalWrapper.unwrap(((AboutState) uiStateFlow.state.getValue()).feed);

        if (catalogFeedResult == null) return;

        int activeResourceIndex = linkPosition.itemIndex;
        int selectedLinkIndex = linkPosition.groupIndex;
        LicenseRequest selectedLink;

        if (selectedLinkIndex >= 0) {
            List linkGroups = catalogFeedResult.groups;
            FeedGroup visibleItem;
            List navigationLinks;
            if (linkGroups == null
                    || (visibleItem = (FeedGroup) linkGroups.get(selectedLinkIndex)) == null
                    || (navigationLinks = visibleItem.publications) == null
                    || (selectedLink = (LicenseRequest) navigationLinks.get(activeResourceIndex)) == null) {
                Preconditions.fail(StringUtils.format("No publication at index:", selectedLinkIndex, "/index:", activeResourceIndex));
                return;
            }
        } else {
            List baseLinks = catalogFeedResult.publications;
            if (baseLinks == null || (selectedLink = (LicenseRequest) baseLinks.get(activeResourceIndex)) == null) {
                Preconditions.fail("No publications");
                return;
            }
        }

        PlayerItem nextScreen = this.locatorState;
        CatalogFeed feedType = nextScreen.feed;
        NamedText parsedTitleResult = nextScreen.name;
        EventSink eventSinkX;
        if (feedType != CatalogFeed.CATALOG_FEED) {
            if (feedType == CatalogFeed.PUBLICATION) {
                if (((AboutState) uiStateFlow.state.getValue()).isSelectionMode()) {
                    togglePublicationItem(linkPosition);
                    return;
                }
            }
            String acquisitionLinkHref;
            boolean isOffline;

            // Offline is judged from the current screen, not from the chosen publication.
            isOffline = NetworkUtil.isOffline(nextScreen);

            eventSinkX = this.eventSink;

            if (isOffline) {
                // The loader gets the current screen's name and a one-element list holding only
                // this publication.
                ResultData publicationData = new ResultData(parsedTitleResult, CollectionsKt2.listOf(selectedLink));
                PublicationLoader.load(httpClient, nextScreen, eventSinkX, publicationData);
                return;
            }
            // Only the first link from LicenseLinks is tried; an empty list, a null first link or
            // a null href falls through to the sign-in request.
            LicenseInfo entryInfo = (LicenseInfo) ListUtils2.firstOrNull(LicenseLinks.linksOf(selectedLink));
            if (entryInfo != null) {
                acquisitionLinkHref = entryInfo.href;
                if (acquisitionLinkHref != null) {
                    LicenseEntryFactory entryFactory = LicenseEntry.Companion;
                    ExpiryDate expiry = selectedLink.license.expiry;
                    NamedText nextScreenTitle = new NamedText(WebResourceUtils.resolveRelative(parsedTitleResult.getUrl(), acquisitionLinkHref));

                    // A missing expiry is passed on as null rather than as a string.
                    String expiryString = expiry != null
                            ? expiry.toString()
                            : null;

                    // The feed is read again here, and filterText stays null unless the feed, its
                    // filter and the filter's text are all present.
                    ListHandler catalogFeedForFilter = (ListHandler) OptionalWrapper.unwrap(((AboutState) uiStateFlow.state.getValue()).feed);
                    TextValue filterText = catalogFeedForFilter != null
                            ? catalogFeedForFilter.filter != null
                            ? catalogFeedForFilter.filter.text != null
                            ? new TextValue(catalogFeedForFilter.filter.text)
                            : null
                            : null
                            : null;

                    LicenseEntry nextScreen2 = LicenseEntryFactory.create(entryFactory, nextScreenTitle, parsedTitleResult, expiryString, null, filterText, 8);
                    EventMessage eventMessage = new EventMessage(nextScreen2, false, null, null, 62);
                    eventSinkX.send(eventMessage);
                    return;
                }
            }
            // Builds the request from the current account in AccountProvider and sends it on
            // intentSender's events channel.
            SignInRequest signInRequest = new SignInRequest(Utils.toAccountInfo((AccountData) AccountProvider.current.getValue()));
            EventSource intentSenderX = this.intentSender;
            ((EventChannelHolder) intentSenderX).events.send(signInRequest);

            return;
        }
    }

    /**
     * Writes query into uiState, using the same compare-and-set retry as the constructor.
     */
    public final void setQuery(String query) {
        while (true) {
            Object currentState = this.uiState.getValue();
            AboutState settings = (AboutState) currentState;
            if (this.uiState.compareAndSet(currentState, AboutState.copy(settings, null, null, false, false, null, null, null, query, false, null, 3583))) return;
        }
    }

    /**
     * Flips linkPosition's membership in selectedFeedItems: a present position is removed and an
     * absent one is added. Example: {A} toggled with A gives {}, and with B gives {A, B}. SetsKt
     * returns a fresh set, so the replaced state is left untouched and a failed compare-and-set
     * just recomputes.
     */
    public final void toggleFeedItem(LinkPosition linkPosition) {
        MutableState stateFlow;
        Object currentValue;
        Set newItems;
        AboutState settingsState;
        do {
            stateFlow = this.uiState;
            currentValue = stateFlow.getValue();
            settingsState = (AboutState) currentValue;
            newItems = settingsState.selectedFeedItems;
            // getClass() throws NullPointerException on a null set before any copy is built.
            newItems.getClass();
        } while (!stateFlow.compareAndSet(currentValue, AboutState.copy(
                settingsState,
                null,
                null,
                false,
                false,
                null,
                null,
                newItems.contains(linkPosition)
                        ? SetsKt.minusElement(newItems, linkPosition)
                        : SetsKt.plusElement(newItems, linkPosition),
                null,
                false,
                null,
                3967
        )));
    }

    /**
     * Applies the same toggle as toggleFeedItem, but to selectedPublications.
     */
    public final void togglePublicationItem(LinkPosition linkPosition) {
        MutableState stateFlow;
        Object currentValue;
        Set newItems;
        AboutState settingsState;
        do {
            stateFlow = this.uiState;
            currentValue = stateFlow.getValue();
            settingsState = (AboutState) currentValue;
            newItems = settingsState.selectedPublications;
            newItems.getClass();
        } while (!stateFlow.compareAndSet(currentValue, AboutState.copy(
                settingsState,
                null,
                null,
                false,
                false,
                null,
                newItems.contains(linkPosition)
                        ? SetsKt.minusElement(newItems, linkPosition)
                        : SetsKt.plusElement(newItems, linkPosition),
                null,
                null,
                false,
                null,
                4031
        )));
    }
}

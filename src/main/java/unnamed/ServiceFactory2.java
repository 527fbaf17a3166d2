package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.ustadmobile.libcache.db.UstadCacheDb;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import world.respect.datalayer.xapi.ServiceClient;

/**
 * One factory class serves many bindings; the byte passed to the constructor picks which object n
 * builds, and any value above 28 falls to the default branch, which builds a SourceLoader.
 */
public final class ServiceFactory2 implements sm2 {
    public final byte kind;

    public ServiceFactory2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object n(Object receiver, Object it) {
        switch (kind) {
            case 4:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context context = o2a.b(scope);
                    return new ContextHolder(context);
                }
            case 9:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    return new AxisFormatterFactory();
                }
            case 16:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context context = o2a.b(scope);
                    return new BrowserContext(context);
                }
            case 2:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    ServiceClient client = (ServiceClient) scope.f(st5.a(ServiceClient.class), null);
                    return new BookmarkVoider(client);
                }
            case 17:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    AppStorage appStorage = (AppStorage) scope.f(st5.a(AppStorage.class), null);
                    return new Storage(appStorage);
                }
            case 19:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context applicationContext = o2a.b(scope).getApplicationContext();
                    // requireNonNull makes a null application context fail here instead of inside
                    // AppStorage.
                    return new AppStorage(Objects.requireNonNull(applicationContext));
                }
            case 20:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Storage storage = (Storage) scope.f(st5.a(Storage.class), null);
                    AppSettingsStore preferences = (AppSettingsStore) scope.f(st5.a(AppSettingsStore.class), null);
                    return new SourceTargetPair(storage, preferences);
                }
            case 23:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    // The preference file name and mode 0 must stay unchanged, or values saved
                    // earlier under that name are no longer read.
                    SharedPreferences sharedPreferences = o2a.b(scope).getSharedPreferences("respect_settings3_", 0);
                    return new AppSettingsStore(Objects.requireNonNull(sharedPreferences));
                }
            case 5:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    // Same id parsing as branch 0; the AccountSession is built only for the check
                    // its constructor makes and is then dropped, while the URL is kept.
                    String id = scope.b;
                    String key = t47.a0(id, ":", id);
                    int separator = t47.J(key, '@', 0, 6);
                    Object companion = AccountSession.Companion;
                    String accountPart = key.substring(0, separator);
                    new AccountSession(accountPart);
                    NamedText url = jl9.c(key.substring(separator + 1)).b();
                    SchoolXapiEndpoints endpoint = ((EndpointSource) scope.f(st5.a(EndpointSource.class), null)).endpoint();
                    return new XapiUrlResolver(url, endpoint);
                }
            default:
                throw new IllegalStateException("ServiceFactory2 case " + kind + " is not in the build (its case waits in the comment below)");
            /*
             * Cases waiting for their types (not compiled; word for word from the first commit): CatalogLoader, LocalCatalog,
             * the cache's stores and Ktor engine internals (bn4, h03) are in no file; BookmarkVoider over an AppComponent,
             * ActiveAccount from a URL and CacheRepository from seven inputs differ from the build's classes.
             *
            case 0:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    // The scope id carries "account@url" after its first ':'
                    String id = scope.b;
                    // Keeps the text after the first ':' of the scope id; with no ':' the whole id
                    // is used, so "x:alice@host" and "alice@host" give the same key.
                    String key = t47.a0(id, ":", id);
                    // When the key has no '@', separator is -1 and the substring on the next lines
                    // throws, so the scope id must hold an '@'.
                    int separator = t47.J(key, '@', 0, 6);
                    Object companion = AccountSession.Companion;
                    String accountPart = key.substring(0, separator);
                    AccountSession session = new AccountSession(accountPart);
                    ru7 url = jl9.c(key.substring(separator + 1)).b();
                    AppComponent client = (AppComponent) scope.f(st5.a(AppComponent.class), null);
                    return new CatalogLoader(client, session, url);
                }
            case 1:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    AppComponent client = (AppComponent) scope.f(st5.a(AppComponent.class), null);
                    return new LocalCatalog(client);
                }
            case 3:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    ClientSource source = ((AppComponent) scope.f(st5.a(AppComponent.class), null)).clientSource();
                    return new ClientWrapper(source);
                }
            case 6:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    DatabaseHandle handle = ((AppComponent) scope.f(st5.a(AppComponent.class), null)).database().handle();
                    OpdsFeedRepository repo = (OpdsFeedRepository) ((RepoProperty) scope.f(st5.a(RepoProperty.class), null)).lazyRepository.getValue();
                    sh3 json = (sh3) scope.f(st5.a(sh3.class), null);
                    return new FeedLoader(handle, repo, json);
                }
            case 7:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    return new StorageProvider();
                }
            case 8:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    return new ProgressNotifier();
                }
            case 10:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    String id = scope.b;
                    String key = t47.a0(id, ":", id);
                    int separator = t47.J(key, '@', 0, 6);
                    Object companion = AccountSession.Companion;
                    String accountPart = key.substring(0, separator);
                    new AccountSession(accountPart);
                    ru7 url = jl9.c(key.substring(separator + 1)).b();
                    // The session scope id is "s:" followed by the URL text, so every account on
                    // one server shares one session scope.
                    String sessionScopeId = "s:" + url;
                    ul3 koin = scope.e;
                    yu0 sessionClass = st5.a(SessionDef.class);
                    fr7 qualifier = new fr7(sessionClass);
                    // Link to the existing session scope, creating it when missing
                    mj6 existing = (mj6) ((ConcurrentHashMap) koin.c.c0).get(sessionScopeId);
                    scope.d(existing == null ? koin.b(sessionScopeId, qualifier, null, null) : existing);
                    return new ActiveAccount(url);
                }
            case 11:
                {
                    mj6 scope = (mj6) receiver;
                    AccountStore store = (AccountStore) ExceptionFactory.resolve(scope, (b25) it, AccountStore.class, null);
                    an4 builder = new an4();
                    lt1 dispatcher = new lt1();
                    // Each field write to the dispatcher is made under its lock, and the call that
                    // follows each write applies the new limit before the next one is set.
                    synchronized (dispatcher) {
                        dispatcher.a = 30;
                    }
                    lt1.c(dispatcher, null, null, null, 7);
                    synchronized (dispatcher) {
                        dispatcher.b = 10;
                    }
                    lt1.c(dispatcher, null, null, null, 7);
                    builder.a = dispatcher;
                    CacheRepository cacheRepository = (CacheRepository) scope.f(st5.a(CacheRepository.class), null);
                    Mapper mapper = new Mapper(store, (byte) 3);
                    Transform transform = new Transform((byte) 11);
                    sh3 json = (sh3) scope.f(st5.a(sh3.class), null);
                    ContextHolder contextHolder = (ContextHolder) scope.f(st5.a(ContextHolder.class), null);
                    Stage stage = new Stage(cacheRepository, mapper, transform, json, contextHolder);
                    // The caching stage is added to the builder before the client is built, so
                    // every request from this client passes through it.
                    builder.c.add(stage);
                    return new bn4(builder);
                }
            case 12:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    l03 config = new l03((byte) 0);
                    config.w(g91.d, new Handler(scope, (byte) 0));
                    config.w(j23.c, new Mapping((byte) 20));
                    Handler engineBlock = new Handler(scope, (byte) 1);
                    // The engine block is chained after whatever block the config already holds;
                    // replacing d0 instead would drop the earlier setup.
                    em2 previous = (em2) config.d0;
                    Combiner combined = new Combiner(previous, engineBlock, (byte) 11);
                    config.d0 = combined;
                    Object engineCompanion = gn4.i0;
                    dn4 engineConfig = new dn4();
                    engineConfig.a = new ConfigBlock((byte) 27);
                    // The combined block runs on the engine config before the engine is built, so
                    // its settings are in place when gn4 reads the config.
                    combined.invoke(engineConfig);
                    gn4 engine = new gn4(engineConfig);
                    return new h03(engine, config);
                }
            case 13:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    h03 client = (h03) scope.f(st5.a(h03.class), null);
                    return new PoolWrapper(client);
                }
            case 14:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    h03 client = (h03) scope.f(st5.a(h03.class), null);
                    ru7 url = jl9.c("https://geoip.example/").b();
                    return new GeoResolver(client, url);
                }
            case 15:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context context = o2a.b(scope);
                    return new SettingsStore(context);
                }
            case 18:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context context = o2a.b(scope);
                    Logger logger = LogManager.logger;
                    AssetManager assets = context.getAssets();
                    TaggedHolder assetHolder = new TaggedHolder(assets, (byte) 5);
                    ResourcePair pair = new ResourcePair(assetHolder);
                    ResourceSource second = pair.second;
                    Target first = pair.first;
                    Combined combined = new Combined(second, assetHolder, first);
                    HashMap map = MapFactory.create();
                    return new LogManager(combined, map);
                }
            case 21:
                {
                    mj6 scope = (mj6) receiver;
                    SourceLoader sourceLoader = (SourceLoader) ExceptionFactory.resolve(scope, (b25) it, SourceLoader.class, null);
                    String id = scope.b;
                    return new Source(sourceLoader, id);
                }
            case 22:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context applicationContext = o2a.b(scope).getApplicationContext();
                    applicationContext.getClass();
                    AppStorage appStorage = (AppStorage) scope.f(st5.a(AppStorage.class), null);
                    SourceTargetPair pair = (SourceTargetPair) scope.f(st5.a(SourceTargetPair.class), null);
                    return new Coordinator(applicationContext, appStorage, pair);
                }
            case 24:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context applicationContext = o2a.b(scope).getApplicationContext();
                    applicationContext.getClass();
                    // The database name "UstadCache" picks the file on disk; changing it opens an
                    // empty database.
                    a76 builder = qda.b(applicationContext, UstadCacheDb.class, "UstadCache");
                    Callback callback = new Callback();
                    builder.e.add(callback);
                    // Both migrations are registered so that databases made by older schema
                    // versions can be opened without being lost.
                    builder.a(CacheMigrations.first, CacheMigrations.second);
                    return (UstadCacheDb) builder.b();
                }
            case 25:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context applicationContext = o2a.b(scope).getApplicationContext();
                    applicationContext.getClass();
                    File filesDir = o2a.b(scope).getFilesDir();
                    // Cached HTTP bodies are kept under files/httpfiles, beside the UstadCache
                    // database that indexes them.
                    String absolutePath = new File(filesDir, "httpfiles").getAbsolutePath();
                    absolutePath.getClass();
                    t35 storagePath = t45.a(absolutePath);
                    UstadCacheDb db = (UstadCacheDb) scope.f(st5.a(UstadCacheDb.class), null);
                    DefaultProviders providers = new DefaultProviders((byte) 8);
                    Clock clock = new Clock();
                    FileStore fileStore = new FileStore(storagePath, applicationContext);
                    j66 io = zc2.b;
                    Fetcher fetcher = new Fetcher((byte) 16, applicationContext, db, clock, false);
                    Retry retry = new Retry((byte) 7);
                    return new CacheRepository(io, fileStore, db, providers, clock, fetcher, retry);
                }
            case 26:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Object companion = ResultWrapper.Companion;
                    bn4 httpClient = (bn4) scope.f(st5.a(bn4.class), null);
                    return new ResultWrapper(httpClient);
                }
            case 27:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    File cacheDir = o2a.b(scope).getApplicationContext().getCacheDir();
                    File tmpDir = new File(cacheDir, "tmp");
                    // mkdirs makes the folder if it is missing; its result is ignored, so a folder
                    // that cannot be made only shows up when files are written to it.
                    tmpDir.mkdirs();
                    return tmpDir;
                }
            case 28:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Preferences preferences = (Preferences) scope.f(st5.a(Preferences.class), null);
                    sh3 json = (sh3) scope.f(st5.a(sh3.class), null);
                    SourceLoader sourceLoader = (SourceLoader) scope.f(st5.a(SourceLoader.class), null);
                    EndpointSource endpointSource = (EndpointSource) scope.f(st5.a(EndpointSource.class), null);
                    return new FeedService(preferences, json, sourceLoader, endpointSource);
                }
            default:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Preferences preferences = (Preferences) scope.f(st5.a(Preferences.class), null);
                    sh3 json = (sh3) scope.f(st5.a(sh3.class), null);
                    return new SourceLoader(preferences, json);
                }
             */
        }
    }
}

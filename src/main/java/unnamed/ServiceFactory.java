package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

import world.respect.datalayer.db.RespectSchoolDatabase;

/**
 * Builds one dependency per kind, resolving its inputs from the given scope; kind 29 and any other
 * value not matched below fall to the default branch.
 */
public final class ServiceFactory implements CoroutineFunction {

    // Selects which dependency create() builds.
    public final byte kind;

    public ServiceFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Object scopeObj, Object paramsObj) {
        // Most branches derive the session from scope.id: the text after the first ":" (or the
        // whole id if there is none) is split at '@' into an account part and a name part.
        switch (kind) {
            case 4: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                Context ctx = AndroidScopes.context(scope);
                return new ShareLauncher(ctx);
            }
            case 16: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String s = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(s, '@', 0, 6);
                String accountPart = s.substring(0, atIdx);
                new AccountSession(accountPart);
                NameParser.parse(s.substring(atIdx + 1)).build();
                // A fresh session object is built from the same account part for the
                // authenticator.
                AccountSession authParams = new AccountSession(accountPart);
                RespectSchoolDatabase db = (RespectSchoolDatabase) scope.get(TypeRefs.of(RespectSchoolDatabase.class), null);
                IriMapper iriMapper = (IriMapper) scope.get(TypeRefs.of(IriMapper.class), null);
                return new Authenticator(authParams, iriMapper, db);
            }
            case 25: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                FeedFlow courseModel = (FeedFlow) scope.get(TypeRefs.of(FeedFlow.class), null);
                return new PairListBuilder(courseModel);
            }
            default:
                throw new IllegalStateException("ServiceFactory case " + kind + " is not in the build (its case waits in the comment below)");
            /*
             * Cases waiting for their types (not compiled; word for word from the first commit): RemoteEntityStore, LanguageCatalog,
             * CourseSyncService, FeedStore, SchoolApi, AccountStore ... are in no file; IriMapper from a VocabProvider, PairListBuilder from a
             * CourseModel, EventProcessor and ParentChildLinker take other arguments in the build.
             *
            case 0: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                // The scope and parameters are dereferenced first so a null argument fails here,
                // before any lookup.
                scope.getClass();
                params.getClass();
                String id = scope.id;

                // For an id shaped like "scope:acct@name", this leaves "acct@name"; with no ":"
                // the id is used as is.
                String replaced = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                // Without '@' the whole text is the name and there is no account session; with it,
                // the text before '@' is the account and the text after it is the name.
                SessionId sessionId = (atIdx == -1)
                    ? new SessionId(NameParser.parse(replaced).build(), null)
                    : new SessionId(
                        NameParser.parse(replaced.substring(atIdx + 1)).build(),
                        new AccountSession(replaced.substring(0, atIdx))
                    );

                // The settings are read once here, so the store keeps the snapshot taken at
                // creation time.
                SettingsSource settingsRepo = (SettingsSource) scope.get(TypeRefs.of(SettingsSource.class), null);
                SettingsSnapshot settings = settingsRepo.current();
                TaskScope coroutineScope = (TaskScope) scope.get(TypeRefs.of(TaskScope.class), null);
                return new RemoteEntityStore(sessionId.name, settings, coroutineScope);
            }
            case 1: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String replaced = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                SessionId sessionId = (atIdx == -1)
                    ? new SessionId(NameParser.parse(replaced).build(), null)
                    : new SessionId(
                        NameParser.parse(replaced.substring(atIdx + 1)).build(),
                        new AccountSession(replaced.substring(0, atIdx))
                    );

                // Only the name part of the session is passed; the account part is parsed but not
                // used.
                return new LanguageCatalog(sessionId.name);
            }
            case 2: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String replaced = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                SessionId sessionId = (atIdx == -1)
                    ? new SessionId(NameParser.parse(replaced).build(), null)
                    : new SessionId(
                        NameParser.parse(replaced.substring(atIdx + 1)).build(),
                        new AccountSession(replaced.substring(0, atIdx))
                    );

                SettingsSource settingsRepo = (SettingsSource) scope.get(TypeRefs.of(SettingsSource.class), null);
                SettingsSnapshot settings = settingsRepo.current();
                TaskScope coroutineScope = (TaskScope) scope.get(TypeRefs.of(TaskScope.class), null);
                return new RemoteRecordStore(sessionId.name, settings, coroutineScope);
            }
            case 3: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String replaced = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                SessionId sessionId = (atIdx == -1)
                    ? new SessionId(NameParser.parse(replaced).build(), null)
                    : new SessionId(
                        NameParser.parse(replaced.substring(atIdx + 1)).build(),
                        new AccountSession(replaced.substring(0, atIdx))
                    );

                SettingsSource settingsRepo = (SettingsSource) scope.get(TypeRefs.of(SettingsSource.class), null);
                SettingsSnapshot settings = settingsRepo.current();
                TaskScope coroutineScope = (TaskScope) scope.get(TypeRefs.of(TaskScope.class), null);
                return new RemoteListStore(sessionId.name, settings, coroutineScope);
            }
            case 5: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                CourseClient courseClient = (CourseClient) scope.get(TypeRefs.of(CourseClient.class), null);
                JsonFormat json = (JsonFormat) scope.get(TypeRefs.of(JsonFormat.class), null);
                CourseCache courseRepo = (CourseCache) scope.get(TypeRefs.of(CourseCache.class), null);
                String id = scope.id;

                String replaced = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                SessionId sessionId = (atIdx == -1)
                    ? new SessionId(NameParser.parse(replaced).build(), null)
                    : new SessionId(
                        NameParser.parse(replaced.substring(atIdx + 1)).build(),
                        new AccountSession(replaced.substring(0, atIdx))
                    );

                IriMapper iriMapper = (IriMapper) scope.get(TypeRefs.of(IriMapper.class), null);
                DefaultCourse defaultCourse = (DefaultCourse) scope.get(TypeRefs.of(DefaultCourse.class), null);
                return new CourseSyncService(courseClient, json, courseRepo, sessionId.name, iriMapper, defaultCourse);
            }
            case 6: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                LocalJsonStore localJson = (LocalJsonStore) scope.get(TypeRefs.of(LocalJsonStore.class), null);
                // A fixed limit of 1 with no second value.
                RequestLimits limits = new RequestLimits(1, null);
                String id = scope.id;

                String replaced = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                SessionId sessionId = (atIdx == -1)
                    ? new SessionId(NameParser.parse(replaced).build(), null)
                    : new SessionId(
                        NameParser.parse(replaced.substring(atIdx + 1)).build(),
                        new AccountSession(replaced.substring(0, atIdx))
                    );

                return new CourseCache(localJson, limits, sessionId.name);
            }
            case 7: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                AuthRepository authRepo = (AuthRepository) scope.get(TypeRefs.of(AuthRepository.class), null);
                String id = scope.id;

                String replaced = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                SessionId sessionId = (atIdx == -1)
                    ? new SessionId(NameParser.parse(replaced).build(), null)
                    : new SessionId(
                        NameParser.parse(replaced.substring(atIdx + 1)).build(),
                        new AccountSession(replaced.substring(0, atIdx))
                    );

                SettingsSource settingsRepo = (SettingsSource) scope.get(TypeRefs.of(SettingsSource.class), null);
                return new AccountLogin(authRepo, sessionId.name, settingsRepo);
            }
            case 8: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                RespectSchoolDatabase db = (RespectSchoolDatabase) scope.get(TypeRefs.of(RespectSchoolDatabase.class), null);
                NetClient httpClient = (NetClient) scope.get(TypeRefs.of(NetClient.class), null);
                IriMapper iriMapper = (IriMapper) scope.get(TypeRefs.of(IriMapper.class), null);
                return new SchoolApi(db, httpClient, iriMapper);
            }
            case 9: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String replaced = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                // The id is still parsed, so a malformed id fails the same way as in the other
                // branches, although the result is not used.
                if (atIdx == -1) {
                    NameParser.parse(replaced).build();
                } else {
                    NameParser.parse(replaced.substring(atIdx + 1)).build();
                    new AccountSession(replaced.substring(0, atIdx));
                }

                // This branch always returns the same kind of empty model, whatever the scope id.
                return new EmptyModel((byte) 0);
            }
            case 10: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                Context ctx = AndroidScopes.context(scope);
                OpdsJson opdsJson = (OpdsJson) scope.get(TypeRefs.of(OpdsJson.class), null);
                return new OpdsFileLoader(ctx, opdsJson);
            }
            case 11: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                // The resolution goes through the scoped lookup with the parameters, and the model
                // is read as the feed model to reach its repository and store.
                FeedModel feedModel = (FeedModel) ExceptionFactory.scopedGet(scope, params, CourseModel.class, null);
                CourseService courseService = (CourseService) scope.get(TypeRefs.of(CourseService.class), null);
                ProgressTracker progressTracker = feedModel.repository.progressTracker();
                // The learning parameters are read once, when the processor is built.
                LearningParams learningParams = (LearningParams) feedModel.store.learningParams.getValue();
                return new EventProcessor(courseService, progressTracker, learningParams);
            }
            case 12: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String replaced = TextOps.afterDelimiter(id, ":", id);
                // This branch assumes the id contains '@'; if it does not, atIdx is -1 and
                // substring throws.
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                String accountPart = replaced.substring(0, atIdx);
                new AccountSession(accountPart);
                NamedText account = NameParser.parse(replaced.substring(atIdx + 1)).build();
                RespectSchoolDatabase db = (RespectSchoolDatabase) scope.get(TypeRefs.of(RespectSchoolDatabase.class), null);
                IriMapper iriMapper = (IriMapper) scope.get(TypeRefs.of(IriMapper.class), null);
                AccountSession session = new AccountSession(accountPart);
                AccountAuthStore authRepo = (AccountAuthStore) scope.get(TypeRefs.of(AccountAuthStore.class), null);
                JsonFormat json = (JsonFormat) scope.get(TypeRefs.of(JsonFormat.class), null);
                return new FeedStore(db, iriMapper, session, authRepo, json, account);
            }
            case 13: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                // The account name comes from the feed parameters, not from the scope id.
                FeedParams feedParamsProvider = (FeedParams) ExceptionFactory.scopedGet(scope, params, FeedParams.class, null);
                FeedStore feedStore = (FeedStore) scope.get(TypeRefs.of(FeedStore.class), null);
                NamedText accountName = feedParamsProvider.accountName;
                SettingsSource settingsRepo = (SettingsSource) scope.get(TypeRefs.of(SettingsSource.class), null);
                SettingsSnapshot settings = settingsRepo.current();
                TaskScope coroutineScope = (TaskScope) scope.get(TypeRefs.of(TaskScope.class), null);
                OpdsClient opdsClient = (OpdsClient) scope.get(TypeRefs.of(OpdsClient.class), null);
                HttpCache httpCache = (HttpCache) scope.get(TypeRefs.of(HttpCache.class), null);
                JsonFormat json = (JsonFormat) scope.get(TypeRefs.of(JsonFormat.class), null);
                // The repository and filter are read from the feed store at build time, so later
                // changes to its filter do not reach this repository.
                OpdsFeedRepository repository = (OpdsFeedRepository) feedStore.opdsRepository.getValue();
                FeedFilter filterParams = ((FilterState) feedStore.filterState.getValue()).filter;
                FeedRepository feedRepository = new FeedRepository(
                    accountName, settings, coroutineScope, opdsClient, httpCache, json, filterParams
                );
                HttpCache httpCache2 = (HttpCache) scope.get(TypeRefs.of(HttpCache.class), null);
                DateProvider dateProvider = (DateProvider) scope.get(TypeRefs.of(DateProvider.class), null);
                CourseService courseService = (CourseService) scope.get(TypeRefs.of(CourseService.class), null);
                JsonFormat json2 = (JsonFormat) scope.get(TypeRefs.of(JsonFormat.class), null);
                // The cache and JSON format are looked up a second time for the model itself.
                return new FeedModel(feedStore, feedRepository, httpCache2, dateProvider, courseService, json2);
            }
            case 14: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                CourseModel course = (CourseModel) scope.get(TypeRefs.of(CourseModel.class), null);
                ContentLoader loader = (ContentLoader) scope.get(TypeRefs.of(ContentLoader.class), null);
                return new CourseContentBinder(course, loader);
            }
            case 15: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String s = TextOps.afterDelimiter(id, ":", id);
                // As in the other account branches, an id without '@' makes substring throw.
                int atIdx = TextOps.indexOfChar(s, '@', 0, 6);
                new AccountSession(s.substring(0, atIdx));
                NamedText accountName = NameParser.parse(s.substring(atIdx + 1)).build();
                OpdsClient opdsClient = (OpdsClient) scope.get(TypeRefs.of(OpdsClient.class), null);
                TaskScope coroutineScope = (TaskScope) scope.get(TypeRefs.of(TaskScope.class), null);
                SettingsSource settingsRepo = (SettingsSource) scope.get(TypeRefs.of(SettingsSource.class), null);
                SettingsSnapshot settings = settingsRepo.current();
                FeedStore feedStore = (FeedStore) scope.get(TypeRefs.of(FeedStore.class), null);
                return new OpdsFeedLoader(accountName, settings, coroutineScope, opdsClient, feedStore);
            }
            case 17: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String s = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(s, '@', 0, 6);
                String accountPart = s.substring(0, atIdx);
                new AccountSession(accountPart);
                NameParser.parse(s.substring(atIdx + 1)).build();
                RespectSchoolDatabase db = (RespectSchoolDatabase) scope.get(TypeRefs.of(RespectSchoolDatabase.class), null);
                AccountSession authParams = new AccountSession(accountPart);
                IriMapper iriMapper = (IriMapper) scope.get(TypeRefs.of(IriMapper.class), null);
                return new AccountAuthStore(authParams, iriMapper, db);
            }
            case 18: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                return JsonBuilders.build(new BuilderLambdas((byte) 9));
            }
            case 19: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                CourseModel course = (CourseModel) scope.get(TypeRefs.of(CourseModel.class), null);
                return new CourseReader(course);
            }
            case 20: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String s = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(s, '@', 0, 6);
                String accountPart = s.substring(0, atIdx);
                new AccountSession(accountPart);
                NameParser.parse(s.substring(atIdx + 1)).build();
                RespectSchoolDatabase db = (RespectSchoolDatabase) scope.get(TypeRefs.of(RespectSchoolDatabase.class), null);
                AccountSession authParams = new AccountSession(accountPart);
                IriMapper iriMapper = (IriMapper) scope.get(TypeRefs.of(IriMapper.class), null);
                return new AccountStore(authParams, iriMapper, db);
            }
            case 21: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                Application app = AndroidScopes.application(scope);
                String id = scope.id;
                // The database factory is keyed by the full scope id, not only by the parsed
                // session.
                TypeRef courseType = TypeRefs.of(SchoolRecord.class);
                return new SchoolDbFactory(app, id, courseType);
            }
            case 22: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                VocabProvider vocabProvider = (VocabProvider) scope.get(TypeRefs.of(VocabProvider.class), null);
                return new IriMapper(vocabProvider);
            }
            case 23: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                AccountStore authRepo = (AccountStore) scope.get(TypeRefs.of(AccountStore.class), null);
                CourseModel course = (CourseModel) scope.get(TypeRefs.of(CourseModel.class), null);
                String id = scope.id;

                String s = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(s, '@', 0, 6);
                AccountSession sessionParams = new AccountSession(s.substring(0, atIdx));
                NameParser.parse(s.substring(atIdx + 1)).build();
                return new EnrollmentService(authRepo, course, sessionParams);
            }
            case 24: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                return new BlankRecord();
            }
            case 26: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                Context ctx = AndroidScopes.context(scope);
                // The application context is used so the manager does not hold the scope's own
                // context.
                Context appCtx = Objects.requireNonNull(ctx.getApplicationContext());
                SharedDataStore sharedDataStore = (SharedDataStore) scope.get(TypeRefs.of(SharedDataStore.class), null);
                CourseRepository courseRepository = (CourseRepository) scope.get(TypeRefs.of(CourseRepository.class), null);
                ProgressRepository progressRepository = (ProgressRepository) scope.get(TypeRefs.of(ProgressRepository.class), null);
                JsonFormat json = (JsonFormat) scope.get(TypeRefs.of(JsonFormat.class), null);
                return new OfflineContentManager(appCtx, sharedDataStore, courseRepository, progressRepository, json);
            }
            case 27: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                TaskScope coroutineScope = (TaskScope) scope.get(TypeRefs.of(TaskScope.class), null);
                CourseProvider courseProvider = (CourseProvider) scope.get(TypeRefs.of(CourseProvider.class), null);
                CourseModel courseModel = (CourseModel) scope.get(TypeRefs.of(CourseModel.class), null);
                // The course state is read once at creation and not followed afterwards.
                CourseState courseValue = courseModel.state();
                return new CourseRepository(coroutineScope, courseProvider, courseValue);
            }
            case 28: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String s = TextOps.afterDelimiter(id, ":", id);
                // Requires '@' in the id, like the other branches that take an account.
                int atIdx = TextOps.indexOfChar(s, '@', 0, 6);
                AccountSession sessionParams = new AccountSession(s.substring(0, atIdx));
                NamedText accountName = NameParser.parse(s.substring(atIdx + 1)).build();
                LocalBundle localBundle = (LocalBundle) scope.get(TypeRefs.of(LocalBundle.class), null);
                RemoteCourse remoteCourse = (RemoteCourse) scope.get(TypeRefs.of(RemoteCourse.class), null);
                IriMapper iriMapper = (IriMapper) scope.get(TypeRefs.of(IriMapper.class), null);
                RespectSchoolDatabase db = (RespectSchoolDatabase) scope.get(TypeRefs.of(RespectSchoolDatabase.class), null);
                return new ProgressRepository(localBundle, accountName, sessionParams, remoteCourse, iriMapper, db);
            }
            default: {
                DiScope scope = (DiScope) scopeObj;
                DiParameters params = (DiParameters) paramsObj;
                scope.getClass();
                params.getClass();
                String id = scope.id;

                String replaced = TextOps.afterDelimiter(id, ":", id);
                int atIdx = TextOps.indexOfChar(replaced, '@', 0, 6);
                SessionId sessionId = (atIdx == -1)
                    ? new SessionId(NameParser.parse(replaced).build(), null)
                    : new SessionId(
                        NameParser.parse(replaced.substring(atIdx + 1)).build(),
                        new AccountSession(replaced.substring(0, atIdx))
                    );

                return new ParentChildLinker(sessionId.name);
            }
             */
        }
    }
}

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
            default:
                throw new IllegalStateException("ServiceFactory case " + kind + " is not in the build (pending/unnamed/ServiceFactory.2.java)");
        }
    }
}

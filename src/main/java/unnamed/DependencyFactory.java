package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

import world.respect.datalayer.db.RespectAppDatabase;
import world.respect.datalayer.db.RespectSchoolDatabase;

/**
 * One factory class for many definitions: jjType selects which object create builds, and any value
 * outside 0 to 28 yields an EmptyModule.
 */
public final class DependencyFactory implements CoroutineFunction {
    public final byte jjType;

    public DependencyFactory(byte jjType) {
        this.jjType = jjType;
    }

    @Override
    public final Object create(Object scopeArg, Object paramsArg) {
        byte type = jjType;
        RespectAppDatabase database = null;
        DiScope scope = (DiScope) scopeArg;
        DefinitionParameters params = (DefinitionParameters) paramsArg;
        switch (type) {
            case 12:
                {
                    scope.getClass();
                    params.getClass();
                    return new UidGenerator();
                }
            default:
                throw new IllegalStateException("DependencyFactory case " + type + " is not in the build (pending/unnamed/DependencyFactory.2.java)");
        }
    }
}

/*
 * Produces a sealed serializer for AuthOptionConfig whose two subtypes are matched by position to
 * Pbkdf2AuthOptionConfigSerializer and NoneAuthOptionConfigSerializer; each serializer() call
 * builds a new one.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AuthOptionConfigSerializer {
    public static final AuthOptionConfigSerializer INSTANCE = new AuthOptionConfigSerializer();

    public final ModelSerializer serializer() {
        return new SealedSerializer("world.respect.datalayer.respect.model.AuthOptionConfig", ClassRefs.classOf(AuthOptionConfig.class), new ClassRef[]{ClassRefs.classOf(Pbkdf2AuthOptionConfig.class), ClassRefs.classOf(NoneAuthOptionConfig.class)}, new ModelSerializer[]{Pbkdf2AuthOptionConfigSerializer.INSTANCE, NoneAuthOptionConfigSerializer.INSTANCE}, new Annotation[0]);
    }
}

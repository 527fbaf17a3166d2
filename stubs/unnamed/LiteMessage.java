package unnamed;

import com.google.protobuf.GeneratedMessageLite;

// Stands in for protobuf-javalite's GeneratedMessageLite under renamed members: the real class
// calls dynamicMethod(MethodToInvoke, ...), which reaches the message's int-coded method (ordinal + 1)
// under whichever of its three names the message overrides; schema infos become real message infos.
public abstract class LiteMessage extends GeneratedMessageLite<LiteMessage, LiteMessageBuilder> {
    public static void registerDefault(Class type, LiteMessage defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public Object dynamicMethod(int method, LiteMessage arg) {
        return dispatch(method, arg);
    }

    public Object dispatch(int method, LiteMessage arg) {
        return createMessage(method, arg);
    }

    public Object createMessage(int method, LiteMessage arg) {
        return dynamicMethod(method, arg);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // arg1 is dropped, and any arg0 that is not a LiteMessage reaches the int-coded method as
        // null.
        Object result = dynamicMethod(method.ordinal() + 1, arg0 instanceof LiteMessage ? (LiteMessage) arg0 : null);
        if (result instanceof MessageSchemaInfo) {
            MessageSchemaInfo info = (MessageSchemaInfo) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        return result;
    }
}

/*
 * Sets CORS response headers from request headers, registers a CORS hook on a pipeline, and builds
 * the error raised when a polymorphic subclass has no serializer. applyCorsHeaders is the core: it
 * picks the caller's origin, reduces it to scheme, user info, host and port, and echoes the
 * requested methods and headers back.
 */
package unnamed;

public abstract class CorsKt {
    /**
     * Wraps the call in a CorsHook with kind byte 3 and intercepts the pipeline with it.
     */
    public static final void installHook(ApplicationCall $this$installHook, CorsPipeline pipeline) {
        pipeline.intercept(new CorsHook($this$installHook, (byte) 3));
    }

    public static final void applyCorsHeaders(CorsRequest $this$applyCorsHeaders, ApplicationCall call) {
        // The origin header is preferred and referer is the fallback; with neither present the
        // method returns before touching the response, so no CORS header is set at all.
        String string = (String) $this$applyCorsHeaders.headers.get("origin");
        if (string == null) {
            String string2 = (String) $this$applyCorsHeaders.headers.get("referer");
            if (string2 == null) {
                return;
            } else {
                string = string2;
            }
        }
        String str = string;
        Headers headers = call.responseHeaders;
        Url urlBuild = UrlParser.parse(str).build();
        String host = urlBuild.host;
        int port = urlBuild.port;
        URLProtocol protocol = urlBuild.protocol;
        // The allowed origin is rebuilt from the parsed URL's parts, so any path, query or
        // fragment from the referer is dropped.
        StringBuilder stringBuilders = new StringBuilder(protocol.name);
        stringBuilders.append("://");
        StringBuilder stringBuilders2 = new StringBuilder();
        String str2 = (String) urlBuild.userDelegate.getValue();
        String str3 = (String) urlBuild.passwordDelegate.getValue();
        // The password is written only after a user name; a password without a user is left out,
        // and the "@" separator is added only when a user exists.
        if (str2 != null) {
            stringBuilders2.append(str2);
            if (str3 != null) {
                stringBuilders2.append(':');
                stringBuilders2.append(str3);
            }
            stringBuilders2.append("@");
        }
        stringBuilders.append(stringBuilders2.toString());
        // The port is left out when it is 0 or equal to the protocol's default. For example, host
        // h on port 8080 with a default of 80 gives "://h:8080", while port 80 gives just "://h".
        if (port == 0 || port == protocol.defaultPort) {
            stringBuilders.append(host);
        } else {
            stringBuilders.append(host).append(':').append(port == 0 ? (int) protocol.defaultPort : port);
        }
        headers.put("Access-Control-Allow-Origin", stringBuilders.toString());
        // The requested method and header lists are copied back verbatim as the allowed values,
        // and each header is set only when the request carried it.
        String string3 = (String) $this$applyCorsHeaders.headers.get("access-control-request-method");
        if (string3 != null) {
            headers.put("Access-Control-Allow-Methods", string3);
        }
        String string4 = (String) $this$applyCorsHeaders.headers.get("access-control-request-headers");
        if (string4 != null) {
            headers.put("Access-Control-Allow-Headers", string4);
        }
    }

    /**
     * Never returns normally: it always throws SerializationException. A null serialName gives the
     * missing-discriminator message; otherwise the message names the subclass and the base class
     * and says how to register it.
     */
    public static final void throwMissingSubclassSerializer(PolymorphicDescriptor $this$throwSubtypeNotRegistered, String serialName) {
        String scope = "in the polymorphic scope of '" + $this$throwSubtypeNotRegistered.name() + '\'';
        String message;
        if (serialName == null) {
            message = ExceptionFactory.concat('.', "Class discriminator was missing and no default serializers were registered ", scope);
        } else {
            StringBuilder builder = ExceptionFactory.builderOf("Serializer for subclass '", serialName, "' is not found ", scope,
                    ".\nCheck if class with serial name '");
            StringAppends.appendAll(builder, serialName,
                    "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
                    serialName, "' has to be '@Serializable', and the base class '");
            message = builder.append($this$throwSubtypeNotRegistered.name()).append("' has to be sealed and '@Serializable'.").toString();
        }
        throw new SerializationException(message);
    }
}

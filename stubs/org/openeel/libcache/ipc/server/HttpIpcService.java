package org.openeel.libcache.ipc.server;

import unnamed.IpcHandler;

// Stands in for the HTTP cache library's IPC service (the maker's own library, not fetched),
// written from its callers: its name, the handler that its Messenger wraps, and a state constant.
public abstract class HttpIpcService extends android.app.Service {
    public static int d0;
    public String name;
    public IpcHandler Z;
}

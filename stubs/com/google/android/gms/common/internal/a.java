/*
 * Each GmsClient override returns its abstract short-named counterpart. The constructor builds
 * default client settings from the context instead of passing on its settings argument, and
 * onConnected does nothing.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

import unnamed.ConnectionFailedListener;
import unnamed.ProcessingQueueHolder;
import unnamed.StateListener;

// Stands in for the renamed Play services client base ("a") that the app's clients extend: the
// real GmsClient binds and connects; its abstract members reach the short names. Connection
// suspension reaches StateListener.onStateChange.
public abstract class a extends GmsClient<IInterface> {
    protected a(Context context, Looper looper, int apiCode, ProcessingQueueHolder settings, StateListener stateListener, ConnectionFailedListener failedListener) {
        super(context, looper, apiCode, ClientSettings.createDefault(context), new ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
            }

            @Override
            public void onConnectionSuspended(int cause) {
                stateListener.onStateChange(cause);
            }
        }, failedListener);
    }

    public abstract IInterface m(IBinder binder);

    public abstract String s();

    public abstract int h();

    public abstract String r();

    public abstract boolean t();

    public abstract boolean u();

    public abstract Feature[] o();

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return m(binder);
    }

    @Override
    protected String getStartServiceAction() {
        return s();
    }

    @Override
    public int getMinApkVersion() {
        return h();
    }

    @Override
    protected String getServiceDescriptor() {
        return r();
    }

    @Override
    protected boolean getUseDynamicLookup() {
        return t();
    }

    @Override
    public boolean usesClientTelemetry() {
        return u();
    }

    @Override
    public Feature[] getApiFeatures() {
        return o();
    }
}

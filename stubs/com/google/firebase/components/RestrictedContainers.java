package com.google.firebase.components;

// Opens firebase-components' package-private RestrictedComponentContainer (a component's view of the runtime, limited
// to the dependencies it declares) to the renamed callers (unnamed.RestrictedContainer); the library does the work.
public final class RestrictedContainers {
    private RestrictedContainers() {}

    public static ComponentContainer of(Component<?> component, ComponentContainer delegate) {
        return new RestrictedComponentContainer(component, delegate);
    }
}

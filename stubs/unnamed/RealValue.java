// What a stand-in that wraps a real Compose value hands on to the real calls (see ComposeFns.real).
package unnamed;

interface RealValue {
    Object real();
}

/*
 * Contract for any type that reports its optional features as an array.
 */
package unnamed;

public interface OptionalFeaturesProvider {

    OptionalFeature[] getOptionalFeatures();
}

/*
 * Holds one geo lookup answer in five final string fields. The no-argument constructor gives
 * status "fail" with every other field null. The serializer's constructor also takes a bitmask of
 * the elements read, and hands input without status to throwMissingFields.
 */
package unnamed;

/**
 * The geo lookup's answer for one host (`GET <geoip_url>/json/<host>`): status ("success" or "fail"),
 * the country code and name, an error message, and the query it answers. Serialized by
 * CountryResponseSerializer (Companion.serializer()).
 */
@KotlinSerializable
public final class CountryResponse {
    public static final SerializerProvider4 Companion = new SerializerProvider4();

    public final String status;
    public final String countryCode;
    public final String country;
    public final String message;
    public final String query;

    /** The answer used when the lookup could not be made: a failed status and no country. */
    public CountryResponse() {
        this("fail", null, null, null, null);
    }

    public CountryResponse(String status, String countryCode, String country, String message, String query) {
        this.status = status;
        this.countryCode = countryCode;
        this.country = country;
        this.message = message;
        this.query = query;
    }

    /** The serializer's constructor: bit i of seen tells that element i was read; status (bit 0) is required. */
    public CountryResponse(int seen, String status, String countryCode, String country, String message, String query) {
        this(status, countryCode, country, message, query);
        // Only bit 0 is tested. seen 0b11110, meaning every field but status, still goes to
        // throwMissingFields, while seen 1 is accepted and leaves the other four fields null.
        if ((seen & 1) == 0) {
            SerializationUtils.throwMissingFields(seen, 1, CountryResponseSerializer.INSTANCE.getDescriptor());
        }
    }

    @Override
    public String toString() {
        return "CountryResponse(status=" + status + ", countryCode=" + countryCode + ", country=" + country + ", message=" + message + ", query=" + query + ")";
    }
}

/*
 * Immutable account record of a guid, username and credential. The four-argument constructor first
 * checks a field-presence mask, and the three-argument one only checks that guid is non-null.
 * copy$default keeps the guid and takes each other field either from the source or from its
 * arguments, depending on the mask. equals, hashCode and toString cover all three fields.
 */
package unnamed;

@KotlinSerializable
public final class Account {

    public static final AccountCompanion Companion = new AccountCompanion();
    public final String guid;
    public final String username;
    public final Credential credential;

    public Account(int i, String guid, String username, Credential credential) {
        // Bits 1, 2 and 4 of i flag guid, username and credential, and all three are required; for
        // example, i = 3 lacks credential and fails.
        if (7 != (i & 7)) {
            SerializationUtils.throwMissingFields(i, 7, AccountSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.guid = guid;
        this.username = username;
        this.credential = credential;
    }

    public Account(String guid, String username, Credential credential) {
        guid.getClass();
        this.guid = guid;
        this.username = username;
        this.credential = credential;
    }

    public static Account copy$default(Account account, String username, Credential credential, int i) {
        String guid = account.guid;
        // Bit 2 keeps the source username and bit 4 the source credential; for example, i = 4
        // takes the passed username and the old credential.
        String newUsername = (i & 2) != 0 ? account.username : username;
        if ((i & 4) != 0) {
            credential = account.credential;
        }
        account.getClass();
        guid.getClass();
        newUsername.getClass();
        credential.getClass();
        return new Account(guid, newUsername, credential);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Account)) {
            return false;
        }
        Account account = (Account) other;
        if (EqualityCheck.areEqual(this.guid, account.guid) && EqualityCheck.areEqual(this.username, account.username) && EqualityCheck.areEqual(this.credential, account.credential)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order guid, username, credential, the same fields equals
        // compares, so equal accounts hash alike.
        int combined = HashCombiner.mixString(this.guid.hashCode() * 31, this.username, 31);
        return this.credential.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Account(guid=");
        sb.append(this.guid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", credential=");
        sb.append(this.credential);
        sb.append(')');
        return sb.toString();
    }
}

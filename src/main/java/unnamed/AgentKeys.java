/*
 * Derives identifier strings for an agent from whichever of its account, mbox, mbox SHA-1 sum or
 * OpenID is set. The two methods check these in different orders. For an agent with account name
 * "n", homePage "h" and an mbox, buildKey prefers the account and gives "n@h", while requireIfi
 * prefers the mbox and gives "mbox::" plus it.
 */
package unnamed;

public abstract class AgentKeys {

    public static final String buildKey(AgentRef $this$buildKey) {
        // Dereferencing the receiver makes a null agent fail here with a NullPointerException.
        $this$buildKey.getClass();
        if ($this$buildKey.account() != null) {
            AccountRef nameSource = $this$buildKey.account();
            AccountRef homeSource = $this$buildKey.account();
            // The account is re-read into two locals, each null-checked, before joining name and
            // homePage around "@".
            return Strings.concat(nameSource != null ? nameSource.name : null, "@",
                    homeSource != null ? homeSource.homePage : null);
        }
        if ($this$buildKey.mbox() != null) {
            return $this$buildKey.mbox();
        }
        if ($this$buildKey.mboxSha1Sum() != null) {
            return $this$buildKey.mboxSha1Sum();
        }
        if ($this$buildKey.openId() != null) {
            return $this$buildKey.openId();
        }
        // Null means the agent has none of the four identifiers.
        return null;
    }

    public static final String requireIfi(AgentRef $this$requireIfi) {
        $this$requireIfi.getClass();
        String str = null;
        if ($this$requireIfi.mbox() != null) {
            str = ExceptionFactory.concat("mbox::", $this$requireIfi.mbox());
        } else if ($this$requireIfi.mboxSha1Sum() != null) {
            str = ExceptionFactory.concat("mbox_sha1sum::", $this$requireIfi.mboxSha1Sum());
        } else if ($this$requireIfi.openId() != null) {
            str = ExceptionFactory.concat("openid::", $this$requireIfi.openId());
        } else if ($this$requireIfi.account() != null) {
            AccountRef accountRef = $this$requireIfi.account();
            // The account form uses the same name@homePage shape as buildKey, behind an
            // "account::" prefix.
            str = accountRef != null ? "account::" + accountRef.name + "@" + accountRef.homePage : null;
        }
        if (str != null) {
            return str;
        }
        // Reached only when all four identifiers are null; null is returned only if fail returns
        // normally.
        ValidationUtils.fail($this$requireIfi, " has no IFI", "requireIfi: ");
        return null;
    }
}

/* Waiting, word for word: the two merged handlers (ElementTypeHandler kind 11, ActorTypeHandler kind 2) are in no file.
    public static final ElementTypeHandler TYPE_ELEMENT = new ElementTypeHandler((byte) 11);
    public static final ActorTypeHandler TYPE_ACTOR = new ActorTypeHandler((byte) 2);
*/

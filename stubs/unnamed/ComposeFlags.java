// The composer helpers under another name: see ComposerUtils.
package unnamed;

public class ComposeFlags extends ComposerUtils {}

/*
 * Mutable pair of escape mode and charset, with defaults EscapeMode.base and
 * TextDefaults.DEFAULT_CHARSET, that can be cloned.
 */
package unnamed;

import java.nio.charset.Charset;

public final class TextSettings implements Cloneable {
	public EscapeMode mode = EscapeMode.base;
	public Charset charset = TextDefaults.DEFAULT_CHARSET;

	@Override
	public final TextSettings clone() {
		TextSettings clone;
		try {
			clone = (TextSettings) super.clone();
		} catch (CloneNotSupportedException e) {
			ValidationUtils.rethrow(e);
			return null;
		}
		// After the shallow copy, the clone's charset and mode are looked up again by name, so
		// each field is set from its name rather than taken from the copy.
		clone.charset = Charset.forName(charset.name());
		clone.mode = EscapeMode.valueOf(mode.name());

		return clone;
	}
}

/*
 * Keeps a target, a handler, content and two flag values, and when invoked with a composer and an
 * integer passes them to SimpleContentImpl.render and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambdaSimple implements CoroutineFunction {
	public final ContentTarget target;
	public final ResultCallback handler;
	public final CoroutineFunction content;
	public final short modifierBits;
	public final byte otherBits;

	public ContentLambdaSimple(
			ContentTarget target,
			ResultCallback handler,
			CoroutineFunction content,
			int modifierBits,
			int otherBits) {
		this.target = target;
		this.handler = handler;
		this.content = content;
		this.modifierBits = (short) modifierBits;
		this.otherBits = (byte) otherBits;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		((Integer) p2).getClass();
		// The stored short is widened back and its lowest bit set; otherBits, kept as a byte, goes
		// through unchanged.
		int changed = ComposerUtils.updateChangedFlags(modifierBits | 1);
		SimpleContentImpl.render(target, handler, content, composer, changed, otherBits);
		return Unit.INSTANCE;
	}
}

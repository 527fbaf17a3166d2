/*
 * Packs the arguments of one of two render calls into a two-argument function object and replays
 * them when invoked with a composer and an integer. The constructor used sets kind: 0 keeps a
 * ContentTarget source for ContentImpl.render, and 1 keeps a String source and a ComposerRef
 * trailing content for StringContentImpl.render. The constructors set every field once, invoke
 * only reads them, and invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda2 implements CoroutineFunction {
	/**
	 * Picks the branch in invoke; the constructors only ever store 0 or 1, and any value other
	 * than 0 takes the String branch.
	 */
	public final byte kind;
	public final Object source;
	public final ResultCallback handler;

	public final CoroutineFunction trailingContent;

	public final Context2 modifier;
	public final Colors colors;
	public final ButtonShape shape;
	public final boolean isEnabled;
	public final boolean isSelected;
	public final CoroutineFunction content;
	public final int changedBits;
	/**
	 * Narrowed from int, so only the low 16 bits survive; for example 65537 is stored as 1.
	 */
	public final short defaultBits;

	public ContentLambda2(
			ContentTarget source,
			CoroutineFunction content,
			Context2 modifier,
			boolean isEnabled,
			boolean isSelected,
			ResultCallback handler,
			CoroutineFunction trailingContent,
			Colors colors,
			ButtonShape shape,
			int changedBits,
			int defaultBits) {
		this.kind = 0;
		this.source = source;
		this.content = content;
		this.modifier = modifier;
		this.isEnabled = isEnabled;
		this.isSelected = isSelected;
		this.handler = handler;
		this.trailingContent = trailingContent;
		this.colors = colors;
		this.shape = shape;
		this.changedBits = changedBits;
		this.defaultBits = (short) defaultBits;
	}

	public ContentLambda2(
			String source,
			ResultCallback handler,
			ComposerRef trailingContent,
			Context2 modifier,
			Colors colors,
			ButtonShape shape,
			boolean isEnabled,
			boolean isSelected,
			CoroutineFunction content,
			int changedBits,
			int defaultBits) {
		this.kind = 1;
		this.source = source;
		this.handler = handler;
		this.trailingContent = trailingContent;
		this.modifier = modifier;
		this.colors = colors;
		this.shape = shape;
		this.isEnabled = isEnabled;
		this.isSelected = isSelected;
		this.content = content;
		this.changedBits = changedBits;
		this.defaultBits = (short) defaultBits;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		byte kind = this.kind;
		Unit _unit = Unit.INSTANCE;
		int changedBits = this.changedBits;
		Object source = this.source;
		switch (kind) {
			case 0:
				ContentTarget source2 = (ContentTarget) source;
				// p1 must be a Composer and p2 a non-null Integer: the casts and the getClass call
				// that follows throw before anything is rendered.
				Composer composer = (Composer) p1;
				((Integer) p2).getClass();
				// Sets the lowest bit of the stored flags before passing them on; for example
				// changedBits 6 becomes 7, and 7 stays 7.
				int changed = ComposerUtils.updateChangedFlags(changedBits | 1);
				ContentImpl.render(source2, content, modifier, isEnabled, isSelected, handler, this.trailingContent, colors, shape, composer, changed, defaultBits);
				break;

			default:
				String string = (String) source;
				// Kind 1 comes only from the constructor that takes a ComposerRef, so this cast
				// back from the CoroutineFunction field matches what was stored.
				ComposerRef ref = (ComposerRef)this.trailingContent;
				Composer composer2 = (Composer) p1;
				((Integer) p2).getClass();
				int changed2 = ComposerUtils.updateChangedFlags(changedBits | 1);
				StringContentImpl.render(string, handler, ref, modifier, colors, shape, isEnabled, isSelected, content, composer2, changed2, defaultBits);
				break;
		}
		return _unit;
	}
}

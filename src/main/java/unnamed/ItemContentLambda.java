/*
 * Renders an item for a composer in one of two ways, chosen by kind: 0 passes the state's item to
 * ItemRenderer, and 1 lets the state render itself. Both ways return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ItemContentLambda extends Lambda implements CoroutineFunction {
	public final byte kind;
	public final ItemState state;
	public final ItemOwner owner;
	public final ComposerRef composer;

	public ItemContentLambda(ItemOwner owner, ItemState state, ComposerRef composer) {
		super(2);
		this.kind = 0;
		this.owner = owner;
		this.state = state;
		this.composer = composer;
	}

	public ItemContentLambda(ItemState state, ItemOwner owner, ComposerRef composer, int kind) {
		super(2); // arity comes from Kotlin's anonymous function
		this.kind = 1;
		this.state = state;
		this.owner = owner;
		this.composer = composer;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		byte kind = this.kind;
		Unit _unit = Unit.INSTANCE;
		ComposerRef ref = this.composer;
		ItemOwner owner = this.owner;
		ItemState state = this.state;
		switch (kind) {
			case 0:
				Composer composer = (Composer) p1;
				int rawChanged = ((Number) p2).intValue();

				// The composer receives the low bit and whether the low two bits differ from 2;
				// for rawChanged 2 these are 0 and false, and for 3 they are 1 and true. A false
				// result skips the group.
				if (composer.O(rawChanged & 1, (rawChanged & 3) != 2)) {
					composer.X(866651995);
					ItemRenderer.render(owner, state.item, ref, composer, 0);
					composer.p(false);
				} else {
					composer.skipToGroupEnd();
				}
				break;

			default:
				((Number) p2).intValue();
				// The caller's flags are read only for the type check; updateChangedFlags(1) takes
				// their place.
				state.render(owner, ref, (Composer) p1, ComposerUtils.updateChangedFlags(1));
				return _unit;
		}
		return _unit;
	}
}

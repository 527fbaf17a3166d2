/*
 * Value object holding one float dx, with equality, hashing and text that depend only on dx.
 */
package unnamed;

public final class RelativeHorizontalTo extends LayoutAnchor {
	public final float dx;

	public RelativeHorizontalTo(float dx) {
		super(3);
		this.dx = dx;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof RelativeHorizontalTo)) return false;
		RelativeHorizontalTo that = (RelativeHorizontalTo) other;

		// Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, and
		// Float.hashCode agrees with this.
		if (Float.compare(dx, that.dx) != 0) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(dx);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RelativeHorizontalTo(");
		builder.append("dx=");
		builder.append(dx);
		builder.append(')');
		return builder.toString();
	}
}

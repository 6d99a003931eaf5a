/*
 * Formatter that returns values unchanged; FormatterFactory recognizes its string form, noFormat.
 */
package beldetia.struc.graphics.analisys;

public class DefaultFormatter implements Formatter {
	protected static final String STRING = "noFormat";
	@Override
	public String format(final String value) {
		return value;
	}
	@Override
	public boolean hasPrecision() {
		return false;
	}
	@Override
	public int getPrecision() {
		return 0;
	}
	@Override
	public String toString() {
		return STRING;
	}
}

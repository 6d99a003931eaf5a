/*
 * Formatter that parses a value as a double and prints it with a fixed number of decimals; its
 * string form carries that precision.
 */
package beldetia.struc.graphics.analisys;

public class DoubleFormatter implements Formatter {
	protected static final String STRING = "double:precision:";
	private final int precision;
	
	public DoubleFormatter(final int precision) {
		this.precision = precision;
	}

	@Override
	public String format(final String value) {
		double doubleValue = Double.parseDouble(value);
		// With precision 2, '3.14159' becomes '3.14'. A non-numeric value throws
		// NumberFormatException.
		return String.format("%." + precision + "f", doubleValue);
	}

	@Override
	public boolean hasPrecision() {
		return true;
	}

	@Override
	public int getPrecision() {
		return precision;
	}
	
    public String toString() {
    	return STRING + Integer.toString(precision);
    }
}

/*
 * Rebuilds a formatter from its toString form by matching prefixes; this is the inverse used when
 * terms are parsed.
 */
package beldetia.struc.graphics.analisys;

/**
 * Factory to create formatters from their String representation
 */
public class FormatterFactory {
	public static Formatter fromString(final String s) {
		if (s.startsWith(DefaultFormatter.STRING)) {
            return new DefaultFormatter();
        } else if (s.startsWith(FormulaFormatter.STRING)) {
            return new FormulaFormatter();
        } else if (s.startsWith(DoubleFormatter.STRING)) {
            // 'double:precision:3' yields precision 3; unknown prefixes fall through to null.
            int precision = Integer.parseInt(s.substring(DoubleFormatter.STRING.length()));
            return new DoubleFormatter(precision);
        } 

		return null;
	}	
}

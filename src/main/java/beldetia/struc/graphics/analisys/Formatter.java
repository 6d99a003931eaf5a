/*
 * Contract for turning a raw value string into display text, with optional precision.
 */
package beldetia.struc.graphics.analisys;

public interface Formatter {
    public String format(final String value);
    public boolean hasPrecision();
    public int getPrecision();
}

/*
 * Formatter that marks up chemical formula text for display. It lowers digits that follow a letter
 * or ']' and raises digits that follow '['.
 */
package beldetia.struc.graphics.analisys;

public class FormulaFormatter implements Formatter {
	protected static final String STRING = "formula";
	@Override
	public String format(final String value) {
		StringBuilder sb = new StringBuilder();
		boolean subscript = false;
		boolean superscript = false;
		final char[] chars = value.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			if(Character.isDigit(chars[i])) {
				// Each run of digits is wrapped once: the opening tag goes before its first digit
				// and the reset tag after its last. 'C2H6' gives
				// C{subL=-1,scale=0.7,dy=-0.4}2{subL=0,scale=1.0}H…6{subL=0,scale=1.0}, and in
				// '[13]C' the 13 is raised.
				if(i > 0 && (Character.isLetter(chars[i - 1]) || chars[i - 1] == ']')) {
					sb.append("{subL=-1,scale=0.7,dy=-0.4}");
					subscript = true;
				}
				if(i > 0 && chars[i - 1] == '[') {
					sb.append("{subL=1,scale=0.7,dy=0.6}");
					superscript = true;
				}
				sb.append(chars[i]);
				if(i == chars.length - 1 || (!Character.isDigit(chars[i + 1]))) {
					if(subscript) {
						sb.append("{subL=0,scale=1.0}");
						subscript = false;
					}
					if(superscript) {
						sb.append("{subL=0,scale=1.0}");
						superscript = false;
					}
				}
			}
			else {
				sb.append(chars[i]);
			}
		}
		
		if(subscript) {
			sb.append("{subL=0,scale=1.0}");
		}
		return sb.toString();
	}
	@Override
	public boolean hasPrecision() {
		return false;
	}
	@Override
	public int getPrecision() {
		return 0;
	}
    public String toString() {
    	return STRING;
    }
}

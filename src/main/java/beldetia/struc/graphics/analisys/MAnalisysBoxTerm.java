/*
 * A single analysis entry (title, term, formatter and title visibility) with a brace-delimited
 * text form. toString writes that form and stringFrom reads it back, so MAnalisysBox can store all
 * its terms as one attribute.
 */
package beldetia.struc.graphics.analisys;

public class MAnalisysBoxTerm {
	private static final String TITLE_STR = "title=\"";
	private static final String TERM_STR = "term=\"";
	private static final String SHOWTITLE_STR = "showTitle=\"";
	private static final String FORMATTER_STR = "formatter=\"";
	private final String term;
	private final String title;
	private final Formatter formatter;
	private final boolean showName;

	public String getTerm() {
		return term;
	}

	public String getTitle() {
		return title;
	}

	public Formatter getFormatter() {
		return formatter;
	}
	
	public MAnalisysBoxTerm(final String title, final String term, final Formatter formatter, final boolean showName) {
		this.title = title;
		this.term = term;
		this.formatter = formatter;
		this.showName = showName;
	}

	public boolean isNameShown() {
		return showName;
	}

	/**
	 * Output looks like {title="Mass";term="m";showTitle="true";formatter="noFormat"}, where each
	 * value ends at a quote followed by ';' or '}'.
	 */
	public String toString() {
		return "{" + TITLE_STR + title + "\";"
				+ TERM_STR + term + "\";" 
				+ SHOWTITLE_STR + showName + "\";" 
				+ FORMATTER_STR + formatter.toString() + "\"}";
	}

	public static MAnalisysBoxTerm stringFrom(final String s) {
		String title = getPropertyFrom(TITLE_STR, s);
		String term = getPropertyFrom(TERM_STR, s);
		// Any showTitle text other than 'true' (ignoring case) parses as false.
		boolean showtitle = Boolean.parseBoolean(getPropertyFrom(SHOWTITLE_STR, s));
		Formatter formatter = FormatterFactory.fromString(getPropertyFrom(FORMATTER_STR, s));
		return new MAnalisysBoxTerm(title, term, formatter, showtitle);
	}
	
	/**
	 * Reads from just after the marker up to the next quote-semicolon, or, for the last field, up
	 * to the quote-brace.
	 */
	private static String getPropertyFrom(String startMarker, String s) {
		int valueStart = s.indexOf(startMarker) + startMarker.length();
		int valueEnd = s.indexOf("\";", valueStart);
		if(valueEnd < 0) {
			valueEnd = s.indexOf("\"}", valueStart);
		}
		return s.substring(valueStart, valueEnd);
	}
}

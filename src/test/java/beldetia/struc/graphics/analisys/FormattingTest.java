/*
 * Checks the output of each formatter and their round trip through FormatterFactory via toString.
 * It also covers a term's round trip through its string, null from the factory for an unknown
 * form, and the formula rule for when a digit run is raised or lowered.
 */
package beldetia.struc.graphics.analisys;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class FormattingTest {

	@Test
	void formattersFormatAndRoundTripThroughTheFactory() {
		Locale locale = Locale.getDefault();
		// DoubleFormatter follows the default locale's decimal separator, so US is set and then
		// restored in finally.
		Locale.setDefault(Locale.US);
		try {
			assertEquals("3.14", new DoubleFormatter(2).format("3.14159"));
		} finally {
			Locale.setDefault(locale);
		}
		assertEquals("abc", new DefaultFormatter().format("abc"));
		// A digit run after a letter becomes a subscript with subL=-1, scale 0.7 and dy -0.4,
		// followed by a reset to subL=0 and scale 1.0.
		assertEquals("H{subL=-1,scale=0.7,dy=-0.4}2{subL=0,scale=1.0}O", new FormulaFormatter().format("H2O"));
		for (Formatter f : new Formatter[] {new DefaultFormatter(), new FormulaFormatter(), new DoubleFormatter(3)}) {
			// The factory must rebuild the same class and precision from a formatter's toString.
			Formatter back = FormatterFactory.fromString(f.toString());
			assertEquals(f.getClass(), back.getClass());
			assertEquals(f.getPrecision(), back.getPrecision());
		}
	}

	@Test
	void termRoundTripsThroughItsString() {
		MAnalisysBoxTerm t = MAnalisysBoxTerm.stringFrom(new MAnalisysBoxTerm("Mass", "mass()", new DoubleFormatter(3), true).toString());
		assertEquals("Mass", t.getTitle());
		assertEquals("mass()", t.getTerm());
		assertTrue(t.isNameShown());
		assertEquals(3, t.getFormatter().getPrecision());
	}

	@Test
	void factoryGivesNullForUnknownForm() {
		// An unknown form name gives null rather than an exception.
		assertNull(FormatterFactory.fromString("percent"));
	}

	@Test
	void digitRunIsSuperscriptAfterOpeningBracketAndSubscriptAfterLetterOrClosingBracket() {
		// In "[13CH3]2", 13 follows '[' and becomes a superscript (subL=1, dy=0.6), while 3 after
		// H and 2 after ']' become subscripts.
		assertEquals("[{subL=1,scale=0.7,dy=0.6}13{subL=0,scale=1.0}CH{subL=-1,scale=0.7,dy=-0.4}3{subL=0,scale=1.0}]"
				+ "{subL=-1,scale=0.7,dy=-0.4}2{subL=0,scale=1.0}", new FormulaFormatter().format("[13CH3]2"));
	}
}

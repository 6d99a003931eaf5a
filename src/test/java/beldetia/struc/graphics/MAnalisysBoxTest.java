/*
 * Checks that terms are saved to the "calculatedFields" attribute and appended from it, and that
 * ill-formed strings are rejected without leaving terms behind. It also checks that a clone is
 * rebound to the new document and shares the term list. Further tests cover how anchor moves
 * affect auto size on the copy alone, and that the analysis box is not editable.
 */
package beldetia.struc.graphics;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import beldetia.struc.CTransform3D;
import beldetia.struc.DPoint3;
import beldetia.struc.MDocument;
import beldetia.struc.Molecule;
import beldetia.struc.graphics.analisys.DoubleFormatter;
import beldetia.struc.graphics.analisys.FormulaFormatter;
import beldetia.struc.graphics.analisys.MAnalisysBoxTerm;

class MAnalisysBoxTest {

	/**
	 * Moves along x only, so one number sets the anchor's new x coordinate.
	 */
	private static CTransform3D translation(double dx) {
		CTransform3D t = new CTransform3D();
		t.setTranslation(dx, 0, 0);
		return t;
	}

	@Test
	void termsAreSavedToAndAppendedFromTheAttribute() {
		Molecule mol = new Molecule();
		MAnalisysBox box = new MAnalisysBox(mol);
		MAnalisysBoxTerm mass = new MAnalisysBoxTerm("Mass", "mass()", new DoubleFormatter(2), true);
		MAnalisysBoxTerm formula = new MAnalisysBoxTerm("Formula", "formula()", new FormulaFormatter(), false);
		box.addTerm(mass);
		box.addTerm(formula);
		assertSame(mol, box.getMolecule());
		String saved = box.getAttribute("calculatedFields");
		// The saved value is each term's toString joined in the order the terms were added.
		assertEquals(mass.toString() + formula, saved);

		MAnalisysBox other = new MAnalisysBox(new Molecule());
		other.addTerm(formula);
		// The parsed terms are added after the existing one: index 0 is the earlier formula, index
		// 1 is Mass and index 2 is formula, giving 3 terms.
		other.setAttribute("calculatedFields", saved);
		List<MAnalisysBoxTerm> terms = other.getTerms();
		assertEquals(3, terms.size());
		assertEquals("Mass", terms.get(1).getTitle());
		assertEquals(2, terms.get(1).getFormatter().getPrecision());
		assertEquals("formula()", terms.get(2).getTerm());

		// Keys other than "calculatedFields" go to the plain attribute store, and an unknown key
		// reads as null.
		other.setAttribute("color", "red");
		assertEquals("red", other.getAttribute("color"));
		assertNull(other.getAttribute("size"));
		List<String> keys = new ArrayList<String>();
		other.addCdataAttributeKeys(keys);
		assertEquals(List.of("calculatedFields"), keys);
	}

	@Test
	void illFormedStringsAreRejected() {
		MAnalisysBox box = new MAnalisysBox(new Molecule());
		// The three strings have a missing closing brace, reversed braces and an unterminated
		// quote.
		for (String s : new String[] {"{title=\"a\";", "}title=\"a\"{", "{title=\"a}"}) {
			assertThrows(IllegalArgumentException.class, () -> box.setAttribute("calculatedFields", s), s);
		}
		// A rejected string must leave no partly parsed terms.
		assertTrue(box.getTerms().isEmpty());
	}

	@Test
	void cloneIsBoundToTheNewDocumentAndSharesTheTerms() {
		Molecule oldMol = new Molecule();
		Molecule newMol = new Molecule();
		MAnalisysBox box = new MAnalisysBox(oldMol);
		MAnalisysBox copy = box.clone();
		copy.finishCloning(new MDocument(oldMol), new MDocument(newMol));
		assertSame(newMol, copy.getMolecule());
		assertSame(oldMol, box.getMolecule());
		// The same list object, so a term added through either box appears in both.
		assertSame(box.getTerms(), copy.getTerms());
	}

	@Test
	void movingTheAnchorTurnsAutoSizeOffAndLeavesTheOriginal() {
		MAnalisysBox box = new MAnalisysBox(new Molecule());
		MAnalisysBox copy = box.clone();
		// A zero move keeps auto size on; only an actual displacement turns it off.
		copy.transform(translation(0), 0, new CTransform3D());
		assertTrue(copy.isAutoSize());
		copy.transform(translation(2), 0, new CTransform3D());
		assertEquals(new DPoint3(2, 0, 0), copy.getPoint(0).getLocation());
		assertFalse(copy.isAutoSize());
		// The clone copies its points, so moving the copy leaves the original's anchor at the
		// origin.
		assertEquals(new DPoint3(0, 0, 0), box.getPoint(0).getLocation());
		assertTrue(box.isAutoSize());
	}

	@Test
	void onlyThePlainTextBoxIsEditable() {
		assertFalse(new MAnalisysBox(new Molecule()).isEditable());
		assertTrue(new MTextBox().isEditable());
	}
}

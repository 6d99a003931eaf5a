/*
 * Parses a terms string given as the first argument into an analysis box bound to a fresh
 * molecule, and exits with status 1 if the string is rejected. It then prints each term, and the
 * formatted value of the matching later argument where one was given. It prints the attribute read
 * back from the terms. Finally it clones the box, rebinds the clone to a second document's
 * molecule and moves it, printing the auto-size flag before and after.
 */
import beldetia.struc.CTransform3D;
import beldetia.struc.MDocument;
import beldetia.struc.Molecule;
import beldetia.struc.graphics.MAnalisysBox;
import beldetia.struc.graphics.analisys.MAnalisysBoxTerm;

import java.util.List;

/**
 * Restores an analysis box's terms from a calculatedFields string (first argument), formats one
 * value per term (the arguments after it), saves the terms back, then copies and moves the box.
 */
public class AnalysisBoxExample {
	public static void main(String[] args) {
		Molecule mol = new Molecule();
		MAnalisysBox box = new MAnalisysBox(mol);
		try {
			// The tests show that setting "calculatedFields" parses the string into terms and that
			// ill-formed strings throw IllegalArgumentException.
			box.setAttribute("calculatedFields", args[0]);
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
		List<MAnalisysBoxTerm> terms = box.getTerms();
		for (int i = 0; i < terms.size(); i++) {
			MAnalisysBoxTerm t = terms.get(i);
			System.out.println("term " + (i + 1) + ": title=" + t.getTitle() + " term=" + t.getTerm()
					+ " formatter=" + t.getFormatter() + " showTitle=" + t.isNameShown()
					+ (i + 1 < args.length ? " value=" + t.getFormatter().format(args[i + 1]) : ""));
		}
		System.out.println("calculatedFields: " + box.getAttribute("calculatedFields"));

		Molecule newMol = new Molecule();
		MAnalisysBox copy = box.clone();
		// The tests expect the clone to end up holding the new document's main molecule instead of
		// the old one.
		copy.finishCloning(new MDocument(mol), new MDocument(newMol));
		System.out.println("copy bound to the new document's molecule: " + (copy.getMolecule() == newMol));
		System.out.println("copy auto size before the move: " + copy.isAutoSize());
		CTransform3D t = new CTransform3D();
		t.setTranslation(5, 3, 0);
		// The tests expect a nonzero move of the anchor to turn auto size off, so the two prints
		// around this line differ.
		copy.transform(t, 0, new CTransform3D());
		System.out.println("copy auto size after the move: " + copy.isAutoSize());
	}
}

package beldetia.struc;

/**
 * A document holding its main molecule.
 */
public class MDocument {
	private final Molecule mainMolecule;

	public MDocument(Molecule mainMolecule) {
		this.mainMolecule = mainMolecule;
	}

	public Molecule getMainMoleculeGraph() {
		return mainMolecule;
	}
}

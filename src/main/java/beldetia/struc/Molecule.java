package beldetia.struc;

/**
 * A molecule; the analysis box only holds a reference to it.
 */
public class Molecule {
}

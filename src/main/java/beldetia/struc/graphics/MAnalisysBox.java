/*
 * Text box tied to a molecule that holds an ordered list of analysis terms and exposes them as one
 * attribute, calculatedFields. Reading that attribute joins the string form of each term, and
 * writing it parses the string back into terms, so the two round-trip through
 * MAnalisysBoxTerm.toString and stringFrom. The box starts auto-sized, and moving its first point
 * during a transform turns auto-sizing off.
 */
package beldetia.struc.graphics;

import beldetia.struc.CTransform3D;
import beldetia.struc.DPoint3;
import beldetia.struc.MDocument;
import beldetia.struc.Molecule;
import beldetia.struc.graphics.analisys.MAnalisysBoxTerm;

import java.util.LinkedList;
import java.util.List;

public class MAnalisysBox extends MTextBox {

    private static final String CALCULATED_FIELDS_ATTRIBUTE = "calculatedFields";
    private static final long serialVersionUID = -7630363128405095856L;

    Molecule mol;

    /**
     * Kept in insertion order; both addTerm and setAttribute append to it, and a clone shares this
     * same list instance.
     */
    List<MAnalisysBoxTerm> terms;
    
    public MAnalisysBox(Molecule m) {
		super();
		setTOption(1);
		this.mol = m;
		terms = new LinkedList<MAnalisysBoxTerm>();
        setAutoSize(true);
    }

	public Molecule getMolecule() {
		return mol;
	}

	public void addTerm(MAnalisysBoxTerm term) {
		this.terms.add(term);
	}

	public List<MAnalisysBoxTerm> getTerms() {
		return terms;
	}
	

    @Override
    public void addAttributeKeys(List<String> l) {
        super.addAttributeKeys(l);
    }

    @Override
    public String getAttribute(String s) {
        String value = super.getAttribute(s);
        // The terms are serialized only when the superclass has no value for the key, and the key
        // match ignores case.
        if (value == null && CALCULATED_FIELDS_ATTRIBUTE.equalsIgnoreCase(s)) {
            value = getTermsAsString();
        }
        return value;
    }
    
    private String getTermsAsString() {
    	StringBuilder sb = new StringBuilder();
    	for(final MAnalisysBoxTerm t : terms) {
    		sb.append(t);
    	}
        return sb.toString();
    }

    @Override
    public void addCdataAttributeKeys(List<String> l) {
        super.addCdataAttributeKeys(l);
        l.add(CALCULATED_FIELDS_ATTRIBUTE);
    }

    @Override
    public void setAttribute(String s, String v) {
        if (CALCULATED_FIELDS_ATTRIBUTE.equalsIgnoreCase(s)) {
            setTermsFromString(v);
        } else {
            super.setAttribute(s, v);
        }
    }
    
    /**
     * Validates first, then parses. Any prefix with more '}' than '{', an odd number of quotes, or
     * unequal brace totals throws IllegalArgumentException, so '{a}}{' fails even though its
     * totals match. Parsed terms are appended to the existing list rather than replacing it.
     */
    private void setTermsFromString(String v) {
    	int lBrackets = 0;
    	int rBrackets = 0;
    	int quotes = 0;
    	boolean validTerm = true;
    	for(int i = 0; i < v.length(); i++) {
    		char c = v.charAt(i);
    		switch (c) {
    		case '}':
    			rBrackets++;
    			break;
    		case '{':
    			lBrackets++;
    			break;
    		case '"':
    			quotes++;
    			break;
    		}
    		
    		if (rBrackets > lBrackets) {
    			validTerm = false;
    		}
    	}
    	
    	validTerm = validTerm && (quotes % 2 == 0) && (rBrackets == lBrackets);
    	if (validTerm) {
			// The second pass cuts out each top-level {...} span. Nested braces only change the
			// depth, and text between spans is ignored, so '{x{y}}{z}' yields '{x{y}}' and '{z}'.
			int termStart = -1;
			int termEnd = -1;
			int depth = 0;
			for(int i = 0; i < v.length(); i++) {
			    char c = v.charAt(i);
			    if('{' == c) {
			        if(depth == 0) {
			            termStart = i; 
			        }
			        depth++;
			    }
			    
			    if('}' == c) {
			        if(--depth == 0) {
			            termEnd = i;
			            // a complete top-level term has been closed
			            terms.add(MAnalisysBoxTerm.stringFrom(v.substring(termStart, termEnd + 1)));
			        }
			    }
	        }
      	} else {
      		throw new IllegalArgumentException("String with invalid formatting: " + v);
    	}
	}

    @Override
    public void finishCloning(MDocument olddoc, MDocument newdoc) {
        // Rebinds the box to the copy's main molecule graph so the cloned box does not point at
        // the old document's molecule.
        mol = newdoc.getMainMoleculeGraph();
    }

    @Override
    public MAnalisysBox clone() {
        MAnalisysBox clone = (MAnalisysBox) super.clone();
        clone.mol = mol;
        clone.terms = terms;
        return clone;
    }
    
    /**
     * If anchor point is manually changed then auto position shall be turned off
     */
    @Override
    public void transform(CTransform3D t, int opts, CTransform3D trot) {
    	// Captured only while auto-sizing is on and a point exists; otherwise the comparison below
    	// is skipped.
    	DPoint3 p = null;
    	// use getLocation not getLocation3D !!
    	if (this.isAutoSize() && this.getPointCount() > 0)
    		p = this.getPoint(0).getLocation();
    	super.transform(t, opts, trot);
        if (this.isAutoSize() && this.getPointCount() > 0 && p != null) {
        	if (!p.equals(this.getPoint(0).getLocation()))
        		this.setAutoSize(false);
        }
    }

    /**
     * no manual editing possible.
     */
    @Override
    public boolean isEditable() {
        return false;
    }

    

    
}

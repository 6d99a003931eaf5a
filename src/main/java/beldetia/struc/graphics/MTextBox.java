package beldetia.struc.graphics;

import beldetia.struc.CTransform3D;
import beldetia.struc.DPoint3;
import beldetia.struc.MDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A text box with its points, point 0 being its anchor, and its own attribute store.
 */
public class MTextBox implements Cloneable {
	private List<MPoint> points = new ArrayList<MPoint>();
	private Map<String, String> attributes = new HashMap<String, String>();
	private int tOption;
	private boolean autoSize;

	/**
	 * Makes a box with its anchor at the origin.
	 */
	public MTextBox() {
		points.add(new MPoint(new DPoint3(0, 0, 0)));
	}

	public void setTOption(int option) {
		tOption = option;
	}

	public void setAutoSize(boolean autoSize) {
		this.autoSize = autoSize;
	}

	public boolean isAutoSize() {
		return autoSize;
	}

	/**
	 * Returns the stored value, or null for an unknown key.
	 */
	public String getAttribute(String s) {
		return attributes.get(s);
	}

	public void setAttribute(String s, String v) {
		attributes.put(s, v);
	}

	/**
	 * Adds the keys of the stored attributes to l.
	 */
	public void addAttributeKeys(List<String> l) {
		l.addAll(attributes.keySet());
	}

	/**
	 * Adds the keys whose values are written as CDATA; a plain text box has none.
	 */
	public void addCdataAttributeKeys(List<String> l) {
	}

	/**
	 * Binds a copy to the new document; a plain text box refers to nothing in it.
	 */
	public void finishCloning(MDocument olddoc, MDocument newdoc) {
	}

	/**
	 * Copies the box, with its own points and attributes.
	 */
	@Override
	public MTextBox clone() {
		try {
			MTextBox clone = (MTextBox) super.clone();
			clone.points = new ArrayList<MPoint>();
			for (MPoint p : points) {
				clone.points.add(new MPoint(p.getLocation()));
			}
			clone.attributes = new HashMap<String, String>(attributes);
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Applies t to every point.
	 */
	public void transform(CTransform3D t, int opts, CTransform3D trot) {
		for (MPoint p : points) {
			p.transform(t);
		}
	}

	public int getPointCount() {
		return points.size();
	}

	public MPoint getPoint(int i) {
		return points.get(i);
	}

	public boolean isEditable() {
		return true;
	}
}

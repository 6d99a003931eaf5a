package beldetia.struc.graphics;

import beldetia.struc.CTransform3D;
import beldetia.struc.DPoint3;

/**
 * A point of a graphics object.
 */
public class MPoint {
	private final DPoint3 location;

	public MPoint(DPoint3 location) {
		this.location = location;
	}

	/**
	 * Returns a copy of the location, so a later move does not change it.
	 */
	public DPoint3 getLocation() {
		return new DPoint3(location.x, location.y, location.z);
	}

	/**
	 * Moves this point by t.
	 */
	public void transform(CTransform3D t) {
		t.transform(location);
	}
}

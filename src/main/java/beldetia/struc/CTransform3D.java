package beldetia.struc;

/**
 * A 3D transform, the identity when made; it can be set to a translation.
 */
public class CTransform3D {
	private double dx;
	private double dy;
	private double dz;

	/**
	 * Sets this transform to a translation by (dx, dy, dz).
	 */
	public void setTranslation(double dx, double dy, double dz) {
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	/**
	 * Applies this transform to p in place.
	 */
	public void transform(DPoint3 p) {
		p.x += dx;
		p.y += dy;
		p.z += dz;
	}
}

package beldetia.struc;

import java.util.Objects;

/**
 * A point in 3D space; two points are equal when their coordinates are.
 */
public class DPoint3 {
	public double x;
	public double y;
	public double z;

	public DPoint3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DPoint3)) {
			return false;
		}
		DPoint3 p = (DPoint3) o;
		return Double.compare(x, p.x) == 0 && Double.compare(y, p.y) == 0 && Double.compare(z, p.z) == 0;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y, z);
	}
}

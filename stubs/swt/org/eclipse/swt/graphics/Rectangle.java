package org.eclipse.swt.graphics;

/**
 * Stand-in for SWT's Rectangle, for tests and the example off Windows.
 */
public final class Rectangle {
	public int x, y, width, height;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean intersects(Rectangle rect) {
		return rect.x < x + width && x < rect.x + rect.width && rect.y < y + height && y < rect.y + rect.height;
	}

	/**
	 * A null rect gives NullPointerException here and in intersects, where SWT throws
	 * IllegalArgumentException.
	 */
	public void intersect(Rectangle rect) {
		int right = Math.min(x + width, rect.x + rect.width), bottom = Math.min(y + height, rect.y + rect.height);
		x = Math.max(x, rect.x);
		y = Math.max(y, rect.y);
		width = Math.max(0, right - x);
		height = Math.max(0, bottom - y);
	}
}

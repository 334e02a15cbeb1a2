package org.eclipse.swt.graphics;

/**
 * Stand-in for SWT's Image, for tests and the example off Windows: ARGB pixels, row by row.
 */
public class Image implements Drawable {
	final int width, height;
	final int[] pixels;

	public Image(Device device, int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	public ImageData getImageData() {
		return new ImageData(width, height, pixels.clone());
	}
}

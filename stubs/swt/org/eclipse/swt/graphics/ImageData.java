package org.eclipse.swt.graphics;

/**
 * Stand-in for SWT's ImageData, for tests and the example off Windows: a copy of an Image's ARGB
 * pixels.
 */
public final class ImageData {
	public int width, height;
	private final int[] pixels;

	ImageData(int width, int height, int[] pixels) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}

	public int getPixel(int x, int y) {
		return pixels[y * width + x];
	}
}

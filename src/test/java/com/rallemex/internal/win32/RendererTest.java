/*
 * Checks Renderer through IRenderer: it reports direct drawing, rounds createImage widths up to a
 * multiple of four, draws byte, short and int images only where the clip shows them, refuses float
 * images and converts at the same size. Each drawing check reads the target back through
 * assertDrawn, which rebuilds the expected pixels from the source image.
 */
package com.rallemex.internal.win32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallemex.util.IRenderer;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

/**
 * Runs on the stand-ins in stubs/ for SWT and spg2d.
 */
public class RendererTest {
	private final Display display = new Display();
	private final IRenderer renderer = new Renderer();

	/**
	 * A 3x2 image of the given type, holding the same x and y pattern as the example.
	 */
	private static BufferedImage image(int type) {
		BufferedImage img = new BufferedImage(3, 2, type);
		for (int y = 0; y < 2; y++)
			for (int x = 0; x < 3; x++)
				img.setRGB(x, y, 0xFF000080 | x << 20 | y << 12);
		return img;
	}

	/**
	 * Asserts that target holds img at x, y where the clip cx, cy, cw, ch shows it, else nothing.
	 */
	private static void assertDrawn(Image target, BufferedImage img, int x, int y, int cx, int cy, int cw, int ch) {
		ImageData data = target.getImageData();
		for (int ty = 0; ty < data.height; ty++)
			for (int tx = 0; tx < data.width; tx++) {
				// A pixel is expected from img only inside both the image rectangle and the clip.
				// With the image at 2,2 sized 3x2 and the clip at 3,3 sized 3x3, that leaves tx 3
				// to 4 at ty 3, and every other pixel must still be 0, as in a new image.
				boolean in = tx >= Math.max(x, cx) && tx < Math.min(x + img.getWidth(), cx + cw)
					&& ty >= Math.max(y, cy) && ty < Math.min(y + img.getHeight(), cy + ch);
				assertEquals(in ? img.getRGB(tx - x, ty - y) : 0, data.getPixel(tx, ty));
			}
	}

	@Test
	public void rendererDrawsDirectly() {
		assertTrue(renderer.isDirect());
	}

	@Test
	public void createImageRoundsTheWidthUpToAMultipleOfFour() {
		BufferedImage img = renderer.createImage(5, 3);
		assertEquals(8, img.getWidth());
		assertEquals(3, img.getHeight());
		assertEquals(8, renderer.createImage(8, 3).getWidth());
	}

	@Test
	public void drawImageDrawsOnlyWhatTheClipShows() {
		BufferedImage img = image(BufferedImage.TYPE_INT_ARGB);
		Image target = new Image(display, 6, 6);
		GC gc = new GC(target);
		gc.setClipping(3, 3, 3, 3);
		assertTrue(renderer.drawImage(gc, img, 2, 2));
		assertDrawn(target, img, 2, 2, 3, 3, 3, 3);
		target = new Image(display, 6, 6);
		gc = new GC(target);
		gc.setClipping(0, 0, 2, 2);
		assertTrue(renderer.drawImage(gc, img, 2, 2));
		// This clip misses the image entirely, and an empty clip makes every pixel expected to be
		// 0, while the draw still counts as a success.
		assertDrawn(target, img, 2, 2, 0, 0, 0, 0);
	}

	@Test
	public void drawImageDrawsByteAndShortImagesAndRefusesOthers() {
		// 565 keeps fewer bits per channel, so the expected values come from getRGB after storing,
		// not from the colours written.
		BufferedImage rgb565 = new BufferedImage(2, 1, BufferedImage.TYPE_USHORT_565_RGB);
		rgb565.setRGB(0, 0, 0xFF0000);
		rgb565.setRGB(1, 0, 0x00FF00);
		for (BufferedImage img : new BufferedImage[] {image(BufferedImage.TYPE_3BYTE_BGR), rgb565}) {
			Image target = new Image(display, 4, 4);
			assertTrue(renderer.drawImage(new GC(target), img, 1, 1));
			assertDrawn(target, img, 1, 1, 0, 0, 4, 4);
		}
		ComponentColorModel floats = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY), false,
			false, Transparency.OPAQUE, DataBuffer.TYPE_FLOAT);
		BufferedImage img = new BufferedImage(floats, floats.createCompatibleWritableRaster(2, 2), false, null);
		// A gray float raster is not drawable, so drawImage must return false.
		assertFalse(renderer.drawImage(new GC(new Image(display, 2, 2)), img, 0, 0));
	}

	@Test
	public void convertGivesAnImageOfTheSameSizeWithItsPixels() {
		BufferedImage img = image(BufferedImage.TYPE_INT_ARGB);
		Image converted = renderer.convert(img);
		assertEquals(3, converted.getImageData().width);
		assertEquals(2, converted.getImageData().height);
		assertDrawn(converted, img, 0, 0, 0, 0, 3, 2);
	}
}

package com.rallemex.util;

import java.awt.image.BufferedImage;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;

/**
 * Draws AWT images onto SWT graphics.
 */
public interface IRenderer {
	/**
	 * Returns true when images are drawn straight onto the GC.
	 */
	boolean isDirect();

	/**
	 * Returns a new SWT Image with the image drawn on it; the caller disposes it.
	 */
	Image convert(BufferedImage image);

	/**
	 * Returns an image of at least w by h pixels that this renderer draws.
	 */
	BufferedImage createImage(int w, int h);

	/**
	 * Draws the image at x, y on the GC, within its clipping; returns false when it cannot.
	 */
	boolean drawImage(GC gc, BufferedImage img, int x, int y);
}

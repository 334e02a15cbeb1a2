/*
 * Draws a patterned renderer image onto a clipped 6x4 SWT image, prints whether drawing succeeded
 * and the resulting pixels, then prints the pixels of the image converted on its own.
 */
import com.rallemex.internal.win32.Renderer;
import com.rallemex.util.IRenderer;

import java.awt.image.BufferedImage;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Draws an image under a clip, converts it, and prints the pixels read back.
 */
public class Example {
	public static void main(String[] args) {
		Display display = new Display();
		IRenderer renderer = new Renderer();
		BufferedImage img = renderer.createImage(3, 2);
		// Each pixel encodes its place, with x in the top nibble of red and y in the top nibble of
		// green, so pixel 1,1 is 0xFF101080.
		for (int y = 0; y < img.getHeight(); y++)
			for (int x = 0; x < img.getWidth(); x++)
				img.setRGB(x, y, 0xFF000080 | x << 20 | y << 12);
		Image target = new Image(display, 6, 4);
		GC gc = new GC(target);
		gc.setClipping(2, 1, 3, 3);
		// The clip starts one column right of where the image is placed, so the image's first
		// column should stay blank.
		System.out.println("drawn at 1,1, clip 2,1 3x3: " + renderer.drawImage(gc, img, 1, 1));
		gc.dispose();
		print(target.getImageData());
		System.out.println("converted:");
		print(renderer.convert(img).getImageData());
	}

	private static void print(ImageData data) {
		for (int y = 0; y < data.height; y++) {
			for (int x = 0; x < data.width; x++)
				System.out.printf(" %08x", data.getPixel(x, y));
			System.out.println();
		}
	}
}

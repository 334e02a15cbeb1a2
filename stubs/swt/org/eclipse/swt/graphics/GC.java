package org.eclipse.swt.graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SWT's GC, for tests and the example off Windows: it draws on an Image, which the
 * stand-in spg2d library finds through image(handle).
 */
public class GC {
	private static final List<Image> images = new ArrayList<Image>();
	public int handle;
	private Rectangle clipping;

	public GC(Drawable drawable) {
		Image image = (Image) drawable;
		handle = images.size();
		images.add(image);
		clipping = new Rectangle(0, 0, image.width, image.height);
	}

	static Image image(int handle) {
		return images.get(handle);
	}

	public Rectangle getClipping() {
		return clipping;
	}

	public void setClipping(int x, int y, int width, int height) {
		clipping = new Rectangle(x, y, width, height);
	}

	public void dispose() {
		images.set(handle, null);
	}
}

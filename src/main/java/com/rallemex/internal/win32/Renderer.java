/*
 * Draws AWT BufferedImages onto SWT graphics contexts by handing the raster's backing array
 * straight to a native blit in Lib. drawImage clips the target to the GC's clipping and picks the
 * native overload from the data buffer type. convert builds an SWT Image of the same size and
 * fills it through drawImage.
 */
package com.rallemex.internal.win32;

import com.rallemex.util.IRenderer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public class Renderer implements IRenderer {
	public boolean isDirect() {
		return true;
	}
	
	/**
	 * Display.getCurrent is null off the UI thread, so this needs the UI thread. The caller owns
	 * the returned Image and must dispose it.
	 */
	public Image convert(BufferedImage image) {
		if (image.getRaster() == null)
			return null;
		Image i = new Image(Display.getCurrent(), image.getWidth(), image.getHeight());
		GC g = new GC(i);
		drawImage(g, image, 0, 0);
		g.dispose();
		return i;
	}

	public BufferedImage createImage(int w, int h) {
		// Round the width up to a multiple of 4.
	    final int align = 4;
	    // For example, w=5 gives (5+3)/4*4 = 8, while w=8 stays 8.
	    int newWidth = (w + align - 1) / align * align;
		return new BufferedImage(
			newWidth, h, BufferedImage.TYPE_INT_ARGB
		);
	} 

	public boolean drawImage(GC gc, BufferedImage img, int x, int y) {
		int w = img.getWidth();
		int h = img.getHeight();
		int dx = 0, dy = 0;
		Rectangle clipping = gc.getClipping();
		final Rectangle rect = new Rectangle(x, y, w, h);
		if (clipping != null) {
			if (!rect.intersects(clipping)) {
				return true;
			}
			// If x=-10 and the clip starts at 0, rect.x becomes 0 and dx becomes 10, so the first
			// 10 source columns are skipped.
			rect.intersect(clipping);
			if (rect.width == 0 || rect.height == 0)
				return true;
			dx = rect.x - x;
			dy = rect.y - y;
		}
	    Raster r = img.getRaster();
	    if (r == null) {
	    	return false;
	    }
	    DataBuffer buf = r.getDataBuffer();
	    if (buf == null) {
	    	return false;
    	}
	    // The full w and h go along with the clipped rectangle so that dx and dy index into the
	    // whole array.
	    switch(buf.getDataType()) {
		    case DataBuffer.TYPE_BYTE:
		    	Lib.SetDIBitsToDeviceByte(gc.handle, rect.x, rect.y, rect.width, rect.height, dx, dy,
		    			((DataBufferByte)buf).getData(), w, h);
		    	return true;
		    case DataBuffer.TYPE_USHORT:
		    	Lib.SetDIBitsToDeviceShort(gc.handle, rect.x, rect.y, rect.width, rect.height, dx, dy,
		    			((DataBufferUShort)buf).getData(), w, h);
		    	return true;
		    case DataBuffer.TYPE_INT:
		    	Lib.SetDIBitsToDeviceInt(gc.handle, rect.x, rect.y, rect.width, rect.height, dx, dy,
		    			((DataBufferInt)buf).getData(), w, h);
		    	return true;
	    }
	    // Any other buffer type, such as float, returns false, whereas an image clipped away
	    // entirely returns true.
	    return false;
	}
}

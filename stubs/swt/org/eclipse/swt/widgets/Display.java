package org.eclipse.swt.widgets;

import org.eclipse.swt.graphics.Device;

/**
 * Stand-in for SWT's Display, for tests and the example off Windows: the last one made is current.
 */
public class Display extends Device {
	private static Display current;

	public Display() {
		current = this;
	}

	public static Display getCurrent() {
		return current;
	}
}

package org.eclipse.swt.graphics;

/**
 * Stand-in for SWT's Drawable, for tests and the example off Windows.
 */
public interface Drawable {
}

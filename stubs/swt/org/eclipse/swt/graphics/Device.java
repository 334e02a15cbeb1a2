package org.eclipse.swt.graphics;

/**
 * Stand-in for SWT's Device, for tests and the example off Windows.
 */
public abstract class Device {
}

/*
 * Declares the Java entry points into a native library for drawing pixel arrays onto a device
 * context, startup, shutdown and waiting on a file, editing registry keys, calling COM vtable
 * slots, stepping frames and controlling Win32 processes. Several calls come in pairs, an A form
 * that takes byte[] strings and a W form that takes char[] strings. CreateProcess is the one
 * wrapper that chooses between its pair itself. Handles and pointers travel as plain int values.
 */
package com.rallemex.internal.win32;

import org.eclipse.swt.internal.ole.win32.GUID;
import org.eclipse.swt.internal.win32.OS;

public class Lib {
	static {
		// The library loads when the class initializes, so it is present before any native below
		// can run; if the library cannot be found, the first use of the class fails with an
		// UnsatisfiedLinkError.
		System.loadLibrary("spg2d");
	}

	/**
	 * The three SetDIBitsToDevice forms differ only in the element type of the pixel array. They
	 * take the destination rectangle, a source offset, and the full source width and height.
	 */
	public static final native void SetDIBitsToDeviceInt (int handle, int curx, int cury,
			int destw, int desth, int srcx, int srcy, int[] src, int width, int height);
	public static final native void SetDIBitsToDeviceByte(int handle, int curx, int cury,
			int destw, int desth, int srcx, int srcy, byte[] src, int width, int height);
	public static final native void SetDIBitsToDeviceShort(int handle, int curx, int cury,
			int destw, int desth, int srcx, int srcy, short[] src, int width, int height);
	public static final native void shutdown();
	public static final native boolean startupA(byte[] fileName);
	public static final native boolean startupW(char[] fileName);
	public static final native int waitForFileA(byte[] fileName);
	public static final native int waitForFileW(char[] fileName);
	
	public static final native int RegDeleteKeyA(int baseKey, byte[] subKey);
	public static final native int RegDeleteKeyW(int baseKey, char[] subKey);
	public static final native int RegCreateKeyExA(int baseKey, byte[] subKey, int reserved,
			int classType, int[] options, int[] out);
	public static final native int RegCreateKeyExW(int baseKey, char[] subKey, int reserved,
			int classType, int[] options, int[] out);
	public static final native int RegSetValueExA(int baseKey, byte[] subKey, int reserved, byte[] valueName, int data);
	public static final native int RegSetValueExW(int baseKey, char[] subKey, int reserved, char[] valueName, int data);

	/**
	 * These overloads share one native name, and Java picks among them by the static types of the
	 * arguments; fnNumber is passed through unchanged.
	 */
	public static final native int VtblCall(int fnNumber, int arg0, int[] arg1, GUID arg2);
	public static final native int VtblCall(int fnNumber, int arg0, int[] arg1, int[] arg2);
	public static final native int VtblCall(int fnNumber, int arg0, boolean arg1, int[] arg2);
	public static final native int VtblCall(int fnNumber, int arg0, int arg1, int[] arg2, int[] arg3);
	public static final native int VtblCall(int fnNumber, int arg0, int arg1, int arg2, GUID arg3, int[] arg4);
	public static final native int VtblCall(int fnNumber, int arg0, int arg1, char[] arg2, short[] arg3, int[] arg4, int arg5);
	public static final native int VtblCallV(int fnNumber, int arg0, int arg1, int[] arg2);
	public static final native int NextFrame(int fwk, int disposal, int delay, int[] pixels, int[] palette);
	public static final native int getException(int errorID, int[] fwk);
	public static final native int OpenProcess(int dwDesiredAccess, boolean bInheritHandle, int dwProcessId);
	public static final native boolean TerminateProcess(int hProcess, int uExitCode);
	public static final native boolean GetExitCodeProcess(int hProcess, int[] lpExitCode);
	public static final native int WaitForSingleObject(int hHandle, int dwMilliseconds);
	public static final native boolean CloseHandle(int hObject);
	/**
	 * OS.IsUnicode is read on every call, so the W form runs when SWT reports Unicode and the A
	 * form runs otherwise.
	 */
	public static final boolean CreateProcess(int lpApplicationName, int[] info) {
		if (OS.IsUnicode)
			return CreateProcessW(lpApplicationName, info);
		else
			return CreateProcessA(lpApplicationName, info);
	}
	public static final native boolean CreateProcessA(int lpApplicationName, int[] lpProcessInformation);
	public static final native boolean CreateProcessW(int lpApplicationName, int[] lpProcessInformation);
	
	public static final int PROCESS_TERMINATE = 0x1;
	public static final int PROCESS_QUERY_INFORMATION = 0x400;
	/**
	 * As an int, 0xFFFFFFFF is -1 because the sign bit is set, and the native side receives that
	 * same bit pattern.
	 */
	public static final int INFINITE = 0xFFFFFFFF;
	/**
	 * GetExitCodeProcess writes this value into lpExitCode while the process is still running.
	 */
	public static final int STILL_ACTIVE = 0x103;

}

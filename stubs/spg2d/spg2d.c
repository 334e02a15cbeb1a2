/* Stand-in for spg2d.dll: Lib's three SetDIBitsToDevice calls, drawing into the stand-in SWT Image. */
#include <jni.h>

static jint argb(void *src, jint i, jint n) {
	return ((jint *) src)[i];
}

/* n bytes a pixel: 1 is grey, 3 is BGR, 4 is ABGR. */
static jint bytes(void *src, jint i, jint n) {
	unsigned char *p = (unsigned char *) src + i * n;
	int a = n == 4, k = n > 1;
	return (unsigned) (a ? p[0] : 0xFF) << 24 | p[a + 2 * k] << 16 | p[a + k] << 8 | p[a];
}

/* 5-6-5 RGB, each part widened to 8 bits. */
static jint rgb565(void *src, jint i, jint n) {
	int v = ((unsigned short *) src)[i], r = v >> 11, g = v >> 5 & 0x3F, b = v & 0x1F;
	return 0xFFu << 24 | (r << 3 | r >> 2) << 16 | (g << 2 | g >> 4) << 8 | (b << 3 | b >> 2);
}

/* Copies destw x desth pixels from srcx, srcy of src to curx, cury of the image, within its bounds. */
#define SET(name, type, get) JNIEXPORT void JNICALL Java_com_rallemex_internal_win32_Lib_SetDIBitsToDevice##name( \
		JNIEnv *env, jclass lib, jint handle, jint curx, jint cury, jint destw, jint desth, \
		jint srcx, jint srcy, type src, jint width, jint height) { \
	jclass gc = (*env)->FindClass(env, "org/eclipse/swt/graphics/GC"); \
	jobject img = (*env)->CallStaticObjectMethod(env, gc, \
		(*env)->GetStaticMethodID(env, gc, "image", "(I)Lorg/eclipse/swt/graphics/Image;"), handle); \
	jclass c = (*env)->GetObjectClass(env, img); \
	jint w = (*env)->GetIntField(env, img, (*env)->GetFieldID(env, c, "width", "I")); \
	jintArray dst = (*env)->GetObjectField(env, img, (*env)->GetFieldID(env, c, "pixels", "[I")); \
	jint h = (*env)->GetArrayLength(env, dst) / w, n = (*env)->GetArrayLength(env, src) / (width * height); \
	void *s = (*env)->GetPrimitiveArrayCritical(env, src, NULL); \
	jint *d = (*env)->GetPrimitiveArrayCritical(env, dst, NULL); \
	for (jint y = cury < 0 ? -cury : 0; y < desth && cury + y < h; y++) \
		for (jint x = curx < 0 ? -curx : 0; x < destw && curx + x < w; x++) \
			d[(cury + y) * w + curx + x] = get(s, (srcy + y) * width + srcx + x, n); \
	(*env)->ReleasePrimitiveArrayCritical(env, dst, d, 0); \
	(*env)->ReleasePrimitiveArrayCritical(env, src, s, JNI_ABORT); \
}

SET(Int, jintArray, argb)
SET(Byte, jbyteArray, bytes)
SET(Short, jshortArray, rgb565)

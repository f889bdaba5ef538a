/*
 * Stand-in for the app's native image library (libNativeImageProcessor.so).
 * The build compiles it with gcc -shared -fPIC into target/native/, and surefire puts that folder on
 * java.library.path, so that System.loadLibrary("NativeImageProcessor") succeeds under Robolectric.
 * It is empty because the photo filters (stubs/com/zomato/photofilters) run in Java.
 * No JNI methods: nothing in the tests calls into it (no JNI_OnLoad either, so the JVM calls nothing).
 */
int native_image_processor_stub(void) { return 0; }

package android.support.v4.app;

/** Seen only by kapt: arouter-compiler's RouteProcessor looks this type up by name, and no library here has it. */
public class Fragment {
}

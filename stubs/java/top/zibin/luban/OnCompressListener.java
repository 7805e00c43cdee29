// Stand-in for Luban 1.1.x (top.zibin.luban), not served by Maven Central: only the members this project calls.
package top.zibin.luban;

import java.io.File;

/** Progress of {@link Luban.Builder#launch()}, delivered on the main thread. */
public interface OnCompressListener {
    void onStart();

    /** Once per input: the compressed file (or the input itself when it was not compressed). */
    void onSuccess(File file);

    void onError(Throwable e);
}

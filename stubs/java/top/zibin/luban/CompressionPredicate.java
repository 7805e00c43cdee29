// Stand-in for Luban 1.1.x (top.zibin.luban), not served by Maven Central: only the members this project calls.
package top.zibin.luban;

/** Decides per input path whether it is compressed (true) or handed back untouched (false). */
public interface CompressionPredicate {
    boolean apply(String path);
}

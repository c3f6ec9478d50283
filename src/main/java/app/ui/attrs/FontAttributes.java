/*
 * Groups fixed int identifiers under font-related names plus alpha, elevation and a drawer layout
 * style; every field is public static final, so none changes at runtime.
 */
package app.ui.attrs;

public final class FontAttributes {
    public static final int alpha = 2130968625;
    public static final int drawerLayoutStyle;
    public static final int elevation = 2130968980;
    public static final int font = 2130969066;
    public static final int fontProviderAuthority = 2130969068;
    public static final int fontProviderCerts = 2130969069;
    public static final int fontProviderFetchStrategy = 2130969070;
    public static final int fontProviderFetchTimeout = 2130969071;
    public static final int fontProviderPackage = 2130969072;
    public static final int fontProviderQuery = 2130969073;
    public static final int fontStyle = 2130969075;
    public static final int fontVariationSettings = 2130969076;
    public static final int fontWeight = 2130969077;
    public static final int ttcIndex = 2130969775;

    static {
        // Set here rather than at its declaration, so this field is not a compile-time constant:
        // other classes read it at runtime instead of inlining it, and it cannot be a switch case
        // label.
        drawerLayoutStyle = 2130968972;
    }
}

package com.garbezo.openitemcore.lib.ui;

/** Theming interface
 * Implementations are loaded by name through ThemeLoader
 *
 */
public interface ITheme {

    /**
     * Returns a packed ARGB colour int.
     */
    int getTabSelectedTint();
    int getTabDeselectedTint();

}

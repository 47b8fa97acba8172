// Stand-in for a Material text-input layout merged into the app (library not served); compile-only.
package app.widget;

public class StyledLayout {
}

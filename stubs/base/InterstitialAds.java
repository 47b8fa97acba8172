// Stand-in for kotlinx-coroutines internals merged into the app (compile-only).
package base;

public interface InterstitialAds {
}

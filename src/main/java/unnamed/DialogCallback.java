/*
 * Callback that action 2 passes to NetService.connect; it holds no state.
 */
package unnamed;

final class DialogCallback implements Callback {
    DialogCallback(final NetworkPromptScreen screen) {
        super();
    }
}

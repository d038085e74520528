/*
 * Callback that TitleScreen hands to NetService.connect; it keeps no state.
 */
package unnamed;

final class ConfirmListener implements Callback {

    ConfirmListener(TitleScreen menu) {
    }
}

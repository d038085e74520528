/*
 * Adds no members to PanelWindow; TradeScreen extends it.
 */
package unnamed;

public class WindowBase extends PanelWindow {
}

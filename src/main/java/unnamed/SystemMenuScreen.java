/*
 * Shows the system menu panel with six commands and acts on the chosen one in onCommand. Commands
 * are matched by comparing their text with menuLabels, so that array fixes both the order and the
 * meaning of each entry. Every command except the first and fifth hides this panel and its titles
 * before opening a sub-screen on the root.
 */
package unnamed;

import game.Assets;
import game.FadeTransition;

public final class SystemMenuScreen extends SlidingPanel {
  private static final String[] menuLabels = {"继续游戏", "游戏音乐", "游戏帮助", "游戏关于", "返回城镇", "返回封面"};
  private TitledBox menu;
  private boolean canReturnToTown;

  public SystemMenuScreen(boolean canReturnToTown) {
    this.canReturnToTown = canReturnToTown;
  }

  protected final void setParent(Container parent) {
    super.setParent(parent);
    this.menu = new TitledBox(3, 3, 234, 314);
    addChild(this.menu);
    this.menu.corners[4] = true;
    this.menu.corners[5] = true;
    this.menu.corners[6] = true;
    this.menu.corners[7] = true;
    this.menu.setTitle("系统菜单", Engine.getInstance().getWidth() - (Assets.getInstance().titleSheet.getWidth() << 1) >> 1, 6);
    // Inset 22 pixels on the left and right, and starts at y 55, below the title.
    addChild(new ButtonMenu(this, menuLabels, 22, 55, getWidth() - 44, getHeight() - 80, false));
    setTitles("确定", "返回");

    pinTitlesToCorners(true);
  }

  public final void onCommand(SelectList list, String command) {
    if (command.equals(menuLabels[0])) {
      startClosing();
    } else if (command.equals(menuLabels[1])) {
      // Hidden, titles too, while the sub-screen is open.
      setVisible(false);
      setTitlesVisible(false);
      getRoot().addChild(new VolumeScreen());
    } else if (command.equals(menuLabels[2])) {
      setVisible(false);
      setTitlesVisible(false);
      getRoot().addChild(new HelpScreen());
    } else if (command.equals(menuLabels[3])) {
      setVisible(false);
      setTitlesVisible(false);
      getRoot().addChild(new AboutDialog());
    } else if (command.equals(menuLabels[4])) {
      // Without canReturnToTown this only shows a message, and the menu stays open.
      if (this.canReturnToTown)
        getRoot().addChild(new FadeTransition(new CoverScreen()));
      else
        getRoot().addChild(new MessageBox("现在无法返回城镇"));
    } else if (command.equals(menuLabels[5])) {
      setVisible(false);
      setTitlesVisible(false);
      // Unlike the return-to-town entry, this one hides the menu and asks for confirmation first.
      getRoot().addChild(new ReturnConfirmDialog());
    }
  }
}

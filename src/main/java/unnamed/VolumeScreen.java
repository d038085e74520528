/*
 * Lets the player choose one of three volume levels and stores the choice through SoundManager. A
 * menu index maps to a stored volume of index times 20, so the choices are 0, 20 and 40. Confirm
 * saves and closes the screen, and back closes it without saving.
 */
package unnamed;

public final class VolumeScreen extends PanelWindow{

    private static final String[] VOLUME_LABELS = {"关", "小", "大"};
    private ButtonMenu volumeMenu;

    public VolumeScreen() {
        // The panel is inset 10 pixels left and right and 20 pixels top and bottom; the shifts
        // double each margin for the size.
        setBounds(10, 20, Engine.getInstance().getWidth() - (10<<1), Engine.getInstance().getHeight() - (20 << 1));
        setTitles("确定", "返回");
        pinTitlesToCorners(true);
    }

    public void setParent(Container parent) {
        super.setParent(parent);
        // The selection is restored from the current volume using integer division, which rounds
        // down between steps; for example, 50 / 20 gives index 2.
        addChild(volumeMenu = new ButtonMenu(this, VOLUME_LABELS, getWidth(), getHeight()));
        volumeMenu.setWrap(true);
        // volume is stored in steps of 20
        volumeMenu.setSelected(SoundManager.getVolume() / 20);
    }

    public void onCommand(SelectList sender, String command) {
        SoundManager.setVolume(sender.getSelected() * 20);
        setAlive(false);
    }

    /**
     * Back closes the screen without changing the volume; every other key and type is passed to
     * the superclass.
     */
    public boolean handleKey(int type, int keyCode) {
        switch( type ){
            case 1:
                switch( keyCode ){
                    // back
                    case 64:
                        setAlive(false);
                        return false;
                    default:
                        return super.handleKey(type, keyCode);
                }
            default:
                break;
        }
        return super.handleKey(type, keyCode);
    }
}

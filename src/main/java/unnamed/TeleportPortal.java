package unnamed;

// A portal zone that tracks whether the hero is inside its bounds.

public final class TeleportPortal extends Container {

    // Owning world.
    private World world;

    // True if the hero is currently inside the zone.
    private boolean playerInside;

    // Purely visual portal graphic on the field.
    private TimedSprite portalSprite;

    // Builds a portal zone at the given map coordinates.
    public TeleportPortal(World world, int mapX, int mapY,
                          int safeX, int safeY) {
        this.world = world;
        // The zone is a 110 by 34 box centred on (mapX, mapY): a portal at (200, 100) covers x 145
        // to 255 and y 83 to 117.
        setBounds(mapX - 55, mapY - 17, 110, 34);
        portalSprite = new TimedSprite(world, "/chuangsongmen.sprite");
        portalSprite.setPosition(mapX, mapY);
        portalSprite.setSequence(2);
        // The portal graphic lives in the world's hero layer, separate from this zone's own
        // parent.
        this.world.getHeroLayer().addChild(portalSprite);
    }

    // Checks whether the hero stepped in or out this tick.
    public final void update() {
        super.update();
        // The hero is taken to stand at the world field's position.
        int hx = world.getField().getX();
        int hy = world.getField().getY();
        // Only the edge is recorded: the flag flips when the position enters or leaves the box.
        if (playerInside) {
            Rect zone = captureBounds((Rect) null);
            if (!zone.contains(hx, hy)) {
                playerInside = false;
            }
        } else if (captureBounds((Rect) null).contains(hx, hy)) {
            playerInside = true;
        }
    }

    public final boolean isPlayerInside() {
        return playerInside;
    }

    // Disables the portal and opens the world's menu.
    public final void close() {
        // Turns the portal off before opening the menu, so it is neither updated nor drawn again.
        setAlive(false);
        setVisible(false);
        setUpdatable(false);
        portalSprite.setAlive(false);
        world.openMainMenu();
    }
}

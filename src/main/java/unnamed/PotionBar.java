package unnamed;

import game.Assets;
import game.DigitLabel;
import game.DigitSprite;
import game.Drawable;
import game.TileGrid;

// HUD bar with five slots, the equipped skill icons and the
// health potion count.

public final class PotionBar extends Container implements Drawable {

    // Frame order for the slot animation; only its length is used.
    private static final byte[] frameOrder = new byte[] {
        0, 1, 2, 3, 2, 1
    };

    private World world;

    // Reference to the hero for healing and resource lookup.
    private PlayerUnit hero;

    // Potion bottle image.
    private ImageWidget bottleSprite;

    // Digits showing the potion count.
    private DigitSprite countLabel;

    // Current frame index for each slot animation.
    private int[] frameIndex;

    public PotionBar(World world, PlayerUnit hero) {
        this.world = world;
        this.hero = hero;
        // One animation counter per slot; only the first four are advanced.
        this.frameIndex = new int[5];
        bottleSprite = new ImageWidget(ResourceCache.loadImage("ui_helth_bottle.png"));
        bottleSprite.setPosition(113, 20);
        bottleSprite.setAnchor(33);
        // The potion count comes from GameData's energy value. It is refreshed only when a potion
        // is used here.
        String count = String.valueOf(GameData.getEnergy());
        countLabel = new DigitLabel(
                count, 40, 124, 12, 0);
        addChild(bottleSprite);
        addChild(countLabel);
    }

    // Uses a health potion unless the hero is already at full health.
    public final void healHero() {
        // At full health a message is shown and no potion is spent.
        if (hero.getHp() >= hero.getMaxHp()) {
            world.getEffectLayer().addChild(new FloatingText(
                    "生命值已满",
                    hero.getX() + MathUtil.randomRange(-16, 16),
                    hero.getY() + MathUtil.randomRange(-16, 16) - 64,
                    MathUtil.randomRange(6, 10)));
            return;
        }
        if (GameData.getEnergy() > 0) {
            GameData.setEnergy(GameData.getEnergy() - 1);
            long units = hero.healByPotion();
            // The count label is refreshed after the decrement, so it shows the remaining potions.
            countLabel.setDigits(String.valueOf(GameData.getEnergy()));
            world.getEffectLayer().addChild(new FloatingText(
                    new StringBuffer("回复").append(units / 10000L)
                            .append("生命").toString(),
                    hero.getX() + MathUtil.randomRange(-16, 16),
                    hero.getY() + MathUtil.randomRange(-16, 16) - 64,
                    MathUtil.randomRange(10, 12),
                    352330, 3927232));
        }
    }

    // Places a frame indicator under the slot at index.
    // Only slots holding equipped skills get a frame.
    public final void addItemSlot(int index) {
        Skill sk = GameData.getEquipSkill(index);
        // Empty slots (negative id) get no frame.
        if (sk.getId() < 0) return;
        // Slots are 26 px apart, matching paintBackground: index 2 gives x = 55.
        int x = 3 + index * 26;
        addChild(new PulseFrame(x, 3, 20, 20));
    }

    // Draws the five slots, the equipped skill icons (dimmed when
    // there is not enough rage) and the slot overlays.
    public final void paintBackground(Graphics2 g) {
        int bx = getX(), by = getY();
        for (int i = 0; i < 5; i++) {
            int sx = bx + i * 26;
            g.drawImage(Assets.getInstance().slotBack, sx, by, 20);
            g.drawImage(Assets.getInstance().slotFront, sx, by, 20);
        }
        // Only the first four slots hold skills; the fifth is drawn with tile 36 at 12 + 4 * 26 =
        // 116.
        for (int i = 0; i < 4; i++) {
            int skillId = GameData.getEquipSkill(i).getId();
            if (skillId >= 0) {
                // Uses the globally registered current unit's rage rather than the hero field.
                boolean ready = PlayerUnit.getCurrent()
                        .getMp() >= GameData.getEquipSkill(i).getCost();
                // The icon strip is 15 px per skill horizontally. Row 0 is the ready icon, row 15
                // the dimmed one.
                int sy = ready ? 0 : 15;
                g.drawRegion(Assets.getInstance().skillIcons, skillId * 15, sy,
                        15, 15, 0, bx + 5 + i * 26, by + 5, 20);
                if (GameData.getEquipSkill(i).isRepeatable()) {
                    int tx = bx + 12 + i * 26;
                    int ty = by + 13;
                    if (ready) {
                        TileGrid.drawTile(g, (byte) (32 + i), tx, ty);
                        // Cycles through frameOrder's 6 entries, 5 wrapping back to 0.
                        frameIndex[i] = (frameIndex[i] + 1)
                                % frameOrder.length;
                    } else {
                        TileGrid.drawTile(g, (byte) (32 + i), tx, ty);
                    }
                }
            }
        }
        TileGrid.drawTile(g, (byte) 36, bx + 12 + 104, by + 13);
    }
}

package unnamed;

import game.Assets;
import game.DigitSprite;

/**
 * Item cell showing equipment details and a coin amount. The amount is either the slot capacity or
 * the value amount.
 */
public final class ResourcePanel extends BadgeItemCell {

    private DigitSprite valueLabel;
    private boolean buying;
    private boolean gamblePrice;

    public ResourcePanel(Equipment equipment, int screenWidth, int borderWidth) {
        super(equipment, 8, borderWidth);
        valueLabel = DigitSprite.create(equipment.getSellPrice(),
                36, 108, borderWidth + 16 + Fonts.font.getHeight(), 0);
    }

    public final void setItem(Equipment equipment) {
        super.setItem(equipment);
        // buying sets the digits only here, so set it before setItem; changing it afterwards has
        // no effect on them until the next setItem. With gamblePrice the value is multiplied by 5,
        // e.g. 40 shows as 200.
        if (buying) {
            valueLabel.setDigits(String.valueOf(gamblePrice ? equipment.getBuyPrice() * 5 : equipment.getBuyPrice()));
        } else {
            valueLabel.setDigits(String.valueOf(equipment.getSellPrice()));
        }
    }

    public final void setBuying(boolean flag) {
        buying = flag;
    }

    public final void setGamblePrice(boolean flag) {
        gamblePrice = flag;
    }

    public final void paint(Graphics2 g) {
        if (!getItem().isEmpty()) {
            int x = getX();
            int draw_y = getY();
            getItem().drawIcon(g, x, draw_y);
            getItem().drawTitle(g, x + 24, draw_y + 10, 6);
            getItem().drawPrice(g, x, draw_y + 20, buying);
            g.drawImage(Assets.getInstance().coinIcon, x + 80, draw_y - Assets.getInstance().coinIcon.getHeight() + 2 + 38, 0);
            valueLabel.paint(g);
        }
    }
}

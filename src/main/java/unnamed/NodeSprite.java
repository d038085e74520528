/*
 * Holds one Skill and paints its icon with a frame image drawn 3 px up and left of it. setNode is
 * overridable, and the constructor calls it, so subclass overrides run before their own fields
 * exist.
 */
package unnamed;

import game.Assets;
import game.Drawable;

public class NodeSprite extends Widget implements Drawable
{
    private Skill node;
    
    public NodeSprite(final Skill node) {
        this.setNode(node);
    }
    
    public void setNode(final Skill skill) {
        this.node = skill;
    }
    
    public final Skill getNode() {
        return this.node;
    }
    
    public void paint(final Graphics2 graphics2) {
        this.node.drawIcon(graphics2, this.getX(), this.getY());
        graphics2.drawImage(Assets.getInstance().iconImage, this.getX() - 3, this.getY() - 3, 20);
    }
}

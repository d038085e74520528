/*
 * Builds the town map: a background image, a cursor, one PlaceLabel for each entry in
 * nodePositions, and two drifting ScrollingBackground sprites. The tutorial stage from
 * GameData.getPoints, or after it the story state mapped through nodeLevels, picks where the
 * cursor starts and which node flickers on each paint. goToScene opens NPC dialogs or the main
 * menu, and clearParent releases the screen's references when it is removed.
 */
package unnamed;

import game.Assets;
import game.Drawable;
import javax.microedition.lcdui.Image;

public final class MapScreen extends Container implements Drawable
{
    /**
     * The x and y of each town node; a node's index here is its id in nodes, in MapCursor and in
     * the values of nodeLevels.
     */
    static final int[][] nodePositions;
    /**
     * Maps a story state to the index of the node it points to; a value of 6 is the last node, the
     * one that leaves the town.
     */
    static final byte[] nodeLevels;
    TabScreen listener;
    private Image background;
    private MapCursor cursor;
    /**
     * One label per node, in the same order as nodePositions.
     */
    PlaceLabel[] nodes;
    
    static {
        nodePositions = new int[][] { { 50, 33 }, { 146, 46 }, { 146, 231 }, { 25, 245 }, { 12, 90 }, { 216, 257 }, { 12, 173 } };
        nodeLevels = new byte[] { 1, 6, 1, 1, 1, 1, 1, 1, 6, 1, 1, 1, 3, 5, 1, 1, 6, 6, 6, 5, 1, 1, 1, 6, 1, 1, 1, 1, 6, 6, 1, 1, 1, 1, 1, 1, 1, 6, 1, 4, 4, 4, 4, 6, 4, 4, 4, 4, 6, 6, 6, 6, 4, 1, 1, 1, 1, 1, 6, 6, 1, 1, 1, 1, 1, 6, 1, 1, 1, 1, 1, 6, 1, 5, 5, 6, 5, 1, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 1, 1, 1, 1, 1, 6, 6, 6, 1, 1, 1, 1, 1, 1 };
    }
    
    public MapScreen(final TabScreen listener, final int width, final int height) {
        this.setSize(width, height);
        this.listener = listener;
        this.background = ResourceCache.loadImage("town_background.png");
        // The cursor is added before the labels and sprites, and the constructor positions it
        // again below.
        this.addChild(this.cursor = new MapCursor(this, width >> 1, height >> 1, 16, 16));
        this.nodes = new PlaceLabel[MapScreen.nodePositions.length];
        for (int i = 0; i < this.nodes.length; ++i) {
            if (i == 0) {
                // Node 0's label is placed 15 px below its node position; every other label sits
                // exactly on its node.
                this.addChild(this.nodes[i] = new PlaceLabel(this, i, MapScreen.nodePositions[i][0], MapScreen.nodePositions[i][1] + 15));
            }
            else {
                this.addChild(this.nodes[i] = new PlaceLabel(this, i, MapScreen.nodePositions[i][0], MapScreen.nodePositions[i][1]));
            }
        }
        for (int j = 0; j < 2; ++j) {
            this.addChild(new ScrollingBackground());
        }
        // Tutorial stages 0 to 4 start the cursor on nodes 1, 5, 4, 2 and 0 in turn;
        // paintBackground uses the same mapping for the flicker.
        switch (GameData.getPoints()) {
            case 0: {
                this.cursor.setPosition(MapScreen.nodePositions[1][0], MapScreen.nodePositions[1][1]);
                break;
            }
            case 1: {
                this.cursor.setPosition(MapScreen.nodePositions[5][0], MapScreen.nodePositions[5][1]);
                break;
            }
            case 2: {
                this.cursor.setPosition(MapScreen.nodePositions[4][0], MapScreen.nodePositions[4][1]);
                break;
            }
            case 3: {
                this.cursor.setPosition(MapScreen.nodePositions[2][0], MapScreen.nodePositions[2][1]);
                break;
            }
            case 4: {
                this.cursor.setPosition(MapScreen.nodePositions[0][0], MapScreen.nodePositions[0][1]);
                break;
            }
            default: {
                // A negative story state cannot index nodeLevels, so the cursor falls back to node
                // 5.
                if (GameData.getStoryProgress().getStoryState() < 0) {
                    this.cursor.setPosition(MapScreen.nodePositions[5][0], MapScreen.nodePositions[5][1]);
                    break;
                }
                final byte b;
                if ((b = MapScreen.nodeLevels[GameData.getStoryProgress().getStoryState()]) >= 0) {
                    this.cursor.setPosition(MapScreen.nodePositions[b][0], MapScreen.nodePositions[b][1]);
                    break;
                }
                this.cursor.setPosition(MapScreen.nodePositions[5][0], MapScreen.nodePositions[5][1]);
                break;
            }
        }
    }
    
    /**
     * Clears the image, cursor and labels so they can be collected once the screen leaves its
     * parent, then asks the VM to collect.
     */
    protected final void clearParent(final Container container) {
        super.clearParent(container);
        this.background = null;
        this.cursor = null;
        this.nodes = null;
        System.gc();
    }
    
    public final void paintBackground(final Graphics2 graphics2) {
        // Anchor 20 is the lcdui TOP|LEFT sum, so the background's top-left corner sits at the
        // screen's position.
        graphics2.drawImage(this.background, this.getX(), this.getY(), 20);
        switch (GameData.getPoints()) {
            case 0: {
                FlickerEffect.drawFlicker(graphics2, MapScreen.nodePositions[1][0], MapScreen.nodePositions[1][1]);
                break;
            }
            case 1: {
                FlickerEffect.drawFlicker(graphics2, MapScreen.nodePositions[5][0], MapScreen.nodePositions[5][1]);
                break;
            }
            case 2: {
                FlickerEffect.drawFlicker(graphics2, MapScreen.nodePositions[4][0], MapScreen.nodePositions[4][1]);
                break;
            }
            case 3: {
                FlickerEffect.drawFlicker(graphics2, MapScreen.nodePositions[2][0], MapScreen.nodePositions[2][1]);
                break;
            }
            case 4: {
                FlickerEffect.drawFlicker(graphics2, MapScreen.nodePositions[0][0], MapScreen.nodePositions[0][1]);
                break;
            }
            default: {
                // The flicker is drawn only for story states from 0 to 95; outside that range
                // nothing is marked.
                if (GameData.getStoryProgress().getStoryState() >= 0 && GameData.getStoryProgress().getStoryState() < 96) {
                    final byte b;
                    if ((b = MapScreen.nodeLevels[GameData.getStoryProgress().getStoryState()]) >= 0) {
                        FlickerEffect.drawFlicker(graphics2, MapScreen.nodePositions[b][0], MapScreen.nodePositions[b][1]);
                        break;
                    }
                    break;
                }
                else {
                    break;
                }
            }
        }
        // Anchor 40 is the lcdui BOTTOM|RIGHT sum, so the overlay's bottom-right corner is pinned
        // to the engine's width and height.
        graphics2.drawImage(Assets.getInstance().overlayImage, Engine.getInstance().getWidth(), Engine.getInstance().getHeight(), 40);
    }
    
    /**
     * Scenes 0 to 4 open the dialog with the same NPC type, scene 5 opens type 9, and scene 8 adds
     * the main menu to the root. Any other value does nothing. NpcDialogScreen.clearParent
     * requests scene 8 after NPC type 4.
     */
    public final void goToScene(final int scene) {
        switch (scene) {
            case 0: {
                this.addChild(new NpcDialogScreen(this, 0));
                return;
            }
            case 1: {
                this.addChild(new NpcDialogScreen(this, 1));
                return;
            }
            case 2: {
                this.addChild(new NpcDialogScreen(this, 2));
                return;
            }
            case 3: {
                this.addChild(new NpcDialogScreen(this, 3));
                return;
            }
            case 4: {
                this.addChild(new NpcDialogScreen(this, 4));
                return;
            }
            case 8: {
                this.getRoot().addChild(new MainMenuScreen(null, 1));
                break;
            }
            case 5: {
                this.addChild(new NpcDialogScreen(this, 9));
                return;
            }
            default:
        }
    }
    
    public final void highlightNode(final int index) {
        if (index >= 0) {
            // Adds a 24 by 24 PulseFrame centred on the node; a negative index adds nothing.
            this.addChild(new PulseFrame(MapScreen.nodePositions[index][0] - 12, MapScreen.nodePositions[index][1] - 12, 24, 24));
        }
    }
}

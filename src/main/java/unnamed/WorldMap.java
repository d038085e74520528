/*
 * Builds the world map screen from a background, one MapNode per entry of stagePositions, and a
 * WorldMapCursor placed at the stage that matches the current story state. Key presses move the
 * cursor 8 pixels at a time or open a dialog for the selected stage. paintBackground marks
 * unlocked stages and flickers the current one. stageTypes maps each story state to a
 * stagePositions index, which is used for both the starting cursor position and the flicker.
 */
package unnamed;

import game.Assets;
import game.Drawable;
import game.FadeTransition;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class WorldMap extends Container implements Drawable {
   private WorldMapCursor cursor;
   private Image background;
   private Image icon;
   private MapNode[] nodes;
   /**
    * Centre point of each stage node, indexed like MapNode.index and shared with WorldMapCursor
    * through getStagePositions.
    */
   private static final int[][] stagePositions = new int[][]{{157, 166}, {160, 187}, {196, 191}, {200, 216}, {145, 217}, {88, 227}, {111, 34}, {114, 247}, {199, 127}, {72, 138}, {88, 100}, {9, 97}, new int[2]};

   public static void prepare() {
   }

   public WorldMap(WorldScene scene, int width, int height) {
      super();
      this.setSize(width, height);
      ResourceCache.loadImage("world_mini_stage.png");
      this.background = ResourceCache.loadImage("world_background.png");
      this.icon = ResourceCache.loadImage("world_icon.png");

      // The cursor is created off-screen and moved onto a stage below, once the nodes exist.
      this.addChild(this.cursor = new WorldMapCursor(this, -100, -100, 16, 16));
      this.nodes = new MapNode[stagePositions.length];

      for (int i = 0; i < this.nodes.length; ++i) {
         this.addChild((this.nodes[i] = new MapNode(this, i, stagePositions[i][0], stagePositions[i][1])));
      }

      // A negative story state falls back to stage 0; for story state 16, stageTypes gives 3 and
      // the cursor starts at (200, 216).
      if (GameData.getStoryProgress().getStoryState() >= 0) {
         byte type;
         if ((type = stageTypes[GameData.getStoryProgress().getStoryState()]) >= 0) {
            this.cursor.setPosition(stagePositions[type][0], stagePositions[type][1]);
         } else {
            this.cursor.setPosition(stagePositions[0][0], stagePositions[0][1]);
         }
      } else {
         this.cursor.setPosition(stagePositions[0][0], stagePositions[0][1]);
      }

   }

   /**
    * Drops the references to the images, cursor and nodes so they can be reclaimed once the map is
    * detached, then requests a collection.
    */
   protected final void clearParent(Container parent) {
      super.clearParent(parent);
      this.cursor = null;
      this.background = null;
      this.icon = null;
      this.nodes = null;
      System.gc();
   }

   /**
    * Called by the cursor when its selection changes. It adds a 24 by 24 PulseFrame centred on the
    * stage and ignores a negative index.
    */
   public final void selectStage(int stageIndex) {
      if (stageIndex >= 0) {
         this.addChild(new PulseFrame(stagePositions[stageIndex][0] - 12, stagePositions[stageIndex][1] - 12, 24, 24));
      }
   }

   public final void paintBackground(Graphics2 g) {
      // Resets the clip to the whole screen first, so an earlier clip never cuts off the
      // background.
      if (g.getClipWidth() != Engine.getInstance().getWidth() || g.getClipHeight() != Engine.getInstance().getHeight()) {
         g.setClip(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
      }

      g.drawImage(this.background, 0, 0, Graphics.TOP | Graphics.LEFT);
      byte unlocked = GameData.getStoryProgress().getStageState();
      // Stage 0 never gets a marker; with a stage state of 4, stages 1 to 3 get one.
      for (int i = 1; i < unlocked; ++i) {
         g.drawImage(this.icon, stagePositions[i][0], stagePositions[i][1], Graphics.HCENTER | Graphics.VCENTER);
      }

      byte type;
      // The flicker is drawn only for story states 0 to 95.
      if (GameData.getStoryProgress().getStoryState() >= 0 && GameData.getStoryProgress().getStoryState() < 96 && (type = stageTypes[GameData.getStoryProgress().getStoryState()]) >= 0) {
         FlickerEffect.drawFlicker(g, stagePositions[type][0], stagePositions[type][1]);
      }

      g.drawImage(Assets.getInstance().overlayImage, Engine.getInstance().getWidth(), Engine.getInstance().getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
   }

   /**
    * Event type 1 with key 64 opens the main menu. Event type 2 handles movement and selection,
    * and each direction accepts two key codes. The method always returns false.
    */
   public final boolean handleKey(int eventType, int keyCode) {
      switch (eventType) {
         case 1:
            switch (keyCode) {
               case 64:
                  this.getRoot().addChild((Widget) new MainMenuScreen(true));
                  break;
               default:
                  break;
            }
            break;
         case 2:
            switch (keyCode) {
               case 1:
               case 2048:
                  this.cursor.move(0, -8);
                  break;
               case 2:
               case 131072:
                  this.cursor.move(0, 8);
                  break;
               case 4:
               case 8192:
                  this.cursor.move(-8, 0);
                  break;
               case 8:
               case 32768:
                  this.cursor.move(8, 0);
                  break;
               case 16:
               case 16384:
                  // Acts only when the cursor is on a stage. Stage 0 fades to the cover screen, 14
                  // opens the stage select dialog and 1 opens its details. Stage 2 or above opens
                  // details only when GameData.isHintOn is true, and otherwise opens a confirm
                  // dialog with code 7.
                  if (this.cursor.getSelected() >= 0) {
                     if (this.cursor.getSelected() == 0) {
                        this.getRoot().addChild(new FadeTransition(new CoverScreen()));
                     } else if (this.cursor.getSelected() == 14) {
                        this.getRoot().addChild((Widget) new StageSelectDialog());
                     } else if (this.cursor.getSelected() >= 2) {
                        if (GameData.isHintOn()) {
                           this.getRoot().addChild((Widget) new StageDetailDialog(this.cursor.getSelected()));
                        } else {
                           this.getRoot().addChild((Widget) new ConfirmDialog("试玩关卡已结束，需要正版激活后才能继续游戏。是否现在激活？", 7));
                        }
                     } else {
                        this.getRoot().addChild((Widget) new StageDetailDialog(this.cursor.getSelected()));
                     }
                  }
                  break;
               case 1024:
                  break;
               default:
                  break;
            }
            break;
         default:
            break;
      }

      return false;
   }

   /**
    * Stage node index for each story state, filled in the static block; unset states stay 0, which
    * is the first position.
    */
   public static final byte[] stageTypes = new byte[104];

   static MapNode[] getNodes(WorldMap map) {
      return map.nodes;
   }

   static int[][] getStagePositions() {
      return stagePositions;
   }

   static {
      stageTypes[1] = 1;
      stageTypes[8] = 2;
      stageTypes[16] = 3;
      stageTypes[17] = 3;
      stageTypes[18] = 3;
      stageTypes[23] = 4;
      stageTypes[28] = 5;
      stageTypes[29] = 5;
      stageTypes[37] = 6;
      stageTypes[43] = 1;
      stageTypes[48] = 1;
      stageTypes[49] = 1;
      stageTypes[50] = 1;
      stageTypes[51] = 1;
      stageTypes[58] = 7;
      stageTypes[59] = 7;
      stageTypes[65] = 8;
      stageTypes[71] = 9;
      stageTypes[75] = 10;

      // Story states 78 to 88 all point at stage 11.
      for (int i = 78; i <= 88; ++i) {
         stageTypes[i] = 11;
      }

      stageTypes[94] = 11;
      stageTypes[95] = 11;
      stageTypes[96] = 11;
      stageTypes[97] = 11;
   }
}

/*
 * Moves a cursor over the world map, keeping it inside the map and tracking which unlocked stage
 * it covers. onMoved finds the covered stage, and setSelected then highlights the matching MapNode
 * and asks WorldMap for a pulse.
 */
package unnamed;

import game.Assets;

public final class WorldMapCursor extends Widget {
   private WorldMap map;
   private int selected = -1;

   public WorldMapCursor(WorldMap map, int x, int y, int width, int height) {
      super(-100, -100, 16, 16);
      this.map = map;
   }

   /**
    * Width and height act as half-extents, so the centre is clamped to stay that far from every
    * edge. With a map width of 240 and a half-width of 16, x stays within 16 to 224; nothing is
    * clamped while map is null.
    */
   public final void setBounds(int x, int y, int halfWidth, int halfHeight) {
      if (this.map != null) {
         if (x < halfWidth) {
            x = halfWidth;
         }

         if (y < halfHeight) {
            y = halfHeight;
         }

         if (x > this.map.getWidth() - halfWidth) {
            x = this.map.getWidth() - halfWidth;
         }

         if (y > this.map.getHeight() - halfHeight) {
            y = this.map.getHeight() - halfHeight;
         }
      }

      super.setBounds(x, y, halfWidth, halfHeight);
   }

   public final int getSelected() {
      return this.selected;
   }

   private void setSelected(int index) {
      // Acts only on a real change, so staying on the same stage adds no further pulse.
      if (this.selected != index) {
         if (this.selected != -1) {
            WorldMap.getNodes(map)[this.selected].unhighlight();
         }

         if (index != -1) {
            WorldMap.getNodes(map)[index].highlight();
            this.map.selectStage(index);
         }
      }

      this.selected = index;
   }

   public final void onMoved(int dx, int dy) {
      // The search area is a square twice the half-size, centred on the cursor, and the first
      // unlocked stage inside it wins. The count stops one below the number of positions, so with
      // stage state 3 only stages 0 to 2 are tested.
      Rect area = new Rect(this.getX() - this.getWidth(), this.getY() - this.getHeight(), this.getWidth() << 1, this.getHeight() << 1);
      int count = Math.min(GameData.getStoryProgress().getStageState(), WorldMap.getStagePositions().length - 1);

      for (int i = 0; i < count; ++i) {
         if (area.contains(WorldMap.getStagePositions()[i][0], WorldMap.getStagePositions()[i][1])) {
            this.setSelected(i);
            return;
         }
      }

      this.setSelected(-1);
   }

   public final void paint(Graphics2 g) {
      if (this.isVisible()) {
         int x = this.getX();
         int y = this.getY();
         g.drawRegion(Assets.getInstance().cursorImage, 0, 0, 32, 32, 0, x - 16, y - 16, 0);
      }

   }
}

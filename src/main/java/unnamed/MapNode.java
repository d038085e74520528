/*
 * Draws a label box for one stage on the world map that opens while the stage is highlighted and
 * closes otherwise. WorldMapCursor calls highlight and unhighlight as its selection changes, and
 * update calls grow in steps of 20 toward a width of 40 or back toward 0. paint treats width and
 * height as half-extents of a box drawn 24 pixels above the node's point, and shows the stage name
 * only when the box is fully open.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MapNode extends Widget {
   public static final byte[][] tileGroups = new byte[][]{{-1}, {0, 14, 15}, {1, 2}, {3, 4, 5}, {6, 7}, {8, 9, 10}, {11, 12, 13}, {16, 17, 18}, {19, 20, 21}, {22, 23, 24}, {25}, {26, 27, 28}};
   public static final String[] stageNames = new String[]{"艾伦城", "艾伦城外", "洞穴", "洞穴", "沙漠", "沙漠", "雪地", "溶洞", "森林", "平原", "洞穴", "神殿"};
   public static final String[] stageDescriptions = new String[]{"城外小径", "矿石洞穴", "深渊洞穴", "无尽矿坑", "死亡洞穴", "蛮荒洞穴", "深沙荒地", "死亡沙漠", "荒凉之地", "黑风沙漠", "残酷沙地", "极寒领域", "寒冰要塞", "冰川之冠", "城外荒地", "城外荒地", "焚烧大地", "火羽洞", "焚火洞", "妖精森林", "森林小径", "神谕森林", "风暴平原", "风暴要塞", "风暴尖塔", "灵魂洞穴", "神殿外围", "黑暗回廊", "圣域神殿"};
   private boolean highlighted;
   private int index;

   /**
    * The width starts at 0, so a new node draws nothing until it is highlighted.
    */
   public MapNode(WorldMap map, int index, int x, int y) {
      super();
      this.index = index;
      this.setPosition(x, y);
      this.setSize(0, 12);
   }

   public final void update() {
      if (this.highlighted) {
         if (this.getWidth() < 40) {
            this.grow(20, 0);
         }
      } else if (this.getWidth() > 0) {
         this.grow(-20, 0);
      }

   }

   public final void highlight() {
      this.highlighted = true;
   }

   public final void unhighlight() {
      this.highlighted = false;
   }

   public final void paint(Graphics2 g) {
      int x = this.getX();
      int y = this.getY();
      int width = this.getWidth();
      int height = this.getHeight();
      if (width > 0) {
         y -= 24;
         // Shifts the box right so its left edge sits at 0; for x 10 and width 40, x becomes 40
         // and the box spans 0 to 80.
         if (x - width < 0) {
            x += width - x;
         }

         if (y - height < 0) {
            y += height - y;
         }

         g.setColor(16566896);
         g.fillRect(x - width, y - height, width << 1, height << 1);
         g.setColor(9264441);
         g.drawRect(x - width, y - height, width << 1, height << 1);
         g.setColor(14327377);
         // This inner border is inset by one pixel. The subtraction binds before the shift, so the
         // drawn width is (width - 1) * 2.
         g.drawRect(x - width + 1, y - height + 1, width - 1 << 1, height - 1 << 1);
         if (this.getWidth() >= 40) {
            g.drawString(stageNames[this.index], x, y + 2, Graphics.VCENTER | Graphics.HCENTER, 5913913, 14604221);
         }
      }

   }
}

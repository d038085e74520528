/*
 * Holds one skill's learned level for the current party and turns it into values, costs and text
 * from GameTables. The id is fixed at construction and only the level is saved and loaded. A
 * learned level gets the party's first bonus for class id 0 and the second bonus otherwise. The
 * drawing methods switch to a second color for any requirement that is not met.
 */
package unnamed;

import game.Assets;
import game.Drawable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;

/**
 * A learnable skill for the current party: a level stored as one byte and an id that indexes
 * GameTables.skillData for its data and slotMap for its value rows.
 */
public final class Skill implements Drawable {
   /**
    * Placeholder with id -1: getName and getDescription return an empty string, and drawIcon draws
    * only the frame.
    */
   public static final Skill NONE = new Skill(-1, 0);
   private int level;
   private int id;
   /**
    * Indexed by class id and subtracted from a prerequisite skill id to get its slot for
    * GameData.getSkillAt; for class 1, id 14 maps to slot 2.
    */
   public static final int[] skillIdOffsets = new int[]{0, 12};
   /**
    * Row per skill id, listing the GameTables.skillValues rows its values come from. Ids with one entry
    * only support value index 0; index 1 throws.
    */
   private static final byte[][] slotMap = new byte[][]{new byte[1], {1, 2}, {3}, {4, 5}, {6, 7}, {8}, {9}, {10, 11}, {12}, {13}, {14}, {15}, {16}, {17}, {18}, {19}, {20, 21}, {22, 23}, {24}, {25}, {26}, {27}, {28}, {29}};
   public static final String[] categories = new String[]{"怒气", "魔法"};

   /**
    * Every skill starts unlearned at level 0; load or levelUp set the level afterwards.
    */
   public Skill(int id, int level) {
      this.id = id;
      this.level = 0;
   }

   /**
    * Writes the level as a single signed byte, so the stored range is -128 to 127; load reads it
    * back the same way.
    */
   public final void save(DataOutputStream out) throws IOException {
      out.writeByte(this.level);
   }

   public final int getId() {
      return this.id;
   }

   public final short getValue(int index) {
      return this.lookupValue(index, this.getEffectiveLevel());
   }

   /**
    * An unlearned skill stays at 0, so bonuses never apply to it; level 3 with a bonus of 2 gives
    * 5.
    */
   private int getEffectiveLevel() {
      if (GameData.getCurrentParty().getClassId() == 0) {
         return this.level == 0 ? 0 : this.level + GameData.getCurrentParty().getFirstBonus();
      } else {
         return this.level == 0 ? 0 : this.level + GameData.getCurrentParty().getSecondBonus();
      }
   }

   /**
    * row picks the entry in slotMap[id] and level picks the column of that skillValues row; either out
    * of range throws.
    */
   private short lookupValue(int row, int level) {
      return GameTables.skillValues[slotMap[this.id][row]].indices[level];
   }

   public final void load(DataInputStream in) throws IOException {
      this.level = in.readByte();
   }

   public final int getLevel() {
      return this.level;
   }

   public final boolean isRepeatable() {
      return GameTables.skillData[this.id].stackable;
   }

   public final int getCost() {
      // When the entry's level field is positive, the cost grows with the learned level: quality
      // 2, level 1 and learned level 3 give (2 + 1 * 3) * 10000 = 50000. Otherwise the cost is
      // quality * 10000.
      return (GameTables.skillData[this.id].level > 0 ? GameTables.skillData[this.id].quality + GameTables.skillData[this.id].level * this.level : GameTables.skillData[this.id].quality) * 10000;
   }

   public final void setLearned(int level) {
      this.level = 1;
   }

   public final void unlearn() {
      this.level = 0;
   }

   public final String getName() {
      return this.id >= 0 ? GameTables.skillData[this.id].name : "";
   }

   /**
    * The character level requirement is read from the entry's type field, and the drawing methods
    * compare it with the party level.
    */
   public final int getRequiredLevel() {
      return GameTables.skillData[this.id].type;
   }

   public final void drawRequirements(Graphics2 g, int x, int y, int reserved) {
      g.setColor(16316664);
      g.drawString(GameTables.skillData[this.id].effect, x + 120, y, Graphics.LEFT | Graphics.VCENTER);
      if (GameData.getCurrentParty().getLevel() >= this.getRequiredLevel()) {
         g.setColor(16316664);
      } else {
         g.setColor(16711680);
      }

      g.drawString("需求人物Lv " + this.getRequiredLevel(), x, y, Graphics.LEFT | Graphics.VCENTER);
      byte skillReq;
      if ((skillReq = GameTables.skillData[this.id].minLevel) >= 0) {
         byte requiredSkillLevel = GameTables.skillData[this.id].maxLevel;
         Skill required = GameData.getSkillAt(skillReq - skillIdOffsets[GameData.getCurrentParty().getClassId()]);
         if (required.level >= requiredSkillLevel) {
            g.setColor(16316664);
         } else {
            g.setColor(16711680);
         }

         g.drawString("需求技能 " + GameTables.skillData[skillReq].name + "Lv " + requiredSkillLevel, x, y + 22, Graphics.LEFT | Graphics.VCENTER);
      }

   }

   /**
    * Only class ids 0 and 1 draw anything. A learned level 3 with bonus 2 reads " Lv 3/10+2", and
    * the bonus part is left out when the bonus is 0.
    */
   public final void drawLabel(Graphics2 g, int x, int y, int reserved) {
      if (GameData.getCurrentParty().getClassId() == 0) {
         g.drawString(this.getName() + (this.level > 0 ? " Lv " + this.level + "/" + 10 + (GameData.getCurrentParty().getFirstBonus() > 0 ? "+" + GameData.getCurrentParty().getFirstBonus() : "") : " 未学习"), x, y, Graphics.LEFT | Graphics.VCENTER, 9660684, 16316664);
      } else if (GameData.getCurrentParty().getClassId() == 1) {
         g.drawString(this.getName() + (this.level > 0 ? " Lv " + this.level + "/" + 10 + (GameData.getCurrentParty().getSecondBonus() > 0 ? "+" + GameData.getCurrentParty().getSecondBonus() : "") : " 未学习"), x, y, Graphics.LEFT | Graphics.VCENTER, 9660684, 16316664);
      }
   }

   public final void drawIcon(Graphics2 g, int x, int y) {
      g.drawRegion(Assets.getInstance().itemFrames, 0, 0, 20, 20, 0, x, y, 20);
      if (this.id >= 0) {
         // The icon column is id * 15 in skillIcons; row 0 is used when the skill is learned and
         // row 15 otherwise.
         g.drawRegion(Assets.getInstance().skillIcons, this.id * 15, this.level <= 0 ? 15 : 0, 15, 15, 0, x + 2, y + 3, 0);
      }

   }

   // Expands the "|0" and "|1" markers in the text into the skill's values; the next level's text follows when there is one.
   public final String getDescription() {
      if (this.id >= 0) {
         boolean showNext = true;
         int effective;
         // An unlearned skill shows its level 1 values and no next-level text; at effective level
         // 23 or more the next-level text is also left out.
         if ((effective = this.getEffectiveLevel()) <= 0) {
            effective = 1;
            showNext = false;
         } else if (effective >= 23) {
            showNext = false;
         }

         char[] chars = GameTables.skillData[this.id].description.toCharArray();
         StringBuffer buffer = new StringBuffer();
         for (int i = 0; i < chars.length; ++i) {
            if (chars[i] == '|') {
               // A marker must not end the text, because the following character is read
               // unchecked. A marker followed by anything other than 0 or 1 is dropped along with
               // that character. For example, "Dmg |0" at effective level 3 becomes "Dmg "
               // followed by lookupValue(0, 3).
               ++i;
               if (chars[i] == '0') {
                  buffer.append(this.lookupValue(0, effective));
               } else if (chars[i] == '1') {
                  buffer.append(this.lookupValue(1, effective));
               }
            } else {
               buffer.append(chars[i]);
            }
         }

         if (showNext) {
            // The next-level text comes from the entry's icon field, is separated from the current
            // text by "| |", and uses values one level higher.
            buffer.append("|");
            buffer.append(" ");
            buffer.append("|");
            char[] nextChars = GameTables.skillData[this.id].icon.toCharArray();
            for (int i = 0; i < nextChars.length; ++i) {
               if (nextChars[i] == '|') {
                  ++i;
                  if (nextChars[i] == '0') {
                     buffer.append(this.lookupValue(0, effective + 1));
                  } else if (nextChars[i] == '1') {
                     buffer.append(this.lookupValue(1, effective + 1));
                  }
               } else {
                  buffer.append(nextChars[i]);
               }
            }
         }

         return buffer.toString();
      }
      return "";
   }

   /**
    * Draws the frame, icon and label, then stacks the requirement lines with top-anchored text and
    * returns the y below them. Starting from y 0, the lines sit at 22 and 44 and it returns 66, or
    * it returns 44 when there is no prerequisite.
    */
   public final int drawRow(Graphics2 g, int x, int y) {
      g.drawRegion(Assets.getInstance().itemFrames, 0, 0, 20, 20, 0, x, y, 20);
      g.drawRegion(Assets.getInstance().skillIcons, this.id * 15, this.level <= 0 ? 15 : 0, 15, 15, 0, x + 3, y + 3, 0);
      if (GameData.getCurrentParty().getClassId() == 0) {
         g.drawString(this.getName() + (this.level > 0 ? " Lv " + this.level + "/" + 10 + (GameData.getCurrentParty().getFirstBonus() > 0 ? "+" + GameData.getCurrentParty().getFirstBonus() : "") : " 未学习"), x + 24, y + 10, Graphics.LEFT | Graphics.VCENTER, 9660684, 16316664);
      } else if (GameData.getCurrentParty().getClassId() == 1) {
         g.drawString(this.getName() + (this.level > 0 ? " Lv " + this.level + "/" + 10 + (GameData.getCurrentParty().getSecondBonus() > 0 ? "+" + GameData.getCurrentParty().getSecondBonus() : "") : " 未学习"), x + 24, y + 10, Graphics.LEFT | Graphics.VCENTER, 9660684, 16316664);
      }

      y += 22;
      g.setColor(16316664);
      g.drawString(GameTables.skillData[this.id].effect, x + 120, y, Graphics.LEFT | Graphics.TOP);
      if (GameData.getCurrentParty().getLevel() >= this.getRequiredLevel()) {
         g.setColor(16316664);
      } else {
         g.setColor(16711680);
      }

      g.drawString("需求人物Lv " + this.getRequiredLevel(), x, y, Graphics.LEFT | Graphics.TOP);
      byte skillReq;
      if ((skillReq = GameTables.skillData[this.id].minLevel) >= 0) {
         y += 22;
         byte requiredSkillLevel = GameTables.skillData[this.id].maxLevel;
         Skill required = GameData.getSkillAt(skillReq - skillIdOffsets[GameData.getCurrentParty().getClassId()]);
         if (required.level >= requiredSkillLevel) {
            g.setColor(16316664);
         } else {
            g.setColor(16711680);
         }

         g.drawString("需求技能 " + GameTables.skillData[skillReq].name + "Lv " + requiredSkillLevel, x, y, Graphics.LEFT | Graphics.TOP);
      }

      y += 22;
      return y;
   }

   /**
    * This value is negative when the skill has no prerequisite, which is what drawRequirements
    * checks for.
    */
   public final int getRequiredSkillId() {
      return GameTables.skillData[this.id].minLevel;
   }

   public final void levelUp() {
      ++this.level;
   }

   public final boolean isAvailable() {
      return GameTables.skillData[this.id].tradable;
   }

   public final int getRequiredSkillLevel() {
      return GameTables.skillData[this.id].maxLevel;
   }
}

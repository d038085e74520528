/*
 * Runs the startup sequence: a logo for two seconds, a sound on/off prompt, a logo animation, and
 * then the game data loading, one step per update, until a fade to the start screen is added. The
 * field stage chooses what each method does. onBeforeUpdate moves stage 0 to 1 by time, handleKey
 * moves 1 to 2 on the sound choice, and paintBackground moves 2 to 3 when the animation ends.
 * frameCount is shared between two jobs. In stage 2 it is the animation clock, and in stage 3 it
 * is the index passed to loadStep. A loading failure ends in a RuntimeException thrown from
 * onBeforeUpdate.
 */
package unnamed;

import game.Assets;
import game.FadeTransition;
import game.PauseState;
import javax.microedition.lcdui.Image;

/**
 * Images are loaded as each stage begins. The logo and sound-prompt images are released as soon as
 * the sound choice is made, while the background and animation frames stay referenced after stage
 * 3 begins.
 */
public final class SplashScene extends PauseState {
   /**
    * Starts as the same literal that step 5 returns when loadSystem is false. onBeforeUpdate
    * replaces it with each loadStep result, and stage 3 draws whatever it holds at each paint.
    * Because the text is set only after a step returns, the text on screen during a step's work
    * belongs to the step before it.
    */
   private String loadingText = "\u6e38\u620f\u521d\u59cb\u5316\u4e2d";
   /**
    * In stage 2 this counts updates since the sound choice and paces the animation, which ends at
    * 80. paintBackground resets it to 0 when entering stage 3, where it becomes the loading step
    * index, 0 to 6.
    */
   private int frameCount;
   // 0 = logo, 1 = sound prompt, 2 = logo animation, 3 = loading data
   private int stage;
   /**
    * Set by the constructor and compared against the clock only in stage 0. It is reset when stage
    * 1 begins.
    */
   private long startTime;
   /**
    * Drawn centred in stages 0 and 1, then set to null on the sound choice. The stage 1 paint
    * checks it for null for that reason.
    */
   private Image logoImage;
   /**
    * Drawn only in stage 1, along the bottom of the widget. It is released together with
    * logoImage.
    */
   private Image soundAskImage;
   /**
    * Null until the sound choice. The stage 2 paint skips drawing while it is still null.
    */
   private Image bgImage;
   /**
    * Holds /logo/logo0.png to /logo/logo4.png. The first phase shows indices 2, 0 and 1, and the
    * final phase settles on 3, 2 and 4.
    */
   private Image[] logoFrames;
   /**
    * Holds /logo/logo50.png to /logo/logo52.png. These frames are cycled with frameCount % 3 while
    * the animation spins.
    */
   private Image[] logo5Frames;

   /**
    * Starts the two-second timer for stage 0 and loads the images that stages 0 and 1 draw, so
    * both exist before the first paint.
    */
   public SplashScene() {
      this.startTime = System.currentTimeMillis();
      this.stage = 0;
      this.logoImage = ResourceCache.createImage("/logo/gameLogo.png");
      this.soundAskImage = ResourceCache.createImage("/logo/soundAsk.png");
   }

   /**
    * When a focusable widget sits on top as the last child, every key goes to it and its result is
    * returned. Otherwise only stage 1 reacts, and this path returns false even when it has just
    * changed the stage.
    */
   public final boolean handleKey(int action, int keyCode) {
      Widget focus;
      if((focus = this.getLastChild()) != null && focus.isFocusable()) {
         return focus.handleKey(action, keyCode);
      } else {
         // Stages 0, 2 and 3 ignore keys, so the sound prompt can't be answered before it is
         // shown, and the animation and loading can't be skipped.
         switch(this.stage) {
         case 0:
         default:
            break;
         case 1:
            // Only action 1 counts. Other actions with the same key codes fall through to return
            // false with no change.
            if(action == 1) {
               // 32 starts with sound on, 64 with sound off
               if(keyCode == 32) {
                  // Both choices play the same file with the same second argument. Only the volume
                  // set first differs, 40 here and 0 in the other branch.
                  SoundManager.setVolume(40);
                  SoundManager.play("/999.mid", 1);
                  // The images are dropped before stage becomes 2. A paint that lands between the
                  // two steps sees stage 1 with a null logoImage, which is why the stage 1 paint
                  // returns early on null.
                  this.logoImage = null;
                  this.soundAskImage = null;
                  // Stage changes to 2 before bgImage is loaded. The null check on bgImage in the
                  // stage 2 paint covers the gap, so no frame array is read before it exists.
                  this.stage = 2;
                  this.bgImage = ResourceCache.createImage("/logo/bg.png");
                  // Each path is built from the loop index. For example, index 3 gives
                  // "/logo/logo3.png".
                  this.logoFrames = new Image[5];

                  for(int index = 0; index < this.logoFrames.length; ++index) {
                     this.logoFrames[index] = ResourceCache.createImage((new StringBuffer("/logo/logo")).append(String.valueOf(index)).append(".png").toString());
                  }

                  // The prefix already ends in 5, so index 1 gives "/logo/logo51.png" and the
                  // three files are logo50 to logo52.
                  this.logo5Frames = new Image[3];

                  for(int index = 0; index < this.logo5Frames.length; ++index) {
                     this.logo5Frames[index] = ResourceCache.createImage((new StringBuffer("/logo/logo5")).append(String.valueOf(index)).append(".png").toString());
                  }
                  break;
               }

               // Mirrors the key-32 branch except for volume 0. It has no break, but control still
               // reaches the same return false after the switch.
               if(keyCode == 64) {
                  SoundManager.setVolume(0);
                  SoundManager.play("/999.mid", 1);
                  this.logoImage = null;
                  this.soundAskImage = null;
                  this.stage = 2;
                  this.bgImage = ResourceCache.createImage("/logo/bg.png");
                  this.logoFrames = new Image[5];

                  for(int index = 0; index < this.logoFrames.length; ++index) {
                     this.logoFrames[index] = ResourceCache.createImage((new StringBuffer("/logo/logo")).append(String.valueOf(index)).append(".png").toString());
                  }

                  this.logo5Frames = new Image[3];

                  for(int index = 0; index < this.logo5Frames.length; ++index) {
                     this.logo5Frames[index] = ResourceCache.createImage((new StringBuffer("/logo/logo5")).append(String.valueOf(index)).append(".png").toString());
                  }
               }
            }
         }

         // Reached for every key this scene handles itself, so callers never see such a key as
         // consumed.
         return false;
      }
   }

   /**
    * Draws the current stage over whatever super.paintBackground draws, and in stage 2 also ends
    * the animation. The switch from 2 to 3 therefore waits for a paint after frameCount reaches
    * 80, while onBeforeUpdate keeps counting until then.
    */
   public final void paintBackground(Graphics2 g) {
      super.paintBackground(g);
      switch(this.stage) {
      case 0:
         // Shifting right by one halves each dimension. A 240 by 320 widget places the logo at
         // (120, 160).
         g.drawImage(this.logoImage, this.getWidth() >> 1, this.getHeight() >> 1, 3);
         break;
      case 1:
         // logoImage becomes null the moment the sound choice is made, possibly before stage
         // changes to 2. Without this return, drawing would use the released images.
         if(this.logoImage == null) {
            return;
         }

         g.drawImage(this.logoImage, this.getWidth() >> 1, this.getHeight() >> 1, 3);
         // The prompt sits at x 0 with y equal to the widget height minus the image height. For
         // example, 320 - 40 puts it at 280.
         g.drawImage(this.soundAskImage, 0, this.getHeight() - this.soundAskImage.getHeight(), 0);
         return;
      case 2:
         // bgImage is loaded after stage is already 2, so the first paint of this stage may run
         // before any stage 2 image exists.
         if(this.bgImage == null) {
            return;
         }

         // Updates 0 to 19 show a still picture: the background, plus three logo frames at x 42,
         // 94 and 146 (52 pixels apart) and y 127.
         if(this.frameCount < 20) {
            g.drawImage(this.bgImage, 0, 0, 0);
            g.drawImage(this.logoFrames[2], 42, 127, 0);
            g.drawImage(this.logoFrames[0], 94, 127, 0);
            g.drawImage(this.logoFrames[1], 146, 127, 0);
         } else if(this.frameCount < 40) {
            g.drawImage(this.bgImage, 0, 0, 0);
            g.drawImage(this.logo5Frames[this.frameCount % 3], 42, 127, 0);
            g.drawImage(this.logo5Frames[(this.frameCount + 1) % 3], 94, 127, 0);
            g.drawImage(this.logo5Frames[(this.frameCount + 2) % 3], 146, 127, 0);
         } else if(this.frameCount < 80) {
            g.drawImage(this.bgImage, 0, 0, 0);
            // Updates 40 to 49: the left slot stops on logoFrames[3], and the middle and right
            // slots keep the same offsets as in the spin phase.
            if(this.frameCount < 50) {
               g.drawImage(this.logoFrames[3], 42, 127, 0);
               g.drawImage(this.logo5Frames[(this.frameCount + 1) % 3], 94, 127, 0);
               g.drawImage(this.logo5Frames[(this.frameCount + 2) % 3], 146, 127, 0);
            } else if(this.frameCount < 60) {
               g.drawImage(this.logoFrames[3], 42, 127, 0);
               g.drawImage(this.logoFrames[2], 94, 127, 0);
               g.drawImage(this.logo5Frames[(this.frameCount + 2) % 3], 146, 127, 0);
            } else {
               g.drawImage(this.logoFrames[3], 42, 127, 0);
               g.drawImage(this.logoFrames[2], 94, 127, 0);
               g.drawImage(this.logoFrames[4], 146, 127, 0);
            }
         } else {
            // The reset is required because stage 3 uses frameCount as the loadStep index. Leaving
            // it at 80 or more would send loadStep past step 6 and end in the failure text. This
            // paint draws nothing for the stage beyond what super draws.
            this.frameCount = 0;
            this.stage = 3;
         }
         break;
      case 3:
         // Stage 3 fills the whole widget with colour 0, then draws the status text in colour
         // 16777215 (0xFFFFFF) at x 2 and 2 pixels above the bottom edge.
         g.setColor(0);
         g.fillRect(0, 0, this.getWidth(), this.getHeight());
         g.setColor(16777215);
         g.drawString(this.loadingText, 2, this.getHeight() - 2, 36);
      }

   }

   /**
    * Called once per update before drawing. Stage 1 has no case here because it only waits for a
    * key, and stage 2 only advances its clock.
    */
   public final void onBeforeUpdate() {
      switch(this.stage) {
      case 0:
         // Stage 0 ends once two seconds have passed since construction. For example, a startTime
         // of 10000 ms and a current time of 12000 ms give exactly 2000, which moves to stage 1.
         long elapsed = System.currentTimeMillis() - this.startTime;
         if(elapsed >= 2000L) {
            this.stage = 1;
            // Restarts the timer on entering stage 1. Stage 1 itself ends only through handleKey.
            this.startTime = System.currentTimeMillis();
            return;
         }
         break;
      case 2:
         // paintBackground reads this count to choose the animation phase. It keeps rising until a
         // paint sees 80 or more.
         ++this.frameCount;
         break;
      case 3:
         // frameCount starts at 0 here because of the reset in paintBackground, so the first stage
         // 3 update runs step 0.
         this.loadingText = loadStep(this.frameCount);
         // The returned text also serves as the status code. The literal compared here must stay
         // identical to the one loadStep returns on failure, or a failed load would be treated as
         // an ordinary step and loading would continue.
         if(this.loadingText.equals("\u521d\u59cb\u5316\u5931\u8d25")) {
            throw new RuntimeException("\u521d\u59cb\u5316\u5931\u8d25");
         }

         // Only step 6 returns the success text. frameCount is not advanced on success, but the
         // FadeTransition added here then takes every update, so step 6 does not run again.
         if(this.loadingText.equals("\u521d\u59cb\u5316\u6210\u529f")) {
            // StartScreen is constructed during this update, after every earlier step has
            // finished, so it can rely on the tables built in steps 0 to 5.
            this.getRoot().addChild(new FadeTransition(new StartScreen()));
         } else {
            // Every text other than success or failure advances to the next step, so steps 0 to 6
            // take seven stage 3 updates when nothing fails.
            ++this.frameCount;
         }
      }

   }

   // Runs one loading step per frame and returns the status text to show.
   private static String loadStep(int index) {
      // Every step runs inside this try, so any Exception from a loader or a table build becomes
      // the failure text rather than escaping here.
      try {
         switch(index) {
         case 0:
            // Steps 0 to 3 each call one loader and return a fixed status text. The order between
            // them is kept by frameCount rising by one per update.
            Assets.getInstance().loadStatic();
            return "\u8f7d\u5165\u9759\u6001\u8d44\u6e90";
         case 1:
            ResourceCache.loadBackgrounds();
            return "\u8f7d\u5165\u80cc\u666f\u6570\u636e";
         case 2:
            ResourceCache.loadImageSheets();
            return "\u8f7d\u5165\u5730\u56fe\u6570\u636e";
         case 3:
            ResourceCache.loadSpriteSets();
            return "\u8f7d\u5165\u52a8\u753b\u6570\u636e";
         case 4:
            // Step 4 builds every static table in a single call, starting with the two hero
            // classes.
            GameTables.heroClasses = new HeroClass[2];

            for(index = 0; index < GameTables.heroClasses.length; ++index) {
               GameTables.heroClasses[index] = new HeroClass();
            }

            HeroClass entry;
            (entry = GameTables.heroClasses[0]).title = "\u4e9a\u745f";
            entry.subtitle = "\u6218\u58eb";
            entry.label = "\u8fd1\u536b\u519b\u9996\u5e2d\u5251\u58eb\uff01\u8eab\u7740\u91cd\u7532\uff01\u6325\u821e\u624b\u4e2d\u7684\u5de8\u5251\uff0c\u9020\u6210\u6709\u5f62\u7684\u5251\u6c14\u5bf9\u654c\u4eba\u9020\u6210\u4f24\u5bb3\uff01";
            short[] points;
            (points = new short[5])[1] = 30;
            points[2] = 45;
            points[3] = 60;
            points[4] = 75;
            entry.startEquipment = points;
            // Each value lies well inside the byte range of -128 to 127.
            entry.baseStats = new byte[]{30, 20, 20, 30, 10};
            entry.baseHp = 100;
            entry.basePool = 100;
            // The same local is reused so the second class is filled the same way without a new
            // variable.
            entry = GameTables.heroClasses[1];
            entry.title = "\u51ef\u745f\u7433";
            entry.subtitle = "\u6cd5\u5e08";
            entry.label = "\u8fd1\u536b\u519b\u5f3a\u5927\u7684\u6cd5\u5e08\uff01\u62e5\u6709\u5f3a\u5927\u7684\u9b54\u529b\uff0c\u7fa4\u6218\u4e2d\u80fd\u4f7f\u7528\u5927\u9762\u79ef\u6740\u4f24\u6027\u9b54\u6cd5\uff01";
            // Both entries use five-element startEquipment and baseStats arrays. Entry 1's
            // baseStats sum to 110 (15+25+40+20+10), the same as entry 0's (30+20+20+30+10).
            entry.startEquipment = new short[]{15, 90, 105, 120, 135};
            entry.baseStats = new byte[]{15, 25, 40, 20, 10};
            entry.baseHp = 100;
            entry.basePool = 100;
            // Only indices 0 to 69 have a case of their own. Indices 70 to 117 take the default
            // branch, which is merged with case 0, so they end up with index 0's values.
            GameTables.gemTypes = new GemType[118];

            for(index = 0; index < GameTables.gemTypes.length; ++index) {
               GameTables.gemTypes[index] = new GemType();
               GemType affix = GameTables.gemTypes[index];
               // Indices 0 to 23 form six groups of four. Each group shares one path text, and
               // within each group the width/height pairs rise as (1,3), (4,6), (7,9), (10,15).
               // offsetX and offsetY are 1 for every index.
               switch(index) {
               case 0:
               default:
                  affix.name = "\u5ca9\u5757";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u5730\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 1:
                  affix.name = "\u9668\u77f3";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u5730\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 2:
                  affix.name = "\u5d29\u5c71";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u5730\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 3:
                  affix.name = "\u88c2\u5730";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u5730\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 4:
                  affix.name = "\u6c34\u65cb";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u6c34\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 5:
                  affix.name = "\u6f6e\u6c50";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u6c34\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 6:
                  affix.name = "\u5bd2\u51b0";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u6c34\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 7:
                  affix.name = "\u66b4\u96ea";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u6c34\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 8:
                  affix.name = "\u706b\u7130";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u706b\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 9:
                  affix.name = "\u8d64\u708e";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u706b\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 10:
                  affix.name = "\u7194\u5ca9";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u706b\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 11:
                  affix.name = "\u711a\u5929";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u706b\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 12:
                  affix.name = "\u75be\u98ce";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u98ce\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 13:
                  affix.name = "\u5578\u98ce";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u98ce\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 14:
                  affix.name = "\u98ce\u66b4";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u98ce\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 15:
                  affix.name = "\u98d3\u98ce";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u98ce\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 16:
                  affix.name = "\u95ea\u7535";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u96f7\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 17:
                  affix.name = "\u96f7\u9706";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u96f7\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 18:
                  affix.name = "\u7535\u7206";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u96f7\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 19:
                  affix.name = "\u5929\u96f7";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u96f7\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 20:
                  affix.name = "\u5168\u80fd";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u5168\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 21:
                  affix.name = "\u6d17\u793c";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u5168\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 22:
                  affix.name = "\u7cbe\u534e";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u5168\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 23:
                  affix.name = "\u6c38\u6052";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u4e3a\u88c5\u5907\u9644\u52a0|v%\u5168\u5c5e\u6027";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               // Indices 24 to 27 share one path but use a wider series of pairs: (1,10), (11,20),
               // (21,30), (31,40).
               case 24:
                  affix.name = "\u7cbe\u901a";
                  affix.width = 1;
                  affix.height = 10;
                  affix.path = "\u589e\u52a0\u6b66\u5668\u57fa\u7840|v%\u4f24\u5bb3";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 25:
                  affix.name = "\u5f3a\u51fb";
                  affix.width = 11;
                  affix.height = 20;
                  affix.path = "\u589e\u52a0\u6b66\u5668\u57fa\u7840|v%\u4f24\u5bb3";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 26:
                  affix.name = "\u72c2\u91ce";
                  affix.width = 21;
                  affix.height = 30;
                  affix.path = "\u589e\u52a0\u6b66\u5668\u57fa\u7840|v%\u4f24\u5bb3";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 27:
                  affix.name = "\u6bc1\u706d";
                  affix.width = 31;
                  affix.height = 40;
                  affix.path = "\u589e\u52a0\u6b66\u5668\u57fa\u7840|v%\u4f24\u5bb3";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 28:
                  affix.name = "\u91cd\u51fb";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u589e\u52a0|v%\u66b4\u51fb\u673a\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 29:
                  affix.name = "\u52c7\u731b";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u589e\u52a0|v%\u66b4\u51fb\u673a\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 30:
                  affix.name = "\u7834\u7532";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u589e\u52a0|v%\u66b4\u51fb\u673a\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 31:
                  affix.name = "\u795e\u529b";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u589e\u52a0|v%\u66b4\u51fb\u673a\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 32:
                  affix.name = "\u8840\u796d";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u9644\u52a0|v%\u5438\u8840\u6548\u679c";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 33:
                  affix.name = "\u55dc\u8840";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u9644\u52a0|v%\u5438\u8840\u6548\u679c";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 34:
                  affix.name = "\u72c2\u4e71";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u9644\u52a0|v%\u5438\u8840\u6548\u679c";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 35:
                  affix.name = "\u566c\u9b42";
                  affix.width = 10;
                  affix.height = 12;
                  affix.path = "\u9644\u52a0|v%\u5438\u8840\u6548\u679c";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 36:
                  affix.name = "\u7a81\u523a";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u589e\u52a0|v%\u66b4\u51fb\u4f24\u5bb3";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 37:
                  affix.name = "\u6325\u51fb";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u589e\u52a0|v%\u66b4\u51fb\u4f24\u5bb3";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 38:
                  affix.name = "\u6d88\u901d";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u589e\u52a0|v%\u66b4\u51fb\u4f24\u5bb3";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 39:
                  affix.name = "\u5e7b\u706d";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u589e\u52a0|v%\u66b4\u51fb\u4f24\u5bb3";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 40:
                  affix.name = "\u5b88\u62a4";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u5f3a\u5316|v%\u9632\u5fa1";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 41:
                  affix.name = "\u56fa\u5316";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u5f3a\u5316|v%\u9632\u5fa1";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 42:
                  affix.name = "\u5f3a\u56fa";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u5f3a\u5316|v%\u9632\u5fa1";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 43:
                  affix.name = "\u575a\u97e7";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u5f3a\u5316|v%\u9632\u5fa1";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               // Indices 44 to 47 and 48 to 51 start their pairs at width 10 instead of 1, and
               // their steps differ from the four-tier series above.
               case 44:
                  affix.name = "\u4f53\u9b44";
                  affix.width = 10;
                  affix.height = 14;
                  affix.path = "\u589e\u52a0|v%\u751f\u547d\u503c";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 45:
                  affix.name = "\u5f3a\u5065";
                  affix.width = 15;
                  affix.height = 19;
                  affix.path = "\u589e\u52a0|v%\u751f\u547d\u503c";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 46:
                  affix.name = "\u58ee\u7855";
                  affix.width = 20;
                  affix.height = 24;
                  affix.path = "\u589e\u52a0|v%\u751f\u547d\u503c";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 47:
                  affix.name = "\u795e\u6069";
                  affix.width = 25;
                  affix.height = 29;
                  affix.path = "\u589e\u52a0|v%\u751f\u547d\u503c";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 48:
                  affix.name = "\u964d\u7075";
                  affix.width = 10;
                  affix.height = 13;
                  affix.path = "\u589e\u52a0\u88c5\u5907|v%\u83b7\u5f97\u673a\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 49:
                  affix.name = "\u5e78\u8fd0";
                  affix.width = 14;
                  affix.height = 16;
                  affix.path = "\u589e\u52a0\u88c5\u5907|v%\u83b7\u5f97\u673a\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 50:
                  affix.name = "\u795d\u798f";
                  affix.width = 17;
                  affix.height = 20;
                  affix.path = "\u589e\u52a0\u88c5\u5907|v%\u83b7\u5f97\u673a\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 51:
                  affix.name = "\u795e\u8d50";
                  affix.width = 21;
                  affix.height = 25;
                  affix.path = "\u589e\u52a0\u88c5\u5907|v%\u83b7\u5f97\u673a\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 52:
                  affix.name = "\u6e05\u5fc3";
                  affix.width = 1;
                  affix.height = 3;
                  affix.path = "\u63d0\u9ad8\u4eba\u7269\u7684|v%\u547d\u4e2d\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 53:
                  affix.name = "\u5a34\u719f";
                  affix.width = 4;
                  affix.height = 6;
                  affix.path = "\u63d0\u9ad8\u4eba\u7269\u7684|v%\u547d\u4e2d\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 54:
                  affix.name = "\u65b0\u661f";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u63d0\u9ad8\u4eba\u7269\u7684|v%\u547d\u4e2d\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 55:
                  affix.name = "\u5e7d\u51a5";
                  affix.width = 10;
                  affix.height = 15;
                  affix.path = "\u63d0\u9ad8\u4eba\u7269\u7684|v%\u547d\u4e2d\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               // Indices 56 to 59 use the smallest steps in the table: (1,2), (3,4), (5,6), (7,8).
               // Indices 60 to 63 follow with (3,5) to (15,18).
               case 56:
                  affix.name = "\u5e87\u62a4";
                  affix.width = 1;
                  affix.height = 2;
                  affix.path = "\u63d0\u9ad8\u4eba\u7269\u7684|v%\u56de\u907f\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 57:
                  affix.name = "\u7075\u6d3b";
                  affix.width = 3;
                  affix.height = 4;
                  affix.path = "\u63d0\u9ad8\u4eba\u7269\u7684|v%\u56de\u907f\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 58:
                  affix.name = "\u95ea\u8eb2";
                  affix.width = 5;
                  affix.height = 6;
                  affix.path = "\u63d0\u9ad8\u4eba\u7269\u7684|v%\u56de\u907f\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 59:
                  affix.name = "\u7948\u798f";
                  affix.width = 7;
                  affix.height = 8;
                  affix.path = "\u63d0\u9ad8\u4eba\u7269\u7684|v%\u56de\u907f\u7387";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 60:
                  affix.name = "\u68a6\u5883";
                  affix.width = 3;
                  affix.height = 5;
                  affix.path = "\u63d0\u9ad8|v%\u56de\u9b54\u901f\u5ea6";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 61:
                  affix.name = "\u6069\u8d50";
                  affix.width = 7;
                  affix.height = 9;
                  affix.path = "\u63d0\u9ad8|v%\u56de\u9b54\u901f\u5ea6";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 62:
                  affix.name = "\u5e7b\u5316";
                  affix.width = 11;
                  affix.height = 13;
                  affix.path = "\u63d0\u9ad8|v%\u56de\u9b54\u901f\u5ea6";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 63:
                  affix.name = "\u633d\u6b4c";
                  affix.width = 15;
                  affix.height = 18;
                  affix.path = "\u63d0\u9ad8|v%\u56de\u9b54\u901f\u5ea6";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               // Indices 64 to 69 all have width and height 1, and their path texts contain no
               // "|v" token, unlike indices 0 to 63. Indices 64 to 66 share one path and 67 to 69
               // share another.
               case 64:
                  affix.name = "\u590d\u4ec7";
                  affix.width = 1;
                  affix.height = 1;
                  affix.path = "\u589e\u52a01\u6218\u58eb\u6280\u80fd\u7b49\u7ea7";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 65:
                  affix.name = "\u6e05\u7b97";
                  affix.width = 1;
                  affix.height = 1;
                  affix.path = "\u589e\u52a01\u6218\u58eb\u6280\u80fd\u7b49\u7ea7";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 66:
                  affix.name = "\u72c2\u66b4";
                  affix.width = 1;
                  affix.height = 1;
                  affix.path = "\u589e\u52a01\u6218\u58eb\u6280\u80fd\u7b49\u7ea7";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 67:
                  affix.name = "\u7eaf\u51c0";
                  affix.width = 1;
                  affix.height = 1;
                  affix.path = "\u589e\u52a01\u6cd5\u5e08\u6280\u80fd\u7b49\u7ea7";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 68:
                  affix.name = "\u51c0\u5316";
                  affix.width = 1;
                  affix.height = 1;
                  affix.path = "\u589e\u52a01\u6cd5\u5e08\u6280\u80fd\u7b49\u7ea7";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
                  break;
               case 69:
                  affix.name = "\u865a\u7a7a";
                  affix.width = 1;
                  affix.height = 1;
                  affix.path = "\u589e\u52a01\u6cd5\u5e08\u6280\u80fd\u7b49\u7ea7";
                  affix.offsetX = 1;
                  affix.offsetY = 1;
               }
            }

            // Each slot is created, then filled by its own slot number. The array length alone
            // decides how many numbers loadItem receives. equipStats and the six tables after skillData
            // follow the same pattern.
            GameTables.itemTemplates = new ItemTemplate[220];

            for(index = 0; index < GameTables.itemTemplates.length; ++index) {
               GameTables.itemTemplates[index] = new ItemTemplate();
               GameTables.itemTemplates[index].loadItem(index);
            }

            // The same create-then-load pattern is used here, with 450 slots each loaded by its
            // own index.
            GameTables.equipStats = new EquipStats[450];

            for(index = 0; index < GameTables.equipStats.length; ++index) {
               GameTables.equipStats[index] = new EquipStats();
               GameTables.equipStats[index].loadEntry(index);
            }

            // Each set lists -1 in slot 0, then four consecutive numbers. Set i holds 162+4i to
            // 165+4i with kind 108+i; for example, set 2 holds 170 to 173 with kind 110. Sets 0 to
            // 5 together cover 162 to 185 with no gaps or repeats.
            GameTables.equipSets = new EquipSet[6];

            for(index = 0; index < GameTables.equipSets.length; ++index) {
               GameTables.equipSets[index] = new EquipSet();
               EquipSet group = GameTables.equipSets[index];
               switch(index) {
               case 0:
               default:
                  group.ids = new short[]{-1, 162, 163, 164, 165};
                  group.kind = 108;
                  break;
               case 1:
                  group.ids = new short[]{-1, 166, 167, 168, 169};
                  group.kind = 109;
                  break;
               case 2:
                  group.ids = new short[]{-1, 170, 171, 172, 173};
                  group.kind = 110;
                  break;
               case 3:
                  group.ids = new short[]{-1, 174, 175, 176, 177};
                  group.kind = 111;
                  break;
               case 4:
                  group.ids = new short[]{-1, 178, 179, 180, 181};
                  group.kind = 112;
                  break;
               case 5:
                  group.ids = new short[]{-1, 182, 183, 184, 185};
                  group.kind = 113;
               }
            }

            // Each of the 30 tables holds 26 values that follow base + level × step, with a base
            // and step chosen per table. For example, table 0 gives 80, 85, 90 and so on up to 80
            // + 25 × 5 = 205.
            GameTables.skillValues = new IndexList[30];

            for(index = 0; index < GameTables.skillValues.length; ++index) {
               GameTables.skillValues[index] = new IndexList();
               IndexList table = GameTables.skillValues[index];
               // The length of 26 sets how far every loop below runs. The largest value produced
               // is 150 + 25 × 5 = 275 in table 29, well inside the short range.
               table.indices = new short[26];
               int level;
               switch(index) {
               // The default branch is merged with case 0. Because indices 1 to 29 all have cases,
               // only index 0 reaches this body. Some tables repeat the same series, such as 0 and
               // 19 (base 80, step 5) and 2 and 9 (base 0, step 3).
               case 0:
               default:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(80 + level * 5);
                  }
                  break;
               case 1:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(60 + level * 5);
                  }
                  break;
               case 2:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(0 + level * 3);
                  }
                  break;
               case 3:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(50 + level * 3);
                  }
                  break;
               case 4:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(14 + level * 1);
                  }
                  break;
               case 5:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(5 + level * 3);
                  }
                  break;
               case 6:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(100 + level * 4);
                  }
                  break;
               case 7:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(6 + level * 2);
                  }
                  break;
               case 8:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(30 + level * 5);
                  }
                  break;
               case 9:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(0 + level * 3);
                  }
                  break;
               case 10:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(0 + level * 2);
                  }
                  break;
               case 11:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(0 + level * 1);
                  }
                  break;
               case 12:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(5 + level * 1);
                  }
                  break;
               case 13:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(10 + level * 5);
                  }
                  break;
               case 14:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(0 + level * 5);
                  }
                  break;
               case 15:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(50 + level * 5);
                  }
                  break;
               case 16:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(55 + level * 5);
                  }
                  break;
               case 17:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(60 + level * 5);
                  }
                  break;
               case 18:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(70 + level * 5);
                  }
                  break;
               case 19:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(80 + level * 5);
                  }
                  break;
               case 20:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(75 + level * 5);
                  }
                  break;
               case 21:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(2 + level * 5);
                  }
                  break;
               case 22:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(70 + level * 5);
                  }
                  break;
               case 23:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(0 + level * 6);
                  }
                  break;
               case 24:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(0 + level * 5);
                  }
                  break;
               case 25:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(90 + level * 5);
                  }
                  break;
               case 26:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(15 + level * 3);
                  }
                  break;
               case 27:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(20 + level * 3);
                  }
                  break;
               case 28:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(110 + level * 3);
                  }
                  break;
               case 29:
                  for(level = 0; level < table.indices.length; ++level) {
                     table.indices[level] = (short)(150 + level * 5);
                  }
               }
            }

            // The array has 30 slots, but only indices 0 to 23 have a case. Slots 24 to 29 are
            // still created, so they are never null.
            GameTables.skillData = new SkillInfo[30];

            for(index = 0; index < GameTables.skillData.length; ++index) {
               GameTables.skillData[index] = new SkillInfo();
               SkillInfo skill = GameTables.skillData[index];
               switch(index) {
               // Every filled entry sets the same ten fields. The description and icon texts carry
               // "|0" markers, and some also carry "|1".
               case 0:
                  skill.name = "\u91cd\u51fb";
                  skill.description = "\u57fa\u7840\u6280\u80fd\uff0c\u91cd\u51fb\u5730\u9762\uff0c\u5bf9\u654c\u4eba\u9020\u6210|0%\u4f24\u5bb3\uff0c\u5e76\u51fb\u98de\u654c\u4eba\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.type = 1;
                  skill.quality = 15;
                  skill.level = 0;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  // Among entries 0 to 23, only entries 0, 11 and 12 have minLevel -1, and those
                  // same three are the only ones with maxLevel 0. Every other filled entry has
                  // maxLevel 3.
                  skill.minLevel = -1;
                  skill.maxLevel = 0;
                  break;
               case 1:
                  skill.name = "\u96f7\u706b";
                  skill.description = "\u6bcf\u6b21\u5bf9\u524d\u65b9\u654c\u4eba\u9020\u6210|0%\u7684\u4f24\u5bb3\uff0c\u9644\u5e26|1%\u96f7\u5c5e\u6027\uff0c\u7729\u66552\u79d2\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\uff0c\u9644\u5e26|1%\u96f7\u5c5e\u6027\u3002";
                  skill.type = 1;
                  skill.quality = 25;
                  skill.level = 0;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 0;
                  skill.maxLevel = 3;
                  break;
               case 2:
                  skill.name = "\u51b2\u51fb";
                  skill.description = "\u51b2\u5411\u524d\u65b9\u9020\u6210\u51b2\u51fb|0%\u4f24\u5bb3\uff0c\u9644\u5e26\u98ce\u5c5e\u6027,\u5e76\u51fb\u98de\u654c\u4eba\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.type = 1;
                  skill.quality = 35;
                  skill.level = 0;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 0;
                  skill.maxLevel = 3;
                  break;
               case 3:
                  skill.name = "\u51b0\u51cc\u65a9";
                  skill.description = "\u6c34\u7cfb\u6280\u80fd\uff0c|0%\u51e0\u7387\u89e6\u53d1\u51b0\u51cc\u65a9\uff0c\u5bf9\u76ee\u6807\u9020\u621020%\u7684\u4f24\u5bb3\uff0c\u9644\u5e26|1%\u6c34\u5c5e\u6027\uff0c\u51b0\u51bb\u4f4f2\u79d2\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u89e6\u53d1\u51e0\u7387|0%\uff0c\u9644\u5e26|1%\u6c34\u5c5e\u6027\u3002";
                  skill.type = 1;
                  skill.quality = 0;
                  skill.level = 0;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = false;
                  skill.tradable = false;
                  skill.minLevel = 0;
                  skill.maxLevel = 3;
                  break;
               case 4:
                  skill.name = "\u51e4\u706b\u65a9";
                  skill.description = "\u706b\u7cfb\u6280\u80fd\uff0c25%\u51e0\u7387\u89e6\u53d1\u51e4\u706b\u65a9\uff0c\u5bf9\u76ee\u6807\u9020\u6210|0%\u7684\u4f24\u5bb3\uff0c\u9644\u5e26|1%\u706b\u5c5e\u6027\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u7684\u4f24\u5bb3\uff0c\u9644\u5e26|1%\u706b\u5c5e\u6027\u3002";
                  skill.type = 1;
                  skill.quality = 0;
                  skill.level = 0;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = false;
                  skill.tradable = false;
                  skill.minLevel = 0;
                  skill.maxLevel = 3;
                  break;
               case 5:
                  skill.name = "\u8fde\u65a9";
                  skill.description = "\u5feb\u901f\u7684\u6325\u5200\u5bf9\u524d\u65b9\u654c\u4eba\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.type = 1;
                  skill.quality = 45;
                  skill.level = 0;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 0;
                  skill.maxLevel = 3;
                  break;
               case 6:
                  skill.name = "\u96f7\u7985";
                  skill.description = "\u96f7\u7cfb\u6280\u80fd\uff0c\u6c38\u4e45\u63d0\u5347\u7269\u7406\u9632\u5fa1\u529b|0%\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u63d0\u5347\u9632\u5fa1\u529b|0%\u3002";
                  skill.type = 1;
                  skill.quality = 0;
                  skill.level = 0;
                  skill.effect = "\u9632\u5fa1";
                  skill.stackable = false;
                  skill.tradable = false;
                  skill.minLevel = 1;
                  skill.maxLevel = 3;
                  break;
               case 7:
                  skill.name = "\u98ce\u4e4b\u4f18\u96c5";
                  skill.description = "\u98ce\u7cfb\u6280\u80fd\uff0c\u6c38\u4e45\u589e\u52a0\u95ea\u907f\u51e0\u7387|0%\uff0c\u589e\u52a0\u66b4\u51fb\u51e0\u7387|1%\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u63d0\u5347\u95ea\u907f\u7387|0%,\u63d0\u5347\u66b4\u51fb\u51e0\u7387|1%";
                  skill.type = 1;
                  skill.quality = 0;
                  skill.level = 0;
                  skill.effect = "\u88ab\u52a8";
                  skill.stackable = false;
                  skill.tradable = false;
                  skill.minLevel = 2;
                  skill.maxLevel = 3;
                  break;
               case 8:
                  skill.name = "\u9732\u6c14\u8bc0";
                  skill.description = "\u6c34\u7cfb\u6280\u80fd\uff0c\u6bcf\u4e09\u79d2\u6062\u590d\u81ea\u8eab|0%\u7684HP";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u6062\u590d\u81ea\u8eab|0%\u7684HP";
                  skill.type = 1;
                  skill.quality = 0;
                  skill.level = 0;
                  skill.effect = "\u5149\u73af";
                  skill.stackable = true;
                  skill.tradable = false;
                  skill.minLevel = 3;
                  skill.maxLevel = 3;
                  break;
               case 9:
                  skill.name = "\u795e\u706b\u8bc0";
                  skill.description = "\u706b\u7cfb\u6280\u80fd\uff0c\u706b\u7130\u9644\u8eab\u6bcf\u95f4\u9694\u4e24\u79d2\u5bf9\u5468\u56f4\u654c\u4eba\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.type = 1;
                  skill.quality = 0;
                  skill.level = 0;
                  skill.effect = "\u5149\u73af";
                  skill.stackable = true;
                  skill.tradable = false;
                  skill.minLevel = 4;
                  skill.maxLevel = 3;
                  break;
               case 10:
                  skill.name = "\u77f3\u6012\u8bc0";
                  skill.description = "\u5730\u7cfb\u6280\u80fd\uff0c\u6c38\u4e45\u63d0\u5347\u653b\u51fb\u529b|0%\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u63d0\u5347\u653b\u51fb\u529b|0%\u3002";
                  skill.type = 1;
                  skill.quality = 15;
                  skill.level = 0;
                  skill.effect = "\u88ab\u52a8";
                  skill.stackable = false;
                  skill.tradable = false;
                  skill.minLevel = 5;
                  skill.maxLevel = 3;
                  break;
               case 11:
                  skill.name = "\u81ea\u7136\u72c2\u66b4";
                  skill.description = "\u7ec8\u6781\u5206\u8eab\u5feb\u901f\u7684\u8fde\u7eed\u653b\u51fb\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  // Entries 11 and 23 are the only ones with type 20, and they share quality 80
                  // and the same effect text. Type 0 appears only on entries 16, 17, 21 and 22.
                  skill.type = 20;
                  skill.quality = 80;
                  skill.level = 0;
                  skill.effect = "\u7edd\u6280";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = -1;
                  skill.maxLevel = 0;
                  break;
               case 12:
                  skill.name = "\u6cd5\u7403";
                  skill.description = "\u5411\u524d\u65b9\u53d1\u5c04\u5149\u7403\u5bf9\u76ee\u6807\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u63d0\u5347\u5168\u90e8\u9b54\u6cd5\u4f24\u5bb3|0%\u3002";
                  skill.type = 1;
                  skill.quality = 10;
                  skill.level = 3;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = -1;
                  skill.maxLevel = 0;
                  break;
               case 13:
                  skill.name = "\u66b4\u98ce";
                  skill.description = "\u72c2\u66b4\u7684\u65cb\u98ce\u5439\u5411\u654c\u4eba\u9020\u6210\u8fde\u7eed3\u6b21|0%\u4f24\u5bb3\uff0c\u9644\u5e26\u98ce\u5c5e\u6027\uff0c\u7729\u66552\u79d2\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210\u8fde\u7eed|0%\u4f24\u5bb3\u3002";
                  skill.type = 1;
                  skill.quality = 15;
                  skill.level = 3;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 12;
                  skill.maxLevel = 3;
                  break;
               case 14:
                  skill.name = "\u96f7\u9706";
                  skill.description = "\u5bf9\u524d\u65b9\u4e00\u7ebf\u7684\u654c\u4eba\u9020\u6210|0%\u7684\u4f24\u5bb3\uff0c\u9644\u5e26\u96f7\u5c5e\u6027\uff0c\u51b2\u51fb\u4f24\u5bb3\u51fb\u98de\u654c\u4eba\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.type = 1;
                  skill.quality = 25;
                  skill.level = 5;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 12;
                  skill.maxLevel = 3;
                  break;
               case 15:
                  skill.name = "\u51b0\u5bd2";
                  skill.description = "\u5730\u4e0a\u70b9\u4e3a\u76ee\u6807\uff0c\u7ad6\u8d77\u51b0\u5899\u9020\u6210|0%\u7684\u4f24\u5bb3\uff0c\u9644\u5e26\u6c34\u5c5e\u6027\uff0c\u51b0\u51bb\u76ee\u68072\u79d2\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u7684\u4f24\u5bb3\u3002";
                  skill.type = 1;
                  skill.quality = 20;
                  skill.level = 5;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 12;
                  skill.maxLevel = 3;
                  break;
               case 16:
                  skill.name = "\u7edd\u706b";
                  skill.description = "\u706b\u7403\u5730\u4e0a\u70b9\u4e3a\u76ee\u6807\u51b2\u5411\u654c\u65b9\u9020\u6210|0%\u7684\u4f24\u5bb3\uff0c\u9644\u5e26|1%\u706b\u5c5e\u6027\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\uff0c\u9644\u5e26|1%\u706b\u5c5e\u6027\u3002";
                  skill.type = 0;
                  skill.quality = 30;
                  skill.level = 5;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 12;
                  skill.maxLevel = 3;
                  break;
               case 17:
                  skill.name = "\u6697\u5c18";
                  skill.description = "\u524d\u65b9\u70b9\u4e3a\u76ee\u6807\uff0c\u626c\u8d77\u6c99\u5c18\u8303\u56f4\u5185\u7684\u654c\u4eba\u9020\u6210\u8fde\u7eed|0%\u4f24\u5bb3\u4e2d\u6bd25\u79d2\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.type = 0;
                  skill.quality = 60;
                  skill.level = 6;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 12;
                  skill.maxLevel = 3;
                  break;
               case 18:
                  skill.name = "\u6012\u98ce\u73af\u7ed5";
                  skill.description = "\u5f3a\u5316\u81ea\u5df1\u7684\u6cd5\u6756\uff0c\u63d0\u9ad8|0%\u7684\u9b54\u6cd5\u4f24\u5bb3\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u63d0\u9ad8|0%\u7684\u9b54\u6cd5\u4f24\u5bb3\u3002";
                  skill.type = 1;
                  skill.quality = 0;
                  skill.level = 0;
                  skill.effect = "\u88ab\u52a8";
                  skill.stackable = false;
                  skill.tradable = false;
                  skill.minLevel = 13;
                  skill.maxLevel = 3;
                  break;
               case 19:
                  skill.name = "\u96f7\u795e\u6012";
                  skill.description = "\u5927\u7247\u96f7\u7535\u5bf9\u76ee\u6807\u9020\u6210|0%\u7684\u4f24\u5bb3\uff0c\u9644\u5e26\u96f7\u5c5e\u6027\uff0c\u51fb\u66552\u79d2\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.type = 1;
                  skill.quality = 65;
                  skill.level = 5;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 14;
                  skill.maxLevel = 3;
                  break;
               case 20:
                  skill.name = "\u6025\u901f\u51b7\u5374";
                  skill.description = "\u63d0\u5347\u9b54\u6cd5\u5e08|0%\u7684\u9b54\u6cd5\u6062\u590d\u901f\u5ea6\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9b54\u6cd5\u6062\u590d\u901f\u5ea6\u63d0\u5347|0%\u3002";
                  skill.type = 1;
                  skill.quality = 0;
                  skill.level = 0;
                  skill.effect = "\u88ab\u52a8";
                  skill.stackable = false;
                  skill.tradable = false;
                  skill.minLevel = 15;
                  skill.maxLevel = 3;
                  break;
               case 21:
                  skill.name = "\u70bd\u9b42";
                  skill.description = "\u71c3\u70e7\u5f53\u524d\u9b54\u6cd5\u503c\u8f6c\u6362\u6210|0%\u7684HP\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u6362\u6210|0%\u7684HP\u3002";
                  skill.type = 0;
                  skill.quality = 30;
                  skill.level = 6;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 16;
                  skill.maxLevel = 3;
                  break;
               case 22:
                  skill.name = "\u8ff8\u88c2";
                  skill.description = "\u5730\u4e0b\u5ca9\u77f3\u8e66\u51fa\u9020\u6210|0%\u4f24\u5bb3\uff0c\u5e76\u51fb\u66553\u79d2\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.type = 0;
                  skill.quality = 65;
                  skill.level = 8;
                  skill.effect = "\u653b\u51fb";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 17;
                  skill.maxLevel = 3;
                  break;
               case 23:
                  skill.name = "\u5438\u9644\u9ed1\u6d1e";
                  skill.description = "\u751f\u6210\u9ed1\u6d1e\uff0c\u5bf9\u8303\u56f4\u5185\u654c\u4eba\u9020\u6210\u8fde\u7eed|0%\u7684\u4f24\u5bb3\u3002";
                  skill.icon = "\u4e0b\u4e00\u7b49\u7ea7\uff1a\u9020\u6210|0%\u4f24\u5bb3\u3002";
                  skill.type = 20;
                  skill.quality = 80;
                  skill.level = 8;
                  skill.effect = "\u7edd\u6280";
                  skill.stackable = true;
                  skill.tradable = true;
                  skill.minLevel = 12;
                  skill.maxLevel = 3;
                  break;
               default:
                  // remaining entries keep their default values
                  break;
               }
            }

            // These six tables use the same per-index loading as itemTemplates, with 45, 53, 13,
            // 42, 97 and 29 slots in order. An exception in any of them stops step 4 through the
            // catch below and leaves the later tables unbuilt.
            GameTables.levelRanges = new FrameRange[45];

            for(index = 0; index < GameTables.levelRanges.length; ++index) {
               GameTables.levelRanges[index] = new FrameRange();
               GameTables.levelRanges[index].applyRange(index);
            }

            GameTables.monsters = new MonsterData[53];

            for(index = 0; index < GameTables.monsters.length; ++index) {
               GameTables.monsters[index] = new MonsterData();
               GameTables.monsters[index].applyMonsterStats(index);
            }

            GameTables.monsterSprites = new MonsterSpriteTable[13];

            for(index = 0; index < GameTables.monsterSprites.length; ++index) {
               GameTables.monsterSprites[index] = new MonsterSpriteTable();
               GameTables.monsterSprites[index].applySpriteInfo(index);
            }

            GameTables.doorPositions = new PositionTable[42];

            for(index = 0; index < GameTables.doorPositions.length; ++index) {
               GameTables.doorPositions[index] = new PositionTable();
               GameTables.doorPositions[index].setPointByIndex(index);
            }

            GameTables.questLines = new DialogueLine[97];

            for(index = 0; index < GameTables.questLines.length; ++index) {
               GameTables.questLines[index] = new DialogueLine();
               GameTables.questLines[index].loadLine(index);
            }

            GameTables.stageProfiles = new StageProfile[29];

            for(index = 0; index < GameTables.stageProfiles.length; ++index) {
               GameTables.stageProfiles[index] = new StageProfile();
               GameTables.stageProfiles[index].applyPreset(index);
            }

            // This text becomes visible only after every table in step 4 has been built. While
            // they are built, stage 3 still shows step 3's text.
            return "\u8f7d\u5165\u6e38\u620f\u6570\u636e";
         case 5:
            // Step 5 calls init first, and then loadSystem decides whether the heroes are loaded
            // as well.
            GameData.init();
            // Either result returns a text that is neither success nor failure, so loading moves
            // on to step 6 in both cases. The false branch returns the same literal loadingText
            // starts with.
            if(GameData.loadSystem()) {
               GameData.loadHeroes();
               return "\u8f7d\u5165\u8bb0\u5f55\u4e2d...";
            }

            return "\u6e38\u620f\u521d\u59cb\u5316\u4e2d";
         // Step 6 does no work. It exists so the success text comes only after step 5 has finished
         // on an earlier update.
         case 6:
            return "\u521d\u59cb\u5316\u6210\u529f";
         }

         // Any index outside 0 to 6 falls through here and is reported as failure.
         return "\u521d\u59cb\u5316\u5931\u8d25";
      } catch (Exception e) {
         // The trace is printed and the failure text returned. onBeforeUpdate then throws a
         // RuntimeException carrying that text, so a failed step never lets loading continue.
         e.printStackTrace();
         return "\u521d\u59cb\u5316\u5931\u8d25";
      }
   }
}

/*
 * Static registries of game graphics: an image cache keyed by requested name, sprite sets,
 * backgrounds read from background.dat, and 24 image sheets. The load methods fill the registries,
 * and the get methods look names up and return null for unknown ones. clearAll, which
 * Engine.setScene calls on each scene change, empties the image cache and walks the other three
 * registries, leaving their entries in place.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class ResourceCache {
    private static String pngSuffix = ".png";
    private static Hashtable imageCache = new Hashtable();
    private static Hashtable spriteSets = new Hashtable();
    private static Hashtable backgroundSets = new Hashtable();
    private static Hashtable imageSheets = new Hashtable();

    public static final Image loadImage(String name) {
        // A hit returns the same Image object. A miss loads the image and caches it under the name
        // as given, fallback image included, so a failed name is not retried until clearAll.
        if (imageCache.containsKey(name)) {
            return (Image) imageCache.get(name);
        }
        String fileName = name;
        // Swap the extension for ".png"
        if (!name.endsWith(pngSuffix)) {
            // Other names are taken to end in a four-character extension, so "map.jpg" becomes
            // "/map.png"; names shorter than four characters throw.
            String baseName = name.substring(0, name.length() - 4);
            fileName = new StringBuffer(String.valueOf(baseName)).append(pngSuffix).toString();
        }
        Image image = createImage(new StringBuffer("/").append(fileName).toString());
        imageCache.put(name, image);
        return image;
    }

    public static final GridLayout getImageSheet(String name) {
        return (GridLayout) imageSheets.get(name);
    }

    public static final Image createImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            // Any Exception is printed and answered with the shared 1x1 fallback image; Errors
            // such as OutOfMemoryError are not caught.
            e.printStackTrace();
            System.out.println(new StringBuffer("载入图片错误 ").append(path).toString());
            return FallbackImages.image;
        }
    }

    public static final void clearAll() {
        imageCache.clear();
        Enumeration enumeration = spriteSets.elements();
        while (enumeration.hasMoreElements()) {
            ((FrameData) enumeration.nextElement()).unloadImage();
        }
        Enumeration enumeration2 = backgroundSets.elements();
        while (enumeration2.hasMoreElements()) {
            ((SpriteSheet) enumeration2.nextElement()).unloadAll();
        }
        Enumeration enumeration3 = imageSheets.elements();
        while (enumeration3.hasMoreElements()) {
            ((GridLayout) enumeration3.nextElement()).loadAll();
        }
        // Asks the VM to reclaim the images just dropped.
        System.gc();
    }

    public static final void loadBackgrounds() throws IOException {
        InputStream resourceAsStream = "".getClass().getResourceAsStream("/background.dat");
        DataInputStream stream;
        // The file holds a short count followed by that many records, each read in turn from the
        // same stream by the SpriteSheet constructor.
        short readShort = (stream = new DataInputStream(resourceAsStream)).readShort();
        for (int i = 0; i < readShort; i++) {
            SpriteSheet spriteSheet = new SpriteSheet(stream);
            // A later record with the same name replaces the earlier one.
            backgroundSets.put(spriteSheet.getName(), spriteSheet);
        }
        resourceAsStream.close();
    }

    public static final void loadImageSheets() {
        for (int i = 0; i < 24; i++) {
            GridLayout gridLayout = new GridLayout(i);
            // Each index from 0 to 23 builds a sheet keyed by its file name, which getImageSheet
            // must be given.
            imageSheets.put(gridLayout.getFileName(), gridLayout);
        }
    }

    public static final void loadSpriteSets() {
        String[] strings;
        int length = (strings = new String[]{"nanzhujuedongzuo", "nvzhujuedongzuo", "nanzhujuedaowuqi1", "nvwuqi1", "nanzhujuedaoguang", "nanzhujuejineng1", "nanzhujuejineng2", "nanzhujuejineng21", "nanzhujuejineng3", "nanzhujuejineng4", "npc1_1", "nvrenguangqiu", "nvzhujuetexiao1", "battle_effect_blade_hit", "baozha_huo", "bingxidaji", "nvzhujuetexiao2", "nvxuanfeng", "nvzhujuetexiao3", "nvrenshandianjian", "nvrenluolei", "nvzhujuetexiao5", "nvbingqiang", "nvzhujuetexiao6", "nvfenghuangbaozhai", "nvzhujuetexiao7", "nvduqi", "nvzhujuetexiao9", "nvshilie", "nvzhujuetexiao10", "nvrenheidong", "nvhuoqiu", "nvshilie2", "npcshitou", "jiantou", "yan", "jb", "shengji", "yanwu", "guanhuan1", "chuangsongmen", "guanhuan2", "npcxuli", "npcyueya", "bossbaozhai", "npc2_1", "shuaguai", "npc3_1", "shuboss", "shuiboss", "chuansongmen2", "shuibossjineng", "xuanyun", "bingdong", "zhongdu", "xuanrenjiemian", "xuanrenjiemian2", "npc6_1", "huofenghuang1", "huofenghuangjineng2", "dituzhizhen", "npc4_1", "npc4_2", "jinlingwang", "jinlingwangjineng", "npc5_1", "dianboss1", "deathboss", "nanwuqi2", "nanwuqi3", "nanwuqi4", "nanwuqi5", "nvwuqi2", "nvwuqi3", "nvwuqi4", "nvwuqi5", "kuloujineng1", "kuloujineng2", "kuloujineng3", "lianzhan", "mojing"}).length;
        for (int i = 0; i < length; i++) {
            // Each base name x gives data path "/x.sprite" and image name "x.png", and the set is
            // keyed by its getPath value.
            FrameData frameData = new FrameData(new StringBuffer("/").append(strings[i]).append(".sprite").toString(), new StringBuffer(String.valueOf(strings[i])).append(".png").toString());
            spriteSets.put(frameData.getPath(), frameData);
        }
    }

    public static final FrameData getSpriteSet(String name) {
        return (FrameData) spriteSets.get(name);
    }

    public static final SpriteSheet getBackgroundSet(String name) {
        return (SpriteSheet) backgroundSets.get(name);
    }
}

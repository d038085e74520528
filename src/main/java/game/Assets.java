/*
 * Keeps the UI images as public fields of one shared object. getInstance hands out that object,
 * and loadStatic fills every field by turning the field's own name into a resource path and asking
 * ResourceCache for the image. Until loadStatic runs, every field is null, so any reader that runs
 * before it sees null.
 */
package game;

import javax.microedition.lcdui.Image;

import unnamed.ResourceCache;

/**
 * The UI images loaded once at start (load step 0) and kept for the whole run. Each is
 * /ui/<field>.png; a missing one falls back to ResourceCache's blank image.
 */
public final class Assets {
    /**
     * Created when the class initializes, so getInstance never returns null. No shown code
     * replaces this object.
     */
    private static Assets instance = new Assets();
    public Image arrowImage;
    public Image arrowSheet;
    public Image bannerImage;
    public Image bottomImage;
    public Image classPortraits;
    public Image coinIcon;
    public Image cornerSheet;
    public Image cornerSprites;
    public Image cursorImage;
    public Image digitImage;
    public Image effectImage;
    public Image flickerSheet;
    public Image iconImage;
    public Image iconSheet;
    public Image itemFrames;
    public Image itemIcons;
    public Image markSheet;
    public Image overlayImage;
    public Image sheet;
    public Image skillIcons;
    public Image slotBack;
    public Image slotFrame;
    public Image slotFront;
    public Image softKeySheet;
    public Image stateIcons;
    public Image tileImage;
    public Image titleSheet;

    public static Assets getInstance() {
        return instance;
    }

    /**
     * Each call loads all 27 images again and overwrites the fields. A second call therefore
     * replaces the references, while any code holding the old images keeps them.
     */
    public void loadStatic() {
        arrowImage = load("arrowImage");
        arrowSheet = load("arrowSheet");
        bannerImage = load("bannerImage");
        bottomImage = load("bottomImage");
        classPortraits = load("classPortraits");
        coinIcon = load("coinIcon");
        cornerSheet = load("cornerSheet");
        cornerSprites = load("cornerSprites");
        cursorImage = load("cursorImage");
        digitImage = load("digitImage");
        effectImage = load("effectImage");
        flickerSheet = load("flickerSheet");
        iconImage = load("iconImage");
        iconSheet = load("iconSheet");
        itemFrames = load("itemFrames");
        itemIcons = load("itemIcons");
        markSheet = load("markSheet");
        overlayImage = load("overlayImage");
        sheet = load("sheet");
        skillIcons = load("skillIcons");
        slotBack = load("slotBack");
        slotFrame = load("slotFrame");
        slotFront = load("slotFront");
        softKeySheet = load("softKeySheet");
        stateIcons = load("stateIcons");
        tileImage = load("tileImage");
        titleSheet = load("titleSheet");
    }

    private static Image load(String name) {
        // Example: load("coinIcon") asks for /ui/coinIcon.png, so renaming a field means renaming
        // its file to match.
        return ResourceCache.createImage("/ui/" + name + ".png");
    }
}

/*
 * Runs the paladin hero in battle as a state machine keyed on the body sprite's sequence number.
 * The weapon and glow overlays are drawn with the same sequence and frame as the body. onIdle
 * steps the combo 0/1→2→5→6→7, and restart picks what follows once a sequence ends. useSkill jumps
 * to the skill sequences 9 to 13, and onFrameChanged builds hitboxes with buildStats and passes
 * them to onAttacked on chosen frames. Equipping or unequipping skills 8 and 9 switches two
 * effects that stay on while held. Rage (mp) is gained in takeHit and onHitLanded and spent in
 * useSkill.
 */
package unnamed;

// The paladin hero: body sprite with weapon and blade-glow overlays,
// two effects toggled by skills 8 and 9, and the attack and skill
// sequences.

public final class PaladinHero extends PlayerUnit {

    // Weapon overlay (swapped per level).
    private FrameData weaponSprite;

    // Blade-glow overlay, loaded once.
    private FrameData glowSprite;

    // Effect toggled by skill 8.
    private CrownRingOne shieldEffect;

    // Effect toggled by skill 9; adds periodic hits while visible.
    private CrownRingTwo auraEffect;

    // True while skill 8 is active.
    private boolean shieldActive;

    // True while skill 9 is active.
    private boolean auraActive;

    // Frames remaining before the aura ticks damage again.
    private int cooldown;

    public PaladinHero(World world) {
        super(world, "/nanzhujuedongzuo.sprite");
        // Registers this hero as the current player unit before anything else runs, so code that
        // reads PlayerUnit.getCurrent() finds it.
        PlayerUnit.setCurrent(this);
        loadLevel();
        // The glow overlay does not depend on level, so unlike weaponSprite it is fetched once
        // here and never replaced.
        glowSprite = ResourceCache.getSpriteSet("/nanzhujuedaoguang.sprite");
        glowSprite.loadImage();
        // The effects are built only after the sprites, and both take this hero as their owner;
        // they join a layer later, in setParent.
        shieldEffect = new CrownRingOne(this);
        // Both toggles are still false here, so the shield and aura start inactive until their
        // skills are equipped.
        shieldEffect.setActive(shieldActive);
        auraEffect = new CrownRingTwo(this);
        auraEffect.setActive(auraActive);
        System.out.println("BattlePaladinHero");
    }

    public final void onLevelChanged(int level) {
        // Drops the old weapon set and asks for garbage collection before the new set's image is
        // loaded, so two weapon images are not held at the same moment.
        weaponSprite = null;
        System.gc();
        // Levels 0 to 4 each select their own weapon sprite set.
        switch (level) {
            case 0:
                weaponSprite = ResourceCache.getSpriteSet("/nanzhujuedaowuqi1.sprite");
                break;
            case 1:
                weaponSprite = ResourceCache.getSpriteSet("/nanwuqi2.sprite");
                break;
            case 2:
                weaponSprite = ResourceCache.getSpriteSet("/nanwuqi3.sprite");
                break;
            case 3:
                weaponSprite = ResourceCache.getSpriteSet("/nanwuqi4.sprite");
                break;
            case 4:
                weaponSprite = ResourceCache.getSpriteSet("/nanwuqi5.sprite");
                break;
        }
        weaponSprite.loadImage();
    }

    // Attaches shield and aura to the world hero layer.
    public final void setParent(Container parent) {
        super.setParent(parent);
        // Both effects go on the world's hero layer rather than under this unit's parent, and they
        // start at the hero's current position.
        getBattle().getHeroLayer().addChild(shieldEffect);
        shieldEffect.setPosition(getX(), getY());
        getBattle().getHeroLayer().addChild(auraEffect);
        auraEffect.setPosition(getX(), getY());
    }

    public final void clearParent(Container parent) {
        super.clearParent(parent);
    }

    public final int getExtra() {
        return 1;
    }

    // Applies periodic aura damage while the aura is visible.
    public final void update() {
        super.update();
        // While the aura is hidden the cooldown is frozen at its current value and no damage is
        // dealt.
        if (auraEffect != null && auraEffect.isVisible()) {
            // The cooldown starts at the field default of 0. The first visible tick lowers it to
            // -1 and the next tick fires. After a hit it is reset to 40, and 41 decrements bring
            // it back to -1, so hits land once every 42 updates.
            if (cooldown < 0) {
                cooldown = 40;
                short dmg = GameData.getSkillAt(9).getValue(0);
                // An anchor of 2 places the hit 52 px to the left of the hero; any other anchor
                // places it 52 px to the right. The same rule sets the side of the hitboxes in
                // onFrameChanged.
                int dir = (getAnchor() == 2 ? -52 : 52);
                CombatStats s = buildStats(
                        getX() + dir, getY(), getRadius(),
                        31, 15, 39, 0, scaleChance(dmg), 0, 0,
                        0, 0, 0, 0, 0, 0);
                onAttacked(s);
                // Returning here skips the decrement, so the tick that deals damage keeps the full
                // 40.
                return;
            }
            cooldown--;
        }
    }

    // Draws the body frame then the weapon and glow overlays.
    public final void paint(Graphics2 g) {
        super.paint(g);
        // The overlays are drawn at y minus getRadius(). Sequence 7 raises that value and
        // sequences 8, 14 and 15 lower it, so the weapon and glow follow the body when it lifts.
        weaponSprite.draw(g, getSequence(), getFrame(),
                getX(), getY() - getRadius(), getAnchor());
        glowSprite.draw(g, getSequence(), getFrame(),
                getX(), getY() - getRadius(), getAnchor());
    }

    // Adds to the rage, then handles the hit as usual.
    public final long takeHit(BattleUnit source, CombatStats hit) {
        // Rage is added before the base class handles the hit, so each incoming hit grants 90000
        // mp.
        addMp(90000);
        return super.takeHit(source, hit);
    }

    public final long getIceResist() {
        return super.getIceResist();
    }

    public final long getPoisonResist() {
        return super.getPoisonResist();
    }

    public final long getStunResist() {
        return super.getStunResist();
    }

    // Activates shield or aura when its skill is equipped.
    public final void equipSkill(Skill skill) {
        // Skill ids other than 8 and 9 change nothing here.
        switch (skill.getId()) {
            case 8:
                // The shield and aura are held effects: on while the skill is equipped, off once it
                // is unequipped.
                shieldActive = true;
                // The flag is stored and then pushed to the effect, so shieldActive and the
                // effect's state stay in step.
                shieldEffect.setActive(shieldActive);
                break;
            case 9:
                auraActive = true;
                auraEffect.setActive(auraActive);
                break;
        }
    }

    // Deactivates shield or aura when its skill is unequipped.
    public final void unequipSkill(Skill skill) {
        switch (skill.getId()) {
            case 8:
                shieldActive = false;
                shieldEffect.setActive(shieldActive);
                break;
            case 9:
                auraActive = false;
                auraEffect.setActive(auraActive);
                break;
        }
    }

    // Clears both toggles and recomputes the current party.
    public final void clearSkills() {
        shieldActive = false;
        auraActive = false;
        // Only the two flags are reset here before the current party is refreshed.
        GameData.getCurrentParty().refresh();
    }

    // Keeps all overlays glued to the hero position.
    protected final void onMoved(int dx, int dy) {
        super.onMoved(dx, dy);
        // The null checks matter because move() can reach here before the effects exist, for
        // example during construction.
        if (shieldEffect != null)
            shieldEffect.setPosition(dx, dy);
        if (auraEffect != null)
            auraEffect.setPosition(dx, dy);
    }

    // Called when one of the hero's attacks lands: sets stance and
    // timer by the current sequence and applies effects to the unit hit.
    public final boolean onHitLanded(BattleUnit target, long damage) {
        super.onHitLanded(target, damage);
        System.out.println("processHitTraget");
        // Combo hits 2, 5 and 6 pause 1 frame and grant 30000 rage, and hit 7 pauses 2 frames with
        // the same rage. Skill hits 9 and 10 pause without granting rage. Sequence 15 freezes the
        // target for 40.
        switch (getSequence()) {
            case 2:
            case 5:
            case 6:
                setWaitFrames(1);
                addMp(30000);
                break;
            case 7:
                setWaitFrames(2);
                addMp(30000);
                break;
            case 9:
                setWaitFrames(1);
                break;
            case 10:
                setWaitFrames(2);
                break;
            case 15:
                target.applyFreeze(40);
                break;
        }
        // Every landed hit spawns effect 0 on the target, whatever the sequence; the method always
        // returns false.
        target.spawnEffect(0);
        return false;
    }

    // Starts the skill's sequence if there is enough rage and the
    // hero is on the ground.
    public final void useSkill(Skill skill) {
        // A negative id marks an empty skill slot, which is ignored without any message.
        if (skill.getId() < 0) return;
        int cost = skill.getCost();
        if (getMp() < cost) {
            // The rage-shortage text appears at a random offset of ±16 px around a point 64 px
            // above the hero. No rage is spent when it shows.
            getBattle().getEffectLayer().addChild(
                new FloatingText("怒气不足",
                    getX() + MathUtil.randomRange(-16, 16),
                    getY() + MathUtil.randomRange(-16, 16) - 64,
                    MathUtil.randomRange(6, 10)));
            return;
        }
        // A positive radius means the hero is raised off the ground, which happens mid-way through
        // sequence 7 or 8, so skills wait until it is back to 0.
        if (getRadius() > 0) return;
        // Skills can only start from idle, from combo sequences or from finishers. During sequence
        // 9, for example, the default branch returns without spending rage.
        switch (getSequence()) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 14:
            case 15:
                // Skill ids 0, 1, 2, 5 and 11 map to sequences 9, 10, 11, 12 and 13.
                switch (skill.getId()) {
                    case 0:
                        setSequence(9);
                        break;
                    case 1:
                        setSequence(10);
                        break;
                    case 2:
                        setSequence(11);
                        break;
                    case 5:
                        setSequence(12);
                        break;
                    case 11:
                        setSequence(13);
                        break;
                }
                // Rage is spent only after the sequence switch has been chosen, and only on the
                // allowed paths above.
                spendMp(cost);
                break;
            default:
                return;
        }
    }

    public final boolean canHitStun() {
        // Attack and skill sequences 7 to 15 are immune to the stun check; all other sequences
        // defer to the base class.
        switch (getSequence()) {
            case 7: case 8: case 9: case 10:
            case 11: case 12: case 13: case 14: case 15:
                return false;
        }
        return super.canHitStun();
    }

    public final boolean canKnockBack() {
        // The list for knockback immunity differs from the stun and recoil lists: it leaves out 7,
        // 8 and 13 and includes 16 to 18.
        switch (getSequence()) {
            case 9: case 10: case 11: case 12:
            case 14: case 15: case 16: case 17: case 18:
                return false;
        }
        return super.canKnockBack();
    }

    public final boolean canRecoil() {
        // Recoil is ignored in every sequence from 7 to 18.
        switch (getSequence()) {
            case 7: case 8: case 9: case 10: case 11:
            case 12: case 13: case 14: case 15: case 16:
            case 17: case 18:
                return false;
        }
        return super.canRecoil();
    }

    // Advances the attack combo chain:
    // 0/1 -> 2 -> 5 -> 6 -> 7.
    public final void onIdle() {
        // The combo advances only while the unit is active.
        if (!isActive()) return;
        switch (getSequence()) {
            case 0:
            case 1:
                // From idle (0 or 1) the first swing starts at once. Each later step waits for
                // isAtEnd(), so an unfinished swing is never cut short. From sequence 7 onIdle
                // does nothing, and restart takes over.
                setSequence(2);
                break;
            case 2:
                if (isAtEnd()) setSequence(5);
                break;
            case 5:
                if (isAtEnd()) setSequence(6);
                break;
            case 6:
                if (isAtEnd()) setSequence(7);
                break;
        }
    }

    // Picks the follow-up sequence; the finishing strike after 7 may be
    // replaced by a skill variant depending on skills 4 and 3.
    protected final void restart() {
        // Sequences 5 and 6 and the skill sequences 9 to 13 fall back to idle when they end.
        switch (getSequence()) {
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                setSequence(0);
                return;
            case 7: {
                boolean handled = false;
                if (GameData.getSkillAt(4)
                        .getLevel() > 0) {
                    // With skill 4 learned, the finisher becomes sequence 14 when randomBelow(4)
                    // returns 0 or less.
                    if (MathUtil.randomBelow(4) <= 0) {
                        setSequence(14);
                        handled = true;
                    }
                }
                if (!handled) {
                    if (GameData.getSkillAt(3)
                            .getLevel() > 0) {
                        // If sequence 14 was not chosen and skill 3 is learned, its value 0 acts
                        // as a threshold on randomBelow(100). With a value of 30, the finisher
                        // becomes 15 whenever the roll is below 30.
                        if (MathUtil.randomBelow(100)
                                < GameData.getSkillAt(3).getValue(0)) {
                            setSequence(15);
                            handled = true;
                        }
                    }
                }
                if (!handled) {
                    // If neither skill variant was picked, the plain finisher 8 is used.
                    setSequence(8);
                }
                break;
            }
            case 8:
            case 14:
            case 15:
                // Sequence 7 raises the radius by 16 on each of frames 0 and 1, which makes 32.
                // Frames 3 to 6 of these finishers lower it by 8 each, also 32, so the hero
                // returns to idle only once back at its starting height; otherwise the finisher
                // keeps running.
                if (getRadius() <= 0)
                    setSequence(0);
                break;
            default:
                super.restart();
                break;
        }
    }

    // Spawns hitboxes and visual effects on key frames.
    protected final void onFrameChanged(int frame) {
        switch (getSequence()) {
        case 2: {
            if (frame == 1) {
                // The launch angle is 0 for anchor 0 and 180 for any other anchor, while the
                // hitbox side is chosen by anchor 2.
                launch(4, getAnchor() == 0 ? 0 : 180, 1);
            } else if (frame == 5) {
                int dir = getAnchor() == 2 ? -52 : 52;
                // The combo hits 2, 5 and 6 differ only in offset, reach above radius and the
                // numbers passed to buildStats. Each lands once, on frame 5.
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 39,
                        37, 2, 39, scaleChance(70),
                        0, 0, 0, 0, 0, 4, 0, 10, 0);
                onAttacked(hit);
            }
            break;
        }
        case 5: {
            if (frame == 1) {
                launch(4, getAnchor() == 0 ? 0 : 180, 1);
            } else if (frame == 5) {
                int dir = getAnchor() == 2 ? -60 : 60;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 30,
                        42, 12, 10, scaleChance(65),
                        0, 0, 0, 0, 0, 4, 0, 10, 0);
                onAttacked(hit);
            }
            break;
        }
        case 6: {
            if (frame == 1) {
                launch(4, getAnchor() == 0 ? 0 : 180, 1);
            } else if (frame == 5) {
                int dir = getAnchor() == 2 ? -36 : 36;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 35,
                        30, 2, 48, scaleChance(80),
                        0, 0, 0, 0, 0, 0, 8, 10, 0);
                onAttacked(hit);
            }
            break;
        }
        case 7: {
            if (frame == 0) {
                // Frames 0 and 1 each push the hero 2 px forward and 16 up before the strikes.
                setX(getX() + (getAnchor() == 2 ? -2 : 2));
                setRadius(getRadius() + 16);
            } else if (frame == 1) {
                setX(getX() + (getAnchor() == 2 ? -2 : 2));
                setRadius(getRadius() + 16);
            } else if (frame == 3) {
                // Frames 3, 5, 7 and 9 deal four identical strikes 65 px ahead, aimed at the
                // raised radius plus 20.
                int dir = getAnchor() == 2 ? -65 : 65;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 20,
                        55, 30, 30, scaleChance(25),
                        0, 0, 0, 0, 0, 0, 1, 4, 0);
                onAttacked(hit);
            } else if (frame == 5) {
                int dir = getAnchor() == 2 ? -65 : 65;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 20,
                        55, 30, 30, scaleChance(25),
                        0, 0, 0, 0, 0, 0, 1, 4, 0);
                onAttacked(hit);
            } else if (frame == 7) {
                int dir = getAnchor() == 2 ? -65 : 65;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 20,
                        55, 30, 30, scaleChance(25),
                        0, 0, 0, 0, 0, 0, 1, 4, 0);
                onAttacked(hit);
            } else if (frame == 9) {
                int dir = getAnchor() == 2 ? -65 : 65;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 20,
                        55, 30, 30, scaleChance(25),
                        0, 0, 0, 0, 0, 0, 1, 4, 0);
                onAttacked(hit);
            }
            break;
        }
        case 8:
        case 14:
        case 15: {
            if (frame == 3) {
                // Frames 3 to 6 move the hero 2 px forward and 8 down on each frame, undoing the
                // lift from sequence 7.
                int dir = getAnchor() == 2 ? -2 : 2;
                setX(getX() + dir);
                setRadius(getRadius() - 8);
            } else if (frame == 4) {
                int dir = getAnchor() == 2 ? -2 : 2;
                setX(getX() + dir);
                setRadius(getRadius() - 8);
            } else if (frame == 5) {
                setX(getX() + (getAnchor() == 2 ? -2 : 2));
                setRadius(getRadius() - 8);
            } else if (frame == 6) {
                setX(getX() + (getAnchor() == 2 ? -2 : 2));
                setRadius(getRadius() - 8);
                int dir = getAnchor() == 2 ? -48 : 48;
                // All three finishers share the landing frame and hitbox and differ only in the
                // arguments to buildStats: plain 8 uses a fixed 100, 15 takes values 0 and 1 of
                // skill 3's data, and 14 takes values 0 and 1 of skill 4's data.
                if (getSequence() == 8) {
                    CombatStats hit = buildStats(
                            getX() + dir, getY(), getRadius() + 20,
                            30, 2, 44, scaleChance(100),
                            0, 0, 0, 0, 0, 4, 0, 10, 0);
                    onAttacked(hit);
                } else if (getSequence() == 15) {
                    short delay = GameData.getSkillAt(3)
                            .getValue(1);
                    CombatStats hit = buildStats(
                            getX() + dir, getY(), getRadius() + 20,
                            30, 2, 44, scaleChance(20),
                            0, scaleChance(delay), 0, 0, 0, 4, 0, 10, 0);
                    onAttacked(hit);
                } else if (getSequence() == 14) {
                    short stun = GameData.getSkillAt(4)
                            .getValue(0);
                    short dur = GameData.getSkillAt(4)
                            .getValue(1);
                    CombatStats hit = buildStats(
                            getX() + dir, getY(), getRadius() + 20,
                            30, 2, 44, scaleChance(stun),
                            scaleChance(dur), 0, 0, 0, 0, 4, 0, 10, 0);
                    onAttacked(hit);
                }
                // The screen shakes on the landing frame for every finisher, even if no branch
                // above built a hit.
                getRoot().setShake(2, 0);
            }
            break;
        }
        case 9: {
            if (frame == 0) {
                // Skill sequences 9 and 12 only spawn their effect object on frame 0. That object
                // is added to the hero's parent, so it lives beside the hero rather than under it.
                int px = getX(), py = getY(), pa = getRadius();
                HeroSkillOne fx = new HeroSkillOne(this, px, py, pa);
                getParent().addChild(fx);
            }
            break;
        }
        case 10: {
            if (frame == 0) {
                int px = getX(), py = getY() - 1, pa = getRadius();
                HeroSkillEffect fx = new HeroSkillEffect(
                        this, px, py, pa);
                getParent().addChild(fx);
            } else if (frame == 6) {
                // The series effect appears 60 px ahead, right for anchor 0 and left otherwise,
                // and 5 below the hero's current radius.
                int dir = getAnchor() == 0 ? 60 : -60;
                int px = getX() + dir, py = getY(),
                    pa = getRadius() - 5;
                HeroSkillSeries fx = new HeroSkillSeries(
                        this, px, py, pa, getAnchor(), 2);
                getParent().addChild(fx);
            }
            break;
        }
        case 11: {
            if (frame == 0) {
                int px = getX(), py = getY(), pa = getRadius();
                HeroSkillThree fx = new HeroSkillThree(
                        this, px, py, pa, getAnchor(), 16, 0);
                getParent().addChild(fx);
            } else if (frame >= 2 && frame <= 12) {
                int stride = getAnchor() == 0 ? 16 : -16;
                move(stride, 0);
                short dmg = GameData.getSkillAt(2).getValue(0);
                CombatStats hit = buildStats(
                        getX() + stride, getY(), getRadius() + 20,
                        19, 6, 28, scaleChance(dmg),
                        0, 0, 0, 0, 0, 12, 0, 2, 0);
                onAttacked(hit);
            }
            break;
        }
        case 12: {
            if (frame == 0) {
                int px = getX(), py = getY(), pa = getRadius();
                HeroSkillFour fx = new HeroSkillFour(
                        this, px, py, pa, getAnchor());
                getParent().addChild(fx);
            }
            break;
        }
        case 13: {
            // Value 0 of skill 11 is read on every frame of the sequence and used for all four
            // hits, on frames 5, 13, 21 and 27.
            short fireDmg = GameData.getSkillAt(11).getValue(0);
            if (frame == 0) {
                int px = getX(), py = getY(), pa = getRadius();
                HeroSkillThree fx = new HeroSkillThree(
                        this, px, py, pa, getAnchor(), 0, 1);
                getParent().addChild(fx);
            } else if (frame == 5) {
                int dir = getAnchor() == 2 ? -46 : 46;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 20,
                        31, 2, 48, scaleChance(fireDmg),
                        0, 0, 0, 0, 0, 0, 5, 10, 0);
                onAttacked(hit);
            } else if (frame == 13) {
                int dir = getAnchor() == 2 ? -52 : 52;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 39,
                        37, 2, 39, scaleChance(fireDmg),
                        0, 0, 0, 0, 0, 0, 0, 10, 0);
                onAttacked(hit);
            } else if (frame == 21) {
                int dir = getAnchor() == 2 ? -10 : 10;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 20,
                        58, 21, 2, scaleChance(fireDmg),
                        0, 0, 0, 0, 0, 0, 0, 10, 0);
                onAttacked(hit);
            } else if (frame == 27) {
                int dir = getAnchor() == 2 ? -46 : 46;
                CombatStats hit = buildStats(
                        getX() + dir, getY(), getRadius() + 20,
                        31, 2, 48, scaleChance(fireDmg),
                        0, 0, 0, 0, 0, 0, 0, 10, 0);
                onAttacked(hit);
            } else if (frame == 35) {
                // On frame 35 two blasts appear 50 and 65 px ahead. Their last argument, 0 or 2,
                // swaps with facing. An anchor other than 0 or 2 spawns no blast, but the screen
                // still shakes.
                if (getAnchor() == 0) {
                    getParent().addChild(new PhoenixBlast(
                            this, getX() + 50, getY(), getRadius(), 0));
                    getParent().addChild(new PhoenixBlast(
                            this, getX() + 65, getY(), getRadius(), 2));
                } else if (getAnchor() == 2) {
                    getParent().addChild(new PhoenixBlast(
                            this, getX() - 50, getY(), getRadius(), 2));
                    getParent().addChild(new PhoenixBlast(
                            this, getX() - 65, getY(), getRadius(), 0));
                }
                getRoot().setShake(4, 0);
            }
            break;
        }
        }
    }
}

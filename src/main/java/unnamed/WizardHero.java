/*
 * Player hero that ties skill ids to animation sequences and spawns each skill's objects at fixed
 * frames. useSkill checks MP, needs the hero grounded in sequence 0 to 2, sets the skill's
 * sequence and spends MP. onFrameChanged then adds effects and projectiles to the parent as frames
 * arrive, and restart sends skill sequences back to 0. While a skill plays, canHitStun,
 * canKnockBack and canRecoil refuse, so takeHit cannot interrupt it unless the hero is dead.
 */
package unnamed;

public final class WizardHero extends PlayerUnit
{

    public WizardHero(World world)
    {
        super(world, "/nvzhujuedongzuo.sprite");
		// Registered as the current PlayerUnit before loadLevel runs.
		PlayerUnit.setCurrent(this);
        loadLevel();
        System.out.println("BattleWizardHero");
    }

    /**
     * The level must be 0 to 4, the only values that assign a set before loadImage is called on
     * the field.
     */
    public final void onLevelChanged(int level)
    {
		System.out.println("w == "+level);
        // The old set is dropped before gc so this field no longer holds it while the new one
        // loads.
        weaponSprite = null;
        System.gc();
        switch(level)
        {
        case 0: // '\0'
            weaponSprite = ResourceCache.getSpriteSet("/nvwuqi1.sprite");
            break;

        case 1: // '\001'
            weaponSprite = ResourceCache.getSpriteSet("/nvwuqi2.sprite");
            break;

        case 2: // '\002'
            weaponSprite = ResourceCache.getSpriteSet("/nvwuqi3.sprite");
            break;

        case 3: // '\003'
            weaponSprite = ResourceCache.getSpriteSet("/nvwuqi4.sprite");
            break;

        case 4: // '\004'
            weaponSprite = ResourceCache.getSpriteSet("/nvwuqi5.sprite");
            break;
        }
        weaponSprite.loadImage();
    }

    /**
     * Weapon frames are drawn with the same sequence, frame and anchor as the body.
     */
    private FrameData weaponSprite;

    public final long getAttack()
    {
        // Skill 2's value works as a percentage bonus on the base attack: a value of 20 gives 120
        // against the divisor of 100.
        return MathUtil.scale(100 + GameData.getSkillAt(2).getValue(0), 100, super.getAttack());
    }

    public final boolean canHitStun()
    {
        // The skill sequences 5–11, 13 and 14 can't be interrupted. This list must match the one
        // in canKnockBack, canRecoil, restart and useSkill.
        switch(getSequence())
        {
        case 5: // '\005'
        case 6: // '\006'
        case 7: // '\007'
        case 8: // '\b'
        case 9: // '\t'
        case 10: // '\n'
        case 11: // '\013'
        case 13: // '\r'
        case 14: // '\016'
            return false;
        }
        return super.canHitStun();
    }

    /**
     * Uses the same skill sequences as canHitStun, so a casting hero is only knocked back when
     * dead.
     */
    public final boolean canKnockBack()
    {
        switch(getSequence())
        {
        case 5: // '\005'
        case 6: // '\006'
        case 7: // '\007'
        case 8: // '\b'
        case 9: // '\t'
        case 10: // '\n'
        case 11: // '\013'
        case 13: // '\r'
        case 14: // '\016'
            return false;
        }
        return super.canKnockBack();
    }

    /**
     * Blocks the lift during skill sequences; takeHit only checks this inside its knockback
     * branch.
     */
    public final boolean canRecoil()
    {
        switch(getSequence())
        {
        case 5: // '\005'
        case 6: // '\006'
        case 7: // '\007'
        case 8: // '\b'
        case 9: // '\t'
        case 10: // '\n'
        case 11: // '\013'
        case 13: // '\r'
        case 14: // '\016'
            return false;
        }
        return super.canRecoil();
    }

    public final void reset()
    {
        // MP is refilled after the base reset.
        super.reset();
        refillMp();
    }

    public final void update()
    {
        super.update();
        // MP regained each update, e.g. intellect 50 at party level 10 gives 3000 + 500 + 10 =
        // 3510. When skill 8 is learned, its value raises this by that percentage.
        int value = 3000 + (getStats().getWisdom() * 10 + GameData.getCurrentParty().getLevel());
        if(GameData.getSkillAt(8).getLevel() > 0)
        {
            // With skill 8 at value 20, 3510 becomes 4212.
            addMp(MathUtil.scale(100 + GameData.getSkillAt(8).getValue(0), 100, value));
        } else
        {
            addMp(value);
        }
    }

    public final void paint(Graphics2 g)
    {
        // Sequences 0 and 5 draw the weapon first so the body covers it, and every other sequence
        // draws it on top.
        switch(getSequence())
        {
        case 0: // '\0'
        case 5: // '\005'
            // The weapon is raised by the radius so it stays with an airborne body.
            weaponSprite.draw(g, getSequence(), getFrame(), 
            		getX(), getY() - getRadius(), 
            		getAnchor());
            super.paint(g);
            break;

        default:
        	super.paint(g);
            weaponSprite.draw(g, getSequence(), getFrame(), getX(), getY() - getRadius(), getAnchor());
            break;
        }
    }

    public final boolean onHitLanded(BattleUnit target, long damage)
    {
        super.onHitLanded(target, damage);
        // target is the unit this hero just struck. Returning false lets resolveHit finish
        // normally.
        target.spawnEffect(0);
        return false;
    }

    public final long takeHit(BattleUnit attacker, CombatStats hit)
    {
        return super.takeHit(attacker, hit);
    }

    public final long calcDamageWithBonuses(CombatStats hit)
    {
        long damage = super.calcDamageWithBonuses(hit);
        return damage;
    }

    public final void onSkillHit(Skill nSkillID)
    {
        nSkillID.getId();
    }

    public final void onSkillEnd(Skill nSkillID)
    {
        nSkillID.getId();
    }

    public final void useSkill(Skill nSkillID)
    {
        // A negative id is ignored with no warning.
        if(nSkillID.getId() < 0)
            return;
        int mpCost = nSkillID.getCost();
        // Not enough MP: show the warning and cast nothing.
        if(getMp() < mpCost)
        {
            // The warning floats about 64 pixels above the hero, with random jitter.
            getBattle().getEffectLayer().addChild(new FloatingText("魔法不足", getX() + MathUtil.randomRange(-16, 16), getY() + MathUtil.randomRange(-16, 16) - 64, MathUtil.randomRange(6, 10)));
            return;
        }
        // Casting needs the hero on the ground in sequence 0, 1 or 2; otherwise nothing happens
        // and no MP is spent, though the MP check above has already run.
        if(getRadius() <= 0)
        {
            switch(getSequence())
            {
            case 0: // '\0'
            case 1: // '\001'
            case 2: // '\002'
            	System.out.println("skill.getID == "+nSkillID.getId());
                // Skill 12 plays sequence 5, 13 plays 6, 14 plays 7, 19 plays 8, 15 plays 9, 16
                // plays 10, 17 plays 11, 22 plays 13, and 23 plays 14.
                switch(nSkillID.getId())
                {
                case 12: // '\f'
                    setSequence(5);
                    break;
 
                case 21: // '\025'
                    // Skill 21 has no animation: it heals at once by skill 9's value as a
                    // percentage of max HP, capped by addHp.
                    addHp(MathUtil.scale(GameData.getSkillAt(9).getValue(0), 100, getMaxHp()));
                    break;

 
                case 15: // '\017'
                    setSequence(9);
                    break;

                case 16: // '\020'
                    setSequence(10);
                    break;

                case 17: // '\021'
                    setSequence(11);
                    break;

                case 13: // '\r'
                    setSequence(6);
                    break;

                case 19: // '\023'
                    setSequence(8);
                    break;

                case 22: // '\026'
                    setSequence(13);
                    break;

                case 23: // '\027'
                    setSequence(14);
                    break;

                case 14: // '\016'
                    setSequence(7);
                    break;
                }
                // MP is spent for every id that reaches this switch, including 21 and ids with no
                // case.
                spendMp(mpCost);
                break;
            }
        }
    }

    protected final void restart()
    {
        switch(getSequence())
        {
        case 5: // '\005'
        case 6: // '\006'
        case 7: // '\007'
        case 8: // '\b'
        case 9: // '\t'
        case 10: // '\n'
        case 11: // '\013'
        case 13: // '\r'
        case 14: // '\016'
            // Skill sequences return straight to 0 instead of going through BattleUnit's hit and
            // stun handling.
            setSequence(0);
            return;
        }
        super.restart();
    }

    /**
     * Runs for each new frame of the current sequence. Frame 0 of most skills adds the cast effect
     * and stops there, and a later frame spawns the damaging objects into the parent.
     */
    protected final void onFrameChanged(int frame)
    {
        switch(getSequence())
        {
        case 2: // '\002'
            // Frame 1 is the strike frame of the basic attack. Here direction 2 gives the negative
            // offset, while the skill cases below use any nonzero direction.
            if(frame == 1)
            {
                int offsetX = getAnchor() == 2 ? -20 : 20;
                // The strike box sits 20 pixels ahead at radius + 20 and is passed
                // scaleChance(10), that is 10 percent of getAttack.
                onAttacked(buildStats(getX() + offsetX, getY(), getRadius() + 20, 24, 8, 24, scaleChance(10), 0L, 0L, 0L, 0L, 0L, 4, 0, 4, 0));
            }
            break;
 
        case 5: // '\005'
        	System.out.println("nValue == "+frame);
            if(frame == 0)
            {
                getParent().addChild(new HeroSkillEffect(this, getX(), getY(), getRadius(), getAnchor()));
                break;
            }
            // Frames 9, 11 and 13 each fire one LightOrbSkill 34 pixels ahead, three per cast.
            if(frame == 9 || frame == 11 || frame == 13)
            {
                int offsetX = getX() + (getAnchor() != 0 ? -34 : 34);
                int offsetY = getY();
                LightOrbSkill lightOrbSkill = new LightOrbSkill(this, offsetX, offsetY, 36);
                getParent().addChild(lightOrbSkill);
            }
            break;

        case 6: // '\006'
            if(frame == 0)
                break;
            // One whirlwind appears 34 pixels ahead on frame 12.
            if(frame == 12)
            {
                int offsetX = getX() + (getAnchor() != 0 ? -34 : 34);
                int offsetY = getY();
                getParent().addChild(new FemaleWhirlwind(this, offsetX, offsetY, 0));
            }
            break;

        case 7: // '\007'
            if(frame == 0)
            {
                getParent().addChild(new HeroEffect3(this, getX(), getY(), getRadius(), getAnchor()));
                break;
            }
            // Frame 9 places one LightningBlade 34 pixels ahead, at height 36.
            if(frame == 9)
            {
                int offsetX = getX() + (getAnchor() != 0 ? -34 : 34);
                int offsetY = getY();
                getParent().addChild(new LightningBlade(this, offsetX, offsetY, 36));
            }
            break;

        case 8: // '\b'
            if(frame == 8)
            {
                // The spawner gets only the hero and 8, no position.
                LuoleiSpawner barrier = new LuoleiSpawner(this, 8);
                getParent().addChild(barrier);
            }
            break;


        case 9: // '\t'
            if(frame == 0)
            {
                getParent().addChild(new HeroEffect5(this, getX(), getY(), getRadius(), getAnchor()));
                break;
            }
            if(frame == 8)
            {
                int travelDist = 70;
                // Four ice spears are placed at 0, 90, 180 and 270 degrees, 70 away. As in
                // BattleUnit.onEnd, the vertical offset is shifted one bit more, so the ring is
                // half as tall as it is wide.
                for(int index = 0; index < 4; index++)
                {
                    int travelAngle = 0;
                    if(index == 0)
                        travelAngle = 0;
                    if(index == 1)
                        travelAngle = 90;
                    if(index == 2)
                        travelAngle = 180;
                    if(index == 3)
                        travelAngle = 270;
                    int offsetX = getX() + (travelDist * MathUtil.cos(travelAngle) >> 10);
                    int offsetY = getY() + (travelDist * MathUtil.sin(travelAngle) >> 11);
                    IceSpearSkill iceSpear = new IceSpearSkill(this, offsetX, offsetY, getRadius(), getAnchor());
                    getParent().addChild(iceSpear);
                }

            }
            break;

        case 10: // '\n'
            if(frame == 0)
            {
                getParent().addChild(new HeroEffect6(this, getX(), getY(), getRadius(), getAnchor()));
                break;
            }
            if(frame == 8)
            {
                for(int index = 0; index < 5; index++)
                {
                    int direction = 0;
                    // direction is 45 when the anchor is nonzero and 135 otherwise, and it picks
                    // which x range the fireballs start from.
                    direction = getAnchor() != 0 ? 45 : 135;
                    int travelDist = 0;
                    if(direction == 135)
                        travelDist = MathUtil.randomRange(112, 96);
                    else
                        travelDist = MathUtil.randomRange(-160, 16);
                    TimedSprite fireball = new FemaleFireball(this, getX() + travelDist, getY() + MathUtil.randomRange(-32, 32), direction);
                    // index << 2 staggers the five fireballs by 0, 4, 8, 12 and 16 frames.
                    fireball.setWaitFrames(index << 2);
                    fireball.setStunFrames(index << 2);
                    getParent().addChild(fireball);
                }
            }
            break;
        case 11: // '\013'
            if(frame == 0)
            {
                getParent().addChild(new HeroEffect7(this, getX(), getY(), getRadius(), getAnchor()));
                break;
            }
            if(frame == 8)
            {
                for(int index = 0; index < 5; index++)
                {
                    getX();
                    getY();
                    // Each of the five DuqiSprite objects gets only the hero and its radius.
                    getParent().addChild(new DuqiSprite(this, getRadius()));
                }

            }
            break;

        case 13: // '\r'
            if(frame == 0)
            {
                getParent().addChild(new HeroEffect9(this, getX(), getY(), getRadius(), getAnchor()));
                break;
            }
            if(frame == 8)
            {
                for(int index = 0; index < 2; index++)
                {
                    // The two spears stand 60 pixels to either side, at x - 60 and x + 60.
                    int offsetX = getX() - 60 + index * 120;
                    int offsetY = getY();
                    SpearWomanSkill sp = new SpearWomanSkill(this, offsetX, offsetY, getRadius());
                    getParent().addChild(sp);
                }

            }
            break;

        case 14: // '\016'
            if(frame == 0)
            {
                getParent().addChild(new HeroEffect10(this, getX(), getY(), getRadius(), getAnchor()));
                break;
            }
            if(frame == 8)
            {
                int offsetX = getX();
                int offsetY = getY();
                // A single ShadowWomanSkill is placed at the hero, 40 above its radius.
                ShadowWomanSkill da = new ShadowWomanSkill(this, offsetX, offsetY, getRadius() + 40);
                getParent().addChild(da);
            }
            break;
        }
    }

}

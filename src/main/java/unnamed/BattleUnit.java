/*
 * Base combat unit that keeps HP, level and status timers, and moves itself after being hit.
 * resolveHit is the attacker's entry point: it rolls a miss, then calls the target's takeHit.
 * takeHit turns a CombatStats into resisted, possibly evaded or critical damage, shows the number,
 * and sets hit-stun, stun, knockback speed and lift. onEnd then slides the unit and runs its
 * bounce on the radius, its height above ground. restart drains hitTime and stunTime once the unit
 * is grounded and still, and paint counts freeze and poison down.
 */
package unnamed;

import game.CritDigits;
import game.Effect;
import game.FloatingDigits;

public class BattleUnit extends TimedSprite {
	
    /**
     * Maps an unbounded amount to a value that rises toward 10000 without reaching it: 0 gives 0,
     * and 5,000,000 gives 50,000,000,000 / 10,000,000 = 5000.
     */
    public static final int toRatio(long units) {
        long l = units*10000 / (units + 5000000);
        return (int)l;
    }
	
    /**
     * HP in fixed point with 10000 per displayed point: takeHit shows damage / 10000 and never
     * deals less than 10000.
     */
    private long hp;
    private int level;
    /**
     * stunTime and hitTime are counted down by restart, once per finished hit animation, while
     * freezeTime and poisonTime are counted down by paint.
     */
    private int stunTime;
    private int hitTime;
    /**
     * Slide state set by launch; takeHit only passes angle 0 or 180, and friction is taken off
     * moveSpeed on each grounded onEnd tick.
     */
    private int moveSpeed;
    private int moveAngle;
    private int friction;
    /**
     * bounceHeight is the vertical velocity added to the radius each onEnd tick, bounceDecay is
     * how much it drops per tick, and both are cleared on landing.
     */
    private int bounceHeight;
    private int bounceDecay;
    private int freezeTime;
    private int poisonTime;
    // Walk step in pixels per tick; each unit's constructor sets it.
    private int stepSize;
    /**
     * Overlays that paint draws above the unit while the matching timer is positive; the
     * constructor loads their images.
     */
    private AnimatedSprite stunSprite = 
    	new AnimatedSprite(ResourceCache.getSpriteSet("/xuanyun.sprite"));
    private AnimatedSprite freezeSprite;
    private AnimatedSprite poisonSprite;

	//初始化一些帧动画
	public BattleUnit(World world, String sprite) {
		super(world, sprite);
		stunSprite.getSprite().loadImage();
		freezeSprite = new AnimatedSprite(ResourceCache.getSpriteSet("/bingdong.sprite"));
		freezeSprite.getSprite().loadImage();
		poisonSprite = new AnimatedSprite(ResourceCache.getSpriteSet("/zhongdu.sprite"));
		poisonSprite.getSprite().loadImage();       
    }

    /**
     * Returns 0 here; addHp caps at this value and resetHp copies it, so a subclass without an
     * override is held at 0 HP by both.
     */
    public long getMaxHp() { return 0; }

    public long getHp() {return hp;}

    public final void resetHp() { hp = getMaxHp(); }

    /**
     * Per-tick motion: slides along moveAngle, leaves smoke when sliding at speed 4 or more on the
     * ground, then advances the bounce.
     */
    public final void onEnd() {
        if (moveSpeed != 0) {
            int jitterX = MathUtil.randomRange(-12, 12);
            int jitterY = MathUtil.randomRange(-6, 6);

            if (MathUtil.abs(moveSpeed) >= 4 && 
            		getRadius() <= 0)
                getParent().addChild(
                		new SmokeEffect(this, getX() + jitterX, getY() + jitterY, 0, 0, moveAngle));

            // The vertical offset is shifted one bit further than the horizontal one, so the same
            // speed covers half the distance up and down the screen.
            int xOffset = moveSpeed * MathUtil.cos(moveAngle) >> 10;
            int yOffset = moveSpeed * MathUtil.sin(moveAngle) >> 11;
            // A frozen unit keeps its slide values but does not move, while the friction step
            // below still runs.
            if (freezeTime <= 0) {
                move(xOffset, yOffset);
            }
            if (getRadius() <= 0 && moveSpeed > 0) {
                // Friction only reduces positive speeds, and never below 0.
                moveSpeed = Math.max(moveSpeed - friction, 0);
            }
        }
        if (getRadius() > 0 && freezeTime <= 0) {
            // Bounce trace with lift 3 and decay 1: takeHit sets radius 3, then onEnd gives 6, 8,
            // 9, 9, 8, 6, 3 and finally max(0, -1) = 0, where both bounce values are cleared.
            setRadius(Math.max(0, getRadius() + bounceHeight));
            bounceHeight -= bounceDecay;
            // A unit that lands while in hit sequence 3 moves on to sequence 4.
            if (getSequence() == 3 && getRadius() <= 0)
                setSequence(4);
            if (getRadius() == 0) {
                bounceHeight = 0;
                bounceDecay = 0;
            }
        }
    }

    /**
     * Clamps the requested position into the getMin/getMax box. The clamp is skipped without a
     * parent because getMaxX and getMaxY read the parent's size.
     */
    public final void setBounds(int x, int y, int w, int h) {
        if (getParent() != null) {
            x = (x < getMinX()) ? getMinX() : x;
            x = (x > getMaxX()) ? getMaxX() : x;
            y = (y < getMinY()) ? getMinY() : y;
            y = (y > getMaxY()) ? getMaxY() : y;
        }

        super.setBounds(x, y, w, h);
    }

	//属性函数群组
    public int getMinX()  { return 10; }
    public int getMinY()  { return 0; }
    /**
     * Keeps a 10-pixel margin at the left and right edges and none at the top or bottom.
     */
    public int getMaxX()  { return getParent().getWidth() - 10; }
    public int getMaxY()  { return getParent().getHeight(); }
    public int getLevel() { return level; }
    public String getDescription() { return ""; }
    public int getExp() { return 0; }
    public final void setHp(long value) { hp = value; }
    public final void addHp(long value) { hp = Math.min(getMaxHp(), (hp)+(value)); }
    public int getSpriteOffsetX() { return 0; }
    public int getSpriteOffsetY() { return 0; }
    public long getCritChance() { return 0; }
    public long getMagicResist() { return 0; }
    public int getHalfWidth() { return 0; }
    public int getHalfHeight() { return 0; }
    public int getBodyHalfHeight() { return 0; }
    /**
     * Sequences 0 and 1 are the only ones a unit may move from, and it must also be active and not
     * frozen.
     */
    public boolean canMove() { 
    	if (isActive() && 
    			(getSequence() == 0 || getSequence() == 1) && freezeTime <= 0)
    		return true;
    	else 
    		return false;
    }
    
    /**
     * A unit with no HP still counts as hittable while airborne, so it can be hit again before
     * landing.
     */
    public boolean isHittable() {
        if(getHp() <= 0 && getRadius() <= 0)
            return false;
		else
			return true;
    }
    
    //获得伤害的函数
    public long getMissChance(int attackerLevel) { return getDodgeRate(); }
    public long getDodgeRate() { return 0;}

    public final void showMissEffect() {
        getParent().addChild(
        		new Effect(3,
        				getX() + MathUtil.randomRange(-16, 16), 
        				getY() + 1, 
        				getBodyHalfHeight() >> 1));
    }

    //各属性伤害按对应抗性折算后求和
    public long calcDamageWithBonuses(CombatStats param) {
        // Each of the six channels is scaled by (10000 - resist) out of 10000 and the results are
        // summed; a channel of 0 or less adds nothing. For example, damageA 20000 against fire
        // resist 2500 adds 15000.
        long total = 0;
        total += param.damageA > 0 ? MathUtil.scale(10000 - getFireResist(), 
        		10000, param.damageA) : 0;
        total += param.damageB > 0 ? MathUtil.scale(10000 - getIceResist(), 
        		10000, param.damageB) : 0;
        total += param.damageC > 0 ? MathUtil.scale(10000 - getPoisonResist(), 
        		10000, param.damageC) : 0;
        total += param.damageD > 0 ? MathUtil.scale(10000 - getStunResist(), 
        		10000, param.damageD) : 0;
        total += param.damageE > 0 ? MathUtil.scale(10000 - getSlowResist(), 
        		10000, param.damageE) : 0;
        total += param.damageF > 0 ? MathUtil.scale(10000 - getCurseResist(), 
        		10000, param.damageF) : 0;
        return total;
    }

    public long getHealBonus() { return 0; }
    public long getFireResist() { return 0; }
    public long getIceResist() { return 0; }
    public long getPoisonResist() { return 0; }
    public long getStunResist() { return 0; }
    public long getSlowResist() { return 0; }
    public long getCurseResist() { return 0; }
    public final int getFreezeTime() { return freezeTime; }
    public final int getStunTime() { return stunTime; }
    public final int getStepSize() { return stepSize; }
    public final void setStepSize(int value) { stepSize = value; }
    
    //是否能获得各种状态，比如被击飞
    public boolean canGainStatus() { return true; }
    public final void setStunTime(int value) { 
    	if (canGainStatus()) stunTime = value; 
    }
    public long getMinDamageCap() { return 0; }
    public long getCritDamage() { return 15000; }
    public void takeDamage(long damage) { hp = MathUtil.max(0, hp-damage); }
    public boolean canHitStun() { return true; }
    public boolean canKnockBack() { return true; }

    public final void launch(int force, int direction, int flags) {
        if (force != 0) {
            moveSpeed = force;
            moveAngle = direction;
            friction = 1;
        }
    }

    public boolean canRecoil() { return true; }
    
    /**
     * Defender side of a hit that has landed; the returned damage goes from resolveHit to the
     * attacker's onHitLanded.
     */
    public long takeHit(BattleUnit attacker, CombatStats combatStats)
    {
        // The floor of 10000 means at least 1 is always shown.
        long damage = MathUtil.max(10000, this.calcDamageWithBonuses(combatStats));
        if (canGainStatus() && combatStats.rollEvade()) {
        	setStunTime(10);
        	// On an evade roll the unit is stunned for 10 and the damage is rescaled by the
        	// attacker's getMinDamageCap out of 10000.
        	damage = MathUtil.scale(combatStats.getUnit().getMinDamageCap(), 10000, damage);
        }
        if (combatStats.rollCrit()) {
        	// A crit scales by the attacker's getCritDamage, 15000 by default, so 20000 becomes
        	// 30000 and is shown as 3.
        	damage = MathUtil.scale(combatStats.getUnit().getCritDamage(), 10000, damage);
        	getBattle().getEffectLayer().addChild(
        			new CritDigits(String.valueOf(damage / 10000), 3, 
        					getX() + MathUtil.randomRange(-16, 16), 
        					getY(), getBodyHalfHeight()));
        } else {
        	getBattle().getEffectLayer().addChild(
        			new FloatingDigits(String.valueOf(damage / 10000), 3, 
        					getX() + MathUtil.randomRange(-16, 16), getY(), getBodyHalfHeight()));
        }
        takeDamage(damage);
        // A dead unit always gets the hit reaction, even when a subclass refuses hit-stun.
        if (canHitStun() || this.getHp() <= 0) {
            if (combatStats.hitStun != 0 || getHp() <= 0) {
            	setSequence(3);
            }
            // hitTime is overwritten from hitStun whenever this branch runs, even when that value
            // is 0.
            hitTime = combatStats.hitStun;
            if (canGainStatus() && combatStats.stunTime != 0) {
            	setStunTime(combatStats.stunTime);
            }
        }
        if (canKnockBack() || getHp() <= 0) {
            if (combatStats.knockback != 0) {
            	// Pushes the unit away from the attacker: angle 0 when this unit is to the
            	// attacker's right, otherwise 180.
            	launch(combatStats.knockback, 
            			((getX() > combatStats.getUnit().getX() ? 0 : 180)), 1);
            }
            if (canRecoil() && combatStats.lift != 0) {
            	// Lift is used both as the first bounce velocity and as an immediate rise in
            	// radius, and onEnd then takes 1 off it per tick.
            	setRadius(MathUtil.max(0, getRadius() + (bounceHeight = combatStats.lift)));
                bounceDecay = 1;
            }
        }
        return damage;
    }

    public final long scaleChance(int wBase)
    {
        // Returns a percentage of getAttack: scaleChance(10) with an attack of 500 gives 50.
        return MathUtil.scale(wBase, 100, getAttack());
    }

    public long getAttack()
    {
        return 0;
    }

    public final void clearMotion()
    {
        // Stops the slide and the bounce but leaves the status timers; resetAll clears those as
        // well.
        bounceDecay = bounceHeight = 
        moveAngle = moveSpeed = friction = 0;
    }

    public long getAccuracy()
    {
        return 0;
    }

    public final void resolveHit(CombatStats hit, BattleUnit target)
    {
        // `this` is the attacker here and target the unit it strikes.
        if(!target.isHittable() || !hit.collidesWith(target))
            return;
        int roll;
        // A miss is a roll at or below the target's getMissChance value for the attacker's level. A
        // larger getAccuracy on the attacking unit widens the roll range, so a miss becomes less
        // likely.
        int stat = (roll = MathUtil.randomBelow(10000 + (int)(hit.getUnit().getAccuracy() * 10L))) <= target.getMissChance(getLevel()) ? 3 : 2;
        if(stat == 3) {
            target.showMissEffect();
            return;
        }
        // The target computes and applies the damage, then the attacker's onHitLanded reacts to
        // that amount.
        if(onHitLanded(target, target.takeHit(this, hit)))
            return;
    }

    public final void applyPoison(int i)
    {
        // Poison lasts 100 paint calls, and paint deals a tick at 80, 60, 40, 20 and 0 remaining:
        // five ticks in all.
        poisonTime = 100;
    }

    public boolean canBeFrozen()
    {
        return true;
    }


    public final void setLevel(int wLevel)
    {
        level = wLevel;
    }

    public final void applyFreeze(int time)
    {
        // Freeze lasts 40 paint calls and is only applied when canBeFrozen allows it.
        if(canBeFrozen())
            freezeTime = 40;
    }

    public boolean onHitLanded(BattleUnit target, long damage)
    {
        return true;
    }

    protected void onMoved(int oldX, int oldY)
    {
        // A move of a unit that has a parent marks the parent's layout dirty.
        if(getParent() != null)
            getParent().markLayoutDirty();
    }

    public boolean isActive()
    {
        // The unit is active only with no hit-stun, no stun left and its radius at ground level;
        // restart is what drains the two timers.
        return hitTime <= 0 && stunTime <= 0 && getRadius() <= 0;
    }

    public long getExtraRange()
    {
        return 0;
    }

    public long getExtraDamage()
    {
        return 0;
    }

    public final boolean isIdleReady()
    {
        return isActive() && (getSequence() == 0 || getSequence() == 1);
    }

    public void paint(Graphics2 g)
    {
        if (isVisible()) {
            // The shadow is a filled ellipse at the ground position; it is drawn before the sprite
            // and is not raised by the radius.
            g.setColor(0);
            g.fillArc(getX() - getHalfWidth(), getY() - getHalfHeight(),
            		getHalfWidth() << 1, getHalfHeight() << 1, 0, 360);
			super.paint(g);
        }
        // Status overlays and their countdowns run even while the unit is hidden.
        if (stunTime > 0) {
            // The stun overlay is raised by the radius, so it rises with an airborne unit.
            stunSprite.setPosition(getX() + getSpriteOffsetX(), 
            		getY() + getSpriteOffsetY() - getRadius());
            stunSprite.update();
            stunSprite.paint(g);
        }
		if (freezeTime > 0) {
			freezeTime--;
			freezeSprite.setPosition(getX(), getY() - 30);
			freezeSprite.update();
			freezeSprite.paint(g);
		}
		if (poisonTime > 0) {
			poisonTime--;
			poisonSprite.setPosition(getX(), getY() - 30);
			poisonSprite.update();
			poisonSprite.paint(g);
			if(poisonTime % 20 == 0){
				// Each poison tick takes skill 8's value as a percentage of max HP, so a value of
				// 5 against 1,000,000 removes 50,000.
				long damage = MathUtil.scale(GameData.getSkillAt(8).getValue(0), 100, this.getMaxHp());
				// Poison never kills; it leaves the unit at 1 HP, and a unit already dead stays dead.
				if( this.hp > damage )
				{
					hp -= damage;
				}
				else if( this.hp > 0 ) this.hp = 1;
			}
		}
    }

    public void onIdle()
    {
        // From sequence 0 or 1 while active, switches to sequence 2, which restart later returns
        // to 0.
        if(isIdleReady())
            setSequence(2);
    }

    public void onEndAction()
    {
    }

    public void walk(int x, int y)
    {
    }

    protected void restart()
    {
        switch(getSequence())
        {
        case 2: // '\002'
            setSequence(0);
            return;

        case 3: // '\003'
        case 4: // '\004'
            // Sequences 3 and 4 wait until the unit is grounded and has stopped sliding. A living
            // unit then spends one hitTime per call, then one stunTime per call while replaying 3,
            // then returns to 0. A dead unit calls onEndAction instead.
            if(getRadius() <= 0 && moveSpeed == 0)
                if(getHp() > 0)
                    if(hitTime > 0)
                    {
                        hitTime--;
                    } else
                    if(stunTime > 0)
                    {
                        stunTime--;
                        setSequence(3);
                    } else
                    {
                        setSequence(0);
                    }
            else
                onEndAction();
            // A dead unit is forced to the ground so it can stop counting as hittable.
            if(getHp() <= 0 && getRadius() != 0) {
            	System.out.println("into");
                setRadius(0);
            }
            return;
        }
        // Any other sequence uses TimedSprite's restart.
        super.restart();
    }

    public void onAttacked(CombatStats physicsData)
    {
    }

    public final void spawnEffect(int effectType)
    {
        // The effect lands at a random point within half the half-width and half the body
        // half-height, drawn at height radius plus getBodyHalfHeight.
        int halfX = getHalfWidth() >> 1;
        int halfY = getBodyHalfHeight() >> 1;
        BattleEffect battleEffect = new BattleEffect(this, effectType,
        		getX() + MathUtil.randomRange(-halfX, halfX),
        		getY() + MathUtil.randomRange(-halfY, halfY),
        		getRadius() + getBodyHalfHeight());
        getBattle().getEffectLayer().addChild(battleEffect);
    }

    public final void resetAll()
    {
        // Clears motion and all four status timers, but not HP or the sequence.
        bounceDecay = bounceHeight = 
        moveAngle = moveSpeed = friction = 0;
        stunTime = poisonTime = 
        hitTime = freezeTime = 0;
    }


}

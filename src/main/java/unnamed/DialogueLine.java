/*
 * Holds one line of scripted dialogue and fills it from a fixed table keyed by an integer id.
 * loadLine overwrites all four public fields from one switch case, so a single instance can be
 * reused: load an id, read the fields, then load nextIndex to walk a conversation until it reaches
 * 0. getSpeaker turns the stored speaker byte into an int, replacing any negative value with
 * GameData.getCurrentSlot() at the moment of the call. Ids outside 0 to 95 fall through to one
 * fallback line.
 */
package unnamed;

/**
 * Instances carry no state beyond the four public fields, which any code can assign directly;
 * until loadLine runs, the bytes read 0 and text reads null.
 */
public final class DialogueLine {
    /**
     * Speaker code as stored. The table uses -1 and the values 2 and 4 through 12. The only
     * negative code is -1, and getSpeaker replaces it, so read the speaker through getSpeaker
     * rather than from this field.
     */
    public byte speaker;
    /**
     * Display text of the line; every case assigns it a string literal. A few cases store an empty
     * string, and case 0 and the default embed a '|' character. loadLine stores both forms
     * unchanged and does not split or check them.
     */
    public String text;
    /**
     * Stage number attached to the line, from 0 to 12 in this table. It is set line by line, so
     * the members of one chain can differ: ids 89 to 91 carry 12 while their successor 92 carries
     * 11.
     */
    public byte stage;
    /**
     * Id of the line that continues this exchange. Every chain here ends on 0, and no line names 0
     * as its successor, so 0 closes a chain. Because the field is a byte, a successor id above 127
     * cannot be stored. The highest id in this table is 95.
     */
    public byte nextIndex;

    /**
     * Returns the speaker as an int. The byte is widened with its sign, so -1 stays -1 and is
     * caught by the negative test. For example, speaker 2 returns 2, while speaker -1 returns
     * whatever GameData.getCurrentSlot() gives at this call. The lookup happens on each call and
     * is not written back, so the field still holds -1 afterwards.
     */
    public final int getSpeaker() {

        // Any negative value takes this branch, not only -1, although -1 is the only negative code
        // that loadLine writes.
        if (this.speaker < 0) {
            return GameData.getCurrentSlot();
        }
        return this.speaker;
    }

    /**
     * Overwrites speaker, text, stage and nextIndex from the entry for id. Every case assigns all
     * four, so nothing from a previously loaded line survives. To play a conversation, call this
     * with its first id, then again with nextIndex while that is nonzero. Example: starting at 3
     * and following nextIndex visits 3, 4, 5, 6 and 7, then stops because 7 stores 0. Any id not
     * in 0 to 95, negatives included, lands in the default case.
     */
    public final void loadLine(int id) {
        // The case labels cover every id from 0 to 95 without gaps. A new id needs its own case
        // with all four assignments; otherwise it quietly loads the default line.
        switch (id) {
            // Single-line exchange that ends at once, since nextIndex is 0. Like the default, its
            // text contains a '|' character, which this class stores untouched.
            case 0:
                this.speaker = 2;
                this.text = ("我收到消息已经有一小部分精灵士兵来到了艾伦城外，必须赶快消灭他们。|这才是你真正的考验。");
                this.stage = 0;
                this.nextIndex = 0;
                break;
            // Stage 0 holds ids 0 to 2. Each is a one-line exchange, with speakers 2, -1 and 2 in
            // that order.
            case 1:
                this.speaker = -1;
                this.text = ("总算清理完了！去问问城主，了解一下我这次来的真正目的吧！");
                this.stage = 0;
                this.nextIndex = 0;
                break;
            case 2:
                this.speaker = 2;
                this.text = ("很好，一个人能取得的最高荣誉乃是为敢作敢为而生，为保家为国而死。而你正是这样的勇士！");
                this.stage = 0;
                this.nextIndex = 0;
                break;
            // First chain with successors: 3 leads to 4, 5, 6 and 7, alternating speaker 2 with
            // the -1 code that getSpeaker resolves.
            case 3:
                this.speaker = 2;
                this.text = ("现在有一件重要的任务交给你，城中贤者的儿子在回城的路上碰到了精灵士兵，他手上有很多重要的宝物绝对不能让精灵抢走了！");
                this.stage = 1;
                this.nextIndex = 4;
                break;
            case 4:
                this.speaker = -1;
                this.text = ("什么宝物？");
                this.stage = 1;
                this.nextIndex = 5;
                break;
            case 5:
                this.speaker = 2;
                this.text = ("是拥有强大神力的上古神器。");
                this.stage = 1;
                this.nextIndex = 6;
                break;
            case 6:
                this.speaker = -1;
                this.text = ("有了这些宝物精灵的战斗力就要提升好几个档次了！");
                this.stage = 1;
                this.nextIndex = 7;
                break;
            // Ends the chain started at 3; a nextIndex of 0 is what stops the walk.
            case 7:
                this.speaker = 2;
                this.text = ("对！贤者的儿子就在艾伦城外的深渊洞穴里，劫走他的应该是山丘之王-蛮锤，一定要在神器没有落入到拥有足够强大能力的精灵使其发挥战力之前把它夺回来！请你抢回上古神器并把他护送回来！");
                this.stage = 1;
                this.nextIndex = 0;
                break;
            case 8:
                this.speaker = -1;
                this.text = ("想必这就是城主所说的上古神器了，此地不宜久留我要赶紧回城。");
                this.stage = 1;
                this.nextIndex = 0;
                break;
            case 9:
                this.speaker = 2;
                this.text = ("谢谢你护送贤者的儿子回来，并且帮助他夺回了神器，避免了人类更大的伤亡。");
                this.stage = 1;
                this.nextIndex = 10;
                break;
            case 10:
                this.speaker = -1;
                this.text = ("能够保护城镇是我的荣耀！不必言谢！");
                this.stage = 1;
                this.nextIndex = 11;
                break;
            case 11:
                this.speaker = 2;
                this.text = ("你为城镇做出的贡献我们一定会牢记在心的！快去贤者那里看看吧，他有话对你说。");
                this.stage = 1;
                this.nextIndex = 0;
                break;
            // The only stage 1 line whose speaker is 6; it stands alone.
            case 12:
                this.speaker = 6;
                this.text = ("恩人！感谢你的救命之恩。");
                this.stage = 1;
                this.nextIndex = 0;
                break;
            // The chain 13, 14, 15 opens stage 2 and alternates speaker 4 with -1.
            case 13:
                this.speaker = 4;
                this.text = ("我的工具箱前两天被入侵的精灵夺取了，没了它们我就无法打造武器了！你能帮我把它们夺回来吗？");
                this.stage = 2;
                this.nextIndex = 14;
                break;
            case 14:
                this.speaker = -1;
                this.text = ("我非常愿意帮助你，可是我怎样才能找到那些抢走你工具箱的精灵呢？");
                this.stage = 2;
                this.nextIndex = 15;
                break;
            case 15:
                this.speaker = 4;
                this.text = ("我记得带领他们入侵城镇的是矮人国王-铜须，他们应该就在精灵圣域入口处得蛮锤要塞！");
                this.stage = 2;
                this.nextIndex = 0;
                break;
            // 16 leads into 17 and stops. The next id, 18, is a separate one-line exchange, so
            // playing from 16 never reaches 18 through nextIndex.
            case 16:
                this.speaker = -1;
                this.text = ("快把铁匠师傅的工具箱还回来，你们还有回头的机会！");
                this.stage = 2;
                this.nextIndex = 17;
                break;
            case 17:
                this.speaker = 7;
                this.text = ("我们矮人天生就是出色的铁匠，工具箱在我们矮人手里更有用，等到我们造出武器攻打你们人类的时候你们就知道了！哈哈！");
                this.stage = 2;
                this.nextIndex = 0;
                break;
            case 18:
                this.speaker = -1;
                this.text = ("那就不必多说了！");
                this.stage = 2;
                this.nextIndex = 0;
                break;
            case 19:
                this.speaker = 4;
                this.text = ("实在是太感谢你了！作为答谢，这是我精心为你打造的武器，请您收下！");
                this.stage = 2;
                this.nextIndex = 0;
                break;
            // Stage 3 begins here with the chain 20, 21, 22. Ids 23 and 24 that follow each stand
            // alone.
            case 20:
                this.speaker = 2;
                this.text = ("你为城里做了很多事，我都看在眼里，你的能力得到了大家的肯定，下面我说的话是你此行真正的目的：精灵圣域里的精灵分别受五大圣兽指挥，找出五大圣兽，调查他们失控的原因。");
                this.stage = 3;
                this.nextIndex = 21;
                break;
            case 21:
                this.speaker = -1;
                this.text = ("可是精灵圣域这么大，我要从何查起呢？");
                this.stage = 3;
                this.nextIndex = 22;
                break;
            case 22:
                this.speaker = 2;
                this.text = ("我曾经去过一次精灵圣域，我可以指导你前进的方向，你既然已经打败了矮人的国王，那就穿过洞穴，直接到达沙漠！");
                this.stage = 3;
                this.nextIndex = 0;
                break;
            case 23:
                this.speaker = -1;
                this.text = ("这片沙漠这么大，我该往哪里走呢？还是回去问问城主吧。");
                this.stage = 3;
                this.nextIndex = 0;
                break;
            case 24:
                this.speaker = 2;
                this.text = ("你已经看到沙漠了！勇敢的前行吧！只要战胜恐惧，我保证你就会战胜死亡！");
                this.stage = 3;
                this.nextIndex = 0;
                break;
            // The chain 25 to 27 opens stage 4, alternating speaker 2 with -1.
            case 25:
                this.speaker = 2;
                this.text = ("下面你将进入枯木领地，掌管那里的是拥有强大地属性的五大圣兽之一——枯树亡魂-拉特斯。");
                this.stage = 4;
                this.nextIndex = 26;
                break;
            case 26:
                this.speaker = -1;
                this.text = ("见到它以后呢？");
                this.stage = 4;
                this.nextIndex = 27;
                break;
            case 27:
                this.speaker = 2;
                this.text = ("圣兽是强大的生灵有着特殊的能力，你要小心…它们很怕水。");
                this.stage = 4;
                this.nextIndex = 0;
                break;
            case 28:
                this.speaker = -1;
                this.text = ("为什么要指使精灵攻打艾伦城？");
                this.stage = 4;
                this.nextIndex = 0;
                break;
            case 29:
                this.speaker = 8;
                this.text = ("杀戮…杀戮…");
                this.stage = 4;
                this.nextIndex = 0;
                break;
            // Chain 30, 31, 32. The last two links both use speaker 2, so consecutive lines in a
            // chain can share a speaker.
            case 30:
                this.speaker = -1;
                this.text = ("我见到了枯树亡魂-拉特斯，很显然它被控制了，而且产生了变异，能力更加强大了！");
                this.stage = 4;
                this.nextIndex = 31;
                break;
            case 31:
                this.speaker = 2;
                this.text = ("没想到五大圣灵也能被控制，而且能让他们产生变异…这可大事不好！以后你要更加小心啊！");
                this.stage = 4;
                this.nextIndex = 32;
                break;
            case 32:
                this.speaker = 2;
                this.text = ("看来你只有穿过整个精灵圣域，到达圣域要塞，看看是谁在掌管那里，才能查出真相了！");
                this.stage = 4;
                this.nextIndex = 0;
                break;
            // The chain 33 to 36 covers stage 5 and ends on a -1 line rather than a speaker 2
            // line.
            case 33:
                this.speaker = 2;
                this.text = ("通过枯木领地以后，你会看见一片冰山雪地，那就是极寒领域，那是五大圣兽中水神兽-卡迪的所在地。");
                this.stage = 5;
                this.nextIndex = 34;
                break;
            case 34:
                this.speaker = -1;
                this.text = ("它有什么特点吗？");
                this.stage = 5;
                this.nextIndex = 35;
                break;
            case 35:
                this.speaker = 2;
                this.text = ("水神兽-卡迪是水属性圣兽，火属性攻击对它效果不大，地属性攻击能起到奇效！");
                this.stage = 5;
                this.nextIndex = 36;
                break;
            case 36:
                this.speaker = -1;
                this.text = ("好的，我知道该怎么做了！");
                this.stage = 5;
                this.nextIndex = 0;
                break;
            // Empty text with nextIndex 0. loadLine(37) still sets all four fields, so the caller
            // gets a blank text rather than the previous line's.
            case 37:
                this.speaker = 2;
                this.text = ("");
                this.stage = 5;
                this.nextIndex = 0;
                break;
            case 38:
                this.speaker = 2;
                this.text = ("听你的描述看样子水神兽也被变异、控制了，唉，看来整个圣域乱了！");
                this.stage = 5;
                this.nextIndex = 0;
                break;
            // The chain 39 to 42 covers stage 6 and alternates speaker 5 with -1.
            case 39:
                this.speaker = 5;
                this.text = ("不好了，被你打败的枯木首领和水神兽的手下完全失控，居然来攻城了！");
                this.stage = 6;
                this.nextIndex = 40;
                break;
            case 40:
                this.speaker = -1;
                this.text = ("怎么会这样？我明明已经打败了…带领攻城的是谁？");
                this.stage = 6;
                this.nextIndex = 41;
                break;
            case 41:
                this.speaker = 5;
                this.text = ("是枯树狂怒者-罗卡里姆，城里的伤员在剧增，请你帮助我们守卫艾伦城！");
                this.stage = 6;
                this.nextIndex = 42;
                break;
            case 42:
                this.speaker = -1;
                this.text = ("好！我这就赶过去帮助城防！");
                this.stage = 6;
                this.nextIndex = 0;
                break;
            // Another standalone line with empty text, this time with speaker 6.
            case 43:
                this.speaker = 6;
                this.text = ("");
                this.stage = 6;
                this.nextIndex = 0;
                break;
            // The chain 44 to 47 covers stage 7 with the same 5 and -1 alternation as 39 to 42.
            case 44:
                this.speaker = 5;
                this.text = ("等一下，城里闯进来了一名入侵者！他跟普通的精灵不一样，他好像有种很强大的能力！你赶快回城看看！");
                this.stage = 7;
                this.nextIndex = 45;
                break;
            case 45:
                this.speaker = -1;
                this.text = ("他是怎么闯进来的？他得目的是什么？");
                this.stage = 7;
                this.nextIndex = 46;
                break;
            case 46:
                this.speaker = 5;
                this.text = ("目前还不知道，不过他是想破坏艾伦城的斗神像！斗神像是我们城镇的象征，一定不能让他得逞。");
                this.stage = 7;
                this.nextIndex = 47;
                break;
            case 47:
                this.speaker = -1;
                this.text = ("可恶！岂有此理！");
                this.stage = 7;
                this.nextIndex = 0;
                break;
            // The chain 48, 49, 50 alternates speaker 9 with -1. Ids 51 and 52 then stand alone.
            case 48:
                this.speaker = 9;
                this.text = ("怎么？就你一个人就想阻止我么！把路让开我可以免你一死！");
                this.stage = 7;
                this.nextIndex = 49;
                break;
            case 49:
                this.speaker = -1;
                this.text = ("哼！竟敢小看我！有我在这里你连见到神像的机会都没有！");
                this.stage = 7;
                this.nextIndex = 50;
                break;
            case 50:
                this.speaker = 9;
                this.text = ("哦？是么，如果是这样呢…");
                this.stage = 7;
                this.nextIndex = 0;
                break;
            case 51:
                this.speaker = -1;
                this.text = ("呿！还真是个难缠的家伙…可怕的能力啊！");
                this.stage = 7;
                this.nextIndex = 0;
                break;
            case 52:
                this.speaker = 5;
                this.text = ("太好了，城终于是保住了，作为这座城的英雄，请您收下这个，不成敬意！");
                this.stage = 7;
                this.nextIndex = 0;
                break;
            // Longest stage 8 chain: 53 through 57, five lines alternating speaker 2 and -1.
            case 53:
                this.speaker = 2;
                this.text = ("你真的很勇敢。几日下来，你已是伤痕累累，你还是在医师那里多治疗几日再继续调查吧。");
                this.stage = 8;
                this.nextIndex = 54;
                break;
            case 54:
                this.speaker = -1;
                this.text = ("城主，这点小伤何足挂齿！我必须赶紧查出真相，越晚一天铲除幕后作乱者就会有更多的人受到比我更严重，甚至致命的伤害！");
                this.stage = 8;
                this.nextIndex = 55;
                break;
            case 55:
                this.speaker = 2;
                this.text = ("唉，那好吧！接下来是焚烧大地，你面临的敌人是全身围绕着火焰的火凤凰！");
                this.stage = 8;
                this.nextIndex = 56;
                break;
            case 56:
                this.speaker = -1;
                this.text = ("请问火凤凰有什么特别之处？");
                this.stage = 8;
                this.nextIndex = 57;
                break;
            case 57:
                this.speaker = 2;
                this.text = ("火凤凰死后能重生一次，所以你需要击败它两次！拥有强大的水属性能让你面对它的时候更加从容。");
                this.stage = 8;
                this.nextIndex = 0;
                break;
            // 58 and 59 both end at once, so playing from 58 does not reach 59.
            case 58:
                this.speaker = 10;
                this.text = ("愚蠢的人类，以为这样就能杀死我么！");
                this.stage = 8;
                this.nextIndex = 0;
                break;
            case 59:
                this.speaker = -1;
                this.text = ("哼！我早有准备，凤凰涅槃依旧改变不了结果！受死吧！");
                this.stage = 8;
                this.nextIndex = 0;
                break;
            case 60:
                this.speaker = 2;
                this.text = ("做的漂亮！但是，我的勇士，我从你的眼中看到了困惑。");
                this.stage = 8;
                this.nextIndex = 0;
                break;
            // The chain 61 to 64 opens stage 9. It leaves out 60, which carries stage 8.
            case 61:
                this.speaker = -1;
                this.text = ("是的，城主。自从上次精灵攻城的时候，我亲眼目睹了精灵们失去家园和亲人后的愤怒和痛苦，这场战争究竟是它们错了？还是我们错了？");
                this.stage = 9;
                this.nextIndex = 62;
                break;
            case 62:
                this.speaker = 2;
                this.text = ("战争是残酷的，我们都是受害者。精灵原本非常友善，与人类更是和谐相处，这场异动必定有幕后黑手操纵，查出真相，找出幕后黑手才能尽快解决这场毫无意义的争斗！");
                this.stage = 9;
                this.nextIndex = 63;
                break;
            case 63:
                this.speaker = -1;
                this.text = ("城主，你说的对！现在不是迟疑的时候，我要加快脚步，尽早查出真凶，使人类和精灵重回友好！城主，我下面去哪儿？");
                this.stage = 9;
                this.nextIndex = 64;
                break;
            case 64:
                this.speaker = 2;
                this.text = ("妖精森林，那里面住着大自然的智慧生灵，它们非常灵敏，一定要小心五大圣兽之一黑夜精灵-崔斯特射出的箭啊！火属性能够克制它们。");
                this.stage = 9;
                this.nextIndex = 0;
                break;
            // Empty text, speaker 9, stage 9 and no successor.
            case 65:
                this.speaker = 9;
                this.text = ("");
                this.stage = 9;
                this.nextIndex = 0;
                break;
            case 66:
                this.speaker = 2;
                this.text = ("你完成的很好，这是给你的奖励。");
                this.stage = 9;
                this.nextIndex = 0;
                break;
            // The chain 67 to 70 opens stage 10.
            case 67:
                this.speaker = 2;
                this.text = ("接下来我也帮不上忙了，我只知道那里叫风暴平原，掌控闪电的闪电统治者-斯忒罗守护在那里。");
                this.stage = 10;
                this.nextIndex = 68;
                break;
            case 68:
                this.speaker = -1;
                this.text = ("然后我该怎么做？");
                this.stage = 10;
                this.nextIndex = 69;
                break;
            case 69:
                this.speaker = 2;
                this.text = ("穿过风暴平原后，你就能看到你最终的目的地-圣域要塞了！");
                this.stage = 10;
                this.nextIndex = 70;
                break;
            case 70:
                this.speaker = -1;
                this.text = ("好的，真相就在眼前，我一定会拼尽全力的！");
                this.stage = 10;
                this.nextIndex = 0;
                break;
            // Empty text with speaker -1, so getSpeaker still resolves this line through
            // GameData.getCurrentSlot().
            case 71:
                this.speaker = -1;
                this.text = ("");
                this.stage = 10;
                this.nextIndex = 0;
                break;
            case 72:
                this.speaker = 2;
                this.text = ("你终于做到了，你将是第一个到达圣域要塞的人！");
                this.stage = 10;
                this.nextIndex = 0;
                break;
            // The chain 73, 74, starting with speaker 4, opens stage 11.
            case 73:
                this.speaker = 4;
                this.text = ("你已经离真相越开越近了，你需要更强大的装备，我听说精灵圣域里面有个神秘的洞穴，洞穴由强大的精灵守护着一个宝物，如果你能打败精灵，拿回宝物，我可以用它给你打造一把武器！");
                this.stage = 11;
                this.nextIndex = 74;
                break;
            case 74:
                this.speaker = -1;
                this.text = ("真的么？那太好了，有了它就事半功倍了！");
                this.stage = 11;
                this.nextIndex = 0;
                break;
            // Stage is 10 here, although ids 73, 74 and 76 around it carry 11. Lookups go by id
            // only, so the order of ids does not fix the order of stages.
            case 75:
                this.speaker = 2;
                this.text = ("");
                this.stage = 10;
                this.nextIndex = 0;
                break;
            case 76:
                this.speaker = 4;
                this.text = ("太好了！就是这个，这是我专门给你打造的强力武器！");
                this.stage = 11;
                this.nextIndex = 0;
                break;
            case 77:
                this.speaker = 2;
                this.text = ("年轻的勇士！让我们投入一场神圣的战争—一场为人类和精灵重获和平的伟大战征吧！让一切侵略和战争休止，登上赴圣域神殿的征途吧！从那个邪恶的敌人手中把原本属于我们的，全部夺回来吧！现在是你查出真相的时候了！进入圣域要塞，打败里面的幕后黑手！");
                this.stage = 12;
                this.nextIndex = 0;
                break;
            // The chain 78 to 82 covers stage 12 and alternates speaker 11 with -1.
            case 78:
                this.speaker = 11;
                this.text = ("哈哈！没想到你一个凡人竟能来到这里！");
                this.stage = 12;
                this.nextIndex = 79;
                break;
            case 79:
                this.speaker = -1;
                this.text = ("你是谁？");
                this.stage = 12;
                this.nextIndex = 80;
                break;
            case 80:
                this.speaker = 11;
                this.text = ("我是谁？我是这万物的主宰！我是人类与精灵所有负面力量的结晶，仇恨、愤怒、悲伤、疯狂…我，就是所有痛苦的源头！当年斗神与我一战，愿以一死来将我囚禁在他的刀中1000年，现在千年的誓言已经过去！来体会我的愤怒吧！");
                this.stage = 12;
                this.nextIndex = 81;
                break;
            case 81:
                this.speaker = -1;
                this.text = ("不好意思！你的负面力量根本影响不到我！我今天就要以正义的名义彻底消灭你！");
                this.stage = 12;
                this.nextIndex = 82;
                break;
            case 82:
                this.speaker = 11;
                this.text = ("杀我？！可笑！我吸取了五大圣灵的能力于一身，我现在已经今非昔比了！哈哈．．．受死吧！");
                this.stage = 12;
                this.nextIndex = 0;
                break;
            // The chain 83 to 88 has six lines. 86 is the only line in the table with speaker 12.
            case 83:
                this.speaker = 11;
                this.text = ("唔唔...你杀不了我！你的好朋友在我手里！");
                this.stage = 12;
                this.nextIndex = 84;
                break;
            case 84:
                this.speaker = -1;
                this.text = ("凯瑟琳？！");
                this.stage = 12;
                this.nextIndex = 85;
                break;
            case 85:
                this.speaker = 11;
                this.text = ("你把我放了，我就把她还给你，不然我就让她跟我一起下地狱！");
                this.stage = 12;
                this.nextIndex = 86;
                break;
            case 86:
                this.speaker = 12;
                this.text = ("不要管我！杀了这个怪物！");
                this.stage = 12;
                this.nextIndex = 87;
                break;
            case 87:
                this.speaker = -1;
                this.text = ("可恶！把她放了！我再见到你一定要让你万劫不复！");
                this.stage = 12;
                this.nextIndex = 88;
                break;
            case 88:
                this.speaker = 11;
                this.text = ("哈哈！你错了，怜悯，怜悯就是你最大的弱点！我一定会再回来的！");
                this.stage = 12;
                this.nextIndex = 0;
                break;
            // The chain 89 to 92 crosses a stage change on its last link; see the note on the
            // stage field.
            case 89:
                this.speaker = 2;
                this.text = ("原来是痛苦之源-阿库麦尔在幕后操纵着这一切，幸亏你打败了他，不然后果不堪设想啊！");
                this.stage = 12;
                this.nextIndex = 90;
                break;
            case 90:
                this.speaker = -1;
                this.text = ("可是我却把他放走了…");
                this.stage = 12;
                this.nextIndex = 91;
                break;
            case 91:
                this.speaker = 2;
                this.text = ("唉，这也是没有办法的事情，你的朋友在他手上，如果换做我，我想我也会像你一样吧。");
                this.stage = 12;
                this.nextIndex = 92;
                break;
            case 92:
                this.speaker = -1;
                this.text = ("只希望他不会再回来了吧…");
                this.stage = 11;
                this.nextIndex = 0;
                break;
            // The last chain, 93 to 95, closes the table; no case label goes beyond 95.
            case 93:
                this.speaker = 2;
                this.text = ("孩子你无须自责的，这都是因为人类的贪念和欲望太贪婪了啊！欲望贪婪侵蚀了良心，你的哥哥才走上了不归路。");
                this.stage = 11;
                this.nextIndex = 94;
                break;
            case 94:
                this.speaker = -1;
                this.text = ("谢谢长老，哥哥已经逝去，我要把他带回家乡去，落叶需归根！我是来辞行的！");
                this.stage = 11;
                this.nextIndex = 95;
                break;
            case 95:
                this.speaker = 2;
                this.text = ("去吧，回去吧，你的国家还需要你的治理，希望你能做一个忧国忧民的好帝王。");
                this.stage = 11;
                this.nextIndex = 0;
                break;
            // Reached for any id below 0 or above 95, such as loadLine(96) or loadLine(-1). It
            // sets speaker 2, stage 0 and nextIndex 0 with its own text. An unknown id therefore
            // yields a one-line exchange instead of an exception and leaves no stale fields.
            default: 
                this.speaker = 2;
                this.text = ("我收到消息有追兵已经包围了云雾山，必须赶快消灭他们。|这才是你真正的考验。");
                this.stage = 0;
                this.nextIndex = 0;
                break;
        }
    }
}

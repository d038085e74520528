/*
 * Full-screen NPC dialog window. npcIndex selects the name, option list and hint from parallel
 * arrays, and the portrait from "npc<index>.img". setParent builds three panes that all start off
 * screen: the hint dialog below, the option list to the right and the portrait to the left.
 * onBeforeUpdate slides them in during state 0 and switches to state 1 once all have arrived.
 * During state 2 it slides them out and then marks the window dead. NpcOptionListener reaches the
 * pager and the owner through the two static accessors.
 */
package unnamed;

// 和 NPC 商店对话的窗口
public final class NpcShopWindow extends WindowBase {
	
	// NPC 名称列表
	private static String[] npcNames = {
		"塞莉娅", "赛格哈特", "赛仑", "鲁卡斯", "普拉塔尼", "刀葛",
	};
	
	// NPC 对话选项列表
	private static String[][] dialogOptions = {
		{"打开仓库", "离开"},
		{"对话", "离开"},
		{"装备鉴定", "镶嵌宝石", "离开"},
		{"装备升级", "终极强化", "离开"},
		{"购买药剂", "离开"},
		{"装备买卖", "拆除宝石", "购买宝物", "装备博彩", "离开"},
	};
	
	// NPC 对话框提示列表
	private static String[] hints = {
		"两个角色可以共用一个仓库，多余装备存到这里吧。",
		"有什么事吗，年轻人。",
		"武器装备需要鉴定，才能镶嵌宝石。",
		"打到好装备我可以给它升级。",
		"战斗中免不了受伤，我这里出售很不错的药剂。",
		"想要装备的，来我这里看看。",
	};
	
	// 对话时随机显示的提示
	public static final String[] tips = {
		"在战斗中别忘了收集宝石和装备，不同颜色宝石镶嵌到装备中有不同的属性加强。",
		"好好利用装备强化，这会对你帮助很大。",
		"属性点根据不同的角色特性合理分配，亚瑟属力量型，凯瑟琳属智力型,面对强敌时，耐力属性尤为重要。",
	};

	
	// 绑定窗口
	private TabScreen owner;
	
	// NPC 对话框区域
	private Container dialogPane, optionPane, npcPane;
	
	// NPC 图片组件
	private ImageWidget npcImage;
	// 面板
	private FilledCornerFrame tabBar;
	// 文本 
	private TextPager titleLabel;
	
	// 对话区域滑入后的 Y 坐标
	private int dialogRestY;
	
	// 选项区域滑入后的 X 坐标
	private int optionRestX;
	
	// NPC 序号
	private int npcIndex;

	
	// 构造对话窗口
	public NpcShopWindow(TabScreen owner, int npcIndex) {
		this.owner = owner;
		// The window covers the whole engine surface, so its own width and height stand for the
		// screen size in the layout that follows.
		setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
		this.npcIndex = npcIndex;
		setTitles(null, "返回");
		pinTitlesToCorners(true);
	}


	protected final void setParent(Container parent) {
		super.setParent(parent);
		
		// 创建 NPC 对话窗口
		int bodyHeight = dialogOptions[npcIndex].length * 22 + 16;
		// The dialog pane starts at y = screen height, just below the visible area, and is 80 px
		// high.
		addChild(dialogPane = new Container(0, getHeight(), getWidth(), 80));
		// The option pane starts only 6 px inside the right edge and sits 4 px above the dialog
		// pane's resting place.
		addChild(optionPane = new Container(getWidth() - 6, getHeight() - dialogPane.getHeight() - bodyHeight - 4, getWidth() - 140, bodyHeight));
		// The portrait pane starts fully left of the screen at -120, sharing the option pane's y
		// and height.
		addChild(npcPane = new Container(-120, optionPane.getY(), 120, optionPane.getHeight()));
		
		// NPC 对话框
		dialogPane.addChild(new FilledCornerFrame(0, 0, dialogPane.getWidth(), dialogPane.getHeight()));
		dialogPane.addChild(titleLabel = new TextPager(hints[npcIndex], dialogPane.getWidth() - 16, dialogPane.getHeight() - 32));
		
		// 对话选项
		optionPane.addChild(new NpcOptionListener(this, dialogOptions[npcIndex], optionPane.getWidth(), optionPane.getHeight()));
		// NPC 图片
		npcPane.addChild(tabBar = new FilledCornerFrame(2, npcPane.getHeight() - 34, npcPane.getWidth(), 32));
		tabBar.cornerFlags[0] = true;
		tabBar.cornerFlags[3] = true;
		npcPane.addChild(new TextLabel(npcNames[npcIndex], npcPane.getWidth() >> 1, npcPane.getHeight() - 16, 3, 0x93690C, 0xF8F8F8, true));
		npcImage = new ImageWidget(ResourceCache.loadImage("npc" + npcIndex + ".img"));
		npcImage.setPosition(npcPane.getWidth() >> 1, npcPane.getHeight() - 34);
		npcImage.setAnchor(33);
		npcPane.addChild(npcImage);
		
		// 修改显示的对话框消息
		titleLabel.setPosition(8, 8);
		titleLabel.goToEnd();
		// Resting places: the dialog pane sits flush with the bottom edge and the option pane
		// flush with the right edge.
		dialogRestY = getHeight() - dialogPane.getHeight();
		optionRestX = getWidth() - optionPane.getWidth();
	}
	

	public final void onBeforeUpdate() {
		switch (getState()) {
		case 0:
			// 监听是否滑动到目标位置
			boolean ok = true;
			
			// 创建滑进效果
			if (dialogPane.getY() > dialogRestY) {
				// 计算滑进速度
				int ydiff = dialogPane.getHeight() >> 2;
				dialogPane.setPosition(dialogPane.getX(), dialogPane.getY() - ydiff);
				ok = false;
			}
			if (optionPane.getX() > optionRestX) {
				int xdiff = optionPane.getWidth() >> 2;
				optionPane.setPosition(Math.max(optionRestX, optionPane.getX() - xdiff), optionPane.getY());
				ok = false;
			}
			if (npcPane.getX() < 0) {
				int xdiff = npcPane.getWidth() >> 2;
				npcPane.setPosition(npcPane.getX() + xdiff, npcPane.getY());
				ok = false;
			}
			
			// State 1 begins only once all three panes have arrived. NpcOptionListener ignores
			// keys until then.
			if (ok) {
				setState((byte) 1);
			}
			break;
		case 2:
			// 当前关闭目标，移动到屏幕外隐藏
			ok = true;
			
			if (dialogPane.getY() < getHeight()) {
				// 计算滑出速度
				int ydiff = dialogPane.getHeight() >> 2;
				// The slide out is clamped to the screen height, so this check ends when the pane
				// reaches exactly that value.
				dialogPane.setPosition(dialogPane.getX(), Math.min(getHeight(), dialogPane.getY() + ydiff));
				ok = false;
			}
			if (optionPane.getX() < getWidth()) {
				int xdiff = optionPane.getWidth() >> 2;
				optionPane.setPosition(Math.min(getWidth(), optionPane.getX() + xdiff), optionPane.getY());
				ok = false;
			}
			// The portrait pane is not clamped: from 0 it steps to -30, -60, -90 and -120,
			// stopping at the first value at or below -100.
			if (npcPane.getX() > -100) {
				int xdiff = npcPane.getWidth() >> 2;
				npcPane.setPosition(npcPane.getX() - xdiff, npcPane.getY());
				ok = false;
			}
			
			if (ok) {
				// Removes itself only once every pane is off screen.
				setAlive(false);
			}
			break;
		}
	}
	
	
	/**
	 * These package-level accessors let NpcOptionListener reach the private pager and owner.
	 */
	static TextPager getTitleLabel(NpcShopWindow npcShop) {
		return npcShop.titleLabel;
	}
	
	static TabScreen getOwner(NpcShopWindow npcShop) {
		return npcShop.owner;
	}
}

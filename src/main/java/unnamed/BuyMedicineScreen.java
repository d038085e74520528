/*
 * Lets the player buy energy at 20 gold per unit, up to the gap between maximum and current
 * energy. setParent builds the labels and sets the quantity back to zero. setQuantity keeps the
 * count text and the price display in step with the quantity. handleKey changes the quantity with
 * the direction keys; on confirm it spends the gold, adds the energy through GameData and closes
 * the screen.
 */
package unnamed;

import game.Assets;

/**
 * 购买药品
 */
public final class BuyMedicineScreen extends WindowBase {
	
	private ValueDisplay priceText; //价格
	private int quantity; //数量
	private TextLabel countText; //数量文本
	private Container panel;
	private TitledBox itemList; //物品列表
	
	public BuyMedicineScreen() {
		setTitles(null, "\u8fd4\u56de"); //返回
		pinTitlesToCorners(true);
		// Centres a strip 160 pixels high. Subtraction binds tighter than the shift, so a
		// 320-pixel screen gives y = (320 - 160) >> 1 = 80.
		setBounds(0, Engine.getInstance().getHeight() - 160 >> 1,
			Engine.getInstance().getWidth(), 160);
	}
	
	protected final void setParent(Container parent) {
		super.setParent(parent);
		// Reset on every attach, so a reopened screen starts at zero units and a zero price.
		quantity = 0;
		addChild(new TitleBanner(Engine.getInstance().getWidth() - (Assets.getInstance().bannerImage.getWidth() << 1) >> 1, 0));
		// The panel starts at y = 64 - 8 - 1 = 55, just under the banner.
		addChild(panel = new Container(0, 64 - (1 << 3) - 1, getWidth(), getHeight() - 40));
		panel.addChild(itemList = new TitledBox(10, 0,
			panel.getWidth() - 20, panel.getHeight()));
		itemList.corners[4] = true;
		itemList.corners[5] = true;
		itemList.corners[6] = true;
		itemList.corners[7] = true;
		panel.addChild(new TextLabel("\u8d2d\u4e70\u836f\u5242", Engine.getInstance().getWidth() >> 1, 30, 33, 0x93690c, 0xf8f8f8, true)); //购买药剂
		
		panel.addChild(new TextLabel("\u6240\u6301\u91d1", 22, 58, 36, 0x93690c, 0xf8f8f8, true)); //所持金
		panel.addChild(new ValueDisplay(GameData.getGold(), 22 + 68, 56));
		panel.addChild(new TextLabel("\u4ef7\u683c", 22, 58 + 20, 36, 0x93690c, 0xf8f8f8, true)); //价格
		panel.addChild(priceText = new ValueDisplay(quantity * 20, 90, 76)); //每个 20 金币
		panel.addChild(new TextLabel("\u8d2d\u4e70\u6570\u91cf", 22, 58 + 40, 36, 0x93690c, 0xf8f8f8, true)); //购买数量
		panel.addChild(countText = new TextLabel("< " + quantity + "/" + (GameData.getMaxEnergy() - GameData.getEnergy()) + " >", //< quantity >
			22 + 112, 58 + 40, 33, 0x93690c, 0xf8f8f8, true));
		setTitles("\u786e\u5b9a", "\u8fd4\u56de"); //确定
	}
	
	/**
	 * 设置数量
	 * @param q 数量
	 */
	private void setQuantity(int q) {
		quantity = q;
		// The limit after the slash is recomputed from GameData each time. For example, max 10,
		// energy 7 and q = 2 shows "< 2/3 >".
		countText.setText("< " + quantity + "/" + (GameData.getMaxEnergy() - GameData.getEnergy()) + " >");
		priceText.setValue(quantity * 20);
	}
	
	public final boolean handleKey(int type, int code) {
		switch (type) {
		case 1:
			switch (code) {
			case 16:
			case 32:
			case 16384: //确定
			{
				// A quantity of zero costs nothing, so confirming it just closes the screen.
				int cost = quantity * 20;
				if (GameData.getGold() >= cost) {
					GameData.spendGold(cost);
					GameData.setEnergy(GameData.getEnergy() + quantity);
				} else {
					getRoot().addChild(new MessageBox("\u91d1\u5e01\u4e0d\u591f")); //金币不足
					// This break keeps the screen open. A successful purchase has no break and
					// falls through into the back case, which closes the screen.
					break;
				}
			}
			//购买后关闭
			case 64: //返回
				setAlive(false);
				break;
			}
			break;
		case 2:
			switch (code) {
			case 1:
			case 2048: //上
				setQuantity(0);
				break;
			case 2:
			case 131072: //下
				// Jumps straight to the largest count the current energy gap allows.
				setQuantity(GameData.getMaxEnergy() - GameData.getEnergy());
				break;
			case 4:
			case 8192: //左
				if (quantity > 0)
					setQuantity(quantity - 1);
				break;
			case 8:
			case 32768: //右
				// Right stops at the energy gap and left stops at zero, so these keys keep the
				// quantity within 0..gap.
				if (quantity < GameData.getMaxEnergy() - GameData.getEnergy())
					setQuantity(quantity + 1);
				break;
			}
			break;
		}
		// Returns false for every key, whether or not it was handled.
		return false;
	}
	
}

/*
 * Wraps one byte of slot state: 0 or below means no item, 1 is ready and 2 is active. The same
 * byte picks the 20-pixel-wide icon column that draw uses. setReady and setActive only move
 * between 1 and 2, and writeTo and readFrom persist the byte.
 */
package unnamed;

import game.Assets;
import game.Drawable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ItemState implements Drawable {
	private byte state;

	// 构造函数，接收一个字节类型的参数
	public ItemState(byte state) {
		// 将参数赋值给状态
		this.state = state;
	}

	// 写入数据方法，接收一个DataOutputStream类型的参数
	public final void writeTo(DataOutputStream stream) throws IOException {
		// 将状态写入数据输出流
		stream.writeByte(state);
	}

	// 判断是否有物品的方法
	
	public final boolean hasItem() {
		// 如果状态大于0，则返回true，否则返回false
		if (state > 0) {
			return true;
		}
		return false;
	}

	// 绘制物品
	public final void draw(Graphics2 g, int x, int y) {
		// 按状态从图片中截取20x20的区域绘制
		g.drawRegion(Assets.getInstance().stateIcons, state * 20, 0, 20, 20, 0, x, y, 20);
	}

	// 判断物品是否处于激活状态
	
	public final boolean isActive() {
		// 如果状态为2，则返回true，否则返回false
		if (state == 2) {
			return true;
		}
		return false;
	}
	
	// 判断物品是否已准备好
	
	public final boolean isReady() {
		// 如果状态为1，则返回true，否则返回false
		if (state == 1) {
			return true;
		}
		return false;
	}

	// 设置物品为就绪状态
	
	public final void setReady() {
		// 如果物品处于激活状态，则将状态设置为1
		if (isActive()) {
			// Any state other than 2 is left as it is, so calling this on an empty or ready slot
			// changes nothing.
			state = 1;
		}
	}

	// 设置物品为激活状态
	
	public final void setActive() {
		// 如果物品已准备好，则将状态设置为2
		if (isReady()) {
			// Only a ready slot becomes active; empty and already-active slots are left unchanged.
			state = 2;
		}
	}

	// 读取数据方法，接收一个DataInputStream类型的参数
	public final void readFrom(DataInputStream stream) throws IOException {
		// A negative byte read here makes hasItem false.
		state = stream.readByte();
	}
}

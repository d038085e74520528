/*
 * Holds a single level value stored as one byte: save writes its low 8 bits and load reads them
 * back as a signed byte, so values above 127 return negative. toString labels the value with "仓库".
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class WarehouseLevel {
	private int level;

	// 构造函数（参数未使用，等级总是从0开始）
	public WarehouseLevel(int level) {
		this.level = 0;
	}

	// 保存仓库等级
	public final void save(DataOutputStream stream) throws IOException {
		stream.writeByte(level);
	}

	// 加载仓库等级
	public final void load(DataInputStream stream) throws IOException {
		level = stream.readByte();
	}

	// 重写toString方法
	public final String toString() {
		return new StringBuffer("仓库").append(" Level = ").append(level).toString();
	}
}

/*
 * Holds per-player progress counters and flags and serialises them field by field. load and save
 * walk the same fixed order: playCount, level, records, stats, unlocked, counts, tallies, scores,
 * times, then finished. Because of that, the two methods must change together. The per-stage
 * arrays take their length from MapNode.stageDescriptions.length, so that length must match
 * between save and load.
 */
package unnamed;

import game.Drawable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PlayerData implements Drawable {
	/**
	 * 520 flags indexed directly by unlock and isUnlocked; an index outside 0-519 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private boolean[] unlocked;
	private int playCount;
	private int level;
	/**
	 * 53 counters, each raised by one per incrementRecord call.
	 */
	private int[] records;
	private int[] stats;
	private int[] tallies;
	/**
	 * Same length as tallies, but save and load put counts first, so swapping the two loops would
	 * mix them up in stored data.
	 */
	private int[] counts;
	private int[] scores;
	private boolean finished;
	/**
	 * Per-stage values written with writeLong, so each takes 8 bytes against 4 for the int arrays.
	 */
	private long[] times;

	// 构造函数
	public PlayerData() {
		// 初始化解锁标志数组
		unlocked = new boolean[520];
		// 初始化结束标志
		finished = false;
		// 初始化记录数组
		records = new int[53];
		// 初始化统计数组
		stats = new int[5];
		// 初始化计数数组
		tallies = new int[MapNode.stageDescriptions.length];
		// 初始化计数数组
		counts = new int[MapNode.stageDescriptions.length];
		// 初始化得分数组
		scores = new int[MapNode.stageDescriptions.length];
		// 初始化时间数组
		times = new long[MapNode.stageDescriptions.length];
	}

	// 从数据输入流中读取数据
	public final void load(DataInputStream dataInputStream) throws IOException {
		// Reads exactly what save writes: 761 + 20N bytes for N stages (8 for the two ints, 212
		// for records, 20 for stats, 520 for flags, 1 for finished, plus 12N for the three int
		// arrays and 8N for times). A short stream throws EOFException partway, and fields read
		// before that point keep their new values.
		playCount = dataInputStream.readInt();
		level = dataInputStream.readInt();
		for (int i = 0; i < records.length; i++) {
			records[i] = dataInputStream.readInt();
		}

		for (int i = 0; i < stats.length; i++) {
			stats[i] = dataInputStream.readInt();
		}

		for (int i = 0; i < unlocked.length; i++) {
			unlocked[i] = dataInputStream.readBoolean();
		}

		for (int i = 0; i < counts.length; i++) {
			counts[i] = dataInputStream.readInt();
		}

		for (int i = 0; i < tallies.length; i++) {
			tallies[i] = dataInputStream.readInt();
		}

		for (int i = 0; i < scores.length; i++) {
			scores[i] = dataInputStream.readInt();
		}

		for (int i = 0; i < times.length; i++) {
			times[i] = dataInputStream.readLong();
		}

		finished = dataInputStream.readBoolean();
	}

	// 设置指定索引的时间
	public final void setTime(int index, long time) {
		times[index] = time;
	}

	// 获取指定索引的时间
	public final long getTime(int index) {
		return times[index];
	}

	// 设置结束标志（总是置为true）
	public final void markFinished(boolean finished) {
		this.finished = true;
	}

	// 检查是否已结束
	public final boolean isFinished() {
		return finished;
	}

	// 解锁指定索引（总是置为true）
	public final void unlock(int index, boolean unlocked) {
		this.unlocked[index] = true;
	}

	// 将数据保存到数据输出流中
	public final void save(DataOutputStream dataOutputStream) throws IOException {
		// Field order here must stay identical to load.
		dataOutputStream.writeInt(playCount);
		dataOutputStream.writeInt(level);
		for (int i = 0; i < records.length; i++) {
			dataOutputStream.writeInt(records[i]);
		}

		for (int i = 0; i < stats.length; i++) {
			dataOutputStream.writeInt(stats[i]);
		}

		for (int i = 0; i < unlocked.length; i++) {
			dataOutputStream.writeBoolean(unlocked[i]);
		}

		for (int i = 0; i < counts.length; i++) {
			dataOutputStream.writeInt(counts[i]);
		}

		for (int i = 0; i < tallies.length; i++) {
			dataOutputStream.writeInt(tallies[i]);
		}

		for (int i = 0; i < scores.length; i++) {
			dataOutputStream.writeInt(scores[i]);
		}

		for (int i = 0; i < times.length; i++) {
			dataOutputStream.writeLong(times[i]);
		}

		dataOutputStream.writeBoolean(finished);
	}

	// 设置等级
	public final void setLevel(int level) {
		this.level = level;
	}

	// 获取等级
	public final int getLevel() {
		return level;
	}

	// 设置游玩次数
	public final void setPlayCount(int count) {
		playCount = count;
	}

	// 获取游玩次数
	public final int getPlayCount() {
		return playCount;
	}

	// 增加指定索引的计数
	public final void incrementCount(int index) {
		// No upper bound; the int wraps to a negative value after Integer.MAX_VALUE increments.
		counts[index]++;
	}

	// 获取指定索引的计数
	public final int getCount(int index) {
		return counts[index];
	}

	// 增加指定索引的计数
	public final void incrementTally(int index) {
		tallies[index]++;
	}

	// 获取指定索引的计数
	public final int getTally(int index) {
		return tallies[index];
	}

	// 设置指定索引的得分
	public final void setScore(int index, int score) {
		scores[index] = score;
	}

	// 获取指定索引的得分
	public final int getScore(int index) {
		return scores[index];
	}

	// 增加指定索引的记录
	public final void incrementRecord(int index) {
		records[index]++;
	}

	// 检查指定索引是否已解锁
	public final boolean isUnlocked(int index) {
		return unlocked[index];
	}

	// 获取指定索引的记录
	public final int getRecord(int index) {
		return records[index];
	}
}

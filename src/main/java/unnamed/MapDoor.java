/*
 * A 240 by 320 sprite scene whose background set is picked from a map-name table by an area id and
 * a direction index. Door coordinates come from GameTables.doorPositions, looked up the same way.
 * DOOR_MAP turns a direction index from 0 to 29 into a column from 0 to 3, and entries not set in
 * the static block stay 0.
 */
package unnamed;

import game.Drawable;

public final class MapDoor extends SpriteScene implements Drawable{
	
	public static final byte[][] dirTable={{0},{3},{2},{3},{1,3},{1,2},{0,3},{0,2},{2,3},{0,1},{0,2,3},{0,1,3},{2,3,1},{2,0,1},{0,1}
		,{0},{3},{2},{3},{1,3},{1,2},{0,3},{0,2},{2,3},{0,1},{0,2,3},{0,1,3},{2,3,1},{2,0,1},{0,1}
		};
	
	private static byte[] DOOR_MAP;
	private int id;
	private int dir;

	static
	{
		DOOR_MAP=new byte[30];
		
		DOOR_MAP[2]=3;
		DOOR_MAP[3]=3;
		DOOR_MAP[4]=3;
		DOOR_MAP[5]=3;
		DOOR_MAP[6]=1;
		DOOR_MAP[8]=3;
		DOOR_MAP[9]=1;
		DOOR_MAP[11]=2;
		DOOR_MAP[12]=2;
		DOOR_MAP[13]=2;
		DOOR_MAP[14]=3;
		DOOR_MAP[17]=3;
		DOOR_MAP[18]=3;
		DOOR_MAP[19]=3;
		DOOR_MAP[20]=3;
		DOOR_MAP[21]=1;
		DOOR_MAP[23]=3;
		DOOR_MAP[24]=1;
		DOOR_MAP[26]=2;
		DOOR_MAP[27]=2;
		DOOR_MAP[28]=2;
		DOOR_MAP[29]=3;
	}
	
	private static final String[][] mapNames={{"JX.xmb"},
		{"CY01.xmb","CY02.xmb","CY03.xmb","CY04.xmb"},
		{"DX01.xmb","DX02.xmb","DX03.xmb","DX04.xmb"},
		{"SM01.xmb","SM02.xmb","SM03.xmb","SM04.xmb"},
		{"XD01.xmb","XD02.xmb","XD03.xmb","XD04.xmb"},
		{"RD01.xmb","RD02.xmb","RD03.xmb","RD04.xmb"},
		{"SL01.xmb","SL02.xmb","SL03.xmb","SL04.xmb"},
		{"SD1.xmb","SD2.xmb","SD3.xmb","SD4.xmb"},
		{"PY01.xmb","PY02.xmb","PY03.xmb","PY04.xmb"}};

	
	public MapDoor(World world, int id, int dir, int x, int y) {
			// Row id of mapNames must have a column DOOR_MAP[dir]. Row 0 holds only one name, so
			// with id 0 any dir whose entry is not 0 throws ArrayIndexOutOfBoundsException.
			super(ResourceCache.getBackgroundSet(mapNames[id][DOOR_MAP[dir]]), 240, 320);
			System.out.println("NAME[id][DOOR_MAP[dir]] == "+mapNames[id][DOOR_MAP[dir]]);
			this.id=id;
			this.dir=dir;
	}
	
	public final int getTopDoorX(){
		if (DOOR_MAP[this.dir] < 0)
			return -100000;
		System.out.println("this.id*4+DOOR_MAP[this.dir] == "+(this.id*4+DOOR_MAP[this.dir]));
		// Each id owns four consecutive slots. For example, id 2 with dir 11, whose entry is 2,
		// reads slot 10.
		return GameTables.doorPositions[this.id*4+DOOR_MAP[this.dir]].x;
	}
	public final int getBottomDoorX(){
		if (DOOR_MAP[this.dir] < 0)
			return -100000;
		System.out.println("this.id*4+DOOR_MAP[this.dir] == "+(this.id*4+DOOR_MAP[this.dir]));
		return GameTables.doorPositions[this.id*4+DOOR_MAP[this.dir]].y;
	}

}

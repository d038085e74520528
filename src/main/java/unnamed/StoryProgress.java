/*
 * Records story and stage progress for three player indices, each row chosen by
 * GameData.getPlayerIndex(), so the player index must be set before any accessor runs. GameData
 * keeps one instance per save slot. save and load use the same layout: for each index, a story
 * byte, a stage byte, then one byte per entry of MapNode.stageNames. Changing the stage list
 * therefore changes the record length and shifts everything read after it.
 */
package unnamed;

import game.Drawable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StoryProgress implements Drawable
{
    private byte[] storyStates = new byte[ 3 ]; // Story state per player index
    /**
     * Each index starts at stage state 1, while story states start at 0.
     */
    private byte[] stageStates = new byte[] { 1, 1, 1 }; // Stage state per player index
    private byte[][] stageClears = new byte[ 3 ][ MapNode.stageNames.length ]; // Highest clear value per stage, per player index

    public final void save( DataOutputStream dos ) throws IOException
    {
        for (int i = 0; i < 3; i++)
        {
            dos.writeByte( this.storyStates[ i ] );
            dos.writeByte( this.stageStates[ i ] );
            for (int j = 0; j < MapNode.stageNames.length; j++)
            {
                dos.writeByte( this.stageClears[ i ][ j ] );
            }
        }
    }

    /**
     * Adds one to the current index's stage state; past 127 the byte cast wraps it to -128.
     */
    public final void advanceStageState()
    {
        int stageState = this.stageStates[ GameData.getPlayerIndex() ] + 1;
        System.out.println( "setStageState == " + stageState );
        this.stageStates[ GameData.getPlayerIndex() ] = (byte)stageState;
    }

    public final byte getStageClear( int i )
    {
        return this.stageClears[ GameData.getPlayerIndex() ][ i ];
    }

    public final byte getStoryState()
    {
        return this.storyStates[ GameData.getPlayerIndex() ];
    }

    public final byte getStageState()
    {
        return this.stageStates[ GameData.getPlayerIndex() ];
    }

    public final void setStoryState( int storyState )
    {
        System.out.println( "setStoryState == " + storyState );
        this.storyStates[ GameData.getPlayerIndex() ] = (byte)storyState;
    }

    /**
     * Keeps the higher of the stored value and stage+1, so clears never go down: stored 2 with
     * stage 0 stays 2, and stage 4 raises it to 5.
     */
    public final void completeStage( int i, int stage )
    {
        System.out.println( "completeStage == " + stage );
        this.stageClears[ GameData.getPlayerIndex() ][ i ] = (byte)Math.max( this.stageClears[ GameData.getPlayerIndex() ][ i ], stage + 1 );
    }

    public final void load( DataInputStream dis ) throws IOException
    {
        for (int i = 0; i < 3; i++)
        {
            this.storyStates[ i ] = dis.readByte();
            this.stageStates[ i ] = dis.readByte();
            for (int j = 0; j < MapNode.stageNames.length; j++)
            {
                this.stageClears[ i ][ j ] = dis.readByte();
            }
        }
    }
}
